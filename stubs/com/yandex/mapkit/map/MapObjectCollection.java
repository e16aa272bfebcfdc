// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. The map's object collection; it can hold clusterized collections.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class MapObjectCollection extends BaseMapObjectCollection {

    MapObjectCollection(Map owner) { super(owner, null); }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(this, clusterListener);
        children.add(collection);
        return collection;
    }

    /** Stand-in plumbing for the user location layer: a circle of radius metres around center. */
    public CircleMapObject addCircle(Point center, float radius) {
        CircleMapObject circle = new CircleMapObject(this, center, radius);
        children.add(circle);
        changed();
        return circle;
    }
}
