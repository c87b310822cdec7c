// Stand-in for Huawei Map Kit (com.huawei.hms.maps, not served by Maven Central): called with the map
// once it can be used.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
