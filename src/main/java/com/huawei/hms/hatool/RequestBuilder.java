/*
 * Static helpers that assemble the request objects used for reporting. buildReportRequest stores
 * IdentityManager's writeCache result as an EventRecord payload, and buildHeaderRequest reads the
 * matching readCache value into an AnalyticsEvent with SettingsStore values. buildCommonParams
 * fills a new map with seven entries, and buildBaseRequest builds an HttpRequest whose full URL
 * wraps the given path in a fixed prefix and suffix. requestAuthToken stores credentials in the
 * SessionStore singleton and reads a token back from it. Keys, fixed values and log texts are
 * rebuilt from integer seeds by private char-array methods and then interned.
 */
package com.huawei.hms.hatool;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    /**
     * Parameters are taken as (tag, type) and passed to writeCache in that order.
     * buildHeaderRequest takes type first but calls readCache with (tag, type), so callers of the
     * two methods must order their arguments differently.
     */
    protected static EventRecord buildReportRequest(String tag, String type) {
        EventRecord reportRequest = new EventRecord();

        reportRequest.setPayload(IdentityManager.getInstance().writeCache(tag, type));
        return reportRequest;
    }

    /**
     * @return the token result, or null if no token is available after setting the credentials
     */
    protected static TokenResult requestAuthToken(String appId, String appSecret) {
        // The same tag seed is used here and in the warning below, so both messages appear under
        // one log tag.
        Logger2.info(new String(tokenLogTagChars(0x1b9a)).intern(), new String(tokenStartMessageChars(0xfffffd01)).intern());
        // Credentials must be set before the token is read, because the check below reads from the
        // same SessionStore instance.
        SessionStore.getInstance().setCredentials(appId, appSecret);
        // A null or empty token produces a warning and a null result, so callers must handle null.
        if (TextUtils.isEmpty(SessionStore.getInstance().getToken())) {
            Logger2.warn(new String(tokenLogTagChars(0x1b9a)).intern(), new String(missingTokenMessageChars(0x21ba)).intern());
            return null;
        }
        // Emptiness is tested on getToken(), but the TokenResult wraps the value of
        // getAccessToken(). Changing one getter does not change the other.
        return new TokenResult(SessionStore.getInstance().getAccessToken());
    }


    /**
     * Each call returns a new HashMap built from seven put calls. HashMap accepts null values, so
     * a null appId, userId or settings value is stored as null rather than rejected.
     */
    protected static Map<String, String> buildCommonParams(String appId, String userId) {
        Map<String, String> map = new HashMap<>();

        // The same SettingsStore session id is also placed on the HttpRequest in buildBaseRequest.
        map.put(new String(sessionIdKeyChars(0x8a)).intern(), SettingsStore.getSessionId());
        map.put(new String(commonParamKeyChars(0x7895)).intern(), SettingsStore.getCommonParamValue());
        // This entry and the next pair a fixed key with a fixed value rebuilt from seeds, so they
        // are the same on every call.
        map.put(new String(fixedKeyChars(0xffffd7e0)).intern(), new String(fixedValueChars(0x5d1)).intern());
        map.put(new String(presetKeyChars(0x15e)).intern(), new String(presetValueChars((0x7fa03d74 ^ 0x65bb151b) - 64)).intern());
        // Build.MODEL is the device model string reported by Android.
        map.put(new String(modelKeyChars(0x383e)).intern(), Build.MODEL);
        map.put(new String(appIdKeyChars(0xffff8fee)).intern(), appId);
        // userId is logged at debug level through a format string with one argument, and only then
        // put into the map.
        Logger2.debug(new String(paramsLogTagChars(0x4d2f)).intern(), new String(userIdLogFormatChars(0xffffd3b0)).intern(), new Object[]{userId});
        map.put(new String(userIdKeyChars(0x1310)).intern(), userId);
        return map;
    }

    /**
     * The url is stored as given, while the full URL is built separately from a fixed prefix, the
     * path and a fixed suffix. For example, a path of "p" gives prefix + "p" + suffix. The token
     * is set without any check.
     */
    protected static HttpRequest buildBaseRequest(String url, String source, String path, String token) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(url);
        httpRequest.setSessionId(SettingsStore.getSessionId());
        httpRequest.setSource(source);
        httpRequest.setToken(token);
        // StringBuffer concatenation gives the prefix, path and suffix in that order. A null path
        // is appended as the text "null".
        httpRequest.setFullUrl(new StringBuffer(new String(urlPrefixChars(0xd15)).intern()).append(path).append(new String(urlSuffixChars(0xffff8fa2)).intern()).toString());
        return httpRequest;
    }

    /**
     * The tag name and OS version come from SettingsStore, and eventType is stored as passed. The
     * trace comes from IdentityManager's cache for the same (tag, type) pair that
     * buildReportRequest writes.
     */
    protected static AnalyticsEvent buildHeaderRequest(String type, String tag, String eventType) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();

        analyticsEvent.setTagName(SettingsStore.getTagName());
        analyticsEvent.setOsVersion(SettingsStore.getOsVersion());
        analyticsEvent.setEventType(eventType);


        // readCache is called with tag before type, the reverse of this method's parameter order.
        analyticsEvent.setTrace(IdentityManager.getInstance().readCache(tag, type));
        return analyticsEvent;
    }

    // the following methods decode the obfuscated string constants
    private static char[] presetValueChars(int seed) {
        // Builds the 9-character fixed value for the preset entry. Slot 5 comes from the seed, and
        // the other slots are chained from earlier slots, so the assignments must stay in this
        // order.
        char[] chars = new char[9];
        chars[5] = (char) (seed ^ 10241);
        chars[6] = (char) (chars[5] ^ 29);
        chars[8] = (char) (chars[5] ^ 29);
        chars[2] = (char) (chars[6] ^ 1);
        chars[1] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[5] ^ 31);
        chars[0] = (char) (chars[2] ^ 0);
        chars[4] = (char) (chars[8] ^ 3);
        chars[3] = (char) (chars[8] ^ 29);
        return chars;
    }

    private static char[] tokenStartMessageChars(int seed) {
        // Builds the 41-character message logged when requestAuthToken starts, chaining every slot
        // from slot 30.
        char[] chars = new char[41];
        chars[30] = (char) (seed ^ -695);
        chars[2] = (char) (chars[30] ^ 38);
        chars[6] = (char) (chars[2] ^ 26);
        chars[22] = (char) (chars[30] ^ 45);
        chars[37] = (char) (chars[30] ^ 10);
        chars[1] = (char) (chars[2] ^ 11);
        chars[24] = (char) (chars[2] ^ 26);
        chars[28] = (char) (chars[30] ^ 45);
        chars[14] = (char) (chars[2] ^ 10);
        chars[36] = (char) (chars[37] ^ 48);
        chars[25] = (char) (chars[30] ^ 5);
        chars[9] = (char) (chars[28] ^ 48);
        chars[7] = (char) (chars[9] ^ 48);
        chars[34] = (char) (chars[36] ^ 30);
        chars[35] = (char) (chars[22] ^ 0);
        chars[10] = (char) (chars[37] ^ 50);
        chars[3] = (char) (chars[24] ^ 17);
        chars[21] = (char) (chars[10] ^ 6);
        chars[17] = (char) (chars[35] ^ 17);
        chars[33] = (char) (chars[37] ^ 38);
        chars[40] = (char) (chars[9] ^ 48);
        chars[12] = (char) (chars[35] ^ 10);
        chars[20] = (char) (chars[9] ^ 16);
        chars[5] = (char) (chars[21] ^ 23);
        chars[29] = (char) (chars[35] ^ 9);
        chars[23] = (char) (chars[37] ^ 44);
        chars[32] = (char) (chars[34] ^ 2);
        chars[16] = (char) (chars[5] ^ 0);
        chars[26] = (char) (chars[1] ^ 10);
        chars[38] = (char) (chars[2] ^ 15);
        chars[13] = (char) (chars[26] ^ 14);
        chars[8] = (char) (chars[28] ^ 69);
        chars[18] = (char) (chars[25] ^ 44);
        chars[15] = (char) (chars[40] ^ 33);
        chars[27] = (char) (chars[12] ^ 11);
        chars[19] = (char) (chars[26] ^ 79);
        chars[0] = (char) (chars[29] ^ 11);
        chars[11] = (char) (chars[16] ^ 13);
        chars[4] = (char) (chars[15] ^ 54);
        chars[39] = (char) (chars[23] ^ 29);
        chars[31] = (char) (chars[37] ^ 35);
        return chars;
    }

    /**
     * Builds the 6-character tag shared by both requestAuthToken log calls. Both callers pass the
     * same seed, so the tag text is identical.
     */
    private static char[] tokenLogTagChars(int seed) {
        char[] chars = new char[6];
        chars[2] = (char) (seed ^ 7145);
        chars[4] = (char) (chars[2] ^ 23);
        chars[0] = (char) (chars[2] ^ 27);
        chars[3] = (char) (chars[4] ^ 55);
        chars[1] = (char) (chars[0] ^ 5);
        chars[5] = (char) (chars[0] ^ 3);
        return chars;
    }

    /**
     * Builds the 21-character warning logged when no token is available after the credentials are
     * set.
     */
    private static char[] missingTokenMessageChars(int seed) {
        char[] chars = new char[21];
        chars[2] = (char) (seed ^ 8671);
        chars[6] = (char) (chars[2] ^ 6);
        chars[10] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[6] ^ 67);
        chars[8] = (char) (chars[6] ^ 10);
        chars[1] = (char) (chars[2] ^ 19);
        chars[20] = (char) (chars[1] ^ 15);
        chars[16] = (char) (chars[1] ^ 19);
        chars[15] = (char) (chars[6] ^ 67);
        chars[14] = (char) (chars[2] ^ 22);
        chars[7] = (char) (chars[6] ^ 11);
        chars[4] = (char) (chars[14] ^ 7);
        chars[17] = (char) (chars[5] ^ 77);
        chars[0] = (char) (chars[14] ^ 22);
        chars[9] = (char) (chars[15] ^ 70);
        chars[3] = (char) (chars[8] ^ 7);
        chars[18] = (char) (chars[5] ^ 80);
        chars[19] = (char) (chars[5] ^ 84);
        chars[11] = (char) (chars[15] ^ 82);
        chars[12] = (char) (chars[11] ^ 82);
        chars[13] = (char) (chars[9] ^ 15);
        return chars;
    }

    /**
     * Builds the 6-character key under which the session id is stored.
     */
    private static char[] sessionIdKeyChars(int seed) {
        char[] chars = new char[6];
        chars[0] = (char) (seed ^ 203);
        chars[5] = (char) (chars[0] ^ 37);
        chars[4] = (char) (chars[5] ^ 45);
        chars[3] = (char) (chars[0] ^ 108);
        chars[1] = (char) (chars[3] ^ 93);
        chars[2] = (char) (chars[0] ^ 49);
        return chars;
    }

    /**
     * Builds the 7-character key for the SettingsStore common parameter value.
     */
    private static char[] commonParamKeyChars(int seed) {
        char[] chars = new char[7];
        chars[2] = (char) (seed ^ 30949);
        chars[5] = (char) (chars[2] ^ 21);
        chars[3] = (char) (chars[5] ^ 72);
        chars[4] = (char) (chars[2] ^ 38);
        chars[0] = (char) (chars[3] ^ 108);
        chars[1] = (char) (chars[3] ^ 93);
        chars[6] = (char) (chars[2] ^ 2);
        return chars;
    }

    /**
     * Builds the 8-character key paired with the fixed value from fixedValueChars.
     */
    private static char[] fixedKeyChars(int seed) {
        char[] chars = new char[8];
        chars[6] = (char) (seed ^ -10355);
        chars[2] = (char) (chars[6] ^ 6);
        chars[4] = (char) (chars[2] ^ 37);
        chars[0] = (char) (chars[4] ^ 29);
        chars[3] = (char) (chars[0] ^ 126);
        chars[7] = (char) (chars[6] ^ 8);
        chars[5] = (char) (chars[2] ^ 10);
        chars[1] = (char) (chars[5] ^ 5);
        return chars;
    }

    /**
     * Builds the 11-character fixed value stored under the key from fixedKeyChars.
     */
    private static char[] fixedValueChars(int seed) {
        char[] chars = new char[11];
        chars[2] = (char) (seed ^ 1456);
        chars[7] = (char) (chars[2] ^ 21);
        chars[1] = (char) (chars[2] ^ 8);
        chars[10] = (char) (chars[7] ^ 7);
        chars[8] = (char) (chars[7] ^ 29);
        chars[0] = (char) (chars[8] ^ 1);
        chars[3] = (char) (chars[10] ^ 29);
        chars[4] = (char) (chars[0] ^ 9);
        chars[9] = (char) (chars[0] ^ 11);
        chars[5] = (char) (chars[10] ^ 31);
        chars[6] = (char) (chars[1] ^ 16);

        return chars;
    }

    /**
     * Builds the 7-character key paired with the value from presetValueChars.
     */
    private static char[] presetKeyChars(int seed) {
        char[] chars = new char[7];
        chars[5] = (char) (seed ^ 315);
        chars[0] = (char) (chars[5] ^ 54);
        chars[6] = (char) (chars[0] ^ 33);
        chars[2] = (char) (chars[5] ^ 14);
        chars[3] = (char) (chars[6] ^ 95);
        chars[4] = (char) (chars[3] ^ 123);
        chars[1] = (char) (chars[5] ^ 1);
        return chars;
    }

    /**
     * Builds the 11-character key under which Build.MODEL is stored.
     */
    private static char[] modelKeyChars(int seed) {
        char[] chars = new char[11];
        chars[2] = (char) (seed ^ 14408);
        chars[8] = (char) (chars[2] ^ 15);
        chars[10] = (char) (chars[2] ^ 19);
        chars[4] = (char) (chars[10] ^ 6);
        chars[1] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[1] ^ 21);
        chars[7] = (char) (chars[8] ^ 45);
        chars[3] = (char) (chars[7] ^ 61);
        chars[5] = (char) (chars[8] ^ 28);
        chars[6] = (char) (chars[4] ^ 78);
        chars[0] = (char) (chars[5] ^ 33);
        return chars;
    }

    /**
     * Builds the 10-character key for the appId entry.
     */
    private static char[] appIdKeyChars(int seed) {
        char[] chars = new char[10];
        chars[8] = (char) (seed ^ -28785);
        chars[9] = (char) (chars[8] ^ 6);
        chars[4] = (char) (chars[8] ^ 8);
        chars[0] = (char) (chars[4] ^ 26);
        chars[6] = (char) (chars[4] ^ 12);
        chars[1] = (char) (chars[0] ^ 22);
        chars[2] = (char) (chars[9] ^ 21);
        chars[5] = (char) (chars[6] ^ 6);
        chars[3] = (char) (chars[0] ^ 5);
        chars[7] = (char) (chars[3] ^ 2);
        return chars;
    }

    /**
     * Builds the 6-character tag used for the debug log in buildCommonParams.
     */
    private static char[] paramsLogTagChars(int seed) {
        char[] chars = new char[6];
        chars[2] = (char) (seed ^ 19804);
        chars[4] = (char) (chars[2] ^ 23);
        chars[3] = (char) (chars[2] ^ 32);
        chars[1] = (char) (chars[2] ^ 30);
        chars[5] = (char) (chars[1] ^ 6);
        chars[0] = (char) (chars[5] ^ 3);
        return chars;
    }

    /**
     * Builds the 23-character format string for the userId debug log, which receives userId as its
     * only argument.
     */
    private static char[] userIdLogFormatChars(int seed) {
        char[] chars = new char[23];
        chars[9] = (char) (seed ^ -11294);
        chars[20] = (char) (chars[9] ^ 114);
        chars[5] = (char) (chars[9] ^ 51);
        chars[13] = (char) (chars[20] ^ 69);
        chars[10] = (char) (chars[5] ^ 4);
        chars[6] = (char) (chars[9] ^ 38);
        chars[4] = (char) (chars[5] ^ 37);
        chars[21] = (char) (chars[5] ^ 68);
        chars[17] = (char) (chars[4] ^ 32);
        chars[22] = (char) (chars[6] ^ 7);
        chars[1] = (char) (chars[13] ^ 0);
        chars[7] = (char) (chars[20] ^ 65);
        chars[16] = (char) (chars[4] ^ 13);
        chars[14] = (char) (chars[16] ^ 58);
        chars[2] = (char) (chars[16] ^ 39);
        chars[15] = (char) (chars[10] ^ 17);
        chars[18] = (char) (chars[13] ^ 69);
        chars[0] = (char) (chars[5] ^ 18);
        chars[11] = (char) (chars[1] ^ 20);
        chars[8] = (char) (chars[17] ^ 68);
        chars[12] = (char) (chars[2] ^ 27);
        chars[3] = (char) (chars[14] ^ 23);
        chars[19] = (char) (chars[7] ^ 91);
        return chars;
    }

    /**
     * Builds the 10-character key for the userId entry.
     */
    private static char[] userIdKeyChars(int seed) {
        char[] chars = new char[10];
        chars[5] = (char) (seed ^ 4963);
        chars[9] = (char) (chars[5] ^ 23);
        chars[3] = (char) (chars[9] ^ 17);
        chars[0] = (char) (chars[5] ^ 33);
        chars[8] = (char) (chars[5] ^ 58);
        chars[4] = (char) (chars[3] ^ 16);
        chars[1] = (char) (chars[3] ^ 16);
        chars[2] = (char) (chars[8] ^ 56);
        chars[6] = (char) (chars[0] ^ 38);
        chars[7] = (char) (chars[1] ^ 72);
        return chars;
    }

    /**
     * Builds the 5-character text placed before the path in the full URL. Slots 0 and 3 are
     * computed the same way, so they hold the same character.
     */
    private static char[] urlPrefixChars(int seed) {
        char[] chars = new char[5];
        chars[1] = (char) (seed ^ 3448);
        chars[2] = (char) (chars[1] ^ 30);
        chars[3] = (char) (chars[2] ^ 27);
        chars[0] = (char) (chars[2] ^ 27);
        chars[4] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Builds the 3-character text appended after the path in the full URL.
     */
    private static char[] urlSuffixChars(int seed) {
        char[] chars = new char[3];
        chars[1] = (char) (seed ^ -28720);
        chars[0] = (char) (chars[1] ^ 3);
        chars[2] = (char) (chars[1] ^ 6);
        return chars;
    }
}
