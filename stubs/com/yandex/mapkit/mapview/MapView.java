// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. A plain View holding a Map: it draws the placemark icons, a tap
// reaches the tapped object's listeners, and a drag moves the camera.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends View {
    private final MapWindow mapWindow = new MapWindow(this);
    private boolean started;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public Map getMap() { return mapWindow.getMap(); }

    public MapWindow getMapWindow() { return mapWindow; }

    /**
     * Starting and stopping only set a flag: drawing, taps and drags work either way, while the
     * library's MapView starts and stops its rendering here.
     */
    public void onStart() { started = true; }

    public void onStop() { started = false; }

    public boolean isStarted() { return started; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mapWindow.getMap().draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled here, with no pinch zoom, rotation or tilt,
        // which the library's MapView supports.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                getMap().pan(dx, dy, false);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    getMap().pan(0f, 0f, true);
                } else {
                    performClick();
                    getMap().tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
