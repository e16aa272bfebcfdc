// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. A filled circle (the user location accuracy circle).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CircleMapObject extends MapObject {
    private Point center;
    private float radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public CircleMapObject(BaseMapObjectCollection parent, Point center, float radius) {
        super(parent);
        this.center = center;
        this.radius = radius;
    }

    public Point getCenter() { return center; }

    public float getRadius() { return radius; }

    public void setGeometry(Point center, float radius) {
        this.center = center;
        this.radius = radius;
        changed();
    }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; changed(); }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; changed(); }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; changed(); }
}
