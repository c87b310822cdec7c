// Stand-in for Huawei Map Kit (com.huawei.hms.maps, not served by Maven Central): there is no map
// service here, so there is nothing to initialize.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
