/*
 * Chooses one device identifier and its type for analytics reporting. Subclasses supply candidate
 * values and a bit set of id flags. resolveDeviceId tries the candidates in a fixed order and
 * returns the first non-empty one wrapped in IdInfo. When all candidates are empty, it falls back
 * to a UDID cached in the shared AppConfig store, which is filled lazily from device properties;
 * otherwise it returns an EMPTY id.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdResolver {
    /**
     * Used when the store has a channel. Any non-zero flag value enables the cached UDID, so flags
     * 2 still try it, unlike in resolveMaskedId.
     */
    private IdInfo resolveIdentifier(int flags) {
        String udid;
        if (flags != 0) {
            udid = ensureUdid();
            if (!TextUtils.isEmpty(udid)) {
                return new IdInfo(IdType.UDID, udid);
            }
        } else {
            udid = new String(new char[0]).intern();
        }
        return new IdInfo(IdType.EMPTY, udid);
    }

    /**
     * Only bit 4 enables the UDID here. Flags 3 give EMPTY at once, while flags 4 or 5 return the
     * cached UDID when it is non-empty.
     */
    private IdInfo resolveMaskedId(int flags) {
        String udid;
        if ((flags & 4) != 0) {
            udid = ensureUdid();
            if (!TextUtils.isEmpty(udid)) {
                return new IdInfo(IdType.UDID, udid);
            }
        } else {
            udid = new String(new char[0]).intern();
        }
        return new IdInfo(IdType.EMPTY, udid);
    }

    /**
     * Fills the store's channel from a system property only when the channel is empty, then
     * reports whether a value is now present. This side effect runs on every resolveDeviceId call
     * that gets past the IMEI step.
     */
    private boolean ensureSerial() {
        AppConfig store = ServiceRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getChannel())) {
            store.setChannel(DeviceInfoUtil2.getSystemProperty());
        }
        return !TextUtils.isEmpty(store.getChannel());
    }

    /**
     * Lazily caches the reflected property in the store's app id. The value is returned even if it
     * is still empty, so callers test it with isEmpty.
     */
    private String ensureUdid() {
        AppConfig store = ServiceRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getAppId())) {
            store.setAppId(DeviceInfoHelper.getReflectedProperty());
        }
        return store.getAppId();
    }

    // Tries the configured UDID, then IMEI, then serial, and finally falls back by the id flags.
    public IdInfo resolveDeviceId(Context context) {
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            return new IdInfo(IdType.UDID, udid);
        }
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return new IdInfo(IdType.IMEI, imei);
        }
        boolean hasSerial = ensureSerial();
        String serial = getSerial();
        if (!TextUtils.isEmpty(serial)) {
            if (hasSerial) {
                return new IdInfo(IdType.SN, serial);
            }
            // With a serial but no channel, the serial is reported only in hashed form and typed
            // as UDID.
            return new IdInfo(IdType.UDID, hashValue(serial));
        }
        if (hasSerial) {
            return resolveIdentifier(getIdFlags());
        }
        return resolveMaskedId(getIdFlags());
    }

    public abstract String getImei();

    public abstract int getIdFlags();

    public abstract String getSerial();

    public abstract String getUdid();

    public abstract String hashValue(String value);
}
