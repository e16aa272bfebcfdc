/*
 * Draws pickup offices as placemarks on a map view and reacts when the user taps one. Offices are
 * split by type id into four clustered collections, each paired with its own cluster listener.
 * Before bindMarks runs, the caller must set context and loadMapView. bindMarks clears the map,
 * rebuilds the collections, adds one placemark per office that has a coordinate, then clusters
 * them and registers this adapter for taps. On a tap, the chosen placemark is enlarged, the
 * previous one (kept in oldMapObject) is shrunk back, and the office id stored in userData goes to
 * showBottomMenu.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.clusterListeners.BoxberryClusterListener
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.clusterListeners.OwnClusterListener
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.clusterListeners.SdecClusterListener
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.clusterListeners.YandexClusterListener

class StoragesMapAdapter : MapObjectTapListener {

    /**
     * Must be assigned before bindMarks is called, because reading an unset lateinit property
     * throws.
     */
    lateinit var context : Context
    var loadMapView : ((Unit) -> MapView)? = null
    /**
     * The loader runs only on the first read of mapView, and the result is cached. If loadMapView
     * is still null at that moment, mapView stays null for good and bindMarks does nothing.
     */
    val mapView : MapView? by lazy { loadMapView?.invoke(Unit) }
    /**
     * Holds every placemark added by the latest bindMarks call; it is emptied at the start of each
     * call.
     */
    private val objectsCash = ArrayList<PlacemarkMapObject>()
    /**
     * The last tapped placemark, so the next tap can return it to the normal 0.8 scale.
     */
    private var oldMapObject: PlacemarkMapObject? = null

    /**
     * Collection for type 0 and also for any null or unrecognised type id; the fields below hold
     * types 4, 3 and 6.
     */
    private var typeNullObject : ClusterizedPlacemarkCollection? = null
    private var typeForeObject : ClusterizedPlacemarkCollection? = null
    private var typeThreeObject : ClusterizedPlacemarkCollection? = null
    private var typeSixObject : ClusterizedPlacemarkCollection? = null

    /**
     * Called with the office id of a tapped placemark when that id is an Int.
     */
    var showBottomMenu : ((id : Int) -> Unit)? = null

    fun bindMarks(storages: ArrayList<PickupOffice>){
        mapView?.let { view ->
            view.map.mapObjects.clear()
            objectsCash.clear()
            val orthodoxClusterList = ArrayList<PickupOffice>()
            // Each cluster listener gets this adapter, the context and the view before its
            // collection is created.
            typeNullObject = view.map.mapObjects.addClusterizedPlacemarkCollection(OwnClusterListener().also { listener ->
                listener.storagesMapAdapter = this
                listener.context = context
                listener.mapView = view
            })

            typeThreeObject = view.map.mapObjects.addClusterizedPlacemarkCollection(SdecClusterListener().also { listener ->
                listener.storagesMapAdapter = this
                listener.context = context
                listener.mapView = view
            })

            typeForeObject = view.map.mapObjects.addClusterizedPlacemarkCollection(BoxberryClusterListener().also { listener ->
                listener.storagesMapAdapter = this
                listener.context = context
                listener.mapView = view
            })

            typeSixObject = view.map.mapObjects.addClusterizedPlacemarkCollection(YandexClusterListener().also { listener ->
                listener.storagesMapAdapter = this
                listener.context = context
                listener.mapView = view
            })

            // The icons are built once per call and shared by all placemarks of their kind.
            val ok = ImageProvider.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_24ok_map_marker)?.let { drawableToBitmap(it, 1f) })
            val okF = ImageProvider.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_24ok_map_marker_freeze)?.let { drawableToBitmap(it, 1f) })
            val sdec = ImageProvider.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_sdec_map_marker)?.let { drawableToBitmap(it, 1f) })
            val box = ImageProvider.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_boxberry_map_marker)?.let { drawableToBitmap(it, 1f) })
            val yandex = ImageProvider.fromBitmap(AppCompatResources.getDrawable(context, R.drawable.ic_yandex_map_marker)?.let { drawableToBitmap(it, 1f) })

            for (storage in storages){
                // The coordinate is a "lat,lon" string, for example "55.75,37.62" gives
                // Point(55.75, 37.62). Null or empty strings are skipped.
                if (storage.coordinate != null && storage.coordinate != ""){
                    val coordinate = storage.coordinate!!.split(",")
                    val lat = coordinate[0].toDouble()
                    val lon = coordinate[1].toDouble()
                    // A null type, or a null type id, falls through to the else branch.
                    val type = storage.type?.id
                    when (type) {
                        // Own pickup points: a separate marker unless the point has no fridge
                        0 -> typeNullObject!!.addPlacemark(
                            Point(lat, lon),
                            if (storage.fridge == false) ok else okF,
                            getIconStyle()
                        ).apply {
                            // userData holds the office id, which onMapObjectTap reads back.
                            userData = storage.id
                            objectsCash.add(this)
                        }
                        3 -> typeThreeObject!!.addPlacemark(Point(lat, lon), sdec, getIconStyle()).apply {
                            userData = storage.id
                            objectsCash.add(this)
                        }
                        4 -> typeForeObject!!.addPlacemark(Point(lat, lon), box, getIconStyle()).apply {
                            userData = storage.id
                            objectsCash.add(this)
                        }
                        6 -> typeSixObject!!.addPlacemark(Point(lat, lon), yandex, getIconStyle()).apply {
                            userData = storage.id
                            objectsCash.add(this)
                        }
                        else -> typeNullObject!!.addPlacemark(Point(lat, lon), ok, getIconStyle()).apply {
                            userData = storage.id
                            objectsCash.add(this)
                        }
                    }
                }
            }

            // This empties the caller's list, so getCityPosition has to be called on it before
            // bindMarks if both are needed.
            storages.clear()
            view.refreshDrawableState()
            // Clustering is applied only after all placemarks are added, using the same radius and
            // zoom values for all four collections.
            typeNullObject!!.clusterPlacemarks(60.0, 15)
            typeThreeObject!!.clusterPlacemarks(60.0, 15)
            typeForeObject!!.clusterPlacemarks(60.0, 15)
            typeSixObject!!.clusterPlacemarks(60.0, 15)
            // The same adapter listens to all four collections, so taps on any office type go
            // through onMapObjectTap.
            typeNullObject!!.addTapListener(this)
            typeThreeObject!!.addTapListener(this)
            typeForeObject!!.addTapListener(this)
            typeSixObject!!.addTapListener(this)
        }

    }

    /**
     * Scale 0.8 is the unselected size. Anchor (0.5, 1.0) puts the icon's bottom centre on the
     * coordinate.
     */
    private fun getIconStyle() : IconStyle {
        return IconStyle()
            .setScale(0.8f)
            .setAnchor(PointF(0.5f, 1.0f))

    }

    /**
     * A BitmapDrawable returns its own bitmap and ignores size. Other drawables are drawn at their
     * intrinsic size times size, for example 24x32 at 1f gives a 24x32 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable, size : Float): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            (drawable.intrinsicWidth * size).toInt(),
            (drawable.intrinsicHeight * size).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Latitude bounds start at 0 and 100 and longitude bounds at 0 and 180 instead of the first
     * point. For (55.7, 37.6) and (59.9, 30.3) this returns BoundingBox(Point(55.7, 30.3),
     * Point(59.9, 37.6)). For an empty list it returns (100, 180) to (0, 0).
     */
    fun getCityPosition(storages: ArrayList<PickupOffice>) : BoundingBox {
        // Index 0 of the coordinate, latitude, is treated as X; index 1, longitude, as Y.
        var maxX = 0.0
        var minY = 180.0

        var minX = 100.0
        var maxY = 0.0
        for (storage in storages){
            if (storage.coordinate != null && storage.coordinate != ""){
                val coordinate = storage.coordinate!!.split(",")
                if (coordinate[0].toDouble() > maxX) maxX = coordinate[0].toDouble()
                if (coordinate[0].toDouble() < minX) minX = coordinate[0].toDouble()
                if (coordinate[1].toDouble() > maxY) maxY = coordinate[1].toDouble()
                if (coordinate[1].toDouble() < minY) minY = coordinate[1].toDouble()
            }
        }

        // The first point holds the minimums and the second the maximums.
        return BoundingBox(Point(minX,minY),Point(maxX,maxY))
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Returning true marks the tap as handled, even when the object is ignored.
        if (mapObject !is PlacemarkMapObject) {
            return true
        }
        // An invalid object, such as one from a cleared collection, is not restyled.
        if (!mapObject.isValid) {
            return true
        }
        if (oldMapObject != null){
            // oldMapObject may come from a previous bindMarks call and no longer be valid, so it
            // is checked before restyling.
            if (oldMapObject!!.isValid)
                oldMapObject?.setIconStyle(
                    IconStyle()
                        .setScale(0.8f)
                .setAnchor(PointF(0.5f, 1.0f))
            )
        }
        // The safe cast gives null when userData is not an Int. The placemark is still enlarged,
        // but no menu is shown.
        val id = mapObject.userData as? Int
        mapObject
            .setIconStyle(
                IconStyle()
                .setScale(1.0f)
                .setAnchor(PointF(0.5f, 1.0f))
            )
        // Tapping the same placemark twice first shrinks it and then enlarges it again, so it
        // stays at scale 1.0.
        oldMapObject = mapObject
        Log.i("MapObject", "Tapped on object with id=\"$id\"")
        if (id != null)  showBottomMenu?.invoke(id)
        return true
    }

}
