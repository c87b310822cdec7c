/*
 * Answers the framework's yes/no storage questions through two decide overloads. The long overload
 * covers data age and stored size; the Object overload covers database file length, network
 * presence and upload parameters. Answers come from the config held by AnalyticsInstance and from
 * AnalyticsBootstrap, not from fields of this class. The only field, tag, is passed to the
 * ConfigFetchTask built during the parameter check. That check runs isConfigValid, which can block
 * on a token fetch and coordinates with other callers through TokenCache's fetching flag and
 * latch.
 */
package com.huawei.hms.analytics;

import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;
import com.huawei.hms.analytics.framework.policy.IStoragePolicy;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 存储策略类，按存储周期、存储大小、数据库文件大小、网络状态和参数判断
 */
public final class StoragePolicy implements IStoragePolicy {
    /**
     * Passed to each ConfigFetchTask that isConfigValid creates; the no-argument constructor
     * leaves it null.
     */
    protected String tag;

    public StoragePolicy(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean decide(IStoragePolicy.PolicyType policyType, final long var) {
        switch (policyType) {
            case STORAGECYCLY:
                // var is a past time in epoch milliseconds, and 604800000 ms is seven days. Data
                // stamped eight days ago gives true, and data stamped six days ago gives false.
                return (System.currentTimeMillis() - var) > 604800000;
            case STORAGESIZE:
                // The limit is inclusive: a size exactly equal to storageSizeLimit already counts
                // as reached.
                return var >= AnalyticsInstance.getInstance().config.storageSizeLimit;
            default:
                return false;
        }
    }

    @Override
    public final boolean decide(IStoragePolicy.PolicyType policyType, Object var) {
        switch (policyType) {
            case STORAGELENGTH:
                // var must be the database name as a String, or the cast throws
                // ClassCastException. getDatabasePath resolves that name inside the app's database
                // directory.
                String dbFilePath = AnalyticsInstance.getInstance().config.context.getDatabasePath((String) var).getPath();
                // File.length returns 0 for a missing file, so an absent database gives false. The
                // limit of 10 MiB (10485760 bytes) must be strictly exceeded.
                return new File(dbFilePath).length() > 10 * 1024 * 1024;
            case NETWORK:
                String network = ApplicationProvider.getNetworkType(AnalyticsInstance.getInstance().config.context);
                // TextUtils.isEmpty treats null like an empty string, so an unknown network type
                // counts as no network.
                if (TextUtils.isEmpty(network)) {
                    // Builds the warning tag and message from XOR'ed char constants, then reports
                    // no network by returning false.
                    char[] tagChars = new char[12];
                    tagChars[0] = (char) (0x5a81 ^ 0x5ad3);
                    tagChars[9] = (char) (tagChars[0] ^ 0x3b);
                    tagChars[10] = (char) (tagChars[9] ^ 0xa);
                    tagChars[11] = (char) (tagChars[9] ^ 0x10);
                    tagChars[8] = (char) (tagChars[9] ^ 5);
                    tagChars[7] = (char) (tagChars[11] ^ 0x16);
                    tagChars[3] = (char) (tagChars[0] ^ 0x3d);
                    tagChars[6] = (char) (tagChars[7] ^ 0x3f);
                    tagChars[4] = (char) (tagChars[0] ^ 0x20);
                    tagChars[2] = (char) (tagChars[4] ^ 2);
                    tagChars[5] = (char) (tagChars[3] ^ 0x1b);
                    tagChars[1] = (char) (tagChars[0] ^ 0x37);
                    String logTag = new String(tagChars).intern();
                    char[] msgChars = new char[27];
                    msgChars[7] = (char) (0xfffff08d ^ 0xfffff0fa);
                    msgChars[14] = (char) (msgChars[7] ^ 0x57);
                    msgChars[4] = (char) (msgChars[7] ^ 0x19);
                    msgChars[8] = (char) (msgChars[14] ^ 0x4f);
                    msgChars[15] = (char) (msgChars[14] ^ 0x55);
                    msgChars[20] = (char) (msgChars[4] ^ 7);
                    msgChars[1] = (char) (msgChars[20] ^ 1);
                    msgChars[2] = (char) (msgChars[15] ^ 0x10);
                    msgChars[16] = (char) (msgChars[14] ^ 0x4e);
                    msgChars[13] = (char) (msgChars[1] ^ 0x1b);
                    msgChars[17] = (char) (msgChars[13] ^ 0x12);
                    msgChars[21] = (char) (msgChars[20] ^ 5);
                    msgChars[19] = (char) (msgChars[17] ^ 0);
                    msgChars[22] = (char) (msgChars[16] ^ 0xf);
                    msgChars[11] = (char) (msgChars[21] ^ 0x4c);
                    msgChars[18] = (char) (msgChars[20] ^ 0x1f);
                    msgChars[25] = (char) (msgChars[2] ^ 0);
                    msgChars[26] = (char) (msgChars[1] ^ 0x46);
                    msgChars[12] = (char) (msgChars[25] ^ 0xc);
                    msgChars[24] = (char) (msgChars[17] ^ 0xd);
                    msgChars[3] = (char) (msgChars[8] ^ 0x4f);
                    msgChars[5] = (char) (msgChars[26] ^ 0x4b);
                    msgChars[23] = (char) (msgChars[1] ^ 0xa);
                    msgChars[10] = (char) (msgChars[18] ^ 0x1d);
                    msgChars[0] = (char) (msgChars[13] ^ 0x27);
                    msgChars[9] = (char) (msgChars[7] ^ 5);
                    msgChars[6] = (char) (msgChars[2] ^ 0x11);
                    HiLog.w(logTag, new String(msgChars).intern());
                    return false;
                } else {
                    return true;
                }
            case PARAMS:
                // var must be an IConfig, or the cast throws.
                IConfig config = (IConfig) var;
                String eventsTableName = AnalyticsBootstrap.getInstance().getEventsTableName();
                // isConfigValid runs first and can block on a token fetch. The table name, already
                // read above, only matters once a token has been obtained.
                return isConfigValid(config) && !TextUtils.isEmpty(eventsTableName);
            default:
                return true;
        }
    }

    /**
     * Reports whether a non-empty token can be obtained for config. If a fetch is already flagged
     * as running, the method waits up to three seconds on the shared latch and then builds a
     * fetcher without that latch. Otherwise it sets the fetching flag and hands the latch to the
     * new fetcher. In both branches a fetch is still attempted.
     */
    public final boolean isConfigValid(IConfig config) {
        TokenFetcher tokenFetcher;
        if (TokenCache.isFetching()) {
            try {
                // The boolean returned by await is not checked, so a three-second timeout goes on
                // exactly like a completed count-down.
                TokenCache.getLatch().await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interruption is only logged as a warning, and execution continues to the
                // fetch below.
                char[] tagChars = new char[12];
                tagChars[1] = (char) (0x5a82 ^ 0x5ae7);
                tagChars[3] = (char) (tagChars[1] ^ 0xa);
                tagChars[11] = (char) (tagChars[1] ^ 0x1c);
                tagChars[9] = (char) (tagChars[1] ^ 0xc);
                tagChars[8] = (char) (tagChars[3] ^ 3);
                tagChars[5] = (char) (tagChars[3] ^ 0x1b);
                tagChars[2] = (char) (tagChars[1] ^ 0x15);
                tagChars[7] = (char) (tagChars[1] ^ 0xa);
                tagChars[4] = (char) (tagChars[8] ^ 0x1e);
                tagChars[0] = (char) (tagChars[3] ^ 0x3d);
                tagChars[10] = (char) (tagChars[7] ^ 0xc);
                tagChars[6] = (char) (tagChars[1] ^ 0x35);
                String logTag = new String(tagChars).intern();
                char[] msgChars = new char[21];
                msgChars[10] = (char) (0x1490 ^ 0x14f4);
                msgChars[11] = (char) (msgChars[10] ^ 0x44);
                msgChars[12] = (char) (msgChars[11] ^ 0x65);
                msgChars[6] = (char) (msgChars[10] ^ 0x11);
                msgChars[13] = (char) (msgChars[10] ^ 0x1c);
                msgChars[9] = (char) (msgChars[13] ^ 0x1d);
                msgChars[5] = (char) (msgChars[6] ^ 7);
                msgChars[14] = (char) (msgChars[5] ^ 0x11);
                msgChars[0] = (char) (msgChars[9] ^ 0x2c);
                msgChars[18] = (char) (msgChars[9] ^ 0xc);
                msgChars[3] = (char) (msgChars[5] ^ 0x17);
                msgChars[4] = (char) (msgChars[13] ^ 0xa);
                msgChars[15] = (char) (msgChars[12] ^ 0x20);
                msgChars[19] = (char) (msgChars[3] ^ 0xa);
                msgChars[16] = (char) (msgChars[6] ^ 5);
                msgChars[2] = (char) (msgChars[5] ^ 6);
                msgChars[17] = (char) (msgChars[13] ^ 0xc);
                msgChars[8] = (char) (msgChars[15] ^ 0x11);
                msgChars[20] = (char) (msgChars[6] ^ 0x1b);
                msgChars[7] = (char) (msgChars[14] ^ 0x13);
                msgChars[1] = (char) (msgChars[19] ^ 1);
                HiLog.w(logTag, new String(msgChars).intern());
            }
            tokenFetcher = new TokenFetcher(new ConfigFetchTask(tag, config));
        } else {
            // Sets the fetching flag before getting the latch handed to the fetcher; later callers
            // that find the flag set take the waiting branch above.
            TokenCache.startFetching();
            tokenFetcher = new TokenFetcher(TokenCache.getLatch(), new ConfigFetchTask(tag, config));
        }
        // A null token and an empty token both count as invalid, since TextUtils.isEmpty covers
        // null.
        return !TextUtils.isEmpty(tokenFetcher.fetchToken());
    }

    /**
     * Leaves tag null, which then reaches every ConfigFetchTask.
     */
    public StoragePolicy() {
    }

}
