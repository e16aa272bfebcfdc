/*
 * Builds count-labelled icons for the Yandex point clusters on the map and zooms toward a cluster
 * when it is tapped. For every cluster MapKit creates, onClusterAdded chooses one of three scales
 * from the cluster size, draws the Yandex cluster marker at that scale with the count on it, and
 * then registers itself for that cluster's taps. Context, map view and adapter are held in
 * lateinit fields that the caller must fill first.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment.clusterListeners

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.drawText
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters.StoragesMapAdapter

class YandexClusterListener : ClusterListener, ClusterTapListener {

    /**
     * All three must be assigned before MapKit starts adding clusters, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var mapView: MapView
    lateinit var storagesMapAdapter: StoragesMapAdapter

    override fun onClusterAdded(cluster: Cluster) {
        // Marker is scaled up with the number of points in the cluster
        when {
            cluster.size < 100 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_yandex_cluster_marker
                            )?.let {
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
            // The three-way choice is: below 100, then 100 through 999, then 1000 and above. For
            // example, 640 points falls here and gets a 1.25x marker labelled "640".
            cluster.size in 100..999 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_yandex_cluster_marker
                            )?.let {
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1.25f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
            else -> {
                // This branch covers 1000 or more points, for example 2300, and uses the largest
                // scale, 1.5f.
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_yandex_cluster_marker
                            )?.let {
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1.5f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
        }
        // This listener subscribes to each cluster's taps, so later taps reach onClusterTap below.
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Moves the camera onto the cluster's coordinates at the current zoom plus 1.5, for
        // example 14 to 15.5. The move clears azimuth and tilt and animates smoothly over 0.2
        // seconds.
        mapView.map.move(
            CameraPosition(
                Point(
                    cluster.appearance.geometry.latitude,
                    cluster.appearance.geometry.longitude
                ),
                mapView.map.cameraPosition.zoom + 1.5f, 0.0f, 0.0f
            ),
            Animation(
                Animation.Type.SMOOTH, 0.2f
            ), null
        )
        // A true result tells MapKit the tap has been handled.
        return true
    }
}
