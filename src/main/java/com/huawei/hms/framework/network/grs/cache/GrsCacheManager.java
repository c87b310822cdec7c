/*
 * Keeps, for each parameter key, a map of service name to service parameters and an expiry time in
 * two concurrent maps, backed by a preference store, and triggers refresh requests through a
 * request dispatcher. The constructor registers this manager with the dispatcher, so both sides
 * hold the same instance. loadCache fills both maps from the store and may dispatch a refresh.
 * getServiceParams serves from memory and records freshness in the query flags, dispatching when
 * the entry is close to expiry. handleResponse writes fetched results back to store and memory,
 * and removeCache drops a key's state from memory and resets its stored expiry entry.
 */
package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient2;
import com.huawei.hms.framework.network.grs.request.GrsResponseHolder;
import com.huawei.hms.framework.network.grs.request.RequestDispatcher;
import com.huawei.hms.framework.network.grs.report.DomainCollector;
import com.huawei.hms.framework.network.grs.util.ExpiryChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GrsCacheManager {
    private static final String TAG = "a";

    /**
     * Outer key is the value of getGrsParasKey(true, true, context); inner map goes from service
     * name to that service's parameters, as built by GrsClient2.parseServiceJson.
     * ConcurrentHashMap rejects null keys and values, so a null parse result would make put throw.
     */
    private final Map<String, Map<String, Map<String, String>>> paramsCache = new ConcurrentHashMap<>(16);

    /**
     * Same keys as paramsCache; the value is the parsed expiry time, and loadCache stores 0 when
     * the stored value is missing, fails the pattern or fails to parse.
     */
    private final Map<String, Long> expiryTimes = new ConcurrentHashMap<>(16);

    /**
     * Never read here, only handed to the dispatcher on every dispatch call.
     */
    private final GrsPreferenceCache backupStore;
    private final GrsPreferenceCache store;
    private final RequestDispatcher requestHandler;

    /**
     * Fields are assigned before setCacheManager, so the dispatcher already receives a fully
     * set-up manager if it uses it at once. A null requestHandler fails here with a
     * NullPointerException.
     */
    public GrsCacheManager(final GrsPreferenceCache store, final GrsPreferenceCache backupStore,
        final RequestDispatcher requestHandler) {
        this.backupStore = backupStore;
        this.store = store;
        this.requestHandler = requestHandler;
        requestHandler.setCacheManager(this);
    }

    public GrsPreferenceCache getStore() {
        return store;
    }

    public RequestDispatcher getRequestHandler() {
        return requestHandler;
    }

    public GrsPreferenceCache getBackupStore() {
        return backupStore;
    }

    /**
     * Every method here derives the key with the same getGrsParasKey(true, true, context)
     * arguments; changing them in one place would make reads and writes miss each other.
     */
    public Map<String, String> getServiceParams(GrsBaseInfo grsBaseInfo, String serviceName,
        GrsQueryFlags grsQueryFlags, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        Map<String, Map<String, String>> map = paramsCache.get(grsParasKey);
        // Nothing loaded for this key: an empty map comes back and the query flags are left
        // untouched, so callers can tell this case from a served one only by the empty result.
        if (map == null || map.isEmpty()) {
            return new HashMap<>();
        }
        // Sets the flags and may start a refresh; the returned value still comes from the inner
        // map read above, even if a response later replaces the cached entry. The result is null,
        // not empty, when serviceName is absent from that map.
        refreshIfExpired(grsBaseInfo, grsQueryFlags, context, serviceName);
        return map.get(serviceName);
    }

    /**
     * Must run before getServiceParams can serve anything for this key, since it is the only
     * method that fills the maps from the store without a network response.
     */
    public void loadCache(GrsBaseInfo baseInfo, Context context) {
        String grsParasKey = baseInfo.getGrsParasKey(true, true, context);
        char[] emptyChars = new char[0];
        // A missing entry reads as an empty string, which is then passed to parseServiceJson.
        String cachedServices = store.getString(grsParasKey, new String(emptyChars).intern());
        char[] keySuffixChars = new char[4];
        keySuffixChars[2] = (char) (0x3395 ^ 0x33f8);
        keySuffixChars[1] = (char) (keySuffixChars[2] ^ 4);
        keySuffixChars[3] = (char) (keySuffixChars[1] ^ 0xc);
        keySuffixChars[0] = (char) (keySuffixChars[1] ^ 0x1d);
        // The expiry time lives in the store under the parameter key plus a four-character suffix
        // built here.
        String expiryKey = grsParasKey + new String(keySuffixChars).intern();
        char[] defaultExpiryChars = {(char) (0x2289 ^ 0x22b9)};
        // When no expiry entry exists, a one-character default is returned instead.
        String expiryValue = store.getString(expiryKey, new String(defaultExpiryChars).intern());
        // Remains 0 unless the stored value is non-empty, matches the pattern and parses as a
        // long.
        long expireTime = 0L;
        if (!TextUtils.isEmpty(expiryValue)) {
            char[] patternChars = new char[3];
            patternChars[0] = (char) (0x6364 ^ 0x6338);
            patternChars[2] = (char) (patternChars[0] ^ 0x77);
            patternChars[1] = (char) (patternChars[2] ^ 0x4f);
            // Only values matching this three-character pattern are parsed; the catch covers
            // values that pass it but that Long.parseLong still rejects.
            if (expiryValue.matches(new String(patternChars).intern())) {
                try {
                    expireTime = Long.parseLong(expiryValue);
                } catch (NumberFormatException e) {
                    char[] messageChars = new char[68];
                    messageChars[18] = (char) (0x2978 ^ 0x2901);
                    messageChars[47] = (char) (messageChars[18] ^ 0xc);
                    messageChars[59] = (char) (messageChars[18] ^ 1);
                    messageChars[1] = (char) (messageChars[18] ^ 0x16);
                    messageChars[14] = (char) (messageChars[59] ^ 0x19);
                    messageChars[9] = (char) (messageChars[59] ^ 0xa);
                    messageChars[50] = (char) (messageChars[59] ^ 0x1d);
                    messageChars[10] = (char) (messageChars[14] ^ 0xd);
                    messageChars[65] = (char) (messageChars[47] ^ 0x1a);
                    messageChars[3] = (char) (messageChars[59] ^ 0xe);
                    messageChars[12] = (char) (messageChars[10] ^ 0xd);
                    messageChars[46] = (char) (messageChars[14] ^ 0x2f);
                    messageChars[32] = (char) (messageChars[46] ^ 0x3a);
                    messageChars[16] = (char) (messageChars[1] ^ 0x24);
                    messageChars[44] = (char) (messageChars[47] ^ 0x1d);
                    messageChars[4] = (char) (messageChars[46] ^ 0x2b);
                    messageChars[35] = (char) (messageChars[16] ^ 7);
                    messageChars[52] = (char) (messageChars[10] ^ 0x2a);
                    messageChars[45] = (char) (messageChars[16] ^ 0x6b);
                    messageChars[19] = (char) (messageChars[59] ^ 0x58);
                    messageChars[51] = (char) (messageChars[12] ^ 0x13);
                    messageChars[60] = (char) (messageChars[51] ^ 0x11);
                    messageChars[39] = (char) (messageChars[50] ^ 0x45);
                    messageChars[2] = (char) (messageChars[14] ^ 0xf);
                    messageChars[24] = (char) (messageChars[18] ^ 0x59);
                    messageChars[53] = (char) (messageChars[59] ^ 0x17);
                    messageChars[48] = (char) (messageChars[35] ^ 0x21);
                    messageChars[37] = (char) (messageChars[52] ^ 0x28);
                    messageChars[0] = (char) (messageChars[39] ^ 0x43);
                    messageChars[66] = (char) (messageChars[12] ^ 0xf);
                    messageChars[57] = (char) (messageChars[12] ^ 0x15);
                    messageChars[20] = (char) (messageChars[18] ^ 0x1f);
                    messageChars[54] = (char) (messageChars[45] ^ 0x52);
                    messageChars[30] = (char) (messageChars[53] ^ 8);
                    messageChars[21] = (char) (messageChars[14] ^ 0x13);
                    messageChars[6] = (char) (messageChars[65] ^ 0x1b);
                    messageChars[67] = (char) (messageChars[6] ^ 0x5a);
                    messageChars[40] = (char) (messageChars[2] ^ 0xd);
                    messageChars[61] = (char) (messageChars[0] ^ 6);
                    messageChars[13] = (char) (messageChars[10] ^ 0x1e);
                    messageChars[25] = (char) (messageChars[53] ^ 0x3c);
                    messageChars[64] = (char) (messageChars[12] ^ 8);
                    messageChars[56] = (char) (messageChars[13] ^ 0x13);
                    messageChars[62] = (char) (messageChars[44] ^ 0x18);
                    messageChars[11] = (char) (messageChars[13] ^ 0x22);
                    messageChars[28] = (char) (messageChars[0] ^ 0xa);
                    messageChars[43] = (char) (messageChars[14] ^ 2);
                    messageChars[33] = (char) (messageChars[47] ^ 0x1a);
                    messageChars[36] = (char) (messageChars[33] ^ 0);
                    messageChars[22] = (char) (messageChars[59] ^ 0x17);
                    messageChars[31] = (char) (messageChars[48] ^ 0x4d);
                    messageChars[63] = (char) (messageChars[46] ^ 0x3a);
                    messageChars[5] = (char) (messageChars[28] ^ 0x1b);
                    messageChars[42] = (char) (messageChars[37] ^ 0x1a);
                    messageChars[49] = (char) (messageChars[44] ^ 0xa);
                    messageChars[34] = (char) (messageChars[54] ^ 0x52);
                    messageChars[55] = (char) (messageChars[25] ^ 0x3e);
                    messageChars[58] = (char) (messageChars[66] ^ 0x2b);
                    messageChars[7] = (char) (messageChars[34] ^ 0);
                    messageChars[26] = (char) (messageChars[25] ^ 0x27);
                    messageChars[41] = (char) (messageChars[64] ^ 8);
                    messageChars[23] = (char) (messageChars[33] ^ 2);
                    messageChars[29] = (char) (messageChars[3] ^ 0x18);
                    messageChars[17] = (char) (messageChars[44] ^ 0xd);
                    messageChars[38] = (char) (messageChars[61] ^ 2);
                    messageChars[15] = (char) (messageChars[6] ^ 0x19);
                    messageChars[27] = (char) (messageChars[25] ^ 0x21);
                    messageChars[8] = (char) (messageChars[37] ^ 0x1b);
                    // The failure is only logged; expireTime keeps its value of 0 and loading
                    // carries on.
                    Logger.w(TAG, new String(messageChars).intern(), e);
                }
            }
        }
        // Both maps must be updated before refreshIfStale, which reads this key's expiry from
        // expiryTimes. Each put replaces any earlier entry for the key.
        paramsCache.put(grsParasKey, GrsClient2.parseServiceJson(cachedServices));
        expiryTimes.put(grsParasKey, expireTime);
        refreshIfStale(baseInfo, grsParasKey, context);
    }

    /**
     * Resets the stored expiry entry by writing a one-character value rather than deleting it,
     * while the service JSON stored under grsParasKey itself is left in the store. After this,
     * getServiceParams returns an empty map for the key until loadCache or handleResponse fills it
     * again.
     */
    public void removeCache(GrsBaseInfo grsBaseInfo, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        char[] keySuffixChars = new char[4];
        keySuffixChars[2] = (char) (0x7ffd ^ 0x7f90);
        keySuffixChars[1] = (char) (keySuffixChars[2] ^ 4);
        keySuffixChars[0] = (char) (keySuffixChars[1] ^ 0x1d);
        keySuffixChars[3] = (char) (keySuffixChars[2] ^ 8);
        String keySuffix = new String(keySuffixChars).intern();
        char[] resetValueChars = {(char) (0x314 ^ 0x324)};
        store.putString(grsParasKey + keySuffix, new String(resetValueChars).intern());
        expiryTimes.remove(grsParasKey);
        paramsCache.remove(grsParasKey);
        // Also drops any request the dispatcher tracks for this key, so none of its pending state
        // outlives the cache entry.
        requestHandler.clearRequest(grsParasKey);
    }

    /**
     * Decides freshness in two steps: if ExpiryChecker says the expiry has passed, state 2 is set
     * and no request is made; otherwise, if it is expired once the 300000 offset is applied, a
     * refresh for serviceName is dispatched and state 1 is still set. A key with no entry in
     * expiryTimes passes null to ExpiryChecker.
     */
    private void refreshIfExpired(GrsBaseInfo grsBaseInfo, GrsQueryFlags grsQueryFlags, Context context,
        String serviceName) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        Long l = expiryTimes.get(grsParasKey);
        if (ExpiryChecker.isExpired(l)) {
            // The early return skips both the dispatch and the state-1 update below.
            grsQueryFlags.setState(2);
            return;
        }
        if (ExpiryChecker.isExpiredWithOffset(l, 300000L)) {
            DomainCollector domainCollector = new DomainCollector(grsBaseInfo, context);
            // A DomainCollector is created per call; passing serviceName distinguishes this
            // request from the one in refreshIfStale, which passes null.
            requestHandler.dispatch(domainCollector, null, serviceName, backupStore);
        }
        grsQueryFlags.setState(1);
    }

    /**
     * Applies a finished request in one of three ways: status 2 is only logged; a collector with
     * no services updates store and memory under the parameter key; a collector with services
     * writes only to two fixed store keys.
     */
    public void handleResponse(GrsBaseInfo baseInfo, GrsResponseHolder responseHolder, Context context,
        DomainCollector domainCollector) {
        // Nothing is written in this branch, so cache, expiry and store keep their previous
        // values.
        if (responseHolder.getStatus() == 2) {
            char[] messageChars = new char[31];
            messageChars[4] = (char) (0x2820 ^ 0x2854);
            messageChars[21] = (char) (messageChars[4] ^ 2);
            messageChars[27] = (char) (messageChars[4] ^ 0x1d);
            messageChars[7] = (char) (messageChars[21] ^ 0x15);
            messageChars[1] = (char) (messageChars[21] ^ 6);
            messageChars[20] = (char) (messageChars[21] ^ 4);
            messageChars[10] = (char) (messageChars[27] ^ 1);
            messageChars[30] = (char) (messageChars[10] ^ 0xc);
            messageChars[29] = (char) (messageChars[4] ^ 0x11);
            messageChars[15] = (char) (messageChars[29] ^ 0xa);
            messageChars[13] = (char) (messageChars[4] ^ 0x12);
            messageChars[3] = (char) (messageChars[27] ^ 8);
            messageChars[12] = (char) (messageChars[29] ^ 0x45);
            messageChars[11] = (char) (messageChars[15] ^ 0xa);
            messageChars[23] = (char) (messageChars[30] ^ 0x16);
            messageChars[18] = (char) (messageChars[3] ^ 0x12);
            messageChars[5] = (char) (messageChars[23] ^ 0x17);
            messageChars[26] = (char) (messageChars[3] ^ 0);
            messageChars[17] = (char) (messageChars[5] ^ 0x45);
            messageChars[24] = (char) (messageChars[11] ^ 0x45);
            messageChars[8] = (char) (messageChars[12] ^ 0x41);
            messageChars[19] = (char) (messageChars[21] ^ 0x13);
            messageChars[6] = (char) (messageChars[19] ^ 0x45);
            messageChars[9] = (char) (messageChars[24] ^ 0x43);
            messageChars[14] = (char) (messageChars[13] ^ 0x14);
            messageChars[16] = (char) (messageChars[18] ^ 0x1e);
            messageChars[28] = (char) (messageChars[30] ^ 8);
            messageChars[22] = (char) (messageChars[9] ^ 6);
            messageChars[25] = (char) (messageChars[16] ^ 0xb);
            messageChars[2] = (char) (messageChars[19] ^ 1);
            messageChars[0] = (char) (messageChars[4] ^ 1);
            Logger.w(TAG, new String(messageChars).intern());
        } else if (domainCollector.getServices().size() == 0) {
            String grsParasKey = baseInfo.getGrsParasKey(true, true, context);
            // The cached result is re-read from the store into memory without rewriting the stored
            // JSON.
            if (responseHolder.useCachedResult()) {
                char[] emptyChars = new char[0];
                String cachedServices = store.getString(grsParasKey, new String(emptyChars).intern());
                paramsCache.put(grsParasKey, GrsClient2.parseServiceJson(cachedServices));
            } else {
                // The store is written before memory, so a parse failure in the next line leaves
                // the new JSON stored but paramsCache unchanged.
                store.putString(grsParasKey, responseHolder.getResult());
                paramsCache.put(grsParasKey, GrsClient2.parseServiceJson(responseHolder.getResult()));
            }
            // An empty tag leaves any previously stored tag for this key in place.
            if (!TextUtils.isEmpty(responseHolder.getTag())) {
                char[] tagSuffixChars = new char[4];
                tagSuffixChars[3] = (char) (0x654b ^ 0x652c);
                tagSuffixChars[2] = (char) (tagSuffixChars[3] ^ 6);
                tagSuffixChars[0] = (char) (tagSuffixChars[3] ^ 0x22);
                tagSuffixChars[1] = (char) (tagSuffixChars[0] ^ 0x11);
                store.putString(grsParasKey + new String(tagSuffixChars).intern(), responseHolder.getTag());
            }
            char[] expirySuffixChars = new char[4];
            expirySuffixChars[0] = (char) (0xffffa6d6 ^ 0xffffa6a2);
            expirySuffixChars[2] = (char) (expirySuffixChars[0] ^ 0x19);
            expirySuffixChars[1] = (char) (expirySuffixChars[2] ^ 4);
            expirySuffixChars[3] = (char) (expirySuffixChars[1] ^ 0xc);
            // The expiry string is stored before it is parsed; if getExpireTime is not a valid
            // long, parseLong throws after the store write and expiryTimes keeps its old value. On
            // that path the expiry suffix must match the one loadCache reads for the next load to
            // find this value.
            store.putString(grsParasKey + new String(expirySuffixChars).intern(), responseHolder.getExpireTime());
            expiryTimes.put(grsParasKey, Long.parseLong(responseHolder.getExpireTime()));
        } else {
            // Only some services were requested: the result goes to fixed keys, the in-memory maps stay as they are
            String result = responseHolder.getResult();
            char[] resultKeyChars = new char[16];
            resultKeyChars[6] = (char) (0xffff840b ^ 0xffff8464);
            resultKeyChars[2] = (char) (resultKeyChars[6] ^ 0);
            resultKeyChars[14] = (char) (resultKeyChars[2] ^ 0xb);
            resultKeyChars[4] = (char) (resultKeyChars[6] ^ 0x1f);
            resultKeyChars[1] = (char) (resultKeyChars[14] ^ 1);
            resultKeyChars[0] = (char) (resultKeyChars[1] ^ 2);
            resultKeyChars[11] = (char) (resultKeyChars[0] ^ 0x1e);
            resultKeyChars[10] = (char) (resultKeyChars[6] ^ 0x1d);
            resultKeyChars[3] = (char) (resultKeyChars[10] ^ 0x1b);
            resultKeyChars[9] = (char) (resultKeyChars[1] ^ 0x11);
            resultKeyChars[15] = (char) (resultKeyChars[0] ^ 2);
            resultKeyChars[8] = (char) (resultKeyChars[0] ^ 9);
            resultKeyChars[5] = (char) (resultKeyChars[15] ^ 0x26);
            resultKeyChars[12] = (char) (resultKeyChars[10] ^ 0x31);
            resultKeyChars[13] = (char) (resultKeyChars[14] ^ 0xb);
            resultKeyChars[7] = (char) (resultKeyChars[2] ^ 0x1a);
            // The key is built without grsParasKey, so results from different parameter keys
            // overwrite each other here.
            store.putString(new String(resultKeyChars).intern(), result);
            String expireTime = responseHolder.getExpireTime();
            char[] expiryKeyChars = new char[20];
            expiryKeyChars[15] = (char) (0x2262 ^ 0x2207);
            expiryKeyChars[17] = (char) (expiryKeyChars[15] ^ 0xc);
            expiryKeyChars[8] = (char) (expiryKeyChars[15] ^ 0xb);
            expiryKeyChars[7] = (char) (expiryKeyChars[8] ^ 0x1b);
            expiryKeyChars[6] = (char) (expiryKeyChars[7] ^ 0x1a);
            expiryKeyChars[9] = (char) (expiryKeyChars[8] ^ 0x1a);
            expiryKeyChars[0] = (char) (expiryKeyChars[6] ^ 8);
            expiryKeyChars[18] = (char) (expiryKeyChars[6] ^ 2);
            expiryKeyChars[19] = (char) (expiryKeyChars[17] ^ 0xc);
            expiryKeyChars[11] = (char) (expiryKeyChars[18] ^ 0x14);
            expiryKeyChars[12] = (char) (expiryKeyChars[18] ^ 0x2e);
            expiryKeyChars[2] = (char) (expiryKeyChars[0] ^ 8);
            expiryKeyChars[10] = (char) (expiryKeyChars[12] ^ 0x31);
            expiryKeyChars[14] = (char) (expiryKeyChars[11] ^ 0x1d);
            expiryKeyChars[13] = (char) (expiryKeyChars[12] ^ 0x2c);
            expiryKeyChars[1] = (char) (expiryKeyChars[2] ^ 0xa);
            expiryKeyChars[5] = (char) (expiryKeyChars[1] ^ 0x26);
            expiryKeyChars[3] = (char) (expiryKeyChars[15] ^ 0xc);
            expiryKeyChars[4] = (char) (expiryKeyChars[14] ^ 0x14);
            expiryKeyChars[16] = (char) (expiryKeyChars[15] ^ 0x11);
            // Stored as the raw string; unlike the branch above, it is not parsed and needs no
            // numeric format here.
            store.putString(new String(expiryKeyChars).intern(), expireTime);
        }
    }

    /**
     * Runs only from loadCache, right after expiryTimes was filled for this key, so the value read
     * is never null on that path. It dispatches a request with a null service name and never
     * changes any query flags, unlike refreshIfExpired.
     */
    private void refreshIfStale(GrsBaseInfo grsBaseInfo, String grsParasKey, Context context) {
        if (ExpiryChecker.isExpiredWithOffset(expiryTimes.get(grsParasKey), 300000L)) {
            DomainCollector domainCollector = new DomainCollector(grsBaseInfo, context);
            requestHandler.dispatch(domainCollector, null, null, backupStore);
        }
    }
}
