// Stand-in for Huawei Map Kit (com.huawei.hms.maps, not served by Maven Central): a map position.
package com.huawei.hms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
