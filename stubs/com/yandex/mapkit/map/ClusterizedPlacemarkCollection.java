// Stand-in for Yandex MapKit (com.yandex.mapkit), which no registry serves and whose native renderer
// can't run here. Written from the app's calls only. Placemarks that, once clusterPlacemarks is called, are grouped by screen distance below a zoom
// level; each group is shown as one Cluster and reported to the ClusterListener. Groups form again after
// each camera move.
package com.yandex.mapkit.map;

import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClusterizedPlacemarkCollection extends BaseMapObjectCollection {
    private final ClusterListener clusterListener;
    private final List<Cluster> clusters = new ArrayList<>();
    private boolean clustered;
    private double clusterRadius;
    private int minZoom;

    ClusterizedPlacemarkCollection(BaseMapObjectCollection parent, ClusterListener clusterListener) {
        super(null, parent);
        this.clusterListener = clusterListener;
    }

    /** Groups placemarks closer than clusterRadius pixels on screen while the zoom is below minZoom. */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        this.clustered = true;
        recluster();
    }

    @Override
    public void clear() {
        dropClusters();
        super.clear();
    }

    @Override
    void invalidate() {
        dropClusters();
        super.invalidate();
    }

    private void dropClusters() {
        for (Cluster cluster : clusters) cluster.getAppearance().invalidate();
        clusters.clear();
    }

    @Override
    void recluster() {
        Map map = map();
        if (!clustered || map == null) return;
        dropClusters();
        if (map.getCameraPosition().getZoom() >= minZoom) {
            changed();
            return;
        }
        List<List<PlacemarkMapObject>> groups = new ArrayList<>();
        List<PointF> seeds = new ArrayList<>();
        for (MapObject child : children) {
            if (!(child instanceof PlacemarkMapObject) || !child.isVisible()) continue;
            PlacemarkMapObject placemark = (PlacemarkMapObject) child;
            PointF at = map.toScreen(placemark.getGeometry());
            int found = -1;
            for (int i = 0; i < seeds.size() && found < 0; i++) {
                if (Math.hypot(seeds.get(i).x - at.x, seeds.get(i).y - at.y) <= clusterRadius) found = i;
            }
            if (found < 0) {
                seeds.add(at);
                List<PlacemarkMapObject> group = new ArrayList<>();
                group.add(placemark);
                groups.add(group);
            } else {
                groups.get(found).add(placemark);
            }
        }
        for (List<PlacemarkMapObject> group : groups) {
            if (group.size() < 2) continue;
            double lat = 0, lon = 0;
            for (PlacemarkMapObject placemark : group) {
                lat += placemark.getGeometry().getLatitude();
                lon += placemark.getGeometry().getLongitude();
            }
            Cluster cluster = new Cluster(this, group, new Point(lat / group.size(), lon / group.size()));
            clusters.add(cluster);
        }
        for (Cluster cluster : new ArrayList<>(clusters)) {
            if (clusterListener != null) clusterListener.onClusterAdded(cluster);
        }
        changed();
    }

    @Override
    void collectShown(List<MapObject> out) {
        if (!isVisible()) return;
        Set<PlacemarkMapObject> inClusters = new HashSet<>();
        for (Cluster cluster : clusters) inClusters.addAll(cluster.getPlacemarks());
        for (MapObject child : children) {
            if (child.isVisible() && !inClusters.contains(child)) out.add(child);
        }
        for (Cluster cluster : clusters) out.add(cluster.getAppearance());
    }
}
