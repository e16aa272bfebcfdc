// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. The map: its objects, the camera (moves happen at once and are reported to the
// camera listeners), a Web-Mercator projection to the window, and tap hit-testing and drawing of placemark icons.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {
    /** Told when a camera move ends. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE_SIZE = 256.0;
    private static final double MAX_ZOOM = 21.0;
    private static final float DEFAULT_ICON_SIZE = 24f;

    private final MapWindow window;
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private final MapObjectCollection userLocationObjects = new MapObjectCollection(this);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Map(MapWindow window) { this.window = window; }

    public MapObjectCollection getMapObjects() { return mapObjects; }

    /** Stand-in plumbing: where the user location layer puts its objects (apart from getMapObjects()). */
    public MapObjectCollection getUserLocationObjects() { return userLocationObjects; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void move(CameraPosition position) { move(position, null, null); }

    /**
     * The animation argument is ignored: the camera jumps at once, camera listeners get one update
     * with finished true, and the callback runs before this returns with true, whereas the library
     * animates the move over the animation's duration and reports the steps in between.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        setCameraPosition(position, CameraUpdateReason.APPLICATION, true);
        if (callback != null) callback.onMoveFinished(true);
    }

    /** The camera that shows the whole box in the focus area, north up. */
    public CameraPosition cameraPosition(Geometry geometry) {
        BoundingBox box = geometry.getBoundingBox();
        double[] a = world(box.getSouthWest(), 0.0);
        double[] b = world(box.getNorthEast(), 0.0);
        Point center = fromWorld((a[0] + b[0]) / 2, (a[1] + b[1]) / 2, 0.0);
        float[] area = window.focusArea();
        double width = Math.abs(a[0] - b[0]);
        double height = Math.abs(a[1] - b[1]);
        double zoom = MAX_ZOOM;
        if (width > 0) zoom = Math.min(zoom, log2((area[2] - area[0]) / width));
        if (height > 0) zoom = Math.min(zoom, log2((area[3] - area[1]) / height));
        return new CameraPosition(center, (float) Math.max(0.0, zoom), 0f, 0f);
    }

    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) { cameraListeners.remove(listener); }

    /**
     * The rotate and tilt flags are only stored and nothing here reads them, since no gesture in
     * this stub rotates or tilts the map, unlike the library, where they switch those gestures on
     * and off.
     */
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }

    void setCameraPosition(CameraPosition position, CameraUpdateReason reason, boolean finished) {
        cameraPosition = position;
        mapObjects.recluster();
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, reason, finished);
        }
        redraw();
    }

    /** Stand-in plumbing for MapView: a drag by (dx, dy) pixels moves the map with the finger. */
    public void pan(float dx, float dy, boolean finished) {
        double[] c = world(cameraPosition.getTarget(), cameraPosition.getZoom());
        Point target = fromWorld(c[0] - dx, c[1] - dy, cameraPosition.getZoom());
        setCameraPosition(new CameraPosition(target, cameraPosition.getZoom(), cameraPosition.getAzimuth(),
                cameraPosition.getTilt()), CameraUpdateReason.GESTURES, finished);
    }

    /** Stand-in plumbing for MapView: a tap at (x, y): the topmost icon there gets it (a cluster's tap listeners, or the placemark's and its collections'). */
    public boolean tap(float x, float y) {
        List<MapObject> shown = shown();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof PlacemarkMapObject)) continue;
            PlacemarkMapObject placemark = (PlacemarkMapObject) shown.get(i);
            if (!bounds(placemark).contains(x, y)) continue;
            if (placemark.cluster != null) return placemark.cluster.dispatchTap();
            return placemark.dispatchTap(placemark, fromScreen(x, y));
        }
        return false;
    }

    /** Stand-in plumbing for MapView: draws the shown objects. */
    public void draw(Canvas canvas) {
        for (MapObject object : shown()) {
            if (object instanceof CircleMapObject) {
                drawCircle(canvas, (CircleMapObject) object);
                continue;
            }
            PlacemarkMapObject placemark = (PlacemarkMapObject) object;
            Bitmap image = placemark.getIcon() == null ? null : placemark.getIcon().getImage();
            if (image == null) continue;
            RectF rect = bounds(placemark);
            canvas.drawBitmap(image, null, rect, paint);
        }
    }

    private void drawCircle(Canvas canvas, CircleMapObject circle) {
        PointF at = toScreen(circle.getCenter());
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(circle.getCenter().getLatitude()))
                / Math.pow(2.0, cameraPosition.getZoom());
        float radius = (float) (circle.getRadius() / metresPerPixel);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circle.getFillColor());
        canvas.drawCircle(at.x, at.y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circle.getStrokeWidth());
        paint.setColor(circle.getStrokeColor());
        canvas.drawCircle(at.x, at.y, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
    }

    private List<MapObject> shown() {
        List<MapObject> out = new ArrayList<>();
        mapObjects.collectShown(out);
        userLocationObjects.collectShown(out);
        return out;
    }

    private RectF bounds(PlacemarkMapObject placemark) {
        PointF at = toScreen(placemark.getGeometry());
        IconStyle style = placemark.getIconStyle();
        Bitmap image = placemark.getIcon() == null ? null : placemark.getIcon().getImage();
        float scale = style.getScale() == null ? 1f : style.getScale();
        float width = (image == null ? DEFAULT_ICON_SIZE : image.getWidth()) * scale;
        float height = (image == null ? DEFAULT_ICON_SIZE : image.getHeight()) * scale;
        PointF anchor = style.getAnchor() == null ? new PointF(0.5f, 0.5f) : style.getAnchor();
        float left = at.x - anchor.x * width;
        float top = at.y - anchor.y * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** Where a point is in the window now. */
    PointF toScreen(Point point) {
        // The projection ignores the camera's azimuth and tilt, so screen positions, drawing and
        // taps are always flat and north up, while the library turns and tilts the view to match
        // the camera.
        double zoom = cameraPosition.getZoom();
        double[] c = world(cameraPosition.getTarget(), zoom);
        double[] p = world(point, zoom);
        float[] area = window.focusArea();
        return new PointF((float) ((area[0] + area[2]) / 2 + p[0] - c[0]),
                (float) ((area[1] + area[3]) / 2 + p[1] - c[1]));
    }

    /** The point under a window position. */
    Point fromScreen(float x, float y) {
        double zoom = cameraPosition.getZoom();
        double[] c = world(cameraPosition.getTarget(), zoom);
        float[] area = window.focusArea();
        return fromWorld(c[0] + x - (area[0] + area[2]) / 2, c[1] + y - (area[1] + area[3]) / 2, zoom);
    }

    void redraw() { window.getView().postInvalidate(); }

    private static double[] world(Point point, double zoom) {
        double size = TILE_SIZE * Math.pow(2.0, zoom);
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.getLatitude()))));
        double x = (point.getLongitude() + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    private static Point fromWorld(double x, double y, double zoom) {
        double size = TILE_SIZE * Math.pow(2.0, zoom);
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / size)));
        return new Point(latitude, longitude);
    }

    private static double log2(double value) { return Math.log(value) / Math.log(2.0); }
}
