/*
 * Shows the details of one storage point. onCreateView inflates the layout and bindFragment looks
 * up its child views. onViewCreated then gets a StorageInfo through the getStorageInfo callback
 * and fills the views from it. Sections with no data are hidden, and the phone and link buttons
 * get handlers that start dial or view intents. The callback must be assigned before the view is
 * created, because it is read only once, in onViewCreated.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.StorageInfo

class StorageInformationFragment : Fragment() {
    /**
     * Called once per view creation with Unit as its argument. If the callback is null or returns
     * null, storageInfo becomes null and every field read below is null, so most sections end up
     * hidden or blank.
     */
    var getStorageInfo: ((Unit) -> StorageInfo?)? = null

    /**
     * Replaced in onViewCreated by the callback's result, so a value set here directly beforehand
     * is lost.
     */
    var storageInfo: StorageInfo? = null

    private lateinit var fragmentView: View
    private lateinit var adress: TextView
    private lateinit var descriptionLayout: ConstraintLayout
    private lateinit var description: TextView
    private lateinit var freezeIcon: LinearLayout
    private lateinit var acceptanceIcon: LinearLayout
    private lateinit var acceptanceIconText: TextView
    private lateinit var deliveryIcon: LinearLayout
    private lateinit var payVariants: LinearLayout
    private lateinit var payCash: LinearLayout
    private lateinit var payCard: LinearLayout
    private lateinit var payQrCode: LinearLayout
    private lateinit var phone: TextView
    private lateinit var phoneButton: FrameLayout
    private lateinit var forumButton: FrameLayout
    private lateinit var contactLayout: LinearLayout
    private lateinit var divider1: View
    private lateinit var divider2: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container because the fragment manager adds the returned
        // view itself. bindFragment runs next so the lateinit fields are set before onViewCreated
        // uses them.
        fragmentView = inflater.inflate(R.layout.fragment_storage_information, container, false)
        bindFragment()
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storageInfo = getStorageInfo?.invoke(Unit)
        adress.text = storageInfo?.address
        // A null or empty comment hides both the description block and divider1.
        if (storageInfo?.comment.isNullOrEmpty()) {
            descriptionLayout.visibility = View.GONE
            divider1.visibility = View.GONE
        } else {
            description.text = storageInfo?.comment
        }
        phone.text = storageInfo?.phone
        if (storageInfo?.phone.isNullOrEmpty()) {
            phoneButton.visibility = View.GONE
            // divider2 is hidden when either the phone or the link is missing, not only when both
            // are.
            divider2.visibility = View.GONE
        } else {
            phoneButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // The number is read when the button is tapped, so it reflects storageInfo at
                    // that moment.
                    data = Uri.parse("tel:${storageInfo?.phone}")
                }
                startActivity(intent)
            }
        }
        if (storageInfo?.url.isNullOrEmpty()) {
            forumButton.visibility = View.GONE
            divider2.visibility = View.GONE
        } else {
            forumButton.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,Uri.parse(storageInfo?.url)
                    )
                )
            }
        }
        // This check must follow both button checks because it reads the visibility they just set.
        // The contact block goes away only when neither button is shown.
        if(forumButton.visibility == View.GONE && phoneButton.visibility == View.GONE){
            contactLayout.visibility = View.GONE
        } else {
            contactLayout.visibility = View.VISIBLE
        }
        // The fridge and delivery icons are only switched on here, never off, so otherwise they
        // keep the visibility set in the layout.
        if(storageInfo?.fridge == true){
            freezeIcon.visibility = View.VISIBLE
        }
        if(storageInfo?.delivery == true){
            deliveryIcon.visibility = View.VISIBLE
        }
        // Comparing with != true treats a null flag as false, so the row is hidden unless at least
        // one flag is true.
        if(storageInfo?.payCache != true && storageInfo?.payCard != true && storageInfo?.payQrCode != true){
            payVariants.visibility = View.GONE
        } else {
            payVariants.visibility = View.VISIBLE
            if(storageInfo?.payCache == true) {
                payCash.visibility = View.VISIBLE
            } else {
                payCash.visibility = View.GONE
            }
            if(storageInfo?.payCard == true) {
                payCard.visibility = View.VISIBLE
            } else {
                payCard.visibility = View.GONE
            }
            if(storageInfo?.payQrCode == true) {
                payQrCode.visibility = View.VISIBLE
            } else {
                payQrCode.visibility = View.GONE
            }
            // With all three payment options shown, share the row equally between them
            if(storageInfo?.payCache == true && storageInfo?.payCard == true && storageInfo?.payQrCode == true){
                // All three views share one LayoutParams instance with weight 1.
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                payCash.layoutParams = param
                payCard.layoutParams = param
                payQrCode.layoutParams = param
            }
        }
        // A null or non-positive cost leaves the acceptance icon untouched. For a cost of 150, the
        // label becomes the acceptance_text string followed by 150 and "p".
        if ((storageInfo?.cost != null) && storageInfo?.cost!! > 0) {
            acceptanceIcon.visibility = View.VISIBLE
            val sum = getString(R.string.acceptance_text)
            acceptanceIconText.text = sum + storageInfo?.cost + "p"
        }
    }

    /**
     * Runs only from onCreateView, after fragmentView is inflated. All these fields are lateinit,
     * so onViewCreated relies on this having run first.
     */
    private fun bindFragment() {
        adress = fragmentView.findViewById(R.id.address_text)
        descriptionLayout = fragmentView.findViewById(R.id.description_layout)
        description = fragmentView.findViewById(R.id.description_text)
        freezeIcon = fragmentView.findViewById(R.id.freeze_icon)
        acceptanceIcon = fragmentView.findViewById(R.id.acceptance_icon)
        acceptanceIconText = fragmentView.findViewById(R.id.acceptance_icon_text)
        deliveryIcon = fragmentView.findViewById(R.id.delivery_icon)
        payVariants = fragmentView.findViewById(R.id.pay_variants_layout)
        payCash = fragmentView.findViewById(R.id.pay_cash_layout)
        payCard = fragmentView.findViewById(R.id.pay_card_layout)
        payQrCode = fragmentView.findViewById(R.id.pay_qr_code_layout)
        phone = fragmentView.findViewById(R.id.phone_text)
        phoneButton = fragmentView.findViewById(R.id.phone_button)
        forumButton = fragmentView.findViewById(R.id.forum_discussion)
        contactLayout = fragmentView.findViewById(R.id.contact_layout)
        divider1 = fragmentView.findViewById(R.id.divider1)
        divider2 = fragmentView.findViewById(R.id.divider2)
    }
}
