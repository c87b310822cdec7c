/*
 * Serves per-caller device identifiers from one process-wide instance. The nested request subclass
 * scopes permission checks, cached values and hashing to a package name and app id, and feeds them
 * into the resolver's fallback chain. The other methods delegate to helpers or fill values cached
 * in the shared app info. The context is set once through setContext and is read by the identifier
 * lookups, so it must be set before they run. getUniqueId draws a random UUID only when neither
 * the in-memory holder nor preferences has one, then writes it to both so later calls return the
 * same value.
 */
package com.huawei.hianalytics.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.deviceinfo.SettingsResolver;
import com.huawei.hianalytics.report.config.SettingsManager;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.core.common.AuthChecker;
import com.huawei.hianalytics.core.common.ContextHolder2;
import com.huawei.hianalytics.core.identity.model.DeviceIdValue;

import java.util.UUID;

public class DeviceIdManager {

    /**
     * 用来获取设备唯一标识
     */
    static class DeviceIdRequest extends DeviceIdResolver {

        String appId;

        String packageName;

        public DeviceIdRequest(String packageName, String appId) {
            this.packageName = packageName;
            this.appId = appId;
        }

        @Override
        public String getCachedImei() {
            return AuthChecker.loadImei(packageName, appId);
        }

        @Override
        public String getCachedSn() {
            return AuthChecker.loadSn(packageName, appId);
        }

        @Override
        public String getCachedUdid() {
            return AuthChecker.loadUdid(packageName, appId);
        }

        // Bit flags: 4 = UDID, 2 = IMEI, 1 = SN
        @Override
        public int getSourceType() {
            // Each granted permission ORs in its own bit. With UDID and SN granted but not IMEI
            // the result is 4 | 1 = 5; with none granted it stays 0.
            int sourceType = 0;
            if (AuthChecker.hasUdidPermission(packageName, appId)) {
                sourceType |= 4;
            }
            if (AuthChecker.hasImeiPermission(packageName, appId)) {
                sourceType |= 2;
            }
            if (AuthChecker.hasSnPermission(packageName, appId)) {
                sourceType |= 1;
            }
            return sourceType;
        }

        @Override
        public String hashValue(String str) {
            // The resolver calls this when it reports a serial number under the UDID type, so that
            // value is sent hashed rather than as-is.
            return CryptoManager.getInstance().encryptString(str);
        }
    }

    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    private static DeviceIdManager instance;
    /**
     * Set at most once by setContext and null until then; the identifier lookups pass it on
     * unchecked.
     */
    private Context context;

    public DeviceIdValue createDeviceIdParams(String packageName, String appId) {
        // A fresh request is built on every call, so permissions and cached values are read again
        // each time.
        DeviceIdRequest request = new DeviceIdRequest(packageName, appId);
        return request.resolveDeviceId(context);
    }

    public Pair<String, String> getDeviceIdPair(String packageName, String appId) {
        // An unauthorized caller gets two empty strings and no cache is touched.
        if (!AuthChecker.isAuthorized(packageName, appId)) {
            return new Pair<String, String>("", "");
        }
        String sdkVersion = SettingsManager.getInstance().getAppInfo().getVersionCode();
        String operator = SettingsManager.getInstance().getAppInfo().getAppKey();
        // If either half is empty, both are refetched together and stored back, so a non-empty
        // stored half is overwritten and later calls hit the cache.
        if (TextUtils.isEmpty(sdkVersion) || TextUtils.isEmpty(operator)) {
            Pair<String, String> pair = DeviceIdentity.getOperatorPair(context);
            SettingsManager.getInstance().getAppInfo().setVersionCode(pair.first);
            SettingsManager.getInstance().getAppInfo().setAppKey(pair.second);
            return pair;
        }
        return new Pair<String, String>(sdkVersion, operator);
    }

    public String getAnonymousId(String packageName, String appId) {
        return DeviceIdHelper.getAnonymousId(packageName, appId);
    }

    public String getEncryptedId(String packageName, String appId) {
        return SettingsResolver.loadValue(this.context, packageName, appId);
    }

    public static DeviceIdManager getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first calls still
        // share one instance.
        synchronized (DeviceIdManager.class) {
            if (instance == null) {
                instance = new DeviceIdManager();
            }
            return instance;
        }
    }

    public String getHashedId(String packageName, String appId) {
        return SettingsResolver.resolveByKey(context, packageName, appId);
    }

    public String getSerialNumber(String packageName, String appId) {
        return DeviceIdHelper.getSerialNumber(packageName, appId);
    }

    public String getUniqueId(boolean isAuthorized) {
        char[] nullChars = {};
        String empty = new String(nullChars).intern();

        // Returns the empty string when not authorized, without reading or writing either cache.
        if (!isAuthorized) {
            return empty;
        }
        // Lookup order is the in-memory holder, then preferences, then a new UUID; each miss falls
        // through to the next.
        String seed = ContextHolder2.getCachedUniqueId();
        if (TextUtils.isEmpty(seed)) {
            Context ctx = context;
            // The preference file name and key are built character by character; both must stay
            // identical across releases or a stored identifier is no longer found.
            char[] cachePathChars = new char[9];
            cachePathChars[3] = (char) (0xffffd023 ^ 0xffffd041);
            cachePathChars[0] = (char) (cachePathChars[3] ^ 5);
            cachePathChars[6] = (char) (cachePathChars[0] ^ 0x38);
            cachePathChars[2] = (char) (cachePathChars[6] ^ 0x30);
            cachePathChars[4] = (char) (cachePathChars[6] ^ 0x3e);
            cachePathChars[1] = (char) (cachePathChars[2] ^ 3);
            cachePathChars[5] = (char) (cachePathChars[3] ^ 0xe);
            cachePathChars[7] = (char) (cachePathChars[2] ^ 0x19);
            cachePathChars[8] = (char) (cachePathChars[5] ^ 0x5e);
            String cachePath = new String(cachePathChars).intern();
            char[] cacheKeyChars = new char[4];
            cacheKeyChars[3] = (char) (0xffff8fa2 ^ 0xffff8fc6);
            cacheKeyChars[0] = (char) (cacheKeyChars[3] ^ 0x11);
            cacheKeyChars[2] = (char) (cacheKeyChars[0] ^ 0x1c);
            cacheKeyChars[1] = (char) (cacheKeyChars[2] ^ 0x1c);
            String cacheKey = new String(cacheKeyChars).intern();
            seed = PreferenceHelper.getString(ctx, cachePath, cacheKey, empty);
            if (TextUtils.isEmpty(seed)) {
                seed = UUID.randomUUID().toString();
                // One character, built here, is removed from every position of the UUID string
                // before the result is persisted.
                char[] removeChars = {(char) (0x55df ^ 0x55f2)};
                String remove = new String(removeChars).intern();
                seed = seed.replace(remove, empty);
                // Persisted so the same identifier survives process restarts.
                PreferenceHelper.putString(context, cachePath, cacheKey, seed);
            }
            // Cached in memory even when it came from preferences, so later calls skip the
            // preferences read.
            ContextHolder2.cacheUniqueId(seed);
        }
        return seed;
    }

    public void setContext(Context context) {
        // Later calls are ignored once a context is held, so the first context passed wins.
        if (this.context == null) {
            this.context = context;
        }
    }

}
