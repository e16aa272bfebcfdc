// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. An update of a layer object (the user location).
package com.yandex.mapkit.layers;

public class ObjectEvent {
    private final boolean valid;

    public ObjectEvent(boolean valid) { this.valid = valid; }

    public boolean isValid() { return valid; }

    @Override
    public String toString() { return "ObjectEvent(valid=" + valid + ")"; }
}
