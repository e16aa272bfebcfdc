/*
 * Runs a single container for all screens. Bottom-navigation tabs and the open…() calls both end
 * in loadFragment, which replaces the fragment in R.id.frgRootContent, optionally on the back
 * stack. A tab change clears the back stack and records the tab being left in stackPageIndexes.
 * Back first pops the fragment back stack, then returns to earlier tabs, and only then falls back
 * to default handling. pageOrdersFragment and pageUserFragment remember which page those two tabs
 * show, and loadFragment keeps them pointing at the instance actually on screen. Results from the
 * web view, the update flow, Yandex, OK and VK sign-in and the location permission come back here
 * and become screens or calls on the current LoginFragment.
 */
package ru.valbelia.spclub.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Stack
import java.util.WeakHashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.valbelia.spclub.BuildConfig
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.auth.registration.presentation.SMSCodeFragment
import ru.valbelia.spclub.auth.restore.presentation.NewPassFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment
import ru.valbelia.spclub.databinding.ActivityMainBinding
import ru.valbelia.spclub.mvp.presenters.MainActivityPresenter
import ru.valbelia.spclub.mvp.routers.MainActivityRouter
import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.Pay
import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.network.model.SessionData
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.SocialType
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.network.model.toPayLight
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.base.BasePresenterActivity
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment
import ru.valbelia.spclub.ui.fragments.AnnouncementsFragment
import ru.valbelia.spclub.ui.fragments.AnyCardPayFragment
import ru.valbelia.spclub.ui.fragments.AssetOrderFragment
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld
import ru.valbelia.spclub.ui.fragments.CategoriesFragment
import ru.valbelia.spclub.ui.fragments.CategoryFragment
import ru.valbelia.spclub.ui.fragments.ChatFragment
import ru.valbelia.spclub.ui.fragments.ChatsFragment
import ru.valbelia.spclub.ui.fragments.ForgetPassFragment
import ru.valbelia.spclub.ui.fragments.GlobalSearchFragment
import ru.valbelia.spclub.ui.fragments.LikesFragment
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.LoginSocialFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.fragments.NewsAllFragment
import ru.valbelia.spclub.ui.fragments.NewsFragment
import ru.valbelia.spclub.ui.fragments.NotificationsFragment
import ru.valbelia.spclub.ui.fragments.OfficesFragment
import ru.valbelia.spclub.ui.fragments.OrderFragment
import ru.valbelia.spclub.ui.fragments.OrderListFragment
import ru.valbelia.spclub.ui.fragments.PostFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCommentsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseFragment
import ru.valbelia.spclub.ui.fragments.PurchaseReviewFragment
import ru.valbelia.spclub.ui.fragments.SignupFragment
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListFragment
import ru.valbelia.spclub.ui.new_ui.catalog.CatalogFragment
import ru.valbelia.spclub.ui.new_ui.part_payment_types.PartPaymentTypesFragment
import ru.valbelia.spclub.ui.new_ui.payment.pay_method.PayMethodFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.view.catalog.LotCommentsFragment
import ru.valbelia.spclub.view.catalog.PurchasesFragment
import ru.valbelia.spclub.view.catalog.gallery.SlideshowDialogFragment
import ru.valbelia.spclub.view.main.CustomActionsAdapter
import ru.valbelia.spclub.view.orders.PayFormFragment
import ru.valbelia.spclub.view.orders.RefundFragment

/**
 * The app's shell: hosts every screen in R.id.frgRootContent under a bottom navigation with the
 * main page, catalog, orders, favourites and profile tabs, and routes the open…() calls of the
 * routers and fragments to their screens.
 */
class MainActivity :
    BasePresenterActivity<MainActivityPresenter, MainActivityRouter, MainActivityView>(R.layout.activity_main),
    MainActivityView {

    companion object {
        const val TAG = "MainActivity"

        /** Request code of the location permission asked by the main page and the storage map. */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 11

        /** Request code of WebViewActivity (payment page and redirects). */
        private const val WEB_VIEW_REQUEST_CODE = 10

        /** Request code of the Yandex login screen, started by LoginRouter. */
        private const val YANDEX_LOGIN_REQUEST_CODE = 284
    }

    /**
     * Receives the text typed into a search field.
     */
    interface OnSearchChanged {
        fun onChanged(searchText: String)
    }

    /**
     * Set by App.component.inject in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MainActivityPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override val binding by viewBinding(ActivityMainBinding::bind)

    /** Bottom navigation items selected before the current one, newest on top. */
    val stackPageIndexes = Stack<Int>()

    /** Set while Back restores a tab, so that the restored tab is not pushed again. */
    private var restoringTab = false

    /**
     * Tab root pages are created once per activity. loadFragment shows the instance itself only
     * the first time; each later showing after a removal gets a fresh copy built from it by
     * shownCopy.
     */
    private val mainPageFragment: Fragment = MainPageFragment.newInstance()
    private val categoriesFragment: Fragment = CategoriesFragment.newInstance()
    /**
     * Also the page the orders tab is reset to, on reselect and in openCart.
     */
    private val orderListFragment: Fragment = OrderListFragment()
    private val likesFragment: Fragment = LikesFragment()
    /**
     * The profile tab's first page, restored on reselect and in openProfileScreen.
     */
    val profileFragment: Fragment = ProfileFragment()

    /** Current page of the orders tab. */
    var pageOrdersFragment: Fragment = orderListFragment

    /** Current page of the profile tab. */
    var pageUserFragment: Fragment = profileFragment

    /** The fragment instances shown in the container so far. */
    private val shownFragments: MutableSet<Fragment> = Collections.newSetFromMap(WeakHashMap())

    /** The order screen opened last; the office and delivery screens return to it. */
    lateinit var orderFragment: Fragment

    lateinit var payFormFragment: PayFormFragment
    var currentPay: Pay? = null
    var refundFragment: RefundFragment? = null
    lateinit var officesFragment: OfficesFragment
    lateinit var postFragment: PostFragment
    /**
     * Assigned in openSubscriptions. Because the instance is new, loadFragment shows this very
     * object rather than a copy.
     */
    lateinit var subscriptionsFragment: SubscriptionsFragment

    val citiesList = ArrayList<City>()
    val officesList = ArrayList<SkladOffice>()

    /** Unread notifications of the signed-in user, shown by the notifications screen. */
    private var notificationsCount = 0

    /**
     * Set by setLocationCallback and invoked from onRequestPermissionsResult; the grant results
     * are not passed to it.
     */
    private var locationCallback: (() -> Unit)? = null

    /**
     * Created with an empty list in initActions; it backs the RecyclerView inside actionsDialog.
     */
    var customActionsAdapter: CustomActionsAdapter? = null
    private var actionsDialog: BottomSheetDialog? = null

    /** The toolbar of the screen shown now, if it has one. */
    val toolbar: Toolbar?
        get() = (currentFragment() as? BaseFragment)?.toolbar

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // Injection must come first, because presenter and preferencesManager are lateinit and
        // both are used right below.
        App.component.inject(this)
        initPresenter(presenter, MainActivityRouter(this), this)

        presenter.appUpdateManager = AppUpdateManagerFactory.create(this)
        presenter.getUpdate(this)
        presenter.monitorFlexibleUpdate()
        presenter.updateFirebaseToken(this)
        presenter.sendOneSignalTags()
        presenter.updateUserData()
        sendSessionStatistics()

        attachKeyboardListeners()
        initActions()

        binding.buttonCompleteUpdate.setOnClickListener { presenter.completeUpdate() }
        // The completion bar starts hidden; showUpdateComplete makes it visible.
        hideUpdateComplete()

        binding.navView.setOnItemSelectedListener { item ->
            if (!restoringTab) {
                // Inside this listener, selectedItemId still holds the old item, so the tab being
                // left is the one pushed. For example, moving from main to catalog pushes main's
                // id. restoringTab suppresses the push while Back restores a tab.
                stackPageIndexes.push(binding.navView.selectedItemId)
            }
            showTab(item.itemId)
            // Returning true lets the bar mark the tapped item as selected; this listener never
            // refuses a tab.
            true
        }
        binding.navView.setOnItemReselectedListener { item ->
            // Tapping the selected tab again goes back to its first page.
            when (item.itemId) {
                R.id.navigation_orders -> pageOrdersFragment = orderListFragment
                R.id.navigation_profile -> pageUserFragment = profileFragment
            }
            showTab(item.itemId)
        }

        // On a restore, the fragment manager brings back the previous screen itself. The first tab
        // and the launching intent are therefore handled only on a fresh start, so a restore does
        // not stack a second screen on top.
        if (savedInstanceState == null) {
            showTab(binding.navView.selectedItemId)
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links delivered to an activity that is already running go through the same handleIntent
        // as the launch intent.
        handleIntent(intent)
    }

    private fun sendSessionStatistics() {
        if (!presenter.isUserAuthorized()) return
        val sessionData = SessionData("android", BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, Build.MODEL)
        // The coroutine is tied to the activity's lifecycleScope. A failure is only logged and
        // never shown to the user.
        lifecycleScope.launch {
            try {
                sendStatics(preferencesManager.getApiKey(), sessionData)
            } catch (e: Exception) {
                Log.e(TAG, "sendStatics: ${e.message}")
            }
        }
    }

    private fun initActions() {
        // Builds the actions sheet once: a vertical RecyclerView inside a BottomSheetDialog, which
        // showActions and hideActions open and close.
        customActionsAdapter = CustomActionsAdapter(ArrayList())
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = customActionsAdapter
        actionsDialog = BottomSheetDialog(this).apply { setContentView(recyclerView) }
    }

    // region navigation helpers

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.frgRootContent)

    private fun clearBackStack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once. The count check
            // skips the call when there is nothing to pop.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Shows the current page of a bottom navigation tab. Orders, favourites and profile need a
     * signed-in user; without one the login screen is shown.
     */
    private fun showTab(itemId: Int) {
        val page = when (itemId) {
            R.id.navigation_catalog -> categoriesFragment
            // For example, with no signed-in user, tapping orders shows a new LoginFragment while
            // the bar still marks the orders tab.
            R.id.navigation_orders -> if (presenter.isUserAuthorized()) pageOrdersFragment else LoginFragment()
            R.id.navigation_favorites -> if (presenter.isUserAuthorized()) likesFragment else LoginFragment()
            R.id.navigation_profile -> if (presenter.isUserAuthorized()) pageUserFragment else LoginFragment()
            else -> mainPageFragment
        }
        // The back stack belongs to the tab being left, so it is cleared before the tab page
        // replaces the container without a stack entry.
        clearBackStack()
        loadFragment(page, false)
    }

    private fun selectTab(itemId: Int) {
        // When itemId is already selected, showTab is called directly. This re-shows the tab's
        // current page without touching stackPageIndexes or resetting the page.
        if (binding.navView.selectedItemId == itemId) {
            showTab(itemId)
        } else {
            // Setting selectedItemId runs the select listener above. That listener pushes the tab
            // being left unless restoringTab is set, and then shows the new tab.
            binding.navView.selectedItemId = itemId
        }
    }

    override fun loadFragment(frag: Fragment, addToStack: Boolean, tag: String?) {
        val shown = shownCopy(frag)
        // When shownCopy returns a copy of a tab page, the tab's page field moves to the copy. The
        // next showing is then built from the copy's state rather than the first instance's.
        if (pageOrdersFragment === frag) pageOrdersFragment = shown
        if (pageUserFragment === frag) pageUserFragment = shown
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.frgRootContent, shown, tag)
        // Only screens loaded with addToStack are undone by the fragment back stack. A screen
        // replaced without it is not returned to by that pop.
        if (addToStack) {
            transaction.addToBackStack(tag)
        }
        // commit is asynchronous. onBackPressed calls executePendingTransactions when it needs the
        // new screen in place at once.
        transaction.commit()
    }

    /**
     * The instance to show for frag. A fragment shown here before and since removed is shown as a
     * new copy: the removal gave it a new Lifecycle while its view-binding delegates keep observing
     * the first one, so from its third showing on they hand out an old view's binding (and its
     * view-model delegates keep the first store's models). The copy takes frag's arguments and the
     * values its callers set (fields with a public setter).
     */
    private fun shownCopy(frag: Fragment): Fragment {
        // An instance that is still added, or that is shown for the first time (add returns true),
        // is used as is. For example, mainPageFragment is itself on the first showing and a copy
        // on every later return to the main tab.
        if (frag.isAdded || shownFragments.add(frag)) return frag
        // Needs an accessible no-argument constructor; fragments need one anyway so the system can
        // recreate them.
        val copy = frag.javaClass.getDeclaredConstructor().newInstance()
        copy.arguments = frag.arguments
        // getMethods includes inherited public methods, so a setter declared in a superclass also
        // counts. Only fields declared in frag's own class are copied, though.
        val setters = frag.javaClass.methods.map { it.name }.toSet()
        for (field in frag.javaClass.declaredFields) {
            // A field is copied only when a method named "set" plus its capitalised name exists;
            // for example, a field supportChat needs setSupportChat. Static fields are skipped.
            // The value is written straight into the field; the setter itself is never called.
            if (Modifier.isStatic(field.modifiers) || "set" + field.name.replaceFirstChar { it.uppercase() } !in setters) continue
            // Lets private backing fields be read from frag and written into the copy.
            field.isAccessible = true
            field.set(copy, field.get(frag))
        }
        // The copy is recorded too, so showing it again after it is removed makes yet another
        // copy.
        shownFragments.add(copy)
        return copy
    }

    override fun onBackPressed() {
        // The screen being left is read before anything changes, so onLeftByBack reaches it after
        // the new screen is in place.
        val left = currentFragment() as? BaseFragment
        when {
            // The dispatcher: a screen's own Back callback (ShowroomsFragment's sheet), else the pop.
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            stackPageIndexes.isNotEmpty() -> {
                // restoringTab is set only around selectTab, whose select listener runs during the
                // call, so the popped tab is not pushed back. For example, main then catalog then
                // orders leaves [main, catalog]; Back selects catalog, and a second Back selects
                // main.
                restoringTab = true
                selectTab(stackPageIndexes.pop())
                restoringTab = false
                // Runs the transactions committed by showTab now, so currentFragment below returns
                // the restored page and not the one being left.
                supportFragmentManager.executePendingTransactions()
            }
            else -> {
                // There is nothing left to go back to, so the default handling runs, which
                // normally finishes the activity. The return skips the callbacks below.
                super.onBackPressed()
                return
            }
        }
        // onLeftByBack goes to the screen that was left and onBackPressed to the one now shown.
        // Neither runs when the default handling took the Back.
        left?.onLeftByBack()
        (currentFragment() as? BaseFragment)?.onBackPressed()
    }

    // endregion

    // region intents and results

    /**
     * Opens the screen for an ACTION_VIEW link: a payment result (with the "purchaseId" extra),
     * a cart, purchase, lot or message link, as WebViewActivity and BaseRouter send them, or a
     * password-reset link (restore_by_token?token=…&username=…), which opens NewPassFragment.
     */
    fun handleIntent(intent: Intent) {
        // Only ACTION_VIEW intents with data are handled. Anything else, and any link matching
        // none of the cases below, is ignored.
        if (intent.action != Intent.ACTION_VIEW) return
        val uri = intent.data ?: return
        val url = uri.toString()
        when {
            // The extra is checked before the URL, so a payment result opens the order whatever
            // the link's path.
            intent.hasExtra("purchaseId") -> {
                // A missing or non-numeric payresult gives -1; for example, ?payresult=1 passes 1
                // to openOrder.
                val payResult = uri.getQueryParameter("payresult")?.toIntOrNull() ?: -1
                openOrder(intent.getIntExtra("purchaseId", 0), payResult)
            }
            // Order matters because /cart/purchase also contains /purchase. For example,
            // …/cart/purchase/42 opens order 42, while …/purchase/42 opens purchase 42.
            url.contains("/cart/purchase") -> openOrder(idAfter(url, "/cart/purchase/"))
            // idAfter gives 0 here when /purchase is not followed by a slash and digits.
            url.contains("/purchase") -> openPurchase(idAfter(url, "/purchase/"))
            url.contains("/lot/") -> openLot(idAfter(url, "/lot/"))
            // Query-style lot link: ?lotcard_id=7&x=1 gives 7, because idAfter stops at the first
            // non-digit.
            url.contains("lotcard_id=") -> openLot(idAfter(url, "lotcard_id="))
            url.contains("/message/") -> loadAndShowChat(idAfter(url, "/message/"))
            // A token or username missing from the link is passed as empty.
            url.contains("restore_by_token") -> loadFragment(
                NewPassFragment.newInstance(uri.getQueryParameter("token").orEmpty(), uri.getQueryParameter("username").orEmpty())
            )
        }
    }

    /** The number that follows marker in url, or 0. */
    private fun idAfter(url: String, marker: String): Int =
        url.substringAfter(marker, "").takeWhile { it.isDigit() }.toIntOrNull() ?: 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sign-in results below go to the login screen only if it is the one shown now. With
        // another screen current, they are not passed on.
        val loginFragment = currentFragment() as? LoginFragment
        // The first matching case wins. The VK case has no request-code check, so it receives
        // every other result that carries data.
        when {
            requestCode == WEB_VIEW_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) handleIntent(data)
            }
            requestCode == MainActivityPresenter.UPDATE_REQUEST_CODE -> {
                // A refused or failed update flow is only logged.
                if (resultCode != Activity.RESULT_OK) Log.e(TAG, "Update flow failed: $resultCode")
            }
            requestCode == YANDEX_LOGIN_REQUEST_CODE -> {
                // A new SDK instance is made only to read the token from the result. A null token,
                // as after a cancel, is ignored.
                val sdk = YandexAuthSdk(this, YandexAuthOptions.Builder(this).build())
                val token = sdk.extractToken(resultCode, data)
                if (token != null) loginFragment?.getYaUser(token.value)
            }
            // hasInstance is tested before instance is read, so this case is skipped when the OK
            // SDK was never set up.
            Odnoklassniki.hasInstance() && Odnoklassniki.instance.isActivityRequestOAuth(requestCode) -> {
                Odnoklassniki.instance.onAuthActivityResult(requestCode, resultCode, data, object : OkListener {
                    override fun onSuccess(json: JSONObject) {
                        // optString returns an empty string for a missing key, so getOKUser can
                        // receive empty values.
                        loginFragment?.getOKUser(json.optString("access_token"), json.optString("session_secret_key"))
                    }

                    override fun onError(error: String?) {
                        showErrorSnackbar(error ?: getString(R.string.authorization_canceled))
                    }
                })
            }
            data != null -> {
                VK.onActivityResult(requestCode, resultCode, data, object : VKAuthCallback {
                    override fun onLogin(token: VKAccessToken) {
                        // Two empty strings are passed ahead of the email. The email itself
                        // becomes empty when the VK token carries none.
                        loginFragment?.loginSocial(
                            "", "", token.email ?: "", token.accessToken,
                            SocialType.SOCIAL_VK, token.userId.toString()
                        )
                    }

                    override fun onLoginFailed(errorCode: Int) {
                        showErrorSnackbar(getString(R.string.authorization_canceled))
                    }
                })
            }
        }
    }

    fun setLocationCallback(callback: () -> Unit) {
        locationCallback = callback
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code runs the callback. It is cleared after one run, so a
        // later answer without a new setLocationCallback does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            locationCallback?.invoke()
            locationCallback = null
        }
    }

    // endregion

    // region bottom panels, bars and messages

    fun hideNavView() {
        binding.navView.visibility = View.GONE
    }

    fun showActions() {
        // The dialog exists only after initActions has run in init; before that, both calls do
        // nothing.
        actionsDialog?.show()
    }

    fun hideActions() {
        actionsDialog?.dismiss()
    }

    override fun showUpdateComplete() {
        binding.updateCompleteLayout.visibility = View.VISIBLE
    }

    override fun hideUpdateComplete() {
        binding.updateCompleteLayout.visibility = View.GONE
    }

    override fun updateTabBages(user: UserSelf?) {
        // The orders badge sums the to-pay and to-deliver counts; for example, 2 and 3 show 5. A
        // null user clears both badges.
        setBadge(R.id.navigation_orders, (user?.users_cnt_pay ?: 0) + (user?.users_cnt_deliver ?: 0))
        setBadge(R.id.navigation_profile, user?.users_cnt_chat ?: 0)
    }

    override fun updateNotifyBage(user: UserSelf?) {
        // The count is only stored here; openNotifications later passes it to the screen as a
        // string.
        notificationsCount = user?.users_cnt_notifications ?: 0
    }

    private fun setBadge(itemId: Int, count: Int) {
        // A count of zero or less removes the badge instead of showing 0.
        if (count > 0) {
            binding.navView.getOrCreateBadge(itemId).number = count
        } else {
            binding.navView.removeBadge(itemId)
        }
    }

    fun showSnackbar(text: String, colorRes: Int) {
        // colorRes is a colour resource id; it is turned into a colour value before tinting.
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(this, colorRes))
            .show()
    }

    override fun showSnackbar(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    fun showDefaultSnackbar(text: String) {
        showSnackbar(text)
    }

    override fun showErrorSnackbar(text: String) {
        showSnackbar(text, R.color.colorRed)
    }

    override fun showOrderSuccessSnackbar() {
        showSnackbar(getString(R.string.added_to_cart), R.color.colorGreen)
    }

    override fun showError(e: Throwable) {
        showErrorSnackbar(getError(e))
    }

    override fun showResponseError(e: Response<*>) {
        // A failed Retrofit Response is wrapped in HttpException, so a 401 signs the user out here
        // as well.
        showErrorNetwork(HttpException(e))
    }

    /**
     * A 401 means the stored key is no longer valid: the user is signed out. Any other error is
     * shown as a snackbar.
     */
    override fun showErrorNetwork(e: Throwable) {
        if (e is HttpException && e.code() == 401) {
            presenter.onUnauthorized()
        } else {
            showErrorSnackbar(getError(e))
        }
    }

    /**
     * Search results reach GlobalSearchFragment only when it is the current screen. With show
     * false, the hint list is cleared.
     */
    override fun showSearchLoading(show: Boolean) {
        (currentFragment() as? GlobalSearchFragment)?.showLoading(show, show)
    }

    override fun showSearchHints(show: Boolean, hints: List<SearchHintItem>) {
        (currentFragment() as? GlobalSearchFragment)?.setHintList(if (show) hints else ArrayList())
    }

    override fun updateUserData() {
        presenter.updateUserData()
    }

    // endregion

    // region screens

    override fun openLoginFragment(fromBackStack: Boolean) {
        // With fromBackStack, the screens stacked above are dropped first, so Back cannot return
        // to them.
        if (fromBackStack) {
            clearBackStack()
        }
        loadFragment(LoginFragment(), false)
    }

    override fun openSignupScreen() {
        loadFragment(SignupFragment.newInstance())
    }

    override fun openSignupSocialScreen(realname: String, username: String, userEmail: String, socialToken: String, socialType: Int, socialId: String) {
        loadFragment(SignupFragment.newInstance(realname, username, userEmail, socialToken, socialType, socialId))
    }

    override fun openSocialLoginScreen(username: String, userEmail: String, socialToken: String, socialType: Int, socialId: String) {
        loadFragment(LoginSocialFragment.newInstance(username, userEmail, socialToken, socialType, socialId))
    }

    override fun openSMSCodeScreen(username: String, userEmail: String, password: String, fio: String, phone: String) {
        loadFragment(SMSCodeFragment.newInstance(username, userEmail, password, fio, phone))
    }

    override fun openRestorePassword() {
        loadFragment(ForgetPassFragment.newInstance())
    }

    override fun openProfileScreen() {
        // Every sign-in ends here: the member's push token, then their data and OneSignal tags.
        presenter.updateFirebaseToken(this)
        presenter.updateUserData()
        // The profile tab is reset to its first page before it is selected; if it is already
        // selected, selectTab shows it directly.
        pageUserFragment = profileFragment
        selectTab(R.id.navigation_profile)
    }

    fun openMainPage() {
        selectTab(R.id.navigation_main)
    }

    override fun openCart() {
        // Reset first, so the tab opens on the order list whether or not it was already selected.
        pageOrdersFragment = orderListFragment
        selectTab(R.id.navigation_orders)
    }

    override fun openUserProfile(userId: Int) {
        loadFragment(UserProfileFragment.newInstance(userId))
    }

    override fun openUserProfile(user: User, isMe: Boolean) {
        loadFragment(UserProfileFragment.newInstance(user, isMe))
    }

    /**
     * Two actions for a user sheet: open their profile, or pass their id to the presenter's
     * singleChat through loadAndShowChat.
     */
    fun userDetailActions(user: User): ArrayList<ActionItem> {
        val actions = ArrayList<ActionItem>()
        actions.add(ActionItem(getString(R.string.user_profile_action), null, View.OnClickListener { openUserProfile(user) }))
        actions.add(ActionItem(getString(R.string.write_message_action), null, View.OnClickListener { loadAndShowChat(user.userId) }))
        return actions
    }

    fun openSearch(query: String) {
        // Hints come back later through showSearchHints, which needs GlobalSearchFragment to be
        // current by then.
        loadFragment(GlobalSearchFragment.newInstance())
        presenter.getSearchHints(query)
    }

    fun openNotifications() {
        // This is the count last stored by updateNotifyBage, or 0 before any.
        loadFragment(NotificationsFragment.newInstance(notificationsCount.toString()))
    }

    fun openShowrooms() {
        loadFragment(ShowroomsFragment())
    }

    override fun openNews(id: Int) {
        loadFragment(NewsFragment.newInstance(id))
    }

    fun openNews() {
        loadFragment(NewsAllFragment.newInstance(""))
    }

    fun openNews(searchText: String) {
        loadFragment(NewsAllFragment.newInstance(searchText))
    }

    override fun openAnnouncement(id: Int) {
        loadFragment(AnnouncementFragment.newInstance(id))
    }

    fun openAnnouncements() {
        loadFragment(AnnouncementsListFragment())
    }

    fun openAnnouncements(searchText: String) {
        loadFragment(AnnouncementsFragment.newInstance(searchText))
    }

    override fun openLot(id: Int) {
        loadFragment(LotFragment.newInstance(id))
    }

    override fun openLotComments(lotId: Int, lotName: String) {
        loadFragment(LotCommentsFragment.newInstance(lotId, lotName))
    }

    override fun openLotComments(lot: Lot) {
        openLotComments(lot.lotId, lot.lotName)
    }

    override fun openNewLotComment(lotId: Int) {
        NewCommentActivity.newInstance(lotId, this)
    }

    override fun openSlideshowFragment(items: List<SlidePagerItem>, currentItem: SlidePagerItem) {
        // indexOf gives -1 when currentItem is not in items, and that index is passed on
        // unchanged.
        SlideshowDialogFragment.newInstance(items.indexOf(currentItem), items.toTypedArray())
            .show(supportFragmentManager, SlideshowDialogFragment::class.java.simpleName)
    }

    override fun openCategoryFragment(categoryId: Int) {
        loadFragment(CategoryFragment.newInstance(categoryId))
    }

    override fun openPurchasesFragment(categoryId: Int, label: String) {
        loadFragment(PurchasesFragment.newInstance(categoryId, label))
    }

    override fun openCatalog(catalog: Catalog) {
        loadFragment(CatalogFragment.newInstance(catalog.catalogName, catalog.catalogId, catalog.purchaseId))
    }

    /**
     * Without a search text this opens the catalog screen; with one, the lot list searched within
     * the catalog or purchase.
     */
    fun openCatalog(catalogId: Int, purchaseId: Int = 0, searchString: String? = null) {
        // For example, openCatalog(5) and openCatalog(5, 0, "") both open CatalogFragment with an
        // empty name, while a non-empty search opens the older lot list searched within catalog 5.
        if (searchString.isNullOrEmpty()) {
            loadFragment(CatalogFragment.newInstance("", catalogId, purchaseId))
        } else {
            loadFragment(CatalogFragmentOld.newInstance(catalogId, purchaseId, searchString))
        }
    }

    override fun openSearchLots(searchText: String, purchaseId: Int?) {
        // A null purchaseId becomes 0. The arguments are named, so the others keep their defaults.
        loadFragment(CatalogFragmentOld.newInstance(purchaseId = purchaseId ?: 0, searchString = searchText))
    }

    override fun openSearchLotsCategory(searchText: String, categoryId: Int) {
        loadFragment(CatalogFragmentOld.newInstance(searchString = searchText, categoryId = categoryId))
    }

    override fun openPiar(piarTarget: PiarTarget) {
        // Nulls become 0, and the first non-zero id wins: lot, then catalog (with its purchase),
        // then purchase; if all are zero, nothing opens. For example, lot 0, catalog 3 and
        // purchase 8 opens catalog 3 in purchase 8.
        val lotId = piarTarget.lotId ?: 0
        val catalogId = piarTarget.catalogId ?: 0
        val purchaseId = piarTarget.purchaseId ?: 0
        when {
            lotId != 0 -> openLot(lotId)
            catalogId != 0 -> openCatalog(catalogId, purchaseId)
            purchaseId != 0 -> openPurchase(purchaseId)
        }
    }

    override fun openPurchase(purchaseId: Int) {
        loadFragment(PurchaseFragment.newInstance(purchaseId))
    }

    override fun openPurchaseCatalogs(id: Int) {
        loadFragment(PurchaseCatalogsFragment.newInstance(id))
    }

    override fun openPurchaseComments(purchaseId: Int) {
        loadFragment(PurchaseCommentsFragment.newInstance(purchaseId))
    }

    override fun openPurchaseReview(purchaseId: Int) {
        loadFragment(PurchaseReviewFragment.newInstance(purchaseId))
    }

    override fun openSubscriptions() {
        subscriptionsFragment = SubscriptionsFragment()
        loadFragment(subscriptionsFragment)
    }

    override fun openOrder(purchaseId: Int, paymentResult: Int) {
        // The instance is new, so shownCopy returns it unchanged and orderFragment is the object
        // on screen.
        orderFragment = OrderFragment.newInstance(purchaseId, paymentResult)
        loadFragment(orderFragment)
    }

    override fun openOrder(card: OrderLite) {
        orderFragment = OrderFragment.newInstance(card)
        loadFragment(orderFragment)
    }

    override fun openAssetOrder(puorId: Int) {
        loadFragment(AssetOrderFragment.newInstance(puorId))
    }

    override fun openPaymentMethod(puorId: Int, needPayment: Boolean, paymentText: String?) {
        // The values go to fields on PayMethodFragment's class, not to a Bundle. They are set
        // before the screen is created, and the next call overwrites them.
        PayMethodFragment.pourId = puorId
        PayMethodFragment.isNeedPayment = needPayment
        PayMethodFragment.neededSum = paymentText
        loadFragment(PayMethodFragment())
    }

    override fun openAnyCardPayFragment(pay: Pay) {
        loadFragment(AnyCardPayFragment.newInstance(pay))
    }

    fun openPartPaymentFragment(pay: Pay?) {
        // The Pay is reduced with toPayLight and stored on the class the same way; a null pay
        // stores null.
        PartPaymentTypesFragment.pay = pay?.toPayLight()
        loadFragment(PartPaymentTypesFragment())
    }

    override fun openChats() {
        loadFragment(ChatsFragment.newInstance())
    }

    override fun setChat(chat: Chat) {
        val fragment = ChatFragment()
        // The chat is set as a field, not as arguments. shownCopy carries it over to a copy only
        // if the class has a setCurrentChat method.
        fragment.currentChat = chat
        loadFragment(fragment)
    }

    override fun openSupportChat() {
        val fragment = ChatFragment()
        // Like currentChat, this flag reaches a copy made by shownCopy only through a matching
        // setSupportChat method.
        fragment.supportChat = true
        loadFragment(fragment)
    }

    fun loadAndShowChat(userId: Int) {
        presenter.singleChat(userId)
    }

    // endregion
}
