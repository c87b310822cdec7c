package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.cache.GrsPreferenceCache;
import com.huawei.hms.framework.network.grs.cache.GrsQueryFlags;
import com.huawei.hms.framework.network.grs.country.GrsQueryManager;
import com.huawei.hms.framework.network.grs.local.model.CountryCodeBean;
import com.huawei.hms.framework.network.grs.request.GrsResponse;
import com.huawei.hms.framework.network.grs.request.RequestExecutor;
import com.huawei.hms.framework.network.grs.report.DomainCollector;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.hms.framework.network.grs.request.RequestDispatcher;
import com.huawei.hms.framework.network.grs.request.info.GrsRegcCountryInfoTools;

/**
 * grs client
 */
public class GrsClient2 {
    private static final String TAG = "a";

    private RequestExecutor executor;

    private GrsCacheManager cacheManager;

    private GrsPreferenceCache cacheStore;

    private final GrsBaseInfo grsBaseInfo;

    public GrsClient2(GrsBaseInfo grsBaseInfo, GrsCacheManager cacheManager, RequestExecutor executr, GrsPreferenceCache cacheStore) {
        this.grsBaseInfo = grsBaseInfo;
        this.cacheManager = cacheManager;
        this.executor = executr;
        this.cacheStore = cacheStore;
    }

    /**
     * Each call builds a new CountryCodeBean and caches nothing.
     */
    public static CountryCodeBean getCountryCodeBean(Context context, boolean allowSync) {
        return new CountryCodeBean(context, allowSync);
    }

    static String getLogTag() {
        return TAG;
    }

    public String queryServiceUrl(Context context, String serviceName) {
        GrsResponse grsResponse = executor.execute(new DomainCollector(grsBaseInfo, context), serviceName, cacheStore);
        // An empty string is returned when the executor gives no response. It is also the default
        // for a cache miss.
        String serviceUrl = new String(new char[0]).intern();
        if (grsResponse == null) {
            return serviceUrl;
        }
        // The cached entry is keyed by the parameter key built with both flags true. A missing
        // entry yields the empty string.
        if (grsResponse.shouldUseCache()) {
            return cacheManager.getCacheStore().get(grsBaseInfo.getGrsParasKey(true, true, context), serviceUrl);
        } else {
            return grsResponse.getContent();
        }
    }

    /**
     * Resolves serviceKey in three stages: the locally fetched config, then the server response
     * for serviceName, then the package's query manager. The result may be null or empty if every
     * stage misses.
     */
    public String getServiceValue(String serviceName, String serviceKey, Context context) {
        GrsQueryFlags grsQueryFlags = new GrsQueryFlags();
        Map<String, String> serviceMap = fetchConfig(serviceName, grsQueryFlags, context);
        String serviceValue = serviceMap.get(serviceKey);
        // fetchConfig sets this flag through grsQueryFlags. An unresolved local value is never
        // returned straight away, even when it is non-empty.
        boolean resolved = grsQueryFlags.isResolved();
        String logInfo = new String(resultLogChars((0xeeb9304 ^ 0x103ec3d9) - 90)).intern();
        // Return the value found first when the query flags allow it
        if (resolved && !TextUtils.isEmpty(serviceValue)) {
            Logger.i(TAG, logInfo, serviceName, serviceKey, StringUtils.anonymizeMessage(serviceValue));
            return serviceValue;
        }

        // Otherwise query the server
        String serviceJson = queryServiceUrl(context, serviceName);
        // Only the section for serviceName is read from the server JSON. An empty or unparsable
        // body gives no value here, so the code falls through.
        Map<String, String> grsConfigMap = parseJsonSection(serviceJson, serviceName);
        String grsServiceVal = grsConfigMap.get(serviceKey);

        if (!TextUtils.isEmpty(grsServiceVal)) {
            Logger.i(TAG, new String(serverValueLogChars(1000263827 - -930780893 + 30)).intern(),
                    serviceName,
                    serviceKey,
                    StringUtils.anonymizeMessage(grsServiceVal));
            return grsServiceVal;
        }

        // A local value that is non-empty but unresolved skips the fallback and is returned as is
        // when the server has no value.
        if (TextUtils.isEmpty(serviceValue)) {
            // The error is logged only when the server sent JSON that lacks the key. An empty
            // response skips straight to the fallback.
            if (!TextUtils.isEmpty(serviceJson)) {
                Logger.e(TAG, new String(missingServerValueLogChars((0x33e6737d ^ 0x5d595397) + 9)).intern(),
                        serviceName, serviceKey);
            }
            Logger.i(TAG, new String(fallbackLogChars((0x627252dd ^ 0x7c3c9e7e) - 113)).intern());

            // Fall back to the query manager of this package
            GrsQueryManager queryManager = GrsQueryManager.getInstance(context.getPackageName(), grsBaseInfo);
            serviceValue = queryManager.queryValue(context, cacheManager, grsBaseInfo, serviceName, serviceKey, true);
            // The value is still returned after this error, so callers must handle null or empty.
            if ((serviceValue == null) || serviceValue.isEmpty()) {
                Logger.e(TAG, new String(missingFallbackLogChars(-89 - 1698073133 ^ 0xac46b797)).intern(),
                        serviceName, serviceKey);
            }

        }
        Logger.i(TAG, logInfo, serviceName, serviceKey, StringUtils.anonymizeMessage(serviceValue));
        return serviceValue;
    }

    /**
     * Maps each top-level key to its parsed inner object. The result is never null: empty input,
     * or JSON that fails at the top level, gives an empty map.
     */
    public static Map<String, Map<String, String>> parseServiceJson(String jsonString) {
        // ConcurrentHashMap rejects null keys and values, so only non-null parse results can be
        // stored.
        Map<String, Map<String, String>> serviceResult = new ConcurrentHashMap<>(16);

        if (TextUtils.isEmpty(jsonString)) {
            char[] cs = new char[29];
            cs[4] = (char) (0xffff880f ^ 0xffff884a);
            cs[18] = (char) (cs[4] ^ 0x30);
            cs[21] = (char) (cs[4] ^ 0x2c);
            cs[1] = (char) (cs[21] ^ 0x1a);
            cs[12] = (char) (cs[4] ^ 0x36);
            cs[22] = (char) (cs[18] ^ 6);
            cs[16] = (char) (cs[12] ^ 0x12);
            cs[15] = (char) (cs[18] ^ 0x23);
            cs[5] = (char) (cs[18] ^ 0xd);
            cs[20] = (char) (cs[12] ^ 0x53);
            cs[7] = (char) (cs[20] ^ 0x49);
            cs[25] = (char) (cs[12] ^ 6);
            cs[26] = (char) (cs[21] ^ 5);
            cs[10] = (char) (cs[21] ^ 0x49);
            cs[0] = (char) (cs[5] ^ 0x11);
            cs[19] = (char) (cs[22] ^ 0x16);
            cs[27] = (char) (cs[26] ^ 0);
            cs[2] = (char) (cs[0] ^ 0x3a);
            cs[28] = (char) (cs[16] ^ 0x4f);
            cs[24] = (char) (cs[26] ^ 2);
            cs[11] = (char) (cs[26] ^ 6);
            cs[23] = (char) (cs[28] ^ 0xe);
            cs[6] = (char) (cs[22] ^ 3);
            cs[9] = (char) (cs[10] ^ 0x45);
            cs[14] = (char) (cs[2] ^ 0x3d);
            cs[3] = (char) (cs[19] ^ 0x15);
            cs[8] = (char) (cs[26] ^ 0x1e);
            cs[17] = (char) (cs[26] ^ 0);
            cs[13] = (char) (cs[28] ^ 0x41);
            Logger.v(TAG, new String(cs).intern());
            return serviceResult;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            // Keys are visited in the JSONObject's own order.
            for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // This runs before the empty-key check. A non-object value throws JSONException
                // even under an empty key, which ends the loop.
                JSONObject jsonObject = object.getJSONObject(key);
                if (!TextUtils.isEmpty(key)) {
                    Map<String, String> rawGrsResult = parseJsonObject(jsonObject);
                    serviceResult.put(key, rawGrsResult);
                }
            }
        } catch (JSONException e) {
            // Entries put before the failure stay in the returned map, so a caller may get a
            // partial result.
            char[] cs = new char[44];
            cs[17] = (char) (0xffff9fd0 ^ 0xffff9fa0);
            cs[16] = (char) (cs[17] ^ 0x11);
            cs[38] = (char) (cs[17] ^ 0x1f);
            cs[27] = (char) (cs[16] ^ 0x2b);
            cs[31] = (char) (cs[38] ^ 0x2a);
            cs[24] = (char) (cs[16] ^ 0x41);
            cs[18] = (char) (cs[17] ^ 0x50);
            cs[10] = (char) (cs[27] ^ 0x39);
            cs[34] = (char) (cs[17] ^ 0x15);
            cs[39] = (char) (cs[18] ^ 0x4e);
            cs[30] = (char) (cs[18] ^ 0x6e);
            cs[40] = (char) (cs[18] ^ 0x1a);
            cs[42] = (char) (cs[34] ^ 0x40);
            cs[29] = (char) (cs[34] ^ 0x2a);
            cs[43] = (char) (cs[40] ^ 0x49);
            cs[8] = (char) (cs[17] ^ 0x13);
            cs[22] = (char) (cs[40] ^ 0x4f);
            cs[28] = (char) (cs[42] ^ 0x76);
            cs[41] = (char) (cs[30] ^ 0x6e);
            cs[37] = (char) (cs[27] ^ 0x23);
            cs[4] = (char) (cs[40] ^ 0x5f);
            cs[1] = (char) (cs[42] ^ 0x40);
            cs[0] = (char) (cs[40] ^ 0x5d);
            cs[14] = (char) (cs[43] ^ 0);
            cs[2] = (char) (cs[17] ^ 4);
            cs[5] = (char) (cs[10] ^ 1);
            cs[25] = (char) (cs[39] ^ 0xf);
            cs[33] = (char) (cs[27] ^ 0x29);
            cs[7] = (char) (cs[38] ^ 6);
            cs[12] = (char) (cs[25] ^ 0x13);
            cs[9] = (char) (cs[43] ^ 0x16);
            cs[23] = (char) (cs[37] ^ 0x1b);
            cs[32] = (char) (cs[39] ^ 0x16);
            cs[13] = (char) (cs[39] ^ 2);
            cs[21] = (char) (cs[41] ^ 0x43);
            cs[35] = (char) (cs[39] ^ 0x1e);
            cs[3] = (char) (cs[7] ^ 0x3a);
            cs[20] = (char) (cs[2] ^ 0x17);
            cs[19] = (char) (cs[37] ^ 6);
            cs[36] = (char) (cs[24] ^ 0x54);
            cs[15] = (char) (cs[2] ^ 0x39);
            cs[11] = (char) (cs[35] ^ 0x25);
            cs[6] = (char) (cs[37] ^ 0x1f);
            cs[26] = (char) (cs[17] ^ 0x50);
            Logger.w(TAG, new String(cs).intern(),
                    StringUtils.anonymizeMessage(e.getMessage()));
        }
        return serviceResult;
    }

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

    private RequestDispatcher requestDispatcher;

    private GrsPreferenceCache preferenceCache;

  /**
   * Callback that resolves the URLs of one service. It answers from cachedUrls when they are
   * present and otherwise does a blocking query, always reporting through the given callback.
   */
  private static class QueryTask implements GrsCallback {

        /**
         * Cache manager passed through to GrsQueryManager.queryValues; it is read only on the path
         * where cachedUrls is null.
         */
        GrsCacheManager grsQuery;

        GrsBaseInfo baseInfo;

        Context context;

        /**
         * Three states drive query(): non-empty means answer from cache, null means query now, and
         * empty but non-null means report failure.
         */
        Map<String, String> cachedUrls;

        String serviceName;

        /**
         * Must be non-null: every path of query() ends in exactly one call on it, either success
         * or failure.
         */
        IQueryUrlsCallBack callback;

        QueryTask(String serviceName, Map<String, String> cachedUrls, IQueryUrlsCallBack callback, Context context,
            GrsBaseInfo baseInfo, GrsCacheManager grsQuery) {
            this.serviceName = serviceName;
            this.cachedUrls = cachedUrls;
            this.callback = callback;
            this.context = context;
            this.baseInfo = baseInfo;
            this.grsQuery = grsQuery;
        }

        /**
         * Runs on whatever thread invokes it. On the null-cache path it blocks until queryValues
         * returns, so calling it on the main thread stalls that thread for the length of the
         * query.
         */
        @Override
        public void query() {
            // Log format for a successful result, assembled at runtime
            char[] resultChars = new char[53];
            // Each element is computed from an element set on an earlier line, so these
            // assignments must keep their order; moving a line reads a still-zero char and changes
            // the text. The int results are cast to char, keeping only the low 16 bits.
            resultChars[29] = (char) (0x1a51 ^ 0x1a3d);
            resultChars[27] = (char) (resultChars[29] ^ 0x39);
            resultChars[51] = (char) (resultChars[27] ^ 0x70);
            resultChars[52] = (char) (resultChars[51] ^ 0x56);
            resultChars[45] = (char) (resultChars[29] ^ 0x39);
            resultChars[4] = (char) (resultChars[29] ^ 0);
            resultChars[23] = (char) (resultChars[4] ^ 0x18);
            resultChars[20] = (char) (resultChars[4] ^ 0xf);
            resultChars[48] = (char) (resultChars[4] ^ 0x1f);
            resultChars[40] = (char) (resultChars[48] ^ 0x28);
            resultChars[35] = (char) (resultChars[4] ^ 0x18);
            resultChars[17] = (char) (resultChars[45] ^ 0x34);
            resultChars[50] = (char) (resultChars[40] ^ 0x7b);
            resultChars[34] = (char) (resultChars[23] ^ 0x11);
            resultChars[1] = (char) (resultChars[40] ^ 0x29);
            resultChars[37] = (char) (resultChars[51] ^ 0x57);
            resultChars[19] = (char) (resultChars[34] ^ 0xb);
            resultChars[28] = (char) (resultChars[19] ^ 0x1c);
            resultChars[16] = (char) (resultChars[40] ^ 0x75);
            resultChars[43] = (char) (resultChars[45] ^ 8);
            resultChars[42] = (char) (resultChars[27] ^ 0x26);
            resultChars[12] = (char) (resultChars[48] ^ 0x12);
            resultChars[47] = (char) (resultChars[17] ^ 0xd);
            resultChars[9] = (char) (resultChars[27] ^ 0x18);
            resultChars[41] = (char) (resultChars[42] ^ 0x56);
            resultChars[14] = (char) (resultChars[9] ^ 0x28);
            resultChars[5] = (char) (resultChars[45] ^ 0x3c);
            resultChars[22] = (char) (resultChars[5] ^ 0xc);
            resultChars[26] = (char) (resultChars[19] ^ 0x1d);
            resultChars[49] = (char) (resultChars[43] ^ 0x67);
            resultChars[0] = (char) (resultChars[27] ^ 0x12);
            resultChars[15] = (char) (resultChars[28] ^ 0);
            resultChars[7] = (char) (resultChars[15] ^ 0x1c);
            resultChars[31] = (char) (resultChars[49] ^ 0);
            resultChars[2] = (char) (resultChars[50] ^ 0x53);
            resultChars[44] = (char) (resultChars[14] ^ 0x45);
            resultChars[33] = (char) (resultChars[48] ^ 0x21);
            resultChars[13] = (char) (resultChars[43] ^ 0x3a);
            resultChars[38] = (char) (resultChars[31] ^ 0x54);
            resultChars[24] = (char) (resultChars[7] ^ 0x29);
            resultChars[8] = (char) (resultChars[0] ^ 0x33);
            resultChars[11] = (char) (resultChars[42] ^ 0x1d);
            resultChars[21] = (char) (resultChars[43] ^ 0x1a);
            resultChars[6] = (char) (resultChars[41] ^ 0x40);
            resultChars[3] = (char) (resultChars[6] ^ 0x26);
            resultChars[30] = (char) (resultChars[9] ^ 0x3e);
            resultChars[36] = (char) (resultChars[15] ^ 7);
            resultChars[39] = (char) (resultChars[47] ^ 0x4c);
            resultChars[18] = (char) (resultChars[38] ^ 0x17);
            resultChars[25] = (char) (resultChars[37] ^ 0);
            resultChars[46] = (char) (resultChars[36] ^ 7);
            resultChars[32] = (char) (resultChars[15] ^ 0x52);
            resultChars[10] = (char) (resultChars[39] ^ 0x41);
            // Built once before the branches because both success paths log with it; it takes two
            // arguments, the service name and the anonymized JSON of the URL map.
            String resultFormat = new String(resultChars).intern();
            // Cache hit: the cached map itself, not a copy, is handed to the callback, and nothing
            // is queried.
            if (cachedUrls != null && !cachedUrls.isEmpty()) {
                // The URL map is turned into JSON and passed through anonymizeMessage before it
                // reaches the log, so raw URLs are not written out.
                Logger.i(GrsClient2.getLogTag(), resultFormat, serviceName,
                        StringUtils.anonymizeMessage(new JSONObject(cachedUrls).toString()));
                callback.onCallBackSuccess(cachedUrls);
                return;
            }
            // A null map means nothing was looked up yet; an empty non-null map falls to the else
            // branch and is reported as a failure instead of being queried again.
            if (cachedUrls == null) {
                char[] noCacheChars = new char[61];
                noCacheChars[6] = (char) (0x552c ^ 0x5549);
                noCacheChars[38] = (char) (noCacheChars[6] ^ 0x37);
                noCacheChars[33] = (char) (noCacheChars[6] ^ 0x22);
                noCacheChars[41] = (char) (noCacheChars[33] ^ 0x21);
                noCacheChars[34] = (char) (noCacheChars[6] ^ 0);
                noCacheChars[24] = (char) (noCacheChars[38] ^ 0x15);
                noCacheChars[25] = (char) (noCacheChars[38] ^ 0x20);
                noCacheChars[12] = (char) (noCacheChars[38] ^ 0x33);
                noCacheChars[20] = (char) (noCacheChars[6] ^ 6);
                noCacheChars[43] = (char) (noCacheChars[41] ^ 9);
                noCacheChars[16] = (char) (noCacheChars[43] ^ 0x41);
                noCacheChars[5] = (char) (noCacheChars[6] ^ 0xc);
                noCacheChars[19] = (char) (noCacheChars[25] ^ 0x1c);
                noCacheChars[51] = (char) (noCacheChars[38] ^ 0x72);
                noCacheChars[42] = (char) (noCacheChars[38] ^ 0x20);
                noCacheChars[35] = (char) (noCacheChars[33] ^ 0x33);
                noCacheChars[2] = (char) (noCacheChars[20] ^ 0x10);
                noCacheChars[7] = (char) (noCacheChars[42] ^ 0x1c);
                noCacheChars[18] = (char) (noCacheChars[6] ^ 0x1c);
                noCacheChars[8] = (char) (noCacheChars[5] ^ 0x1d);
                noCacheChars[10] = (char) (noCacheChars[6] ^ 4);
                noCacheChars[55] = (char) (noCacheChars[18] ^ 0x37);
                noCacheChars[27] = (char) (noCacheChars[6] ^ 0x30);
                noCacheChars[17] = (char) (noCacheChars[35] ^ 0x15);
                noCacheChars[45] = (char) (noCacheChars[34] ^ 0x45);
                noCacheChars[53] = (char) (noCacheChars[24] ^ 0x14);
                noCacheChars[48] = (char) (noCacheChars[43] ^ 0xc);
                noCacheChars[1] = (char) (noCacheChars[19] ^ 0x1c);
                noCacheChars[59] = (char) (noCacheChars[6] ^ 9);
                noCacheChars[54] = (char) (noCacheChars[25] ^ 0x3d);
                noCacheChars[39] = (char) (noCacheChars[38] ^ 0x1e);
                noCacheChars[3] = (char) (noCacheChars[43] ^ 0x2c);
                noCacheChars[30] = (char) (noCacheChars[2] ^ 0);
                noCacheChars[26] = (char) (noCacheChars[33] ^ 0x34);
                noCacheChars[31] = (char) (noCacheChars[42] ^ 0x48);
                noCacheChars[44] = (char) (noCacheChars[55] ^ 0x23);
                noCacheChars[46] = (char) (noCacheChars[35] ^ 0x38);
                noCacheChars[21] = (char) (noCacheChars[16] ^ 0x69);
                noCacheChars[57] = (char) (noCacheChars[24] ^ 1);
                noCacheChars[40] = (char) (noCacheChars[45] ^ 0);
                noCacheChars[50] = (char) (noCacheChars[54] ^ 0x23);
                noCacheChars[49] = (char) (noCacheChars[8] ^ 0x15);
                noCacheChars[56] = (char) (noCacheChars[3] ^ 0x63);
                noCacheChars[11] = (char) (noCacheChars[39] ^ 0x22);
                noCacheChars[52] = (char) (noCacheChars[18] ^ 0x33);
                noCacheChars[29] = (char) (noCacheChars[21] ^ 0x2b);
                noCacheChars[32] = (char) (noCacheChars[26] ^ 0x53);
                noCacheChars[13] = (char) (noCacheChars[38] ^ 0x35);
                noCacheChars[60] = (char) (noCacheChars[33] ^ 0x22);
                noCacheChars[14] = (char) (noCacheChars[17] ^ 4);
                noCacheChars[47] = (char) (noCacheChars[10] ^ 0xe);
                noCacheChars[58] = (char) (noCacheChars[1] ^ 0x1b);
                noCacheChars[28] = (char) (noCacheChars[17] ^ 0x13);
                noCacheChars[23] = (char) (noCacheChars[20] ^ 0x17);
                noCacheChars[37] = (char) (noCacheChars[51] ^ 0x75);
                noCacheChars[4] = (char) (noCacheChars[53] ^ 0x3f);
                noCacheChars[22] = (char) (noCacheChars[58] ^ 0xc);
                noCacheChars[0] = (char) (noCacheChars[50] ^ 0x2b);
                noCacheChars[15] = (char) (noCacheChars[7] ^ 0x1c);
                noCacheChars[36] = (char) (noCacheChars[8] ^ 0x54);
                noCacheChars[9] = (char) (noCacheChars[31] ^ 0x77);
                Logger.i(GrsClient2.getLogTag(), new String(noCacheChars).intern());
                // Needs a non-null context, since its package name selects the GrsQueryManager
                // instance together with baseInfo. The call returns only after the query result is
                // available.
                Map<String, String> serviceUrls = GrsQueryManager
                        .getInstance(context.getPackageName(), baseInfo)
                        .queryValues(context, grsQuery, baseInfo, serviceName, true);
                // An empty or missing result is only logged as an error here; it does not switch
                // to the failure callback.
                if (serviceUrls == null || serviceUrls.isEmpty()) {
                    char[] emptyResultChars = new char[95];
                    emptyResultChars[47] = (char) (0x4db3 ^ 0x4dfc);
                    emptyResultChars[49] = (char) (emptyResultChars[47] ^ 0x6f);
                    emptyResultChars[25] = (char) (emptyResultChars[49] ^ 0x54);
                    emptyResultChars[1] = (char) (emptyResultChars[49] ^ 0x48);
                    emptyResultChars[76] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[35] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[73] = (char) (emptyResultChars[47] ^ 0x3d);
                    emptyResultChars[50] = (char) (emptyResultChars[35] ^ 6);
                    emptyResultChars[87] = (char) (emptyResultChars[49] ^ 0);
                    emptyResultChars[78] = (char) (emptyResultChars[35] ^ 9);
                    emptyResultChars[30] = (char) (emptyResultChars[1] ^ 0xe);
                    emptyResultChars[2] = (char) (emptyResultChars[76] ^ 0);
                    emptyResultChars[9] = (char) (emptyResultChars[47] ^ 0x2c);
                    emptyResultChars[68] = (char) (emptyResultChars[35] ^ 0x16);
                    emptyResultChars[51] = (char) (emptyResultChars[35] ^ 0xa);
                    emptyResultChars[15] = (char) (emptyResultChars[9] ^ 0x38);
                    emptyResultChars[27] = (char) (emptyResultChars[30] ^ 5);
                    emptyResultChars[81] = (char) (emptyResultChars[27] ^ 0xf);
                    emptyResultChars[19] = (char) (emptyResultChars[87] ^ 0);
                    emptyResultChars[45] = (char) (emptyResultChars[27] ^ 0x29);
                    emptyResultChars[44] = (char) (emptyResultChars[2] ^ 0x45);
                    emptyResultChars[58] = (char) (emptyResultChars[76] ^ 4);
                    emptyResultChars[10] = (char) (emptyResultChars[27] ^ 6);
                    emptyResultChars[42] = (char) (emptyResultChars[73] ^ 0x1a);
                    emptyResultChars[54] = (char) (emptyResultChars[15] ^ 0x32);
                    emptyResultChars[34] = (char) (emptyResultChars[47] ^ 0x3d);
                    emptyResultChars[37] = (char) (emptyResultChars[68] ^ 0x53);
                    emptyResultChars[3] = (char) (emptyResultChars[37] ^ 0);
                    emptyResultChars[6] = (char) (emptyResultChars[49] ^ 0x52);
                    emptyResultChars[32] = (char) (emptyResultChars[47] ^ 0x28);
                    emptyResultChars[7] = (char) (emptyResultChars[32] ^ 0x11);
                    emptyResultChars[13] = (char) (emptyResultChars[68] ^ 0x1e);
                    emptyResultChars[5] = (char) (emptyResultChars[25] ^ 0x11);
                    emptyResultChars[80] = (char) (emptyResultChars[73] ^ 0x13);
                    emptyResultChars[24] = (char) (emptyResultChars[6] ^ 0x1d);
                    emptyResultChars[75] = (char) (emptyResultChars[1] ^ 0x1e);
                    emptyResultChars[26] = (char) (emptyResultChars[44] ^ 0);
                    emptyResultChars[21] = (char) (emptyResultChars[6] ^ 1);
                    emptyResultChars[63] = (char) (emptyResultChars[19] ^ 0);
                    emptyResultChars[57] = (char) (emptyResultChars[54] ^ 0x1b);
                    emptyResultChars[53] = (char) (emptyResultChars[54] ^ 0xf);
                    emptyResultChars[43] = (char) (emptyResultChars[5] ^ 0);
                    emptyResultChars[69] = (char) (emptyResultChars[6] ^ 0x52);
                    emptyResultChars[89] = (char) (emptyResultChars[53] ^ 3);
                    emptyResultChars[82] = (char) (emptyResultChars[51] ^ 3);
                    emptyResultChars[67] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[18] = (char) (emptyResultChars[68] ^ 0x2e);
                    emptyResultChars[85] = (char) (emptyResultChars[25] ^ 0x1c);
                    emptyResultChars[65] = (char) (emptyResultChars[53] ^ 0xf);
                    emptyResultChars[86] = (char) (emptyResultChars[2] ^ 0);
                    emptyResultChars[79] = (char) (emptyResultChars[65] ^ 0x49);
                    emptyResultChars[0] = (char) (emptyResultChars[78] ^ 0x38);
                    emptyResultChars[29] = (char) (emptyResultChars[79] ^ 0x4e);
                    emptyResultChars[20] = (char) (emptyResultChars[34] ^ 0x1b);
                    emptyResultChars[22] = (char) (emptyResultChars[6] ^ 0x52);
                    emptyResultChars[4] = (char) (emptyResultChars[24] ^ 0x1c);
                    emptyResultChars[93] = (char) (emptyResultChars[29] ^ 2);
                    emptyResultChars[28] = (char) (emptyResultChars[85] ^ 7);
                    emptyResultChars[60] = (char) (emptyResultChars[54] ^ 0);
                    emptyResultChars[46] = (char) (emptyResultChars[7] ^ 0x25);
                    emptyResultChars[92] = (char) (emptyResultChars[67] ^ 0xc);
                    emptyResultChars[8] = (char) (emptyResultChars[46] ^ 0x3a);
                    emptyResultChars[90] = (char) (emptyResultChars[22] ^ 0x54);
                    emptyResultChars[74] = (char) (emptyResultChars[46] ^ 0x36);
                    emptyResultChars[88] = (char) (emptyResultChars[63] ^ 0x44);
                    emptyResultChars[52] = (char) (emptyResultChars[21] ^ 0x1d);
                    emptyResultChars[84] = (char) (emptyResultChars[25] ^ 0);
                    emptyResultChars[71] = (char) (emptyResultChars[0] ^ 0x3b);
                    emptyResultChars[83] = (char) (emptyResultChars[69] ^ 0);
                    emptyResultChars[12] = (char) (emptyResultChars[82] ^ 0xd);
                    emptyResultChars[16] = (char) (emptyResultChars[85] ^ 0x4d);
                    emptyResultChars[14] = (char) (emptyResultChars[42] ^ 0xd);
                    emptyResultChars[91] = (char) (emptyResultChars[34] ^ 0x13);
                    emptyResultChars[31] = (char) (emptyResultChars[1] ^ 1);
                    emptyResultChars[33] = (char) (emptyResultChars[86] ^ 0x10);
                    emptyResultChars[38] = (char) (emptyResultChars[86] ^ 0xc);
                    emptyResultChars[61] = (char) (emptyResultChars[44] ^ 0x4f);
                    emptyResultChars[77] = (char) (emptyResultChars[47] ^ 0x2e);
                    emptyResultChars[72] = (char) (emptyResultChars[91] ^ 0x41);
                    emptyResultChars[62] = (char) (emptyResultChars[3] ^ 0x4e);
                    emptyResultChars[41] = (char) (emptyResultChars[27] ^ 0x17);
                    emptyResultChars[40] = (char) (emptyResultChars[16] ^ 5);
                    emptyResultChars[23] = (char) (emptyResultChars[67] ^ 0xb);
                    emptyResultChars[39] = (char) (emptyResultChars[3] ^ 0x4e);
                    emptyResultChars[17] = (char) (emptyResultChars[87] ^ 0x53);
                    emptyResultChars[36] = (char) (emptyResultChars[63] ^ 0x44);
                    emptyResultChars[56] = (char) (emptyResultChars[31] ^ 0x1c);
                    emptyResultChars[11] = (char) (emptyResultChars[51] ^ 0x21);
                    emptyResultChars[66] = (char) (emptyResultChars[20] ^ 5);
                    emptyResultChars[55] = (char) (emptyResultChars[88] ^ 3);
                    emptyResultChars[64] = (char) (emptyResultChars[15] ^ 0x3d);
                    emptyResultChars[48] = (char) (emptyResultChars[75] ^ 0x38);
                    emptyResultChars[70] = (char) (emptyResultChars[40] ^ 0x54);
                    emptyResultChars[94] = (char) (emptyResultChars[55] ^ 0x14);
                    emptyResultChars[59] = (char) (emptyResultChars[20] ^ 0x1d);
                    Logger.e(GrsClient2.getLogTag(), new String(emptyResultChars).intern(), serviceName);
                }

                // Replaces null with an empty map so the JSON logging below and the callback never
                // receive null.
                if (serviceUrls == null) {
                    serviceUrls = new ConcurrentHashMap<>();
                }
                // Reuses the success format, so an empty result is logged as "{}" for the service.
                Logger.i(GrsClient2.getLogTag(), resultFormat, serviceName,
                        StringUtils.anonymizeMessage(new JSONObject(serviceUrls).toString()));
                // Reached even when the query found nothing: the caller then receives
                // onCallBackSuccess with an empty map, not onCallBackFail. The same inputs through
                // the else branch give -3 instead, so callers have to handle both outcomes.
                callback.onCallBackSuccess(serviceUrls);

            } else {
                char[] failChars = new char[57];
                // Same ordering rule as above: each entry depends on one assigned earlier. The
                // high bits of the two constants cancel in the XOR, and the char cast drops
                // whatever remains above 16 bits.
                failChars[7] = (char) (0xffffea6f ^ 0xffffea01);
                failChars[13] = (char) (failChars[7] ^ 9);
                failChars[18] = (char) (failChars[7] ^ 0x17);
                failChars[36] = (char) (failChars[18] ^ 0xb);
                failChars[21] = (char) (failChars[7] ^ 0x29);
                failChars[44] = (char) (failChars[21] ^ 0x12);
                failChars[40] = (char) (failChars[44] ^ 0x70);
                failChars[2] = (char) (failChars[36] ^ 1);
                failChars[31] = (char) (failChars[7] ^ 0xffffff74);
                failChars[30] = (char) (failChars[18] ^ 0xa);
                failChars[3] = (char) (failChars[31] ^ 0xffffff59);
                failChars[17] = (char) (failChars[7] ^ 0xf);
                failChars[48] = (char) (failChars[36] ^ 0x52);
                failChars[43] = (char) (failChars[21] ^ 0x67);
                failChars[4] = (char) (failChars[2] ^ 0x1f);
                failChars[42] = (char) (failChars[3] ^ 0x1e);
                failChars[27] = (char) (failChars[31] ^ 0xffffff4f);
                failChars[25] = (char) (failChars[48] ^ 0x52);
                failChars[51] = (char) (failChars[30] ^ 0x53);
                failChars[49] = (char) (failChars[48] ^ 0x49);
                failChars[47] = (char) (failChars[36] ^ 1);
                failChars[20] = (char) (failChars[18] ^ 0x1a);
                failChars[24] = (char) (failChars[44] ^ 0x12);
                failChars[34] = (char) (failChars[25] ^ 6);
                failChars[35] = (char) (failChars[27] ^ 0x20);
                failChars[26] = (char) (failChars[49] ^ 0x1a);
                failChars[23] = (char) (failChars[2] ^ 7);
                failChars[22] = (char) (failChars[27] ^ 0x30);
                failChars[8] = (char) (failChars[36] ^ 6);
                failChars[9] = (char) (failChars[21] ^ 0xa);
                failChars[54] = (char) (failChars[31] ^ 0xffffff6a);
                failChars[6] = (char) (failChars[47] ^ 0x16);
                failChars[16] = (char) (failChars[34] ^ 0x5a);
                failChars[56] = (char) (failChars[42] ^ 0x24);
                failChars[46] = (char) (failChars[27] ^ 0x39);
                failChars[0] = (char) (failChars[47] ^ 0x34);
                failChars[38] = (char) (failChars[35] ^ 0x55);
                failChars[15] = (char) (failChars[6] ^ 0x17);
                failChars[33] = (char) (failChars[44] ^ 0x30);
                failChars[29] = (char) (failChars[6] ^ 9);
                failChars[52] = (char) (failChars[21] ^ 2);
                failChars[5] = (char) (failChars[56] ^ 0x10);
                failChars[32] = (char) (failChars[18] ^ 0x2b);
                failChars[55] = (char) (failChars[3] ^ 0x37);
                failChars[45] = (char) (failChars[33] ^ 0x17);
                failChars[10] = (char) (failChars[54] ^ 0x11);
                failChars[11] = (char) (failChars[22] ^ 0xb);
                failChars[39] = (char) (failChars[30] ^ 0x28);
                failChars[53] = (char) (failChars[3] ^ 0x2e);
                failChars[37] = (char) (failChars[42] ^ 0x33);
                failChars[41] = (char) (failChars[35] ^ 6);
                failChars[12] = (char) (failChars[4] ^ 0xd);
                failChars[14] = (char) (failChars[54] ^ 0x15);
                failChars[19] = (char) (failChars[52] ^ 0x2b);
                failChars[50] = (char) (failChars[21] ^ 0x34);
                failChars[28] = (char) (failChars[47] ^ 1);
                failChars[1] = (char) (failChars[25] ^ 0);
                // Logged at info level with the service name as its only argument, unlike the
                // error-level log used when a fresh query comes back empty.
                Logger.i(GrsClient2.getLogTag(), new String(failChars).intern(), serviceName);
                // -3 is the only failure code this task produces, and only when cachedUrls was
                // non-null but empty.
                callback.onCallBackFail(-3);
            }
        }
    }

    // Each of the following derives a character table from the seed by chained XOR steps.
    private static char[] buildSeedCharsA(int seed) {
        char[] seedChars = new char[60];
        seedChars[17] = (char)(8320 ^ seed);
        seedChars[54] = (char)(seedChars[17] ^ 22);
        seedChars[19] = (char)(seedChars[17] ^ 40);
        seedChars[14] = (char)(seedChars[17] ^ 22);
        seedChars[13] = (char)(seedChars[14] ^ 8);
        seedChars[5] = (char)(seedChars[54] ^ 0);
        seedChars[39] = (char)(seedChars[54] ^ 0);
        seedChars[20] = (char)(seedChars[54] ^ 64);
        seedChars[27] = (char)(seedChars[39] ^ 11);
        seedChars[35] = (char)(seedChars[54] ^ 12);
        seedChars[51] = (char)(seedChars[20] ^ 118);
        seedChars[43] = (char)(seedChars[20] ^ 75);
        seedChars[28] = (char)(seedChars[35] ^ 6);
        seedChars[8] = (char)(seedChars[28] ^ 6);
        seedChars[0] = (char)(seedChars[28] ^ 59);
        seedChars[4] = (char)(seedChars[17] ^ 0);
        seedChars[24] = (char)(seedChars[14] ^ 12);
        seedChars[16] = (char)(seedChars[24] ^ 76);
        seedChars[3] = (char)(seedChars[5] ^ 69);
        seedChars[37] = (char)(seedChars[14] ^ 16);
        seedChars[48] = (char)(seedChars[4] ^ 83);
        seedChars[12] = (char)(seedChars[14] ^ 4);
        seedChars[57] = (char)(seedChars[12] ^ 4);
        seedChars[52] = (char)(seedChars[35] ^ 73);
        seedChars[2] = (char)(seedChars[17] ^ 22);
        seedChars[34] = (char)(seedChars[2] ^ 3);
        seedChars[36] = (char)(seedChars[51] ^ 52);
        seedChars[23] = (char)(seedChars[4] ^ 83);
        seedChars[30] = (char)(seedChars[34] ^ 70);
        seedChars[45] = (char)(seedChars[20] ^ 81);
        seedChars[7] = (char)(seedChars[4] ^ 5);
        seedChars[6] = (char)(seedChars[0] ^ 38);
        seedChars[15] = (char)(seedChars[57] ^ 62);
        seedChars[50] = (char)(seedChars[28] ^ 61);
        seedChars[41] = (char)(seedChars[4] ^ 83);
        seedChars[55] = (char)(seedChars[48] ^ 82);
        seedChars[42] = (char)(seedChars[54] ^ 10);
        seedChars[58] = (char)(seedChars[48] ^ 82);
        seedChars[11] = (char)(seedChars[51] ^ 29);
        seedChars[25] = (char)(seedChars[7] ^ 5);
        seedChars[1] = (char)(seedChars[45] ^ 28);
        seedChars[22] = (char)(seedChars[27] ^ 51);
        seedChars[10] = (char)(seedChars[48] ^ 69);
        seedChars[29] = (char)(seedChars[19] ^ 47);
        seedChars[32] = (char)(seedChars[35] ^ 6);
        seedChars[49] = (char)(seedChars[19] ^ 28);
        seedChars[53] = (char)(seedChars[36] ^ 20);
        seedChars[59] = (char)(seedChars[4] ^ 93);
        seedChars[18] = (char)(seedChars[17] ^ 46);
        seedChars[56] = (char)(seedChars[3] ^ 86);
        seedChars[9] = (char)(seedChars[37] ^ 22);
        seedChars[46] = (char)(seedChars[43] ^ 6);
        seedChars[21] = (char)(seedChars[57] ^ 22);
        seedChars[47] = (char)(seedChars[2] ^ 0);
        seedChars[31] = (char)(seedChars[7] ^ 21);
        seedChars[26] = (char)(seedChars[34] ^ 70);
        seedChars[40] = (char)(seedChars[43] ^ 10);
        seedChars[33] = (char)(seedChars[41] ^ 78);
        seedChars[44] = (char)(seedChars[25] ^ 83);
        seedChars[38] = (char)(seedChars[36] ^ 21);
        return seedChars;
    }

    private static char[] buildSeedCharsH(int seed) {
        char[] seedChars = new char[60];
        seedChars[3] = (char)(-13199 ^ seed);
        seedChars[1] = (char)(seedChars[3] ^ 49);
        seedChars[2] = (char)(seedChars[3] ^ 48);
        seedChars[55] = (char)(seedChars[2] ^ 53);
        seedChars[48] = (char)(seedChars[1] ^ 30);
        seedChars[17] = (char)(seedChars[55] ^ 53);
        seedChars[51] = (char)(seedChars[1] ^ 33);
        seedChars[54] = (char)(seedChars[3] ^ 99);
        seedChars[43] = (char)(seedChars[54] ^ 0);
        seedChars[5] = (char)(seedChars[48] ^ 5);
        seedChars[56] = (char)(seedChars[1] ^ 27);
        seedChars[50] = (char)(seedChars[51] ^ 25);
        seedChars[58] = (char)(seedChars[17] ^ 22);
        seedChars[0] = (char)(seedChars[51] ^ 20);
        seedChars[34] = (char)(seedChars[0] ^ 103);
        seedChars[23] = (char)(seedChars[55] ^ 1);
        seedChars[20] = (char)(seedChars[48] ^ 43);
        seedChars[28] = (char)(seedChars[3] ^ 47);
        seedChars[22] = (char)(seedChars[55] ^ 50);
        seedChars[30] = (char)(seedChars[3] ^ 99);
        seedChars[40] = (char)(seedChars[5] ^ 27);
        seedChars[39] = (char)(seedChars[22] ^ 18);
        seedChars[33] = (char)(seedChars[0] ^ 51);
        seedChars[10] = (char)(seedChars[3] ^ 34);
        seedChars[37] = (char)(seedChars[17] ^ 63);
        seedChars[16] = (char)(seedChars[43] ^ 14);
        seedChars[38] = (char)(seedChars[39] ^ 70);
        seedChars[52] = (char)(seedChars[34] ^ 111);
        seedChars[19] = (char)(seedChars[5] ^ 7);
        seedChars[49] = (char)(seedChars[3] ^ 99);
        seedChars[59] = (char)(seedChars[40] ^ 92);
        seedChars[7] = (char)(seedChars[40] ^ 28);
        seedChars[13] = (char)(seedChars[55] ^ 33);
        seedChars[44] = (char)(seedChars[34] ^ 108);
        seedChars[29] = (char)(seedChars[43] ^ 26);
        seedChars[11] = (char)(seedChars[40] ^ 28);
        seedChars[6] = (char)(seedChars[3] ^ 38);
        seedChars[15] = (char)(seedChars[33] ^ 6);
        seedChars[42] = (char)(seedChars[0] ^ 42);
        seedChars[18] = (char)(seedChars[1] ^ 11);
        seedChars[31] = (char)(seedChars[11] ^ 41);
        seedChars[12] = (char)(seedChars[13] ^ 6);
        seedChars[25] = (char)(seedChars[40] ^ 1);
        seedChars[26] = (char)(seedChars[15] ^ 39);
        seedChars[9] = (char)(seedChars[30] ^ 109);
        seedChars[47] = (char)(seedChars[1] ^ 19);
        seedChars[21] = (char)(seedChars[20] ^ 34);
        seedChars[35] = (char)(seedChars[44] ^ 25);
        seedChars[45] = (char)(seedChars[6] ^ 10);
        seedChars[24] = (char)(seedChars[44] ^ 62);
        seedChars[41] = (char)(seedChars[38] ^ 79);
        seedChars[57] = (char)(seedChars[44] ^ 32);
        seedChars[4] = (char)(seedChars[47] ^ 13);
        seedChars[8] = (char)(seedChars[30] ^ 84);
        seedChars[36] = (char)(seedChars[49] ^ 114);
        seedChars[27] = (char)(seedChars[16] ^ 92);
        seedChars[14] = (char)(seedChars[17] ^ 22);
        seedChars[32] = (char)(seedChars[29] ^ 95);
        seedChars[53] = (char)(seedChars[29] ^ 116);
        seedChars[46] = (char)(seedChars[54] ^ 67);
        return seedChars;
    }

    private static char[] buildSeedCharsC(int seed) {
        char[] seedChars = new char[54];
        seedChars[26] = (char) (20813 ^ seed);
        seedChars[29] = (char) (seedChars[26] ^ 31);
        seedChars[33] = (char) (seedChars[26] ^ 7);
        seedChars[40] = (char) (seedChars[33] ^ 7);
        seedChars[19] = (char) (seedChars[33] ^ 26);
        seedChars[9] = (char) (seedChars[19] ^ 35);
        seedChars[7] = (char) (seedChars[40] ^ 29);
        seedChars[23] = (char) (seedChars[29] ^ 24);
        seedChars[12] = (char) (seedChars[23] ^ 21);
        seedChars[17] = (char) (seedChars[9] ^ ',');
        seedChars[53] = (char) (seedChars[17] ^ 18);
        seedChars[35] = (char) (seedChars[17] ^ 19);
        seedChars[43] = (char) (seedChars[29] ^ 73);
        seedChars[5] = (char) (seedChars[35] ^ 27);
        seedChars[38] = (char) (seedChars[12] ^ 58);
        seedChars[31] = (char) (seedChars[53] ^ 33);
        seedChars[14] = (char) (seedChars[7] ^ 11);
        seedChars[52] = (char) (seedChars[31] ^ 'w');
        seedChars[11] = (char) (seedChars[38] ^ 53);
        seedChars[4] = (char) (seedChars[9] ^ '!');
        seedChars[44] = (char) (seedChars[52] ^ 'V');
        seedChars[1] = (char) (seedChars[14] ^ 23);
        seedChars[34] = (char) (seedChars[38] ^ 46);
        seedChars[47] = (char) (seedChars[52] ^ 'p');
        seedChars[3] = (char) (seedChars[23] ^ 55);
        seedChars[48] = (char) (seedChars[26] ^ 1);
        seedChars[25] = (char) (seedChars[53] ^ 1);
        seedChars[32] = (char) (seedChars[14] ^ '\u0000');
        seedChars[50] = (char) (seedChars[32] ^ '_');
        seedChars[46] = (char) (seedChars[11] ^ 78);
        seedChars[13] = (char) (seedChars[5] ^ 14);
        seedChars[2] = (char) (seedChars[26] ^ '\u0000');
        seedChars[49] = (char) (seedChars[26] ^ 31);
        seedChars[15] = (char) (seedChars[53] ^ 1);
        seedChars[0] = (char) (seedChars[31] ^ 21);
        seedChars[6] = (char) (seedChars[52] ^ '@');
        seedChars[22] = (char) (seedChars[9] ^ '(');
        seedChars[28] = (char) (seedChars[49] ^ 30);
        seedChars[16] = (char) (seedChars[25] ^ '\\');
        seedChars[27] = (char) (seedChars[12] ^ 52);
        seedChars[18] = (char) (seedChars[12] ^ 24);
        seedChars[41] = (char) (seedChars[49] ^ 49);
        seedChars[24] = (char) (seedChars[23] ^ 51);
        seedChars[45] = (char) (seedChars[16] ^ 's');
        seedChars[21] = (char) (seedChars[26] ^ '4');
        seedChars[37] = (char) (seedChars[28] ^ 'R');
        seedChars[51] = (char) (seedChars[11] ^ 78);
        seedChars[20] = (char) (seedChars[34] ^ 22);
        seedChars[10] = (char) (seedChars[27] ^ '4');
        seedChars[30] = (char) (seedChars[13] ^ -131);
        seedChars[36] = (char) (seedChars[27] ^ ';');
        seedChars[39] = (char) (seedChars[19] ^ 'K');
        seedChars[8] = (char) (seedChars[49] ^ 24);
        seedChars[42] = (char) (seedChars[29] ^ 55);
        return seedChars;
    }

    private static char[] buildSeedCharsD(int seed) {
        char[] seedChars = new char[52];
        seedChars[42] = (char) (14566 ^ seed);
        seedChars[30] = (char) (seedChars[42] ^ 46);
        seedChars[4] = (char) (seedChars[42] ^ 49);
        seedChars[3] = (char) (seedChars[42] ^ 30);
        seedChars[27] = (char) (seedChars[3] ^ 22);
        seedChars[7] = (char) (seedChars[3] ^ 45);
        seedChars[19] = (char) (seedChars[4] ^ 2);
        seedChars[14] = (char) (seedChars[4] ^ 9);
        seedChars[16] = (char) (seedChars[30] ^ 93);
        seedChars[45] = (char) (seedChars[14] ^ 23);
        seedChars[38] = (char) (seedChars[3] ^ 99);
        seedChars[18] = (char) (seedChars[16] ^ 87);
        seedChars[41] = (char) (seedChars[27] ^ 38);
        seedChars[33] = (char) (seedChars[42] ^ 56);
        seedChars[21] = (char) (seedChars[19] ^ 41);
        seedChars[44] = (char) (seedChars[33] ^ 48);
        seedChars[50] = (char) (seedChars[27] ^ 112);
        seedChars[12] = (char) (seedChars[41] ^ 18);
        seedChars[24] = (char) (seedChars[42] ^ 26);
        seedChars[46] = (char) (seedChars[4] ^ '\u0000');
        seedChars[29] = (char) (seedChars[41] ^ 31);
        seedChars[20] = (char) (seedChars[45] ^ 17);
        seedChars[43] = (char) (seedChars[45] ^ 82);
        seedChars[26] = (char) (seedChars[12] ^ 18);
        seedChars[9] = (char) (seedChars[18] ^ 52);
        seedChars[48] = (char) (seedChars[27] ^ 111);
        seedChars[17] = (char) (seedChars[12] ^ '\u0000');
        seedChars[47] = (char) (seedChars[44] ^ 38);
        seedChars[49] = (char) (seedChars[41] ^ 83);
        seedChars[11] = (char) (seedChars[46] ^ '\u0002');
        seedChars[10] = (char) (seedChars[21] ^ 38);
        seedChars[22] = (char) (seedChars[50] ^ '@');
        seedChars[8] = (char) (seedChars[42] ^ 41);
        seedChars[31] = (char) (seedChars[41] ^ -151);
        seedChars[28] = (char) (seedChars[43] ^ 'R');
        seedChars[2] = (char) (seedChars[49] ^ 'S');
        seedChars[32] = (char) (seedChars[17] ^ 51);
        seedChars[36] = (char) (seedChars[31] ^ -152);
        seedChars[37] = (char) (seedChars[48] ^ 'T');
        seedChars[40] = (char) (seedChars[24] ^ 'b');
        seedChars[0] = (char) (seedChars[19] ^ 41);
        seedChars[13] = (char) (seedChars[7] ^ 9);
        seedChars[51] = (char) (seedChars[18] ^ 10);
        seedChars[23] = (char) (seedChars[33] ^ 17);
        seedChars[6] = (char) (seedChars[37] ^ 11);
        seedChars[35] = (char) (seedChars[37] ^ 27);
        seedChars[39] = (char) (seedChars[41] ^ '(');
        seedChars[34] = (char) (seedChars[16] ^ 90);
        seedChars[25] = (char) (seedChars[29] ^ 30);
        seedChars[1] = (char) (seedChars[18] ^ 11);
        seedChars[5] = (char) (seedChars[7] ^ 7);
        seedChars[15] = (char) (seedChars[49] ^ 'R');
        return seedChars;
    }

    private static char[] buildSeedCharsE(int seed) {
        char[] seedChars = new char[94];
        seedChars[0] = (char) (26569 ^ seed);
        seedChars[51] = (char) (seedChars[0] ^ 103);
        seedChars[85] = (char) (seedChars[0] ^ 26);
        seedChars[15] = (char) (seedChars[51] ^ 'R');
        seedChars[87] = (char) (seedChars[85] ^ 8);
        seedChars[16] = (char) (seedChars[15] ^ '\\');
        seedChars[91] = (char) (seedChars[51] ^ '\u0000');
        seedChars[29] = (char) (seedChars[0] ^ 125);
        seedChars[5] = (char) (seedChars[15] ^ 27);
        seedChars[62] = (char) (seedChars[91] ^ '\u0000');
        seedChars[63] = (char) (seedChars[15] ^ '!');
        seedChars[78] = (char) (seedChars[5] ^ '2');
        seedChars[38] = (char) (seedChars[0] ^ 103);
        seedChars[44] = (char) (seedChars[15] ^ '1');
        seedChars[12] = (char) (seedChars[51] ^ 'A');
        seedChars[37] = (char) (seedChars[51] ^ 'l');
        seedChars[53] = (char) (seedChars[37] ^ '-');
        seedChars[90] = (char) (seedChars[53] ^ 91);
        seedChars[4] = (char) (seedChars[38] ^ 76);
        seedChars[58] = (char) (seedChars[44] ^ 99);
        seedChars[19] = (char) (seedChars[44] ^ '-');
        seedChars[79] = (char) (seedChars[51] ^ '\u0005');
        seedChars[8] = (char) (seedChars[5] ^ 29);
        seedChars[81] = (char) (seedChars[4] ^ 49);
        seedChars[21] = (char) (seedChars[85] ^ '8');
        seedChars[56] = (char) (seedChars[53] ^ '\u0004');
        seedChars[75] = (char) (seedChars[79] ^ 87);
        seedChars[68] = (char) (seedChars[78] ^ ')');
        seedChars[34] = (char) (seedChars[85] ^ 125);
        seedChars[17] = (char) (seedChars[51] ^ 'S');
        seedChars[39] = (char) (seedChars[56] ^ '\u0003');
        seedChars[57] = (char) (seedChars[68] ^ 22);
        seedChars[43] = (char) (seedChars[68] ^ 'R');
        seedChars[76] = (char) (seedChars[85] ^ '3');
        seedChars[82] = (char) (seedChars[91] ^ '{');
        seedChars[52] = (char) (seedChars[5] ^ '*');
        seedChars[50] = (char) (seedChars[38] ^ 84);
        seedChars[54] = (char) (seedChars[62] ^ 76);
        seedChars[66] = (char) (seedChars[90] ^ 'L');
        seedChars[27] = (char) (seedChars[90] ^ 'H');
        seedChars[31] = (char) (seedChars[63] ^ '\u0014');
        seedChars[86] = (char) (seedChars[87] ^ 'u');
        seedChars[61] = (char) (seedChars[85] ^ '\u000e');
        seedChars[55] = (char) (seedChars[52] ^ '/');
        seedChars[46] = (char) (seedChars[31] ^ 53);
        seedChars[74] = (char) (seedChars[0] ^ '2');
        seedChars[25] = (char) (seedChars[90] ^ 'I');
        seedChars[70] = (char) (seedChars[16] ^ '\u000e');
        seedChars[14] = (char) (seedChars[74] ^ 16);
        seedChars[48] = (char) (seedChars[61] ^ '6');
        seedChars[30] = (char) (seedChars[87] ^ 'u');
        seedChars[88] = (char) (seedChars[14] ^ '\u0017');
        seedChars[24] = (char) (seedChars[85] ^ '/');
        seedChars[83] = (char) (seedChars[54] ^ 'I');
        seedChars[1] = (char) (seedChars[57] ^ 22);
        seedChars[2] = (char) (seedChars[91] ^ 'S');
        seedChars[13] = (char) (seedChars[91] ^ 'G');
        seedChars[77] = (char) (seedChars[78] ^ '{');
        seedChars[36] = (char) (seedChars[81] ^ '\u000f');
        seedChars[9] = (char) (seedChars[44] ^ '\u000e');
        seedChars[32] = (char) (seedChars[66] ^ 19);
        seedChars[6] = (char) (seedChars[90] ^ '_');
        seedChars[3] = (char) (seedChars[68] ^ 49);
        seedChars[40] = (char) (seedChars[56] ^ 23);
        seedChars[10] = (char) (seedChars[77] ^ 'A');
        seedChars[65] = (char) (seedChars[38] ^ 'R');
        seedChars[67] = (char) (seedChars[51] ^ 'E');
        seedChars[92] = (char) (seedChars[54] ^ 'I');
        seedChars[7] = (char) (seedChars[30] ^ 'N');
        seedChars[60] = (char) (seedChars[75] ^ ' ');
        seedChars[71] = (char) (seedChars[34] ^ 'r');
        seedChars[69] = (char) (seedChars[43] ^ '\f');
        seedChars[93] = (char) (seedChars[67] ^ 22);
        seedChars[80] = (char) (seedChars[10] ^ 18);
        seedChars[89] = (char) (seedChars[44] ^ '/');
        seedChars[26] = (char) (seedChars[38] ^ 117);
        seedChars[35] = (char) (seedChars[15] ^ 39);
        seedChars[23] = (char) (seedChars[3] ^ 4);
        seedChars[45] = (char) (seedChars[32] ^ 16);
        seedChars[20] = (char) (seedChars[62] ^ 103);
        seedChars[18] = (char) (seedChars[36] ^ 43);
        seedChars[47] = (char) (seedChars[23] ^ 53);
        seedChars[28] = (char) (seedChars[9] ^ '!');
        seedChars[33] = (char) (seedChars[82] ^ '/');
        seedChars[11] = (char) (seedChars[63] ^ '=');
        seedChars[72] = (char) (seedChars[56] ^ '\u0000');
        seedChars[22] = (char) (seedChars[61] ^ '\'');
        seedChars[42] = (char) (seedChars[69] ^ 'A');
        seedChars[84] = (char) (seedChars[29] ^ 'I');
        seedChars[73] = (char) (seedChars[72] ^ '\u0011');
        seedChars[64] = (char) (seedChars[51] ^ 'E');
        seedChars[59] = (char) (seedChars[9] ^ '\n');
        seedChars[49] = (char) (seedChars[13] ^ 9);
        seedChars[41] = (char) (seedChars[50] ^ 27);
        return seedChars;
    }

    private static char[] buildSeedCharsF(int seed) {
        char[] seedChars = new char[18];
        seedChars[5] = (char)(-8280 ^ seed);

        seedChars[13] = (char)(seedChars[5] ^ '\u0016');
        seedChars[17] = (char)(seedChars[5] ^ '\u0016');
        seedChars[4] = (char)(seedChars[13] ^ '4');
        seedChars[15] = (char)(seedChars[5] ^ 'E');

        seedChars[9] = (char)(seedChars[15] ^ 'S');
        seedChars[0] = (char)(seedChars[9] ^ '\u0012');
        seedChars[6] = (char)(seedChars[5] ^ 0X11);
        seedChars[2] = (char)(seedChars[17] ^ '\u001d');

        seedChars[11] = (char)(seedChars[5] ^ 23);
        seedChars[14] = (char)(seedChars[11] ^ 'H');
        seedChars[12] = (char)(seedChars[6] ^ '\u0018');
        seedChars[1] = (char)(seedChars[0] ^ '\u0018');

        seedChars[7] = (char)(seedChars[5] ^ '"');
        seedChars[10] = (char)(seedChars[1] ^ ',');
        seedChars[16] = (char)(seedChars[17] ^ 'V');
        seedChars[3] = (char)(seedChars[2] ^ 13);
        seedChars[8] = (char)(seedChars[9] ^ 1);
        return seedChars;
    }
}
