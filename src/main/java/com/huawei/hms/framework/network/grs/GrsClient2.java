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

}
