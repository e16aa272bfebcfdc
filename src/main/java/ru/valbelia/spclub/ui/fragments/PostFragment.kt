/*
 * Shows a form for entering a postal delivery address, builds the list of delivery offices as
 * radio buttons, and submits the address to the server. init binds the views, sets up the submit
 * handler and starts loadOffices. That request fills deliveryRG and then calls fillPost to
 * pre-fill any saved address. On submit, the handler first validates the form, then sends either
 * an order-level request (setOrderPost) or a user-level one (setUserPost), depending on
 * isGlobalContext and currentOrder. Every request is added to the shared disposable, which is
 * cleared when the view is destroyed.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPostBinding
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.UserPost
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.PrefUtils

class PostFragment : BaseFragment(R.layout.fragment_post) {
    private var officesProgress: ProgressBar? = null
    /**
     * Holds the order being edited; when isGlobalContext is false, fillPost dereferences it with
     * !!, so it must be set before the office list finishes loading.
     */
    var currentOrder: Order? = null
    override val binding by viewBinding(FragmentPostBinding::bind)

    lateinit var fioET: TextInputEditText
    lateinit var commentET: TextInputEditText
    lateinit var depET: TextInputEditText
    lateinit var houseET: TextInputEditText
    lateinit var streetET: TextInputEditText
    lateinit var cityET: TextInputEditText
    lateinit var indexET: TextInputEditText
    lateinit var deliveryRG: RadioGroup
    lateinit var sendPost: Button
    private var accessToken: String? = null
    lateinit var apiService: ApiService
    /**
     * Holds every in-flight request so that onDestroyView can cancel them together. Once
     * cancelled, their callbacks no longer touch views that have been destroyed.
     */
    private val disposable = CompositeDisposable()
    /**
     * Is sent both to userDeliverysList and to setUserPost. Because loadOffices reads it during
     * init, it must be assigned before the view is created, or the default 0 is used.
     */
    var cityID: Int = 0
    /**
     * Always returns an empty string; this fragment reports errors through
     * parentActivity.showError instead.
     */
    override fun getError(e: Throwable): String {
        return ""
    }

    override fun showErrorNetwork(e: Throwable) {
    }

    /**
     * clear() cancels pending requests but leaves the container usable, so a recreated view can
     * add new ones.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }
    /**
     * The Retrofit service and access token must be assigned before loadOffices runs at the end,
     * because it uses both.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_post),true)
        parentActivity = activity as MainActivity
        apiService = ApiClient.getClient(parentActivity!!.applicationContext).create(ApiService::class.java)

        accessToken = PrefUtils.getApiKey(parentActivity!!.applicationContext)
        officesProgress = binding.rgProgress
        deliveryRG = binding.deliveryRG

        indexET = binding.indexET
        cityET = binding.cityET
        streetET = binding.streetET
        houseET = binding.houseET
        depET = binding.depET
        fioET = binding.fioET
        commentET = binding.comment
        sendPost = binding.sendPost

        sendPost.setOnClickListener {
            // Each radio button's id is an officeId, so -1 means no delivery office has been
            // chosen yet.
            if (deliveryRG.checkedRadioButtonId == -1) {
                parentActivity!!.showErrorSnackbar("Необходимо отметить способ получения.")
                return@setOnClickListener
            }
            // The checks run top to bottom and stop at the first empty field. That field gets the
            // error and the focus, so only one field is flagged per tap.
            if (!validateField(fioET, binding.fioETLayout, "Необходимо указать ФИО.")) {
                return@setOnClickListener
            }
            if (!validateField(binding.phoneET, binding.phoneETLayout, "Необходимо указать номер телефона.")) {
                return@setOnClickListener
            }
            if (!validateField(indexET, binding.indexETLayout, "Необходимо указать индекс.")) {
                return@setOnClickListener
            }
            if (!validateField(cityET, binding.cityETLayout, "Необходимо указать населенный пункт.")) {
                return@setOnClickListener
            }
            if (!validateField(streetET, binding.streetETLayout, "Необходимо указать улицу.")) {
                return@setOnClickListener
            }
            if (!validateField(houseET, binding.houseETLayout, "Необходимо указать номер дома.")) {
                return@setOnClickListener
            }
            // The order path is taken only outside the global context and only when an order is
            // set. Any other case falls through to the user-level request below.
            if (!isGlobalContext!! && currentOrder != null) {
                disposable.add(
                    apiService.setOrderPost(
                        accessToken,
                        currentOrder!!.puorId,
                        deliveryRG.checkedRadioButtonId,
                        "${indexET.text}",
                        "${cityET.text}",
                        "${streetET.text}",
                        "${houseET.text}",
                        "${depET.text}",
                        "${fioET.text}",
                        "${commentET.text}"
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<UserPost>() {
                            override fun onSuccess(post: UserPost) {
                                (parentActivity as BaseActivity).loadFragment(
                                    parentActivity!!.orderFragment
                                )
                            }

                            override fun onError(e: Throwable) {
                                parentActivity!!.showError(e)
                            }
                        })
                )
                return@setOnClickListener
            }
            // Saves the address as the user's own delivery setting; on success the chosen office
            // is stored locally as the default.
            disposable.add(
                apiService.setUserPost(
                    accessToken, cityID, deliveryRG.checkedRadioButtonId,
                    "${indexET.text}",
                    "${cityET.text}",
                    "${streetET.text}",
                    "${houseET.text}", "${depET.text}", "${fioET.text}",
                    "${binding.phoneET.text}", "${commentET.text}"
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<UserPost>() {
                        override fun onSuccess(post: UserPost) {
                            val i = deliveryRG.checkedRadioButtonId
                            val rb = deliveryRG.findViewById<RadioButton>(i)
                            // The separators make a button's child index twice its office index.
                            // For example, the third office sits at child index 4, so idx / 2 = 2
                            // selects officces[2].
                            val idx = deliveryRG.indexOfChild(rb)
                            // every button but the last is followed by a separator view
                            val so = officces!![idx / 2]
                            so.post = post
                            // The stored office carries the returned post, which lets fillPost
                            // pre-fill the form next time in the global context.
                            PrefUtils.storeUserDefaultDelivery(context, so)
                            Toast.makeText(parentActivity, "Выбран " + so.officeName, Toast.LENGTH_LONG).show()
                            (parentActivity as BaseActivity).loadFragment(
                                parentActivity!!.profileFragment
                            )
                        }

                        override fun onError(e: Throwable) {
                            Log.e(TAG, "onError: " + e.message)
                            parentActivity!!.showError(e)
                        }
                    })
            )
        }


        loadOffices()
    }

    var officces: List<SkladOffice>? = null
    /**
     * Passes only if the text is non-empty; whitespace counts as filled. On failure it shows the
     * inline error and a snackbar, and it clears the error once the field is filled.
     */
    private fun validateField(editText: TextInputEditText, layout: TextInputLayout, errorText: String): Boolean {
        if ("${editText.text}".isEmpty()) {
            layout.isErrorEnabled = true
            layout.error = errorText
            editText.requestFocus()
            parentActivity!!.showErrorSnackbar("Необходимо заполнить все поля.")
            return false
        }
        layout.isErrorEnabled = false
        return true
    }

    /**
     * The submit button stays hidden until the office list arrives. On failure it stays hidden, so
     * the form cannot be sent without options to choose from.
     */
    private fun loadOffices() {
        officesProgress!!.visibility = View.VISIBLE
        sendPost.visibility = View.GONE
        disposable.add(
            apiService.userDeliverysList(accessToken, cityID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<SkladOffice>>() {
                    override fun onSuccess(
                        officesList: List<SkladOffice>
                    ) {
                        officces = officesList
                        // Removes any buttons from an earlier load before the list is rebuilt,
                        // which keeps child indices in step with officces.
                        deliveryRG.removeAllViews()
                        for (i in officces!!.indices) {
                            val button = RadioButton(parentActivity!!)
                            button.text = "  " + officces!![i].officeName
                            // Uses officeId as the view id, so checkedRadioButtonId is the id sent
                            // to the server and deliveryRG.check(officeId) selects it. Two offices
                            // with the same id would clash.
                            button.id = officces!![i].officeId
                            // The first state matches disabled buttons and the second enabled
                            // ones, which are tinted purple.
                            val states = arrayOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(android.R.attr.state_enabled)
                            )
                            val colors = intArrayOf(
                                -0x1000000,
                                parentActivity!!.resources.getColor(R.color.colorPurple)
                            )
                            button.buttonTintList = ColorStateList(states, colors)
                            button.invalidate()
                            val params =
                                RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_tiny)
                            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_tiny)
                            button.layoutParams = params
                            deliveryRG.addView(button)
                            // Adds a thin gray divider after every button except the last. This is
                            // what keeps the buttons at even child indices.
                            if (i != officces!!.size - 1) {
                                val ll = LinearLayout(requireContext())
                                val height = resources
                                    .getDimensionPixelSize(R.dimen.toolbar_elevation)
                                ll.layoutParams =
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                                ll.setBackgroundColor(resources.getColor(R.color.gray24))
                                deliveryRG.addView(ll)
                            }
                        }
                        // Runs only after the buttons exist, so that deliveryRG.check inside
                        // fillPost can find the saved officeId.
                        fillPost()
                        officesProgress!!.visibility = View.GONE
                        sendPost.visibility = View.VISIBLE
                    }

                    // Hides the progress bar and leaves the submit button hidden, since there is
                    // no list to choose from.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                        parentActivity!!.showError(e)
                        officesProgress!!.visibility = View.GONE
                        sendPost.visibility = View.GONE
                    }


                })
        )
    }


    /**
     * Is nullable but is read with !! in several places, so it must never be set to null.
     */
    var isGlobalContext: Boolean? = false

    var parentActivity: MainActivity? = null
    /**
     * Pre-fills the form from a saved office. In the global context that office comes from
     * PrefUtils; otherwise it comes from the current order.
     */
    fun fillPost() {
        var so: SkladOffice? = null
        // Either source is used only when its deliveryType equals 10; otherwise so stays null and
        // the form is left empty.
        if (isGlobalContext!!) {
            val so2: SkladOffice? = PrefUtils.getUserDefaultDelivery(parentActivity!!.applicationContext)
            so = if (so2?.deliveryType == 10) so2 else null
        } else if (!isGlobalContext!!) {
            if (currentOrder!!.skladOffice != null) {
                val so2: SkladOffice? = currentOrder!!.skladOffice
                so = if (so2?.deliveryType == 10) so2 else null
            }

        }
        // Fills the form only when the office has a saved post; an office without an address
        // changes nothing.
        if (so != null && so.post != null) {
            val post = so.post
            // The matching radio button exists only because loadOffices built the buttons before
            // calling this method.
            deliveryRG.check(so.officeId)
            indexET.setText(post!!.postIndex)
            cityET.setText(post.postCity)
            streetET.setText(post.postStreet)
            houseET.setText(post.postHouse)
            depET.setText(post.postDep)
            fioET.setText(post.postFio)
            binding.phoneET.setText(post.postPhone)
            commentET.setText(post.postComment)
        }



    }


    /**
     * Provides the tag used for the onError log lines in this fragment.
     */
    companion object {
        const val TAG = "MainActivity | PostFragment"
    }


}
