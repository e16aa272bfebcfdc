// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. A collection of map objects: placemarks and nested collections.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class BaseMapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();
    private final Map owner;

    BaseMapObjectCollection(Map owner, BaseMapObjectCollection parent) {
        super(parent);
        this.owner = owner;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this, point, image, style);
        children.add(placemark);
        changed();
        return placemark;
    }

    /** Removes every object; the removed ones are no longer valid. */
    public void clear() {
        for (MapObject child : children) child.invalidate();
        children.clear();
        changed();
    }

    @Override
    void invalidate() {
        for (MapObject child : children) child.invalidate();
        children.clear();
        super.invalidate();
    }

    @Override
    Map map() { return owner != null ? owner : super.map(); }

    /** Re-forms clusters after a camera move. */
    void recluster() {
        for (MapObject child : children) {
            if (child instanceof BaseMapObjectCollection) ((BaseMapObjectCollection) child).recluster();
        }
    }

    /** Adds what is drawn, in drawing order: visible placemarks (and cluster icons) and circles. */
    void collectShown(List<MapObject> out) {
        if (!isVisible()) return;
        for (MapObject child : children) {
            if (!child.isVisible()) continue;
            if (child instanceof BaseMapObjectCollection) ((BaseMapObjectCollection) child).collectShown(out);
            else out.add(child);
        }
    }
}
