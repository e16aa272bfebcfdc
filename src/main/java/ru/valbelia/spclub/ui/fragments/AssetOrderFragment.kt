/*
 * Shows the feedback form for one order: four star ratings, a general message, and one comment row
 * for each item in the order. init reads the order id and asks the presenter for the record.
 * setAsset receives it, fills the form and wires the submit button. Submitting copies the form
 * back into that same OrderAsset and sends it, and the button stays disabled until setSuccess
 * shows the success panel or showErrorNetwork re-enables it.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.picasso.Picasso
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAssetOrderBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.AssetOrderPresenter
import ru.valbelia.spclub.mvp.routers.AssetOrderRouter
import ru.valbelia.spclub.mvp.views.AssetOrderView
import ru.valbelia.spclub.network.model.OrderAsset
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.RoundedCornersTransformation

class AssetOrderFragment :
        BasePresenterFragment<AssetOrderPresenter, AssetOrderRouter, AssetOrderView>(R.layout.fragment_asset_order), AssetOrderView {

    companion object {
        val TAG = "MainActivity | PayMethodFragment"


        private const val PUOR_ID = "puor_id"

        private const val PAYMENT_NEED = "payment_need"
        private const val PAYMENT_TEXT = "payment_text"

        /**
         * The order id travels in the arguments bundle, where init reads it back.
         */
        fun newInstance(puorId: Int): AssetOrderFragment =
                AssetOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PUOR_ID, puorId)
                    }
                }
    }

    override val binding: FragmentAssetOrderBinding by viewBinding(FragmentAssetOrderBinding::bind)

    @Inject
    lateinit var assetOrderPresenter: AssetOrderPresenter

    @BindView(R.id.content_layout)
    lateinit var contentLayout: LinearLayout

    @BindView(R.id.assets_layout)
    lateinit var assetsLayout: LinearLayout

    @BindView(R.id.success_layout)
    lateinit var successLayout: LinearLayout

    @BindView(R.id.ratingBar1)
    lateinit var ratingBar1: RatingBar

    @BindView(R.id.ratingBar2)
    lateinit var ratingBar2: RatingBar

    @BindView(R.id.ratingBar3)
    lateinit var ratingBar3: RatingBar

    @BindView(R.id.ratingBar4)
    lateinit var ratingBar4: RatingBar

    @BindView(R.id.editTextMessage)
    lateinit var editTextMessage: EditText

    @BindView(R.id.rate_button)
    lateinit var buttonAsset: FrameLayout

    @BindView(R.id.buttonReturn)
    lateinit var buttonReturn: Button

    lateinit var parentActivity: MainActivity

    var puorId: Int = 0

    override fun getPresenter(): AssetOrderPresenter =
        assetOrderPresenter


    override fun getRouter(): AssetOrderRouter =
        AssetOrderRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_order_feedback), true)
        parentActivity = baseActivity as MainActivity
        // A missing bundle or a missing key both give 0.
        puorId = arguments?.getInt(PUOR_ID, 0) ?: 0

        // Fixing each bar at five stars puts every rating on a 0–5 scale, which the below-4 check
        // in validateAsset depends on.
        ratingBar1.numStars = 5
        ratingBar2.numStars = 5
        ratingBar3.numStars = 5
        ratingBar4.numStars = 5

        // The form stays empty until setAsset receives the loaded record.
        getPresenter().getAsset(puorId)
    }

    override fun setAsset(asset: OrderAsset) {
        ratingBar1.rating = asset.asset.quality.toFloat()
        ratingBar2.rating = asset.asset.communication.toFloat()
        ratingBar3.rating = asset.asset.speed.toFloat()
        ratingBar4.rating = asset.asset.cr.toFloat()
        editTextMessage.setText(asset.asset.message ?: "")
        // The listener holds this exact asset object, and validateAsset writes the edited values
        // into it in place.
        buttonAsset.setOnClickListener {
            validateAsset(asset)
        }


        // Rows go into assetsLayout in list order because validateAsset later reads them back by
        // child index. A second setAsset call would append a second set of rows after the first.
        for (i in 0 until asset.ordersList.size) {
            val assetItem = layoutInflater.inflate(R.layout.order_asset_comment_item, null)
            val divider = assetItem.findViewById<View>(R.id.divider)
            val assetText = assetItem.findViewById<EditText>(R.id.asset_text)
            val itemText = assetItem.findViewById<TextView>(R.id.goods_title_text_view)
            val imgView = assetItem.findViewById<ImageView>(R.id.thumbnail)
            val titleAssetQuestion = assetItem.findViewById<TextView>(R.id.subtitle2)
            val assetQuestion = assetItem.findViewById<RadioGroup>(R.id.radioGroup)

            // The first row has nothing above it to separate from.
            if (i == 0)
                divider.visibility = View.GONE

            assetItem.tag = asset.ordersList[i].modelName

            assetText.setText(asset.ordersList[i].commentText)

            if (asset.ordersList[i].isSizeAsset)
            {
                titleAssetQuestion.visibility = View.VISIBLE
                assetQuestion.visibility = View.VISIBLE
                // This preselects the radio button whose tag equals correctSize as text, so
                // correctSize 2 selects the button tagged "2". If no button carries that tag, the
                // !! throws.
                assetQuestion.check(assetQuestion.findViewWithTag<RadioButton>(asset.ordersList[i].correctSize.toString())!!.id)

                // The listener is attached after the preselection, so that check does not write
                // back. Each later change parses the chosen button's tag as an Int into
                // correctSize.
                assetQuestion.setOnCheckedChangeListener { group, checkedId ->

                    asset.ordersList[i].correctSize = assetItem.findViewById<RadioButton>(checkedId).tag.toString().toInt()

                    Log.d("checkedId", assetItem.findViewById<RadioButton>(checkedId).tag.toString())

                }
            }
            else
            {
                titleAssetQuestion.visibility = View.GONE
                assetQuestion.visibility = View.GONE
            }


            // Multiplying dp values by density and adding 0.5f rounds them to whole pixels. At
            // density 2.0, 60 dp gives 120.5, stored as 120 px; 80 dp gives 160 px; the corner
            // radius is 10.5 px.
            val density = (parentActivity.resources.displayMetrics.density)

            // The full image is used when present, and the thumbnail only when mainImg is null.
            Picasso.get()
                    .load(if (asset.ordersList[i].lot.mainImg != null) asset.ordersList[i].lot.mainImg else asset.ordersList[i].lot.mainThumbImg)
                    .transform(ResizeTransformation((60 * density + 0.5f).toInt(), (80 * density + 0.5f).toInt()))
                    .transform(RoundedCornersTransformation(5 * density + 0.5f))
                    .into(imgView);

            itemText.text = asset.ordersList[i].lot.lotName

            assetsLayout.addView(assetItem)
        }
    }

    /**
     * With ratings 5, 5, 3 and 5 and a blank message, this shows the error snackbar and sends
     * nothing. When all four ratings are 4 or more, an empty message is accepted.
     */
    private fun validateAsset(asset: OrderAsset) {
        // Any rating below 4 requires a written message
        if (((ratingBar1.rating < 4) || (ratingBar2.rating < 4) || (ratingBar3.rating < 4) || (ratingBar4.rating < 4))
                && editTextMessage.text.toString().isBlank()) {

            parentActivity.showErrorSnackbar("Необходимо заполнить отзыв.")

        } else {
            // toInt truncates, so a fractional rating such as 4.5 is stored as 4.
            asset.asset.quality = ratingBar1.rating.toInt()
            asset.asset.communication = ratingBar2.rating.toInt()
            asset.asset.speed = ratingBar3.rating.toInt()
            asset.asset.cr = ratingBar4.rating.toInt()
            asset.asset.message = editTextMessage.text.toString()

            // Child i of assetsLayout is assumed to be the row built for ordersList[i], as
            // setAsset added them.
            for (i in 0 until asset.ordersList.size) {
                val assetText = assetsLayout.getChildAt(i).findViewById<EditText>(R.id.asset_text)

                asset.ordersList[i].commentText = assetText.text.toString()
            }

            // Blocks repeat submits while the request is pending. Only showErrorNetwork turns the
            // button back on.
            buttonAsset.isEnabled = false
            getPresenter().setAsset(puorId, asset)
        }
    }

    override fun setSuccess() {
        contentLayout.visibility = View.GONE
        successLayout.visibility = View.VISIBLE

        buttonReturn.setOnClickListener {
            // The review flow starts only when the return button is tapped. If the request
            // succeeds, going back waits for the flow to finish; if it fails, the screen goes back
            // at once.
            val reviewManager = ReviewManagerFactory.create(requireContext())
            val request = reviewManager.requestReviewFlow()

            request.addOnCompleteListener { reviewRequest ->
                if (reviewRequest.isSuccessful) {
                    val reviewInfo = reviewRequest.result
                    val flow = reviewManager.launchReviewFlow(parentActivity, reviewInfo)
                    flow.addOnCompleteListener {
                        parentActivity.onBackPressed()
                    };
                }
                else {
                    parentActivity.onBackPressed()
                }
            }
        }
    }

    override fun showErrorNetwork(it: Throwable) {
        // Lets the user resend the same edited record.
        buttonAsset.isEnabled = true
        parentActivity.showErrorNetwork(it)
    }

    override fun showError(e: Throwable) {

    }
}
