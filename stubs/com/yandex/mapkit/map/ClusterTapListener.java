// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Told of taps on a cluster; true consumes the tap.
package com.yandex.mapkit.map;

public interface ClusterTapListener {
    boolean onClusterTap(Cluster cluster);
}
