/*
 * Looks up one service value in a local preference cache and, when it is missing or its stored
 * timestamp is stale, starts a refresh through the request controller. fetchValue reads a JSON
 * blob from the preference cache and extracts a section and a field. It reads a separately stored
 * time and uses ExpiryChecker to decide whether to refresh. On refresh, a DomainCollector report
 * is merged into a backup cache, then a synchronous or asynchronous request is made. Every key,
 * section name and log text is assembled at runtime, character by character, from XOR chains.
 */
package com.huawei.hms.framework.network.grs.request;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient2;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.cache.GrsPreferenceCache;
import com.huawei.hms.framework.network.grs.report.DomainCollector;
import com.huawei.hms.framework.network.grs.util.ExpiryChecker;

import java.util.Map;

import org.json.JSONException;

/**
 * Holds no mutable state of its own: each fetchValue call reads the caches afresh, so repeated
 * calls see whatever the cache manager holds at that moment.
 */
public class GrsServiceFetcher {
    /**
     * Default timestamp handed to ExpiryChecker when no stored time can be parsed; whether this
     * value counts as expired is decided inside ExpiryChecker, not here.
     */
    private static final long EXPIRED_TIME = 0;

    /**
     * Used only to build the DomainCollector on the refresh path.
     */
    private final Context context;

    /**
     * Like context, consumed only by the DomainCollector created when a refresh is needed.
     */
    private final GrsBaseInfo grsBaseInfo;

    /**
     * Single source of both preference caches and the request controller; every read, write and
     * network call in fetchValue goes through it.
     */
    private final GrsCacheManager cacheManager;

    /**
     * References are stored without null checks, so a null cacheManager only fails later, at the
     * first fetchValue call.
     */
    public GrsServiceFetcher(Context context, GrsCacheManager cacheManager, GrsBaseInfo grsBaseInfo) {
        this.context = context;
        this.grsBaseInfo = grsBaseInfo;
        this.cacheManager = cacheManager;
    }

    /**
     * Fetches a service value from local cache or from a GRS server based on cache expiration.
     *
     * @param synchronous If true, network requests are executed synchronously; otherwise,
     * asynchronously.
     * @return The fetched service value.
     */
    public String fetchValue(boolean synchronous) {
        // Called again at the timestamp read below rather than reused; whether both calls return
        // the same instance is up to GrsCacheManager.
        GrsPreferenceCache normalCache = cacheManager.getPreferenceCache();
        // Each entry is XOR-derived from one assigned earlier, starting from keyChars[14], so the
        // assignment order is load-bearing: reading an entry before it is set yields '\0' and
        // silently changes the key.
        char[] keyChars = new char[16];
        keyChars[14] = (char) (0x2e8 ^ 0x28c);
        keyChars[9] = (char) (keyChars[14] ^ 0x10);
        keyChars[2] = (char) (keyChars[14] ^ 0xb);
        keyChars[0] = (char) (keyChars[2] ^ 8);
        keyChars[6] = (char) (keyChars[2] ^ 0);
        keyChars[10] = (char) (keyChars[2] ^ 0x1d);
        keyChars[11] = (char) (keyChars[2] ^ 0x16);
        keyChars[15] = (char) (keyChars[6] ^ 0xa);
        keyChars[12] = (char) (keyChars[10] ^ 0x31);
        keyChars[4] = (char) (keyChars[0] ^ 0x17);
        keyChars[1] = (char) (keyChars[9] ^ 0x11);
        keyChars[3] = (char) (keyChars[10] ^ 0x1b);
        keyChars[8] = (char) (keyChars[12] ^ 0x2d);
        keyChars[13] = (char) (keyChars[10] ^ 0x1d);
        keyChars[7] = (char) (keyChars[1] ^ 0x10);
        keyChars[5] = (char) (keyChars[10] ^ 0x31);
        // intern() returns the pooled copy of the string; the lookup itself depends only on its
        // characters.
        String servicesKey = new String(keyChars).intern();
        char[] emptyChars = new char[0];
        // Zero-length source array, so this is an empty string; it serves as the fallback for both
        // the services lookup and the backup-cache lookup further down.
        String defaultValue = new String(emptyChars).intern();
        // If the key is absent, the empty default reaches parseJsonSection, and whatever that
        // returns for no data drives the refresh check later.
        String cachedServices = normalCache.getString(servicesKey, defaultValue);
        // Subtraction binds tighter than XOR, so the seed is (-106 - 433369571) ^ 0x9f9ae57d, a
        // compile-time constant; buildCharArray folds it into its first character and derives the
        // rest from that.
        char[] serviceNameChars = buildCharArray(-106 - 433369571 ^ 0x9f9ae57d);
        // Used three ways: as the JSON section to read, as the domain reported by the collector,
        // and as the name passed to both request paths, so all of them refer to the same section.
        final String serviceName = new String(serviceNameChars).intern();
        // Parse the JSON response to get service values
        Map<String, String> serviceValuesMap = GrsClient2.parseJsonSection(cachedServices, serviceName);
        // The same valueKey is applied to the cached JSON here and to the network response in the
        // synchronous branch, so both sources are read through one field name.
        char[] valueKeyChars = new char[4];
        valueKeyChars[2] = (char) (0xffffcfb2 ^ 0xffffcffd);
        valueKeyChars[1] = (char) (valueKeyChars[2] ^ 0);
        valueKeyChars[3] = (char) (valueKeyChars[2] ^ 0x1b);
        valueKeyChars[0] = (char) (valueKeyChars[3] ^ 6);
        final String valueKey = new String(valueKeyChars).intern();
        // Extract the service value from the parsed JSON
        String serviceValue = serviceValuesMap.get(valueKey);
        // serviceValue may be null at this point if the field is absent; string concatenation
        // below then renders it as the text null rather than failing.
        char[] cachedLogChars = new char[17];
        cachedLogChars[0] = (char) (0x4388 ^ 0x43ef);
        cachedLogChars[16] = (char) (cachedLogChars[0] ^ 0x47);
        cachedLogChars[8] = (char) (cachedLogChars[0] ^ 9);
        cachedLogChars[1] = (char) (cachedLogChars[16] ^ 0x45);
        cachedLogChars[7] = (char) (cachedLogChars[8] ^ 0x1b);
        cachedLogChars[11] = (char) (cachedLogChars[7] ^ 0xc);
        cachedLogChars[13] = (char) (cachedLogChars[1] ^ 0xc);
        cachedLogChars[2] = (char) (cachedLogChars[13] ^ 6);
        cachedLogChars[5] = (char) (cachedLogChars[1] ^ 0x26);
        cachedLogChars[10] = (char) (cachedLogChars[8] ^ 0x1c);
        cachedLogChars[3] = (char) (cachedLogChars[8] ^ 0x27);
        cachedLogChars[14] = (char) (cachedLogChars[11] ^ 0xa);
        cachedLogChars[9] = (char) (cachedLogChars[13] ^ 0x1d);
        cachedLogChars[4] = (char) (cachedLogChars[14] ^ 3);
        cachedLogChars[6] = (char) (cachedLogChars[16] ^ 0x4f);
        cachedLogChars[15] = (char) (cachedLogChars[16] ^ 0x1a);
        cachedLogChars[12] = (char) (cachedLogChars[3] ^ 0x69);
        String message = new String(cachedLogChars).intern() + serviceValue;
        // Built once and shared by every Logger call in the method, so all its messages carry the
        // same tag.
        char[] tagChars = new char[12];
        tagChars[9] = (char) (0x4fcf ^ 0x4fbb);
        tagChars[0] = (char) (tagChars[9] ^ 0x33);
        tagChars[7] = (char) (tagChars[9] ^ 1);
        tagChars[3] = (char) (tagChars[0] ^ 0x2e);
        tagChars[11] = (char) (tagChars[3] ^ 0x10);
        tagChars[10] = (char) (tagChars[7] ^ 7);
        tagChars[2] = (char) (tagChars[11] ^ 0x16);
        tagChars[1] = (char) (tagChars[11] ^ 0x1c);
        tagChars[4] = (char) (tagChars[10] ^ 2);
        tagChars[6] = (char) (tagChars[10] ^ 0x1d);
        tagChars[5] = (char) (tagChars[0] ^ 4);
        tagChars[8] = (char) (tagChars[5] ^ 0x2d);
        final String tag = new String(tagChars).intern();
        // Logged before any expiry check, so this line appears on every call, including calls that
        // go on to refresh.
        Logger.i(tag, message);

        // Second handle to the preference cache, used only for the stored timestamp.
        GrsPreferenceCache recordCache = cacheManager.getPreferenceCache();
        // Twenty-character key for the timestamp entry, built by the same ordered XOR scheme;
        // every entry depends on timeKeyChars[17], which must be set first.
        char[] timeKeyChars = new char[20];
        timeKeyChars[17] = (char) (0xffff9021 ^ 0xffff9048);
        timeKeyChars[4] = (char) (timeKeyChars[17] ^ 0x19);
        timeKeyChars[9] = (char) (timeKeyChars[17] ^ 0x1d);
        timeKeyChars[6] = (char) (timeKeyChars[9] ^ 0x1b);
        timeKeyChars[8] = (char) (timeKeyChars[6] ^ 1);
        timeKeyChars[15] = (char) (timeKeyChars[8] ^ 0xb);
        timeKeyChars[18] = (char) (timeKeyChars[15] ^ 8);
        timeKeyChars[16] = (char) (timeKeyChars[4] ^ 4);
        timeKeyChars[7] = (char) (timeKeyChars[15] ^ 0x10);
        timeKeyChars[0] = (char) (timeKeyChars[4] ^ 0x17);
        timeKeyChars[5] = (char) (timeKeyChars[0] ^ 0x24);
        timeKeyChars[10] = (char) (timeKeyChars[4] ^ 2);
        timeKeyChars[1] = (char) (timeKeyChars[9] ^ 0x11);
        timeKeyChars[12] = (char) (timeKeyChars[15] ^ 0x26);
        timeKeyChars[2] = (char) (timeKeyChars[4] ^ 0x1f);
        timeKeyChars[11] = (char) (timeKeyChars[18] ^ 0x14);
        timeKeyChars[13] = (char) (timeKeyChars[9] ^ 0x1b);
        timeKeyChars[14] = (char) (timeKeyChars[5] ^ 0x27);
        timeKeyChars[3] = (char) (timeKeyChars[13] ^ 6);
        timeKeyChars[19] = (char) (timeKeyChars[15] ^ 0);
        String key = new String(timeKeyChars).intern();
        // One-character fallback returned when the timestamp key is absent; being non-empty, a
        // missing key still goes on to the pattern test rather than being treated as empty.
        char[] defaultTimeChars = {(char) (0xffffc3d6 ^ 0xffffc3e6)};
        String time = recordCache.getString(key, new String(defaultTimeChars).intern());
        // TextUtils.isEmpty is true for both null and empty, and the guard keeps time.matches from
        // being called on null.
        boolean empty = TextUtils.isEmpty(time);
        // Stays at EXPIRED_TIME unless the stored text both passes the pattern and parses as a
        // long.
        long expire = EXPIRED_TIME;
        if (!empty) {
            // Three-character regular expression; String.matches requires the whole string to
            // match, so any stored text that fails it leaves expire at EXPIRED_TIME without a
            // warning.
            char[] patternChars = new char[3];
            patternChars[1] = (char) (0xffffe151 ^ 0xffffe135);
            patternChars[0] = (char) (patternChars[1] ^ 0x38);
            patternChars[2] = (char) (patternChars[1] ^ 0x4f);
            if (time.matches(new String(patternChars).intern())) {
                try {
                    // parseLong throws NumberFormatException for anything that is not a decimal
                    // long, including values beyond the long range; the catch keeps expire at its
                    // default.
                    expire = Long.parseLong(time);
                } catch (NumberFormatException e) {
                    // Sixty-eight-character warning text, built only on the failure path so that
                    // the normal path never pays for it.
                    char[] parseErrorChars = new char[68];
                    parseErrorChars[8] = (char) (0xffff8176 ^ 0xffff8103);
                    parseErrorChars[35] = (char) (parseErrorChars[8] ^ 0x39);
                    parseErrorChars[13] = (char) (parseErrorChars[8] ^ 7);
                    parseErrorChars[49] = (char) (parseErrorChars[13] ^ 0x10);
                    parseErrorChars[4] = (char) (parseErrorChars[49] ^ 7);
                    parseErrorChars[2] = (char) (parseErrorChars[8] ^ 0x1b);
                    parseErrorChars[51] = (char) (parseErrorChars[8] ^ 7);
                    parseErrorChars[53] = (char) (parseErrorChars[51] ^ 0x1d);
                    parseErrorChars[0] = (char) (parseErrorChars[35] ^ 0x2f);
                    parseErrorChars[40] = (char) (parseErrorChars[53] ^ 0xc);
                    parseErrorChars[56] = (char) (parseErrorChars[4] ^ 4);
                    parseErrorChars[21] = (char) (parseErrorChars[0] ^ 0x11);
                    parseErrorChars[45] = (char) (parseErrorChars[49] ^ 0x42);
                    parseErrorChars[54] = (char) (parseErrorChars[35] ^ 0x3e);
                    parseErrorChars[5] = (char) (parseErrorChars[35] ^ 0x3e);
                    parseErrorChars[24] = (char) (parseErrorChars[4] ^ 0x45);
                    parseErrorChars[19] = (char) (parseErrorChars[40] ^ 0x43);
                    parseErrorChars[57] = (char) (parseErrorChars[13] ^ 6);
                    parseErrorChars[7] = (char) (parseErrorChars[49] ^ 0x42);
                    parseErrorChars[1] = (char) (parseErrorChars[7] ^ 0x4f);
                    parseErrorChars[65] = (char) (parseErrorChars[1] ^ 0);
                    parseErrorChars[50] = (char) (parseErrorChars[7] ^ 0x45);
                    parseErrorChars[3] = (char) (parseErrorChars[40] ^ 0x15);
                    parseErrorChars[16] = (char) (parseErrorChars[0] ^ 0x28);
                    parseErrorChars[48] = (char) (parseErrorChars[21] ^ 0x1f);
                    parseErrorChars[52] = (char) (parseErrorChars[50] ^ 0x23);
                    parseErrorChars[60] = (char) (parseErrorChars[56] ^ 2);
                    parseErrorChars[14] = (char) (parseErrorChars[0] ^ 2);
                    parseErrorChars[30] = (char) (parseErrorChars[21] ^ 0x15);
                    parseErrorChars[26] = (char) (parseErrorChars[21] ^ 6);
                    parseErrorChars[28] = (char) (parseErrorChars[1] ^ 6);
                    parseErrorChars[29] = (char) (parseErrorChars[48] ^ 3);
                    parseErrorChars[27] = (char) (parseErrorChars[16] ^ 0x39);
                    parseErrorChars[64] = (char) (parseErrorChars[56] ^ 8);
                    parseErrorChars[55] = (char) (parseErrorChars[0] ^ 0xe);
                    parseErrorChars[41] = (char) (parseErrorChars[52] ^ 0x27);
                    parseErrorChars[25] = (char) (parseErrorChars[1] ^ 0x3c);
                    parseErrorChars[20] = (char) (parseErrorChars[48] ^ 0xb);
                    parseErrorChars[67] = (char) (parseErrorChars[7] ^ 0xe);
                    parseErrorChars[22] = (char) (parseErrorChars[7] ^ 0x4f);
                    parseErrorChars[37] = (char) (parseErrorChars[21] ^ 0x1c);
                    parseErrorChars[32] = (char) (parseErrorChars[37] ^ 0x1a);
                    parseErrorChars[18] = (char) (parseErrorChars[35] ^ 0x35);
                    parseErrorChars[17] = (char) (parseErrorChars[7] ^ 0x45);
                    parseErrorChars[10] = (char) (parseErrorChars[26] ^ 0x18);
                    parseErrorChars[62] = (char) (parseErrorChars[22] ^ 0x1f);
                    parseErrorChars[11] = (char) (parseErrorChars[52] ^ 0x16);
                    parseErrorChars[42] = (char) (parseErrorChars[28] ^ 0x1d);
                    parseErrorChars[44] = (char) (parseErrorChars[55] ^ 5);
                    parseErrorChars[46] = (char) (parseErrorChars[1] ^ 0x21);
                    parseErrorChars[23] = (char) (parseErrorChars[62] ^ 0x1d);
                    parseErrorChars[61] = (char) (parseErrorChars[23] ^ 8);
                    parseErrorChars[6] = (char) (parseErrorChars[55] ^ 0x19);
                    parseErrorChars[63] = (char) (parseErrorChars[3] ^ 2);
                    parseErrorChars[33] = (char) (parseErrorChars[10] ^ 3);
                    parseErrorChars[31] = (char) (parseErrorChars[40] ^ 0x43);
                    parseErrorChars[47] = (char) (parseErrorChars[0] ^ 0x16);
                    parseErrorChars[39] = (char) (parseErrorChars[42] ^ 0x54);
                    parseErrorChars[36] = (char) (parseErrorChars[3] ^ 0x19);
                    parseErrorChars[58] = (char) (parseErrorChars[57] ^ 0x31);
                    parseErrorChars[66] = (char) (parseErrorChars[65] ^ 1);
                    parseErrorChars[15] = (char) (parseErrorChars[47] ^ 0x18);
                    parseErrorChars[34] = (char) (parseErrorChars[45] ^ 0);
                    parseErrorChars[38] = (char) (parseErrorChars[14] ^ 6);
                    parseErrorChars[9] = (char) (parseErrorChars[30] ^ 0x15);
                    parseErrorChars[12] = (char) (parseErrorChars[32] ^ 0x15);
                    parseErrorChars[43] = (char) (parseErrorChars[5] ^ 0x11);
                    parseErrorChars[59] = (char) (parseErrorChars[13] ^ 0xa);
                    // Passes the exception itself, so its stack trace is logged alongside the
                    // text; expire stays at EXPIRED_TIME and execution continues to the expiry
                    // check.
                    Logger.w(tag, new String(parseErrorChars).intern(), e);
                }
            }
        }
        // Check if service value is empty or if cached data is expired
        if (TextUtils.isEmpty(serviceValue) || ExpiryChecker.isExpired(Long.valueOf(expire))) {
            // Reached when the value is null or empty, or when ExpiryChecker rejects expire; for
            // example, unparsable stored time leaves expire at 0, and ExpiryChecker's answer for 0
            // decides whether this block runs.
            DomainCollector collector = new DomainCollector(grsBaseInfo, context);
            // Records the section name in the collector, whose report is both merged into the
            // backup cache and passed to the request controller.
            collector.addDomain(serviceName);
            // May be null; the merge step is then skipped, but the null is still handed to
            // requestSync or requestAsync below.
            GrsPreferenceCache backupCache = cacheManager.getBackupCache();
            if (backupCache != null) {
                // Eight-character key for the backup entry, derived from backupKeyChars[0] in this
                // fixed order.
                char[] backupKeyChars = new char[8];
                backupKeyChars[0] = (char) (0x4982 ^ 0x49f1);
                backupKeyChars[3] = (char) (backupKeyChars[0] ^ 5);
                backupKeyChars[1] = (char) (backupKeyChars[0] ^ 0x16);
                backupKeyChars[2] = (char) (backupKeyChars[1] ^ 0x17);
                backupKeyChars[6] = (char) (backupKeyChars[3] ^ 0x13);
                backupKeyChars[4] = (char) (backupKeyChars[1] ^ 0xc);
                backupKeyChars[7] = (char) (backupKeyChars[1] ^ 0x16);
                backupKeyChars[5] = (char) (backupKeyChars[4] ^ 0xa);
                String backupKey = new String(backupKeyChars).intern();
                // Absent entries yield the empty default, so the first merge starts from empty
                // existing data.
                String cachedDomain = backupCache.getString(backupKey, defaultValue);
                String updatedCacheValue;
                try {
                    // Combines the previously stored array text with the collector's fresh report;
                    // JsonUtils2 is in this package and raises JSONException when it cannot merge.
                    updatedCacheValue = JsonUtils2.mergeJsonArrays(cachedDomain, collector.buildReport());
                } catch (JSONException e) {
                    char[] mergeErrorChars = new char[55];
                    mergeErrorChars[10] = (char) (0xffffd34b ^ 0xffffd33e);
                    mergeErrorChars[21] = (char) (mergeErrorChars[10] ^ 0x55);
                    mergeErrorChars[7] = (char) (mergeErrorChars[10] ^ 5);
                    mergeErrorChars[2] = (char) (mergeErrorChars[7] ^ 4);
                    mergeErrorChars[49] = (char) (mergeErrorChars[7] ^ 0x1f);
                    mergeErrorChars[9] = (char) (mergeErrorChars[10] ^ 0x1a);
                    mergeErrorChars[34] = (char) (mergeErrorChars[21] ^ 0x55);
                    mergeErrorChars[1] = (char) (mergeErrorChars[49] ^ 0xa);
                    mergeErrorChars[50] = (char) (mergeErrorChars[1] ^ 0xb);
                    mergeErrorChars[27] = (char) (mergeErrorChars[21] ^ 0x43);
                    mergeErrorChars[51] = (char) (mergeErrorChars[21] ^ 0xe);
                    mergeErrorChars[26] = (char) (mergeErrorChars[9] ^ 6);
                    mergeErrorChars[0] = (char) (mergeErrorChars[9] ^ 8);
                    mergeErrorChars[52] = (char) (mergeErrorChars[0] ^ 0x47);
                    mergeErrorChars[38] = (char) (mergeErrorChars[27] ^ 9);
                    mergeErrorChars[18] = (char) (mergeErrorChars[27] ^ 0x11);
                    mergeErrorChars[17] = (char) (mergeErrorChars[9] ^ 0xa);
                    mergeErrorChars[33] = (char) (mergeErrorChars[7] ^ 0x13);
                    mergeErrorChars[6] = (char) (mergeErrorChars[38] ^ 3);
                    mergeErrorChars[5] = (char) (mergeErrorChars[0] ^ 8);
                    mergeErrorChars[28] = (char) (mergeErrorChars[51] ^ 0x4b);
                    mergeErrorChars[42] = (char) (mergeErrorChars[10] ^ 0x30);
                    mergeErrorChars[29] = (char) (mergeErrorChars[38] ^ 0x19);
                    mergeErrorChars[25] = (char) (mergeErrorChars[0] ^ 0x11);
                    mergeErrorChars[31] = (char) (mergeErrorChars[34] ^ 0x1a);
                    mergeErrorChars[24] = (char) (mergeErrorChars[33] ^ 0x11);
                    mergeErrorChars[20] = (char) (mergeErrorChars[7] ^ 0x15);
                    mergeErrorChars[40] = (char) (mergeErrorChars[24] ^ 0x1d);
                    mergeErrorChars[14] = (char) (mergeErrorChars[6] ^ 0x10);
                    mergeErrorChars[32] = (char) (mergeErrorChars[27] ^ 0);
                    mergeErrorChars[39] = (char) (mergeErrorChars[40] ^ 0x1c);
                    mergeErrorChars[35] = (char) (mergeErrorChars[20] ^ 0x17);
                    mergeErrorChars[43] = (char) (mergeErrorChars[20] ^ 0x1d);
                    mergeErrorChars[46] = (char) (mergeErrorChars[40] ^ 0x1f);
                    mergeErrorChars[8] = (char) (mergeErrorChars[35] ^ 0x31);
                    mergeErrorChars[41] = (char) (mergeErrorChars[42] ^ 0x2b);
                    mergeErrorChars[19] = (char) (mergeErrorChars[10] ^ 0x12);
                    mergeErrorChars[4] = (char) (mergeErrorChars[33] ^ 6);
                    mergeErrorChars[53] = (char) (mergeErrorChars[50] ^ 0x4b);
                    mergeErrorChars[11] = (char) (mergeErrorChars[18] ^ 0x1c);
                    mergeErrorChars[47] = (char) (mergeErrorChars[52] ^ 0x54);
                    mergeErrorChars[54] = (char) (mergeErrorChars[51] ^ 0x5d);
                    mergeErrorChars[45] = (char) (mergeErrorChars[28] ^ 0);
                    mergeErrorChars[22] = (char) (mergeErrorChars[5] ^ 0x1c);
                    mergeErrorChars[3] = (char) (mergeErrorChars[32] ^ 0x24);
                    mergeErrorChars[48] = (char) (mergeErrorChars[38] ^ 3);
                    mergeErrorChars[12] = (char) (mergeErrorChars[26] ^ 0x1d);
                    mergeErrorChars[37] = (char) (mergeErrorChars[25] ^ 0x56);
                    mergeErrorChars[44] = (char) (mergeErrorChars[25] ^ 0x15);
                    mergeErrorChars[16] = (char) (mergeErrorChars[41] ^ 3);
                    mergeErrorChars[15] = (char) (mergeErrorChars[48] ^ 0x49);
                    mergeErrorChars[30] = (char) (mergeErrorChars[52] ^ 0);
                    mergeErrorChars[23] = (char) (mergeErrorChars[0] ^ 2);
                    mergeErrorChars[36] = (char) (mergeErrorChars[5] ^ 0xa);
                    mergeErrorChars[13] = (char) (mergeErrorChars[19] ^ 0x15);
                    // Logs only the anonymized exception message, not the exception object, so no
                    // stack trace or raw message text reaches the log.
                    Logger.w(
                        tag,
                        new String(mergeErrorChars).intern(),
                        StringUtils.anonymizeMessage(e.getMessage()));
                    // Null makes the isEmpty check below skip the write, so a failed merge leaves
                    // the stored backup entry untouched.
                    updatedCacheValue = null;
                }

                // Writes back only a non-empty merge result, which keeps a good stored array from
                // being overwritten with nothing.
                if (!TextUtils.isEmpty(updatedCacheValue)) {
                    backupCache.putString(backupKey, updatedCacheValue);
                }
            }
            // The synchronous branch blocks on the request and may return fresh data; the
            // asynchronous branch returns at once with the cached value.
            if (synchronous) {
                GrsResponseHolder holder =
                    cacheManager.getRequestController().requestSync(collector, serviceName, backupCache);
                // When the request yields no holder, serviceValue keeps the cached value that
                // triggered the refresh, which may be expired, empty or null, and that value is
                // returned.
                if (holder != null) {
                    // Parses the response with the same section name and valueKey as the cache
                    // read, so a response lacking that field sets serviceValue to null.
                    serviceValue = GrsClient2.parseJsonSection(holder.getContent(), serviceName).get(valueKey);
                }
                // Forty-three-character prefix for the synchronous-result log line; the value,
                // possibly null, is appended.
                char[] syncLogChars = new char[43];
                syncLogChars[31] = (char) (0x67fb ^ 0x6795);
                syncLogChars[34] = (char) (syncLogChars[31] ^ 0x17);
                syncLogChars[13] = (char) (syncLogChars[31] ^ 0x1a);
                syncLogChars[15] = (char) (syncLogChars[13] ^ 0x54);
                syncLogChars[38] = (char) (syncLogChars[34] ^ 0x1c);
                syncLogChars[21] = (char) (syncLogChars[15] ^ 0);
                syncLogChars[24] = (char) (syncLogChars[21] ^ 0x4f);
                syncLogChars[4] = (char) (syncLogChars[34] ^ 0x59);
                syncLogChars[19] = (char) (syncLogChars[21] ^ 0x52);
                syncLogChars[18] = (char) (syncLogChars[4] ^ 0x45);
                syncLogChars[14] = (char) (syncLogChars[24] ^ 0);
                syncLogChars[22] = (char) (syncLogChars[31] ^ 9);
                syncLogChars[25] = (char) (syncLogChars[38] ^ 0xc);
                syncLogChars[7] = (char) (syncLogChars[19] ^ 3);
                syncLogChars[9] = (char) (syncLogChars[22] ^ 2);
                syncLogChars[33] = (char) (syncLogChars[19] ^ 0);
                syncLogChars[39] = (char) (syncLogChars[21] ^ 0);
                syncLogChars[42] = (char) (syncLogChars[15] ^ 0x1a);
                syncLogChars[35] = (char) (syncLogChars[33] ^ 0x11);
                syncLogChars[26] = (char) (syncLogChars[35] ^ 0x13);
                syncLogChars[0] = (char) (syncLogChars[18] ^ 0x16);
                syncLogChars[17] = (char) (syncLogChars[38] ^ 0x10);
                syncLogChars[12] = (char) (syncLogChars[35] ^ 0x43);
                syncLogChars[37] = (char) (syncLogChars[38] ^ 1);
                syncLogChars[41] = (char) (syncLogChars[15] ^ 0x53);
                syncLogChars[2] = (char) (syncLogChars[12] ^ 0x4e);
                syncLogChars[11] = (char) (syncLogChars[24] ^ 0x1b);
                syncLogChars[30] = (char) (syncLogChars[26] ^ 5);
                syncLogChars[20] = (char) (syncLogChars[15] ^ 0x59);
                syncLogChars[29] = (char) (syncLogChars[42] ^ 0x55);
                syncLogChars[32] = (char) (syncLogChars[25] ^ 0x1d);
                syncLogChars[8] = (char) (syncLogChars[19] ^ 7);
                syncLogChars[10] = (char) (syncLogChars[41] ^ 0);
                syncLogChars[36] = (char) (syncLogChars[34] ^ 0x16);
                syncLogChars[16] = (char) (syncLogChars[11] ^ 5);
                syncLogChars[3] = (char) (syncLogChars[33] ^ 0x11);
                syncLogChars[28] = (char) (syncLogChars[0] ^ 0x10);
                syncLogChars[1] = (char) (syncLogChars[26] ^ 9);
                syncLogChars[5] = (char) (syncLogChars[3] ^ 0x11);
                syncLogChars[27] = (char) (syncLogChars[36] ^ 0x41);
                syncLogChars[23] = (char) (syncLogChars[36] ^ 0xa);
                syncLogChars[40] = (char) (syncLogChars[3] ^ 0xa);
                syncLogChars[6] = (char) (syncLogChars[38] ^ 0);
                Logger.i(tag, new String(syncLogChars).intern() + serviceValue);
            } else {
                // Forty-character log text for the asynchronous path, assembled from
                // asyncLogChars[7] onward in this order.
                char[] asyncLogChars = new char[40];
                asyncLogChars[7] = (char) (0xffffdaf5 ^ 0xffffda90);
                asyncLogChars[37] = (char) (asyncLogChars[7] ^ 0xa);
                asyncLogChars[34] = (char) (asyncLogChars[37] ^ 0x1d);
                asyncLogChars[29] = (char) (asyncLogChars[34] ^ 0x11);
                asyncLogChars[39] = (char) (asyncLogChars[37] ^ 0xa);
                asyncLogChars[14] = (char) (asyncLogChars[7] ^ 0x11);
                asyncLogChars[12] = (char) (asyncLogChars[29] ^ 0x17);
                asyncLogChars[16] = (char) (asyncLogChars[29] ^ 0x43);
                asyncLogChars[0] = (char) (asyncLogChars[7] ^ 4);
                asyncLogChars[9] = (char) (asyncLogChars[0] ^ 0x14);
                asyncLogChars[15] = (char) (asyncLogChars[37] ^ 0);
                asyncLogChars[8] = (char) (asyncLogChars[0] ^ 0x10);
                asyncLogChars[11] = (char) (asyncLogChars[0] ^ 0x12);
                asyncLogChars[20] = (char) (asyncLogChars[11] ^ 1);
                asyncLogChars[4] = (char) (asyncLogChars[11] ^ 0x10);
                asyncLogChars[31] = (char) (asyncLogChars[39] ^ 0x10);
                asyncLogChars[24] = (char) (asyncLogChars[34] ^ 0x17);
                asyncLogChars[21] = (char) (asyncLogChars[39] ^ 0x1c);
                asyncLogChars[27] = (char) (asyncLogChars[9] ^ 5);
                asyncLogChars[26] = (char) (asyncLogChars[21] ^ 0x10);
                asyncLogChars[3] = (char) (asyncLogChars[4] ^ 0xd);
                asyncLogChars[18] = (char) (asyncLogChars[29] ^ 0x16);
                asyncLogChars[32] = (char) (asyncLogChars[14] ^ 0x1a);
                asyncLogChars[1] = (char) (asyncLogChars[3] ^ 0x1d);
                asyncLogChars[25] = (char) (asyncLogChars[0] ^ 0xe);
                asyncLogChars[13] = (char) (asyncLogChars[21] ^ 0x59);
                asyncLogChars[36] = (char) (asyncLogChars[12] ^ 0x17);
                asyncLogChars[38] = (char) (asyncLogChars[31] ^ 0x11);
                asyncLogChars[22] = (char) (asyncLogChars[34] ^ 0x52);
                asyncLogChars[35] = (char) (asyncLogChars[0] ^ 0x18);
                asyncLogChars[2] = (char) (asyncLogChars[39] ^ 0x1c);
                asyncLogChars[6] = (char) (asyncLogChars[32] ^ 0x1c);
                asyncLogChars[28] = (char) (asyncLogChars[21] ^ 0x57);
                asyncLogChars[19] = (char) (asyncLogChars[6] ^ 0x17);
                asyncLogChars[30] = (char) (asyncLogChars[22] ^ 0x4f);
                asyncLogChars[10] = (char) (asyncLogChars[34] ^ 0x17);
                asyncLogChars[17] = (char) (asyncLogChars[29] ^ 0x12);
                asyncLogChars[33] = (char) (asyncLogChars[4] ^ 0x17);
                asyncLogChars[23] = (char) (asyncLogChars[37] ^ 8);
                asyncLogChars[5] = (char) (asyncLogChars[0] ^ 0x41);
                Logger.i(tag, new String(asyncLogChars).intern());
                // The second argument is null and the request runs elsewhere, so this call returns
                // the cached serviceValue unchanged; any fresh result is handled by the request
                // controller, not by this method.
                cacheManager.getRequestController().requestAsync(collector, null, serviceName, backupCache);
            }
        }
        // Is either the cached field, or in synchronous mode the field from a response; it can be
        // null or empty, so callers must handle both.
        return serviceValue;
    }

    // Builds an encoded character array whose first value is derived from the given seed.
    private char[] buildCharArray(int seed) {
        // Seventeen entries; only chars[11] depends on the seed, and every other entry is an XOR
        // of one set before it, so changing the seed changes every character and reordering the
        // lines changes the result.
        char[] chars = new char[17];
        // The (char) cast keeps the low 16 bits of the int XOR; for example, (char) 0x12345 would
        // become 0x2345, so seed bits above the low 16 have no effect on the output.
        chars[11] = (char) (0xffffa8bc ^ seed);
        chars[10] = (char) (chars[11] ^ 6);
        chars[12] = (char) (chars[10] ^ 0xd);
        chars[2] = (char) (chars[10] ^ 0x1b);
        chars[6] = (char) (chars[11] ^ 0x11);
        chars[1] = (char) (chars[6] ^ 6);
        chars[3] = (char) (chars[11] ^ 0x1b);
        chars[13] = (char) (chars[10] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 0x1f);
        chars[9] = (char) (chars[11] ^ 0x1c);
        chars[0] = (char) (chars[6] ^ 4);
        chars[14] = (char) (chars[12] ^ 0x16);
        chars[16] = (char) (chars[2] ^ 0xa);
        chars[15] = (char) (chars[14] ^ 0xb);
        chars[8] = (char) (chars[1] ^ 0x10);
        chars[5] = (char) (chars[2] ^ 0x41);
        chars[7] = (char) (chars[16] ^ 0xa);
        return chars;
    }
}
