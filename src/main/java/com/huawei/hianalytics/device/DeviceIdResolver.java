/*
 * Chooses which device identifier to report and which type to label it with. resolveDeviceId first
 * tries values cached for the caller, in the order UDID, IMEI, serial. If none is cached, it
 * checks whether a device property is available and uses the answer to pick one of two
 * permission-driven fallbacks. The subclass supplies the cached values, the permission bitmask and
 * the hash. Live identifiers are fetched once and stored in the shared app info, so every resolver
 * instance sees the same fetched values.
 */
package com.huawei.hianalytics.device;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.deviceinfo.DeviceInfo2;
import com.huawei.hianalytics.report.config.AppInfo;
import com.huawei.hianalytics.report.config.SettingsManager;
import com.huawei.hianalytics.core.identity.model.DeviceIdType;
import com.huawei.hianalytics.core.identity.model.DeviceIdValue;

public abstract class DeviceIdResolver {

    /**
     * Used when the device property is missing. With only SN granted, a non-empty serial is
     * returned as SN. Otherwise IMEI is returned if its bit is set, else EMPTY. Example: mask 3
     * with a blank serial yields IMEI.
     */
    private DeviceIdValue buildDeviceIdByMask(int sourceType, Context context) {
        String value;
        // The IMEI bit is not consulted here, so mask 5 and mask 7 both yield the hashed serial
        // labeled UDID.
        if ((sourceType & 4) != 0 && (sourceType & 1) != 0) {
            String tmp = getSn(context);
            String hashedValue = hashValue(tmp);
            return new DeviceIdValue(DeviceIdType.UDID, hashedValue);
        }

        if ((sourceType & 1) != 0) {
            value = getSn(context);
            if (!TextUtils.isEmpty(value)) {
                return new DeviceIdValue(DeviceIdType.SN, value);
            }
        } else {
            char[] nullChars = {};
            value = new String(nullChars).intern();
        }
        // Reached when the SN bit is clear or the serial came back empty; the IMEI value is
        // returned even if it is empty.
        if ((sourceType & 2) != 0) {
            String imei = getImei(context);
            return new DeviceIdValue(DeviceIdType.IMEI, imei);
        }
        return new DeviceIdValue(DeviceIdType.EMPTY, value);
    }

    /**
     * Used when the device property is present. Any nonzero mask, even 2, tries the UDID first,
     * then a non-empty IMEI if granted, then the serial if granted, returned even if empty.
     */
    private DeviceIdValue buildDeviceIdByFlags(int sourceType, Context context) {
        String value;
        if (sourceType != 0) {
            value = getUdid();
            if (!TextUtils.isEmpty(value)) {
                return new DeviceIdValue(DeviceIdType.UDID, value);

            }
        } else {
            char[] nullChars = {};
            value = new String(nullChars).intern();
        }
        if ((sourceType & 2) != 0) {
            value = getImei(context);
            if (!TextUtils.isEmpty(value)) {
                return new DeviceIdValue(DeviceIdType.IMEI, value);
            }
        }
        if ((sourceType & 1) != 0) {
            value = getSn(context);
            return new DeviceIdValue(DeviceIdType.SN, value);
        }
        // Reached with mask 0, carrying the empty string, or when the earlier attempts came back
        // blank and SN is not granted, carrying the last blank value read.
        return new DeviceIdValue(DeviceIdType.EMPTY, value);
    }
  

    public abstract String getCachedUdid();

    public abstract String getCachedImei();
  
    public abstract String getCachedSn();

    public abstract int getSourceType();

    public abstract String hashValue(String value);

    /**
     * Each private getter fetches a device value only while its slot in the shared app info is
     * empty, then stores it; a blank result is therefore fetched again on the next call.
     */
    private String getImei(Context context) {
        AppInfo appInfo = SettingsManager.getInstance().getAppInfo();
        if (TextUtils.isEmpty(appInfo.getOsVersion())) {
            appInfo.setOsVersion(DeviceIdentity.getDeviceId(context));
        }
        return appInfo.getOsVersion();
    }

    private boolean ensureSerialAvailable() {
        AppInfo appInfo = SettingsManager.getInstance().getAppInfo();
        // The property is cached the same way; false means it is still empty after the fetch.
        if (TextUtils.isEmpty(appInfo.getSdkVersion())) {
            appInfo.setSdkVersion(DeviceInfo2.getDeviceProperty());
        }
        return !TextUtils.isEmpty(appInfo.getSdkVersion());
    }

    private String getUdid() {
        AppInfo appInfo = SettingsManager.getInstance().getAppInfo();
        if (TextUtils.isEmpty(appInfo.getBrand())) {
            appInfo.setBrand(DeviceIdentity.queryIdentifier());
        }
        return appInfo.getBrand();
    }
    
    private String getSn(Context context) {
        AppInfo appInfo = SettingsManager.getInstance().getAppInfo();
        if (TextUtils.isEmpty(appInfo.getCountryCode())) {
            appInfo.setCountryCode(DeviceIdentity.getSerialNumber(context));
        }
        return appInfo.getCountryCode();
    }

    public DeviceIdValue resolveDeviceId(Context context) {
        // ensureSerialAvailable runs before the SN step because its result decides whether a
        // cached serial is sent as-is or hashed under the UDID type. Example: no cached UDID or
        // IMEI, a cached serial, and an empty property give the hashed serial labeled UDID.
        String cached = getCachedUdid();
        if (!TextUtils.isEmpty(cached)) {
            return new DeviceIdValue(DeviceIdType.UDID, cached);
        }
        cached = getCachedImei();
        if (!TextUtils.isEmpty(cached)) {
            return new DeviceIdValue(DeviceIdType.IMEI, cached);
        }
        boolean isSerialValid = ensureSerialAvailable();
        cached = getCachedSn();
        if (!TextUtils.isEmpty(cached)) {
            if (isSerialValid) {
                return new DeviceIdValue(DeviceIdType.SN, cached);
            } else {
                String hashValue = hashValue(cached);
                return new DeviceIdValue(DeviceIdType.UDID, hashValue);
            }           
        }
        // With nothing cached, the property check picks the fallback: present leads to
        // buildDeviceIdByFlags, absent to buildDeviceIdByMask.
        if (isSerialValid) {
            int sourceType = getSourceType();
            return buildDeviceIdByFlags(sourceType, context);
        }
        int sourceType = getSourceType();
        return buildDeviceIdByMask(sourceType, context);

    }
}
