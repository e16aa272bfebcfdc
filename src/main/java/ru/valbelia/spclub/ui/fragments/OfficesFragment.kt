/*
 * Shows a city's offices as a recycler list and as clustered markers on a MapKit map, and lets the
 * user choose one. init reads the arguments written by newInstance and asks the presenter for the
 * offices. setOfficesList, part of the OfficesView contract, copies them into MainActivity's
 * shared officesList and draws the markers. Tapping a marker or a row in the list sheet opens a
 * details sheet, and its button passes the chosen office to the presenter. onDefaultSetOffice and
 * onSetOffice then show a snackbar and switch the activity to the profile or the order fragment.
 * MapKit is initialized in onCreate and receives the onStart and onStop calls this fragment
 * forwards.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentOfficcesBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.OfficesPresenter
import ru.valbelia.spclub.mvp.routers.OfficesRouter
import ru.valbelia.spclub.mvp.views.OfficesView
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.ui.TextImageProvider
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.AppHelper
import ru.valbelia.spclub.utils.PrefUtils

/**
 * Acts as the presenter's view and as the MapKit listener for cluster creation, cluster taps and
 * placemark taps, so every marker and cluster reports back to this instance.
 */
class OfficesFragment : BasePresenterFragment<OfficesPresenter, OfficesRouter, OfficesView>(R.layout.fragment_officces), OfficesView, ClusterListener,
                                                                                              ClusterTapListener, MapObjectTapListener {

  companion object {
    private val TAG = "MainActivity | OfficcesFragment"

    private val CITY_NAME = "cityName"
    private val CITY_ID = "cityId"
    private val IS_GLOBAL = "isGlobal"
    private val ORDER_LITE = "orderLite"

    /**
     * A null isGlobalContext is stored as false. A null order is serialized by Gson as the JSON
     * text null, which fromJson in init turns back into null.
     */
    fun newInstance(cityName: String, cityId: Int, isGlobalContext: Boolean?, currentOrderLite: OrderLite?): OfficesFragment {
      val fragment = OfficesFragment()
      val args = Bundle()
      args.putInt(CITY_ID, cityId)
      args.putBoolean(IS_GLOBAL, isGlobalContext ?: false)
      args.putString(CITY_NAME, cityName)
      args.putString(ORDER_LITE, Gson().toJson(currentOrderLite))
      fragment.arguments = args
      return fragment
    }
  }


  @Inject
  lateinit var officesPresenter: OfficesPresenter

  override val binding by viewBinding(FragmentOfficcesBinding::bind)

  @BindView(R.id.mapView)
  lateinit var mapView: MapView

  @BindView(R.id.bottomLayout)
  lateinit var bottomLayout: LinearLayout

  @BindView(R.id.officesRV)
  lateinit var officesRV: RecyclerViewEmptySupport

  @BindView(R.id.officesProgress)
  lateinit var officesProgress: ProgressBar

  @BindView(R.id.textCount)
  lateinit var textCount: TextView

  @BindView(R.id.textCityName)
  lateinit var textCityName: TextView

  /**
   * Created in init. setOfficesList dereferences it with !!, so it must not run before init.
   */
  private var recyclerAdapter: OfficesRecyclerAdapter? = null
  /**
   * Kept so openOfficeList can refuse to open a second sheet while this one is showing.
   */
  private var officeListDialog: BottomSheetDialog? = null
  /**
   * Kept for the same reason by openOfficeParameters, and so the button handler can dismiss the
   * sheet.
   */
  private var officeParametersDialog: BottomSheetDialog? = null
  lateinit var parentActivity: MainActivity
  /**
   * Read back from the arguments, so it is false rather than null when built through newInstance.
   * The button handler in openOfficeParameters unwraps it with !!.
   */
  var isGlobalContext: Boolean? = null
  var curentOrderLite: OrderLite? = null

  /**
   * Bundle.getInt returns 0 for a missing key, and 0 is also the fallback when there are no
   * arguments.
   */
  var cityID: Int = 0
  var cityName: String = ""

  override fun getPresenter(): OfficesPresenter = officesPresenter

  override fun getRouter(): OfficesRouter = OfficesRouter(baseActivity)

  override fun inject(component: AppComponent) {
    component.inject(this)
  }

  /**
   * Order matters here: cityID goes to the presenter and the adapter is attached before the
   * presenter is asked for offices.
   */
  override fun init(context: Context, savedInstanceState: Bundle?) {
    parentActivity = baseActivity as MainActivity


    cityID = arguments?.getInt(CITY_ID) ?: 0
    cityName = arguments?.getString(CITY_NAME, "") ?: ""
    officesPresenter.cityId = cityID
    isGlobalContext = arguments?.getBoolean(IS_GLOBAL)
    val gson = Gson()
    curentOrderLite = gson.fromJson(arguments?.getString(ORDER_LITE), OrderLite::class.java)

    recyclerAdapter = OfficesRecyclerAdapter(ArrayList(), parentActivity, isGlobalContext, cityID,
                                             curentOrderLite)
    officesRV.adapter = (recyclerAdapter)
    officesRV.layoutManager = (LinearLayoutManager(parentActivity))
    // The flag is true only while the activity's citiesList is still empty.
    officesPresenter.getUserOfficesList(parentActivity.citiesList.size == 0)
    textCityName.text = cityName

    setActionBar()
  }

  private fun setActionBar() {
    setToolbarStrTitle(cityName, true)
  }

  /**
   * The adapter receives MainActivity's own officesList, not the offices argument. That list is
   * cleared and refilled here, so both always show the last set delivered.
   */
  override fun setOfficesList(offices: List<SkladOffice>) {
    parentActivity.officesList.clear()
    parentActivity.officesList.addAll(offices)
    recyclerAdapter!!.setOffices(parentActivity.officesList)

    textCount.text = offices.size.toString()

    bottomLayout.setOnClickListener { openOfficeList(offices) }

    mapView.map.addCameraListener { _, _, _, _ -> }

    // Turning off rotation and tilt keeps the map flat and north-up, which matches the NO_ROTATION
    // markers.
    mapView.map.isRotateGesturesEnabled = false
    mapView.map.isTiltGesturesEnabled = false

    val purpleMarker: ImageProvider = ImageProvider.fromResource(context, R.mipmap.ic_map_marker_purple)
    val greenMarker: ImageProvider = ImageProvider.fromResource(context, R.mipmap.ic_map_marker_green)

    val clusterCollection: ClusterizedPlacemarkCollection = mapView.map.mapObjects.addClusterizedPlacemarkCollection(this)

    // Each officeCoordinate must be "lat,long". For example, "55.75,37.61" becomes Point(55.75,
    // 37.61). A value without a comma makes the destructuring throw, and a null coordinate fails
    // at !!.
    val point = offices.map { office ->
      val (lat, long) = office.officeCoordinate!!.split(",")
      Point(lat.toDouble(), long.toDouble()).also {
        clusterCollection.addPlacemark(
          it,
          if (office.skladOfficeType?.skladOfficesTypeId == 0) purpleMarker else greenMarker,
          IconStyle().setAnchor(PointF(0f, 0f)).setRotationType(RotationType.NO_ROTATION).setZIndex(0f).setScale(
            1f
          )
        ).also { placemark ->
          placemark.userData = office
          placemark.addTapListener(this)
        }
      }
    }
    // minOf and maxOf throw on an empty list, so the camera moves only when there is at least one office. The box is padded
    // by 0.1° of latitude on the south side and 0.05° elsewhere. For offices spanning 55.70–55.80
    // and 37.50–37.60 it becomes 55.60–55.85 and 37.45–37.65.
    if (point.isNotEmpty()) {
      val southWest = Point(point.minOf { it.latitude } - .1, point.minOf { it.longitude } - .05)
      val northEast = Point(point.maxOf { it.latitude } + .05, point.maxOf { it.longitude } + .05)

      val boundingBox = BoundingBox(southWest, northEast)
      mapView.map.move(mapView.map.cameraPosition(Geometry.fromBoundingBox(boundingBox)))
    }
    // Runs after all placemarks have been added, so the whole set is grouped, with a cluster
    // radius of 50.0 and a minimum zoom of 15.
    clusterCollection.clusterPlacemarks(50.0, 15)
  }


  override fun showLoading(loading: Boolean, showProgress: Boolean) {
    officesRV.setLoading(loading, showProgress)
  }

  override fun showError(e: Throwable) {
    parentActivity.showError(e)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // MapKitFactory must be initialized before the MapView in this fragment's layout is used, so
    // this happens in onCreate.
    MapKitFactory.initialize(context)
  }

  /**
   * MapKit needs stop and start from both the MapView and the factory instance to pause and resume
   * map work with the fragment.
   */
  override fun onStop() {
    super.onStop()
    mapView.onStop()
    MapKitFactory.getInstance().onStop()
  }

  override fun onStart() {
    super.onStart()
    mapView.onStart()
    MapKitFactory.getInstance().onStart()
  }

  override fun onClusterAdded(cluster: Cluster) {
    // The cluster icon is the number of grouped offices drawn as text, for example "12".
    cluster.appearance.setIcon(TextImageProvider("${cluster.size}", requireContext()))
    cluster.addClusterTapListener(this)
    cluster.placemarks.forEach { it.addTapListener(this) }
  }

  /**
   * Zooms to the cluster's placemarks with 0.002° of latitude and 0.003° of longitude added on
   * each side. For example, placemarks spanning 55.750–55.760 and 37.600–37.610 give a box of
   * 55.748–55.762 and 37.597–37.613, reached by a 1-second linear animation. Returning true
   * consumes the tap.
   */
  override fun onClusterTap(cluster: Cluster): Boolean {
    val southWest = Point(cluster.placemarks.minOf { it.geometry.latitude } - .002,
                          cluster.placemarks.minOf { it.geometry.longitude } - .003)
    val northEast = Point(cluster.placemarks.maxOf { it.geometry.latitude } + .002,
                          cluster.placemarks.maxOf { it.geometry.longitude } + .003)

    val boundingBox = BoundingBox(southWest, northEast)
    mapView.map.move(mapView.map.cameraPosition(Geometry.fromBoundingBox(boundingBox)),
                     Animation(Animation.Type.LINEAR, 1f), null)

    return true
  }

  override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
    // Only placemarks whose userData was set to a SkladOffice in setOfficesList get this listener,
    // so the cast matches them.
    val office = mapObject.userData as SkladOffice
    openOfficeParameters(office)
    return true
  }

  override fun onDefaultSetOffice(office: SkladOffice) {
    // Unlike onSetOffice, this also saves the office in preferences as the user's default delivery
    // before moving to the profile fragment.
    PrefUtils.storeUserDefaultDelivery(context, office)
    parentActivity.showSnackbar("Выбран " + office.officeName)
    parentActivity.loadFragment(parentActivity.profileFragment)
  }

  override fun onSetOffice(office: SkladOffice) {
    parentActivity.showSnackbar("Выбран " + office.officeName)
    parentActivity.loadFragment(parentActivity.orderFragment)
  }

  /**
   * Builds a fresh sheet on each call. If the previous sheet is still showing, the call does
   * nothing.
   */
  private fun openOfficeList(offices: List<SkladOffice>) {
    if (officeListDialog != null && officeListDialog!!.isShowing)
      return
    officeListDialog = BottomSheetDialog(parentActivity, R.style.BottomSheetDialogTheme)
    val view = layoutInflater.inflate(R.layout.dialog_office_list, null)
    val layoutOffices = view.findViewById<LinearLayout>(R.id.layoutOffices)

    for (indexed in offices.withIndex()) {
      val loc = layoutInflater.inflate(R.layout.dialog_office_list_item, null)
      val textCityName = loc.findViewById<TextView>(R.id.textCityName)
      val relativeLayout = loc.findViewById<View>(R.id.relativeLayout)
      val textCount = loc.findViewById<TextView>(R.id.textCount)
      val textOfficeName = loc.findViewById<TextView>(R.id.textOfficeName)
      val textOfficeAddress = loc.findViewById<TextView>(R.id.textOfficeAddress)
      val imageOffice = loc.findViewById<ImageView>(R.id.imageOffice)

      // Only the first row shows the city name and office count, which makes it act as a header.
      // Later rows hide these views.
      if (indexed.index == 0) {
        textCityName.text = cityName
        textCount.text = offices.size.toString()
      } else {
        textCityName.visibility = View.GONE
        textCount.visibility = View.GONE
      }
      textOfficeName.text = indexed.value.officeName
      textOfficeAddress.text = indexed.value.officeAddress
      val tag = if (indexed.value.skladOfficeType?.skladOfficesTypeId == 0) R.drawable.ic_office_ok else R.drawable.ic_office_cdek
      Glide.with(requireContext()).load(tag).into(imageOffice)

      // The list sheet is dismissed before the details sheet opens, so only one sheet is on
      // screen.
      relativeLayout.setOnClickListener {
        officeListDialog!!.dismiss()
        openOfficeParameters(indexed.value)
      }
      layoutOffices.addView(loc)
    }

    officeListDialog!!.setContentView(view)
    try {
      // The dialog keeps its behavior in a private field
      val mBehaviorField = officeListDialog!!.javaClass.getDeclaredField("behavior")
      mBehaviorField.isAccessible = true
      val behavior = mBehaviorField.get(officeListDialog) as BottomSheetBehavior<*>
      // The sheet is sized to its content, and whenever a drag starts it is set back to expanded,
      // so it snaps open instead of sliding down. If reflection fails, the stack trace is printed
      // and the sheet shows with its default behavior.
      behavior.isFitToContents = true
      behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
          if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
          }
        }
      })
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }

    officeListDialog!!.show()
  }

  /**
   * Before the sheet is built, the map centers on the office at zoom 14 with no azimuth or tilt.
   * The coordinate format rules are the same as in setOfficesList.
   */
  private fun openOfficeParameters(office: SkladOffice) {
    if (officeParametersDialog != null && officeParametersDialog!!.isShowing)
      return
    val (lat, long) = office.officeCoordinate!!.split(",")

    val placemark = Point(lat.toDouble(), long.toDouble())

    val cameraPosition = CameraPosition(placemark, 14f, 0f, 0f)
    mapView.map.move(cameraPosition)

    officeParametersDialog = BottomSheetDialog(parentActivity, R.style.BottomSheetDialogTheme)
    val view = layoutInflater.inflate(R.layout.dialog_office_parameters, null)
    val layoutPrameters = view.findViewById<LinearLayout>(R.id.goodsParamsLV)

    val textName = view.findViewById<TextView>(R.id.textName)
    val textAddress = view.findViewById<TextView>(R.id.textAddress)
    val textPhone = view.findViewById<TextView>(R.id.textPhone)
    val textWork = view.findViewById<TextView>(R.id.textWork)

    textName.text = office.officeName
    textAddress.text = office.officeAddress
    textPhone.text = office.officePhone
    AppHelper.setHTMLText(textWork, office.officeWorkGraph)
    textPhone.setOnClickListener {
      // When several numbers are listed, only the part before the first comma is dialed. For
      // example, "111, 222" dials "111".
      var phoneNumber = textPhone.text.toString()
      if (phoneNumber.contains(",")) {
        val splitNumbers = phoneNumber.split(",")
        phoneNumber = splitNumbers[0]
      }


      // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
      val callIntent = Intent(Intent.ACTION_DIAL)
      callIntent.data = Uri.parse("tel:$phoneNumber")

      try {
        startActivity(callIntent)
      } catch (ex: RuntimeException) {
        // Only SecurityException and ActivityNotFoundException fall back to copying the phone text
        // to the clipboard and showing a snackbar. Every other runtime exception is rethrown.
        if (ex !is SecurityException && ex !is ActivityNotFoundException) throw ex
        val clipboard = parentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", textPhone.text.toString())
        clipboard.setPrimaryClip(clip)
        parentActivity.showSnackbar("$phoneNumber - скопирован в буфер.")
      }
    }

    val button = view.findViewById<LinearLayout>(R.id.add_to_cart_button)
    button.setOnClickListener {
      // With a non-global context and an order present, the office is assigned to that order by
      // its puorId, and this branch leaves the sheet open. Otherwise the office becomes the user's
      // current office for cityID and the sheet is dismissed.
      if (!isGlobalContext!! && curentOrderLite != null) {
        officesPresenter.setOrderUserOffice(curentOrderLite!!.puorId, office)
      } else {
        officesPresenter.setCurrentUserOffice(cityID, office)
        officeParametersDialog!!.dismiss()
      }
    }


    officeParametersDialog!!.setContentView(view)
    try {
      // The dialog keeps its behavior in a private field
      val mBehaviorField = officeParametersDialog!!.javaClass.getDeclaredField("behavior")
      mBehaviorField.isAccessible = true
      val behavior = mBehaviorField.get(officeParametersDialog) as BottomSheetBehavior<*>
      // This uses the same reflection as the list sheet: fit to content, snap back to expanded
      // whenever a drag starts, and print the stack trace if the field lookup fails.
      behavior.isFitToContents = true
      behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
          if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
          }
        }
      })
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }

    officeParametersDialog!!.show()
  }
}
