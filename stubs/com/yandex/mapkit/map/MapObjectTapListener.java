// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Told of taps on a map object or on an object of a collection; true consumes the tap.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
