// Stand-in for Huawei Push Kit's instance id (com.huawei.hms.aaid, not served by Maven Central):
// there is no HMS Core here, so no push token can be had; asking for one fails as it does on a
// phone without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

public final class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available");
    }
}
