// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Why the camera moved.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
