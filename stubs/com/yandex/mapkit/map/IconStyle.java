// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. How a placemark icon is drawn; unset fields keep their defaults.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private RotationType rotationType;
    private Float zIndex;
    private Float scale;

    public IconStyle setAnchor(PointF anchor) { this.anchor = anchor; return this; }

    public IconStyle setRotationType(RotationType rotationType) { this.rotationType = rotationType; return this; }

    public IconStyle setZIndex(Float zIndex) { this.zIndex = zIndex; return this; }

    public IconStyle setScale(Float scale) { this.scale = scale; return this; }

    public PointF getAnchor() { return anchor; }

    public RotationType getRotationType() { return rotationType; }

    public Float getZIndex() { return zIndex; }

    public Float getScale() { return scale; }
}
