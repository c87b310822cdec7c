/*
 * Assembles the parts of an analytics report: a header map describing the app, device model and
 * SDK version, report-info objects carrying a hashed or encrypted device id, an extended info
 * object with a URL built around a device type, and a ReportRequest keyed from KeyConfig. Every
 * method is static and keeps no state of its own; shared values come from the ContextHolder2,
 * DeviceIdManager and KeyConfig singletons. Each literal key, log tag and message is rebuilt on
 * every call from a char array filled by XOR chains, so a text exists only once its array is fully
 * assigned. buildConfig can return null, so its callers must check for that.
 */
package com.huawei.hianalytics.mn.no.config;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.report.json.ReportRequest;
import com.huawei.hianalytics.core.context.ContextHolder2;
import com.huawei.hianalytics.device.DeviceIdManager;
import com.huawei.hianalytics.reportinfo.BaseReportInfo;
import com.huawei.hianalytics.reportinfo.DeviceReportInfo;
import com.huawei.hianalytics.reportinfo.ExtendedReportInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, so calls need no instance, may come in any order and build fresh objects
 * each time.
 */
public class RequestBuilder {

    /**
     * Makes a new HashMap with seven put calls: the app id and app version from ContextHolder2,
     * two fixed key/value pairs, Build.MODEL, and the two SDK version arguments. It also logs
     * sdkVersionCode at info level before that value is stored.
     */
    public static Map<String, String> buildDeviceInfo(String sdkVersionNumber, String sdkVersionCode) {
        Map<String, String> headers = new HashMap<>();
        // Slot 3 is seeded from two XORed constants, and every other slot is XORed from a slot
        // that is already filled. The statements must keep this order, because a slot read before
        // it is assigned still holds char zero and would corrupt the key.
        char[] appIdKeyChars = new char[6];
        appIdKeyChars[3] = (char) (0x632a ^ 0x6307);
        appIdKeyChars[2] = (char) (appIdKeyChars[3] ^ 0x5d);
        appIdKeyChars[5] = (char) (appIdKeyChars[3] ^ 0x49);
        appIdKeyChars[0] = (char) (appIdKeyChars[3] ^ 0x6c);
        appIdKeyChars[1] = (char) (appIdKeyChars[0] ^ 0x31);
        appIdKeyChars[4] = (char) (appIdKeyChars[5] ^ 0x2d);
        // The value is stored as returned. HashMap accepts null values, so a null app id becomes a
        // null entry rather than an exception.
        headers.put(new String(appIdKeyChars).intern(), ContextHolder2.getAppId());
        char[] appVersionKeyChars = new char[7];
        // Both seed constants share their upper 16 bits, so the XOR clears them and the char cast
        // drops nothing. The same holds for the other 0xffff-prefixed seeds below.
        appVersionKeyChars[6] = (char) (0xffffee18 ^ 0xffffee6a);
        appVersionKeyChars[1] = (char) (appVersionKeyChars[6] ^ 2);
        appVersionKeyChars[4] = (char) (appVersionKeyChars[6] ^ 0x24);
        appVersionKeyChars[0] = (char) (appVersionKeyChars[4] ^ 0x17);
        appVersionKeyChars[3] = (char) (appVersionKeyChars[6] ^ 0x5f);
        appVersionKeyChars[2] = (char) (appVersionKeyChars[6] ^ 2);
        appVersionKeyChars[5] = (char) (appVersionKeyChars[4] ^ 0x33);
        headers.put(new String(appVersionKeyChars).intern(), ContextHolder2.getAppVersion());
        char[] firstConstantKeyChars = new char[8];
        firstConstantKeyChars[0] = (char) (0xffffa128 ^ 0xffffa17b);
        firstConstantKeyChars[4] = (char) (firstConstantKeyChars[0] ^ 0x1d);
        firstConstantKeyChars[1] = (char) (firstConstantKeyChars[0] ^ 0x37);
        firstConstantKeyChars[5] = (char) (firstConstantKeyChars[4] ^ 0x2f);
        firstConstantKeyChars[3] = (char) (firstConstantKeyChars[5] ^ 0x4c);
        firstConstantKeyChars[6] = (char) (firstConstantKeyChars[4] ^ 0x23);
        firstConstantKeyChars[2] = (char) (firstConstantKeyChars[4] ^ 0x25);
        firstConstantKeyChars[7] = (char) (firstConstantKeyChars[5] ^ 4);
        // This key and the value built below are both fixed texts, so the entry is the same on
        // every call.
        String firstConstantKey = new String(firstConstantKeyChars).intern();
        char[] firstConstantValueChars = new char[11];
        firstConstantValueChars[9] = (char) (0x6be0 ^ 0x6b83);
        firstConstantValueChars[2] = (char) (firstConstantValueChars[9] ^ 2);
        firstConstantValueChars[7] = (char) (firstConstantValueChars[9] ^ 0x17);
        firstConstantValueChars[3] = (char) (firstConstantValueChars[7] ^ 0x1a);
        firstConstantValueChars[4] = (char) (firstConstantValueChars[3] ^ 0xf);
        firstConstantValueChars[5] = (char) (firstConstantValueChars[4] ^ 0xd);
        firstConstantValueChars[0] = (char) (firstConstantValueChars[9] ^ 0xb);
        firstConstantValueChars[1] = (char) (firstConstantValueChars[5] ^ 5);
        // XOR with zero leaves the value unchanged, so slot 8 always equals slot 1; slots 8 and 1
        // must remain in that dependency order.
        firstConstantValueChars[8] = (char) (firstConstantValueChars[1] ^ 0);
        firstConstantValueChars[10] = (char) (firstConstantValueChars[4] ^ 0x12);
        firstConstantValueChars[6] = (char) (firstConstantValueChars[10] ^ 0xa);
        // Interning returns the pooled instance of each text. Map lookups compare strings with
        // equals anyway, so interning does not change which entry a key finds.
        headers.put(firstConstantKey, new String(firstConstantValueChars).intern());
        char[] secondConstantKeyChars = new char[7];
        secondConstantKeyChars[6] = (char) (0x556d ^ 0x551f);
        secondConstantKeyChars[2] = (char) (secondConstantKeyChars[6] ^ 0x19);
        secondConstantKeyChars[3] = (char) (secondConstantKeyChars[6] ^ 0x5f);
        secondConstantKeyChars[5] = (char) (secondConstantKeyChars[2] ^ 0xe);
        secondConstantKeyChars[4] = (char) (secondConstantKeyChars[6] ^ 0x24);
        secondConstantKeyChars[1] = (char) (secondConstantKeyChars[4] ^ 0x32);
        secondConstantKeyChars[0] = (char) (secondConstantKeyChars[5] ^ 0x36);
        String secondConstantKey = new String(secondConstantKeyChars).intern();
        // The seed expression uses only literals and folds to a compile-time constant, so
        // charsFromSeed yields the same nine chars on every call.
        char[] secondConstantValueChars = charsFromSeed((0xb792428 ^ 0x1dd57371) - 36);
        headers.put(secondConstantKey, new String(secondConstantValueChars).intern());
        char[] modelKeyChars = new char[11];
        modelKeyChars[4] = (char) (0xffffe3c8 ^ 0xffffe3ab);
        modelKeyChars[9] = (char) (modelKeyChars[4] ^ 0x13);
        modelKeyChars[6] = (char) (modelKeyChars[9] ^ 0x5d);
        modelKeyChars[3] = (char) (modelKeyChars[4] ^ 0xa);
        modelKeyChars[5] = (char) (modelKeyChars[4] ^ 6);
        modelKeyChars[10] = (char) (modelKeyChars[5] ^ 0);
        modelKeyChars[1] = (char) (modelKeyChars[5] ^ 0);
        modelKeyChars[0] = (char) (modelKeyChars[6] ^ 0x69);
        modelKeyChars[7] = (char) (modelKeyChars[9] ^ 0x24);
        modelKeyChars[2] = (char) (modelKeyChars[3] ^ 0x1f);
        modelKeyChars[8] = (char) (modelKeyChars[9] ^ 9);
        // Build.MODEL is the device model string that Android supplies; it is read fresh on each
        // call.
        headers.put(new String(modelKeyChars).intern(), Build.MODEL);
        char[] versionNumberKeyChars = new char[10];
        versionNumberKeyChars[9] = (char) (0x6f9c ^ 0x6ffb);
        versionNumberKeyChars[4] = (char) (versionNumberKeyChars[9] ^ 0xe);
        versionNumberKeyChars[6] = (char) (versionNumberKeyChars[9] ^ 2);
        versionNumberKeyChars[5] = (char) (versionNumberKeyChars[9] ^ 4);
        versionNumberKeyChars[7] = (char) (versionNumberKeyChars[4] ^ 0x1d);
        versionNumberKeyChars[0] = (char) (versionNumberKeyChars[7] ^ 7);
        versionNumberKeyChars[2] = (char) (versionNumberKeyChars[0] ^ 1);
        versionNumberKeyChars[8] = (char) (versionNumberKeyChars[5] ^ 2);
        versionNumberKeyChars[3] = (char) (versionNumberKeyChars[5] ^ 0x15);
        versionNumberKeyChars[1] = (char) (versionNumberKeyChars[7] ^ 0x11);
        // sdkVersionNumber is stored without any check, so a null or empty argument ends up in the
        // map as is.
        headers.put(new String(versionNumberKeyChars).intern(), sdkVersionNumber);
        // Builds the format text for the log call below; sdkVersionCode is passed as the only
        // format argument.
        char[] logFormatChars = new char[23];
        logFormatChars[11] = (char) (0xffffd743 ^ 0xffffd732);
        logFormatChars[14] = (char) (logFormatChars[11] ^ 2);
        logFormatChars[0] = (char) (logFormatChars[11] ^ 2);
        logFormatChars[18] = (char) (logFormatChars[14] ^ 0x53);
        logFormatChars[22] = (char) (logFormatChars[14] ^ 0);
        logFormatChars[12] = (char) (logFormatChars[14] ^ 6);
        logFormatChars[3] = (char) (logFormatChars[0] ^ 0x17);
        logFormatChars[13] = (char) (logFormatChars[14] ^ 0x16);
        logFormatChars[15] = (char) (logFormatChars[0] ^ 7);
        logFormatChars[9] = (char) (logFormatChars[15] ^ 0x26);
        logFormatChars[21] = (char) (logFormatChars[22] ^ 0x56);
        logFormatChars[19] = (char) (logFormatChars[9] ^ 0x68);
        logFormatChars[17] = (char) (logFormatChars[19] ^ 0x5e);
        logFormatChars[4] = (char) (logFormatChars[22] ^ 0x37);
        logFormatChars[5] = (char) (logFormatChars[9] ^ 0x33);
        logFormatChars[16] = (char) (logFormatChars[21] ^ 0x6c);
        logFormatChars[1] = (char) (logFormatChars[22] ^ 0x16);
        logFormatChars[7] = (char) (logFormatChars[16] ^ 0x28);
        logFormatChars[6] = (char) (logFormatChars[4] ^ 0x30);
        logFormatChars[20] = (char) (logFormatChars[1] ^ 0x45);
        logFormatChars[8] = (char) (logFormatChars[21] ^ 5);
        logFormatChars[10] = (char) (logFormatChars[21] ^ 0x40);
        logFormatChars[2] = (char) (logFormatChars[4] ^ 0x2a);
        String logFormat = new String(logFormatChars).intern();
        Object[] logArgs = {sdkVersionCode};
        char[] logTagChars = new char[6];
        logTagChars[2] = (char) (0xffff8e72 ^ 0xffff8e01);
        logTagChars[4] = (char) (logTagChars[2] ^ 0x17);
        logTagChars[0] = (char) (logTagChars[4] ^ 0xc);
        logTagChars[3] = (char) (logTagChars[0] ^ 0x3b);
        logTagChars[5] = (char) (logTagChars[4] ^ 0xf);
        logTagChars[1] = (char) (logTagChars[5] ^ 6);
        // The tag array is built from its own XOR chain, separate from the tags in buildConfig.
        Logger2.infoFormat(new String(logTagChars).intern(), logFormat, logArgs);
        char[] versionCodeKeyChars = new char[10];
        versionCodeKeyChars[7] = (char) (0x474b ^ 0x4766);
        versionCodeKeyChars[5] = (char) (versionCodeKeyChars[7] ^ 0x5e);
        versionCodeKeyChars[0] = (char) (versionCodeKeyChars[7] ^ 0x7f);
        versionCodeKeyChars[9] = (char) (versionCodeKeyChars[0] ^ 0x36);
        versionCodeKeyChars[8] = (char) (versionCodeKeyChars[5] ^ 0x3a);
        versionCodeKeyChars[1] = (char) (versionCodeKeyChars[0] ^ 0x37);
        versionCodeKeyChars[2] = (char) (versionCodeKeyChars[8] ^ 0x38);
        versionCodeKeyChars[4] = (char) (versionCodeKeyChars[7] ^ 0x48);
        versionCodeKeyChars[3] = (char) (versionCodeKeyChars[8] ^ 0x3c);
        versionCodeKeyChars[6] = (char) (versionCodeKeyChars[9] ^ 0x10);
        // The last entry stores sdkVersionCode. The returned map is a plain mutable HashMap, so
        // callers may add or replace entries.
        headers.put(new String(versionCodeKeyChars).intern(), sdkVersionCode);
        return headers;
    }

    /**
     * Note the argument order: deviceId comes first here, but getHashedId receives appId first.
     * The hash scheme is copied across unchanged and is not used to choose how the id is hashed in
     * this method.
     */
    public static DeviceReportInfo buildHeader(String deviceId, String appId, String deviceIdHashScheme) {
        DeviceReportInfo deviceReportInfo = new DeviceReportInfo();
        deviceReportInfo.setServiceName(ContextHolder2.getServiceName());
        deviceReportInfo.setServiceVersion(ContextHolder2.getServiceVersion());
        deviceReportInfo.setHashScheme(deviceIdHashScheme);
        // DeviceIdManager is reached through its singleton on each call; the result depends only
        // on what getHashedId returns for this appId and deviceId pair.
        deviceReportInfo.setHashedDeviceId(DeviceIdManager.getInstance().getHashedId(appId, deviceId));
        return deviceReportInfo;
    }

    /**
     * Returns a BaseReportInfo whose only field set here is the encrypted device id, produced from
     * the same appId and deviceId pair as in buildHeader.
     */
    public static BaseReportInfo buildQuery(String appId, String deviceId) {
        BaseReportInfo baseReportInfo = new BaseReportInfo();
        baseReportInfo.setEncryptedDeviceId(DeviceIdManager.getInstance().getEncryptedId(appId, deviceId));
        return baseReportInfo;
    }

    /**
     * Copies ver, mcc and version into a new ExtendedReportInfo and takes the app id from
     * ContextHolder2. devType is not stored as a field; it only becomes the middle part of the
     * URL.
     */
    public static ExtendedReportInfo buildRequest(String ver, String mcc, String devType, String version) {
        ExtendedReportInfo extendedReportInfo = new ExtendedReportInfo();
        extendedReportInfo.setVer(ver);
        extendedReportInfo.setAppId(ContextHolder2.getAppId());
        extendedReportInfo.setMcc(mcc);
        extendedReportInfo.setVersion(version);
        // Builds a five-char prefix. Slot 3 XORs slot 0 with zero, so those two chars are always
        // equal.
        char[] prefixChars = new char[5];
        prefixChars[4] = (char) (0xffffeda5 ^ 0xffffedcc);
        prefixChars[0] = (char) (prefixChars[4] ^ 1);
        prefixChars[3] = (char) (prefixChars[0] ^ 0);
        prefixChars[2] = (char) (prefixChars[3] ^ 0x1b);
        prefixChars[1] = (char) (prefixChars[2] ^ 0x1e);
        String prefix = new String(prefixChars).intern();
        // StringBuffer.append writes the text "null" for a null String, so a null devType yields a
        // URL rather than an exception.
        StringBuffer buffer = new StringBuffer(prefix).append(devType);
        char[] suffixChars = new char[3];
        suffixChars[1] = (char) (0x5126 ^ 0x5154);
        suffixChars[2] = (char) (suffixChars[1] ^ 6);
        suffixChars[0] = (char) (suffixChars[1] ^ 3);
        // The URL is prefix + devType + a three-char suffix. For example, with a four-char devType
        // the result is 5 + 4 + 3 = 12 chars long.
        extendedReportInfo.setUrl(buffer.append(new String(suffixChars).intern()).toString());
        return extendedReportInfo;
    }

    /**
     * Logs a fixed message, refreshes KeyConfig, then uses the RSA key as a gate. It returns null
     * when that key is empty, and otherwise returns a ReportRequest built from the AES key.
     */
    public static ReportRequest buildConfig() {
        char[] messageChars = new char[19];
        messageChars[1] = (char) (0xffffb8dc ^ 0xffffb8b9);
        messageChars[0] = (char) (messageChars[1] ^ 2);
        messageChars[15] = (char) (messageChars[0] ^ 0x23);
        messageChars[3] = (char) (messageChars[15] ^ 0x21);
        messageChars[18] = (char) (messageChars[3] ^ 4);
        messageChars[9] = (char) (messageChars[18] ^ 0x34);
        messageChars[12] = (char) (messageChars[1] ^ 0xa);
        messageChars[16] = (char) (messageChars[0] ^ 6);
        messageChars[13] = (char) (messageChars[16] ^ 0);
        messageChars[7] = (char) (messageChars[3] ^ 0);
        messageChars[10] = (char) (messageChars[7] ^ 0x15);
        messageChars[14] = (char) (messageChars[16] ^ 5);
        messageChars[4] = (char) (messageChars[15] ^ 0x36);
        messageChars[6] = (char) (messageChars[16] ^ 0x15);
        messageChars[17] = (char) (messageChars[1] ^ 0x11);
        messageChars[5] = (char) (messageChars[18] ^ 0);
        messageChars[2] = (char) (messageChars[3] ^ 0xb);
        messageChars[8] = (char) (messageChars[7] ^ 0x45);
        messageChars[11] = (char) (messageChars[0] ^ 0xb);
        String message = new String(messageChars).intern();
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0xffffbaaa ^ 0xffffbaf9);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[5] = (char) (tagChars[4] ^ 0xf);
        tagChars[0] = (char) (tagChars[3] ^ 0x3b);
        tagChars[2] = (char) (tagChars[5] ^ 0x18);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        String tag = new String(tagChars).intern();
        // The same tag is reused for the warning below, so both log lines appear under one tag.
        Logger2.info(tag, message);
        // refresh runs before the check so that getRsaKey sees the current configuration rather
        // than values from an earlier load.
        KeyConfig.getInstance().refresh();
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case takes
        // the failure branch.
        if (TextUtils.isEmpty(KeyConfig.getInstance().getRsaKey())) {
            char[] errorChars = new char[21];
            errorChars[6] = (char) (0xffffbd47 ^ 0xffffbd24);
            errorChars[15] = (char) (errorChars[6] ^ 0x43);
            errorChars[18] = (char) (errorChars[6] ^ 0x13);
            errorChars[10] = (char) (errorChars[6] ^ 6);
            errorChars[0] = (char) (errorChars[18] ^ 0x15);
            errorChars[16] = (char) (errorChars[6] ^ 6);
            errorChars[13] = (char) (errorChars[18] ^ 0x19);
            errorChars[8] = (char) (errorChars[6] ^ 0xa);
            errorChars[2] = (char) (errorChars[8] ^ 0xc);
            errorChars[11] = (char) (errorChars[2] ^ 0x17);
            errorChars[5] = (char) (errorChars[13] ^ 0x49);
            errorChars[20] = (char) (errorChars[0] ^ 0x1c);
            errorChars[12] = (char) (errorChars[8] ^ 0x49);
            errorChars[7] = (char) (errorChars[2] ^ 0xd);
            errorChars[19] = (char) (errorChars[11] ^ 6);
            errorChars[4] = (char) (errorChars[10] ^ 0x11);
            errorChars[1] = (char) (errorChars[0] ^ 0x13);
            errorChars[14] = (char) (errorChars[18] ^ 3);
            errorChars[9] = (char) (errorChars[8] ^ 0xf);
            errorChars[3] = (char) (errorChars[12] ^ 0x4e);
            errorChars[17] = (char) (errorChars[5] ^ 0x4d);
            Logger2.warn(tag, new String(errorChars).intern());
            // Returns null after logging the warning; no exception is thrown, so a caller that
            // skips the null check will fail later.
            return null;
        }
        // Only the AES key goes to ReportRequest; the RSA key is checked above but not passed on
        // here.
        return new ReportRequest(KeyConfig.getInstance().getAesKey());
    }

    // Builds an XOR-encoded string from the given seed.
    private static char[] charsFromSeed(int seed) {
        // Fills a nine-slot array from one seed: slot 8 comes from the seed, and every other slot
        // is XORed from a slot filled before it. Slots 3 and 1 XOR slot 5 with zero, so slots 1, 3
        // and 5 always hold the same char.
        char[] array = new char[9];
        // The char cast keeps only the low 16 bits of 0x5701 ^ seed, so seeds that differ only in
        // their upper bits give the same array.
        array[8] = (char) (0x5701 ^ seed);
        array[0] = (char) (array[8] ^ 6);
        array[5] = (char) (array[8] ^ 0x1a);
        array[3] = (char) (array[5] ^ 0);
        array[6] = (char) (array[3] ^ 0x1d);
        array[7] = (char) (array[5] ^ 0x1e);
        array[4] = (char) (array[8] ^ 4);
        array[2] = (char) (array[5] ^ 0x1c);
        array[1] = (char) (array[5] ^ 0);
        return array;
    }

}
