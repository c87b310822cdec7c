/*
 * Keeps one value per base key, persisted through StorageUtils and pushed into component modules.
 * getInstance returns a per-key instance from a static map. Its constructor loads the stored value
 * or, when none exists, seeds it from the global settings token and writes that back. setValue
 * updates memory, the global settings and storage together, and refresh hands the current value,
 * with its entry from the global settings values map, to the matching ComponentModule.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class KeyedPrefs {
    /**
     * A plain HashMap with no synchronization; entries are added by getInstance and are not
     * removed by this class.
     */
    private static final Map<String, KeyedPrefs> instances = new HashMap();
    private final String key;
    public String value;

    private KeyedPrefs(Context context, String baseKey) {
        this.key = baseKey;
        char[] suffixChars = new char[7];
        suffixChars[6] = (char) (0xffffb013 ^ 0xffffb07d);
        suffixChars[3] = (char) (suffixChars[6] ^ 9);
        suffixChars[4] = (char) (suffixChars[3] ^ 0xe);
        suffixChars[2] = (char) (suffixChars[4] ^ 0xc);
        suffixChars[5] = (char) (suffixChars[4] ^ 6);
        suffixChars[0] = (char) (suffixChars[5] ^ 0x30);
        suffixChars[1] = (char) (suffixChars[5] ^ 0x1d);
        String suffix = new String(suffixChars).intern();
        // The stored name is the base key plus a fixed suffix, so each base key has its own entry
        // inside the same preferences store.
        String keyName = baseKey + suffix;
        char[] prefsChars = new char[10];
        prefsChars[8] = (char) (0xffff9efd ^ 0xffff9eb0);
        prefsChars[5] = (char) (prefsChars[8] ^ 0x2e);
        prefsChars[9] = (char) (prefsChars[8] ^ 0x14);
        prefsChars[2] = (char) (prefsChars[5] ^ 0xa);
        prefsChars[7] = (char) (prefsChars[8] ^ 0x12);
        prefsChars[6] = (char) (prefsChars[5] ^ 0x1a);
        prefsChars[0] = (char) (prefsChars[9] ^ 9);
        prefsChars[4] = (char) (prefsChars[6] ^ 0x18);
        prefsChars[3] = (char) (prefsChars[5] ^ 0x15);
        prefsChars[1] = (char) (prefsChars[4] ^ 0x13);
        String prefsName = new String(prefsChars).intern();
        // Reads with "" as the default, so a missing entry and an empty stored value both lead to
        // the fallback below.
        String val = StorageUtils.getString(context, prefsName, keyName, "");
        this.value = val;
        // As a fallback, the global settings token becomes the value and is written back, so the
        // next construction for this key reads it from storage instead.
        if (TextUtils.isEmpty(val)) {
            this.value = AnalyticsInstance.getInstance().state.settings.token;
            StorageUtils.putString(context, prefsName, baseKey + suffix, this.value);
        }
    }

    /**
     * Check-then-create: the first call for a baseKey builds and caches the instance, and later
     * calls return it and ignore their context argument.
     */
    public static KeyedPrefs getInstance(Context context, String baseKey) {
        Map<String, KeyedPrefs> cache = instances;
        if (cache.containsKey(baseKey)) {
            return cache.get(baseKey);
        }
        KeyedPrefs single = new KeyedPrefs(context, baseKey);
        cache.put(baseKey, single);
        return single;
    }

    public final void refresh() {
        // Does nothing when no module is registered under this key.
        ComponentModule module = ComponentRegistry2.getInstance().getComponent(this.key);
        if (module != null) {
            // The site pairs the current value with whatever the global settings values map holds
            // for that value, which is null if there is no entry.
            SiteConfig siteConfig = new SiteConfig(this.value, AnalyticsInstance.getInstance().state.settings.values.get(this.value));
            char[] keyChars = new char[20];
            keyChars[0] = (char) (0xffffdd66 ^ 0xffffdd39);
            keyChars[16] = (char) (keyChars[0] ^ 0);
            keyChars[10] = (char) (keyChars[16] ^ 0x3c);
            keyChars[3] = (char) (keyChars[16] ^ 0x3a);
            keyChars[9] = (char) (keyChars[3] ^ 0x3a);
            keyChars[15] = (char) (keyChars[16] ^ 0x38);
            keyChars[18] = (char) (keyChars[3] ^ 4);
            keyChars[1] = (char) (keyChars[16] ^ 0x30);
            keyChars[12] = (char) (keyChars[10] ^ 0xd);
            keyChars[14] = (char) (keyChars[15] ^ 0xe);
            keyChars[8] = (char) (keyChars[16] ^ 0x2c);
            keyChars[7] = (char) (keyChars[15] ^ 0x14);
            keyChars[6] = (char) (keyChars[9] ^ 0x3a);
            keyChars[17] = (char) (keyChars[0] ^ 0x2b);
            keyChars[2] = (char) (keyChars[17] ^ 4);
            keyChars[19] = (char) (keyChars[12] ^ 9);
            keyChars[11] = (char) (keyChars[10] ^ 0xc);
            keyChars[13] = (char) (keyChars[17] ^ 0x12);
            keyChars[4] = (char) (keyChars[15] ^ 9);
            keyChars[5] = (char) (keyChars[6] ^ 0xb);
            // For one specific key the site is also added through addSite before being set; every
            // key that has a module gets setSite.
            if (new String(keyChars).intern().equals(this.key)) {
                module.addSite(siteConfig);
            }
            module.setSite(siteConfig);
        }
    }

    /**
     * Returns the registry map itself, so changes made through it affect what getInstance finds.
     */
    public static Map<String, KeyedPrefs> getInstances() {
        return instances;
    }

    public final void setValue(String value) {
        // Updates three places in order: this field, the global settings through putValue, and
        // storage under this.key plus a suffix. Storage uses the context held by the global
        // instance, not one passed in.
        this.value = value;
        AnalyticsInstance.getInstance().state.settings.putValue(this.key, value);
        Context context = AnalyticsInstance.getInstance().state.context;
        char[] suffixChars = new char[7];
        suffixChars[1] = (char) (0x5a8c ^ 0x5afe);
        suffixChars[3] = (char) (suffixChars[1] ^ 0x15);
        suffixChars[2] = (char) (suffixChars[1] ^ 0x17);
        suffixChars[6] = (char) (suffixChars[3] ^ 9);
        suffixChars[4] = (char) (suffixChars[2] ^ 0xc);
        suffixChars[0] = (char) (suffixChars[3] ^ 0x38);
        suffixChars[5] = (char) (suffixChars[0] ^ 0x30);
        String keyName = this.key + new String(suffixChars).intern();
        char[] prefsChars = new char[10];
        prefsChars[3] = (char) (0x2c05 ^ 0x2c73);
        prefsChars[2] = (char) (prefsChars[3] ^ 0x1f);
        prefsChars[7] = (char) (prefsChars[2] ^ 0x36);
        prefsChars[1] = (char) (prefsChars[2] ^ 0x1b);
        prefsChars[9] = (char) (prefsChars[3] ^ 0x2f);
        prefsChars[6] = (char) (prefsChars[7] ^ 0x26);
        prefsChars[0] = (char) (prefsChars[6] ^ 0x29);
        prefsChars[8] = (char) (prefsChars[2] ^ 0x24);
        prefsChars[4] = (char) (prefsChars[2] ^ 8);
        prefsChars[5] = (char) (prefsChars[1] ^ 0x11);
        StorageUtils.putString(context, new String(prefsChars).intern(), keyName, value);
    }

}
