// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. The user location as drawn: arrow (when a bearing is known), pin, accuracy circle.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject arrow;
    private final PlacemarkMapObject pin;
    private final CircleMapObject accuracyCircle;

    public UserLocationView(PlacemarkMapObject arrow, PlacemarkMapObject pin, CircleMapObject accuracyCircle) {
        this.arrow = arrow;
        this.pin = pin;
        this.accuracyCircle = accuracyCircle;
    }

    public PlacemarkMapObject getArrow() { return arrow; }

    public PlacemarkMapObject getPin() { return pin; }

    public CircleMapObject getAccuracyCircle() { return accuracyCircle; }
}
