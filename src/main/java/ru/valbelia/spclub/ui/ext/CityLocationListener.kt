/*
 * Wraps a LocationListener around one optional callback. Each location fix is passed to
 * getLocation, and a disabled provider passes null so that the receiver can tell no fix is coming.
 */
package ru.valbelia.spclub.ui.ext

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log

class CityLocationListener:LocationListener {

    /**
     * Events that arrive before this is assigned are dropped, because it is called only through a
     * safe call.
     */
    var getLocation: ((location: Location?) -> Unit)? = null

    override fun onLocationChanged(location: Location) {
        getLocation?.invoke(location)
    }

    override fun onProviderDisabled(provider: String) {
        Log.i("Location", "Location disabled")
        getLocation?.invoke(null)
    }

    override fun onProviderEnabled(provider: String) {
        Log.i("Location", "Location enabled")
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d("Location", "Статус провайдера $provider изменился на $status")
    }


}
