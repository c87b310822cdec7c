/*
 * Assembles an outgoing report request from a base section, a common device section, an extra info
 * section and extra data, plus the caller's items. createReport logs a fixed message and asks the
 * parent builder for a request object, returning null if there is none. It then fills each section
 * through helpers that pull identifiers from the DeviceIdManager singleton and flags from
 * NetworkStats. The same two tag values reach different helpers in different positions, so
 * argument positions, not parameter names, decide which value is used where.
 */
package com.huawei.hianalytics.mn.report;

import android.util.Pair;

import com.huawei.hianalytics.mn.no.config.KeyConfig;
import com.huawei.hianalytics.mn.no.config.RequestBuilder;
import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.deviceinfo.DeviceInfo2;
import com.huawei.hianalytics.core.base.logging.Logger2;
import com.huawei.hianalytics.core.base.report.json.ReportItem;
import com.huawei.hianalytics.report.json.ReportRequest;
import com.huawei.hianalytics.core.common.ContextHolder2;
import com.huawei.hianalytics.core.common.NetworkStats;
import com.huawei.hianalytics.device.DeviceIdManager;
import com.huawei.hianalytics.core.identity.model.DeviceIdType;
import com.huawei.hianalytics.core.identity.model.DeviceIdValue;
import com.huawei.hianalytics.reportinfo.BaseReportInfo;
import com.huawei.hianalytics.reportinfo.DeviceReportInfo;
import com.huawei.hianalytics.reportinfo.ExtendedReportInfo;

import java.util.List;
import java.util.Map;

public class ReportRequestFactory extends RequestBuilder {

    protected static ExtendedReportInfo createBaseInfo(String tagName, String typeTag, String tagId, String baseInfo) {
        // The extra tag encrypts seed prefix + unique id + current millis, and that same millis
        // value becomes the timestamp, so the two fields stay in step. Example: prefix "p", id
        // "abc" and time 1000 encrypt "pabc1000".
        ExtendedReportInfo buildRequest = buildRequest(tagName, typeTag, tagId, baseInfo);
        // When NetworkStats reports the pair disabled, getUniqueId returns an empty string, so the
        // seed is just the prefix plus the time.
        String uniqueId = DeviceIdManager.getInstance().getUniqueId(NetworkStats.isEnabled(typeTag, tagId));
        long currentTime = System.currentTimeMillis();
        String seed = ContextHolder2.getSeedPrefix() + uniqueId + currentTime;
        String encryptedSeed = CryptoManager.getInstance().encryptString(seed);
        buildRequest.setTimestamp(String.valueOf(currentTime));
        buildRequest.setExtraTag(encryptedSeed);
        return buildRequest;
    }

    protected static DeviceReportInfo createAppInfo(String tagName, String typeTag, String packageName) {
        DeviceReportInfo buildHeader = buildHeader(tagName, typeTag, packageName);
        // getDeviceIdPair takes this method's typeTag as its package name and tagName as its app
        // id; an unauthorized pair yields two empty tags.
        Pair<String, String> pair = DeviceIdManager.getInstance().getDeviceIdPair(typeTag, tagName);
        buildHeader.setSourceTag(pair.first);
        buildHeader.setChannelTag(pair.second);
        buildHeader.setToken(DeviceInfo2.getSystemId());
        buildHeader.setAnonymousId(DeviceIdManager.getInstance().getSerialNumber(typeTag, tagName));
        return buildHeader;
    }

    public static ReportRequest createReport(List<ReportItem> items, String tagName, String typeTag, String baseInfo, String appInfo) {
        // The log tag and message are assembled character by character before the single log call.
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0xffffe9d8 ^ 0xffffe98b);
        tagChars[2] = (char) (tagChars[3] ^ 0x20);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[19];
        msgChars[9] = (char) (0x3ba8 ^ 0x3bfd);
        msgChars[13] = (char) (msgChars[9] ^ 0x34);
        msgChars[7] = (char) (msgChars[9] ^ 0x30);
        msgChars[4] = (char) (msgChars[13] ^ 0x13);
        msgChars[12] = (char) (msgChars[13] ^ 0xe);
        msgChars[16] = (char) (msgChars[4] ^ 0x13);
        msgChars[17] = (char) (msgChars[9] ^ 0x21);
        msgChars[8] = (char) (msgChars[9] ^ 0x75);
        msgChars[10] = (char) (msgChars[4] ^ 2);
        msgChars[5] = (char) (msgChars[17] ^ 0x15);
        msgChars[2] = (char) (msgChars[13] ^ 0xf);
        msgChars[1] = (char) (msgChars[10] ^ 0x15);
        msgChars[18] = (char) (msgChars[9] ^ 0x34);
        msgChars[14] = (char) (msgChars[8] ^ 0x44);
        msgChars[6] = (char) (msgChars[12] ^ 0x1b);
        msgChars[15] = (char) (msgChars[8] ^ 0x64);
        msgChars[3] = (char) (msgChars[13] ^ 4);
        msgChars[0] = (char) (msgChars[13] ^ 6);
        msgChars[11] = (char) (msgChars[5] ^ 0xd);
        String msg = new String(msgChars).intern();
        Logger2.log(tag, msg);
        ReportRequest request = RequestBuilder.buildConfig();
        // A null from the parent builder ends the report before any identifier lookup runs.
        if (request == null) {
            return null;
        }
        // createBaseInfo receives the RSA key from KeyConfig as its first argument, and
        // createAppInfo receives typeTag before tagName, so each helper's parameter names shift
        // relative to these values.
        request.setBaseInfo(createBaseInfo(KeyConfig.getInstance().getRsaKey(), tagName, typeTag, baseInfo));
        request.setCommonInfo(createDeviceInfo(tagName, typeTag));
        request.setExtraInfo(createAppInfo(typeTag, tagName, appInfo));
        request.setExtraData(NetworkStats.getExtraData(tagName, typeTag));
        // The item list is attached as given.
        request.setItems(items);
        return request;
    }

    protected static BaseReportInfo createDeviceInfo(String tagName, String typeTag) {
        BaseReportInfo info = buildQuery(tagName, typeTag);
        // A fresh resolution runs on every call, reading permissions and cached identifiers again.
        DeviceIdValue param = DeviceIdManager.getInstance().createDeviceIdParams(tagName, typeTag);
        info.setNodeTag(DeviceIdManager.getInstance().getUniqueId(NetworkStats.isEnabled(tagName, typeTag)));
        info.setResultTag(NetworkStats.getResultTag(tagName, typeTag));
        info.setServiceTag(DeviceIdManager.getInstance().getAnonymousId(tagName, typeTag));
        DeviceIdType type = param.getType();
        // Exactly one of the package, operator or query tags is set, chosen by the resolved type;
        // EMPTY matches no case and leaves all three unset.
        switch (type) {
        case SN:
            info.setPackageTag(param.getValue());
            break;
        case IMEI:
            info.setOperatorTag(param.getValue());
            break;
        case UDID:
            info.setQueryTag(param.getValue());
            break;

        }
        return info;
    }

    public static Map<String, String> createExtraParams(String tagName, String typeTag, String extraData) {
        // NetworkStats entries are laid over the parent builder's map and replace any keys with
        // the same name. putAll changes that returned map in place, so it must be mutable. A null
        // overlay returns the base map unchanged.
        Map<String, String> infoMap = RequestBuilder.buildDeviceInfo(tagName, extraData);
        Map<String, String> extraMap = NetworkStats.getExtraMap(tagName, typeTag);
        if (extraMap == null) {
            return infoMap;
        }
        infoMap.putAll(extraMap);
        return infoMap;
    }

}
