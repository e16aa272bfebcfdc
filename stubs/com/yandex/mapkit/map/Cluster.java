// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. A group of nearby placemarks shown as one icon (its appearance).
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(ClusterizedPlacemarkCollection collection, List<PlacemarkMapObject> placemarks,
            com.yandex.mapkit.geometry.Point center) {
        this.placemarks = Collections.unmodifiableList(new ArrayList<>(placemarks));
        this.appearance = new PlacemarkMapObject(collection, center, null, null);
        this.appearance.cluster = this;
    }

    public int getSize() { return placemarks.size(); }

    public List<PlacemarkMapObject> getPlacemarks() { return placemarks; }

    public PlacemarkMapObject getAppearance() { return appearance; }

    public boolean isValid() { return appearance.isValid(); }

    public void addClusterTapListener(ClusterTapListener listener) {
        if (!tapListeners.contains(listener)) tapListeners.add(listener);
    }

    public void removeClusterTapListener(ClusterTapListener listener) { tapListeners.remove(listener); }

    boolean dispatchTap() {
        for (ClusterTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onClusterTap(this)) return true;
        }
        return false;
    }
}
