/*
 * Parses configuration JSON text into the local-config and country-group model objects of its
 * resolver base class, and reports each parse as 0 for success or -1 for failure.
 * checkDefaultSource fills the inherited localConfig, and checkCacheSource fills the inherited
 * countryGroups list. Both replace their target object before parsing, so a failed call can leave
 * a partly filled object behind. checkRemoteSource hands its text straight to the inherited
 * parseServiceRoot. Every JSON key, log tag and log message is built at run time as a char array,
 * either inline or by a private static helper that turns a constant int seed into a fixed-length
 * array through a chain of XORs.
 */
package com.huawei.hms.framework.network.grs.country;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.local.model.CountryGroup;
import com.huawei.hms.framework.network.grs.local.model.GrsLocalConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realized the parsing of grs json in the format of k-v
 */
public class GrsJsonParser extends BaseGrsResolver {
    /**
     * Marks the parser ready only when the brand URL passes the inherited checkBrandUrl with a
     * result of 0. A null or empty brandUrl is first replaced by the text built by
     * defaultBrandUrl. Any other result leaves ready as it was, so callers must check it before
     * relying on parsed data.
     */
    public GrsJsonParser(Context context, String brandUrl, boolean localSwitcher) {
        super();
        localEnabled = localSwitcher;
        if (TextUtils.isEmpty(brandUrl)) {
            // The seed is a constant int expression; Java folds it at compile time, and
            // defaultBrandUrl turns it into a 32-char array that becomes the fallback URL string.
            brandUrl = new String(defaultBrandUrl(118668424 - -285806462 + 27)).intern();
        }
        // Runs for both a caller-supplied URL and the fallback one; the context is passed through
        // unchanged.
        int brandUrlCode = checkBrandUrl(brandUrl, context);
        if (brandUrlCode == 0) {
            ready = true;
        }
    }

    /**
     * Sets both flags directly and skips the brand URL check entirely, so ready here reflects only
     * what the caller passes in.
     */
    public GrsJsonParser(boolean ready, boolean localSwitcher) {
        super();
        this.localEnabled = localSwitcher;
        this.ready = ready;
    }

    /**
     * Reads the first element of a top-level array, stores its name in a fresh localConfig, and
     * requires that element to carry a non-empty nested array. Any JSONException on the way is
     * logged and turned into -1. Because getJSONArray, getJSONObject and getString throw when a
     * key is missing or has the wrong type, a missing key fails the whole call rather than giving
     * a null.
     */
    @Override
    public int checkDefaultSource(String config) {
        // Builds a 14-char key by XOR from element 2 outwards. The assignment order matters
        // because each line reads an element set earlier, and moving one above its source would
        // read a zero char.
        char[] mutableArray = new char[14];
        mutableArray[2] = (char) (0x297d ^ 0x290e);
        mutableArray[0] = (char) (mutableArray[2] ^ 0x10);
        mutableArray[6] = (char) (mutableArray[2] ^ 0);
        mutableArray[4] = (char) (mutableArray[2] ^ 0x1c);
        mutableArray[8] = (char) (mutableArray[2] ^ 1);
        mutableArray[3] = (char) (mutableArray[2] ^ 7);
        mutableArray[9] = (char) (mutableArray[3] ^ 2);
        mutableArray[5] = (char) (mutableArray[6] ^ 0x1e);
        mutableArray[13] = (char) (mutableArray[0] ^ 0x10);
        mutableArray[12] = (char) (mutableArray[3] ^ 0x11);
        mutableArray[10] = (char) (mutableArray[9] ^ 0x1f);
        mutableArray[11] = (char) (mutableArray[10] ^ 0xa);
        mutableArray[1] = (char) (mutableArray[2] ^ 6);
        mutableArray[7] = (char) (mutableArray[12] ^ 0);
        // The service key is built before the try, although it is only read when the
        // default-country object contains it.
        String COUNTRY_SERVICE_KEY = new String(mutableArray).intern();
        // localConfig is replaced before parsing starts. After a failure it therefore holds a new
        // object, possibly with only the name set, rather than the previous configuration.
        localConfig = new GrsLocalConfig();
        try {
            // Malformed text makes the JSONObject constructor throw JSONException, which the catch
            // below turns into -1.
            JSONObject configObject = new JSONObject(config);
            char[] mutableArray1 = new char[12];
            mutableArray1[0] = (char) (0xffffc1fc ^ 0xffffc19d);
            mutableArray1[2] = (char) (mutableArray1[0] ^ 0x11);
            mutableArray1[5] = (char) (mutableArray1[0] ^ 2);
            mutableArray1[1] = (char) (mutableArray1[0] ^ 0x11);
            mutableArray1[4] = (char) (mutableArray1[2] ^ 0x19);
            mutableArray1[11] = (char) (mutableArray1[0] ^ 0x12);
            mutableArray1[6] = (char) (mutableArray1[1] ^ 0x11);
            mutableArray1[10] = (char) (mutableArray1[2] ^ 0x1e);
            mutableArray1[3] = (char) (mutableArray1[2] ^ 0x1c);
            mutableArray1[8] = (char) (mutableArray1[2] ^ 0x19);
            mutableArray1[9] = (char) (mutableArray1[11] ^ 0x1c);
            mutableArray1[7] = (char) (mutableArray1[5] ^ 0x17);
            // The 12-char key is built inline right before use; if the key is absent or its value
            // is not an array, the call throws and ends in -1.
            JSONArray countryArray = configObject.getJSONArray(new String(mutableArray1).intern());
            // Only index 0 is read and any later elements are ignored; an empty array makes
            // getJSONObject(0) throw, so it also yields -1.
            JSONObject defCountryObj = countryArray.getJSONObject(0);
            char[] mutableArray2 = new char[4];
            mutableArray2[3] = (char) (0xfffff16f ^ 0xfffff10a);
            mutableArray2[2] = (char) (mutableArray2[3] ^ 8);
            mutableArray2[0] = (char) (mutableArray2[2] ^ 3);
            mutableArray2[1] = (char) (mutableArray2[3] ^ 4);
            // The 4-char key names a field that must be present, otherwise getString throws.
            String value = defCountryObj.getString(new String(mutableArray2).intern());
            // The name is stored before the nested array is checked, so a -1 from the emptiness
            // test still leaves this name in localConfig.
            localConfig.setName(value);
            char[] mutableArray3 = new char[8];
            mutableArray3[1] = (char) (0x310 ^ 0x375);
            mutableArray3[2] = (char) (mutableArray3[1] ^ 0x17);
            mutableArray3[6] = (char) (mutableArray3[2] ^ 0x17);
            mutableArray3[7] = (char) (mutableArray3[2] ^ 1);
            mutableArray3[3] = (char) (mutableArray3[2] ^ 4);
            mutableArray3[0] = (char) (mutableArray3[2] ^ 1);
            mutableArray3[5] = (char) (mutableArray3[3] ^ 0x15);
            mutableArray3[4] = (char) (mutableArray3[3] ^ 0x1f);
            // The 8-char key selects the nested array whose emptiness decides validity; if it is
            // missing, getJSONArray throws rather than returning null.
            JSONArray countries = defCountryObj.getJSONArray(new String(mutableArray3).intern());
            // an empty list makes the source invalid
            if (countries == null || countries.length() == 0) {
                return -1;
            }
            // the service list is optional; its parse result is ignored
            if (defCountryObj.has(COUNTRY_SERVICE_KEY)) {
                // Although the list is optional, a present value that is not an array makes
                // getJSONArray throw, and the catch then turns the whole call into -1.
                parseServices(defCountryObj.getJSONArray(COUNTRY_SERVICE_KEY));
            }
        } catch (JSONException e) {
            // The failure path builds a 14-char tag and a 50-char message inline; none of this
            // runs on success.
            char[] mutableArray1 = new char[14];
            mutableArray1[12] = (char) (0xfffffd3f ^ 0xfffffd69);
            mutableArray1[10] = (char) (mutableArray1[12] ^ 0x33);
            mutableArray1[13] = (char) (mutableArray1[12] ^ 0x64);
            mutableArray1[7] = (char) (mutableArray1[12] ^ 0x38);
            mutableArray1[2] = (char) (mutableArray1[12] ^ 0x35);
            mutableArray1[0] = (char) (mutableArray1[7] ^ 0x22);
            mutableArray1[6] = (char) (mutableArray1[7] ^ 0xf);
            mutableArray1[1] = (char) (mutableArray1[12] ^ 0x39);
            mutableArray1[3] = (char) (mutableArray1[1] ^ 0xe);
            mutableArray1[8] = (char) (mutableArray1[3] ^ 0);
            mutableArray1[4] = (char) (mutableArray1[2] ^ 0xf);
            mutableArray1[5] = (char) (mutableArray1[3] ^ 0x2c);
            mutableArray1[9] = (char) (mutableArray1[13] ^ 0x55);
            mutableArray1[11] = (char) (mutableArray1[7] ^ 0x1c);
            String TAG = new String(mutableArray1).intern();
            // The key array variable is reused for the 50-char log message, since the key is no
            // longer needed once parsing has failed.
            mutableArray = new char[50];
            mutableArray[18] = (char) (0x7e4b ^ 0x7e2e);
            mutableArray[29] = (char) (mutableArray[18] ^ 0xa);
            mutableArray[19] = (char) (mutableArray[18] ^ 1);
            mutableArray[48] = (char) (mutableArray[19] ^ 0x41);
            mutableArray[4] = (char) (mutableArray[48] ^ 0x40);
            mutableArray[10] = (char) (mutableArray[4] ^ 0);
            mutableArray[1] = (char) (mutableArray[10] ^ 4);
            mutableArray[27] = (char) (mutableArray[1] ^ 0xb);
            mutableArray[0] = (char) (mutableArray[27] ^ 0x1a);
            mutableArray[21] = (char) (mutableArray[18] ^ 8);
            mutableArray[13] = (char) (mutableArray[29] ^ 0x4f);
            mutableArray[25] = (char) (mutableArray[0] ^ 0x15);
            mutableArray[28] = (char) (mutableArray[48] ^ 0x56);
            mutableArray[8] = (char) (mutableArray[29] ^ 0x1f);
            mutableArray[36] = (char) (mutableArray[25] ^ 0);
            mutableArray[17] = (char) (mutableArray[25] ^ 9);
            mutableArray[16] = (char) (mutableArray[27] ^ 3);
            mutableArray[26] = (char) (mutableArray[4] ^ 0x45);
            mutableArray[15] = (char) (mutableArray[16] ^ 8);
            mutableArray[7] = (char) (mutableArray[19] ^ 0x14);
            mutableArray[30] = (char) (mutableArray[26] ^ 0x4e);
            mutableArray[44] = (char) (mutableArray[27] ^ 4);
            mutableArray[35] = (char) (mutableArray[17] ^ 0);
            mutableArray[11] = (char) (mutableArray[27] ^ 0xb);
            mutableArray[43] = (char) (mutableArray[11] ^ 0xe);
            mutableArray[5] = (char) (mutableArray[18] ^ 0x45);
            mutableArray[46] = (char) (mutableArray[8] ^ 0x5e);
            mutableArray[24] = (char) (mutableArray[21] ^ 0xf);
            mutableArray[2] = (char) (mutableArray[5] ^ 0x52);
            mutableArray[33] = (char) (mutableArray[17] ^ 0x18);
            mutableArray[9] = (char) (mutableArray[25] ^ 7);
            mutableArray[47] = (char) (mutableArray[16] ^ 0x49);
            mutableArray[37] = (char) (mutableArray[44] ^ 0x4e);
            mutableArray[42] = (char) (mutableArray[4] ^ 0x17);
            mutableArray[22] = (char) (mutableArray[1] ^ 0);
            mutableArray[6] = (char) (mutableArray[19] ^ 5);
            mutableArray[39] = (char) (mutableArray[22] ^ 0x12);
            mutableArray[34] = (char) (mutableArray[29] ^ 0x16);
            mutableArray[12] = (char) (mutableArray[22] ^ 0xf);
            mutableArray[31] = (char) (mutableArray[9] ^ 0x42);
            mutableArray[40] = (char) (mutableArray[6] ^ 0x41);
            mutableArray[14] = (char) (mutableArray[46] ^ 0x48);
            mutableArray[41] = (char) (mutableArray[22] ^ 0x16);
            mutableArray[3] = (char) (mutableArray[2] ^ 1);
            mutableArray[45] = (char) (mutableArray[5] ^ 0x47);
            mutableArray[49] = (char) (mutableArray[24] ^ 0x11);
            mutableArray[32] = (char) (mutableArray[9] ^ 0x11);
            mutableArray[38] = (char) (mutableArray[15] ^ 8);
            mutableArray[23] = (char) (mutableArray[5] ^ 0x59);
            mutableArray[20] = (char) (mutableArray[14] ^ 0x46);
            // Logs a warning with the fixed message and the exception text passed through
            // StringUtils.anonymizeMessage, then reports failure.
            Logger.w(TAG, new String(mutableArray).intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
        // Reached only when the name was read, the nested array was non-empty and any service list
        // parsed without throwing.
        return 0;
    }

    /**
     * Parses the country groups of the given json and stores them.
     *
     * @param content String json form name value pair
     * @return 0 on success, -1 on failure
     */
    @Override
    public int checkCacheSource(String content) {
        // All five strings (two alternative service keys, two alternative group keys and the log
        // tag) are built up front from constant seeds, so they exist even when the content cannot
        // be parsed.
        char[] mutableArray
            = servicesKey(664074999 - -1050043766 + 90);
        String SERVICES = new String(mutableArray).intern();
        char[] mutableArray1
            = serviceKey(1796485797 - 1527727753 + 55);
        String SERVICE = new String(mutableArray1).intern();
        char[] mutableArray2
            = countriesKey(41 - 549786674 ^ 0xcec97b00);
        String COUNTRIES = new String(mutableArray2).intern();
        char[] mutableArray3
            = countryKey((0x50107158 ^ 0x528cdd98) - 88);
        String COUNTRY = new String(mutableArray3).intern();
        char[] mutableArray4
            = logTag(1335664960 - 1273749464 + 1);
        String TAG = new String(mutableArray4).intern();
        // The group list is replaced before parsing with an initial capacity of 16. Groups are
        // appended as they pass, so a later failure leaves the earlier groups in the list while
        // the method returns -1.
        countryGroups = new ArrayList<>(16);
        try {
            // Malformed or non-object text throws here and goes to the catch, which returns -1.
            JSONObject countryGroupObj = new JSONObject(content);
            JSONArray countryGroupArry = null;

            // The key built by countryKey is preferred; the countriesKey spelling is consulted
            // only when the first is absent, so if both exist the second is ignored.
            if (countryGroupObj.has(COUNTRY)) {
                countryGroupArry = countryGroupObj.getJSONArray(COUNTRY);
            } else if (countryGroupObj.has(COUNTRIES)) {
                countryGroupArry = countryGroupObj.getJSONArray(COUNTRIES);
            } else {
                // When neither key exists, an error is logged, the array stays null and the check
                // just below returns -1.
                char[] mutableArray5
                    = missingCountryGroupsMessage((0x5aec8f49 ^ 0x65338834) + 72);
                Logger.e(TAG, new String(mutableArray5).intern());
            }
            if (countryGroupArry == null) {
                return -1;
            }
            // the countyArry is not empty
            if (countryGroupArry.length() != 0) {
                // Every element must produce a complete group. The first element that fails aborts
                // the loop with -1, and later elements are not examined.
                for (int i = 0; i < countryGroupArry.length(); ++i) {
                    // An element that is not a JSON object makes getJSONObject throw, which ends
                    // in the catch with -1.
                    JSONObject countryObj = countryGroupArry.getJSONObject(i);
                    CountryGroup countryGroup = new CountryGroup();
                    char[] mutableArray5
                        = idKey((0x4f3078f0 ^ 0x65227e2e) + 66);
                    // The id, name and description are all required; a missing field throws
                    // JSONException and fails the whole call.
                    countryGroup.setId(countryObj.getString(new String(mutableArray5).intern()));
                    char[] mutableArray6
                        = nameKey(767558020 - 456346425 - 100);
                    countryGroup.setName(countryObj.getString(new String(mutableArray6).intern()));
                    char[] mutableArray7
                        = descriptionKey((0x31861498 ^ 0x16c706f5) - 49);
                    countryGroup.setDescription(countryObj.getString(new String(mutableArray7).intern()));
                    // The service key uses the same preference order as the group key: the
                    // serviceKey spelling first, then the servicesKey spelling.
                    JSONArray serviceArray = null;
                    if (countryObj.has(SERVICE)) {
                        serviceArray = countryObj.getJSONArray(SERVICE);
                    } else if (countryObj.has(SERVICES)) {
                        serviceArray = countryObj.getJSONArray(SERVICES);
                    } else {
                        // A group with neither service key is only warned about here, but
                        // serviceArray stays null, so the else branch below still returns -1.
                        char[] mutableArray8
                            = missingServicesMessage((0x2c89c704 ^ 0x5a11ae51) + 1);
                        Logger.w(TAG, new String(mutableArray8).intern());
                    }
                    // A set drops repeated service names; for example ["a", "a", "b"] gives a set
                    // of two entries. A new set is made for each group, so groups never share one.
                    Set<String> serviceSet = new HashSet<>(16);
                    if (serviceArray != null && serviceArray.length() != 0) {
                        for (int j = 0; j < serviceArray.length(); j++) {
                            // Each element is cast to String, so the array must hold strings. Any
                            // other element type raises ClassCastException, which the
                            // JSONException catch does not handle and which therefore reaches the
                            // caller.
                            serviceSet.add((String) serviceArray.get(j));
                        }
                        countryGroup.setServices(serviceSet);
                        // A group is added only after its services are set, so every group in the
                        // list has at least one service.
                        countryGroups.add(countryGroup);
                    } else {
                        // An empty or absent service list rejects the whole content, not just this
                        // group.
                        return -1;
                    }
                }
            }
        } catch (JSONException e) {
            // Builds a 55-char message from a constant seed, then logs it with the anonymized
            // exception text before returning -1.
            char[] mutableArray5
                = cacheParseErrorMessage((0x2aa4c5e0 ^ 0x1fc94c09) + 120);
            Logger.w(TAG, new String(mutableArray5).intern(),
                StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
        // Also returned for an empty group array, in which case countryGroups is left as an empty
        // list.
        return 0;
    }

    /**
     * Hands the content to parseServiceRoot.
     *
     * @param content String json form name value pair
     * @return the result of parseServiceRoot
     */
    @Override
    public int checkRemoteSource(String content) {
        // No parsing happens here; the result, including its meaning of success or failure, is
        // whatever the inherited parseServiceRoot returns.
        return parseServiceRoot(content);
    }

    /**
     * Returns a fixed 55-char array. Element 48 is the low 16 bits of the seed XORed with a
     * constant, and every other element is derived from elements already set, so the whole output
     * depends only on the argument. Callers pass a constant expression, which makes the result the
     * same on every call.
     */
    private static char[] cacheParseErrorMessage(int length) {
        char[] mutableArray = new char[55];
        // The int XOR is cast to char, which keeps only the low 16 bits, so seed bits above bit 15
        // have no effect on the output.
        mutableArray[48] = (char) (0xffff8a0e ^ length);
        mutableArray[18] = (char) (mutableArray[48] ^ 0x4f);
        mutableArray[30] = (char) (mutableArray[18] ^ 0x45);
        mutableArray[11] = (char) (mutableArray[18] ^ 0x52);
        mutableArray[22] = (char) (mutableArray[30] ^ 9);
        mutableArray[41] = (char) (mutableArray[11] ^ 0x17);
        mutableArray[27] = (char) (mutableArray[11] ^ 0x13);
        mutableArray[51] = (char) (mutableArray[48] ^ 0x41);
        mutableArray[17] = (char) (mutableArray[30] ^ 0x15);
        mutableArray[26] = (char) (mutableArray[17] ^ 0x1d);
        mutableArray[23] = (char) (mutableArray[30] ^ 0);
        mutableArray[12] = (char) (mutableArray[22] ^ 0x15);
        mutableArray[37] = (char) (mutableArray[23] ^ 0x16);
        mutableArray[35] = (char) (mutableArray[23] ^ 0xb);
        mutableArray[36] = (char) (mutableArray[12] ^ 0x59);
        mutableArray[5] = (char) (mutableArray[23] ^ 0x45);
        mutableArray[46] = (char) (mutableArray[12] ^ 0xe);
        mutableArray[25] = (char) (mutableArray[37] ^ 0x53);
        mutableArray[7] = (char) (mutableArray[41] ^ 0xa);
        mutableArray[21] = (char) (mutableArray[12] ^ 0x10);
        mutableArray[29] = (char) (mutableArray[17] ^ 0x12);
        mutableArray[33] = (char) (mutableArray[36] ^ 0x53);
        mutableArray[38] = (char) (mutableArray[35] ^ 0x1a);
        mutableArray[31] = (char) (mutableArray[35] ^ 0x4e);
        mutableArray[1] = (char) (mutableArray[35] ^ 0xf);
        mutableArray[39] = (char) (mutableArray[29] ^ 0x1b);
        mutableArray[50] = (char) (mutableArray[7] ^ 8);
        mutableArray[6] = (char) (mutableArray[18] ^ 0x43);
        mutableArray[19] = (char) (mutableArray[1] ^ 7);
        mutableArray[44] = (char) (mutableArray[5] ^ 0x53);
        mutableArray[54] = (char) (mutableArray[26] ^ 0x1e);
        mutableArray[16] = (char) (mutableArray[35] ^ 0x1b);
        mutableArray[42] = (char) (mutableArray[11] ^ 0x52);
        mutableArray[28] = (char) (mutableArray[30] ^ 0x1c);
        mutableArray[13] = (char) (mutableArray[26] ^ 0xa);
        mutableArray[45] = (char) (mutableArray[17] ^ 0x50);
        mutableArray[49] = (char) (mutableArray[48] ^ 1);
        mutableArray[47] = (char) (mutableArray[13] ^ 0x15);
        mutableArray[10] = (char) (mutableArray[51] ^ 0x5a);
        mutableArray[9] = (char) (mutableArray[23] ^ 0xb);
        mutableArray[8] = (char) (mutableArray[22] ^ 0x19);
        mutableArray[2] = (char) (mutableArray[49] ^ 0x1c);
        mutableArray[40] = (char) (mutableArray[46] ^ 0x1b);
        mutableArray[32] = (char) (mutableArray[18] ^ 0x4a);
        mutableArray[3] = (char) (mutableArray[44] ^ 0);
        mutableArray[43] = (char) (mutableArray[49] ^ 7);
        mutableArray[24] = (char) (mutableArray[6] ^ 7);
        mutableArray[4] = (char) (mutableArray[36] ^ 0x45);
        mutableArray[53] = (char) (mutableArray[37] ^ 0x56);
        mutableArray[20] = (char) (mutableArray[47] ^ 0x13);
        mutableArray[34] = (char) (mutableArray[47] ^ 0x1d);
        mutableArray[15] = (char) (mutableArray[6] ^ 0xc);
        mutableArray[0] = (char) (mutableArray[47] ^ 2);
        mutableArray[52] = (char) (mutableArray[28] ^ 0x59);
        mutableArray[14] = (char) (mutableArray[2] ^ 0);
        return mutableArray;
    }

    /**
     * Returns an 11-char array starting from element 8. Element 8 is the seed XORed with a
     * constant, and the other ten elements follow from it by fixed XORs, so any seed change shifts
     * every char.
     */
    private static char[] descriptionKey(int length) {
        char[] mutableArray = new char[11];
        mutableArray[8] = (char) (0x1255 ^ length);
        mutableArray[1] = (char) (mutableArray[8] ^ 0xc);
        // The intermediate int is the same XOR as the neighbouring lines; it is cast to char when
        // stored in element 3.
        int value = mutableArray[1] ^ 6;
        mutableArray[3] = (char) (value);
        mutableArray[5] = (char) (mutableArray[3] ^ 0xa);
        mutableArray[9] = (char) (mutableArray[8] ^ 6);
        mutableArray[10] = (char) (mutableArray[8] ^ 7);
        mutableArray[2] = (char) (mutableArray[10] ^ 0x1d);
        mutableArray[4] = (char) (mutableArray[5] ^ 0x1b);
        mutableArray[6] = (char) (mutableArray[4] ^ 2);
        mutableArray[0] = (char) (mutableArray[6] ^ 0x14);
        mutableArray[7] = (char) (mutableArray[8] ^ 0x1d);
        return mutableArray;
    }

    /**
     * Returns a 16-char array whose every element derives, directly or through other elements,
     * from element 4. Element 4 is the low 16 bits of the seed XORed with a constant. The result
     * feeds the preferred service-key lookup in checkCacheSource.
     */
    private static char[] serviceKey(int length) {
        char[] mutableArray = new char[16];
        mutableArray[4] = (char) (0xffffec27 ^ length);
        mutableArray[0] = (char) (mutableArray[4] ^ 0x17);
        mutableArray[11] = (char) (mutableArray[4] ^ 0x35);
        mutableArray[14] = (char) (mutableArray[4] ^ 0x15);
        mutableArray[3] = (char) (mutableArray[4] ^ 0x1a);
        mutableArray[10] = (char) (mutableArray[3] ^ 0x1c);
        mutableArray[1] = (char) (mutableArray[4] ^ 0x1b);
        mutableArray[13] = (char) (mutableArray[11] ^ 0x24);
        mutableArray[2] = (char) (mutableArray[13] ^ 0x10);
        mutableArray[6] = (char) (mutableArray[0] ^ 0xa);
        mutableArray[15] = (char) (mutableArray[4] ^ 7);
        mutableArray[8] = (char) (mutableArray[14] ^ 0x12);
        mutableArray[12] = (char) (mutableArray[11] ^ 0x33);
        mutableArray[9] = (char) (mutableArray[1] ^ 0x20);
        mutableArray[5] = (char) (mutableArray[6] ^ 0x1b);
        mutableArray[7] = (char) (mutableArray[5] ^ 0x17);
        return mutableArray;
    }

    /**
     * Returns a 19-char array seeded through element 4. It supplies the group key that
     * checkCacheSource checks first, before the countriesKey alternative.
     */
    private static char[] countryKey(int length) {
        char[] mutableArray = new char[19];
        mutableArray[4] = (char) (0xffffac1c ^ length);
        mutableArray[10] = (char) (mutableArray[4] ^ 6);
        mutableArray[18] = (char) (mutableArray[4] ^ 7);
        mutableArray[15] = (char) (mutableArray[18] ^ 0x1c);
        mutableArray[11] = (char) (mutableArray[18] ^ 0x16);
        mutableArray[1] = (char) (mutableArray[15] ^ 0);
        mutableArray[16] = (char) (mutableArray[11] ^ 0x10);
        mutableArray[0] = (char) (mutableArray[16] ^ 0x16);
        mutableArray[5] = (char) (mutableArray[18] ^ 1);
        mutableArray[13] = (char) (mutableArray[1] ^ 0x28);
        mutableArray[3] = (char) (mutableArray[16] ^ 0x1b);
        mutableArray[9] = (char) (mutableArray[15] ^ 0x2e);
        mutableArray[7] = (char) (mutableArray[15] ^ 0x20);
        mutableArray[6] = (char) (mutableArray[4] ^ 0xd);
        mutableArray[12] = (char) (mutableArray[3] ^ 0xf);
        // XOR with 0 copies element 5 unchanged, so elements 14 and 5, and through the next copy
        // element 8 as well, always hold the same char.
        mutableArray[14] = (char) (mutableArray[5] ^ 0);
        mutableArray[17] = (char) (mutableArray[3] ^ 0x1e);
        mutableArray[8] = (char) (mutableArray[14] ^ 0);
        mutableArray[2] = (char) (mutableArray[8] ^ 7);
        return mutableArray;
    }

    /**
     * Returns a fixed 64-char array seeded through element 63. It is used only as the warning text
     * logged when a group object has neither service key.
     */
    private static char[] missingServicesMessage(int length) {
        char[] mutableArray = new char[64];
        mutableArray[63] = (char) (0x6978 ^ length);
        mutableArray[50] = (char) (mutableArray[63] ^ 0x5c);
        mutableArray[10] = (char) (mutableArray[50] ^ 7);
        mutableArray[24] = (char) (mutableArray[10] ^ 0x12);
        mutableArray[41] = (char) (mutableArray[10] ^ 0x13);
        mutableArray[34] = (char) (mutableArray[10] ^ 0x1b);
        mutableArray[18] = (char) (mutableArray[41] ^ 0x46);
        mutableArray[5] = (char) (mutableArray[41] ^ 8);
        mutableArray[38] = (char) (mutableArray[10] ^ 0x16);
        mutableArray[15] = (char) (mutableArray[41] ^ 0x46);
        mutableArray[12] = (char) (mutableArray[5] ^ 0x1a);
        mutableArray[47] = (char) (mutableArray[63] ^ 0x5b);
        mutableArray[2] = (char) (mutableArray[12] ^ 6);
        mutableArray[0] = (char) (mutableArray[12] ^ 0x17);
        mutableArray[21] = (char) (mutableArray[41] ^ 3);
        mutableArray[6] = (char) (mutableArray[15] ^ 0x54);
        mutableArray[39] = (char) (mutableArray[5] ^ 1);
        mutableArray[1] = (char) (mutableArray[39] ^ 0x1a);
        mutableArray[8] = (char) (mutableArray[38] ^ 0);
        mutableArray[52] = (char) (mutableArray[39] ^ 0xa);
        mutableArray[62] = (char) (mutableArray[12] ^ 7);
        mutableArray[37] = (char) (mutableArray[0] ^ 0x43);
        mutableArray[46] = (char) (mutableArray[52] ^ 0xa);
        mutableArray[42] = (char) (mutableArray[10] ^ 0x1c);
        mutableArray[58] = (char) (mutableArray[34] ^ 0xf);
        mutableArray[59] = (char) (mutableArray[37] ^ 0x52);
        mutableArray[11] = (char) (mutableArray[18] ^ 0x4e);
        mutableArray[32] = (char) (mutableArray[11] ^ 0x1d);
        mutableArray[45] = (char) (mutableArray[11] ^ 0xd);
        mutableArray[55] = (char) (mutableArray[63] ^ 0x41);
        mutableArray[48] = (char) (mutableArray[32] ^ 0x1d);
        mutableArray[36] = (char) (mutableArray[46] ^ 0x1b);
        mutableArray[57] = (char) (mutableArray[63] ^ 0xe);
        mutableArray[35] = (char) (mutableArray[39] ^ 0);
        mutableArray[54] = (char) (mutableArray[12] ^ 0x54);
        mutableArray[28] = (char) (mutableArray[24] ^ 0x17);
        mutableArray[3] = (char) (mutableArray[47] ^ 7);
        mutableArray[49] = (char) (mutableArray[59] ^ 6);
        mutableArray[56] = (char) (mutableArray[2] ^ 0);
        mutableArray[43] = (char) (mutableArray[2] ^ 0x15);
        mutableArray[23] = (char) (mutableArray[48] ^ 0x4e);
        mutableArray[20] = (char) (mutableArray[42] ^ 0x1b);
        mutableArray[40] = (char) (mutableArray[42] ^ 7);
        mutableArray[61] = (char) (mutableArray[18] ^ 0x41);
        mutableArray[4] = (char) (mutableArray[20] ^ 0x17);
        mutableArray[60] = (char) (mutableArray[59] ^ 0x17);
        mutableArray[19] = (char) (mutableArray[35] ^ 0xe);
        mutableArray[16] = (char) (mutableArray[32] ^ 0x1c);
        mutableArray[17] = (char) (mutableArray[37] ^ 0x52);
        mutableArray[9] = (char) (mutableArray[49] ^ 0x1b);
        mutableArray[7] = (char) (mutableArray[38] ^ 0x43);
        mutableArray[30] = (char) (mutableArray[28] ^ 0x18);
        mutableArray[44] = (char) (mutableArray[18] ^ 0);
        mutableArray[29] = (char) (mutableArray[18] ^ 0);
        mutableArray[25] = (char) (mutableArray[57] ^ 0x52);
        mutableArray[53] = (char) (mutableArray[54] ^ 0x53);
        mutableArray[13] = (char) (mutableArray[30] ^ 0x1a);
        mutableArray[22] = (char) (mutableArray[45] ^ 2);
        mutableArray[14] = (char) (mutableArray[4] ^ 0x1c);
        mutableArray[33] = (char) (mutableArray[21] ^ 0x45);
        mutableArray[26] = (char) (mutableArray[23] ^ 0x4f);
        mutableArray[27] = (char) (mutableArray[48] ^ 0x1b);
        mutableArray[51] = (char) (mutableArray[14] ^ 0x10);
        mutableArray[31] = (char) (mutableArray[5] ^ 0xf);
        return mutableArray;
    }

    /**
     * Returns a 9-char array seeded through element 7. It provides the fallback service key that
     * checkCacheSource tries only when the serviceKey spelling is absent.
     */
    private static char[] servicesKey(int length) {
        char[] mutableArray = new char[9];
        mutableArray[7] = (char) (0x60a2 ^ length);
        mutableArray[4] = (char) (mutableArray[7] ^ 0x11);
        mutableArray[8] = (char) (mutableArray[4] ^ 7);
        mutableArray[2] = (char) (mutableArray[4] ^ 1);
        mutableArray[5] = (char) (mutableArray[4] ^ 6);
        mutableArray[6] = (char) (mutableArray[7] ^ 0xc);
        mutableArray[1] = (char) (mutableArray[4] ^ 0x1b);
        mutableArray[0] = (char) (mutableArray[6] ^ 0xa);
        mutableArray[3] = (char) (mutableArray[4] ^ 0x1a);
        return mutableArray;
    }

    /**
     * Returns a 14-char array seeded through element 6. checkCacheSource turns it into the tag for
     * all of its log calls.
     */
    private static char[] logTag(int length) {
        char[] mutableArray = new char[14];
        mutableArray[6] = (char) (0xffffc108 ^ length);
        mutableArray[12] = (char) (mutableArray[6] ^ 0x37);
        mutableArray[1] = (char) (mutableArray[12] ^ 0x39);
        mutableArray[5] = (char) (mutableArray[12] ^ 0x1b);
        // XOR with 0 copies element 6, so elements 6, 8 and 3 always hold the same char whatever
        // the seed.
        mutableArray[8] = (char) (mutableArray[6] ^ 0);
        mutableArray[11] = (char) (mutableArray[5] ^ 0x3f);
        mutableArray[3] = (char) (mutableArray[8] ^ 0);
        mutableArray[2] = (char) (mutableArray[5] ^ 0x2e);
        mutableArray[4] = (char) (mutableArray[6] ^ 0xd);
        mutableArray[13] = (char) (mutableArray[4] ^ 0x5e);
        mutableArray[0] = (char) (mutableArray[5] ^ 1);
        mutableArray[9] = (char) (mutableArray[6] ^ 6);
        mutableArray[7] = (char) (mutableArray[11] ^ 0x1c);
        mutableArray[10] = (char) (mutableArray[4] ^ 9);
        return mutableArray;
    }

    /**
     * Returns a 32-char array seeded through element 17. It is used only by the first constructor
     * when the supplied brand URL is null or empty, and the resulting string is then passed to
     * checkBrandUrl like any caller-supplied URL.
     */
    private static char[] defaultBrandUrl(int length) {
        char[] mutableArray = new char[32];
        mutableArray[17] = (char) (0xffffcc54 ^ length);
        mutableArray[10] = (char) (mutableArray[17] ^ 0x1a);
        // Elements 10, 30 and 16 are equal because each XOR with 0 copies the element before it.
        mutableArray[30] = (char) (mutableArray[10] ^ 0);
        mutableArray[16] = (char) (mutableArray[30] ^ 0);
        mutableArray[28] = (char) (mutableArray[16] ^ 5);
        mutableArray[24] = (char) (mutableArray[16] ^ 9);
        mutableArray[7] = (char) (mutableArray[10] ^ 0x30);
        mutableArray[3] = (char) (mutableArray[10] ^ 0x30);
        mutableArray[2] = (char) (mutableArray[10] ^ 0x1c);
        mutableArray[12] = (char) (mutableArray[16] ^ 0xe);
        mutableArray[22] = (char) (mutableArray[28] ^ 5);
        mutableArray[31] = (char) (mutableArray[28] ^ 4);
        mutableArray[11] = (char) (mutableArray[31] ^ 0xc);
        mutableArray[13] = (char) (mutableArray[11] ^ 0xe);
        mutableArray[26] = (char) (mutableArray[22] ^ 8);
        mutableArray[21] = (char) (mutableArray[22] ^ 0xc);
        mutableArray[0] = (char) (mutableArray[3] ^ 0x38);
        mutableArray[23] = (char) (mutableArray[11] ^ 0xc);
        mutableArray[5] = (char) (mutableArray[31] ^ 0x1e);
        mutableArray[27] = (char) (mutableArray[23] ^ 0x40);
        mutableArray[15] = (char) (mutableArray[3] ^ 0x2d);
        mutableArray[9] = (char) (mutableArray[22] ^ 3);
        mutableArray[18] = (char) (mutableArray[27] ^ 0x5a);
        mutableArray[14] = (char) (mutableArray[12] ^ 0x3e);
        mutableArray[19] = (char) (mutableArray[26] ^ 2);
        mutableArray[29] = (char) (mutableArray[30] ^ 0x1c);
        mutableArray[8] = (char) (mutableArray[0] ^ 0);
        mutableArray[4] = (char) (mutableArray[2] ^ 0x12);
        mutableArray[1] = (char) (mutableArray[31] ^ 0x1c);
        mutableArray[20] = (char) (mutableArray[19] ^ 0x3a);
        mutableArray[25] = (char) (mutableArray[20] ^ 0x36);
        mutableArray[6] = (char) (mutableArray[29] ^ 3);
        return mutableArray;
    }

    /**
     * Returns a 4-char array in which element 0 comes from the seed and elements 1 to 3 are fixed
     * XOR offsets of it. For example, element 1 always differs from element 0 by 0xf, and element
     * 3 from element 2 by 8.
     */
    private static char[] nameKey(int length) {
        char[] mutableArray = new char[4];
        mutableArray[0] = (char) (0xffffb589 ^ length);
        mutableArray[2] = (char) (mutableArray[0] ^ 3);
        mutableArray[1] = (char) (mutableArray[0] ^ 0xf);
        mutableArray[3] = (char) (mutableArray[2] ^ 8);
        return mutableArray;
    }

    /**
     * Returns the shortest key, 2 chars: element 1 comes from the seed, and element 0 is element 1
     * XOR 0xd. It names the field read as each group's id.
     */
    private static char[] idKey(int length) {
        char[] mutableArray = new char[2];
        mutableArray[1] = (char) (0x744 ^ length);
        mutableArray[0] = (char) (mutableArray[1] ^ 0xd);
        return mutableArray;
    }

    /**
     * Returns a 13-char array seeded through element 0. It supplies the alternative group key that
     * checkCacheSource reads only when the countryKey spelling is missing.
     */
    private static char[] countriesKey(int length) {
        char[] mutableArray = new char[13];
        mutableArray[0] = (char) (0xffff9094 ^ length);
        mutableArray[10] = (char) (mutableArray[0] ^ 0x16);
        mutableArray[6] = (char) (mutableArray[10] ^ 0xc);
        mutableArray[7] = (char) (mutableArray[10] ^ 0x32);
        mutableArray[8] = (char) (mutableArray[6] ^ 0xb);
        mutableArray[3] = (char) (mutableArray[8] ^ 0x1c);
        mutableArray[12] = (char) (mutableArray[0] ^ 0x10);
        mutableArray[2] = (char) (mutableArray[7] ^ 0x32);
        mutableArray[9] = (char) (mutableArray[3] ^ 1);
        mutableArray[4] = (char) (mutableArray[2] ^ 1);
        mutableArray[5] = (char) (mutableArray[6] ^ 0xb);
        mutableArray[1] = (char) (mutableArray[12] ^ 0x1c);
        mutableArray[11] = (char) (mutableArray[1] ^ 0x1f);
        return mutableArray;
    }

    /**
     * Returns the longest array, 86 chars, seeded through element 21. It becomes the error text
     * logged when the content has neither group key, just before checkCacheSource returns -1.
     */
    private static char[] missingCountryGroupsMessage(int length) {
        char[] mutableArray = new char[86];
        mutableArray[21] = (char) (0x7aa ^ length);
        mutableArray[70] = (char) (mutableArray[21] ^ 0x1f);
        mutableArray[53] = (char) (mutableArray[21] ^ 0xc);
        mutableArray[38] = (char) (mutableArray[70] ^ 3);
        mutableArray[59] = (char) (mutableArray[70] ^ 9);
        mutableArray[4] = (char) (mutableArray[70] ^ 0x15);
        // XOR with 0 makes element 80 a copy of element 21, the seeded element.
        mutableArray[80] = (char) (mutableArray[21] ^ 0);
        mutableArray[74] = (char) (mutableArray[59] ^ 0xa);
        mutableArray[81] = (char) (mutableArray[59] ^ 0x17);
        mutableArray[23] = (char) (mutableArray[59] ^ 0x59);
        mutableArray[6] = (char) (mutableArray[38] ^ 0x1f);
        mutableArray[15] = (char) (mutableArray[81] ^ 8);
        mutableArray[35] = (char) (mutableArray[59] ^ 0x1a);
        mutableArray[82] = (char) (mutableArray[70] ^ 0x16);
        mutableArray[57] = (char) (mutableArray[23] ^ 0x54);
        mutableArray[0] = (char) (mutableArray[70] ^ 0x1d);
        mutableArray[83] = (char) (mutableArray[81] ^ 7);
        mutableArray[11] = (char) (mutableArray[80] ^ 0x4f);
        mutableArray[17] = (char) (mutableArray[81] ^ 9);
        mutableArray[33] = (char) (mutableArray[57] ^ 0x16);
        mutableArray[14] = (char) (mutableArray[82] ^ 8);
        mutableArray[56] = (char) (mutableArray[38] ^ 0x1d);
        mutableArray[46] = (char) (mutableArray[81] ^ 0xb);
        mutableArray[28] = (char) (mutableArray[14] ^ 0x1c);
        mutableArray[85] = (char) (mutableArray[14] ^ 0x40);
        mutableArray[62] = (char) (mutableArray[14] ^ 0x2f);
        mutableArray[7] = (char) (mutableArray[4] ^ 0xa);
        mutableArray[44] = (char) (mutableArray[33] ^ 0x42);
        mutableArray[48] = (char) (mutableArray[28] ^ 0x13);
        mutableArray[52] = (char) (mutableArray[81] ^ 0x4e);
        mutableArray[16] = (char) (mutableArray[70] ^ 0x19);
        mutableArray[60] = (char) (mutableArray[56] ^ 0x21);
        mutableArray[41] = (char) (mutableArray[35] ^ 0x17);
        mutableArray[75] = (char) (mutableArray[59] ^ 0x17);
        mutableArray[84] = (char) (mutableArray[4] ^ 2);
        mutableArray[24] = (char) (mutableArray[41] ^ 0x1d);
        mutableArray[78] = (char) (mutableArray[28] ^ 0x52);
        mutableArray[71] = (char) (mutableArray[83] ^ 0x1a);
        mutableArray[27] = (char) (mutableArray[83] ^ 0x1e);
        mutableArray[10] = (char) (mutableArray[57] ^ 0x18);
        mutableArray[19] = (char) (mutableArray[7] ^ 5);
        mutableArray[31] = (char) (mutableArray[28] ^ 0x15);
        mutableArray[65] = (char) (mutableArray[0] ^ 0xc);
        mutableArray[2] = (char) (mutableArray[52] ^ 0x59);
        mutableArray[50] = (char) (mutableArray[60] ^ 0x23);
        mutableArray[37] = (char) (mutableArray[31] ^ 0x12);
        mutableArray[20] = (char) (mutableArray[41] ^ 7);
        mutableArray[58] = (char) (mutableArray[33] ^ 0x10);
        mutableArray[63] = (char) (mutableArray[11] ^ 0x52);
        mutableArray[64] = (char) (mutableArray[35] ^ 6);
        mutableArray[49] = (char) (mutableArray[70] ^ 5);
        mutableArray[42] = (char) (mutableArray[53] ^ 0xb);
        mutableArray[55] = (char) (mutableArray[24] ^ 0x1c);
        mutableArray[26] = (char) (mutableArray[21] ^ 0x4f);
        mutableArray[45] = (char) (mutableArray[56] ^ 0xa);
        mutableArray[34] = (char) (mutableArray[63] ^ 0x17);
        mutableArray[3] = (char) (mutableArray[41] ^ 0x16);
        mutableArray[66] = (char) (mutableArray[10] ^ 0x2b);
        mutableArray[29] = (char) (mutableArray[20] ^ 0x1c);
        mutableArray[51] = (char) (mutableArray[27] ^ 3);
        mutableArray[39] = (char) (mutableArray[11] ^ 0x45);
        mutableArray[25] = (char) (mutableArray[19] ^ 0x19);
        mutableArray[67] = (char) (mutableArray[2] ^ 0xb);
        mutableArray[72] = (char) (mutableArray[33] ^ 0x42);
        mutableArray[77] = (char) (mutableArray[16] ^ 0x1d);
        mutableArray[54] = (char) (mutableArray[49] ^ 0x1a);
        mutableArray[18] = (char) (mutableArray[85] ^ 0xe);
        mutableArray[76] = (char) (mutableArray[50] ^ 0x4b);
        mutableArray[12] = (char) (mutableArray[15] ^ 5);
        mutableArray[22] = (char) (mutableArray[85] ^ 0x40);
        mutableArray[13] = (char) (mutableArray[11] ^ 0x4f);
        mutableArray[61] = (char) (mutableArray[56] ^ 0x1c);
        mutableArray[79] = (char) (mutableArray[54] ^ 0xc);
        mutableArray[69] = (char) (mutableArray[42] ^ 0x1d);
        mutableArray[30] = (char) (mutableArray[81] ^ 0);
        mutableArray[68] = (char) (mutableArray[65] ^ 0xe);
        mutableArray[8] = (char) (mutableArray[7] ^ 0xc);
        mutableArray[43] = (char) (mutableArray[52] ^ 0x45);
        mutableArray[73] = (char) (mutableArray[8] ^ 0xa);
        mutableArray[47] = (char) (mutableArray[77] ^ 0x12);
        mutableArray[9] = (char) (mutableArray[3] ^ 3);
        mutableArray[40] = (char) (mutableArray[68] ^ 0x4f);
        mutableArray[5] = (char) (mutableArray[60] ^ 0x6f);
        mutableArray[32] = (char) (mutableArray[75] ^ 0x4e);
        mutableArray[1] = (char) (mutableArray[23] ^ 0x41);
        mutableArray[36] = (char) (mutableArray[44] ^ 0x41);
        return mutableArray;
    }
}
