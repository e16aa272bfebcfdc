/*
 * Shows showrooms as clustered placemarks on a Yandex MapKit map, with a bottom sheet that hosts
 * child fragments such as the showroom list and the showroom detail. Data from the view model's
 * uiState drives the map: a List rebuilds the placemarks and fits the camera to them, and a Detail
 * highlights one marker, centers on it and half-expands the sheet. Taps on placemarks go to
 * viewModel.openShowroom, which decides whether a detail fragment is loaded into the sheet. The
 * view model keeps the id-to-placemark map that centerCameraToShowroom reads back, while
 * selectedShowroom and pendingCameraMoveToUserLocation are per-fragment state. Injection in init
 * must run before the first viewModel access, and MapKit is initialized lazily by whichever call
 * first touches mapKit.
 */
package ru.valbelia.spclub.business.showroom.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.appComponent
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel.UiState
import ru.valbelia.spclub.databinding.FragmentShowroomsBinding
import ru.valbelia.spclub.mvvm.ViewModelFactory
import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.drawText
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.fromVectorDrawable
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.checkSelfPermission

/**
 * Registers itself with MapKit as the listener for clusters, cluster taps, placemark taps and the
 * user location layer.
 */
class ShowroomsFragment : BaseFragment(R.layout.fragment_showrooms), ClusterListener, ClusterTapListener,
    MapObjectTapListener, UserLocationObjectListener {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Created lazily on first access, so factory must already be injected; appComponent.inject in
     * init runs before anything reads viewModel.
     */
    internal val viewModel: ShowroomsViewModel by viewModels { factory }

    override val binding by viewBinding(FragmentShowroomsBinding::bind)
    /**
     * Set once location permission is granted from the menu action and read by onObjectUpdated, so
     * centering waits for the first location update of the new layer.
     */
    private var pendingCameraMoveToUserLocation = false
    /**
     * Remembers the highlighted showroom so its marker can be switched back to the normal icon
     * when another one is selected.
     */
    private var selectedShowroom: Showroom? = null
    /**
     * Anchor (0.5, 1) puts the bottom center of the icon on the coordinate, so the tip of the
     * balloon marks the showroom.
     */
    private val centerBottomIconStyle = IconStyle().setAnchor(PointF(0.5f, 1f))

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_showrooms), true)

        appComponent.inject(this)

        // The location layer is shown here only when permission is already held; otherwise it is
        // created after a grant through the permission launcher.
        if (checkSelfPermission(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            initUserLocationLayer()
        }

        with(binding) {
            initBottomSheet()

            mapView.map.addCameraListener { _, cameraPosition, cameraUpdateReason, _ ->
                Log.d("TEST_MAP", "cameraPosition: $cameraPosition, cameraUpdateReason: $cameraUpdateReason")
            }

            toolbarMenu(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_showrooms, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_location -> {
                            onGetLocationMenuClicked()
                            true
                        }

                        else -> false
                    }
                }
            })
        }

        toolbarBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorGray245, null))

        // repeatOnLifecycle collects only while the view is at least STARTED and cancels
        // collection on stop, so states emitted in between are not applied to the map.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.apply {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiState.collect { uiState ->
                            when (uiState) {
                                is UiState.Detail -> {
                                    // Highlights the marker and moves the camera before
                                    // half-expanding the sheet with the detail.
                                    centerCameraToShowroom(uiState.showroom)
                                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                }

                                is UiState.List -> updateShowrooms(uiState.showrooms)
                                // This state needs no change on the map.
                                UiState.WorkingTimeInfo -> Unit
                            }
                        }
                    }
                }
            }
        }

        @Suppress("UsePropertyAccessSyntax")
        with(binding.mapView.map) {
            // Rotation and tilt gestures are off, so the azimuth and tilt that
            // centerCameraToShowroom copies stay at the map's current values.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // One entry is the first list fragment added by initBottomSheet, so only a count above
            // one means there is a sheet page to go back to; the current child is told first, then
            // popped.
            if (childFragmentManager.backStackEntryCount > 1) {
                (childFragmentManager.findFragmentById(R.id.bottom_sheet_layout) as? BaseFragment)?.onBackPressed()
                childFragmentManager.popBackStack()
            } else {
                // Removed before delegating so the activity's back press runs the default handling
                // instead of entering this callback again.
                remove()
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // MapView and MapKit both need the fragment's start and stop forwarded to them.
        binding.mapView.onStart()
        mapKit.onStart()
    }

    override fun onStop() {
        super.onStop()

        binding.mapView.onStop()
        mapKit.onStop()
    }

    private fun initUserLocationLayer() {
        // First call builds the layer lazily; the listener then gets onObjectAdded and
        // onObjectUpdated for the user marker.
        userLocationLayer.setObjectListener(this)
        userLocationLayer.isVisible = true
    }

    private fun onGetLocationMenuClicked() {
        getDeviceCurrentLocationIfPossible()
    }

    private fun getDeviceCurrentLocationIfPossible() {
        val permissions =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        if (checkSelfPermission(permissions)) {
            centerCameraToUserLocation()
        } else {
            requestPermissionToCenterUserLocationLauncher.launch(permissions)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created.
     */
    private val requestPermissionToCenterUserLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.forEach { entity ->
                when (entity.key) {
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {}
                    Manifest.permission.ACCESS_FINE_LOCATION -> {}
                }
            }

            // Granting either coarse or fine location is enough to continue; for {COARSE=true,
            // FINE=false} it goes on, and only when all are denied does it stop.
            if (permissions.values.none { it }) return@registerForActivityResult

            // The new layer has no position yet, so centering is deferred to the first
            // onObjectUpdated.
            pendingCameraMoveToUserLocation = true
            initUserLocationLayer()
        }

    /**
     * Looks the behavior up from the bottom sheet layout on every access instead of caching it.
     */
    internal val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(binding.bottomSheetLayout)

    private fun initBottomSheet() {
        val bottomSheetLayout = binding.bottomSheetLayout

        with(bottomSheetBehavior) {
            // isFitToContents = false is what allows the half-expanded state used here and by the
            // Detail state.
            saveFlags = BottomSheetBehavior.SAVE_ALL
            isDraggable = true
            isHideable = false
            isFitToContents = false

            // после первой разметки раскрываем шторку наполовину
            bottomSheetLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the sheet is half-expanded only after the first layout pass
                    // and not on later ones.
                    bottomSheetLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            })

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    with(binding.mapView) {
                        // Shifts the map up by half the slide fraction of its height; for
                        // slideOffset 0.5 and measuredHeight 1000 the translation is -250, keeping
                        // the visible map area above the sheet.
                        translationY = -slideOffset / 2 * measuredHeight
                    }
                }
            })
        }

        // The child back stack is restored after recreation, so the empty list fragment is added
        // only on a fresh start and not stacked twice.
        if (childFragmentManager.backStackEntryCount == 0) {
            loadFragmentIntoBottomSheet(ShowroomListFragment.newInstance(emptyList()))
        }
    }

    /**
     * Lets child fragments listen to sheet state changes on the same behavior.
     */
    fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        bottomSheetBehavior.addBottomSheetCallback(callback)
    }

    fun removeBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        bottomSheetBehavior.removeBottomSheetCallback(callback)
    }

    fun loadFragmentIntoBottomSheet(fragment: Fragment) {
        // When the pushSearch preference is off, the currently selected bottom navigation item is
        // pushed onto MainActivity's stackPageIndexes; under another activity the cast gives null
        // and nothing is pushed.
        if (!preferencesManager.pushSearch) {
            (requireActivity() as? MainActivity)?.let { mainActivity ->
                mainActivity.stackPageIndexes.push(mainActivity.binding.navView.selectedItemId)
            }
        }

        val fragTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragTransaction.replace(R.id.bottom_sheet_layout, fragment, null)

        // Every loaded fragment goes on the back stack, which the back callback counts to decide
        // between popping a sheet page and leaving.
        fragTransaction.addToBackStack(null)
        fragTransaction.commit()
    }

    internal fun updateShowrooms(showrooms: List<Showroom>) {
        updateMapPoints(showrooms)

        centerCameraByShowrooms(showrooms)
    }

    private fun updateMapPoints(showrooms: List<Showroom>) {
        with(binding.mapView.map) {
            // Clears all map objects, including the previous cluster collection, so a new list
            // fully replaces the old placemarks.
            mapObjects.clear()

            val pointsCollection = mapObjects.addClusterizedPlacemarkCollection(this@ShowroomsFragment)

            // The view model receives a map from showroom id to placemark; with duplicate ids
            // associate keeps the last pair, although both placemarks are added to the map.
            viewModel.updateMarkers(
                showrooms.filter {
                    it.getCoordinates() != null
                }.associate { showroom ->
                    val coordinates = showroom.getCoordinates()!!
                    val placemarkMapObject = pointsCollection.addPlacemark(
                        Point(
                            coordinates.latitude, coordinates.longitude
                        ), showroomMarkerImageProvider, centerBottomIconStyle
                    )

                    // The showroom travels with the placemark so onMapObjectTap can recover it
                    // from the tapped object.
                    placemarkMapObject.userData = showroom
                    placemarkMapObject.addTapListener(this@ShowroomsFragment)

                    showroom.id to placemarkMapObject
                }
            )

            // Called after all placemarks are added so clustering covers the whole set; each
            // cluster it produces is styled in onClusterAdded.
            pointsCollection.clusterPlacemarks(50.0, 15)
        }
    }

    /**
     * These getters build a new image provider on each access, unlike the lazy
     * userMarkerImageProvider.
     */
    private val showroomMarkerImageProvider
        get() = fromVectorDrawable(requireContext(), R.drawable.ic_showroom_baloon)

    private val showroomSelectedMarkerImageProvider
        get() = fromVectorDrawable(requireContext(), R.drawable.ic_showroom_baloon_selected)

    private val showroomClusterMarkerImageProvider
        get() = fromVectorDrawable(requireContext(), R.drawable.ic_cluster)

    override fun onClusterAdded(cluster: Cluster) {
        with(cluster) {
            // The cluster icon is the cluster drawable with the placemark count drawn on it.
            appearance.setIcon(
                drawText(
                    showroomClusterMarkerImageProvider, size.toString(), requireContext()
                ), centerBottomIconStyle
            )

            addClusterTapListener(this@ShowroomsFragment)

            placemarks.forEach {
                it.addTapListener(this@ShowroomsFragment)
            }
        }
    }

    /**
     * Zooms to the bounding box of the cluster's placemarks padded by 0.002 in latitude and 0.003
     * in longitude; for latitudes 55.70 to 55.72 and longitudes 37.60 to 37.62 the box is SW
     * (55.698, 37.597) to NE (55.722, 37.623); returning true consumes the tap.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val heightDelta = 0.002
        val widthDelta = 0.003

        val SW = Point(
            cluster.placemarks.minOf { placemark -> placemark.geometry.latitude } - heightDelta,
            cluster.placemarks.minOf { placemark -> placemark.geometry.longitude } - widthDelta
        )

        val NE = Point(
            cluster.placemarks.maxOf { placemark -> placemark.geometry.latitude } + heightDelta,
            cluster.placemarks.maxOf { placemark -> placemark.geometry.longitude } + widthDelta
        )

        with(binding.mapView.map) {
            move(cameraPosition(Geometry.fromBoundingBox(BoundingBox(SW, NE))), linearMapMoveAnimation, null)
        }
        return true
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Objects without a Showroom in userData are not handled here, and false lets the tap pass
        // on.
        val showroom = mapObject.userData as? Showroom ?: return false

        val isNeedToCenterCamera = viewModel.openShowroom(showroom)

        // The detail fragment is loaded only when openShowroom returns true.
        if (isNeedToCenterCamera) {
            loadFragmentIntoBottomSheet(ShowroomDetailFragment.newInstance(showroom))
        }
        return true
    }

    private val userMarkerImageProvider by lazy {
        fromVectorDrawable(requireContext(), R.drawable.ic_user_marker_baloon)
    }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        with(userLocationView) {
            with(accuracyCircle) {
                // Accuracy circle is the same blue at alpha 80 of 255 for the fill and fully
                // opaque for the stroke; arrow and pin share one icon rotated with the heading.
                fillColor = Color.argb(80, 40, 164, 217)
                strokeColor = Color.argb(255, 40, 164, 217)
                strokeWidth = 2f
            }

            arrow.setIcon(
                userMarkerImageProvider,
                IconStyle().setRotationType(RotationType.ROTATE)
            )

            pin.setIcon(
                userMarkerImageProvider,
                IconStyle().setRotationType(RotationType.ROTATE)
            )
        }
    }

    override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {
        // The flag is cleared before centering so only the first update after the grant moves the
        // camera.
        if (pendingCameraMoveToUserLocation) {
            pendingCameraMoveToUserLocation = false
            centerCameraToUserLocation()
        }

        val isValid = event.isValid

        Log.d("TEST_LOCATION", "User location updated: objectEvent = $event, isValid = $isValid")
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) = Unit

    override fun getError(error: Throwable): String = ""

    override fun showErrorNetwork(error: Throwable) = Unit

    /**
     * Initializes MapKitFactory with the context on first access and reuses the same instance
     * afterwards.
     */
    private val mapKit: MapKit by lazy {
        MapKitFactory.initialize(requireContext())
        MapKitFactory.getInstance()
    }

    private val userLocationLayer: UserLocationLayer by lazy {
        // The layer is bound to this map view's window.
        mapKit.createUserLocationLayer(binding.mapView.mapWindow)
    }

    private val smoothMapMoveAnimation by lazy {
        Animation(Animation.Type.SMOOTH, 1f)
    }

    private val linearMapMoveAnimation by lazy {
        Animation(Animation.Type.LINEAR, 1f)
    }

    /**
     * Fits the camera to all showrooms with coordinates, padded 0.1 to the south and 0.05 on the
     * other sides; for latitudes 55.5 to 55.9 and longitudes 37.3 to 37.9 the box is SW (55.4,
     * 37.25) to NE (55.95, 37.95). With no coordinates the null from minOfOrNull returns from the
     * function without moving.
     */
    private fun centerCameraByShowrooms(showrooms: List<Showroom>) {
        Log.d("TEST_MAP", "centerCameraByShowrooms")
        with(binding.mapView.map) {
            showrooms.mapNotNull {
                it.getCoordinates()
            }.run {
                val SW = Point(
                    (minOfOrNull { it.latitude } ?: return) - 0.1,
                    (minOfOrNull { it.longitude } ?: return) - 0.05
                )
                val NE = Point(
                    (maxOfOrNull { it.latitude } ?: return) + 0.05,
                    (maxOfOrNull { it.longitude } ?: return) + 0.05
                )
                move(cameraPosition(Geometry.fromBoundingBox(BoundingBox(SW, NE))), smoothMapMoveAnimation, null)
            }
        }
    }

    fun centerCameraToShowroom(showroom: Showroom) {
        Log.d("TEST_MAP", "centerCameraToShowroom")
        with(binding.mapView.map) {
            // Returns when the view model has no marker for this showroom, for example one without
            // coordinates.
            val marker = viewModel.getMarkerByShowroom(showroom) ?: return

            // Resets the previous selection's marker before highlighting the new one, so at most
            // one marker shows the selected icon.
            selectedShowroom?.let { viewModel.getMarkerByShowroom(it) }
                ?.setIcon(showroomMarkerImageProvider, centerBottomIconStyle)
            selectedShowroom = showroom
            marker.setIcon(showroomSelectedMarkerImageProvider, centerBottomIconStyle)

            with(cameraPosition) {
                // Zoom 17 on the marker, keeping the current azimuth and tilt.
                val cameraPosition = CameraPosition(
                    marker.geometry, 17f, this.azimuth, this.tilt
                )

                move(cameraPosition, smoothMapMoveAnimation, null)
            }
        }
    }

    private fun centerCameraToUserLocation() {
        Log.d("TEST_MAP", "centerCameraToUserLocation")
        // Returns without moving while the layer has no camera position; otherwise zooms to 14
        // around its target.
        with(userLocationLayer.cameraPosition() ?: return) {
            val cameraPosition = CameraPosition(
                target, 14f, azimuth, tilt
            )

            binding.mapView.map.move(cameraPosition, smoothMapMoveAnimation, null)
        }
    }
}
