/*
 * Process-wide entry point for the identity data attached to analytics events. A lazily created
 * singleton holds one Context, set once through setContext, and forwards id, cache and codec
 * requests to helper classes. getDeviceInfo builds a DeviceIdSource that feeds config values from
 * CacheValueReader into the ordered choice made by DeviceIdResolver. getIdPair and getOrCreateUuid
 * read values from the shared store; when those values are empty, they compute new ones and write
 * them back so later calls reuse them. Methods that pass the context along expect setContext to
 * have been called first.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.util.UUID;

public class IdentityManager {

    private static IdentityManager instance = null;
    private Context context;

    /**
     * Adapter bound to one service name and config name, stored as appId and appKey. Each
     * DeviceIdResolver query is answered by the matching CacheValueReader getter for that pair.
     */
    private static class DeviceIdSource extends DeviceIdResolver {
        String appId;
        String appKey;

        public DeviceIdSource(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        @Override
        public String getImei() {
            return CacheValueReader.getAlias(this.appId, this.appKey);
        }

        @Override
        public String getSerial() {
            return CacheValueReader.getDefault(this.appId, this.appKey);
        }

        @Override
        public String getUdid() {
            return CacheValueReader.getLabel(this.appId, this.appKey);
        }

        @Override
        public int getIdFlags() {
            // Packs three config flags into the bit set that DeviceIdResolver reads: 4 from
            // isActive, 2 from isFlagged and 1 from isSet. For example, isActive and isSet true
            // with isFlagged false gives 5. The literal 0 term adds nothing.
            return (CacheValueReader.isActive(this.appId, this.appKey) ? 4 : 0) | 0 | (CacheValueReader.isFlagged(this.appId, this.appKey) ? 2 : 0) | (CacheValueReader.isSet(this.appId, this.appKey) ? 1 : 0);
        }

        @Override
        public String hashValue(String value) {
            // Used by DeviceIdResolver only when a serial exists but the store has no channel.
            return SHA.b(value);
        }
    }

    /**
     * Locks on the class so that concurrent first calls share one instance. The context is not set
     * here and stays null until setContext runs.
     */
    public static IdentityManager getInstance() {
        synchronized (IdentityManager.class) {
            if (instance == null) {
                instance = new IdentityManager();
            }
            return instance;
        }
    }

    public String readCache(String serviceName, String configName) {
        return DeviceIdResolver2.resolveIdByType(this.context, serviceName, configName);
    }

    public IdInfo getDeviceInfo(String serviceName, String configName) {
        return new DeviceIdSource(serviceName, configName).resolveDeviceId(this.context);
    }

    public String encodeValue(String serviceName, String configName) {
        return ValueCodec.encode(serviceName, configName);
    }

    /**
     * When isPresent allows it, returns the cached region and country pair if both halves are
     * non-empty. Otherwise it reads a pair from the device, stores both halves for later calls and
     * returns that pair. When isPresent is false, both halves are empty strings.
     */
    public Pair<String, String> getIdPair(String serviceName, String configName) {
        if (CacheValueReader.isPresent(serviceName, configName)) {
            String region = ServiceRegistry.getInstance().getStore().getRegion();
            String countryCode = ServiceRegistry.getInstance().getStore().getCountryCode();
            if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(countryCode)) {
                return new Pair<>(region, countryCode);
            }
            Pair<String, String> mccMncPair = DeviceInfoHelper.getMccMncPair(this.context);
            ServiceRegistry.getInstance().getStore().setRegion((String) mccMncPair.first);
            ServiceRegistry.getInstance().getStore().setCountryCode((String) mccMncPair.second);
            return mccMncPair;
        }
        String empty = new String(new char[0]).intern();
        return new Pair<>(empty, empty);
    }

    public String decodeValue(String serviceName, String configName) {
        return ValueCodec.decode(serviceName, configName);
    }

    public String writeCache(String serviceName, String configName) {
        return DeviceIdResolver2.resolveDeviceId(this.context, serviceName, configName);
    }

    /**
     * Returns an empty string when disabled. Otherwise it checks three sources in turn: the user
     * id in the store, then a value from a preferences file, and finally a new random UUID with
     * one character stripped, which is saved to that file.
     */
    public String getOrCreateUuid(boolean enabled) {
        String empty = new String(new char[0]).intern();
        if (!enabled) {
            return empty;
        }
        String userId = SettingsStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Context context = this.context;
            char[] fileChars = new char[9];
            fileChars[8] = (char) (5240 ^ 5194);
            fileChars[2] = (char) (fileChars[8] ^ 93);
            fileChars[1] = (char) (fileChars[2] ^ 3);
            fileChars[6] = (char) (fileChars[8] ^ 109);
            fileChars[4] = (char) (fileChars[1] ^ 13);
            fileChars[0] = (char) (fileChars[1] ^ 11);
            fileChars[3] = (char) (fileChars[2] ^ '\r');
            fileChars[5] = (char) (fileChars[6] ^ '3');
            fileChars[7] = (char) (fileChars[0] ^ 17);
            String prefsFile = new String(fileChars).intern();
            char[] keyChars = new char[4];
            keyChars[1] = (char) (16843 ^ 16830);
            keyChars[2] = (char) (keyChars[1] ^ 28);
            keyChars[3] = (char) (keyChars[2] ^ 13);
            keyChars[0] = (char) (keyChars[3] ^ 17);
            userId = PreferenceHelper.getString(context, prefsFile, new String(keyChars).intern(), empty);
            if (TextUtils.isEmpty(userId)) {
                // A fresh UUID is made only when both the store and the preferences are empty.
                // Once saved, the same id is read back after a process restart.
                userId = UUID.randomUUID().toString();
                char[] removedChars = new char[1];
                removedChars[0] = (char) (5535 ^ 5554);
                userId = userId.replace(new String(removedChars).intern(), empty);
                PreferenceHelper.putString(this.context, prefsFile, new String(keyChars).intern(), userId);
            }
            // Caches the id in the store field that getUserId reads, so the next call returns at
            // once without touching preferences.
            SettingsStore.setRegion(userId);
        }
        return userId;
    }

    /**
     * Only the first non-null context is kept and later calls are ignored. A null passed first
     * leaves the field open for the next call.
     */
    public void setContext(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
