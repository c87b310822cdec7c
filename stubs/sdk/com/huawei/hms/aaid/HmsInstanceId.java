// Stand-in for Huawei Push Kit's instance id (com.huawei.hms.aaid, not served by Maven Central).
// On a phone with HMS Core a token is issued once per app and kept until the app's data is
// cleared: this stand-in issues a random one, kept in the app's own preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {

    private static final String STORE = "hms_instance_id";
    private static final String KEY = "token";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws Exception {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String token = store.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(KEY, token).apply();
        }
        return token;
    }
}
