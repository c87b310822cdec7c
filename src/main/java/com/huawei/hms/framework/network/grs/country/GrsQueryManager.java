/*
 * Resolves service URLs for an app through a pluggable resolver and keeps one manager per package
 * name plus base-info code in a static registry. Construction picks the resolver by checking the
 * app's asset listing and its configured app config name, then has the resolver register its
 * services. Queries run under one global lock; when a lookup comes back empty and the resolver
 * reports it needs a refresh, the resolver is rebuilt with reload set, its default URLs are
 * re-initialised, the manager is re-registered and the lookup runs once more. clearLocalCache only
 * flags the resolver, so the rebuild waits for the next empty query.
 */
package com.huawei.hms.framework.network.grs.country;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.local.model.GrsLocalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Managers are created with new and found later through getInstance; nothing here removes an entry
 * from the registry.
 */
public class GrsQueryManager {
    // Keyed by package name plus the base info's unique code.
    private static final Map<String, GrsQueryManager> instances = new ConcurrentHashMap(16);
    /**
     * Static, so every manager's queries and cache clears are serialized against each other, not
     * just calls on the same instance.
     */
    private static final Object lock = new Object();
    /**
     * Replaced as a whole by initDataSource; the only in-place change here is markNeedRefresh from
     * clearLocalCache.
     */
    private BaseGrsResolver dataSource;

    /**
     * initDataSource runs before the put, so the registry never receives a manager whose data
     * source is still unset.
     */
    public GrsQueryManager(Context context, GrsBaseInfo grsBaseInfo, boolean reload) {
        initDataSource(context, reload);
        instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
    }

    /**
     * Returns null when no manager was registered for this key; the key is the plain
     * concatenation, e.g. package "a.b" and code "X" give "a.bX".
     */
    public static GrsQueryManager getInstance(String packageName, GrsBaseInfo grsBaseInfo) {
        return instances.get(packageName + grsBaseInfo.uniqueCode());
    }

    public Set<String> getServiceNames() {
        return this.dataSource.getSeenServices();
    }

    public GrsLocalConfig getLocalModel() {
        return this.dataSource.getModel();
    }

    /**
     * Makes at most two lookups: the first on the current resolver, the second only after a
     * rebuild; the result may still be empty.
     */
    public String queryValue(Context context, GrsCacheManager grsCacheManager, GrsBaseInfo grsBaseInfo, String serviceName, String key, boolean queryFlag) {
        String url;
        synchronized (lock) {
            url = this.dataSource.getUrl(context, grsCacheManager, grsBaseInfo, serviceName, key, queryFlag);
            // An empty result without the refresh flag is returned as is, so a plain miss never
            // triggers a rebuild.
            if (TextUtils.isEmpty(url) && this.dataSource.isNeedRefresh()) {
                // Order matters: the new resolver must exist before refresh seeds its default
                // URLs, and the registry is updated after both so it points to this fully rebuilt
                // manager.
                initDataSource(context, true);
                refresh(grsBaseInfo);
                instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                url = this.dataSource.getUrl(context, grsCacheManager, grsBaseInfo, serviceName, key, queryFlag);
            }
        }
        return url;
    }

    /**
     * Same check-rebuild-retry pattern as queryValue, for all keys of one service at once.
     */
    public Map<String, String> queryValues(Context context, GrsCacheManager grsCacheManager, GrsBaseInfo grsBaseInfo, String serviceName, boolean queryFlag) {
        Map<String, String> urls;
        synchronized (lock) {
            urls = this.dataSource.getUrls(context, grsCacheManager, grsBaseInfo, serviceName, queryFlag);
            // A null map and an empty map are treated alike as a miss.
            if ((urls == null || urls.isEmpty()) && this.dataSource.isNeedRefresh()) {
                initDataSource(context, true);
                refresh(grsBaseInfo);
                instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                urls = this.dataSource.getUrls(context, grsCacheManager, grsBaseInfo, serviceName, queryFlag);
            }
        }
        return urls;
    }

    /**
     * Does nothing when no manager is registered for the context's package and this base info.
     */
    public static void clearLocalCache(Context context, GrsBaseInfo grsBaseInfo) {
        GrsQueryManager instance = getInstance(context.getPackageName(), grsBaseInfo);
        if (instance != null) {
            // Each entry after the first is an XOR of one set earlier, so the assignments must
            // keep this order to produce the log tag.
            char[] tagChars = new char[17];
            tagChars[9] = 103;
            tagChars[5] = (char) (tagChars[9] ^ '*');
            tagChars[11] = (char) (tagChars[5] ^ '?');
            tagChars[12] = (char) (tagChars[9] ^ '7');
            tagChars[10] = (char) (tagChars[5] ^ '(');
            tagChars[14] = (char) (tagChars[12] ^ '?');
            tagChars[6] = (char) (tagChars[12] ^ '1');
            tagChars[15] = (char) (tagChars[6] ^ 25);
            tagChars[3] = (char) (tagChars[9] ^ 6);
            tagChars[2] = (char) (tagChars[3] ^ 2);
            tagChars[16] = (char) (tagChars[6] ^ 24);
            tagChars[7] = (char) (tagChars[3] ^ 15);
            tagChars[13] = (char) (tagChars[3] ^ 19);
            tagChars[4] = (char) (tagChars[12] ^ '<');
            tagChars[1] = (char) (tagChars[16] ^ 22);
            tagChars[0] = (char) (tagChars[6] ^ '-');
            tagChars[8] = (char) (tagChars[3] ^ 0);
            String tag = new String(tagChars).intern();
            // The log message is built the same way, entry 7 first and the rest chained from
            // entries already set.
            char[] messageChars = new char[38];
            messageChars[7] = 105;
            messageChars[26] = (char) (messageChars[7] ^ 8);
            messageChars[9] = (char) (messageChars[7] ^ 'I');
            messageChars[31] = (char) (messageChars[7] ^ 27);
            messageChars[4] = (char) (messageChars[9] ^ 'R');
            messageChars[35] = (char) (messageChars[7] ^ 12);
            messageChars[13] = (char) (messageChars[4] ^ 'R');
            messageChars[1] = (char) (messageChars[35] ^ 21);
            messageChars[30] = (char) (messageChars[9] ^ 'E');
            messageChars[24] = (char) (messageChars[1] ^ 28);
            messageChars[29] = (char) (messageChars[35] ^ 22);
            messageChars[3] = (char) (messageChars[30] ^ '\"');
            messageChars[32] = (char) (messageChars[1] ^ 6);
            messageChars[36] = (char) (messageChars[30] ^ 22);
            messageChars[17] = (char) (messageChars[7] ^ 5);
            messageChars[10] = (char) (messageChars[35] ^ 11);
            messageChars[33] = (char) (messageChars[13] ^ 'I');
            messageChars[22] = (char) (messageChars[13] ^ 0);
            messageChars[8] = (char) (messageChars[36] ^ 0);
            messageChars[18] = (char) (messageChars[7] ^ 'I');
            messageChars[11] = (char) (messageChars[29] ^ 28);
            messageChars[5] = (char) (messageChars[1] ^ 3);
            messageChars[27] = (char) (messageChars[26] ^ 19);
            messageChars[23] = (char) (messageChars[3] ^ '$');
            messageChars[19] = (char) (messageChars[24] ^ 13);
            messageChars[28] = (char) (messageChars[35] ^ 'E');
            messageChars[34] = (char) (messageChars[8] ^ 16);
            messageChars[16] = (char) (messageChars[23] ^ 15);
            messageChars[14] = (char) (messageChars[17] ^ 2);
            messageChars[20] = (char) (messageChars[31] ^ 28);
            messageChars[2] = (char) (messageChars[35] ^ 21);
            messageChars[12] = (char) (messageChars[34] ^ 23);
            messageChars[25] = (char) (messageChars[13] ^ 'E');
            messageChars[21] = (char) (messageChars[3] ^ '#');
            messageChars[0] = (char) (messageChars[35] ^ 4);
            messageChars[15] = (char) (messageChars[34] ^ 22);
            messageChars[6] = (char) (messageChars[25] ^ 'E');
            messageChars[37] = (char) (messageChars[11] ^ 'A');
            Logger.i(tag, new String(messageChars).intern());
            // Setting the flag under the shared lock keeps it from interleaving with a query that
            // is between its empty check and its rebuild.
            synchronized (lock) {
                instance.dataSource.markNeedRefresh();
            }
        }
    }

    /**
     * Called from the constructor and from the retry paths; reload is passed through to whichever
     * resolver is built.
     */
    public void initDataSource(Context context, boolean reload) {
        char[] emptyChars = new char[0];
        // Lists asset files under the path GrsApp's getBrand returns for its argument.
        String[] assetFiles = AssetsUtil.list(context, GrsApp.getInstance().getBrand(new String(emptyChars).intern()));
        // A null listing becomes an empty list, so both contains checks below just fail instead of
        // throwing.
        List<String> assetFileList = assetFiles == null ? new ArrayList<>() : Arrays.asList(assetFiles);
        String appConfigName = GrsApp.getInstance().getAppConfigName();
        // Builds the log message prefix by chained XOR like the tags; it is then joined with the
        // app config name.
        char[] prefixChars = new char[18];
        prefixChars[7] = 105;
        prefixChars[1] = (char) (prefixChars[7] ^ 25);
        prefixChars[9] = (char) (prefixChars[7] ^ '\'');
        prefixChars[15] = (char) (prefixChars[7] ^ 26);
        prefixChars[16] = (char) (prefixChars[7] ^ 'S');
        prefixChars[2] = (char) (prefixChars[9] ^ '>');
        prefixChars[10] = (char) (prefixChars[1] ^ 17);
        prefixChars[5] = (char) (prefixChars[15] ^ 29);
        prefixChars[13] = (char) (prefixChars[1] ^ 80);
        prefixChars[12] = (char) (prefixChars[5] ^ 11);
        prefixChars[6] = (char) (prefixChars[2] ^ 22);
        prefixChars[4] = (char) (prefixChars[2] ^ 31);
        prefixChars[0] = (char) (prefixChars[16] ^ '[');
        prefixChars[11] = (char) (prefixChars[9] ^ '#');
        prefixChars[14] = (char) (prefixChars[16] ^ 'S');
        prefixChars[17] = (char) (prefixChars[15] ^ 'S');
        prefixChars[8] = (char) (prefixChars[10] ^ 6);
        prefixChars[3] = (char) (prefixChars[0] ^ '\"');
        String message = new String(prefixChars).intern() + appConfigName;
        // The tag for this log line is built the same way, starting from entry 8.
        char[] tagChars = new char[17];
        tagChars[8] = 97;
        tagChars[4] = (char) (tagChars[8] ^ 13);
        tagChars[0] = (char) (tagChars[8] ^ '-');
        tagChars[6] = (char) (tagChars[4] ^ 13);
        tagChars[16] = (char) (tagChars[8] ^ 24);
        tagChars[14] = (char) (tagChars[6] ^ 14);
        tagChars[3] = (char) (tagChars[0] ^ '-');
        tagChars[5] = (char) (tagChars[4] ^ '!');
        tagChars[1] = (char) (tagChars[14] ^ 0);
        tagChars[10] = (char) (tagChars[4] ^ 9);
        tagChars[2] = (char) (tagChars[6] ^ 2);
        tagChars[7] = (char) (tagChars[5] ^ '#');
        tagChars[12] = (char) (tagChars[4] ^ '<');
        tagChars[11] = (char) (tagChars[6] ^ 19);
        tagChars[15] = (char) (tagChars[11] ^ 10);
        tagChars[9] = (char) (tagChars[7] ^ 9);
        tagChars[13] = (char) (tagChars[10] ^ 23);
        Logger.i(new String(tagChars).intern(), message);
        // Default resolver, kept when neither condition below selects another one.
        this.dataSource = new ReceiverRegistry(false, reload);
        char[] primaryChars = buildCharsFromSeedA(247538584);
        // Switches to the context-based ReceiverRegistry when the first built asset name is listed
        // or an app config name is set; either condition is enough.
        if (assetFileList.contains(new String(primaryChars).intern()) || !TextUtils.isEmpty(appConfigName)) {
            this.dataSource = new ReceiverRegistry(context, appConfigName, reload);
        }
        // GrsLocalParser is tried only when the chosen resolver is not ready and the second asset
        // name is listed; otherwise the not-ready resolver stays in place.
        if (!this.dataSource.isReady()) {
            char[] secondaryChars = buildCharsFromSeedB(2033462223);
            if (assetFileList.contains(new String(secondaryChars).intern())) {
                this.dataSource = new GrsLocalParser(context, reload);
            }
        }
        // Whichever resolver won registers its services from the same asset list that drove the
        // choice.
        this.dataSource.refreshServices(context, assetFileList);
    }

    /**
     * Seeds default URLs on the current resolver; the query paths call it right after
     * initDataSource so the new resolver is seeded.
     */
    public void refresh(GrsBaseInfo grsBaseInfo) {
        this.dataSource.initDefaultUrls(grsBaseInfo);
    }

    /**
     * Entry 13 is the seed XOR a constant narrowed to a char, and every other entry is chained
     * from entries set before it, so the 32 chars depend only on the seed and are the same on
     * every call.
     */
    private char[] buildCharsFromSeedA(int i) {
        char[] cArr = new char[32];
        cArr[13] = (char) (i ^ 9204);
        cArr[16] = (char) (cArr[13] ^ 3);
        cArr[29] = (char) (cArr[16] ^ 28);
        cArr[0] = (char) (cArr[13] ^ 11);
        cArr[14] = (char) (cArr[13] ^ '3');
        cArr[31] = (char) (cArr[29] ^ 29);
        cArr[2] = (char) (cArr[31] ^ 29);
        cArr[4] = (char) (cArr[13] ^ '\r');
        cArr[18] = (char) (cArr[29] ^ 7);
        cArr[3] = (char) (cArr[29] ^ ',');
        cArr[27] = (char) (cArr[29] ^ ']');
        cArr[1] = (char) (cArr[18] ^ 6);
        cArr[28] = (char) (cArr[2] ^ 25);
        cArr[12] = (char) (cArr[28] ^ 11);
        cArr[6] = (char) (cArr[4] ^ 17);
        cArr[17] = (char) (cArr[3] ^ '*');
        cArr[11] = (char) (cArr[12] ^ 3);
        cArr[15] = (char) (cArr[31] ^ 28);
        cArr[24] = (char) (cArr[27] ^ 'H');
        cArr[9] = (char) (cArr[15] ^ 30);
        cArr[20] = (char) (cArr[14] ^ 0);
        cArr[30] = (char) (cArr[12] ^ 14);
        cArr[10] = (char) (cArr[3] ^ '0');
        cArr[19] = (char) (cArr[1] ^ 23);
        cArr[23] = (char) (cArr[31] ^ 0);
        cArr[8] = (char) (cArr[12] ^ 6);
        cArr[22] = (char) (cArr[11] ^ 13);
        cArr[7] = (char) (cArr[9] ^ '3');
        cArr[26] = (char) (cArr[1] ^ 21);
        cArr[21] = (char) (cArr[27] ^ 'M');
        cArr[25] = (char) (cArr[6] ^ 25);
        cArr[5] = (char) (cArr[14] ^ '/');
        return cArr;
    }

    /**
     * Same scheme as buildCharsFromSeedA with its own constants, starting from entry 9, giving the
     * second asset name that initDataSource checks.
     */
    private char[] buildCharsFromSeedB(int i) {
        char[] cArr = new char[32];
        cArr[9] = (char) (i ^ 11171);
        cArr[16] = (char) (cArr[9] ^ 3);
        cArr[26] = (char) (cArr[9] ^ 11);
        cArr[21] = (char) (cArr[16] ^ '\f');
        cArr[0] = (char) (cArr[26] ^ 0);
        cArr[4] = (char) (cArr[26] ^ 20);
        cArr[8] = (char) (cArr[16] ^ 8);
        cArr[28] = (char) (cArr[4] ^ 25);
        cArr[31] = (char) (cArr[8] ^ 9);
        cArr[30] = (char) (cArr[9] ^ 3);
        cArr[17] = (char) (cArr[26] ^ 18);
        cArr[12] = (char) (cArr[28] ^ 11);
        cArr[10] = (char) (cArr[0] ^ 8);
        cArr[7] = (char) (cArr[28] ^ '5');
        cArr[22] = (char) (cArr[30] ^ 0);
        cArr[19] = (char) (cArr[17] ^ 16);
        cArr[27] = (char) (cArr[4] ^ ']');
        cArr[14] = (char) (cArr[10] ^ '0');
        cArr[2] = (char) (cArr[17] ^ 6);
        cArr[25] = (char) (cArr[21] ^ '\n');
        cArr[29] = (char) (cArr[12] ^ 18);
        cArr[5] = (char) (cArr[4] ^ 23);
        cArr[20] = (char) (cArr[31] ^ '1');
        cArr[13] = (char) (cArr[19] ^ 9);
        cArr[1] = (char) (cArr[13] ^ 30);
        cArr[23] = (char) (cArr[29] ^ 29);
        cArr[24] = (char) (cArr[16] ^ 9);
        cArr[6] = (char) (cArr[0] ^ '\f');
        cArr[15] = (char) (cArr[1] ^ 0);
        cArr[11] = (char) (cArr[30] ^ 13);
        cArr[18] = (char) (cArr[12] ^ 21);
        cArr[3] = (char) (cArr[23] ^ '1');
        return cArr;
    }
}
