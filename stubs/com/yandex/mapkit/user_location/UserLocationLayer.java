// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. While visible, follows the device location through Android's
// LocationManager (nothing without the location permission) and shows it on the map.
package com.yandex.mapkit.user_location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {
    private final MapWindow mapWindow;
    private UserLocationObjectListener objectListener;
    private boolean visible;
    private UserLocationView view;
    private Point position;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) { onLocation(location); }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    };

    public UserLocationLayer(MapWindow mapWindow) { this.mapWindow = mapWindow; }

    public void setObjectListener(UserLocationObjectListener objectListener) { this.objectListener = objectListener; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        if (this.visible == visible) return;
        this.visible = visible;
        LocationManager manager = locationManager();
        if (visible) {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (!manager.isProviderEnabled(provider)) continue;
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) onLocation(last);
                    manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission or no such provider: no location is shown
                }
            }
        } else {
            manager.removeUpdates(locationListener);
            if (view != null) {
                MapObjectCollection objects = mapWindow.getMap().getUserLocationObjects();
                objects.clear();
                UserLocationView removed = view;
                view = null;
                if (objectListener != null) objectListener.onObjectRemoved(removed);
            }
        }
    }

    /** The camera over the user location at the current zoom, or null while the location is unknown. */
    public CameraPosition cameraPosition() {
        if (position == null) return null;
        CameraPosition camera = mapWindow.getMap().getCameraPosition();
        return new CameraPosition(position, camera.getZoom(), camera.getAzimuth(), camera.getTilt());
    }

    private void onLocation(Location location) {
        if (!visible) return;
        position = new Point(location.getLatitude(), location.getLongitude());
        Map map = mapWindow.getMap();
        if (view == null) {
            MapObjectCollection objects = map.getUserLocationObjects();
            // Both placemarks start without an icon, and Map.draw skips placemarks whose icon has
            // no bitmap, so only the accuracy circle shows until the object listener sets icons,
            // whereas the library gives the arrow and pin default icons.
            view = new UserLocationView(objects.addPlacemark(position, null, null),
                    objects.addPlacemark(position, null, null), objects.addCircle(position, location.getAccuracy()));
            showHeading(location);
            if (objectListener != null) objectListener.onObjectAdded(view);
        } else {
            view.getArrow().setGeometry(position);
            view.getPin().setGeometry(position);
            view.getAccuracyCircle().setGeometry(position, location.getAccuracy());
            showHeading(location);
        }
        if (objectListener != null) objectListener.onObjectUpdated(view, new ObjectEvent(true));
    }

    private void showHeading(Location location) {
        view.getArrow().setVisible(location.hasBearing());
        view.getPin().setVisible(!location.hasBearing());
    }

    private LocationManager locationManager() {
        return (LocationManager) mapWindow.getView().getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
