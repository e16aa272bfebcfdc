// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Whether an icon turns with the map.
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
