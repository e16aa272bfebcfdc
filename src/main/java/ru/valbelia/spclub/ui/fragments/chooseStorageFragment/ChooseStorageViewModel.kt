/*
 * Loads pickup points and their type icons for a city, a region or a typed search, shows the
 * user's location on a map, and saves the user's chosen storage through a network model.
 * setContext must run first, because the context, the API service and the lazily read token all
 * depend on it. Results go out through the callback fields rather than return values, so a screen
 * sets those callbacks before calling the loaders. Typed searches pass through a one-second
 * debounce job and two size-capped caches keyed by the query text.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.StorageInfo
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.ext.CityLocationListener

class ChooseStorageViewModel {

    private val model = ChooseStorageModel()

    /**
     * Invoked once the map camera has been moved to a reported user location.
     */
    var mapUpdateCallback: ((Unit) -> Unit)? = null
    /**
     * Receives the storages, a map from storage type id to icon bitmap, and the matching cities;
     * the city list is null for city and region loads.
     */
    var storageListCallback: ((ArrayList<PickupOffice>?, HashMap<Int, Bitmap>, ArrayList<City>?) -> Unit)? =
        null
    var storageInfoCallback: ((StorageInfo?) -> Unit)? = null

    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context
    /**
     * Passed to the model with each typed search; it is null until a caller sets it.
     */
    var baseCityId: Int? = null
    /**
     * Holds only the latest debounced search, so cancelling it stops just the pending or running
     * lookup.
     */
    lateinit var autoSearchJob:Job

    private lateinit var api: NewApiService

    /**
     * Read once on first use and kept for the life of this instance, so it needs context to be set
     * by then and does not follow a later setContext.
     */
    private val token: String by lazy {
        PreferencesManager("APP_PREF", context).apiKey
    }

    /**
     * Insertion-ordered, so the first key is always the oldest stored query, which the eviction in
     * loadStorages relies on.
     */
    private val searchStoragesCash = LinkedHashMap<String, ArrayList<PickupOffice>>()
    private val searchCityCash = LinkedHashMap<String, ArrayList<City>>()

    lateinit var parentActivity: MainActivity


    suspend fun loadTimeTable(storageId: Int) {
        val storageInfo = model.getStorageTimetable(api,storageId)
        storageInfoCallback?.invoke(storageInfo)
    }

    /**
     * With withImages false, no icons are downloaded and the callback gets an empty map, which
     * suits callers that draw their own markers.
     */
    suspend fun loadStoragesByCity(cityId: Int?, withImages: Boolean) {
        val storages = model.getStoragesByCity(api,cityId)

        if (!withImages) {
            storageListCallback?.invoke(
                storages,
                HashMap(),
                null
            )
            return
        } else {
            val icons = loadIconsByType(storages)
            storageListCallback?.invoke(
                storages,
                icons,
                null
            )
        }


    }

    suspend fun loadStoragesByRegion(regionId: Int?, withImages: Boolean) {
        val storages = model.getStoragesByRegion(api,regionId)

        if (!withImages) {
            storageListCallback?.invoke(
                storages,
                HashMap(),
                null
            )
            return
        } else {
            val icons = loadIconsByType(storages)
            storageListCallback?.invoke(
                storages,
                icons,
                null
            )
        }
    }

    /**
     * Falls back to 73 when no city has been saved; otherwise it parses the stored JSON as a City
     * and returns its id.
     */
    fun getCityIdFromSP(): Int {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        val strObj = sharedPref.getString("city_history_first", null)
            ?: return 73

        val gson = Gson()
        return gson.fromJson(strObj, City::class.java).id

    }

    /**
     * Downloads one icon per distinct type id rather than one per storage; if two storages share
     * an id, the URL of the later one is used. A null list yields an empty map.
     */
    private suspend fun loadIconsByType(storageList: ArrayList<PickupOffice>?): HashMap<Int, Bitmap> {
        val hashMap = HashMap<Int, Bitmap>()
        storageList?.let { list ->
            withContext(Dispatchers.IO) {
                val typeImageUrlMap = HashMap<Int, String>()
                list.forEach {
                    it.type?.let { storageType ->
                        typeImageUrlMap[storageType.id] = storageType.imageUrl
                    }
                }
                typeImageUrlMap.forEach {
                    try {
                        // Picasso's get() blocks while it loads, which is why this runs on the IO
                        // dispatcher.
                        val bitmap = Picasso.get().load(it.value).get()
                        hashMap[it.key] = bitmap
                    } catch (e: Exception) {
                        Log.e("Icons", "Fail", e)
                    }
                }

            }
        }
        return hashMap
    }


    /**
     * A BitmapDrawable is returned as is and ignores size; other drawables are drawn at their
     * intrinsic size times size, e.g. a 24×24 vector with size 1.5 becomes 36×36.
     */
    fun drawableToBitmap(drawable: Drawable, size: Float): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(
            (drawable.intrinsicWidth*size).toInt(),
            (drawable.intrinsicHeight*size).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun stopAutoSearch() {
        if (this::autoSearchJob.isInitialized) {
            autoSearchJob.cancel()
        }
    }

    /**
     * Each call cancels the previous job, so only a query followed by a one-second pause reaches
     * loadStorages; typing "Mo" then "Mos" within a second loads only "Mos". The work runs on the
     * IO dispatcher, so the callback fires off the main thread.
     */
    fun autoSearch(request: String) {
        if (this::autoSearchJob.isInitialized) {
            autoSearchJob.cancel()
        }

        autoSearchJob = CoroutineScope(Dispatchers.IO).async {
            delay(1000)
            loadStorages(request)
        }
    }

    /**
     * A cache hit replays the stored storages and cities and re-fetches their icons; a miss
     * queries the network, caches non-null results and reports them.
     */
    suspend fun loadStorages(request: String) {

        // Becomes false on a cache hit, so the network calls below are skipped.
        var flag = true
        searchStoragesCash.forEach {
            if (it.key == request) {
                val cachedIcons = loadIconsByType(it.value)
                storageListCallback?.invoke(
                    it.value,
                    cachedIcons,
                    searchCityCash[request]
                )
                flag = false
            }
        }

        if (!flag) {
            return
        }
        val storages = model.loadStorages(api,request, baseCityId)
        val city = model.getCityAutocomplete(api, request)
        // If a newer keystroke cancelled this job during the network calls, it stops here and
        // leaves the caches and the callback untouched.
        coroutineContext.ensureActive()
        var icons = HashMap<Int, Bitmap>()

        // A null result is not cached, so the same query goes to the network again next time, and
        // the callback still runs with empty icons.
        storages?.let {
            // drop the oldest cached request once the cache is full
            if (searchStoragesCash.size >= 47) {
                val arrayKeys = ArrayList<String>()
                searchStoragesCash.forEach {
                    arrayKeys.add(it.key)
                }
                searchStoragesCash.remove(arrayKeys[0])
            }
            searchStoragesCash[request] = it
            icons = loadIconsByType(it)
        }
        city?.let {
            // Same cap of 47 as the storage cache, kept separately because either lookup can
            // return null on its own.
            if (searchCityCash.size >= 47) {
                val arrayKeys = ArrayList<String>()
                searchCityCash.forEach {
                    arrayKeys.add(it.key)
                }
                searchCityCash.remove(arrayKeys[0])
            }
            searchCityCash[request] = it
        }

        storageListCallback?.invoke(storages, icons, city)
    }

    fun hideKeyboardFrom(context: Context, view: View?) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view passes a null window token.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Without the fine location permission it asks for it with request code 11 and leaves
     * getGPSInfo to the activity's location callback, which runs after the user answers; with
     * permission it starts getGPSInfo at once on the main thread. parentActivity must be set
     * before this is called.
     */
    fun getLocationPermission(mapView: MapView) {
        if (ContextCompat.checkSelfPermission(
                parentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                parentActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                11
            )

            parentActivity.setLocationCallback {
                CoroutineScope(Dispatchers.Main).async {
                    getGPSInfo(mapView)
                }

            }
        } else {
            CoroutineScope(Dispatchers.Main).async {
                getGPSInfo(mapView)
            }
        }
    }


    private suspend fun getGPSInfo(mapView: MapView) {
        val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener = CityLocationListener()
        try {
            // The permission is checked again because the deferred path can run after a denial.
            if (checkPermission()) {
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Both enabled providers are asked for one fix each with the same listener, so
                    // each location delivered by either provider adds a placemark and moves the
                    // camera. The null looper means delivery happens on the calling thread's
                    // looper.
                    mLocationManager.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER,
                        locationListener,
                        null
                    )
                }
                if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    mLocationManager.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER,
                        locationListener,
                        null
                    )
                }


                // A missing location or longitude leaves the map as it is and skips
                // mapUpdateCallback.
                locationListener.getLocation = setGetLocation@{
                    if (it != null) {
                        if (it.longitude != null) {
                            mapView.map.mapObjects.addPlacemark(
                                Point(it.latitude, it.longitude),
                                ImageProvider.fromBitmap(AppCompatResources.getDrawable(context,R.drawable.ic_user_location)?.let { it1 -> drawableToBitmap(it1,1f) }),
                                IconStyle().setScale(0.7f).setAnchor(PointF(0.5f,0.5f))
                            )

                            // Zooms to level 15, with no tilt or azimuth, in a smooth 1.5-second
                            // animation.
                            mapView.map.move(
                                CameraPosition(Point(it.latitude, it.longitude), 15f, 0.0f, 0.0f),
                                Animation(Animation.Type.SMOOTH, 1.5f),
                                null
                            )

                            mapUpdateCallback?.invoke(Unit)

                        } else
                            return@setGetLocation
                    } else
                        return@setGetLocation

                }

            }
        } catch (e: Throwable) {
            Log.e("GPS", "Fail", e)
        }
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On failure it shows a short toast and still returns false, so callers need not show their
     * own message.
     */
    suspend fun setBaseStorage(storageId: Int): Boolean {
        val result = model.setBaseStorage(api,token, storageId)
        if (!result) {
            val text = "Не удалось установить по умолчанию, попробуйте позже"
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
        return result
    }

    suspend fun setOrdersStorage(storageId: Int, puorId: Int): Boolean {
        // The model takes puorId before storageId, the reverse of this method's parameters.
        val result = model.setOrderStorage(api,token, puorId, storageId)
        if (!result) {
            val text = "Не удалось установить пункт выдачи, попробуйте позже"
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
        return result
    }

    suspend fun getBaseStorage(): String {
        // Returns "0" when the model has no base storage to report.
        return model.getBaseStorage(api,token) ?: "0"
    }

    suspend fun getHystory(): ArrayList<SkladOffice> {
        return model.getDeliverHistory(api,token)
    }

    /**
     * Rebuilds the API service from this context on each call.
     */
    fun setContext(gotContext: Context) {
        context = gotContext

        api = ApiClient.getClient(context).create(NewApiService::class.java)
    }
}
