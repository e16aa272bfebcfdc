/*
 * Shows the app's main page: a two-column grid of mixed items fed by MainPagePresenter, with a
 * toolbar that holds a city label, a search box and a notifications button. init connects the
 * adapter's click and advert callbacks to the presenter or to bottom sheets, sets up the grid, and
 * asks the presenter for the page, announcements and news. The presenter answers through the
 * MainPageView overrides such as setMainPage, setLike and openLotParameters. In parallel, loadCity
 * works out the user's city from the city_preferences store, the saved user's city name, a GPS or
 * network fix, or an IP lookup, and may push a CityInformationFragment into the coordinator
 * container. The store's setRegion and isCityInfoRequests flags decide whether the region is sent
 * to the server and whether the city screen is shown.
 */
package ru.valbelia.spclub.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.BindView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Field

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentCatalogBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.MainPagePresenter
import ru.valbelia.spclub.mvp.routers.MainPageRouter
import ru.valbelia.spclub.mvp.views.MainPageView
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.MainPageListItem
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.network_v2.models.BarcodeModel
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.CityLocationListener
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.ui.widgets.LifecycleToolbarController
import ru.valbelia.spclub.ui.widgets.ToolbarController
import ru.valbelia.spclub.utils.HorizontalMarginItemDecoration
import ru.valbelia.spclub.utils.LotDividerItemDecoration
import ru.valbelia.spclub.utils.PrefUtils

class MainPageFragment :
    BasePresenterFragment<MainPagePresenter, MainPageRouter, MainPageView>(R.layout.fragment_catalog),
    MainPageView,
    ToolbarController {
    override val binding by viewBinding(FragmentCatalogBinding::bind)
    /**
     * Receives every ToolbarController call at the end of the class; the fragment itself keeps no
     * toolbar state.
     */
    private val toolbarDelegate = LifecycleToolbarController()

    companion object {
        // Builds the fragment with an empty arguments bundle, so callers pass nothing through
        // arguments.
        fun newInstance(): MainPageFragment {
            val args = Bundle()
            val fragment = MainPageFragment()
            fragment.arguments = args
            return fragment
        }

        val TAG = "MainActivity | MainPageFragment"
    }

    @Inject
    lateinit var mainPagePresenter: MainPagePresenter

    @BindView(R.id.catalogRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.coordinator_view)
    lateinit var coordinatorView: CoordinatorLayout

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @Inject
    lateinit var preferencesManager: PreferencesManager

    lateinit var apiService: ApiService
    /**
     * The same list object is handed to the presenter in init through setPageModel, and
     * setMainPage refills it in place, so the presenter and the fragment share one page model.
     */
    private val mainPageModel = mutableListOf<MainPageListItem>()
    /**
     * Set from baseActivity at the start of init; every method that uses it assumes init has
     * already run.
     */
    lateinit var parentActivity: MainActivity
    /**
     * Read from PrefUtils in init and passed to the main-page request and the region update.
     */
    lateinit var accessToken: String

    /**
     * Stays null until init builds the adapter, so the ?. calls in the view callbacks and
     * lifecycle methods do nothing before that.
     */
    var recyclerAdapter: MainPageRecyclerAdapter? = null

    /**
     * Filled by setAdvert for advert type 10; type 41 goes to the next list.
     */
    private val type10Averts = ArrayList<Advert>()
    private val type41Averts = ArrayList<Advert>()

    override fun getPresenter(): MainPagePresenter {
        return mainPagePresenter
    }

    override fun getRouter(): MainPageRouter {
        return MainPageRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Needs a context and a shown view, so it is launched from lifecycleScope, either directly or
     * through the activity's permission callback.
     */
    internal suspend fun getGPSInfo() {
        val gpsTracker =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsListener = CityLocationListener()
        try {
            if (checkPermission()) {
                if (gpsTracker.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Both providers may be asked, and they share one listener, so each fix that
                    // arrives starts its own coordinate lookup.
                    gpsTracker.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER,
                        gpsListener,
                        null
                    )
                }
                if (gpsTracker.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    gpsTracker.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER,
                        gpsListener,
                        null
                    )
                }
                // Fall back to the IP lookup if no fix arrives in time
                lifecycleScope.launch {
                    // Waits 10 seconds, then runs the IP lookup only if the coordinator is still
                    // on screen and isCityInfoRequests is still false, so leaving the page cancels
                    // the fallback.
                    delay(10000)
                    if (coordinatorView.isShown) {
                        val sharedPreferences =
                            requireContext().getSharedPreferences(
                                "city_preferences",
                                Context.MODE_PRIVATE
                            )
                        val isCityInfoRequests =
                            sharedPreferences.getBoolean("isCityInfoRequests", false)
                        if (!isCityInfoRequests) {
                            getLocationByIp()
                        }
                    }
                }
                // Setting the callback after the requests still catches the fixes, because with a
                // null looper the updates arrive on the calling thread's looper, and it cannot
                // deliver them until this code has returned.
                gpsListener.getLocation = { location ->
                    lifecycleScope.launch {
                        getLocationByCoordinates(location)
                    }
                }
            } else {
                // Without the fine location permission, the city comes straight from the IP-based
                // lookup.
                getLocationByIp()
            }
        } catch (e: Throwable) {
            Log.e("GPS", "Fail", e)
            getLocationByIp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the advert-shown callback while the page is paused; onResume installs a fresh
        // one.
        recyclerAdapter?.setOnAdvertShown(null)
    }

    override fun onResume() {
        super.onResume()
        // Replaces the callback that init installed, so after the first resume adverts are
        // reported through markAdvertShownOnResume.
        recyclerAdapter?.setOnAdvertShown { advert ->
            lifecycleScope.launch {
                markAdvertShownOnResume(advert)
            }
        }
    }

    /**
     * Runs GPS detection at once if the permission is held; otherwise it asks for it with request
     * code 11 and leaves a callback on the activity that retries detection later.
     */
    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                parentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            lifecycleScope.launch {
                getGPSInfo()
            }
        } else {
            ActivityCompat.requestPermissions(
                parentActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                11
            )

            // The activity stores this callback; the lookup runs only if the activity later
            // invokes it.
            parentActivity.setLocationCallback {
                lifecycleScope.launch {
                    getGPSInfo()
                }
            }
        }
    }

    /**
     * Resolves a city from its name on the server, saves it as JSON under "city" so the next
     * loadCity takes the saved branch, and shows its label. It returns null after reporting any
     * failure through the activity.
     */
    private suspend fun getLocationByCityName(
        foundCityName: String,
        sharedPreferences: SharedPreferences
    ): City? {
        return try {
            // The Rx Single is blocked on inside Dispatchers.IO, so the main thread never waits on
            // the network, and execution comes back to the main thread before the toolbar text is
            // set.
            val city = withContext(Dispatchers.IO) {
                apiService.userRegionByLocation(foundCityName).subscribeOn(Schedulers.io())
                    .blockingGet()
            }
            val gson = Gson()
            val currentUserJson = gson.toJson(city, City::class.java)
            sharedPreferences.edit().putString("city", currentUserJson).apply()
            toolbar2.findViewById<TextView>(R.id.toolbar_city_text).text = city.label
            city
        } catch (c: Throwable) {
            parentActivity.showError(c)
            null
        }
    }

    /**
     * A null location, which means no fix, falls back to the IP lookup; otherwise it shows the
     * returned city and opens the city information screen.
     */
    internal suspend fun getLocationByCoordinates(location: Location?) {
        if (location != null) {
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            try {
                val city = withContext(Dispatchers.IO) {
                    apiService.userRegionByLocation(latitude, longitude).subscribeOn(Schedulers.io())
                        .blockingGet()
                }
                toolbar2.findViewById<TextView>(R.id.toolbar_city_text).text = city.label
                startCityInformationFragment(city)
            } catch (c: Throwable) {
                parentActivity.showError(c)
            }
        } else {
            getLocationByIp()
        }
    }

    /**
     * Does nothing once isCityInfoRequests is true, so the IP lookup cannot reopen the city screen
     * after that flag is set. Only Exception is caught here, not every Throwable.
     */
    private suspend fun getLocationByIp() {
        val sharedPreferences =
            requireContext().getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        val isCityInfoRequests = sharedPreferences.getBoolean("isCityInfoRequests", false)
        if (!isCityInfoRequests) {
            try {
                val city = withContext(Dispatchers.IO) {
                    apiService.userRegionByLocation().subscribeOn(Schedulers.io()).blockingGet()
                }
                toolbar2.findViewById<TextView>(R.id.toolbar_city_text).text = city.label
                startCityInformationFragment(city)
            } catch (e: Exception) {
                parentActivity.showError(e)
                Log.d("Location", "${e.message}")
            }
        }
    }

    /**
     * The new fragment gets two callbacks: one opens the city picker and one shows gray snackbars.
     */
    private fun startCityInformationFragment(city: City) {
        val cityInformationFragment = CityInformationFragment.newInstance(city)
        cityInformationFragment.startChooseCity = { startChooseCityFragment() }
        cityInformationFragment.showSnackbar = { value -> parentActivity.showSnackbar(value, R.color.gray84) }
        // Commits only while the coordinator container is shown, which avoids a transaction into a
        // view that is off screen or gone.
        if (coordinatorView.isShown) {
            // The city screen replaces the contents of the coordinator container and goes onto the
            // back stack, so Back returns to the main page.
            parentFragmentManager.beginTransaction()
                .replace(R.id.coordinator_view, cityInformationFragment)
                .addToBackStack(null)
                .commit()
        } else {
            Log.d("Location", "Container for CityInformationFragment not shown")
        }
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Chooses a city source in this order: a saved city JSON, then the saved user's cityName, then
     * location detection. The saved city JSON is used directly and sent to the server only while
     * setRegion is false.
     */
    private fun loadCity() {
        val titleTextView = toolbar2.findViewById<TextView>(R.id.toolbar_city_text)
        val sharedPreferences = requireContext().getSharedPreferences(
            "city_preferences",
            Context.MODE_PRIVATE
        )

        val gson = Gson()
        val currentUserJson = sharedPreferences.getString("city", null)

        if (currentUserJson == null) {
            val currentUserFromPrefs = sharedPreferences.getString("CURRENT_USER", null)
            if (currentUserFromPrefs != null) {
                // CURRENT_USER holds a serialized User; only its cityName is used here.
                val user = gson.fromJson(currentUserFromPrefs, User::class.java)
                val foundCityName = user.cityName
                if (foundCityName != null) {
                    lifecycleScope.launch {
                        val city = getLocationByCityName(foundCityName, sharedPreferences)
                        if (city != null) {
                            // The city screen opens only if the page is still visible after the
                            // network round trip and isCityInfoRequests is still false.
                            if (coordinatorView.isShown) {
                                val isCityInfoRequests =
                                    sharedPreferences.getBoolean("isCityInfoRequests", false)
                                if (!isCityInfoRequests) {
                                    startCityInformationFragment(city)
                                }
                            }
                        }
                    }
                } else {
                    getLocationPermission()
                }
            } else {
                getLocationPermission()
            }
        } else {
            val city = gson.fromJson(currentUserJson, City::class.java)
            val sharedRegion = sharedPreferences.getBoolean("setRegion", false)
            // setRegion becomes true only after a successful sendCityInfo, so a failed upload is
            // retried on the next loadCity.
            if (!sharedRegion) {
                lifecycleScope.launch {
                    sendCityInfo(city)
                }
            }
            titleTextView.text = city.label
        }
    }

    /**
     * Sends the chosen city id with the access token, then records success in the setRegion flag;
     * on failure the flag stays unset and the error goes to the activity.
     */
    internal suspend fun sendCityInfo(city: City) {
        if (accessToken != null) {
            try {
                withContext(Dispatchers.IO) {
                    apiService.userSetRegion(accessToken, city.id).subscribeOn(Schedulers.io())
                        .blockingGet()
                }
                val sharedPreferences =
                    requireContext().getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean("setRegion", true).apply()
            } catch (e: Exception) {
                parentActivity.showError(e)
                Log.d("Location", "${e.message}")
            }
        }
    }

    /**
     * Opens the city picker as a dialog; a pick updates the toolbar label and sends the city to
     * the server.
     */
    private fun startChooseCityFragment() {
        val chooseCityFragment = ChooseCityFragment()

        chooseCityFragment.setCity = { city ->
            lifecycleScope.launch {
                toolbar2.findViewById<TextView>(R.id.toolbar_city_text).text = city.label
                sendCityInfo(city)
            }
        }

        chooseCityFragment.showSnackbar = { value -> parentActivity.showSnackbar(value, R.color.gray84) }
        chooseCityFragment.show(parentFragmentManager, chooseCityFragment.tag)
    }

    /**
     * parentActivity, apiService and accessToken are set first because loadCity may start
     * coroutines that use all three.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate NEWS")
        parentActivity = baseActivity as MainActivity
        apiService = ApiClient.getClient(parentActivity.applicationContext)
            .create(ApiService::class.java)
        accessToken = PrefUtils.getApiKey(parentActivity.applicationContext)

        setActionBar()
        loadCity()

        // The city button in the toolbar opens the same picker that the city information screen
        // can open.
        toolbar2.findViewById<RelativeLayout>(R.id.toolbar_choose_city_button)
            .setOnClickListener {
                startChooseCityFragment()
            }

        // Resets the announcement position and search list kept in PreferencesManager each time
        // the page is built.
        preferencesManager.positionLastActiveItemAnnounce = -1
        preferencesManager.announceSearchList = emptyList()

        // The empty view and progress view are registered on the list before the adapter and data
        // arrive.
        recyclerView.setEmptyView(binding.listEmpty)
        recyclerView.setProgressView(binding.listProgress)

        // The adapter starts empty; setMainPage fills it after the presenter's request comes back.
        val recyclerAdapter = MainPageRecyclerAdapter(mutableListOf(), parentActivity)
        recyclerAdapter.setBannerClickListener { id -> mainPagePresenter.openBanner(id) }
        recyclerAdapter.setBarcodeClickListener { barcode, id ->
            startBarcodeBottomSheet(barcode, id)
        }
        recyclerAdapter.setAnnounceClickListener { id -> mainPagePresenter.openAnnounce(id) }
        recyclerAdapter.setAnnouncesClickListener { mainPagePresenter.openAnnounces() }
        recyclerAdapter.setCategoryClickListener { id -> mainPagePresenter.openCategory(id) }
        recyclerAdapter.setLotClickListener { id -> mainPagePresenter.openLot(id) }

        recyclerAdapter.setOnAdvertTap { info ->
            startAdvertBottomSheet(info)
        }
        // This first advert-shown callback is active only until onResume replaces it.
        recyclerAdapter.setOnAdvertShown { id ->
            lifecycleScope.launch {
                markAdvertShownOnInit(id)
            }
        }

        // A lot that has parameters opens the parameter sheet first; a lot without any is ordered
        // at once with count 1, sent as text/plain multipart parts.
        recyclerAdapter.setLotCartClickListener { currentLot ->
            if (currentLot.propertiesAsArrayId.size > 0) {
                openLotParameters(currentLot)
            } else {
                val requestMap = mutableMapOf(
                    "lot_id" to currentLot.lotId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    "count" to "1".toRequestBody("text/plain".toMediaTypeOrNull())
                )
                mainPagePresenter.ordersCreate(requestMap)
            }
        }
        recyclerAdapter.setLotPropertyClickListener { currentLot, property ->
            openLotParameters(currentLot, property)
        }

        recyclerAdapter.setLotLikeClickListener { lotId ->
            mainPagePresenter.setLike(lotId)
        }

        recyclerAdapter.setPurchaseClickListener { orderId -> mainPagePresenter.openPurchase(orderId) }
        recyclerAdapter.setNewsClickListener { newsId -> mainPagePresenter.openNews(newsId) }
        recyclerAdapter.setNewsAllClickListener { mainPagePresenter.openNews() }
        recyclerAdapter.setLotCommentLikeClickListener { commentId ->
            mainPagePresenter.setCommentLike(
                commentId
            )
        }
        // A comment photo opens as a one-item slideshow that starts at index 0.
        recyclerAdapter.setLotCommentPhotoClickListener { commentPhotoHref ->
            val listItems = mutableListOf<SlidePagerItem>(
                SlidePagerItem.ImagePagerItem(commentPhotoHref)
            )
            mainPagePresenter.openSlideShow(
                0,
                listItems
            )
        }
        // The field and the local share the adapter, so the span lookup below reads the field.
        this.recyclerAdapter = recyclerAdapter
        recyclerView.adapter = this.recyclerAdapter
        val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        // In the two-column grid, view types 10, 11, 12, 15, 20, 21, 60, 70 and 80 take the full
        // width (span 2), and all other types take one column. For example, two consecutive items
        // of type 50 sit side by side, while a type 10 item fills its row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = this@MainPageFragment.recyclerAdapter?.getItemViewType(position)
                return if (viewType != null && viewType == 12
                    || viewType != null && viewType == 10
                    || viewType != null && viewType == 11
                    || viewType != null && viewType == 21
                    || viewType != null && viewType == 15
                    || viewType != null && viewType == 80
                    || viewType != null && viewType == 60
                    || viewType != null && viewType == 70
                    || viewType != null && viewType == 20
                ) 2 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        val verticalSpacing = resources.getDimension(R.dimen.margin_tiny)
        val horizontalSpacing = resources.getDimension(R.dimen.margin_default)
        // Adds horizontal spacing only to type 50 items. It takes the same span lookup and span
        // count as the layout manager, so column positions agree with the grid.
        recyclerView.addItemDecoration(
            HorizontalMarginItemDecoration(
                marginFromViewTypeFactory = { type -> if (type == 50) horizontalSpacing else 0f },
                layoutManager.spanSizeLookup,
                spanCount = 2
            )
        )

        // Draws gray dividers of margin_tiny thickness between lot items, with margins of the same
        // size on the outside.
        recyclerView.addItemDecoration(
            LotDividerItemDecoration(
                divider = LotDividerItemDecoration.DividerSpecs(
                    size = verticalSpacing,
                    color = ResourcesCompat.getColor(resources, R.color.colorGray245, null)
                ),
                margin = LotDividerItemDecoration.MarginSpecs(
                    size = verticalSpacing,
                    gravity = LotDividerItemDecoration.Gravity.OUTSIDE
                )
            )
        )
        // Shares the model list before loading starts, so results land in the list the fragment
        // holds.
        mainPagePresenter.setPageModel(mainPageModel)
        // getMainPage suspends, so it runs in lifecycleScope; the announcement and news requests
        // are started right after it without waiting.
        lifecycleScope.launch {
            mainPagePresenter.getMainPage(accessToken)
        }
        mainPagePresenter.getAnnouncements()
        mainPagePresenter.getNews()

        preferencesManager.currentTitle = null

        // The toolbar is set up a second time at the end of init, after the steps above.
        setActionBar()
    }

    override fun updateUserData() {
        parentActivity.updateUserData()
    }

    /**
     * Rebuilds the toolbar after Back, because a child screen in the coordinator container may
     * have changed it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setActionBar()
    }

    private fun startAdvertBottomSheet(info: Advert.AdvertOrder) {
        val advertFragment = AdvertBottomSheetDialog(info)
        advertFragment.show(parentFragmentManager, "AdvertFragment")
    }

    /**
     * Turns the network Barcode into a BarcodeModel before passing it to the barcode sheet.
     */
    private fun startBarcodeBottomSheet(barcode: Barcode, id: String) {
        @Suppress("NAME_SHADOWING")
        val barcode = BarcodeModel(barcode.id, barcode.barcode, barcode.href)
        val barcodeFragment = BarcodeBottomSheetDialog(barcode, id)
        barcodeFragment.show(parentFragmentManager, "BarcodeFragment")
    }

    /**
     * The presenter sends the raw body. The literal string "null" means the lot is no longer
     * liked. Otherwise, a like with myLike true adds the heart and asks for like tags, which leads
     * to openLikeTags. Malformed JSON only shows a toast.
     */
    override fun setLike(lotId: Int, response: String) {
        if (response != "null") {
            val gson = Gson()
            try {
                val goodsLike = gson.fromJson(response, GoodsLike::class.java)
                if (goodsLike.lot!!.myLike) {
                    recyclerAdapter?.addLotLike(lotId)
                    mainPagePresenter.getLikeTags(goodsLike.likeId, goodsLike.lot!!.myLike)
                } else {
                    recyclerAdapter?.removeLotLike(lotId)
                }
            } catch (e: JsonSyntaxException) {
                showToast("Ошибка")
            }
        } else {
            recyclerAdapter?.removeLotLike(lotId)
        }
    }

    /**
     * Replaces both the shared model and the adapter's data with the new list, rather than
     * appending.
     */
    override fun setMainPage(list: List<MainPageListItem>) {
        mainPageModel.clear()
        mainPageModel.addAll(list)
        recyclerAdapter?.setMainPage(list)
    }

    override fun addBarcode(barcode: Barcode, barcodeNumber: Int, id: String) {
        recyclerAdapter?.addBarcode(barcode, barcodeNumber, id)
    }

    /**
     * Keeps the latest adverts for types 10 and 41, replacing any earlier set; other types are
     * ignored.
     */
    override fun setAdvert(type: Int, adverts: ArrayList<Advert>) {
        when (type) {
            10 -> {
                type10Averts.clear()
                type10Averts.addAll(adverts)
            }

            41 -> {
                type41Averts.clear()
                type41Averts.addAll(adverts)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBar()
    }

    /**
     * Builds the search menu and attaches it through the toolbar delegate with a blank city title.
     * This runs from init, onActivityCreated and onBackPressed, and each run creates a new
     * provider.
     */
    private fun setActionBar() {
        val searchMenuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                val parentActivity = requireActivity() as MainActivity

                menuInflater.inflate(R.menu.menu_search, menu)
                val searchViewItem = menu.findItem(R.id.action_search)
                val searchView = searchViewItem.actionView as SearchView

                // Submitting a query hands it to the activity's search. Returning false on text
                // change keeps SearchView's default handling.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        parentActivity.openSearch(query)
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        return false
                    }
                })
            }

            // Only action_button does anything, but true is returned for every item, so no item
            // selection passes on to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                if (id == R.id.action_button) {
                    parentActivity.openNotifications()
                }
                return true
            }
        }

        this.initToolbar(toolbar2)
        this.setToolbarCityTitle(
            this.requireContext(),
            " ",
            "",
            menuProvider = searchMenuProvider
        )
    }

    /**
     * The error text goes into the empty-list view instead of a popup, so it appears in place of
     * the list.
     */
    override fun showError(e: Throwable) {
        binding.listEmpty.text = parentActivity.getError(e)
    }

    override fun showLoading(
        loading: Boolean,
        showProgress: Boolean
    ) {
        recyclerView.setLoading(loading, showProgress)
    }

    override fun updateCommentsLike(commentId: Int, update: Boolean) {
        if (update) {
            recyclerAdapter?.addCommentLike(commentId)
        } else {
            recyclerAdapter?.removeCommentLike(commentId)
        }
    }

    /**
     * Builds the sheet for filing a like into a list. Typing a name creates a new list, and
     * tapping an existing tag picks that list; both call setLikeTagName and close the sheet. The
     * sheet is shown only when showLike is true.
     */
    override fun openLikeTags(likeTags: List<LikeTag>, likeId: Int, showLike: Boolean) {
        val mBottomSheetDialog =
            BottomSheetDialog(parentActivity, R.style.BottomSheetDialogTheme)
        val layoutInflater = layoutInflater.inflate(R.layout.layout_like_tags, null)
        val radiogroup = layoutInflater.findViewById<RadioGroup>(R.id.radiogroup)
        val cancelButton = layoutInflater.findViewById<ImageView>(R.id.cancel_button)
        val editText = layoutInflater.findViewById<EditText>(R.id.editText)

        layoutInflater.findViewById<Button>(R.id.button_add).setOnClickListener {
            val name = editText.text.toString()

            if (name.isNotBlank()) {
                mainPagePresenter.setLikeTagName(likeId, name)
                mBottomSheetDialog.dismiss()
            } else {
                showToast("Введите название нового списка")
            }
        }

        cancelButton.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        if (likeTags.isNotEmpty()) {
            for (tag in likeTags) {
                // RadioGroup gives an id to each added child that has none, which lets the change
                // listener find the tapped button by checkedId. The padding values are pixels.
                val radioButton = RadioButton(activity)
                radioButton.buttonDrawable = null
                radioButton.setPadding(0, 16, 0, 16)
                radioButton.tag = tag.like_tag_id
                radioButton.text = tag.like_tag_name

                radiogroup.addView(radioButton)
            }
        }

        // Clears the selection before the listener is attached, so no tag is sent until the user
        // taps one.
        radiogroup.check(-1)

        radiogroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = radiogroup.findViewById<View>(checkedId) as RadioButton
            val typeNames = radioButton.text
            mainPagePresenter.setLikeTagName(likeId, typeNames.toString())
            mBottomSheetDialog.dismiss()
        }

        if (showLike) {
            mBottomSheetDialog.setContentView(layoutInflater)
            // Reads BottomSheetDialog's private behavior field by reflection. If the field is
            // missing or cannot be read, the trace is printed and the sheet keeps its default
            // behavior.
            try {
                val mBehavior: Field =
                    mBottomSheetDialog.javaClass.getDeclaredField("behavior")
                mBehavior.isAccessible = true
                val bottomSheetBehavior =
                    mBehavior.get(mBottomSheetDialog) as BottomSheetBehavior<*>


                bottomSheetBehavior.isFitToContents = true
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag is answered by setting the state back to expanded, which keeps
                        // the sheet fully open.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
                bottomSheetBehavior.setBottomSheetCallback(callback)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            mBottomSheetDialog.show()
        }
    }

    /**
     * Builds one single-choice chip group per lot parameter. The add-to-cart button then orders
     * one unit with the chosen value id of each group, joined by commas.
     */
    override fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt?) {
        val layoutBottomSheet =
            BottomSheetDialog(parentActivity, R.style.BottomSheetDialogTheme)
        val sheetView: View = layoutInflater.inflate(R.layout.dialog_lot_parameters, null)
        val paramsLV = sheetView.findViewById<LinearLayout>(R.id.goodsParamsLV)
        val cancelButton = sheetView.findViewById<ImageView>(R.id.cancel_button)
        val addToCartButton = sheetView.findViewById<LinearLayout>(R.id.add_to_cart_button)

        addToCartButton.setOnClickListener {
            var propertiesId = ""
            // Assumes the child at position i of paramsLV is the view for parameter i, as the loop
            // below adds them in that order.
            for (property in currentLot.propertiesAsArrayId.indices) {
                val chipGroup = paramsLV.getChildAt(property)
                    .findViewById<ChipGroup>(
                        R.id.chip_group
                    )
                // chip ids carry the value id plus 10000 per parameter position
                val id =
                    chipGroup.checkedChipId - 10000 * (property + 1)

                // Joins ids with commas and no trailing comma. For example, chips 20007 and 30012
                // (indices 1 and 2) give 7 and 12, so params_ids is "7,12".
                propertiesId = propertiesId + id + (if (property < currentLot.propertiesAsArrayId.size - 1) "," else "")
            }
            val requestMap = mutableMapOf(
                "params_ids" to propertiesId.toRequestBody("text/plain".toMediaTypeOrNull()),
                "lot_id" to currentLot.lotId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                "count" to "1".toRequestBody("text/plain".toMediaTypeOrNull())
            )
            mainPagePresenter.ordersCreate(requestMap)
            layoutBottomSheet.dismiss()
        }

        cancelButton.setOnClickListener { layoutBottomSheet.dismiss() }

        for (property in currentLot.propertiesAsArrayId.withIndex()) {
            @SuppressLint("InflateParams") val paramView: View =
                layoutInflater.inflate(R.layout.lot_param_item, null)

            val title =
                paramView.findViewById<TextView>(R.id.goods_param_title)
            title.text = currentLot.propertiesAsArrayId[property.index].name

            // one single-selection chip group per parameter
            val chipGroup =
                paramView.findViewById<ChipGroup>(R.id.chip_group)
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true

            val values = currentLot.propertiesAsArrayId[property.index].values
            for (j in values.indices) {
                @SuppressLint("InflateParams") val view: View =
                    layoutInflater.inflate(R.layout.lot_property_item, null)
                val chip = view.findViewById<Chip>(R.id.chip)
                chip.text = values[j].name
                // For example, a value of 7 in the parameter at index 1 gets chip id 7 + 10000 * 2
                // = 20007, which keeps ids distinct across groups.
                chip.id = values[j].value + 10000 * (property.index + 1)
                chipGroup.addView(chip)

                // chosenProperty is compared by equality against every value of every group. A
                // group with no equal value falls back to its first value below.
                if (chosenProperty != null) {
                    if (chosenProperty == values[j]) {
                        chipGroup.check(chip.id)
                    }
                }
            }
            // A group with nothing checked starts on its first value. With no chosen property, a
            // property with an empty values list throws IndexOutOfBoundsException here.
            if (chosenProperty == null || chipGroup.checkedChipId == View.NO_ID && values.isNotEmpty()) {
                chipGroup.check(
                    values[0].value + 10000 * (property.index + 1)
                )
            }
            paramsLV.addView(paramView)
        }

        // Content is set before the reflection below, and the reflection handles failure as in
        // openLikeTags: a print, then the default sheet.
        layoutBottomSheet.setContentView(sheetView)
        try {
            val mBehavior: Field =
                layoutBottomSheet.javaClass.getDeclaredField("behavior")
            mBehavior.isAccessible = true
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                mBehavior.get(layoutBottomSheet) as BottomSheetBehavior<*>
            bottomSheetBehavior.isFitToContents = true

            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
            bottomSheetBehavior.setBottomSheetCallback(callback)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        layoutBottomSheet.show()
    }

    override fun showSuccess() {
        parentActivity.showOrderSuccessSnackbar()
    }

    override fun showSnackbar(text: String) {
        parentActivity.showSnackbar(text)
    }

    override fun showResponseError(error: Response<*>) {
        parentActivity.showResponseError(error)
    }

    override fun onDestroyView() {
        // Empties the announcement and news lists held in PreferencesManager when the view is torn
        // down; a null list is skipped.
        this.preferencesManager.announceList?.clear()
        this.preferencesManager.newsList?.clear()
        Log.e(TAG, "onDestroyView()")
        super.onDestroyView()
    }

    /**
     * This and the remaining overrides pass each ToolbarController call straight to
     * toolbarDelegate.
     */
    override fun hideToolbar() {
        toolbarDelegate.hideToolbar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        toolbarDelegate.initToolbar(toolbar)
    }

    override fun initToolbar(
        lifecycleOwner: LifecycleOwner,
        toolbar: Toolbar,
        onToolbarInit: ((toolbar: Toolbar) -> Unit)?
    ) {
        toolbarDelegate.initToolbar(lifecycleOwner, toolbar, onToolbarInit)
    }

    override fun setToolbarCityTitle(
        context: Context,
        titleTemp: String,
        subtitleTemp: String,
        menuProvider: MenuProvider
    ) {
        toolbarDelegate.setToolbarCityTitle(context, titleTemp, subtitleTemp, menuProvider)
    }

    override fun setToolbarStr(
        titleTemp: String,
        subtitleTemp: String,
        menuProvider: MenuProvider
    ) {
        toolbarDelegate.setToolbarStr(titleTemp, subtitleTemp, menuProvider)
    }

    override fun setToolbarStrTitle(titleTemp: String, back: Boolean) {
        toolbarDelegate.setToolbarStrTitle(titleTemp, back)
    }

    override fun setToolbarStrTitleSub(titleTemp: String, subtitleTemp: String) {
        toolbarDelegate.setToolbarStrTitleSub(titleTemp, subtitleTemp)
    }

    override fun showToolbar() {
        toolbarDelegate.showToolbar()
    }

    override fun toolbarBackgroundColor(color: Int) {
        toolbarDelegate.toolbarBackgroundColor(color)
    }

    override fun toolbarMenu(menuProvider: MenuProvider) {
        toolbarDelegate.toolbarMenu(menuProvider)
    }
}
