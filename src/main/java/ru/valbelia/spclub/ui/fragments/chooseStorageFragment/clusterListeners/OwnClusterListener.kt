/*
 * Gives each map cluster of this point group its own icon and turns a tap on a cluster into a zoom
 * toward it. When MapKit adds a cluster, onClusterAdded sizes the 24ok cluster drawable by point
 * count, has drawText put the count on it, and then subscribes this instance to the cluster's
 * taps. Both callbacks read the three lateinit properties, so the owner must fill them in before
 * clusters are built.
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

class OwnClusterListener : ClusterListener, ClusterTapListener {
    /**
     * If any of these is read before it is assigned, Kotlin throws
     * UninitializedPropertyAccessException. drawableToBitmap, on storagesMapAdapter, is the step
     * that turns the vector drawable into a bitmap at the chosen scale.
     */
    lateinit var context: Context
    lateinit var mapView: MapView
    lateinit var storagesMapAdapter: StoragesMapAdapter

    override fun onClusterAdded(cluster: Cluster) {
        // Marker is scaled up with the number of points in the cluster
        when {
            // The label is always cluster.size as text, and only the bitmap scale changes. For
            // example, 42 points take this branch at 1f, 100 exactly moves to 1.25f, and 1500
            // points reach the else branch at 1.5f.
            cluster.size < 100 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_24ok_cluster_marker
                            )?.let {
                                // The let block runs only when the drawable lookup returns a
                                // drawable. The second argument is the scale factor for the
                                // bitmap.
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
            cluster.size in 100..999 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_24ok_cluster_marker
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
                                R.drawable.ic_24ok_cluster_marker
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
        // The same object handles taps for every cluster it has styled, so no separate tap
        // listener is created.
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Moves the camera to the cluster's centre with zoom 1.5 above the current value. For
        // example, 12 becomes 13.5. The zero azimuth and tilt undo any rotation or tilt the user
        // applied.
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

        // A true result marks the tap as consumed for MapKit.
        return true
    }
}
