package ru.valbelia.spclub.network.model

import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class LatLng(val latitude: Double, val longitude: Double) : Serializable
