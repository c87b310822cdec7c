// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): key-value store of the app.
package io.getlime.security.powerauth.keychain;

import android.content.Context;
import android.content.SharedPreferences;

public class Keychain {
    private final SharedPreferences preferences;

    public Keychain(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
