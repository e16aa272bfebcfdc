/*
 * Lets the user choose how an order is received: first a delivery-type screen, then either a
 * door-delivery PostFragment or a pickup flow built on a Yandex MapKit map of storages. In the
 * pickup flow, initMap registers viewModel.storageListCallback and asks the view model for
 * storages of baseCity. A non-empty result is drawn on the map, and an empty one switches to the
 * region. When the map adapter or the search fragment reports a storage id, showBottomMenu
 * registers storageInfoCallback and then calls loadTimeTable; that callback fills the bottom
 * sheet, the camera, the tabs and the choose button. MapKit is started in onResume and in each
 * search callback, and stopped in onPause and whenever the search fragment replaces the screen.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.StorageInfo
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.PostFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters.StoragesMapAdapter
import ru.valbelia.spclub.utils.ktl_util.padding
import ru.valbelia.spclub.utils.ktl_util.textColor

/**
 * Callers set order, defaultCity and needFridge before the view is created, because onCreateView
 * and startChooseType read them when they run and do not re-read them later.
 */
class ChooseStorageFragment : Fragment() {

    private lateinit var fragmentView: View
    private lateinit var infoFragment: StorageInformationFragment
    private lateinit var timetableFragment: StorageTimetableFragment

    private lateinit var backButton: ImageView
    private lateinit var toolbarText: TextView
    private lateinit var searchButton: ImageView

    private lateinit var historyStorageText: TextView
    private lateinit var historyStorageLayout: LinearLayout

    private lateinit var chooseDeliveryTypeLayout: ConstraintLayout
    private lateinit var selfDeliveryButton: ConstraintLayout
    private lateinit var deliveryToDorButton: ConstraintLayout
    private lateinit var deliveryToDoorText: TextView
    private lateinit var deliveryToDoorDisabledText: TextView

    private lateinit var chooseStorageLayout: CoordinatorLayout
    private lateinit var mapView: MapView
    private lateinit var mapProgressBar: ProgressBar
    /**
     * One adapter per fragment, created on first use; initMap overwrites its context, loadMapView
     * and showBottomMenu on every call, so it always points at the current view.
     */
    private val storageMapAdapter by lazy { StoragesMapAdapter() }
    private lateinit var bottomMenuLayout: FrameLayout

    private lateinit var buttonContainer: ConstraintLayout
    private lateinit var selfPos: ConstraintLayout
    private lateinit var listButton: ConstraintLayout

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private lateinit var toolbarInfoText: TextView
    private lateinit var toolbarCloseButton: ImageView
    private lateinit var toolbarShareButton: ImageView
    /**
     * Details of the storage last shown in the bottom sheet. infoFragment and timetableFragment
     * read it through lambdas at call time, so they see each new storage without being recreated.
     */
    var storageInfo: StorageInfo? = null

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var tabProgress: ProgressBar
    /**
     * Kept so that showTabs can detach the previous mediator before attaching a new one to the
     * same TabLayout and ViewPager2.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    internal lateinit var baseStorageButton: ConstraintLayout
    private lateinit var baseStorageText: TextView

    /**
     * A single instance reused for every search or list opening; startSearchFragment replaces its
     * callbacks each time.
     */
    private val storageSearchFragment = StorageSearchFragment()

    /**
     * Held so showEmptyStorageDialog can tell that a dialog is already on screen and not open a
     * second one.
     */
    private var alertDialog: AlertDialog? = null
    private var historyDeliverOffices: ArrayList<SkladOffice> = arrayListOf()

    /**
     * When true, startChooseType greys out door delivery and removes its click listener.
     */
    var needFridge: Boolean = false

    private var baseCity: City? = null
    /**
     * Default storage id, filled asynchronously by startChooseType. Until that coroutine finishes
     * it is null, so the id == baseStorage check in showBottomMenu is false.
     */
    internal var baseStorage: Int? = null
    var order: Order? = null
    var defaultCity: City? = null
    /**
     * False on the delivery-type step and true on the pickup map step.
     */
    var isChosenStorageStat = false

    /**
     * When set, startChooseStorage fits the camera to this box. When null, moveCameraToBaseCity
     * leaves the camera alone but still reveals the map.
     */
    internal var chosenCityBoundingBox: BoundingBox? = null

    internal lateinit var viewModel: ChooseStorageViewModel

    internal fun getStorageMapAdapter(): StoragesMapAdapter {
        return storageMapAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_choose_storage, container, false)

        // A fresh view model is built directly each time the view is created. The cast throws
        // unless the host activity is a MainActivity.
        viewModel = ChooseStorageViewModel()
        viewModel.setContext(requireContext())
        viewModel.parentActivity = requireActivity() as MainActivity

        // When editing an order, the city comes from the order's office; otherwise it is
        // defaultCity. If it is null, initMap falls back to viewModel.getCityIdFromSP.
        baseCity = if (order != null) order?.skladOffice?.city else defaultCity

        // bindFragment must run first, because bindBottomSheetBehavior uses bottomMenuLayout,
        // buttonContainer and the other views it looks up.
        bindFragment()
        bindBottomSheetBehavior()

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        infoFragment = StorageInformationFragment()
        // The lambda returns storageInfo at the moment the child asks, not the value it had when
        // the lambda was created.
        infoFragment.getStorageInfo = setGetStorageInfo@{
            return@setGetStorageInfo storageInfo
        }

        timetableFragment = StorageTimetableFragment()
        // Yields null when no storage is loaded or the storage has no worktime; showTabs hides
        // this tab in that case.
        timetableFragment.getTimeTable = setGetTimeTable@{
            return@setGetTimeTable storageInfo?.worktime
        }

        startChooseType()
    }

    /**
     * MapKit must be initialised and started, and the view started, before initMap touches
     * mapView.map. This runs on every resume, even while the delivery-type step is showing.
     */
    override fun onResume() {
        super.onResume()
        MapKitFactory.initialize(requireContext())
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
        initMap()
    }

    override fun onPause() {
        super.onPause()
        // Placemarks are removed before stopping, so the initMap call on the next resume draws
        // onto an empty map.
        mapView.map.mapObjects.clear()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Resets the screen to the delivery-type step. The pickup back button also calls it, so every
     * view state changed by startChooseStorage is set back here.
     */
    private fun startChooseType() {
        toolbarText.text = "Способ получения"
        searchButton.visibility = View.GONE
        chooseDeliveryTypeLayout.visibility = View.VISIBLE
        chooseStorageLayout.visibility = View.GONE
        buttonContainer.visibility = View.GONE
        selfDeliveryButton.isClickable = true

        isChosenStorageStat = false
        selfDeliveryButton.setOnClickListener {
            startChooseStorage()
        }

        if (!needFridge) {

            deliveryToDorButton.isClickable = true
            deliveryToDoorDisabledText.visibility = View.GONE
            deliveryToDoorText.textColor(R.color.colorBlack)

            deliveryToDorButton.setOnClickListener {

                // isGlobalContext is true only when there is no order; cityID falls back to 0 when
                // baseCity is null.
                val fragment2 = PostFragment()
                fragment2.isGlobalContext = order == null
                fragment2.cityID = baseCity?.id ?: 0
                fragment2.currentOrder = order
                (requireActivity() as MainActivity).loadFragment(fragment2)

            }
        } else {

            deliveryToDoorText.textColor(R.color.gray60)
            deliveryToDorButton.isClickable = false
            deliveryToDorButton.setOnClickListener(null)
            deliveryToDoorDisabledText.visibility = View.VISIBLE

        }

        // The two loads run as separate coroutines, so the default storage and the history list
        // may finish in either order.
        lifecycleScope.launch {
            baseStorage = viewModel.getBaseStorage().toInt()
        }

        lifecycleScope.launch {
            historyDeliverOffices = (viewModel.getHystory() as ArrayList<SkladOffice>?)!!
            fillHistoryDeliverOffices()
        }


        // On this step, back leaves the screen; startChooseStorage replaces this listener with one
        // that returns to this step.
        backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Rebuilds the list of previously used offices. When the list is empty, the heading and the
     * container are hidden instead.
     */
    private fun fillHistoryDeliverOffices() {

        if (historyDeliverOffices.isNullOrEmpty()) {
            historyStorageText.visibility = View.GONE
            historyStorageLayout.visibility = View.GONE
            return
        }

        // Old rows are removed first, because this runs again every time startChooseType is
        // re-entered.
        historyStorageLayout.removeAllViews()
        for (storage in historyDeliverOffices) {

            val storageView =
                LayoutInflater.from(activity).inflate(R.layout.item_storage_history, null)
            val storageName = storageView.findViewById<TextView>(R.id.storage_name)
            val storageAddress = storageView.findViewById<TextView>(R.id.storage_address)
            val iconCall = storageView.findViewById<ImageView>(R.id.icon_of_type)

            storageName.text = storage.officeName
            storageAddress.text = storage.officeAddress

            // The fridge icon is used only when officeFridge is exactly true; false or null takes
            // the plain icon. A null skladOfficeType gives null data.
            val iconLoader = ImageRequest.Builder(requireContext())
                .data(
                    when (storage.officeFridge == true) {

                        true -> {
                            storage.skladOfficeType?.imageMapFridge
                        }

                        false -> {
                            storage.skladOfficeType?.imageMap
                        }

                    }
                )
                .target(FillHistoryDeliverOfficesRequest(iconCall))
                .build()
            // Coil loads the icon asynchronously and hands it to the target once it is ready.
            Coil.imageLoader(requireContext()).enqueue(iconLoader)

            // Picking a history row completes the selection directly, skipping the map. The
            // coroutine is needed because setOfficeStorageAndClose is suspending.
            storageView.setOnClickListener {
                lifecycleScope.launch {
                    setOfficeStorageAndClose(storage)
                }

            }

            historyStorageLayout.addView(storageView)
        }

        historyStorageText.visibility = View.VISIBLE
        historyStorageLayout.visibility = View.VISIBLE
    }

    /**
     * Switches to the pickup step. The map is hidden behind a progress bar until
     * moveCameraToBaseCity reveals it, which here happens only when a bounding box is already
     * known.
     */
    private fun startChooseStorage() {
        selfDeliveryButton.isClickable = false
        deliveryToDorButton.isClickable = false

        toolbarText.text = "Самовывоз"
        searchButton.visibility = View.VISIBLE
        chooseDeliveryTypeLayout.visibility = View.GONE
        chooseStorageLayout.visibility = View.VISIBLE
        buttonContainer.visibility = View.VISIBLE
        mapView.visibility = View.GONE
        mapProgressBar.visibility = View.VISIBLE

        isChosenStorageStat = true
        initMap()
        if (chosenCityBoundingBox != null) {
            moveCameraToBaseCity()
        }

        // Gives 55 bottom padding, the same value the collapsed-sheet callback applies.
        buttonContainer.padding(0, 0, 0, 55)
        searchButton.setOnClickListener {
            // Fragment type 0 opens the search screen and 1 opens the list screen; both share the
            // same fragment instance.
            startSearchFragment(0)
        }
        listButton.setOnClickListener {
            startSearchFragment(1)
        }
        selfPos.setOnClickListener {
            viewModel.getLocationPermission(mapView)
        }
        // On the pickup step, back collapses the sheet and returns to the delivery-type step
        // instead of leaving.
        backButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            startChooseType()
        }
    }

    /**
     * cameraPosition(Geometry) computes a position that fits the whole box; the move animates
     * smoothly over 0.5 seconds.
     */
    internal fun moveCameraToBaseCity() {
        chosenCityBoundingBox?.also {
            mapView.map.move(
                mapView.map.cameraPosition(Geometry.fromBoundingBox(it)),
                Animation(Animation.Type.SMOOTH, 0.5f),
                null
            )
        }
        mapView.visibility = View.VISIBLE
        mapProgressBar.visibility = View.GONE
    }

    /**
     * Installs callbacks, replaces the root container with the search fragment and pauses the map.
     * Each callback repeats the onResume start sequence, because the map was stopped at the end of
     * this method.
     */
    private fun startSearchFragment(fragmentType: Byte) {
        storageSearchFragment.setBaseCity(baseCity)
        storageSearchFragment.setFragmentType(fragmentType)
        storageSearchFragment.setBackCallback {
            MapKitFactory.initialize(requireContext())
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
            initMap()
            moveCameraToBaseCity()
            searchButton.isClickable = true
        }
        // Called with a storage id chosen in search; it opens the bottom sheet for that storage
        // after the map restarts.
        storageSearchFragment.setChosenStorageCallback {
            MapKitFactory.initialize(requireContext())
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
            initMap()
            showBottomMenu(it!!)
            searchButton.isClickable = true
        }
        // A new city replaces baseCity, so later initMap, PostFragment and region lookups use it;
        // storages for that city are then loaded as well.
        storageSearchFragment.setCityToughCallback {
            baseCity = it

            MapKitFactory.initialize(requireContext())
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
            initMap()
            searchButton.isClickable = true

            lifecycleScope.launch {
                loadStoragesForCity(it)
            }
        }
        parentFragmentManager.beginTransaction()
            .replace(R.id.choose_storage_root, storageSearchFragment)
            .addToBackStack(null)
            .commit()
        // Disabled to block a second opening; each search callback enables it again.
        searchButton.isClickable = false

        // The map is stopped while the search fragment covers it, mirroring onPause.
        mapView.map.mapObjects.clear()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Wires the map adapter and the view model to this view and starts a storage load. It is
     * called from onResume, startChooseStorage and every search callback, so each call replaces
     * the earlier callbacks instead of adding more.
     */
    private fun initMap() {

        getStorageMapAdapter().context = requireContext()
        getStorageMapAdapter().loadMapView = setLoadMapView@{
                return@setLoadMapView mapView
        }
        mapView.apply {
            map.setRotateGesturesEnabled(false)
        }

        // A null list is ignored, a non-empty one is drawn, and an empty one switches to the
        // region's storages. Both branches move to Dispatchers.Main before touching the map.
        viewModel.storageListCallback = { storageList, _, _ ->

            if (storageList != null) {
                if (storageList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        showStoragesOnMap(storageList)
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        loadRegionStoragesOnMap()
                    }
                }
            }
        }

        // Loads by baseCity when known; otherwise uses the city id stored in preferences.
        lifecycleScope.launch {
            if (baseCity != null)
                viewModel.loadStoragesByCity(baseCity?.id, false)
            else {
                val city = viewModel.getCityIdFromSP()
                viewModel.loadStoragesByCity(city, false)
            }
        }

        // The adapter calls this with a storage id to open the details sheet.
        getStorageMapAdapter().showBottomMenu = {
            showBottomMenu(it)
        }
    }

    /**
     * Starts the region load and shows the empty-city dialog at once, without waiting for the
     * result. regionId may be null when baseCity is unset.
     */
    internal fun loadStoragesByRegion() {
        lifecycleScope.launch {
            viewModel.loadStoragesByRegion(baseCity?.regionId, false)
        }

        showEmptyStorageDialog()
    }

    private fun showEmptyStorageDialog() {
        // Returns early while a dialog is visible, so repeated empty results show only one dialog.
        if (alertDialog?.isShowing == true) {
            return
        }

        val alertDialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_empty_delivery, null)

        dialogView.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            alertDialog?.dismiss()
        }

        alertDialogBuilder.setView(dialogView)
        // Back or an outside tap also closes the dialog, in addition to the OK button.
        alertDialogBuilder.setCancelable(true)

        alertDialog = alertDialogBuilder.create()

        alertDialog!!.show()

    }

    /**
     * Half-expands the sheet and loads details for storage id. The callback is assigned before
     * loadTimeTable so the response reaches it; the tabs stay hidden behind a progress bar until
     * then.
     */
    private fun showBottomMenu(id: Int) {

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        viewModel.storageInfoCallback = { storage ->
            tabProgress.visibility = View.GONE
            tabLayout.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
            if (storage?.url != null) {
                toolbarShareButton.visibility = View.VISIBLE
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, storage?.url)

                toolbarShareButton.setOnClickListener {
                    requireContext().startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "Поделиться ссылкой"
                        )
                    )
                }
            } else {
                toolbarShareButton.visibility = View.GONE
            }
            if (storage?.coordinates != null) {
                // Coordinates come as "latitude,longitude" text; for example, "55.75,37.61"
                // becomes Point(55.75, 37.61). The camera then moves to zoom 15 with no azimuth or
                // tilt over 1.5 seconds.
                val temp = storage.coordinates.split(",")
                mapView.map.move(
                    CameraPosition(
                        Point(
                            temp[0].toDouble(), temp[1].toDouble()
                        ),
                        15f, 0f, 0f
                    ),
                    Animation(Animation.Type.SMOOTH, 1.5f),
                    null
                )
            }

            if (order != null) {
                // With an order, the button is disabled when id equals the order's office id;
                // otherwise it is disabled when id equals the default storage.
                changeBaseStorageButtonStyle(id == order?.skladOffice?.officeId, id)
            } else {
                changeBaseStorageButtonStyle(id == baseStorage, id)
            }
            toolbarInfoText.text = storage?.name
            storageInfo = storage


            showTabs(storage)
        }
        lifecycleScope.launch {
            tabProgress.visibility = View.VISIBLE
            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
            viewModel.loadTimeTable(id)
        }


    }

    /**
     * status true means this storage is already the selected one, so the button is greyed and not
     * clickable. Otherwise it becomes active, and its listener captures id for the storage
     * currently shown.
     */
    internal fun changeBaseStorageButtonStyle(status: Boolean, id: Int) {
        if (status) {
            baseStorageButton.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.base_storage_button_disabled
            )
            baseStorageButton.isClickable = false
            baseStorageText.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.gray60
                )
            )

            if (order == null) baseStorageText.text = "Выбрано по умолчанию"
            else baseStorageText.text = "Выбран как способ получения"
        } else {
            baseStorageButton.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.base_storage_button
            )
            baseStorageButton.isClickable = true
            baseStorageText.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorWhite
                )
            )

            // Without an order the button sets the default storage; with an order it sets the
            // order's pickup storage. Both calls are suspending, hence the coroutine.
            if (order == null) {
                baseStorageText.text = "Выбрать по умолчанию"
                baseStorageButton.setOnClickListener {
                    lifecycleScope.launch {
                        setBaseStorageAndClose(id)
                    }
                }
            } else {
                baseStorageText.text = "Выбрать способ получения"
                baseStorageButton.setOnClickListener {
                    lifecycleScope.launch {
                        setOrderStorageAndClose(id)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the pager for one storage. The old mediator is detached first; two tabs appear when
     * worktime exists, otherwise only the description page shows and the tab strip is hidden.
     */
    private fun showTabs(storage: StorageInfo?) {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        if (storage?.worktime != null) {
            // A new adapter is set each time, so ViewPager2 rebinds pages for the newly shown
            // storage.
            viewPager.adapter = object : FragmentStateAdapter(this@ChooseStorageFragment) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> infoFragment
                        1 -> timetableFragment
                        else -> throw IllegalArgumentException("Invalid position: $position")
                    }
                }
            }
            val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = "Описание"
                    1 -> tab.text = "Режим работы"
                }
            }
            tabLayoutMediator.attach()
            this.tabLayoutMediator = tabLayoutMediator
            tabLayout.visibility = View.VISIBLE
        } else {
            viewPager.adapter = object : FragmentStateAdapter(this@ChooseStorageFragment) {
                override fun getItemCount(): Int {
                    return 1
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> infoFragment
                        else -> throw IllegalArgumentException("Invalid position: $position")
                    }
                }
            }
            tabLayout.visibility = View.GONE
        }
    }

    /**
     * Looks up every view once from the inflated layout; all lateinit view fields except the
     * bottom sheet behavior are assigned here.
     */
    private fun bindFragment() {
        backButton = fragmentView.findViewById(R.id.back_button)
        toolbarText = fragmentView.findViewById(R.id.toolbar_text)
        searchButton = fragmentView.findViewById(R.id.search_button)

        chooseDeliveryTypeLayout = fragmentView.findViewById(R.id.choose_delivery_type_layout)
        selfDeliveryButton = fragmentView.findViewById(R.id.self_delivery)
        deliveryToDorButton = fragmentView.findViewById(R.id.delivery_to_dor)
        deliveryToDoorText = fragmentView.findViewById(R.id.text_delivery_to_door)
        deliveryToDoorDisabledText = fragmentView.findViewById(R.id.text_deliver_to_door_disabled)
        historyStorageText = fragmentView.findViewById(R.id.text_last_offices)
        historyStorageLayout = fragmentView.findViewById(R.id.layout_last_offices)

        //chooseStorageLayout section

        chooseStorageLayout = fragmentView.findViewById(R.id.choose_storage_layout)
        mapView = fragmentView.findViewById(R.id.mapView)
        mapProgressBar = fragmentView.findViewById(R.id.map_progress_bar)
        bottomMenuLayout = fragmentView.findViewById(R.id.bottom_menu_layout)

        buttonContainer = fragmentView.findViewById(R.id.choose_storage_button_container)
        selfPos = fragmentView.findViewById(R.id.choose_storage_user_position)
        listButton = fragmentView.findViewById(R.id.choose_storage_list_button)

        tabProgress = fragmentView.findViewById(R.id.tab_progress_bar)
        toolbarInfoText = fragmentView.findViewById(R.id.toolbar_info_text)
        toolbarCloseButton = fragmentView.findViewById(R.id.back_info_button)
        toolbarShareButton = fragmentView.findViewById(R.id.share_info_button)
        tabLayout = fragmentView.findViewById(R.id.tab_layout)
        viewPager = fragmentView.findViewById(R.id.tab_view_pager)

        baseStorageButton = fragmentView.findViewById(R.id.base_storage_layout)
        baseStorageText = fragmentView.findViewById(R.id.base_storage_text)
    }

    /**
     * isFitToContents false enables the half-expanded state that showBottomMenu uses. The callback
     * keeps the side buttons, the close button and the map focus in step with the sheet state.
     */
    private fun bindBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomMenuLayout).apply {
            peekHeight = fragmentView.height
            state = BottomSheetBehavior.STATE_COLLAPSED
            isFitToContents = false
            isDraggable = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Collapsed: the choose button is hidden and the side buttons get 55
                            // bottom padding again.
                            baseStorageButton.visibility = View.GONE
                            buttonContainer.padding(0, 0, 0, 55)
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            val layoutParams = bottomMenuLayout.layoutParams
                            // While dragging, the sheet height becomes the fragment height minus
                            // 56 px and the pager is 112 px shorter still; for a 2000 px fragment,
                            // that is 1944 and 1832.
                            layoutParams.height = fragmentView.height - 56
                            bottomMenuLayout.layoutParams = layoutParams
                            val pagerLayoutParams = viewPager.layoutParams
                            pagerLayoutParams.height = layoutParams.height - 112
                            viewPager.layoutParams = pagerLayoutParams
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Fully expanded sheets cannot be dragged; the close button steps back
                            // to half-expanded instead.
                            isDraggable = false
                            toolbarCloseButton.setOnClickListener {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                buttonContainer.padding(0, 0, 0, 0)
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            buttonContainer.padding(0, 0, 0, 0)
                            isDraggable = true
                            baseStorageButton.visibility = View.VISIBLE
                            toolbarCloseButton.setOnClickListener {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                buttonContainer.padding(0, 0, 0, 25)
                            }
                            // The focus rect covers the top half of the map window, so camera
                            // moves centre in the part left visible above the sheet; a 1080×2000
                            // window gives (0,0)–(1080,1000).
                            mapView.mapWindow.focusRect = ScreenRect(
                                ScreenPoint(
                                    0f, 0f
                                ),
                                ScreenPoint(
                                    mapView.mapWindow.width(),
                                    mapView.mapWindow.height() * 0.5f
                                )
                            )
                        }
                    }


                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
