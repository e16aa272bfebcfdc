// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. The window a map is shown in: its size and the focus rect the camera centres on.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;

public class MapWindow {
    private final View view;
    private final Map map;
    private ScreenRect focusRect;

    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() { return map; }

    public View getView() { return view; }

    /** Width in pixels; before layout, the screen width. */
    public float width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height in pixels; before layout, the screen height. */
    public float height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public ScreenRect getFocusRect() { return focusRect; }

    public void setFocusRect(ScreenRect focusRect) {
        this.focusRect = focusRect;
        map.redraw();
    }

    /** Where a point of the world is in this window now, in pixels. */
    public ScreenPoint worldToScreen(com.yandex.mapkit.geometry.Point worldPoint) {
        android.graphics.PointF at = map.toScreen(worldPoint);
        return new ScreenPoint(at.x, at.y);
    }

    /** Left, top, right, bottom of the area the camera target is centred in. */
    float[] focusArea() {
        if (focusRect == null) return new float[] {0f, 0f, width(), height()};
        return new float[] {focusRect.getTopLeft().getX(), focusRect.getTopLeft().getY(),
                focusRect.getBottomRight().getX(), focusRect.getBottomRight().getY()};
    }
}
