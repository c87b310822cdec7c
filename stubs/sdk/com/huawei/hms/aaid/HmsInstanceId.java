// Stand-in for Huawei Push Kit's instance id (com.huawei.hms.aaid, not served by Maven Central).
// A push token comes from HMS Core on the phone, which is not here: asking for one fails, as the
// SDK does on a phone without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
