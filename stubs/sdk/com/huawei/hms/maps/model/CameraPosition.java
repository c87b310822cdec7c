// Stand-in for Huawei Map Kit (com.huawei.hms.maps, not served by Maven Central): where the camera
// looks and how far it is zoomed.
package com.huawei.hms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
