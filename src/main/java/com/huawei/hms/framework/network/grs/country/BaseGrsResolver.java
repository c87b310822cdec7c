/*
 * Resolves service URLs from GRS JSON configuration read from app assets. refreshServices picks
 * asset names that match a pattern, prefixes each with a brand string from GrsApp, and passes the
 * text to resolveSource. resolveSource parses the top-level country groups into countryGroups when
 * localEnabled is set and none are held, then parses the service list into localConfig.
 * initDefaultUrls turns those groups into the shared defaultUrls country-to-group map and then
 * drops them. getUrls and getUrl look a service up in localConfig, choose a country code through
 * BaseUtil, map it to a group id and return that group's domain URLs.
 */
package com.huawei.hms.framework.network.grs.country;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.local.model.CountryGroup;
import com.huawei.hms.framework.network.grs.local.model.GrsAppInfo;
import com.huawei.hms.framework.network.grs.local.model.GrsDomainInfo;
import com.huawei.hms.framework.network.grs.local.model.GrsLocalConfig;
import com.huawei.hms.framework.network.grs.util.AssetReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply checkCacheSource, checkDefaultSource and checkRemoteSource; each returns 0 to
 * accept a JSON text and any other value to reject it, and only checkBrandUrl runs them. The
 * fields are plain, unsynchronized fields apart from the concurrent defaultUrls map. getUrls and
 * markNeedRefresh copy localConfig into a local before using it, so a single read is both
 * null-checked and used.
 */
public abstract class BaseGrsResolver {

    /**
     * Created lazily by parseServices when the first service is stored with localEnabled set, and
     * null until then; getUrls reports a null config with a warning and a null result.
     * markNeedRefresh empties this object but keeps the reference.
     */
    protected GrsLocalConfig localConfig;

    /**
     * Top-level country groups from the latest parseCountryGroups call. resolveSource re-parses
     * them only while this is null or empty. initDefaultUrls sets it back to null after copying
     * the group ids into defaultUrls, so the next resolve with localEnabled parses them again.
     */
    protected List<CountryGroup> countryGroups;

    /**
     * Country code to group id map that getUrls uses when a service has no groups of its own.
     * initDefaultUrls fills it with one fixed entry plus the issue, registration and service
     * countries found in the top-level groups. It only adds or overwrites entries, so values from
     * earlier calls remain.
     */
    protected Map<String, String> defaultUrls = new ConcurrentHashMap<>(16);

    protected boolean ready = false;

    /**
     * Controls how deep parsing goes. When false, checkAllSources skips checkCacheSource,
     * resolveSource skips the top-level country groups, and parseServices records only service
     * names, building no app info and leaving localConfig untouched.
     */
    protected boolean localEnabled = false;

    /**
     * Raised by markNeedRefresh when it empties an existing localConfig, and exposed through
     * isNeedRefresh.
     */
    protected boolean needRefresh = false;

    /**
     * Names of services already handled by parseServices. The set is shared by every call,
     * including calls for different asset files in one refreshServices run. A name is recorded
     * even when localEnabled is false, so the first record found for a name wins and later records
     * with that name are skipped.
     */
    protected Set<String> seenServices = new HashSet<>(16);

    /**
     * Reads the asset named by localSource and returns 0 only when checkAllSources accepts its
     * text, logging the file name at info level on success. Any rejection becomes -1, including an
     * empty asset, so the specific non-zero code returned by a subclass check is not passed on to
     * checkBrandUrl.
     */
    private int checkLocalBrand(String localSource, Context appContext) {
        int errorCode = -1;
        String jsonStr = AssetReader.readAsset(localSource, appContext);
        // checkAllSources returns the first non-zero check result, and only an exact 0 counts as
        // success here; the parameter it receives is the asset text, not the file name.
        if (checkAllSources(jsonStr) == 0) {
            // The log tag and message are built from character arrays only on the success path.
            // The statements must stay in this order, because each one reads an element assigned
            // above it, and an element read before it is assigned is still zero.
            char[] tagChars = new char[20];
            tagChars[18] = (char) (0x59ab ^ 0x59ce);
            tagChars[19] = (char) (tagChars[18] ^ 0x17);
            tagChars[15] = (char) (tagChars[18] ^ 0xb);
            tagChars[14] = (char) (tagChars[15] ^ 0xf);
            tagChars[9] = (char) (tagChars[18] ^ 0xa);
            tagChars[5] = (char) (tagChars[9] ^ 0xe);
            tagChars[0] = (char) (tagChars[15] ^ 0x2f);
            tagChars[11] = (char) (tagChars[19] ^ 0x13);
            tagChars[7] = (char) (tagChars[19] ^ 6);
            tagChars[2] = (char) (tagChars[11] ^ 0x12);
            tagChars[6] = (char) (tagChars[0] ^ 0x22);
            tagChars[12] = (char) (tagChars[2] ^ 0x1f);
            tagChars[16] = (char) (tagChars[14] ^ 0);
            tagChars[10] = (char) (tagChars[16] ^ 2);
            tagChars[4] = (char) (tagChars[5] ^ 0x13);
            tagChars[17] = (char) (tagChars[2] ^ 0x14);
            tagChars[3] = (char) (tagChars[6] ^ 0x17);
            tagChars[8] = (char) (tagChars[15] ^ 0x22);
            tagChars[1] = (char) (tagChars[6] ^ 1);
            tagChars[13] = (char) (tagChars[6] ^ 0x2e);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[33];
            msgChars[18] = (char) (0xfffffa1b ^ 0xfffffa57);
            msgChars[24] = (char) (msgChars[18] ^ 0x2f);
            msgChars[25] = (char) (msgChars[24] ^ 6);
            msgChars[13] = (char) (msgChars[18] ^ 5);
            msgChars[7] = (char) (msgChars[24] ^ 0x33);
            msgChars[20] = (char) (msgChars[24] ^ 0x43);
            msgChars[23] = (char) (msgChars[24] ^ 0);
            msgChars[0] = (char) (msgChars[7] ^ 0x3c);
            msgChars[31] = (char) (msgChars[24] ^ 0x1e);
            msgChars[14] = (char) (msgChars[0] ^ 0x2b);
            msgChars[26] = (char) (msgChars[20] ^ 0x53);
            msgChars[6] = (char) (msgChars[23] ^ 0x33);
            msgChars[5] = (char) (msgChars[20] ^ 0x61);
            msgChars[27] = (char) (msgChars[18] ^ 0x3f);
            msgChars[30] = (char) (msgChars[25] ^ 0x16);
            msgChars[28] = (char) (msgChars[0] ^ 0x17);
            msgChars[19] = (char) (msgChars[30] ^ 0x36);
            msgChars[32] = (char) (msgChars[23] ^ 0x4d);
            msgChars[11] = (char) (msgChars[5] ^ 0xf);
            msgChars[22] = (char) (msgChars[32] ^ 0x5b);
            msgChars[8] = (char) (msgChars[31] ^ 0x22);
            msgChars[16] = (char) (msgChars[26] ^ 0x35);
            msgChars[1] = (char) (msgChars[0] ^ 3);
            msgChars[3] = (char) (msgChars[0] ^ 8);
            msgChars[2] = (char) (msgChars[31] ^ 0x1c);
            msgChars[15] = (char) (msgChars[19] ^ 0x1a);
            msgChars[4] = (char) (msgChars[7] ^ 0x70);
            msgChars[29] = (char) (msgChars[16] ^ 0x63);
            msgChars[12] = (char) (msgChars[19] ^ 3);
            msgChars[21] = (char) (msgChars[26] ^ 0);
            msgChars[17] = (char) (msgChars[24] ^ 0x2a);
            msgChars[10] = (char) (msgChars[4] ^ 0x6f);
            msgChars[9] = (char) (msgChars[8] ^ 0x1c);
            Logger.i(tag, new String(msgChars).intern(), localSource);
            errorCode = 0;
        }
        return errorCode;
    }

    public abstract int checkCacheSource(String cachedSource);

    public abstract int checkDefaultSource(String defaultSource);

    public abstract int checkRemoteSource(String remoteSource);

    /**
     * Runs the subclass checks in a fixed order (cache, then default, then remote) and stops at
     * the first non-zero code. Example: with localEnabled false and checkDefaultSource returning
     * 3, the result is 3, checkCacheSource is skipped and checkRemoteSource is not called.
     */
    private int checkAllSources(String localSource) {
        int errorCode = -1;
        // TextUtils.isEmpty is true for both null and zero-length text, so a missing or blank
        // asset is rejected with -1 before any subclass check runs.
        if (TextUtils.isEmpty(localSource)) {
            return errorCode;
        }

        if (localEnabled) {
            // Runs only when localEnabled is set. A non-zero result is returned unchanged, so
            // subclasses can report distinct failure codes to their own callers.
            errorCode = checkCacheSource(localSource);
            if (errorCode != 0) {
                return errorCode;
            }
        }

        errorCode = checkDefaultSource(localSource);
        if (errorCode != 0) {
            return errorCode;
        }

        // Reached only when every earlier check returned 0, so this check's result is the final
        // result.
        return checkRemoteSource(localSource);
    }

    /**
     * Parses one JSON text into the resolver state: the top-level country groups first, when
     * needed, then the service list. Returns 0 on success, -1 for empty input, or the code of the
     * first failing step. A failed group parse stops before any service is read. Unlike
     * checkBrandUrl, this path runs none of the subclass source checks.
     */
    private int resolveSource(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return -1;
        }
        // country groups are parsed only once, as long as none are known yet
        if (localEnabled) {
            // Read into a local so the null and empty tests apply to one reference. An empty list
            // left by an earlier failed parse also triggers a new parse, because
            // parseCountryGroups replaces the field before it parses.
            List<CountryGroup> groups = countryGroups;
            if (groups == null || groups.isEmpty()) {
                int errorCode = parseCountryGroups(jsonStr);
                if (errorCode != 0) {
                    return errorCode;
                }
            }
        }
        // Service parsing runs whether groups were parsed now, skipped or already held, so
        // successive files keep adding new service names to the same localConfig.
        return parseServiceRoot(jsonStr);
    }

    /**
     * Checks the brand-specific copy of a registration GRS file. The asset name is the brand
     * prefix from GrsApp joined directly to regSpecificGrsFile, with no separator added. The
     * result is 0 when checkLocalBrand accepts the asset and -1 otherwise. It only validates the
     * text and parses nothing into the resolver state.
     */
    int checkBrandUrl(String regSpecificGrsFile, final Context appContext) {
        // access brand
        char[] brandArgChars = {(char) (0x4807 ^ 0x4828)};
        // The one-character argument to getBrand differs from the one refreshServices uses, which
        // it builds from an empty array, so the two paths can get different prefixes.
        String localFile =
            GrsApp.getInstance().getBrand(new String(brandArgChars).intern()) + regSpecificGrsFile;
        if (checkLocalBrand(localFile, appContext) != 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Replaces countryGroups with the groups found under a primary key of the JSON root, or under
     * a fallback key when the primary key is absent. Returns 0 once the array is read, even if
     * parseCountryArray yields no groups. Returns -1 when neither key exists or the JSON is
     * malformed. On every path the field ends as the new list made below, which is empty on
     * failure and not null.
     */
    public int parseCountryGroups(String jsonStr) {
        // The 13 characters of the fallback key come from one constant through a chain of XOR
        // steps, each reading an element set earlier. The key is tried only when the primary key
        // below is missing.
        char[] fallbackKeyChars = new char[13];
        fallbackKeyChars[10] = (char) (0x2ef ^ 0x29a);
        fallbackKeyChars[2] = (char) (fallbackKeyChars[10] ^ 0);
        fallbackKeyChars[3] = (char) (fallbackKeyChars[2] ^ 0x1b);
        fallbackKeyChars[11] = (char) (fallbackKeyChars[10] ^ 5);
        fallbackKeyChars[12] = (char) (fallbackKeyChars[10] ^ 6);
        fallbackKeyChars[7] = (char) (fallbackKeyChars[11] ^ 0x37);
        fallbackKeyChars[0] = (char) (fallbackKeyChars[12] ^ 0x10);
        fallbackKeyChars[6] = (char) (fallbackKeyChars[7] ^ 0x3e);
        fallbackKeyChars[4] = (char) (fallbackKeyChars[12] ^ 7);
        fallbackKeyChars[8] = (char) (fallbackKeyChars[6] ^ 0xb);
        fallbackKeyChars[1] = (char) (fallbackKeyChars[3] ^ 1);
        fallbackKeyChars[5] = (char) (fallbackKeyChars[3] ^ 0x1c);
        fallbackKeyChars[9] = (char) (fallbackKeyChars[5] ^ 0x1d);
        // Interned so that repeated calls reuse one String instance for the same text instead of
        // keeping fresh copies.
        String fallbackKey = new String(fallbackKeyChars).intern();
        // The 19-character primary key, checked before the fallback key, is built the same way
        // from its own starting constant.
        char[] keyChars = new char[19];
        keyChars[7] = (char) (0x19ca ^ 0x1985);
        keyChars[16] = (char) (keyChars[7] ^ 0x3a);
        keyChars[15] = (char) (keyChars[7] ^ 0x20);
        keyChars[18] = (char) (keyChars[16] ^ 6);
        keyChars[12] = (char) (keyChars[15] ^ 0xe);
        keyChars[9] = (char) (keyChars[16] ^ 0x34);
        keyChars[5] = (char) (keyChars[7] ^ 0x3d);
        keyChars[1] = (char) (keyChars[12] ^ 0xe);
        keyChars[17] = (char) (keyChars[15] ^ 0x1f);
        keyChars[11] = (char) (keyChars[12] ^ 4);
        keyChars[3] = (char) (keyChars[17] ^ 0x1e);
        keyChars[4] = (char) (keyChars[7] ^ 0x3b);
        keyChars[13] = (char) (keyChars[18] ^ 0x34);
        keyChars[8] = (char) (keyChars[5] ^ 0);
        keyChars[10] = (char) (keyChars[11] ^ 0x17);
        keyChars[6] = (char) (keyChars[8] ^ 0xb);
        keyChars[0] = (char) (keyChars[3] ^ 0xd);
        keyChars[2] = (char) (keyChars[5] ^ 7);
        keyChars[14] = (char) (keyChars[12] ^ 0x13);
        String key = new String(keyChars).intern();
        // The log tag shared by the error path and the warning path of this method.
        char[] tagChars = new char[20];
        tagChars[13] = (char) (0x568b ^ 0x56c6);
        tagChars[6] = (char) (tagChars[13] ^ 0x2e);
        tagChars[11] = (char) (tagChars[6] ^ 2);
        tagChars[9] = (char) (tagChars[13] ^ 0x22);
        tagChars[5] = (char) (tagChars[6] ^ 2);
        tagChars[15] = (char) (tagChars[9] ^ 1);
        tagChars[18] = (char) (tagChars[9] ^ 0xa);
        tagChars[17] = (char) (tagChars[11] ^ 6);
        tagChars[12] = (char) (tagChars[18] ^ 9);
        tagChars[8] = (char) (tagChars[15] ^ 0x22);
        tagChars[16] = (char) (tagChars[13] ^ 0x2c);
        tagChars[19] = (char) (tagChars[18] ^ 0x17);
        tagChars[3] = (char) (tagChars[15] ^ 0x1a);
        tagChars[4] = (char) (tagChars[11] ^ 0x13);
        tagChars[7] = (char) (tagChars[18] ^ 0x11);
        tagChars[10] = (char) (tagChars[19] ^ 0x11);
        tagChars[2] = (char) (tagChars[16] ^ 0x12);
        tagChars[14] = (char) (tagChars[9] ^ 0xe);
        tagChars[1] = (char) (tagChars[3] ^ 0x16);
        tagChars[0] = (char) (tagChars[5] ^ 0x20);
        String tag = new String(tagChars).intern();

        // Reset before parsing, so a failure leaves an empty list rather than groups from an
        // earlier file. resolveSource treats that empty list as not parsed and tries again on the
        // next call.
        countryGroups = new ArrayList<>(16);

        JSONObject countryGroupsJson;
        JSONArray countryGroupArr;
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // which leads to the warning and -1 in the catch below.
            countryGroupsJson = new JSONObject(jsonStr);
            // has() tests only presence. getJSONArray still throws JSONException when the value is
            // not an array, and the catch turns that into -1.
            if (countryGroupsJson.has(key)) {
                countryGroupArr = countryGroupsJson.getJSONArray(key);
            } else if (countryGroupsJson.has(fallbackKey)) {
                countryGroupArr = countryGroupsJson
                    .getJSONArray(fallbackKey);
            } else {
                // Neither key is present: an error is logged and the null array falls through to
                // the check below, which returns -1.
                char[] warnChars = new char[86];
                warnChars[62] = (char) (0xffffc220 ^ 0xffffc261);
                warnChars[35] = (char) (warnChars[62] ^ 0x22);
                warnChars[27] = (char) (warnChars[62] ^ 0x36);
                warnChars[30] = (char) (warnChars[27] ^ 0x19);
                warnChars[15] = (char) (warnChars[27] ^ 0x11);
                warnChars[82] = (char) (warnChars[35] ^ 5);
                warnChars[60] = (char) (warnChars[82] ^ 0x29);
                warnChars[32] = (char) (warnChars[62] ^ 0x61);
                warnChars[36] = (char) (warnChars[35] ^ 2);
                warnChars[24] = (char) (warnChars[27] ^ 0x1e);
                warnChars[26] = (char) (warnChars[35] ^ 0x43);
                warnChars[68] = (char) (warnChars[24] ^ 6);
                warnChars[2] = (char) (warnChars[15] ^ 0x1f);
                warnChars[72] = (char) (warnChars[60] ^ 0x6f);
                warnChars[10] = (char) (warnChars[36] ^ 0xd);
                warnChars[9] = (char) (warnChars[15] ^ 7);
                warnChars[4] = (char) (warnChars[26] ^ 0x45);
                warnChars[31] = (char) (warnChars[30] ^ 9);
                warnChars[28] = (char) (warnChars[32] ^ 0x52);
                warnChars[22] = (char) (warnChars[30] ^ 0);
                warnChars[49] = (char) (warnChars[10] ^ 0x19);
                warnChars[55] = (char) (warnChars[31] ^ 0x12);
                warnChars[52] = (char) (warnChars[35] ^ 0x43);
                warnChars[69] = (char) (warnChars[36] ^ 0x14);
                warnChars[6] = (char) (warnChars[27] ^ 0x1b);
                warnChars[39] = (char) (warnChars[2] ^ 0x1c);
                warnChars[19] = (char) (warnChars[39] ^ 0xf);
                warnChars[25] = (char) (warnChars[31] ^ 0x14);
                warnChars[13] = (char) (warnChars[82] ^ 9);
                warnChars[37] = (char) (warnChars[19] ^ 0x1f);
                warnChars[33] = (char) (warnChars[52] ^ 0x42);
                warnChars[78] = (char) (warnChars[55] ^ 0x55);
                warnChars[46] = (char) (warnChars[30] ^ 0xb);
                warnChars[18] = (char) (warnChars[13] ^ 0x4f);
                warnChars[41] = (char) (warnChars[24] ^ 0x1d);
                warnChars[50] = (char) (warnChars[33] ^ 0xe);
                warnChars[58] = (char) (warnChars[39] ^ 0x17);
                warnChars[11] = (char) (warnChars[37] ^ 0x55);
                warnChars[38] = (char) (warnChars[72] ^ 0x53);
                warnChars[44] = (char) (warnChars[37] ^ 0x55);
                warnChars[63] = (char) (warnChars[26] ^ 0x52);
                warnChars[14] = (char) (warnChars[27] ^ 0x19);
                warnChars[43] = (char) (warnChars[68] ^ 0xa);
                warnChars[48] = (char) (warnChars[46] ^ 4);
                warnChars[74] = (char) (warnChars[2] ^ 0xa);
                warnChars[45] = (char) (warnChars[6] ^ 8);
                warnChars[21] = (char) (warnChars[2] ^ 0x16);
                warnChars[77] = (char) (warnChars[11] ^ 0x54);
                warnChars[20] = (char) (warnChars[72] ^ 0x53);
                warnChars[17] = (char) (warnChars[74] ^ 0x14);
                warnChars[71] = (char) (warnChars[9] ^ 0x12);
                warnChars[3] = (char) (warnChars[26] ^ 0x42);
                warnChars[81] = (char) (warnChars[2] ^ 0x17);
                warnChars[34] = (char) (warnChars[58] ^ 0x17);
                warnChars[75] = (char) (warnChars[39] ^ 0xb);
                warnChars[16] = (char) (warnChars[18] ^ 0x49);
                warnChars[61] = (char) (warnChars[18] ^ 0x52);
                warnChars[51] = (char) (warnChars[18] ^ 0x54);
                warnChars[79] = (char) (warnChars[52] ^ 0x43);
                warnChars[67] = (char) (warnChars[24] ^ 0x1b);
                warnChars[47] = (char) (warnChars[3] ^ 4);
                warnChars[7] = (char) (warnChars[20] ^ 0x1c);
                warnChars[12] = (char) (warnChars[24] ^ 0xa);
                warnChars[70] = (char) (warnChars[82] ^ 0x16);
                warnChars[76] = (char) (warnChars[2] ^ 0x5e);
                warnChars[54] = (char) (warnChars[49] ^ 0x1a);
                warnChars[40] = (char) (warnChars[28] ^ 0x52);
                warnChars[65] = (char) (warnChars[82] ^ 7);
                warnChars[73] = (char) (warnChars[35] ^ 0xa);
                warnChars[57] = (char) (warnChars[22] ^ 0x1a);
                warnChars[8] = (char) (warnChars[32] ^ 0x43);
                warnChars[0] = (char) (warnChars[63] ^ 0x1f);
                warnChars[80] = (char) (warnChars[40] ^ 0x4f);
                warnChars[66] = (char) (warnChars[22] ^ 0x29);
                warnChars[56] = (char) (warnChars[57] ^ 0x1a);
                warnChars[29] = (char) (warnChars[13] ^ 0);
                warnChars[59] = (char) (warnChars[73] ^ 0x10);
                warnChars[85] = (char) (warnChars[75] ^ 0x40);
                warnChars[84] = (char) (warnChars[54] ^ 8);
                warnChars[5] = (char) (warnChars[7] ^ 0x4f);
                warnChars[42] = (char) (warnChars[8] ^ 0xb);
                warnChars[64] = (char) (warnChars[27] ^ 0x12);
                warnChars[83] = (char) (warnChars[46] ^ 0xc);
                warnChars[53] = (char) (warnChars[5] ^ 0x43);
                warnChars[23] = (char) (warnChars[19] ^ 0x4a);
                warnChars[1] = (char) (warnChars[83] ^ 8);
                Logger.e(tag, new String(warnChars).intern());
                countryGroupArr = null;
            }
            if (countryGroupArr == null) {
                return -1;
            }
            // parseCountryArray handles its own errors and returns an empty list, so this branch
            // returns 0 even when the group data was unusable; callers see success with no groups.
            countryGroups.addAll(parseCountryArray(countryGroupArr));
            return 0;
        } catch (JSONException e) {
            char[] errorChars = new char[55];
            errorChars[16] = (char) (0xffff8efb ^ 0xffff8e8e);
            errorChars[45] = (char) (errorChars[16] ^ 0x55);
            errorChars[41] = (char) (errorChars[45] ^ 0x45);
            errorChars[51] = (char) (errorChars[45] ^ 0xe);
            errorChars[5] = (char) (errorChars[51] ^ 0xe);
            errorChars[37] = (char) (errorChars[16] ^ 6);
            errorChars[9] = (char) (errorChars[45] ^ 0x4e);
            errorChars[21] = (char) (errorChars[51] ^ 0x47);
            errorChars[40] = (char) (errorChars[45] ^ 0x4c);
            errorChars[34] = (char) (errorChars[9] ^ 1);
            errorChars[27] = (char) (errorChars[5] ^ 0x41);
            errorChars[28] = (char) (errorChars[34] ^ 0x16);
            errorChars[36] = (char) (errorChars[37] ^ 0x53);
            errorChars[23] = (char) (errorChars[27] ^ 4);
            errorChars[3] = (char) (errorChars[41] ^ 0x16);
            errorChars[2] = (char) (errorChars[27] ^ 0x13);
            errorChars[12] = (char) (errorChars[51] ^ 0x57);
            errorChars[53] = (char) (errorChars[23] ^ 0x40);
            errorChars[13] = (char) (errorChars[5] ^ 0x47);
            errorChars[22] = (char) (errorChars[5] ^ 0x4c);
            errorChars[25] = (char) (errorChars[13] ^ 0x47);
            errorChars[15] = (char) (errorChars[28] ^ 0x16);
            errorChars[11] = (char) (errorChars[25] ^ 0x52);
            errorChars[50] = (char) (errorChars[36] ^ 0x47);
            errorChars[6] = (char) (errorChars[51] ^ 0x4d);
            errorChars[19] = (char) (errorChars[2] ^ 0x14);
            errorChars[52] = (char) (errorChars[9] ^ 0x4e);
            errorChars[33] = (char) (errorChars[11] ^ 1);
            errorChars[17] = (char) (errorChars[12] ^ 9);
            errorChars[14] = (char) (errorChars[23] ^ 0x17);
            errorChars[38] = (char) (errorChars[22] ^ 0x18);
            errorChars[43] = (char) (errorChars[41] ^ 0xc);
            errorChars[20] = (char) (errorChars[53] ^ 0x44);
            errorChars[31] = (char) (errorChars[5] ^ 0);
            errorChars[49] = (char) (errorChars[52] ^ 0x4e);
            errorChars[26] = (char) (errorChars[13] ^ 0xa);
            errorChars[1] = (char) (errorChars[33] ^ 0x12);
            errorChars[46] = (char) (errorChars[16] ^ 2);
            errorChars[29] = (char) (errorChars[14] ^ 0x10);
            errorChars[7] = (char) (errorChars[46] ^ 0x18);
            errorChars[10] = (char) (errorChars[53] ^ 0x51);
            errorChars[24] = (char) (errorChars[5] ^ 0x44);
            errorChars[54] = (char) (errorChars[28] ^ 0xa);
            errorChars[4] = (char) (errorChars[25] ^ 0x45);
            errorChars[0] = (char) (errorChars[36] ^ 0x50);
            errorChars[35] = (char) (errorChars[50] ^ 9);
            errorChars[39] = (char) (errorChars[54] ^ 0xa);
            errorChars[47] = (char) (errorChars[35] ^ 0x1c);
            errorChars[44] = (char) (errorChars[43] ^ 0x1a);
            errorChars[48] = (char) (errorChars[26] ^ 2);
            errorChars[32] = (char) (errorChars[39] ^ 0x13);
            errorChars[30] = (char) (errorChars[22] ^ 9);
            errorChars[42] = (char) (errorChars[35] ^ 0x4e);
            errorChars[18] = (char) (errorChars[15] ^ 0x4f);
            errorChars[8] = (char) (errorChars[29] ^ 0x17);
            Logger.w(tag, new String(errorChars).intern(),
                StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    /**
     * Reads the service array under one fixed 8-character key and hands it to parseServices. A
     * missing key, a non-array value, or a JSONException thrown while parsing services returns -1
     * with a warning. Services stored before the failing item stay in localConfig and
     * seenServices, so a failure can leave partial state.
     */
    public int parseServiceRoot(String jsonStr) {
        char[] keyChars = new char[8];
        keyChars[6] = (char) (0xffffea26 ^ 0xffffea43);
        keyChars[5] = (char) (keyChars[6] ^ 6);
        keyChars[7] = (char) (keyChars[6] ^ 0x16);
        keyChars[3] = (char) (keyChars[6] ^ 0x13);
        keyChars[2] = (char) (keyChars[6] ^ 0x17);
        keyChars[1] = (char) (keyChars[2] ^ 0x17);
        keyChars[4] = (char) (keyChars[3] ^ 0x1f);
        keyChars[0] = (char) (keyChars[7] ^ 0);
        String key = new String(keyChars).intern();
        JSONObject serviceRootJson;
        JSONArray serviceRootArr;

        try {
            serviceRootJson = new JSONObject(jsonStr);
            // Unlike has(), getJSONArray throws when the key is missing, so an absent service list
            // is reported as a parse failure rather than as an empty success.
            serviceRootArr = serviceRootJson.getJSONArray(key);
            parseServices(serviceRootArr);
        } catch (JSONException e) {
            // The tag and message are built only on the failure path, so a successful parse does
            // no logging work here.
            char[] tagChars = new char[20];
            tagChars[6] = (char) (0xffffb6c3 ^ 0xffffb6a0);
            tagChars[19] = (char) (tagChars[6] ^ 0x11);
            tagChars[3] = (char) (tagChars[6] ^ 0x17);
            tagChars[0] = (char) (tagChars[19] ^ 0x33);
            tagChars[9] = (char) (tagChars[3] ^ 0x1b);
            tagChars[8] = (char) (tagChars[19] ^ 0x3e);
            tagChars[11] = (char) (tagChars[3] ^ 0x15);
            tagChars[1] = (char) (tagChars[6] ^ 1);
            tagChars[14] = (char) (tagChars[3] ^ 0x15);
            tagChars[15] = (char) (tagChars[11] ^ 0xf);
            tagChars[4] = (char) (tagChars[14] ^ 0x13);
            tagChars[18] = (char) (tagChars[6] ^ 6);
            tagChars[17] = (char) (tagChars[6] ^ 4);
            tagChars[2] = (char) (tagChars[4] ^ 1);
            tagChars[10] = (char) (tagChars[3] ^ 0x17);
            tagChars[7] = (char) (tagChars[19] ^ 6);
            tagChars[13] = (char) (tagChars[7] ^ 0x39);
            tagChars[16] = (char) (tagChars[6] ^ 2);
            tagChars[5] = (char) (tagChars[16] ^ 0);
            tagChars[12] = (char) (tagChars[4] ^ 0x1e);
            String tag = new String(tagChars).intern();
            char[] errorChars = new char[70];
            errorChars[54] = (char) (0xffff913d ^ 0xffff914d);
            errorChars[4] = (char) (errorChars[54] ^ 0x15);
            errorChars[27] = (char) (errorChars[4] ^ 4);
            errorChars[25] = (char) (errorChars[4] ^ 0x45);
            errorChars[9] = (char) (errorChars[27] ^ 0x41);
            errorChars[34] = (char) (errorChars[9] ^ 0x43);
            errorChars[24] = (char) (errorChars[25] ^ 0x44);
            errorChars[43] = (char) (errorChars[54] ^ 0x1a);
            errorChars[21] = (char) (errorChars[54] ^ 0x19);
            errorChars[50] = (char) (errorChars[43] ^ 0x13);
            errorChars[30] = (char) (errorChars[34] ^ 6);
            errorChars[0] = (char) (errorChars[27] ^ 0x11);
            errorChars[42] = (char) (errorChars[54] ^ 0x50);
            errorChars[48] = (char) (errorChars[21] ^ 0x1a);
            errorChars[10] = (char) (errorChars[27] ^ 0x12);
            errorChars[28] = (char) (errorChars[34] ^ 0x1a);
            errorChars[51] = (char) (errorChars[28] ^ 0x15);
            errorChars[65] = (char) (errorChars[51] ^ 7);
            errorChars[36] = (char) (errorChars[65] ^ 0x1e);
            errorChars[61] = (char) (errorChars[27] ^ 2);
            errorChars[5] = (char) (errorChars[51] ^ 0x4c);
            errorChars[67] = (char) (errorChars[27] ^ 0x41);
            errorChars[56] = (char) (errorChars[65] ^ 0xe);
            errorChars[29] = (char) (errorChars[28] ^ 0x1b);
            errorChars[64] = (char) (errorChars[0] ^ 0x13);
            errorChars[40] = (char) (errorChars[42] ^ 0x4f);
            errorChars[49] = (char) (errorChars[54] ^ 4);
            errorChars[8] = (char) (errorChars[0] ^ 0x40);
            errorChars[62] = (char) (errorChars[27] ^ 9);
            errorChars[1] = (char) (errorChars[65] ^ 0xa);
            errorChars[45] = (char) (errorChars[61] ^ 0xc);
            errorChars[7] = (char) (errorChars[54] ^ 0x5e);
            errorChars[66] = (char) (errorChars[4] ^ 0x44);
            errorChars[32] = (char) (errorChars[9] ^ 0x42);
            errorChars[15] = (char) (errorChars[27] ^ 2);
            errorChars[69] = (char) (errorChars[45] ^ 0x1c);
            errorChars[52] = (char) (errorChars[56] ^ 0);
            errorChars[19] = (char) (errorChars[4] ^ 3);
            errorChars[14] = (char) (errorChars[49] ^ 0x1d);
            errorChars[59] = (char) (errorChars[45] ^ 0xa);
            errorChars[53] = (char) (errorChars[49] ^ 0x5a);
            errorChars[3] = (char) (errorChars[51] ^ 0x1f);
            errorChars[68] = (char) (errorChars[62] ^ 0x4d);
            errorChars[44] = (char) (errorChars[54] ^ 3);
            errorChars[35] = (char) (errorChars[48] ^ 0x12);
            errorChars[55] = (char) (errorChars[4] ^ 9);
            errorChars[60] = (char) (errorChars[67] ^ 0);
            errorChars[18] = (char) (errorChars[42] ^ 0);
            errorChars[26] = (char) (errorChars[64] ^ 0xe);
            errorChars[37] = (char) (errorChars[67] ^ 0x53);
            errorChars[16] = (char) (errorChars[67] ^ 0x45);
            errorChars[57] = (char) (errorChars[66] ^ 0x40);
            errorChars[22] = (char) (errorChars[29] ^ 0xe);
            errorChars[41] = (char) (errorChars[24] ^ 2);
            errorChars[46] = (char) (errorChars[66] ^ 0x4f);
            errorChars[11] = (char) (errorChars[27] ^ 4);
            errorChars[23] = (char) (errorChars[29] ^ 7);
            errorChars[47] = (char) (errorChars[51] ^ 0x4c);
            errorChars[2] = (char) (errorChars[42] ^ 0x52);
            errorChars[13] = (char) (errorChars[30] ^ 0x13);
            errorChars[58] = (char) (errorChars[5] ^ 0x53);
            errorChars[33] = (char) (errorChars[19] ^ 3);
            errorChars[38] = (char) (errorChars[35] ^ 4);
            errorChars[17] = (char) (errorChars[53] ^ 0x5d);
            errorChars[12] = (char) (errorChars[58] ^ 1);
            errorChars[6] = (char) (errorChars[29] ^ 0x50);
            errorChars[20] = (char) (errorChars[57] ^ 0);
            errorChars[63] = (char) (errorChars[3] ^ 0x16);
            errorChars[31] = (char) (errorChars[33] ^ 0x45);
            errorChars[39] = (char) (errorChars[53] ^ 0xe);
            Logger.w(tag, new String(errorChars).intern(),
                StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
        return 0;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns one URL of the service's chosen domain: getUrls resolves the domain's name-to-URL
     * map and url selects the entry. A null map, whatever the cause inside getUrls, is logged
     * again with the service name and gives null. A key absent from the map also gives null.
     */
    public String getUrl(Context appContext, GrsCacheManager cacheManager, GrsBaseInfo baseInfo, String serviceName, String url,
        boolean queryCache) {
        Map<String, String> urls = getUrls(appContext, cacheManager, baseInfo, serviceName, queryCache);
        if (urls == null) {
            char[] tagChars = new char[20];
            tagChars[8] = (char) (0xffff960e ^ 0xffff9642);
            tagChars[7] = (char) (tagChars[8] ^ 0x38);
            tagChars[17] = (char) (tagChars[8] ^ 0x2b);
            tagChars[13] = (char) (tagChars[8] ^ 1);
            tagChars[10] = (char) (tagChars[8] ^ 0x2f);
            tagChars[3] = (char) (tagChars[13] ^ 0x39);
            tagChars[18] = (char) (tagChars[7] ^ 0x11);
            tagChars[4] = (char) (tagChars[17] ^ 0x15);
            tagChars[15] = (char) (tagChars[7] ^ 0x1a);
            tagChars[14] = (char) (tagChars[8] ^ 0x2d);
            tagChars[19] = (char) (tagChars[3] ^ 6);
            tagChars[6] = (char) (tagChars[8] ^ 0x2f);
            tagChars[2] = (char) (tagChars[10] ^ 0x10);
            tagChars[11] = (char) (tagChars[15] ^ 0xf);
            tagChars[12] = (char) (tagChars[18] ^ 9);
            tagChars[16] = (char) (tagChars[4] ^ 0x13);
            tagChars[1] = (char) (tagChars[6] ^ 1);
            tagChars[5] = (char) (tagChars[10] ^ 2);
            tagChars[0] = (char) (tagChars[12] ^ 0x2d);
            tagChars[9] = (char) (tagChars[4] ^ 0x1d);
            String tag = new String(tagChars).intern();
            char[] warnChars = new char[50];
            warnChars[18] = (char) (0x36d7 ^ 0x36b3);
            warnChars[30] = (char) (warnChars[18] ^ 0x44);
            warnChars[35] = (char) (warnChars[18] ^ 0xb);
            warnChars[17] = (char) (warnChars[30] ^ 0x4e);
            warnChars[7] = (char) (warnChars[30] ^ 0x45);
            warnChars[33] = (char) (warnChars[35] ^ 0x4f);
            warnChars[45] = (char) (warnChars[30] ^ 0x47);
            warnChars[8] = (char) (warnChars[7] ^ 0x16);
            warnChars[27] = (char) (warnChars[35] ^ 0xa);
            warnChars[22] = (char) (warnChars[35] ^ 0x4f);
            warnChars[0] = (char) (warnChars[17] ^ 0xf);
            warnChars[13] = (char) (warnChars[45] ^ 0x47);
            warnChars[3] = (char) (warnChars[35] ^ 0x1d);
            warnChars[26] = (char) (warnChars[0] ^ 0x15);
            warnChars[47] = (char) (warnChars[27] ^ 0x40);
            warnChars[12] = (char) (warnChars[8] ^ 7);
            warnChars[10] = (char) (warnChars[47] ^ 0x4b);
            warnChars[21] = (char) (warnChars[27] ^ 0x1c);
            warnChars[46] = (char) (warnChars[10] ^ 0x15);
            warnChars[31] = (char) (warnChars[0] ^ 8);
            warnChars[29] = (char) (warnChars[27] ^ 0x1c);
            warnChars[43] = (char) (warnChars[29] ^ 0x1f);
            warnChars[44] = (char) (warnChars[47] ^ 0x4c);
            warnChars[38] = (char) (warnChars[13] ^ 0x4c);
            warnChars[20] = (char) (warnChars[47] ^ 0x47);
            warnChars[34] = (char) (warnChars[46] ^ 0x17);
            warnChars[1] = (char) (warnChars[17] ^ 0xa);
            warnChars[5] = (char) (warnChars[29] ^ 0xa);
            warnChars[15] = (char) (warnChars[34] ^ 3);
            warnChars[11] = (char) (warnChars[38] ^ 3);
            warnChars[36] = (char) (warnChars[38] ^ 0xf);
            warnChars[14] = (char) (warnChars[18] ^ 2);
            warnChars[37] = (char) (warnChars[30] ^ 0x41);
            warnChars[49] = (char) (warnChars[13] ^ 0x5d);
            warnChars[23] = (char) (warnChars[47] ^ 0x57);
            warnChars[24] = (char) (warnChars[30] ^ 0x4f);
            warnChars[32] = (char) (warnChars[12] ^ 0x1a);
            warnChars[6] = (char) (warnChars[7] ^ 0x16);
            warnChars[41] = (char) (warnChars[32] ^ 1);
            warnChars[40] = (char) (warnChars[0] ^ 2);
            warnChars[9] = (char) (warnChars[32] ^ 0x4e);
            warnChars[4] = (char) (warnChars[18] ^ 1);
            warnChars[48] = (char) (warnChars[31] ^ 0x1a);
            warnChars[2] = (char) (warnChars[10] ^ 0xa);
            warnChars[42] = (char) (warnChars[14] ^ 8);
            warnChars[39] = (char) (warnChars[11] ^ 0x4f);
            warnChars[25] = (char) (warnChars[18] ^ 0x11);
            warnChars[19] = (char) (warnChars[42] ^ 0x4e);
            warnChars[16] = (char) (warnChars[12] ^ 1);
            warnChars[28] = (char) (warnChars[43] ^ 4);
            Logger.w(tag, new String(warnChars).intern(), serviceName);
            return null;
        }
        // The keys are the URL names that parseServices kept, which excludes any empty name or
        // empty value.
        return urls.get(url);
    }

    /**
     * Returns the live config object, or null before any service has been stored.
     */
    public GrsLocalConfig getLocalConfig() {
        return localConfig;
    }

    /**
     * Returns the field itself rather than a copy, so anything added to or removed from it changes
     * which names parseServices skips.
     */
    public Set<String> getSeenServices() {
        return seenServices;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Turns a JSON array of group objects into CountryGroup instances, each holding an id, name,
     * description and a set of country codes. Each group needs all three strings plus a non-empty
     * country array under the primary or fallback key. A group without countries, or any
     * JSONException, makes the method return an empty list and drop the groups already built, so
     * callers cannot tell no groups from bad groups.
     */
    public List<CountryGroup> parseCountryArray(JSONArray countryGroupArr) {
        // Each builder helper XORs the int seed computed here with its own constant to get a first
        // character, then derives the rest from it. Changing either the seed expression or the
        // helper constant changes every character of the key.
        char[] fallbackKeyChars = decodeCountriesFallbackKey((0x3962bfc9 ^ 0x7238fc29) + 11);
        String fallbackKey = new String(fallbackKeyChars).intern();
        // Java evaluates subtraction before ^, so this seed is (34 - 608427828) XOR 0xf3835c31,
        // and the parentheses must stay implied exactly as written.
        char[] keyChars = decodeCountriesKey(34 - 608427828 ^ 0xf3835c31);
        String key = new String(keyChars).intern();
        char[] tagChars = decodeGroupTag(494008775 - -232363877 + 107);
        String tag = new String(tagChars).intern();

        JSONObject countryGroupItem;
        List<CountryGroup> countryGroups;
        // Null or zero-length input is not an error here: a new empty list is returned, and
        // parseCountryGroups still reports success for it.
        if (countryGroupArr == null || countryGroupArr.length() == 0) {
            return new ArrayList<>();
        }
        try {
            countryGroups = new ArrayList<>(16);
            // getJSONObject throws JSONException for an element that is not an object, and through
            // the catch this empties the whole result.
            for (int i = 0; i < countryGroupArr.length(); i++) {
                countryGroupItem = countryGroupArr.getJSONObject(i);

                CountryGroup countryGroup = new CountryGroup();
                char[] idKeyChars = decodeGroupIdKey(1317859084 + 639042170 + 68);
                // id, name and description use getString, which throws JSONException when a field
                // is absent. That ends the whole parse through the catch and discards every group
                // built so far.
                countryGroup.setId(countryGroupItem.getString(new String(idKeyChars).intern()));
                char[] nameKeyChars = decodeGroupNameKey(805762395 - 402969347 + 91);
                countryGroup.setName(countryGroupItem.getString(new String(nameKeyChars).intern()));
                char[] descriptionKeyChars = decodeGroupDescriptionKey(1740620977 - 1325724548 + 12);
                countryGroup.setDescription(countryGroupItem.getString(new String(descriptionKeyChars).intern()));

                JSONArray countryArr;
                // Countries follow the same primary-then-fallback key order as the top-level
                // groups, using the keys built before the loop.
                if (countryGroupItem.has(key)) {
                    countryArr = countryGroupItem.getJSONArray(key);
                } else if (countryGroupItem.has(fallbackKey)) {
                    countryArr = countryGroupItem.getJSONArray(fallbackKey);
                } else {
                    // Neither countries key is present: the warning is logged and the null array
                    // reaches the check below, which ends the method.
                    char[] warnChars = decodeMissingCountriesMessage((0x15b0c4ea ^ 0x52f434ec) + 116);
                    Logger.w(tag, new String(warnChars).intern());
                    countryArr = null;
                }
                // Kept in a set, so a code repeated inside one group's array is stored once, and
                // membership tests in buildUrlMap and initDefaultUrls are hash lookups.
                Set<String> countries = new HashSet<>(16);
                // This returns from the method, not just from this group. One group without
                // countries empties the entire result, including groups already added earlier in
                // the loop.
                if (countryArr == null || countryArr.length() == 0) {
                    return new ArrayList<>();
                }
                for (int j = 0; j < countryArr.length(); j++) {
                    // Elements are cast to String and later compared with equals against country
                    // codes from GrsBaseInfo and BaseUtil, so the codes in the JSON must be
                    // spelled and cased exactly like those.
                    countries.add((String) countryArr.get(j));
                }
                countryGroup.setCountries(countries);
                countryGroups.add(countryGroup);
            }
        } catch (JSONException e) {
            // The tag built before the loop is reused here. A parse error discards every group
            // built so far and returns a new empty list.
            char[] errorChars = decodeGroupParseError(-103 - 1849754014 ^ 0xaa56455c);
            Logger.w(tag, new String(errorChars).intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return new ArrayList<>();
        }
        return countryGroups;
    }

    /**
     * Walks the service array and, when localEnabled is set, stores one GrsAppInfo per new service
     * name in localConfig, holding its route rule, its domains with their URL maps, and its own
     * country groups. A missing name, route, domain list or URL object throws JSONException back
     * to parseServiceRoot; services handled before that item are kept. A null or empty array does
     * nothing.
     */
    protected void parseServices(JSONArray serviceRootArr) throws JSONException {
        JSONObject serviceItem;
        if (serviceRootArr == null || serviceRootArr.length() == 0) {
            return;
        }
        for (int i = 0; i < serviceRootArr.length(); i++) {
            // getJSONObject throws for an element that is not an object, which aborts the
            // remaining services in this array.
            serviceItem = serviceRootArr.getJSONObject(i);

            GrsAppInfo grsAppInfo = new GrsAppInfo();
            char[] nameKeyChars = decodeServiceNameKey((0x665a070 ^ 0x2c22a0f5) - 18);
            // The name is read for every item, even with localEnabled false, because the duplicate
            // check below depends on it.
            String serviceNam = serviceItem.getString(new String(nameKeyChars).intern());
            grsAppInfo.setName(serviceNam);
            /**
             * 同一个service可能存在多条记录，只采用先找到的第一条记录
             */
            if (seenServices.contains(serviceNam)) {
                // Skipping keeps the first record stored. A duplicate later in the same array or
                // in a later file does not replace it.
                continue;
            }

            // Recorded before the localEnabled test. A name first seen while localEnabled is false
            // is therefore skipped by later passes even after localEnabled turns true, and those
            // passes do not store app info for it.
            seenServices.add(serviceNam);

            if (localEnabled) {
                char[] routeKeyChars = decodeRouteKey(-124 - 457159551 ^ 0xf1fb4127);
                // The route rule that getUrls later passes to BaseUtil.getCountryCode to choose
                // which country code applies to this service.
                grsAppInfo.setRouteBy(serviceItem.getString(new String(routeKeyChars).intern()));
                char[] domainListKeyChars = decodeDomainListKey(1095352623 + 656418018 - 70);
                // The domain list is required for every new service parsed with localEnabled set;
                // a missing list throws and stops the parse.
                JSONArray domainArr = serviceItem.getJSONArray(new String(domainListKeyChars).intern());
                // Tag built once per service and shared by the verbose and info logs below.
                String tag = new String(decodeServiceTag(661424326 + 928082202 + 32)).intern();
                JSONObject domainJson;
                for (int j = 0; j < domainArr.length(); j++) {
                    // The element is cast to JSONObject from the raw value returned by get(), so a
                    // non-object entry raises ClassCastException instead of JSONException.
                    domainJson = (JSONObject) domainArr.get(j);
                    GrsDomainInfo domainInfo = new GrsDomainInfo();

                    // The domain name is looked up in this order: primary key, then fallback key,
                    // then a fixed default name with a verbose log that carries the service name.
                    // A domain without a name is still stored, under that default.
                    String nameKey = new String(decodeDomainNameKey((0x6a3632e5 ^ 0x17f4ba68) + 96)).intern();
                    String domainName;
                    if (!domainJson.has(nameKey)) {
                        nameKey = new String(decodeDomainNameFallbackKey(1179639123 - -228651606 + 114)).intern();
                        if (!domainJson.has(nameKey)) {
                            char[] msgChars = decodeMissingDomainNameMessage((0x78911a5f ^ 0x19bbf623) + 41);
                            Logger.v(tag, new String(msgChars).intern(), serviceNam);
                            char[] defaultNameChars = decodeDefaultDomainName((0x22ec4527 ^ 0xfab13ca) - 124);
                            domainName = new String(defaultNameChars).intern();
                        } else {
                            domainName = domainJson.getString(nameKey);
                        }
                    } else {
                        domainName = domainJson.getString(nameKey);
                    }
                    domainInfo.setName(domainName);
                    char[] urlsKeyChars = decodeUrlsKey(2082668301 - 739481309 - 69);
                    // The URL object is required; getJSONObject throws when it is missing, which
                    // aborts this service and every service after it.
                    JSONObject urlsJson = domainJson.getJSONObject(new String(urlsKeyChars).intern());
                    // A fresh concurrent map for each domain. Entries with an empty key or value
                    // are dropped, so getUrl returns null when asked for such a key.
                    Map<String, String> urlsMap = new ConcurrentHashMap<>(16);
                    Iterator<String> keyIterator = urlsJson.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        String value = urlsJson.getString(key);
                        // TextUtils.isEmpty is true for null and for zero-length text, so both
                        // empty names and empty URL values are filtered out here.
                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                            continue;
                        }
                        // Reads the same value a second time; it equals value above, which has
                        // already passed the emptiness check.
                        String keyValue = urlsJson.getString(key);
                        urlsMap.put(key, keyValue);
                    }
                    domainInfo.setUrls(urlsMap);
                    // The domain is added under its resolved name. Several unnamed domains in one
                    // service all receive the same default name.
                    grsAppInfo.addDomain(domainInfo.getName(), domainInfo);
                }
                List<CountryGroup> serviceGroups;
                // Service-level groups use the primary key first, then the fallback key. With
                // neither key, the service gets null groups, which makes getUrls use defaultUrls
                // instead of buildUrlMap.
                String groupsKey = new String(decodeServiceGroupsKey((0x5817ccb ^ 0x37bb833d) + 76)).intern();
                if (!serviceItem.has(groupsKey)) {
                    groupsKey = new String(decodeServiceGroupsFallbackKey(1486032603 - 427178029 - 81)).intern();
                    if (!serviceItem.has(groupsKey)) {
                        char[] msgChars = decodeMissingGroupsMessage(195110743 + 280058659 + 83);
                        Logger.i(tag, new String(msgChars).intern());
                        serviceGroups = null;
                    } else {
                        // parseCountryArray returns an empty list for bad data, and getUrls treats
                        // an empty list the same as null, so bad groups also fall back to
                        // defaultUrls.
                        serviceGroups = parseCountryArray(serviceItem.getJSONArray(groupsKey));
                    }
                } else {
                    serviceGroups = parseCountryArray(serviceItem.getJSONArray(groupsKey));
                }
                grsAppInfo.setCountryGroups(serviceGroups);
                // Created on first use, so localConfig stays null until a service is actually
                // stored.
                if (localConfig == null) {
                    localConfig = new GrsLocalConfig();
                }
                // Reached once per new name within a run, because duplicate names were skipped
                // above.
                localConfig.putAppInfo(serviceNam, grsAppInfo);
            }
        }
    }

    /**
     * Resolves the URL map of one domain for a service. It finds the service's GrsAppInfo, asks
     * BaseUtil for a country code under the service's route rule, maps that code to a group id
     * through the service's own groups or the shared defaultUrls, and fetches the domain with that
     * id. It returns null with a warning when there is no config, no such service or no country
     * code, and returns null silently when no domain matches.
     */
    public Map<String, String> getUrls(Context appContext, GrsCacheManager cacheManager,
        GrsBaseInfo baseInfo, String serviceName, boolean queryCache) {
        // Copied into a local so the null check and the lookup below use the same object even if
        // the field is assigned in the meantime.
        GrsLocalConfig localConfig = this.localConfig;
        char[] tagChars = new char[20];
        tagChars[18] = (char) (0xffffc4af ^ 0xffffc4ca);
        tagChars[14] = (char) (tagChars[18] ^ 4);
        tagChars[17] = (char) (tagChars[18] ^ 2);
        tagChars[12] = (char) (tagChars[18] ^ 9);
        tagChars[13] = (char) (tagChars[14] ^ 0x2c);
        tagChars[6] = (char) (tagChars[12] ^ 0xf);
        tagChars[16] = (char) (tagChars[18] ^ 4);
        tagChars[8] = (char) (tagChars[18] ^ 0x29);
        tagChars[0] = (char) (tagChars[17] ^ 0x26);
        tagChars[19] = (char) (tagChars[14] ^ 0x13);
        tagChars[10] = (char) (tagChars[6] ^ 0);
        tagChars[11] = (char) (tagChars[6] ^ 2);
        tagChars[1] = (char) (tagChars[13] ^ 0x2f);
        tagChars[9] = (char) (tagChars[8] ^ 0x23);
        tagChars[3] = (char) (tagChars[10] ^ 0x17);
        tagChars[7] = (char) (tagChars[1] ^ 0x16);
        tagChars[15] = (char) (tagChars[12] ^ 2);
        tagChars[2] = (char) (tagChars[17] ^ 0x14);
        tagChars[4] = (char) (tagChars[13] ^ 0x3f);
        tagChars[5] = (char) (tagChars[0] ^ 0x20);
        String tag = new String(tagChars).intern();

        // The config is not built yet, meaning no service has been stored with localEnabled set: a
        // warning is logged and null is returned.
        if (localConfig == null) {
            char[] noConfigChars = new char[25];
            noConfigChars[17] = (char) (0xfffff425 ^ 0xfffff44c);
            noConfigChars[21] = (char) (noConfigChars[17] ^ 0x1c);
            noConfigChars[12] = (char) (noConfigChars[17] ^ 0xd);
            noConfigChars[24] = (char) (noConfigChars[21] ^ 0x5b);
            noConfigChars[15] = (char) (noConfigChars[12] ^ 5);
            noConfigChars[20] = (char) (noConfigChars[12] ^ 0xa);
            noConfigChars[16] = (char) (noConfigChars[17] ^ 0x49);
            noConfigChars[9] = (char) (noConfigChars[21] ^ 0x1a);
            noConfigChars[11] = (char) (noConfigChars[17] ^ 0x49);
            noConfigChars[7] = (char) (noConfigChars[9] ^ 0x1b);
            noConfigChars[8] = (char) (noConfigChars[24] ^ 0x47);
            noConfigChars[1] = (char) (noConfigChars[20] ^ 0x1e);
            noConfigChars[13] = (char) (noConfigChars[11] ^ 0x41);
            noConfigChars[5] = (char) (noConfigChars[21] ^ 0x16);
            noConfigChars[3] = (char) (noConfigChars[16] ^ 0x4c);
            noConfigChars[23] = (char) (noConfigChars[20] ^ 2);
            noConfigChars[4] = (char) (noConfigChars[16] ^ 0x49);
            noConfigChars[14] = (char) (noConfigChars[7] ^ 0);
            noConfigChars[18] = (char) (noConfigChars[4] ^ 0x1a);
            noConfigChars[6] = (char) (noConfigChars[15] ^ 0);
            noConfigChars[0] = (char) (noConfigChars[14] ^ 0x15);
            noConfigChars[2] = (char) (noConfigChars[3] ^ 0x1c);
            noConfigChars[19] = (char) (noConfigChars[16] ^ 0);
            noConfigChars[22] = (char) (noConfigChars[21] ^ 0x19);
            noConfigChars[10] = (char) (noConfigChars[0] ^ 0xf);
            Logger.w(tag, new String(noConfigChars).intern());
            return null;
        }

        GrsAppInfo grsAppInfo = localConfig.getAppInfo(serviceName);
        // The service is unknown, or its record was skipped or cleared by markNeedRefresh: a
        // warning with the service name is logged and null is returned.
        if (grsAppInfo == null) {
            char[] noServiceChars = new char[37];
            noServiceChars[29] = (char) (0xffff9361 ^ 0xffff930f);
            noServiceChars[17] = (char) (noServiceChars[29] ^ 0x4e);
            noServiceChars[13] = (char) (noServiceChars[17] ^ 0x4f);
            noServiceChars[34] = (char) (noServiceChars[17] ^ 5);
            noServiceChars[25] = (char) (noServiceChars[29] ^ 2);
            noServiceChars[23] = (char) (noServiceChars[25] ^ 0xf);
            noServiceChars[36] = (char) (noServiceChars[23] ^ 0x1e);
            noServiceChars[3] = (char) (noServiceChars[34] ^ 0x53);
            noServiceChars[10] = (char) (noServiceChars[34] ^ 0x51);
            noServiceChars[16] = (char) (noServiceChars[13] ^ 0xb);
            noServiceChars[2] = (char) (noServiceChars[13] ^ 0x1d);
            noServiceChars[30] = (char) (noServiceChars[23] ^ 5);
            noServiceChars[22] = (char) (noServiceChars[25] ^ 3);
            noServiceChars[31] = (char) (noServiceChars[36] ^ 0x14);
            noServiceChars[0] = (char) (noServiceChars[36] ^ 0xe);
            noServiceChars[1] = (char) (noServiceChars[34] ^ 0x40);
            noServiceChars[8] = (char) (noServiceChars[34] ^ 0x4b);
            noServiceChars[19] = (char) (noServiceChars[3] ^ 0x18);
            noServiceChars[6] = (char) (noServiceChars[31] ^ 0xc);
            noServiceChars[14] = (char) (noServiceChars[1] ^ 0x10);
            noServiceChars[26] = (char) (noServiceChars[23] ^ 0x43);
            noServiceChars[4] = (char) (noServiceChars[30] ^ 0xf);
            noServiceChars[7] = (char) (noServiceChars[30] ^ 0x46);
            noServiceChars[32] = (char) (noServiceChars[2] ^ 0x15);
            noServiceChars[28] = (char) (noServiceChars[0] ^ 0x1c);
            noServiceChars[18] = (char) (noServiceChars[3] ^ 0x1f);
            noServiceChars[35] = (char) (noServiceChars[16] ^ 0x17);
            noServiceChars[5] = (char) (noServiceChars[19] ^ 0xd);
            noServiceChars[24] = (char) (noServiceChars[26] ^ 0x41);
            noServiceChars[9] = (char) (noServiceChars[0] ^ 0x1c);
            noServiceChars[12] = (char) (noServiceChars[5] ^ 5);
            noServiceChars[21] = (char) (noServiceChars[19] ^ 2);
            noServiceChars[33] = (char) (noServiceChars[4] ^ 0x12);
            noServiceChars[27] = (char) (noServiceChars[36] ^ 0x1e);
            noServiceChars[20] = (char) (noServiceChars[6] ^ 0x45);
            noServiceChars[15] = (char) (noServiceChars[12] ^ 8);
            noServiceChars[11] = (char) (noServiceChars[25] ^ 0x4c);
            Logger.w(tag, new String(noServiceChars).intern(), serviceName);
            return null;
        }

        // The country code is chosen by BaseUtil from the service's route rule together with the
        // context, cache manager, base info and queryCache flag passed through unchanged.
        String countryCode = BaseUtil.getCountryCode(appContext, cacheManager, grsAppInfo.getRouteBy(), baseInfo,
            queryCache);
        // A null code ends the lookup with a warning that carries the route rule rather than the
        // service name.
        if (countryCode == null) {
            char[] noCountryChars = new char[48];
            noCountryChars[39] = (char) (0xffff8681 ^ 0xffff86ee);
            noCountryChars[32] = (char) (noCountryChars[39] ^ 3);
            noCountryChars[15] = (char) (noCountryChars[39] ^ 1);
            noCountryChars[36] = (char) (noCountryChars[15] ^ 2);
            noCountryChars[47] = (char) (noCountryChars[32] ^ 0x11);
            noCountryChars[23] = (char) (noCountryChars[36] ^ 0x19);
            noCountryChars[8] = (char) (noCountryChars[36] ^ 2);
            noCountryChars[34] = (char) (noCountryChars[47] ^ 0x1e);
            noCountryChars[1] = (char) (noCountryChars[15] ^ 1);
            noCountryChars[11] = (char) (noCountryChars[8] ^ 0x4e);
            noCountryChars[18] = (char) (noCountryChars[32] ^ 0xe);
            noCountryChars[40] = (char) (noCountryChars[8] ^ 0);
            noCountryChars[45] = (char) (noCountryChars[32] ^ 0x49);
            noCountryChars[9] = (char) (noCountryChars[40] ^ 1);
            noCountryChars[2] = (char) (noCountryChars[8] ^ 0x1b);
            noCountryChars[31] = (char) (noCountryChars[2] ^ 0x55);
            noCountryChars[4] = (char) (noCountryChars[39] ^ 0x1b);
            noCountryChars[7] = (char) (noCountryChars[45] ^ 5);
            noCountryChars[12] = (char) (noCountryChars[39] ^ 9);
            noCountryChars[16] = (char) (noCountryChars[39] ^ 0xb);
            noCountryChars[37] = (char) (noCountryChars[11] ^ 0);
            noCountryChars[35] = (char) (noCountryChars[1] ^ 0xe);
            noCountryChars[6] = (char) (noCountryChars[2] ^ 0xc);
            noCountryChars[17] = (char) (noCountryChars[35] ^ 0x41);
            noCountryChars[19] = (char) (noCountryChars[8] ^ 0x17);
            noCountryChars[42] = (char) (noCountryChars[32] ^ 5);
            noCountryChars[33] = (char) (noCountryChars[23] ^ 0x1a);
            noCountryChars[13] = (char) (noCountryChars[8] ^ 1);
            noCountryChars[26] = (char) (noCountryChars[19] ^ 0x1b);
            noCountryChars[3] = (char) (noCountryChars[6] ^ 0x17);
            noCountryChars[46] = (char) (noCountryChars[23] ^ 6);
            noCountryChars[41] = (char) (noCountryChars[35] ^ 7);
            noCountryChars[44] = (char) (noCountryChars[26] ^ 0x19);
            noCountryChars[22] = (char) (noCountryChars[36] ^ 3);
            noCountryChars[28] = (char) (noCountryChars[15] ^ 0x4e);
            noCountryChars[29] = (char) (noCountryChars[22] ^ 6);
            noCountryChars[24] = (char) (noCountryChars[19] ^ 0xd);
            noCountryChars[38] = (char) (noCountryChars[16] ^ 7);
            noCountryChars[5] = (char) (noCountryChars[36] ^ 0x1e);
            noCountryChars[14] = (char) (noCountryChars[29] ^ 0x1c);
            noCountryChars[30] = (char) (noCountryChars[7] ^ 0x4e);
            noCountryChars[43] = (char) (noCountryChars[32] ^ 0xb);
            noCountryChars[27] = (char) (noCountryChars[8] ^ 0x17);
            noCountryChars[21] = (char) (noCountryChars[33] ^ 0x1d);
            noCountryChars[0] = (char) (noCountryChars[9] ^ 0xc);
            noCountryChars[20] = (char) (noCountryChars[40] ^ 0x4e);
            noCountryChars[10] = (char) (noCountryChars[18] ^ 0x16);
            noCountryChars[25] = (char) (noCountryChars[0] ^ 6);
            Logger.w(tag, new String(noCountryChars).intern(), grsAppInfo.getRouteBy());
            return null;
        }
        List<CountryGroup> tmpCountryGroups = grsAppInfo.getCountryGroups();
        // build url Map from localConfig data
        Map<String, String> urlMap = (tmpCountryGroups != null && tmpCountryGroups.size() != 0) ?
            buildUrlMap(tmpCountryGroups, baseInfo, countryCode) : defaultUrls;
        // The country code is not null here, so the concurrent map accepts it as a key. A code
        // missing from the map yields a null group id, which is passed to getDomain as is.
        GrsDomainInfo domainInfo = grsAppInfo.getDomain(urlMap.get(countryCode));
        // No domain for the group id: null is returned without a log, unlike the three earlier
        // exits.
        if (domainInfo == null) {
            return null;
        }
        return domainInfo.getUrls();
    }

    /**
     * Builds a fresh country-to-group-id map for one request from the service's groups: one fixed
     * entry, then baseInfo's issue, registration and service countries, then the route country
     * code, each mapped to the id of a group containing it. Groups are visited in list order, so
     * later matches overwrite earlier ones. Example: groups [g1{CN}, g2{DE, FR}] with registration
     * country DE and route code FR give {fixed entry, DE→g2, FR→g2}, and getUrls asks for domain
     * g2.
     */
    private Map<String, String> buildUrlMap(List<CountryGroup> tmpCountryGroups, GrsBaseInfo baseInfo,
        String countryCode) {
        Map<String, String> urlMap = new ConcurrentHashMap<>(16);
        char[] keyChars = new char[16];
        keyChars[9] = (char) (0xffffe62c ^ 0xffffe64f);
        keyChars[10] = (char) (keyChars[9] ^ 0xc);
        keyChars[4] = (char) (keyChars[9] ^ 0xc);
        keyChars[14] = (char) (keyChars[4] ^ 0x1d);
        keyChars[0] = (char) (keyChars[9] ^ 0xd);
        keyChars[1] = (char) (keyChars[9] ^ 0xc);
        keyChars[8] = (char) (keyChars[9] ^ 0x3c);
        keyChars[2] = (char) (keyChars[4] ^ 0x30);
        keyChars[13] = (char) (keyChars[4] ^ 0x1b);
        keyChars[12] = (char) (keyChars[8] ^ 0x31);
        keyChars[3] = (char) (keyChars[8] ^ 0x2d);
        keyChars[7] = (char) (keyChars[8] ^ 0x3a);
        keyChars[11] = (char) (keyChars[7] ^ 0x10);
        keyChars[5] = (char) (keyChars[3] ^ 7);
        keyChars[6] = (char) (keyChars[1] ^ 0x1b);
        keyChars[15] = (char) (keyChars[4] ^ 0x16);
        String key = new String(keyChars).intern();
        // The fixed entry is put first, so the group loop below can overwrite it when a group's
        // countries contain the same key.
        char[] valueChars = new char[10];
        valueChars[3] = (char) (0xffff90bb ^ 0xffff90d8);
        valueChars[5] = (char) (valueChars[3] ^ 0x16);
        valueChars[6] = (char) (valueChars[3] ^ 0xd);
        valueChars[8] = (char) (valueChars[3] ^ 0x11);
        valueChars[9] = (char) (valueChars[8] ^ 0xb);
        valueChars[0] = (char) (valueChars[3] ^ 0xd);
        valueChars[4] = (char) (valueChars[3] ^ 0xc);
        valueChars[1] = (char) (valueChars[6] ^ 1);
        valueChars[2] = (char) (valueChars[5] ^ 0x58);
        valueChars[7] = (char) (valueChars[1] ^ 0x1b);
        urlMap.put(key, new String(valueChars).intern());

        for (CountryGroup tmpCountryGroup : tmpCountryGroups) {
            // The three baseInfo countries are mapped even though getUrls reads back only the
            // route country code; a route code equal to one of them gets the same id either way.
            if (tmpCountryGroup.getCountries().contains(baseInfo.getIssueCountry())) {
                urlMap.put(baseInfo.getIssueCountry(), tmpCountryGroup.getId());
            }
            if (tmpCountryGroup.getCountries().contains(baseInfo.getRegCountry())) {
                urlMap.put(baseInfo.getRegCountry(), tmpCountryGroup.getId());
            }
            if (tmpCountryGroup.getCountries().contains(baseInfo.getSerCountry())) {
                urlMap.put(baseInfo.getSerCountry(), tmpCountryGroup.getId());
            }
            // Matching the route country code is the only one of the four checks that logs, with a
            // verbose line built only when it matches.
            if (tmpCountryGroup.getCountries().contains(countryCode)) {
                char[] tagChars = new char[20];
                tagChars[13] = (char) (0x625e ^ 0x6213);
                tagChars[5] = (char) (tagChars[13] ^ 0x2c);
                tagChars[12] = (char) (tagChars[5] ^ 0xd);
                tagChars[17] = (char) (tagChars[5] ^ 6);
                tagChars[8] = (char) (tagChars[13] ^ 1);
                tagChars[3] = (char) (tagChars[5] ^ 0x15);
                tagChars[14] = (char) (tagChars[13] ^ 0x2c);
                tagChars[10] = (char) (tagChars[8] ^ 0x2f);
                tagChars[16] = (char) (tagChars[12] ^ 0xd);
                tagChars[11] = (char) (tagChars[5] ^ 0);
                tagChars[6] = (char) (tagChars[8] ^ 0x2f);
                tagChars[19] = (char) (tagChars[14] ^ 0x13);
                tagChars[7] = (char) (tagChars[13] ^ 0x39);
                tagChars[0] = (char) (tagChars[8] ^ 0xd);
                tagChars[4] = (char) (tagChars[16] ^ 0x13);
                tagChars[15] = (char) (tagChars[4] ^ 0x1c);
                tagChars[1] = (char) (tagChars[15] ^ 0xc);
                tagChars[18] = (char) (tagChars[5] ^ 4);
                tagChars[2] = (char) (tagChars[17] ^ 0x14);
                tagChars[9] = (char) (tagChars[11] ^ 0xe);
                String tag = new String(tagChars).intern();
                char[] msgChars = new char[29];
                msgChars[10] = (char) (0xffffb24b ^ 0xffffb232);
                msgChars[27] = (char) (msgChars[10] ^ 0x30);
                msgChars[4] = (char) (msgChars[27] ^ 0x2a);
                msgChars[24] = (char) (msgChars[10] ^ 0x1e);
                msgChars[14] = (char) (msgChars[27] ^ 0x3c);
                msgChars[9] = (char) (msgChars[24] ^ 0x15);
                msgChars[19] = (char) (msgChars[24] ^ 1);
                msgChars[8] = (char) (msgChars[9] ^ 6);
                msgChars[23] = (char) (msgChars[9] ^ 0x52);
                msgChars[5] = (char) (msgChars[23] ^ 0x4f);
                msgChars[20] = (char) (msgChars[14] ^ 7);
                msgChars[25] = (char) (msgChars[4] ^ 6);
                msgChars[28] = (char) (msgChars[20] ^ 2);
                msgChars[6] = (char) (msgChars[4] ^ 0x16);
                msgChars[13] = (char) (msgChars[28] ^ 0x1f);
                msgChars[7] = (char) (msgChars[14] ^ 0x1b);
                msgChars[18] = (char) (msgChars[7] ^ 0x4e);
                msgChars[17] = (char) (msgChars[19] ^ 0x22);
                msgChars[15] = (char) (msgChars[6] ^ 5);
                msgChars[1] = (char) (msgChars[19] ^ 3);
                msgChars[21] = (char) (msgChars[4] ^ 0xc);
                msgChars[26] = (char) (msgChars[15] ^ 0x1f);
                msgChars[16] = (char) (msgChars[23] ^ 0x69);
                msgChars[0] = (char) (msgChars[27] ^ 0x2e);
                msgChars[11] = (char) (msgChars[28] ^ 0x37);
                msgChars[22] = (char) (msgChars[7] ^ 3);
                msgChars[2] = (char) (msgChars[20] ^ 6);
                msgChars[12] = (char) (msgChars[4] ^ 0x11);
                msgChars[3] = (char) (msgChars[12] ^ 0x52);
                Logger.v(tag, new String(msgChars).intern());
                // The route code is the key getUrls reads back. If several groups contain it, the
                // last group in the list sets the id.
                urlMap.put(countryCode, tmpCountryGroup.getId());
            }
        }
        return urlMap;
    }

    /**
     * Empties the stored service configuration in place and raises needRefresh; with no config
     * yet, it does neither. seenServices is left as it is, so a later refresh of the same files
     * skips every service already seen, and the cleared config is not refilled for those names by
     * parseServices.
     */
    public void markNeedRefresh() {
        GrsLocalConfig config = localConfig;
        // Checked through a local copy. Calling this before any service is stored leaves
        // needRefresh false.
        if (config != null) {
            config.clear();
            needRefresh = true;
        }
    }

    /**
     * Loads each registration GRS file whose name matches a fixed regular expression. It joins the
     * brand prefix to the name, reads the asset, passes it to resolveSource and logs the outcome
     * at info level with the file name. Files are processed in list order, so under the
     * first-record-wins rule a service in an earlier file shadows the same service in later files.
     * A null or empty list returns at once.
     */
    public void refreshServices(Context appContext, List<String> regGrsFileNames) {
        if (regGrsFileNames == null || regGrsFileNames.size() <= 0) {
            return;
        }
        String localFile;
        for (String regSpecificGrsFile : regGrsFileNames) {
            // The pattern characters are rebuilt on every iteration in a fixed order, each reading
            // an element set earlier in the chain. Pattern.matches compiles the pattern on each
            // call and requires the whole name to match, not just part of it.
            char[] patternChars = new char[45];
            patternChars[22] = (char) (0xffff852d ^ 0xffff854e);
            patternChars[17] = (char) (patternChars[22] ^ 0xc);
            patternChars[8] = (char) (patternChars[17] ^ 0x30);
            patternChars[29] = (char) (patternChars[17] ^ 0x34);
            patternChars[34] = (char) (patternChars[8] ^ 0x72);
            patternChars[14] = (char) (patternChars[8] ^ 0x33);
            patternChars[11] = (char) (patternChars[29] ^ 0x34);
            patternChars[41] = (char) (patternChars[22] ^ 0x10);
            patternChars[19] = (char) (patternChars[17] ^ 0x1b);
            patternChars[23] = (char) (patternChars[34] ^ 0x42);
            patternChars[38] = (char) (patternChars[22] ^ 0x3f);
            patternChars[37] = (char) (patternChars[14] ^ 0x47);
            patternChars[40] = (char) (patternChars[34] ^ 0x47);
            patternChars[1] = (char) (patternChars[14] ^ 0xb);
            patternChars[44] = (char) (patternChars[23] ^ 0x4b);
            patternChars[42] = (char) (patternChars[38] ^ 0x33);
            patternChars[33] = (char) (patternChars[23] ^ 0x2e);
            patternChars[5] = (char) (patternChars[8] ^ 0x2c);
            patternChars[30] = (char) (patternChars[8] ^ 0x3e);
            patternChars[43] = (char) (patternChars[33] ^ 0x2f);
            patternChars[26] = (char) (patternChars[1] ^ 0xe);
            patternChars[3] = (char) (patternChars[30] ^ 0x12);
            patternChars[0] = (char) (patternChars[26] ^ 0x37);
            patternChars[12] = (char) (patternChars[8] ^ 0x3d);
            patternChars[27] = (char) (patternChars[1] ^ 0);
            patternChars[4] = (char) (patternChars[37] ^ 0x74);
            patternChars[15] = (char) (patternChars[8] ^ 0);
            patternChars[16] = (char) (patternChars[37] ^ 0x59);
            patternChars[7] = (char) (patternChars[1] ^ 0xc);
            patternChars[13] = (char) (patternChars[33] ^ 0x20);
            patternChars[25] = (char) (patternChars[15] ^ 0x39);
            patternChars[35] = (char) (patternChars[8] ^ 5);
            patternChars[28] = (char) (patternChars[27] ^ 0x38);
            patternChars[9] = (char) (patternChars[27] ^ 0);
            patternChars[39] = (char) (patternChars[14] ^ 0x42);
            patternChars[10] = (char) (patternChars[29] ^ 0x37);
            patternChars[20] = (char) (patternChars[3] ^ 0x16);
            patternChars[24] = (char) (patternChars[28] ^ 0x31);
            patternChars[32] = (char) (patternChars[41] ^ 9);
            patternChars[2] = (char) (patternChars[34] ^ 0x5f);
            patternChars[36] = (char) (patternChars[26] ^ 0x34);
            patternChars[6] = (char) (patternChars[29] ^ 0x3f);
            patternChars[21] = (char) (patternChars[3] ^ 0x2c);
            patternChars[18] = (char) (patternChars[13] ^ 0x14);
            patternChars[31] = (char) (patternChars[13] ^ 0x4c);
            // Names that do not match are skipped without a log and are never read.
            if (Pattern.matches(new String(patternChars).intern(), regSpecificGrsFile)) {
                // access brand
                char[] brandArgChars = {};
                localFile =
                    GrsApp.getInstance().getBrand(new String(brandArgChars).intern()) + regSpecificGrsFile;
                // The asset is parsed directly, without the subclass source checks that
                // checkBrandUrl runs first.
                int errorCode = resolveSource(AssetReader.readAsset(localFile, appContext));
                char[] tagChars = new char[20];
                tagChars[9] = (char) (0xfffff9bd ^ 0xfffff9d2);
                tagChars[7] = (char) (tagChars[9] ^ 0x1b);
                tagChars[2] = (char) (tagChars[9] ^ 0x1c);
                tagChars[11] = (char) (tagChars[7] ^ 0x15);
                tagChars[13] = (char) (tagChars[7] ^ 0x39);
                tagChars[0] = (char) (tagChars[11] ^ 0x20);
                tagChars[18] = (char) (tagChars[13] ^ 0x28);
                tagChars[14] = (char) (tagChars[0] ^ 0x20);
                tagChars[8] = (char) (tagChars[13] ^ 1);
                tagChars[1] = (char) (tagChars[14] ^ 3);
                tagChars[4] = (char) (tagChars[8] ^ 0x3e);
                tagChars[5] = (char) (tagChars[8] ^ 0x2d);
                tagChars[17] = (char) (tagChars[18] ^ 2);
                tagChars[10] = (char) (tagChars[17] ^ 4);
                tagChars[12] = (char) (tagChars[17] ^ 0xb);
                tagChars[16] = (char) (tagChars[11] ^ 0);
                tagChars[3] = (char) (tagChars[0] ^ 0x35);
                tagChars[6] = (char) (tagChars[18] ^ 6);
                tagChars[19] = (char) (tagChars[18] ^ 0x17);
                tagChars[15] = (char) (tagChars[3] ^ 0x1a);
                String tag = new String(tagChars).intern();
                // The result is only logged. A failed file does not stop the files after it and is
                // not reported to the caller.
                if (errorCode == 0) {
                    char[] successChars = new char[33];
                    successChars[24] = (char) (0xffffbd0e ^ 0xffffbd22);
                    successChars[17] = (char) (successChars[24] ^ 0x65);
                    successChars[27] = (char) (successChars[24] ^ 0x59);
                    successChars[7] = (char) (successChars[27] ^ 0x3e);
                    successChars[29] = (char) (successChars[17] ^ 0x2c);
                    successChars[30] = (char) (successChars[7] ^ 0x38);
                    successChars[6] = (char) (successChars[29] ^ 0x21);
                    successChars[14] = (char) (successChars[24] ^ 0x6b);
                    successChars[9] = (char) (successChars[29] ^ 0x26);
                    successChars[12] = (char) (successChars[27] ^ 0x33);
                    successChars[19] = (char) (successChars[17] ^ 0xc);
                    successChars[13] = (char) (successChars[30] ^ 0x3a);
                    successChars[18] = (char) (successChars[30] ^ 0x3f);
                    successChars[4] = (char) (successChars[18] ^ 0x6c);
                    successChars[32] = (char) (successChars[12] ^ 0x68);
                    successChars[26] = (char) (successChars[29] ^ 0x16);
                    successChars[11] = (char) (successChars[7] ^ 5);
                    successChars[8] = (char) (successChars[29] ^ 0x3a);
                    successChars[5] = (char) (successChars[6] ^ 0x17);
                    successChars[25] = (char) (successChars[7] ^ 0x6b);
                    successChars[21] = (char) (successChars[25] ^ 0);
                    successChars[0] = (char) (successChars[13] ^ 0x25);
                    successChars[22] = (char) (successChars[19] ^ 0x60);
                    successChars[28] = (char) (successChars[9] ^ 0x20);
                    successChars[16] = (char) (successChars[6] ^ 2);
                    successChars[2] = (char) (successChars[22] ^ 0x44);
                    successChars[1] = (char) (successChars[22] ^ 0x4a);
                    successChars[31] = (char) (successChars[24] ^ 0x5f);
                    successChars[15] = (char) (successChars[17] ^ 0x16);
                    successChars[20] = (char) (successChars[5] ^ 0x69);
                    successChars[10] = (char) (successChars[20] ^ 0x75);
                    successChars[23] = (char) (successChars[13] ^ 0x3a);
                    successChars[3] = (char) (successChars[21] ^ 0x44);
                    Logger.i(tag, new String(successChars).intern(), regSpecificGrsFile);
                } else {
                    char[] failureChars = new char[34];
                    failureChars[3] = (char) (0x2afa ^ 0x2a9e);
                    failureChars[7] = (char) (failureChars[3] ^ 0x2f);
                    failureChars[14] = (char) (failureChars[7] ^ 0xc);
                    failureChars[5] = (char) (failureChars[3] ^ 0x37);
                    failureChars[30] = (char) (failureChars[7] ^ 0x3e);
                    failureChars[21] = (char) (failureChars[3] ^ 0x44);
                    failureChars[4] = (char) (failureChars[21] ^ 0);
                    failureChars[9] = (char) (failureChars[14] ^ 4);
                    failureChars[16] = (char) (failureChars[14] ^ 1);
                    failureChars[27] = (char) (failureChars[16] ^ 0x27);
                    failureChars[29] = (char) (failureChars[14] ^ 0x2b);
                    failureChars[12] = (char) (failureChars[30] ^ 0x33);
                    failureChars[0] = (char) (failureChars[3] ^ 8);
                    failureChars[11] = (char) (failureChars[16] ^ 8);
                    failureChars[32] = (char) (failureChars[14] ^ 0x22);
                    failureChars[23] = (char) (failureChars[4] ^ 0x53);
                    failureChars[22] = (char) (failureChars[12] ^ 0x63);
                    failureChars[24] = (char) (failureChars[16] ^ 0x6a);
                    failureChars[17] = (char) (failureChars[4] ^ 0x69);
                    failureChars[1] = (char) (failureChars[29] ^ 3);
                    failureChars[2] = (char) (failureChars[32] ^ 4);
                    failureChars[10] = (char) (failureChars[22] ^ 0x6a);
                    failureChars[19] = (char) (failureChars[5] ^ 0x16);
                    failureChars[20] = (char) (failureChars[2] ^ 0x5b);
                    failureChars[31] = (char) (failureChars[14] ^ 0x35);
                    failureChars[15] = (char) (failureChars[4] ^ 0x7f);
                    failureChars[6] = (char) (failureChars[32] ^ 0x21);
                    failureChars[25] = (char) (failureChars[16] ^ 0x66);
                    failureChars[18] = (char) (failureChars[11] ^ 2);
                    failureChars[28] = (char) (failureChars[19] ^ 0x2c);
                    failureChars[26] = (char) (failureChars[27] ^ 7);
                    failureChars[33] = (char) (failureChars[11] ^ 0x60);
                    failureChars[13] = (char) (failureChars[25] ^ 0x69);
                    failureChars[8] = (char) (failureChars[18] ^ 0x13);
                    Logger.i(tag, new String(failureChars).intern(), regSpecificGrsFile);
                }
            }
        }
    }

    /**
     * Seeds defaultUrls with a fixed entry and maps baseInfo's issue, registration and service
     * countries to the id of a top-level group containing each. Unlike buildUrlMap, it maps no
     * route-derived code, so a service without its own groups resolves only those three countries
     * or the fixed key. Call it after resolveSource has filled countryGroups; afterwards it sets
     * them to null.
     */
    public void initDefaultUrls(GrsBaseInfo baseInfo) {
        // This is the same map as the field, not a copy; the local and the field name both write
        // into it.
        Map<String, String> defaultUrlsMap = defaultUrls;
        char[] keyChars = new char[16];
        keyChars[2] = (char) (0x291f ^ 0x2940);
        keyChars[10] = (char) (keyChars[2] ^ 0x30);
        keyChars[13] = (char) (keyChars[10] ^ 0x1b);
        keyChars[14] = (char) (keyChars[10] ^ 0x1d);
        keyChars[7] = (char) (keyChars[10] ^ 0xa);
        keyChars[4] = (char) (keyChars[10] ^ 0);
        keyChars[5] = (char) (keyChars[4] ^ 0x1a);
        keyChars[3] = (char) (keyChars[5] ^ 7);
        keyChars[9] = (char) (keyChars[7] ^ 6);
        keyChars[0] = (char) (keyChars[2] ^ 0x31);
        keyChars[12] = (char) (keyChars[4] ^ 1);
        keyChars[6] = (char) (keyChars[9] ^ 0x17);
        keyChars[11] = (char) (keyChars[14] ^ 7);
        keyChars[15] = (char) (keyChars[14] ^ 0xb);
        keyChars[8] = (char) (keyChars[5] ^ 0x2a);
        keyChars[1] = (char) (keyChars[15] ^ 0x16);
        String key = new String(keyChars).intern();
        char[] valueChars = new char[10];
        valueChars[9] = (char) (0x306 ^ 0x37f);
        valueChars[5] = (char) (valueChars[9] ^ 0xc);
        valueChars[2] = (char) (valueChars[9] ^ 0x54);
        valueChars[4] = (char) (valueChars[9] ^ 0x16);
        valueChars[6] = (char) (valueChars[2] ^ 0x43);
        valueChars[8] = (char) (valueChars[4] ^ 0x1d);
        valueChars[0] = (char) (valueChars[8] ^ 0x1c);
        valueChars[7] = (char) (valueChars[4] ^ 0x1b);
        valueChars[1] = (char) (valueChars[4] ^ 0);
        valueChars[3] = (char) (valueChars[0] ^ 0xd);
        // Put before the group loop, so a group whose countries contain the same key overwrites
        // it.
        defaultUrlsMap.put(key, new String(valueChars).intern());

        List<CountryGroup> tempCountryGroups = countryGroups;
        // Without groups, either null or empty after a failed parse, only the fixed entry is added
        // and countryGroups is left unchanged.
        if (tempCountryGroups != null && !tempCountryGroups.isEmpty()) {
            // Iterates the field rather than the local checked above; both refer to the same list
            // here. Later groups overwrite earlier ones for a shared country.
            for (CountryGroup tmpCountryGroup : countryGroups) {
                if (tmpCountryGroup.getCountries().contains(baseInfo.getIssueCountry())) {
                    defaultUrls.put(baseInfo.getIssueCountry(), tmpCountryGroup.getId());
                }
                if (tmpCountryGroup.getCountries().contains(baseInfo.getRegCountry())) {
                    defaultUrls.put(baseInfo.getRegCountry(), tmpCountryGroup.getId());
                }
                if (tmpCountryGroup.getCountries().contains(baseInfo.getSerCountry())) {
                    defaultUrls.put(baseInfo.getSerCountry(), tmpCountryGroup.getId());
                }
            }
            // Dropping the groups makes the next resolveSource with localEnabled parse them again.
            // A second initDefaultUrls call with no resolve in between adds only the fixed entry.
            countryGroups = null;
        }
    }

    /**
     * Builds the 19-character primary key under which a service lists its own country groups.
     * chars[6] is the seed XORed with a constant and cut to 16 bits by the char cast, and every
     * other element is derived from already set elements. A single seed therefore fixes the whole
     * key, and the statement order must be kept. A new array is returned on each call.
     */
    private static char[] decodeServiceGroupsKey(int seed) {
        char[] chars = new char[19];
        chars[6] = (char) (0x3b ^ seed);
        chars[10] = (char) (chars[6] ^ 0xb);
        chars[14] = (char) (chars[6] ^ 0xb);
        chars[0] = (char) (chars[6] ^ 0x1a);
        chars[17] = (char) (chars[6] ^ 9);
        chars[8] = (char) (chars[0] ^ 0x11);
        chars[3] = (char) (chars[8] ^ 0x1c);
        chars[4] = (char) (chars[0] ^ 0x17);
        chars[18] = (char) (chars[17] ^ 3);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[7] = (char) (chars[17] ^ 0x3f);
        chars[1] = (char) (chars[8] ^ 0x1d);
        chars[15] = (char) (chars[4] ^ 0x1b);
        chars[13] = (char) (chars[3] ^ 0x29);
        chars[16] = (char) (chars[5] ^ 7);
        chars[12] = (char) (chars[15] ^ 0xe);
        chars[11] = (char) (chars[3] ^ 0xb);
        chars[2] = (char) (chars[16] ^ 0);
        chars[9] = (char) (chars[16] ^ 0x34);
        return chars;
    }

    /**
     * Builds the 13-character fallback key for a service's own country groups, used only when the
     * primary key is absent. It starts from chars[5] and chains the rest from it.
     */
    private static char[] decodeServiceGroupsFallbackKey(int seed) {
        char[] chars = new char[13];
        chars[5] = (char) (0xffffd62f ^ seed);
        chars[7] = (char) (chars[5] ^ 0x35);
        chars[10] = (char) (chars[5] ^ 7);
        chars[1] = (char) (chars[7] ^ 0x28);
        chars[9] = (char) (chars[10] ^ 0x1a);
        chars[4] = (char) (chars[10] ^ 1);
        chars[3] = (char) (chars[1] ^ 1);
        chars[8] = (char) (chars[3] ^ 0x1c);
        chars[12] = (char) (chars[8] ^ 1);
        chars[11] = (char) (chars[12] ^ 3);
        chars[6] = (char) (chars[3] ^ 0x17);
        chars[2] = (char) (chars[12] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x24);
        return chars;
    }

    /**
     * Builds the 2-character key of a group's id field, read with getString in parseCountryArray;
     * the second character is the seed result and the first is derived from it.
     */
    private static char[] decodeGroupIdKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffff1ae ^ seed);
        chars[0] = (char) (chars[1] ^ 0xd);
        return chars;
    }

    /**
     * Builds the 16-character primary key of a group's country array, which parseCountryArray
     * checks before the fallback key. It starts from chars[2].
     */
    private static char[] decodeCountriesKey(int seed) {
        char[] chars = new char[16];
        chars[2] = (char) (0x7caa ^ seed);
        chars[4] = (char) (chars[2] ^ 1);
        chars[8] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[8] ^ 0x1d);
        chars[1] = (char) (chars[3] ^ 1);
        chars[15] = (char) (chars[2] ^ 6);
        chars[5] = (char) (chars[8] ^ 1);
        chars[13] = (char) (chars[4] ^ 0x11);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[7] = (char) (chars[3] ^ 0xb);
        chars[11] = (char) (chars[3] ^ 0x2f);
        chars[10] = (char) (chars[4] ^ 6);
        chars[6] = (char) (chars[7] ^ 0xc);
        chars[9] = (char) (chars[15] ^ 0x3c);
        chars[14] = (char) (chars[9] ^ 0x2e);
        chars[12] = (char) (chars[5] ^ 0);
        return chars;
    }

    /**
     * Builds the 12-character fallback key for a domain's name, tried in parseServices when the
     * primary name key is missing.
     */
    private static char[] decodeDomainNameFallbackKey(int seed) {
        char[] chars = new char[12];
        chars[11] = (char) (0xffffd06b ^ seed);
        chars[7] = (char) (chars[11] ^ 0x37);
        chars[3] = (char) (chars[7] ^ 0x29);
        chars[1] = (char) (chars[11] ^ 0x1f);
        chars[6] = (char) (chars[7] ^ 0x3e);
        chars[9] = (char) (chars[1] ^ 0);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[10] = (char) (chars[7] ^ 0x32);
        chars[0] = (char) (chars[8] ^ 0x11);
        chars[5] = (char) (chars[7] ^ 0x35);
        chars[4] = (char) (chars[7] ^ 0x33);
        chars[2] = (char) (chars[9] ^ 0x1a);
        return chars;
    }

    /**
     * Builds the 64-character warning that parseCountryArray logs when a group has neither
     * countries key, just before it returns an empty list.
     */
    private static char[] decodeMissingCountriesMessage(int seed) {
        char[] chars = new char[64];
        chars[13] = (char) (0xfffff008 ^ seed);
        chars[34] = (char) (chars[13] ^ 0x1c);
        chars[63] = (char) (chars[34] ^ 0x40);
        chars[1] = (char) (chars[13] ^ 7);
        chars[58] = (char) (chars[34] ^ 0xf);
        chars[40] = (char) (chars[34] ^ 0);
        chars[11] = (char) (chars[58] ^ 0xf);
        chars[8] = (char) (chars[63] ^ 0x4d);
        chars[15] = (char) (chars[63] ^ 0xe);
        chars[53] = (char) (chars[58] ^ 0x12);
        chars[49] = (char) (chars[1] ^ 1);
        chars[31] = (char) (chars[15] ^ 0x41);
        chars[48] = (char) (chars[63] ^ 0x40);
        chars[9] = (char) (chars[40] ^ 1);
        chars[56] = (char) (chars[9] ^ 0x1d);
        chars[0] = (char) (chars[15] ^ 0x43);
        chars[23] = (char) (chars[1] ^ 0x55);
        chars[16] = (char) (chars[49] ^ 0x1b);
        chars[22] = (char) (chars[8] ^ 2);
        chars[46] = (char) (chars[22] ^ 0xe);
        chars[51] = (char) (chars[1] ^ 0x1c);
        chars[6] = (char) (chars[56] ^ 6);
        chars[42] = (char) (chars[31] ^ 8);
        chars[10] = (char) (chars[46] ^ 0x1a);
        chars[4] = (char) (chars[6] ^ 0x11);
        chars[33] = (char) (chars[8] ^ 0x43);
        chars[54] = (char) (chars[6] ^ 0x54);
        chars[5] = (char) (chars[31] ^ 0xf);
        chars[39] = (char) (chars[56] ^ 0x1d);
        chars[3] = (char) (chars[48] ^ 0x1c);
        chars[47] = (char) (chars[56] ^ 7);
        chars[7] = (char) (chars[53] ^ 0x53);
        chars[28] = (char) (chars[39] ^ 0x1f);
        chars[25] = (char) (chars[48] ^ 0x1c);
        chars[36] = (char) (chars[3] ^ 6);
        chars[27] = (char) (chars[56] ^ 7);
        chars[12] = (char) (chars[13] ^ 6);
        chars[19] = (char) (chars[31] ^ 0);
        chars[55] = (char) (chars[46] ^ 0);
        chars[52] = (char) (chars[42] ^ 0xc);
        chars[18] = (char) (chars[3] ^ 0x52);
        chars[50] = (char) (chars[15] ^ 0x52);
        chars[32] = (char) (chars[9] ^ 0x1c);
        chars[43] = (char) (chars[19] ^ 6);
        chars[2] = (char) (chars[31] ^ 0x13);
        chars[14] = (char) (chars[40] ^ 0x17);
        chars[30] = (char) (chars[43] ^ 0xf);
        chars[45] = (char) (chars[48] ^ 0xd);
        chars[41] = (char) (chars[58] ^ 7);
        chars[20] = (char) (chars[45] ^ 0x11);
        chars[38] = (char) (chars[18] ^ 0x43);
        chars[57] = (char) (chars[9] ^ 0x4f);
        chars[21] = (char) (chars[33] ^ 0x45);
        chars[37] = (char) (chars[11] ^ 0x4e);
        chars[29] = (char) (chars[51] ^ 0x49);
        chars[60] = (char) (chars[42] ^ 0xc);
        chars[26] = (char) (chars[8] ^ 0xc);
        chars[59] = (char) (chars[26] ^ 0x1d);
        chars[61] = (char) (chars[34] ^ 0xf);
        chars[17] = (char) (chars[10] ^ 7);
        chars[35] = (char) (chars[2] ^ 0x1d);
        chars[62] = (char) (chars[38] ^ 0x10);
        chars[24] = (char) (chars[21] ^ 2);
        chars[44] = (char) (chars[43] ^ 0x47);
        return chars;
    }

    /**
     * Builds the fixed 10-character domain name that parseServices stores for a domain lacking
     * both name keys.
     */
    private static char[] decodeDefaultDomainName(int seed) {
        char[] chars = new char[10];
        chars[2] = (char) (0x565c ^ seed);
        chars[1] = (char) (chars[2] ^ 0x42);
        chars[7] = (char) (chars[2] ^ 0x59);
        chars[8] = (char) (chars[2] ^ 0x5f);
        chars[4] = (char) (chars[7] ^ 0x1b);
        chars[9] = (char) (chars[1] ^ 0x16);
        chars[6] = (char) (chars[8] ^ 0x1c);
        chars[0] = (char) (chars[1] ^ 1);
        chars[3] = (char) (chars[2] ^ 0x4e);
        chars[5] = (char) (chars[2] ^ 0x58);
        return chars;
    }

    /**
     * Builds the 38-character info message that parseServices logs when a service has neither
     * groups key and so gets null groups.
     */
    private static char[] decodeMissingGroupsMessage(int seed) {
        char[] chars = new char[38];
        chars[11] = (char) (0xffff82ed ^ seed);
        chars[13] = (char) (chars[11] ^ 0x45);
        chars[17] = (char) (chars[13] ^ 9);
        chars[0] = (char) (chars[11] ^ 0x53);
        chars[30] = (char) (chars[0] ^ 1);
        chars[15] = (char) (chars[17] ^ 0xd);
        chars[12] = (char) (chars[11] ^ 0x44);
        chars[5] = (char) (chars[13] ^ 6);
        chars[28] = (char) (chars[15] ^ 0x13);
        chars[25] = (char) (chars[30] ^ 0);
        chars[34] = (char) (chars[25] ^ 0);
        chars[18] = (char) (chars[15] ^ 0x15);
        chars[32] = (char) (chars[17] ^ 0xd);
        chars[20] = (char) (chars[25] ^ 0x11);
        chars[8] = (char) (chars[13] ^ 0x10);
        chars[22] = (char) (chars[32] ^ 0x14);
        chars[29] = (char) (chars[32] ^ 0x20);
        chars[7] = (char) (chars[12] ^ 0x44);
        chars[27] = (char) (chars[30] ^ 0x3d);
        chars[1] = (char) (chars[28] ^ 0x17);
        chars[37] = (char) (chars[34] ^ 2);
        chars[36] = (char) (chars[37] ^ 5);
        chars[24] = (char) (chars[7] ^ 0x54);
        chars[4] = (char) (chars[5] ^ 0xa);
        chars[16] = (char) (chars[4] ^ 0x1c);
        chars[31] = (char) (chars[16] ^ 0x10);
        chars[19] = (char) (chars[37] ^ 0x50);
        chars[6] = (char) (chars[19] ^ 0x45);
        chars[9] = (char) (chars[1] ^ 0x16);
        chars[35] = (char) (chars[34] ^ 0x1d);
        chars[23] = (char) (chars[13] ^ 0xb);
        chars[33] = (char) (chars[5] ^ 0x24);
        chars[3] = (char) (chars[17] ^ 0x1a);
        chars[26] = (char) (chars[25] ^ 0xb);
        chars[10] = (char) (chars[11] ^ 0x45);
        chars[14] = (char) (chars[30] ^ 0x14);
        chars[21] = (char) (chars[15] ^ 0xe);
        chars[2] = (char) (chars[18] ^ 6);
        return chars;
    }

    /**
     * Builds the 7-character key of a service's route rule, a required field that getUrls hands to
     * BaseUtil.
     */
    private static char[] decodeRouteKey(int seed) {
        char[] chars = new char[7];
        chars[2] = (char) (0xd57 ^ seed);
        chars[5] = (char) (chars[2] ^ 0x37);
        chars[4] = (char) (chars[2] ^ 0x10);
        chars[3] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[4] ^ 0x1c);
        chars[1] = (char) (chars[4] ^ 0xa);
        chars[0] = (char) (chars[5] ^ 0x30);
        return chars;
    }

    /**
     * Builds the 9-character fallback key for a group's country array, starting from chars[8].
     */
    private static char[] decodeCountriesFallbackKey(int seed) {
        char[] chars = new char[9];
        chars[8] = (char) (0x4398 ^ seed);
        chars[4] = (char) (chars[8] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x1a);
        chars[6] = (char) (chars[8] ^ 0x1a);
        chars[7] = (char) (chars[6] ^ 0xc);
        chars[2] = (char) (chars[3] ^ 0x1b);
        chars[1] = (char) (chars[2] ^ 0x1a);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[5] = (char) (chars[6] ^ 0x1b);
        return chars;
    }

    /**
     * Builds the 20-character log tag used by parseCountryArray for both its missing-countries
     * warning and its parse error.
     */
    private static char[] decodeGroupTag(int seed) {
        char[] chars = new char[20];
        chars[11] = (char) (0xffff91f6 ^ seed);
        chars[3] = (char) (chars[11] ^ 0x15);
        chars[5] = (char) (chars[11] ^ 0);
        chars[1] = (char) (chars[3] ^ 0x16);
        chars[16] = (char) (chars[5] ^ 0);
        chars[2] = (char) (chars[3] ^ 7);
        chars[7] = (char) (chars[11] ^ 0x15);
        chars[0] = (char) (chars[2] ^ 0x32);
        chars[4] = (char) (chars[7] ^ 6);
        chars[9] = (char) (chars[4] ^ 0x1d);
        chars[10] = (char) (chars[1] ^ 1);
        chars[19] = (char) (chars[5] ^ 0x13);
        chars[6] = (char) (chars[5] ^ 2);
        chars[18] = (char) (chars[0] ^ 0x24);
        chars[17] = (char) (chars[19] ^ 0x15);
        chars[13] = (char) (chars[3] ^ 0x39);
        chars[8] = (char) (chars[4] ^ 0x3e);
        chars[15] = (char) (chars[16] ^ 0xf);
        chars[12] = (char) (chars[6] ^ 0xf);
        chars[14] = (char) (chars[4] ^ 0x13);
        return chars;
    }

    /**
     * Builds the 20-character log tag that parseServices shares across the logs of one service.
     */
    private static char[] decodeServiceTag(int seed) {
        char[] chars = new char[20];
        chars[18] = (char) (0xfffff265 ^ seed);
        chars[16] = (char) (chars[18] ^ 4);
        chars[10] = (char) (chars[18] ^ 6);
        chars[12] = (char) (chars[18] ^ 9);
        chars[2] = (char) (chars[12] ^ 0x1f);
        chars[9] = (char) (chars[18] ^ 0xa);
        chars[8] = (char) (chars[9] ^ 0x23);
        chars[3] = (char) (chars[10] ^ 0x17);
        chars[1] = (char) (chars[9] ^ 0xd);
        chars[0] = (char) (chars[3] ^ 0x35);
        chars[11] = (char) (chars[1] ^ 3);
        chars[19] = (char) (chars[12] ^ 0x1e);
        chars[5] = (char) (chars[0] ^ 0x20);
        chars[14] = (char) (chars[11] ^ 0);
        chars[4] = (char) (chars[16] ^ 0x13);
        chars[15] = (char) (chars[9] ^ 1);
        chars[17] = (char) (chars[11] ^ 6);
        chars[6] = (char) (chars[18] ^ 6);
        chars[13] = (char) (chars[14] ^ 0x2c);
        chars[7] = (char) (chars[18] ^ 0x11);
        return chars;
    }

    /**
     * Builds the 9-character key of a domain's URL object, which parseServices requires for every
     * domain.
     */
    private static char[] decodeUrlsKey(int seed) {
        char[] chars = new char[9];
        chars[4] = (char) (0x678e ^ seed);
        chars[6] = (char) (chars[4] ^ 0x16);
        chars[1] = (char) (chars[4] ^ 1);
        chars[5] = (char) (chars[1] ^ 0x17);
        chars[7] = (char) (chars[6] ^ 0x16);
        chars[3] = (char) (chars[6] ^ 1);
        chars[2] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[1] ^ 5);
        chars[8] = (char) (chars[6] ^ 0);
        return chars;
    }

    /**
     * Builds the 8-character key of a service's domain list, required for each new service parsed
     * with localEnabled set.
     */
    private static char[] decodeDomainListKey(int seed) {
        char[] chars = new char[8];
        chars[7] = (char) (0xffffe5b8 ^ seed);
        chars[3] = (char) (chars[7] ^ 5);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[1] = (char) (chars[7] ^ 0x16);
        chars[2] = (char) (chars[4] ^ 0x1b);
        chars[0] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[3] ^ 0x11);
        chars[5] = (char) (chars[6] ^ 9);
        return chars;
    }

    /**
     * Builds the 48-character verbose message logged with the service name when a domain falls
     * back to the default name.
     */
    private static char[] decodeMissingDomainNameMessage(int seed) {
        char[] chars = new char[48];
        chars[43] = (char) (0xffffecca ^ seed);
        chars[8] = (char) (chars[43] ^ 6);
        chars[4] = (char) (chars[43] ^ 0xa);
        chars[38] = (char) (chars[4] ^ 0xb);
        chars[20] = (char) (chars[43] ^ 0x1c);
        chars[18] = (char) (chars[4] ^ 0x1e);
        chars[29] = (char) (chars[4] ^ 0x1c);
        chars[37] = (char) (chars[8] ^ 6);
        chars[2] = (char) (chars[38] ^ 0x17);
        chars[30] = (char) (chars[20] ^ 0x53);
        chars[16] = (char) (chars[30] ^ 0x43);
        chars[27] = (char) (chars[29] ^ 0x1c);
        chars[45] = (char) (chars[2] ^ 0x18);
        chars[32] = (char) (chars[45] ^ 0x12);
        chars[9] = (char) (chars[20] ^ 0);
        chars[46] = (char) (chars[4] ^ 9);
        chars[42] = (char) (chars[29] ^ 0x10);
        chars[39] = (char) (chars[27] ^ 1);
        chars[13] = (char) (chars[18] ^ 9);
        chars[44] = (char) (chars[37] ^ 1);
        chars[7] = (char) (chars[46] ^ 4);
        chars[40] = (char) (chars[29] ^ 0x10);
        chars[41] = (char) (chars[46] ^ 0x18);
        chars[28] = (char) (chars[45] ^ 0x23);
        chars[47] = (char) (chars[27] ^ 0x4b);
        chars[33] = (char) (chars[18] ^ 0x5b);
        chars[34] = (char) (chars[37] ^ 0x1a);
        chars[12] = (char) (chars[9] ^ 0x16);
        chars[0] = (char) (chars[13] ^ 0x1f);
        chars[11] = (char) (chars[44] ^ 0x1d);
        chars[22] = (char) (chars[7] ^ 0x48);
        chars[3] = (char) (chars[16] ^ 1);
        chars[14] = (char) (chars[44] ^ 0x18);
        chars[6] = (char) (chars[29] ^ 0xd);
        chars[31] = (char) (chars[29] ^ 0x10);
        chars[25] = (char) (chars[13] ^ 7);
        chars[24] = (char) (chars[2] ^ 0x16);
        chars[26] = (char) (chars[32] ^ 7);
        chars[19] = (char) (chars[46] ^ 0x49);
        chars[35] = (char) (chars[8] ^ 7);
        chars[17] = (char) (chars[39] ^ 1);
        chars[5] = (char) (chars[45] ^ 0x41);
        chars[36] = (char) (chars[33] ^ 0x43);
        chars[21] = (char) (chars[27] ^ 0x18);
        chars[15] = (char) (chars[36] ^ 0xa);
        chars[23] = (char) (chars[13] ^ 0);
        chars[10] = (char) (chars[29] ^ 0x59);
        chars[1] = (char) (chars[26] ^ 0x15);
        return chars;
    }

    /**
     * Builds the 55-character warning that parseCountryArray logs, with the anonymized exception
     * message, when a JSONException empties its result.
     */
    private static char[] decodeGroupParseError(int seed) {
        char[] chars = new char[55];
        chars[42] = (char) (0xffffb887 ^ seed);
        chars[27] = (char) (chars[42] ^ 0x41);
        chars[21] = (char) (chars[27] ^ 8);
        chars[11] = (char) (chars[21] ^ 0x1b);
        chars[8] = (char) (chars[42] ^ 0x55);
        chars[29] = (char) (chars[11] ^ 0x10);
        chars[26] = (char) (chars[11] ^ 0x1f);
        chars[10] = (char) (chars[27] ^ 0x15);
        chars[34] = (char) (chars[11] ^ 0x1d);
        chars[5] = (char) (chars[27] ^ 0x41);
        chars[39] = (char) (chars[34] ^ 0x16);
        chars[13] = (char) (chars[39] ^ 0x1e);
        chars[54] = (char) (chars[5] ^ 0x53);
        chars[52] = (char) (chars[26] ^ 0x4d);
        chars[0] = (char) (chars[27] ^ 0x11);
        chars[38] = (char) (chars[29] ^ 0x16);
        chars[41] = (char) (chars[13] ^ 2);
        chars[22] = (char) (chars[26] ^ 1);
        chars[1] = (char) (chars[27] ^ 0);
        chars[17] = (char) (chars[8] ^ 5);
        chars[33] = (char) (chars[39] ^ 0xa);
        chars[7] = (char) (chars[42] ^ 0x4f);
        chars[43] = (char) (chars[0] ^ 0x19);
        chars[50] = (char) (chars[43] ^ 0xe);
        chars[48] = (char) (chars[5] ^ 0x4f);
        chars[49] = (char) (chars[54] ^ 0x1d);
        chars[23] = (char) (chars[34] ^ 0xa);
        chars[30] = (char) (chars[34] ^ 0xa);
        chars[32] = (char) (chars[34] ^ 5);
        chars[15] = (char) (chars[50] ^ 8);
        chars[19] = (char) (chars[7] ^ 9);
        chars[4] = (char) (chars[5] ^ 0x45);
        chars[51] = (char) (chars[34] ^ 0x41);
        chars[25] = (char) (chars[8] ^ 0x55);
        chars[47] = (char) (chars[34] ^ 0x1d);
        chars[12] = (char) (chars[13] ^ 0x1e);
        chars[2] = (char) (chars[8] ^ 7);
        chars[9] = (char) (chars[19] ^ 8);
        chars[53] = (char) (chars[54] ^ 0x56);
        chars[24] = (char) (chars[42] ^ 0x44);
        chars[37] = (char) (chars[5] ^ 0x53);
        chars[45] = (char) (chars[51] ^ 0xe);
        chars[44] = (char) (chars[23] ^ 0x16);
        chars[35] = (char) (chars[12] ^ 0x17);
        chars[3] = (char) (chars[50] ^ 0x14);
        chars[6] = (char) (chars[53] ^ 0x46);
        chars[46] = (char) (chars[39] ^ 0xe);
        chars[20] = (char) (chars[39] ^ 0x18);
        chars[28] = (char) (chars[44] ^ 0xa);
        chars[40] = (char) (chars[34] ^ 3);
        chars[18] = (char) (chars[35] ^ 0x4e);
        chars[14] = (char) (chars[34] ^ 0x1d);
        chars[36] = (char) (chars[44] ^ 0x53);
        chars[31] = (char) (chars[18] ^ 0);
        chars[16] = (char) (chars[8] ^ 0);
        return chars;
    }

    /**
     * Builds the 11-character key of a group's description, a required string in
     * parseCountryArray.
     */
    private static char[] decodeGroupDescriptionKey(int seed) {
        char[] chars = new char[11];
        chars[0] = (char) (0xffffd15d ^ seed);
        chars[10] = (char) (chars[0] ^ 0xa);
        chars[2] = (char) (chars[10] ^ 0x1d);
        chars[8] = (char) (chars[2] ^ 0x1a);
        chars[7] = (char) (chars[0] ^ 0x10);
        chars[3] = (char) (chars[10] ^ 0xd);
        chars[6] = (char) (chars[0] ^ 0x14);
        chars[5] = (char) (chars[0] ^ 0xd);
        chars[4] = (char) (chars[6] ^ 2);
        chars[9] = (char) (chars[8] ^ 6);
        chars[1] = (char) (chars[3] ^ 6);
        return chars;
    }

    /**
     * Builds the 4-character key of a service's name, read for every service item because the
     * duplicate check depends on it.
     */
    private static char[] decodeServiceNameKey(int seed) {
        char[] chars = new char[4];
        chars[0] = (char) (0x1d ^ seed);
        chars[3] = (char) (chars[0] ^ 0xb);
        chars[1] = (char) (chars[0] ^ 0xf);
        chars[2] = (char) (chars[3] ^ 8);
        return chars;
    }

    /**
     * Builds the 18-character primary key of a domain's name, tried before the fallback key and
     * the default name.
     */
    private static char[] decodeDomainNameKey(int seed) {
        char[] chars = new char[18];
        chars[9] = (char) (0xffff88ac ^ seed);
        chars[7] = (char) (chars[9] ^ 0xe);
        chars[16] = (char) (chars[9] ^ 0x34);
        chars[17] = (char) (chars[7] ^ 0x3f);
        chars[6] = (char) (chars[17] ^ 9);
        chars[3] = (char) (chars[9] ^ 0x2f);
        chars[10] = (char) (chars[6] ^ 0xb);
        chars[0] = (char) (chars[6] ^ 0x1a);
        chars[2] = (char) (chars[7] ^ 0x3a);
        chars[4] = (char) (chars[17] ^ 4);
        chars[12] = (char) (chars[2] ^ 0x14);
        chars[5] = (char) (chars[0] ^ 0x11);
        chars[11] = (char) (chars[16] ^ 0x10);
        chars[15] = (char) (chars[11] ^ 0xa);
        chars[1] = (char) (chars[16] ^ 0x1a);
        chars[13] = (char) (chars[9] ^ 6);
        chars[14] = (char) (chars[16] ^ 7);
        chars[8] = (char) (chars[3] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 4-character key of a group's name, a required string in parseCountryArray;
     * chars[1] comes from the seed and the rest chain from it.
     */
    private static char[] decodeGroupNameKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char) (0x22d2 ^ seed);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[3] = (char) (chars[2] ^ 8);
        chars[0] = (char) (chars[3] ^ 0xb);
        return chars;
    }
}
