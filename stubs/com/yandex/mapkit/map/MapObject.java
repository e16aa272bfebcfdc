// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Something on the map: user data, validity (lost when removed), visibility, tap listeners.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    BaseMapObjectCollection parent;
    private Object userData;
    private boolean valid = true;
    private boolean visible = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObject(BaseMapObjectCollection parent) { this.parent = parent; }

    public BaseMapObjectCollection getParent() { return parent; }

    public Object getUserData() { return userData; }

    public void setUserData(Object userData) { this.userData = userData; }

    public boolean isValid() { return valid; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) { tapListeners.remove(listener); }

    void invalidate() {
        valid = false;
        parent = null;
    }

    /** Asks this object's tap listeners, then those of the collections that hold it, until one consumes the tap. */
    boolean dispatchTap(MapObject tapped, com.yandex.mapkit.geometry.Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(tapped, point)) return true;
        }
        return parent != null && parent.dispatchTap(tapped, point);
    }

    Map map() { return parent == null ? null : parent.map(); }

    void changed() {
        Map map = map();
        if (map != null) map.redraw();
    }
}
