/*
 * Styles each map cluster of Sdec points and zooms into it on tap. MapKit hands every new cluster
 * to onClusterAdded. There, the Sdec cluster drawable is turned into a bitmap at a size tier
 * chosen from the point count, drawText overlays the count using ClusterTextStyle, and the result
 * becomes the cluster icon. The listener then subscribes itself to that cluster's taps, and its
 * lateinit fields must already be set.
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

class SdecClusterListener : ClusterListener, ClusterTapListener {

    /**
     * Each field is assigned by the creator before use. onClusterAdded needs all three, and
     * onClusterTap needs mapView.
     */
    lateinit var context: Context
    lateinit var mapView: MapView
    lateinit var storagesMapAdapter: StoragesMapAdapter

    override fun onClusterAdded(cluster: Cluster) {
        // Marker is scaled up with the number of points in the cluster
        when {
            // Clusters under 100 points draw the marker at its natural size (1f). For example, a
            // cluster of 7 points shows "7" on a 1x icon.
            cluster.size < 100 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_sdec_cluster_marker
                            )?.let {
                                storagesMapAdapter.drawableToBitmap(
                                    it, 1f
                                )
                            }
                        ), cluster.size.toString(), context, R.style.ClusterTextStyle
                    )
                )
            }
            // This is an inclusive range, so 100 and 999 both get 1.25f. Anything from 1000 up
            // goes to the else branch at 1.5f.
            cluster.size in 100..999 -> {
                cluster.appearance.setIcon(
                    drawText(
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_sdec_cluster_marker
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
                                R.drawable.ic_sdec_cluster_marker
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
        // Attaching here, after the icon is set, gives every added cluster tap handling by this
        // same instance.
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Zooms in by 1.5 levels around the cluster's point, for example from 9 to 10.5. Azimuth
        // and tilt are set back to 0, with a smooth 0.2 second animation and no completion
        // callback.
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
        // Returning true reports the tap as handled.
        return true
    }
}
