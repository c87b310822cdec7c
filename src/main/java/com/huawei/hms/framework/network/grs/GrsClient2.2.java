package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.cache.GrsPreferenceCache;
import com.huawei.hms.framework.network.grs.cache.GrsQueryFlags;
import com.huawei.hms.framework.network.grs.request.RequestDispatcher;
import com.huawei.hms.framework.network.grs.request.info.GrsRegcCountryInfoTools;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GrsClient2 {
    private static final String TAG;

    private final GrsBaseInfo grsBaseInfo;

    private GrsCacheManager cacheManager;

    private RequestDispatcher executor;

    private GrsPreferenceCache cacheStore;

    /**
     * Copies every top-level entry of the JSON object into a string map. Values of any JSON type
     * are stored as their toString() text, so a nested object or array becomes its JSON text.
     * Calling this with a null object throws NullPointerException.
     */
    public static Map<String, String> parseJsonToMap(JSONObject jsonObject) {
        // ConcurrentHashMap rejects null keys and values, which is one more reason entries with an
        // empty key or value are filtered out below. 16 is only the starting capacity, not a
        // limit.
        Map<String, String> map = new ConcurrentHashMap<>(16);
        try {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.get(key).toString();
                // Entries with an empty key or an empty string value are dropped silently, so a
                // key present in the JSON can be missing from the returned map.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    map.put(key, value);
                }
            }
        } catch (JSONException jsonException) {
            // The log format text is assembled at run time. Every element is derived from element
            // 31 or from one assigned earlier, so statements can only be reordered if each still
            // reads an element already set.
            char[] chars = new char[40];
            chars[31] = (char) (0x2799 ^ 0x27e9);
            chars[17] = (char) (chars[31] ^ 0x13);
            chars[6] = (char) (chars[17] ^ 0x15);
            chars[24] = (char) (chars[17] ^ 0x30);
            chars[30] = (char) (chars[31] ^ 0x15);
            chars[15] = (char) (chars[31] ^ 0x1f);
            chars[9] = (char) (chars[30] ^ 0);
            chars[26] = (char) (chars[17] ^ 0x2d);
            chars[14] = (char) (chars[31] ^ 0x50);
            chars[22] = (char) (chars[6] ^ 0x56);
            chars[33] = (char) (chars[24] ^ 0x3a);
            chars[20] = (char) (chars[14] ^ 0);
            chars[8] = (char) (chars[20] ^ 0x43);
            chars[25] = (char) (chars[31] ^ 0x3f);
            chars[35] = (char) (chars[26] ^ 0x20);
            chars[23] = (char) (chars[30] ^ 0x2f);
            chars[37] = (char) (chars[24] ^ 0x73);
            chars[29] = (char) (chars[22] ^ 0x43);
            chars[16] = (char) (chars[33] ^ 0xa);
            chars[13] = (char) (chars[23] ^ 0x39);
            chars[2] = (char) (chars[13] ^ 7);
            chars[39] = (char) (chars[31] ^ 3);
            chars[18] = (char) (chars[30] ^ 0x10);
            chars[34] = (char) (chars[15] ^ 0);
            chars[7] = (char) (chars[6] ^ 0x1f);
            chars[21] = (char) (chars[13] ^ 0x12);
            chars[27] = (char) (chars[17] ^ 0x26);
            chars[10] = (char) (chars[29] ^ 0x36);
            chars[12] = (char) (chars[21] ^ 0xd);
            chars[32] = (char) (chars[12] ^ 0x18);
            chars[36] = (char) (chars[14] ^ 0x1a);
            chars[0] = (char) (chars[36] ^ 0x5d);
            chars[4] = (char) (chars[29] ^ 6);
            chars[11] = (char) (chars[23] ^ 0x38);
            chars[38] = (char) (chars[29] ^ 0x46);
            chars[5] = (char) (chars[11] ^ 0);
            chars[3] = (char) (chars[33] ^ 0x3a);
            chars[28] = (char) (chars[31] ^ 8);
            chars[1] = (char) (chars[9] ^ 0);
            chars[19] = (char) (chars[4] ^ 0x17);
            // The exception message is passed through anonymizeMessage before logging, so raw
            // response content does not reach the log as is.
            Logger.w(TAG, new String(chars).intern(), StringUtils.anonymizeMessage(jsonException.getMessage()));
        }
        return map;
    }

    /**
     * get all urls of specified service
     *
     * @param serviceName: service name
     * @param urlQueryCallBack: callback object
     */
    public void queryUrls(String serviceName, IQueryUrlsCallBack urlQueryCallBack, Context context) {
        // A fresh flags object per call. fetchConfig records in it whether the cached data may be
        // used, and nothing else decides between the two paths below.
        GrsQueryFlags grsQueryFlags = new GrsQueryFlags();
        Map<String, String> resultTmp = fetchConfig(serviceName, grsQueryFlags, context);
        if (grsQueryFlags.isCacheEffective()) {
            // This dereferences the returned map without a null check.
            if (resultTmp.isEmpty()) {
                // The argument is plain int arithmetic: 395622047 + 825475954 + 92 = 1221098093,
                // which fits in an int without overflow. Changing any operand changes every
                // character produced.
                Logger.i(TAG, new String(buildSeedCharsB(395622047 + 825475954 + 92)).intern(), serviceName);
                // When the cache is usable but holds nothing for this service, the caller gets
                // failure code -5 at once, and no network query is made.
                urlQueryCallBack.onCallBackFail(-5);
            } else {
                // The result map is serialized and anonymized separately for each of the two log
                // lines.
                Logger.i(TAG, new String(buildUrlsResultLogChars((0xdf6991c ^ 0x6346a1a4) + 3)).intern(),
                    serviceName, StringUtils.anonymizeMessage(new JSONObject(resultTmp).toString()));
                // Subtraction binds tighter than ^, so this is (-120 - 2063582956) ^ 0xf1e2e751,
                // which is -2063583076 ^ 0xf1e2e751.
                Logger.i(TAG, new String(buildCachedUrlsLogChars(-120 - 2063582956 ^ 0xf1e2e751)).intern(),
                    StringUtils.anonymizeMessage(new JSONObject(resultTmp).toString()));
                // On the cache path the callback runs synchronously on the calling thread. On the
                // submitted path it is left to QueryTask.
                urlQueryCallBack.onCallBackSuccess(resultTmp);
            }
            // This return keeps a cache hit, or a cache-confirmed miss, from also submitting a
            // network query. Without it, the callback could fire twice.
            return;
        }
        GrsRegcCountryInfoTools domainInfoCollector = new GrsRegcCountryInfoTools(grsBaseInfo, context);
        // Whatever fetchConfig returned, even an empty map, is handed to the task together with
        // the cache manager and the preference cache.
        executor.submitQuery(domainInfoCollector,
            new QueryTask(serviceName, resultTmp, urlQueryCallBack, context, grsBaseInfo, cacheManager), serviceName,
            cacheStore);
    }

    /**
     * get one specified key''s url
     *
     * @param serviceName: service name
     * @param serviceKey: key
     * @param urlQueryCallBack: callback
     */
    public void queryUrl(String serviceName, String serviceKey, IQueryUrlCallBack urlQueryCallBack, Context context) {
        GrsQueryFlags grsQueryFlags = new GrsQueryFlags();
        // resultTmp is null when the service map has no entry for serviceKey. TextUtils.isEmpty
        // below treats null and "" the same way.
        String resultTmp = fetchConfig(serviceName, grsQueryFlags, context).get(serviceKey);
        if (grsQueryFlags.isCacheEffective()) {
            if (TextUtils.isEmpty(resultTmp)) {
                // 70312144 - -93141569 + 75 = 163453788. Subtracting the negative literal adds it.
                Logger.i(TAG, new String(buildSeedCharsK(70312144 - -93141569 + 75)).intern(),
                    serviceName, serviceKey);
                // Same failure code -5 as queryUrls, used when the cache is usable but this key
                // has no URL or an empty one.
                urlQueryCallBack.onCallBackFail(-5);
            } else {
                // Parsed as (-7 - 6572917) ^ 0xfd45e6ba, which is -6572924 ^ 0xfd45e6ba, because -
                // binds tighter than ^.
                Logger.i(TAG, new String(buildUrlResultLogChars(-7 - 6572917 ^ 0xfd45e6ba)).intern(),
                    serviceName, serviceKey, StringUtils.anonymizeMessage(resultTmp));
                urlQueryCallBack.onCallBackSuccess(resultTmp);
            }
            // This returns after answering from cache, so the callback is not also driven by a
            // submitted query.
            return;
        }

        GrsRegcCountryInfoTools domainInfoCollector = new GrsRegcCountryInfoTools(grsBaseInfo, context);
        // resultTmp may be null here and is passed to CallbackAdapter as is.
        executor.submitQuery(domainInfoCollector,
            new CallbackAdapter(serviceName, serviceKey, urlQueryCallBack, resultTmp, context, grsBaseInfo, cacheManager),
            serviceName, cacheStore);
    }

    /**
     * Builds a 57-character log format from the argument. Only the low 16 bits of the first XOR
     * survive the char cast, and every other element is chained from that one. The result depends
     * entirely on the exact argument and on the order of assignments.
     */
    private static char[] buildSeedCharsB(int i) {
        char[] seedChars = new char[57];
        seedChars[11] = (char) (0x7a03 ^ i);
        seedChars[10] = (char) (seedChars[11] ^ 0xf);
        seedChars[41] = (char) (seedChars[10] ^ 0x12);
        seedChars[3] = (char) (seedChars[11] ^ 0x2d);
        seedChars[15] = (char) (seedChars[41] ^ 1);
        seedChars[51] = (char) (seedChars[11] ^ 0x4e);
        seedChars[35] = (char) (seedChars[3] ^ 0x36);
        seedChars[43] = (char) (seedChars[11] ^ 0x4e);
        seedChars[38] = (char) (seedChars[41] ^ 0x53);
        seedChars[13] = (char) (seedChars[43] ^ 0x47);
        seedChars[22] = (char) (seedChars[38] ^ 0x45);
        seedChars[46] = (char) (seedChars[3] ^ 0x2f);
        seedChars[23] = (char) (seedChars[35] ^ 1);
        seedChars[52] = (char) (seedChars[43] ^ 0x65);
        seedChars[1] = (char) (seedChars[38] ^ 0x52);
        seedChars[24] = (char) (seedChars[3] ^ 4);
        seedChars[16] = (char) (seedChars[22] ^ 0x4b);
        seedChars[30] = (char) (seedChars[24] ^ 0x34);
        seedChars[6] = (char) (seedChars[38] ^ 0x45);
        seedChars[17] = (char) (seedChars[51] ^ 0x41);
        seedChars[32] = (char) (seedChars[13] ^ 0x35);
        seedChars[50] = (char) (seedChars[41] ^ 0);
        seedChars[25] = (char) (seedChars[6] ^ 0x17);
        seedChars[34] = (char) (seedChars[41] ^ 7);
        seedChars[55] = (char) (seedChars[52] ^ 0x31);
        seedChars[44] = (char) (seedChars[17] ^ 0x34);
        seedChars[49] = (char) (seedChars[32] ^ 0x3b);
        seedChars[21] = (char) (seedChars[6] ^ 0x22);
        // XOR with 0xffffff7b and then a char cast keeps only the low 16 bits, so the high bits of
        // the constant have no effect. The same holds for the other 0xffffff.. constants in these
        // builders.
        seedChars[31] = (char) (seedChars[10] ^ 0xffffff7b);
        seedChars[37] = (char) (seedChars[31] ^ 0xffffff74);
        seedChars[47] = (char) (seedChars[21] ^ 0x34);
        seedChars[12] = (char) (seedChars[32] ^ 0x33);
        seedChars[27] = (char) (seedChars[51] ^ 0x75);
        seedChars[36] = (char) (seedChars[13] ^ 0x15);
        seedChars[2] = (char) (seedChars[6] ^ 0x16);
        seedChars[26] = (char) (seedChars[44] ^ 0x26);
        seedChars[48] = (char) (seedChars[34] ^ 0x54);
        seedChars[45] = (char) (seedChars[15] ^ 0);
        seedChars[5] = (char) (seedChars[24] ^ 0x2e);
        seedChars[9] = (char) (seedChars[44] ^ 0x18);
        seedChars[20] = (char) (seedChars[47] ^ 0x10);
        seedChars[39] = (char) (seedChars[52] ^ 0x1e);
        seedChars[4] = (char) (seedChars[16] ^ 0x42);
        seedChars[8] = (char) (seedChars[22] ^ 0x11);
        seedChars[18] = (char) (seedChars[41] ^ 0xa);
        seedChars[28] = (char) (seedChars[20] ^ 0x11);
        seedChars[7] = (char) (seedChars[49] ^ 7);
        seedChars[42] = (char) (seedChars[26] ^ 0x2e);
        seedChars[29] = (char) (seedChars[11] ^ 2);
        seedChars[33] = (char) (seedChars[26] ^ 0x16);
        seedChars[19] = (char) (seedChars[34] ^ 0x1a);
        seedChars[56] = (char) (seedChars[36] ^ 0xb);
        seedChars[14] = (char) (seedChars[32] ^ 0x37);
        seedChars[53] = (char) (seedChars[34] ^ 0x19);
        seedChars[40] = (char) (seedChars[41] ^ 0x56);
        seedChars[0] = (char) (seedChars[31] ^ 0xffffff5d);
        seedChars[54] = (char) (seedChars[28] ^ 2);
        return seedChars;
    }

    /**
     * Same scheme as buildSeedCharsB, producing 54 characters. Element 33 is the only one taken
     * from the argument directly, and the other elements depend on it through XOR chains.
     */
    private static char[] buildSeedCharsG(int i) {
        char[] seedChars = new char[54];
        seedChars[33] = (char) (0x50f7 ^ i);
        seedChars[43] = (char) (seedChars[33] ^ 0x51);
        seedChars[31] = (char) (seedChars[33] ^ 0x26);
        seedChars[44] = (char) (seedChars[33] ^ 7);
        seedChars[45] = (char) (seedChars[33] ^ 0x29);
        seedChars[41] = (char) (seedChars[43] ^ 0x78);
        seedChars[35] = (char) (seedChars[43] ^ 0x57);
        seedChars[36] = (char) (seedChars[33] ^ 0x1a);
        seedChars[6] = (char) (seedChars[43] ^ 0x40);
        seedChars[47] = (char) (seedChars[45] ^ 8);
        seedChars[42] = (char) (seedChars[47] ^ 0xe);
        seedChars[17] = (char) (seedChars[41] ^ 0x2e);
        seedChars[34] = (char) (seedChars[6] ^ 0x10);
        seedChars[25] = (char) (seedChars[17] ^ 0);
        seedChars[20] = (char) (seedChars[36] ^ 0x29);
        seedChars[40] = (char) (seedChars[25] ^ 0);
        seedChars[11] = (char) (seedChars[41] ^ 0x33);
        seedChars[32] = (char) (seedChars[40] ^ 0x16);
        seedChars[22] = (char) (seedChars[44] ^ 7);
        seedChars[14] = (char) (seedChars[47] ^ 0x30);
        seedChars[16] = (char) (seedChars[31] ^ 0x7c);
        seedChars[27] = (char) (seedChars[11] ^ 0x1c);
        seedChars[48] = (char) (seedChars[42] ^ 0x29);
        seedChars[7] = (char) (seedChars[47] ^ 0x3b);
        seedChars[18] = (char) (seedChars[25] ^ 0xa);
        seedChars[23] = (char) (seedChars[48] ^ 0x35);
        seedChars[30] = (char) (seedChars[18] ^ 0x59);
        seedChars[28] = (char) (seedChars[47] ^ 0x39);
        seedChars[29] = (char) (seedChars[16] ^ 0x14);
        seedChars[24] = (char) (seedChars[27] ^ 0);
        seedChars[12] = (char) (seedChars[40] ^ 0x12);
        seedChars[49] = (char) (seedChars[27] ^ 0x1e);
        seedChars[10] = (char) (seedChars[45] ^ 0x3c);
        seedChars[52] = (char) (seedChars[35] ^ 0x57);
        seedChars[38] = (char) (seedChars[27] ^ 0x29);
        seedChars[15] = (char) (seedChars[31] ^ 0x20);
        seedChars[21] = (char) (seedChars[25] ^ 0x16);
        seedChars[19] = (char) (seedChars[20] ^ 0x29);
        seedChars[50] = (char) (seedChars[10] ^ 0x5b);
        seedChars[13] = (char) (seedChars[31] ^ 0x35);
        seedChars[5] = (char) (seedChars[24] ^ 0x1b);
        seedChars[53] = (char) (seedChars[16] ^ 0x5d);
        seedChars[26] = (char) (seedChars[22] ^ 0x21);
        seedChars[39] = (char) (seedChars[17] ^ 0x56);
        seedChars[51] = (char) (seedChars[42] ^ 0x7b);
        seedChars[0] = (char) (seedChars[32] ^ 0x22);
        seedChars[46] = (char) (seedChars[10] ^ 0x41);
        seedChars[2] = (char) (seedChars[42] ^ 0x28);
        seedChars[4] = (char) (seedChars[45] ^ 0x31);
        seedChars[9] = (char) (seedChars[4] ^ 0x21);
        seedChars[1] = (char) (seedChars[13] ^ 0x15);
        seedChars[3] = (char) (seedChars[22] ^ 0x37);
        seedChars[8] = (char) (seedChars[17] ^ 7);
        seedChars[37] = (char) (seedChars[13] ^ 0x47);
        return seedChars;
    }

    /**
     * Same scheme, producing 99 characters with element 58 as the root. 0xffffc284 ^ i is
     * truncated to 16 bits by the cast, like every other element.
     */
    private static char[] buildLongSeedChars(int i) {
        char[] seedChars = new char[99];
        seedChars[58] = (char) (0xffffc284 ^ i);
        seedChars[40] = (char) (seedChars[58] ^ 0xd);
        seedChars[87] = (char) (seedChars[58] ^ 0x49);
        seedChars[42] = (char) (seedChars[40] ^ 0xd);
        seedChars[15] = (char) (seedChars[58] ^ 0x32);
        seedChars[51] = (char) (seedChars[58] ^ 0x26);
        seedChars[70] = (char) (seedChars[51] ^ 0x23);
        seedChars[13] = (char) (seedChars[42] ^ 4);
        seedChars[95] = (char) (seedChars[42] ^ 8);
        seedChars[33] = (char) (seedChars[13] ^ 3);
        seedChars[21] = (char) (seedChars[95] ^ 0x12);
        seedChars[59] = (char) (seedChars[13] ^ 0xa);
        seedChars[27] = (char) (seedChars[15] ^ 0x35);
        seedChars[22] = (char) (seedChars[58] ^ 0x34);
        seedChars[86] = (char) (seedChars[27] ^ 2);
        seedChars[4] = (char) (seedChars[51] ^ 0x3c);
        seedChars[68] = (char) (seedChars[22] ^ 0x3b);
        seedChars[56] = (char) (seedChars[51] ^ 0x21);
        seedChars[39] = (char) (seedChars[87] ^ 0x45);
        seedChars[55] = (char) (seedChars[86] ^ 3);
        seedChars[45] = (char) (seedChars[87] ^ 0x54);
        seedChars[31] = (char) (seedChars[42] ^ 0xa);
        seedChars[2] = (char) (seedChars[40] ^ 1);
        seedChars[97] = (char) (seedChars[56] ^ 2);
        seedChars[52] = (char) (seedChars[86] ^ 0x22);
        seedChars[19] = (char) (seedChars[31] ^ 0x38);
        seedChars[41] = (char) (seedChars[22] ^ 0x7d);
        seedChars[18] = (char) (seedChars[59] ^ 0x3a);
        seedChars[67] = (char) (seedChars[13] ^ 0x4d);
        seedChars[8] = (char) (seedChars[67] ^ 0x49);
        seedChars[29] = (char) (seedChars[52] ^ 0x3a);
        seedChars[75] = (char) (seedChars[31] ^ 0xc);
        seedChars[73] = (char) (seedChars[39] ^ 0x45);
        seedChars[43] = (char) (seedChars[4] ^ 0x1d);
        seedChars[60] = (char) (seedChars[27] ^ 0x1b);
        seedChars[16] = (char) (seedChars[60] ^ 0x50);
        seedChars[44] = (char) (seedChars[16] ^ 5);
        seedChars[37] = (char) (seedChars[42] ^ 0x1c);
        seedChars[14] = (char) (seedChars[15] ^ 0x3e);
        seedChars[80] = (char) (seedChars[43] ^ 0xb);
        seedChars[90] = (char) (seedChars[40] ^ 1);
        seedChars[36] = (char) (seedChars[67] ^ 0x47);
        seedChars[49] = (char) (seedChars[2] ^ 0x2f);
        seedChars[94] = (char) (seedChars[29] ^ 0);
        seedChars[9] = (char) (seedChars[16] ^ 0x46);
        seedChars[98] = (char) (seedChars[59] ^ 0x14);
        seedChars[82] = (char) (seedChars[33] ^ 2);
        seedChars[34] = (char) (seedChars[4] ^ 0x15);
        seedChars[25] = (char) (seedChars[27] ^ 0x1d);
        seedChars[46] = (char) (seedChars[40] ^ 0xc);
        seedChars[3] = (char) (seedChars[68] ^ 0x46);
        seedChars[10] = (char) (seedChars[25] ^ 0x16);
        seedChars[89] = (char) (seedChars[43] ^ 6);
        seedChars[91] = (char) (seedChars[94] ^ 0x54);
        seedChars[77] = (char) (seedChars[80] ^ 0x17);
        seedChars[62] = (char) (seedChars[16] ^ 0x44);
        seedChars[23] = (char) (seedChars[91] ^ 0);
        seedChars[24] = (char) (seedChars[70] ^ 5);
        seedChars[79] = (char) (seedChars[56] ^ 0x18);
        seedChars[65] = (char) (seedChars[79] ^ 0x19);
        seedChars[32] = (char) (seedChars[31] ^ 0xc);
        seedChars[1] = (char) (seedChars[18] ^ 0x35);
        seedChars[38] = (char) (seedChars[39] ^ 0x17);
        seedChars[20] = (char) (seedChars[15] ^ 0x7e);
        seedChars[71] = (char) (seedChars[80] ^ 0);
        seedChars[63] = (char) (seedChars[65] ^ 0x1b);
        seedChars[30] = (char) (seedChars[59] ^ 0x47);
        seedChars[96] = (char) (seedChars[30] ^ 0x49);
        seedChars[5] = (char) (seedChars[15] ^ 0x3e);
        seedChars[76] = (char) (seedChars[90] ^ 0x45);
        seedChars[74] = (char) (seedChars[42] ^ 0x1d);
        seedChars[57] = (char) (seedChars[45] ^ 0x12);
        seedChars[12] = (char) (seedChars[45] ^ 0x15);
        seedChars[81] = (char) (seedChars[12] ^ 0);
        seedChars[69] = (char) (seedChars[46] ^ 1);
        seedChars[50] = (char) (seedChars[49] ^ 0x19);
        seedChars[83] = (char) (seedChars[57] ^ 0x46);
        seedChars[61] = (char) (seedChars[5] ^ 0x17);
        seedChars[6] = (char) (seedChars[69] ^ 0x1b);
        seedChars[26] = (char) (seedChars[9] ^ 0x43);
        seedChars[64] = (char) (seedChars[65] ^ 6);
        seedChars[17] = (char) (seedChars[67] ^ 0x53);
        seedChars[35] = (char) (seedChars[36] ^ 0xe);
        seedChars[78] = (char) (seedChars[62] ^ 4);
        seedChars[53] = (char) (seedChars[76] ^ 0);
        seedChars[85] = (char) (seedChars[94] ^ 0x18);
        seedChars[7] = (char) (seedChars[85] ^ 0x1a);
        seedChars[92] = (char) (seedChars[67] ^ 0x44);
        seedChars[88] = (char) (seedChars[40] ^ 0x10);
        seedChars[84] = (char) (seedChars[95] ^ 0);
        seedChars[28] = (char) (seedChars[71] ^ 0xa);
        seedChars[93] = (char) (seedChars[36] ^ 2);
        seedChars[0] = (char) (seedChars[31] ^ 0x37);
        seedChars[54] = (char) (seedChars[85] ^ 0xf);
        seedChars[66] = (char) (seedChars[85] ^ 2);
        seedChars[11] = (char) (seedChars[37] ^ 0x3b);
        seedChars[72] = (char) (seedChars[31] ^ 0x10);
        seedChars[48] = (char) (seedChars[36] ^ 0x47);
        seedChars[47] = (char) (seedChars[60] ^ 0x10);
        return seedChars;
    }

    /**
     * Same scheme, producing 59 characters with element 34 as the root. Each element is assigned
     * exactly once, and each statement reads only elements assigned earlier.
     */
    private static char[] buildSeedCharsK(int i) {
        char[] seedChars = new char[59];
        seedChars[34] = (char) (0x1b29 ^ i);
        seedChars[43] = (char) (seedChars[34] ^ 0x50);
        seedChars[0] = (char) (seedChars[43] ^ 0x62);
        seedChars[44] = (char) (seedChars[43] ^ 0x56);
        seedChars[13] = (char) (seedChars[43] ^ 0x42);
        seedChars[29] = (char) (seedChars[43] ^ 0x49);
        seedChars[45] = (char) (seedChars[43] ^ 0x78);
        seedChars[10] = (char) (seedChars[0] ^ 0x26);
        seedChars[9] = (char) (seedChars[45] ^ 0x10);
        seedChars[47] = (char) (seedChars[10] ^ 0x34);
        seedChars[54] = (char) (seedChars[0] ^ 2);
        seedChars[19] = (char) (seedChars[43] ^ 0x4b);
        seedChars[21] = (char) (seedChars[0] ^ 0);
        seedChars[25] = (char) (seedChars[43] ^ 0x57);
        seedChars[5] = (char) (seedChars[54] ^ 0x2c);
        seedChars[2] = (char) (seedChars[29] ^ 0x1f);
        seedChars[40] = (char) (seedChars[29] ^ 0x1f);
        seedChars[41] = (char) (seedChars[29] ^ 0x31);
        seedChars[35] = (char) (seedChars[5] ^ 0x1b);
        seedChars[4] = (char) (seedChars[5] ^ 5);
        seedChars[37] = (char) (seedChars[13] ^ 0x47);
        seedChars[12] = (char) (seedChars[37] ^ 0x41);
        seedChars[23] = (char) (seedChars[40] ^ 7);
        seedChars[33] = (char) (seedChars[44] ^ 7);
        seedChars[11] = (char) (seedChars[47] ^ 0x3b);
        seedChars[48] = (char) (seedChars[41] ^ 0x2f);
        seedChars[28] = (char) (seedChars[54] ^ 0x37);
        seedChars[57] = (char) (seedChars[47] ^ 0x21);
        seedChars[32] = (char) (seedChars[54] ^ 0x20);
        seedChars[53] = (char) (seedChars[54] ^ 0x65);
        seedChars[39] = (char) (seedChars[25] ^ 0x57);
        seedChars[6] = (char) (seedChars[25] ^ 0x17);
        seedChars[38] = (char) (seedChars[37] ^ 0x7b);
        seedChars[22] = (char) (seedChars[4] ^ 9);
        seedChars[18] = (char) (seedChars[19] ^ 0x17);
        seedChars[31] = (char) (seedChars[54] ^ 0x17);
        seedChars[20] = (char) (seedChars[29] ^ 0xf);
        seedChars[26] = (char) (seedChars[2] ^ 0);
        seedChars[42] = (char) (seedChars[40] ^ 0x28);
        seedChars[55] = (char) (seedChars[43] ^ 0x48);
        seedChars[16] = (char) (seedChars[13] ^ 0x49);
        seedChars[36] = (char) (seedChars[53] ^ 0x4e);
        seedChars[58] = (char) (seedChars[19] ^ 0x17);
        seedChars[15] = (char) (seedChars[40] ^ 1);
        seedChars[14] = (char) (seedChars[40] ^ 0x16);
        seedChars[8] = (char) (seedChars[9] ^ 0x39);
        seedChars[17] = (char) (seedChars[15] ^ 0x13);
        seedChars[52] = (char) (seedChars[54] ^ 0x36);
        seedChars[46] = (char) (seedChars[13] ^ 0x47);
        seedChars[51] = (char) (seedChars[38] ^ 0x32);
        seedChars[50] = (char) (seedChars[57] ^ 0x54);
        seedChars[56] = (char) (seedChars[53] ^ 0x50);
        // 0xffffff69 contributes only its low 16 bits, 0xff69, after the char cast.
        seedChars[30] = (char) (seedChars[26] ^ 0xffffff69);
        seedChars[24] = (char) (seedChars[21] ^ 0);
        seedChars[49] = (char) (seedChars[34] ^ 0x19);
        seedChars[7] = (char) (seedChars[38] ^ 0x35);
        seedChars[1] = (char) (seedChars[11] ^ 0x1c);
        seedChars[27] = (char) (seedChars[33] ^ 0x21);
        seedChars[3] = (char) (seedChars[27] ^ 0x16);
        return seedChars;
    }
}
