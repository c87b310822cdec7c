/*
 * Builds the parts of a report request on top of RequestBuilder and combines them in buildReport.
 * Each builder starts from the matching RequestBuilder result and then fills in the signature,
 * versions, identifiers and a hashed tag taken from IdentityManager, RuleAccessor, SettingsStore
 * and DeviceInfoUtil2. buildReport gets a ReportJsonBuilder from requestAuthToken. Only when that
 * builder is non-null does it attach the base event, the analytics record, the header record, an
 * extra URL and the event list.
 */
package com.huawei.hms.hatool;

import android.util.Pair;

import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.util.List;
import java.util.Map;

public class ReportBuilder2 extends RequestBuilder {
    public ReportBuilder2() {
    }

    /**
     * Exactly one identifier field is set, chosen by the IdInfo type: UDID, IMEI or SN. Any other
     * type leaves all three at their empty defaults, so only sign, version and appId are filled
     * in.
     */
    protected static EventRecord buildReportRequest(String str, String str2) {
        EventRecord buildReportRequest = RequestBuilder.buildReportRequest(str, str2);
        IdInfo deviceInfo = IdentityManager.getInstance().getDeviceInfo(str, str2);
        buildReportRequest.setSign(IdentityManager.getInstance().getSign(RuleAccessor.isEnabled(str, str2)));
        buildReportRequest.setVersion(RuleAccessor.getHost(str, str2));
        buildReportRequest.setAppId(IdentityManager.getInstance().decodeValue(str, str2));
        IdType type = deviceInfo.getType();
        switch (type) {
            case UDID:
                buildReportRequest.setUdid(deviceInfo.getValue());
                break;
            case IMEI:
                buildReportRequest.setImei(deviceInfo.getValue());
                break;
            case SN:
                buildReportRequest.setSn(deviceInfo.getValue());
                break;
        }
        return buildReportRequest;
    }

    /**
     * Common params come from RequestBuilder using str and str3, while headers come from
     * RuleAccessor using str and str2. putAll runs last, so a header entry overwrites a common
     * param with the same name. A null header map returns the common params unchanged.
     */
    public static Map<String, String> buildExtraParams(String str, String str2, String str3) {
        Map<String, String> buildCommonParams = RequestBuilder.buildCommonParams(str, str3);
        Map<String, String> headers = RuleAccessor.getHeaders(str, str2);
        if (headers == null) {
            return buildCommonParams;
        }
        buildCommonParams.putAll(headers);
        return buildCommonParams;
    }

    protected static HmsEvent buildBaseRequest(String str, String str2, String str3, String str4) {
        HmsEvent buildBaseRequest = RequestBuilder.buildBaseRequest(str, str2, str3, str4);
        // One currentTimeMillis reading feeds both the digest and the timestamp, so the two always
        // agree; reading the clock twice could make them differ. For example, session id "s", sign
        // "g" and time 1000 give the SHA.b digest of "sg1000" and the timestamp "1000".
        String sign = IdentityManager.getInstance().getSign(RuleAccessor.isEnabled(str2, str3));
        long currentTimeMillis = System.currentTimeMillis();
        String digest = SHA.b(SettingsStore.getSessionId() + sign + currentTimeMillis);
        buildBaseRequest.setTimestamp(String.valueOf(currentTimeMillis));
        buildBaseRequest.setTag(digest);
        return buildBaseRequest;
    }

    protected static AnalyticsEvent buildHeaderRequest(String str, String str2, String str3) {
        AnalyticsEvent buildHeaderRequest = RequestBuilder.buildHeaderRequest(str, str2, str3);
        // getIdPair and encodeValue take (str2, str), which is the reverse of this method's
        // parameter order. The pair's first element becomes the app version and its second the SDK
        // version.
        Pair<String, String> idPair = IdentityManager.getInstance().getIdPair(str2, str);
        buildHeaderRequest.setAppVersion((String) idPair.first);
        buildHeaderRequest.setSdkVersion((String) idPair.second);
        buildHeaderRequest.setEventId(DeviceInfoUtil2.getRomVersion());
        buildHeaderRequest.setDeviceId(IdentityManager.getInstance().encodeValue(str2, str));
        return buildHeaderRequest;
    }

    public static ReportJsonBuilder buildReport(List<EventCacheRecord> list, String str, String str2, String str3, String str4) {
        // Builds a tag and message for Logger3.setProperty, which is called before the token
        // request, so it is logged even when the method returns null.
        char[] chars = new char[6];
        chars[1] = (char) (0x7d0f ^ 0x7d62);
        chars[4] = (char) (chars[1] ^ 9);
        chars[3] = (char) (chars[1] ^ 0x3e);
        chars[5] = (char) (chars[4] ^ 0xf);
        chars[2] = (char) (chars[1] ^ 0x1e);
        chars[0] = (char) (chars[4] ^ 0xc);
        String tag = new String(chars).intern();
        chars = new char[19];
        chars[13] = (char) (0xffff9247 ^ 0xffff9226);
        chars[0] = (char) (chars[13] ^ 6);
        chars[4] = (char) (chars[13] ^ 0x13);
        chars[9] = (char) (chars[4] ^ 0x27);
        chars[2] = (char) (chars[9] ^ 0x3b);
        chars[1] = (char) (chars[9] ^ 0x30);
        chars[10] = (char) (chars[13] ^ 0x11);
        chars[14] = (char) (chars[0] ^ 3);
        chars[18] = (char) (chars[14] ^ 5);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[15] = (char) (chars[9] ^ 0x11);
        chars[7] = (char) (chars[2] ^ 0xb);
        chars[12] = (char) (chars[14] ^ 0xb);
        chars[5] = (char) (chars[0] ^ 6);
        chars[6] = (char) (chars[18] ^ 0x15);
        chars[17] = (char) (chars[13] ^ 0x15);
        chars[11] = (char) (chars[0] ^ 0xb);
        chars[8] = (char) (chars[7] ^ 0x45);
        chars[16] = (char) (chars[14] ^ 5);
        Logger3.setProperty(tag, new String(chars).intern());
        ReportJsonBuilder requestAuthToken = RequestBuilder.requestAuthToken(str, str2);
        // Callers must handle null here, because no part of the report is built without a
        // ReportJsonBuilder.
        if (requestAuthToken == null) {
            return null;
        }
        requestAuthToken.setHmsEvent(buildBaseRequest(ServiceRegistry2.getInstance().getContext(), str, str2, str3));
        requestAuthToken.setAnalyticsInfo(buildReportRequest(str, str2));
        // The arguments are passed as (str2, str), and buildHeaderRequest reverses them again, so
        // its getIdPair call receives (str, str2) in this method's own terms.
        requestAuthToken.setAppInfo(buildHeaderRequest(str2, str, str4));
        requestAuthToken.setExtra(RuleAccessor.getUrl(str, str2));
        requestAuthToken.setEvents(list);
        return requestAuthToken;
    }
}
