/*
 * Draws an icon for each map cluster of Boxberry points and zooms the camera in on a cluster when
 * it is tapped. MapKit calls onClusterAdded for each new cluster. That method picks a scale from
 * the point count, renders the Boxberry cluster drawable at that scale with the count written on
 * it, and registers this same object as the cluster's tap listener. The three lateinit properties
 * are the only shared state, and they must be assigned before the first cluster arrives.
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

class BoxberryClusterListener : ClusterListener, ClusterTapListener {

    /**
     * These are set from outside after construction, and both callbacks read them. If any one is
     * read while unset, Kotlin throws UninitializedPropertyAccessException, so mapView is needed
     * for taps even though only icon drawing uses context and storagesMapAdapter.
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
                                R.drawable.ic_boxberry_cluster_marker
                            )?.let {
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
            // The bands are: under 100 gives scale 1f, 100 to 999 gives 1.25f, and 1000 or more
            // falls to the else branch with 1.5f. For example, a cluster of 250 points gets a
            // 1.25x bitmap labelled "250".
            cluster.size in 100..999 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_boxberry_cluster_marker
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
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_boxberry_cluster_marker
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
        // Registering here means every cluster that gets an icon also responds to taps through
        // onClusterTap below.
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Centres the camera on the cluster's position and raises the zoom by 1.5, so zoom 10
        // becomes 11.5. Azimuth and tilt are reset to 0, and the move animates smoothly over 0.2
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
        // Returning true tells MapKit the tap is handled.
        return true
    }
}
