// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. A point with an icon.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    /** Set when this placemark is the icon of a cluster. */
    Cluster cluster;

    PlacemarkMapObject(BaseMapObjectCollection parent, Point geometry, ImageProvider icon, IconStyle iconStyle) {
        super(parent);
        this.geometry = geometry;
        this.icon = icon;
        this.iconStyle = iconStyle == null ? new IconStyle() : iconStyle;
    }

    public Point getGeometry() { return geometry; }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        changed();
    }

    public ImageProvider getIcon() { return icon; }

    public IconStyle getIconStyle() { return iconStyle; }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        changed();
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style == null ? new IconStyle() : style;
        changed();
    }

    public void setIconStyle(IconStyle style) {
        this.iconStyle = style == null ? new IconStyle() : style;
        changed();
    }
}
