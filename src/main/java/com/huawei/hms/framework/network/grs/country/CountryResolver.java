/*
 * Resolves a country code from a list of tokens passed as one string. An empty list gives null,
 * and a list equal to either of two fixed marker strings gives a fixed result string. Any other
 * list is split and scanned in order by matchCountry. Each recognized token either takes a country
 * from the GrsBaseInfo field it selects or, for one key, asks a GrsServiceFetcher built from the
 * caller's context, cache manager and base info. Every literal string is rebuilt at run time from
 * a char array by chained XOR steps, and knownCountryKeys is built once at class load and shared
 * read-only by all calls.
 */
package com.huawei.hms.framework.network.grs.country;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.request.GrsServiceFetcher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CountryResolver {

    /**
     * Tag passed to every Logger call in this class, so all of its info, warning and verbose lines
     * share it.
     */
    private static final String TAG = "e";

    /**
     * Tokens recognized in the country source list.
     */
    public static final Set<String> knownCountryKeys = Collections.unmodifiableSet(new HashSet<String>(16) {
        {
            // The set is filled by an instance initializer of an anonymous HashSet subclass with
            // initial capacity 16, holding exactly four tokens. It is then wrapped with
            // Collections.unmodifiableSet, so any add or remove through the field throws
            // UnsupportedOperationException. Each token's array is seeded by one element computed
            // from a constant XOR, and each later element is XORed from an element assigned
            // earlier. Reordering these lines would read an unset element, which is zero, and give
            // a different token.
            char[] firstKey = new char[11];
            firstKey[5] = (char) (0x6b49 ^ 0x6b26);
            firstKey[1] = (char) (firstKey[5] ^ 0xa);
            firstKey[3] = (char) (firstKey[5] ^ 0x30);
            firstKey[2] = (char) (firstKey[3] ^ 0x2d);
            firstKey[7] = (char) (firstKey[3] ^ 0x31);
            firstKey[8] = (char) (firstKey[7] ^ 0x1a);
            firstKey[10] = (char) (firstKey[8] ^ 0xd);
            firstKey[4] = (char) (firstKey[10] ^ 0x1a);
            firstKey[6] = (char) (firstKey[10] ^ 0xc);
            firstKey[0] = (char) (firstKey[4] ^ 0x10);
            firstKey[9] = (char) (firstKey[4] ^ 0x11);
            // intern gives one shared instance per distinct token, but contains relies on equals,
            // so lookups work for any equal string.
            add(new String(firstKey).intern());
            // Second token, 11 chars, built the same way from its own seed element.
            char[] secondKey = new char[11];
            secondKey[9] = (char) (0xc9c ^ 0xcee);
            secondKey[6] = (char) (secondKey[9] ^ 7);
            secondKey[3] = (char) (secondKey[9] ^ 0x2d);
            secondKey[4] = (char) (secondKey[3] ^ 0x3c);
            secondKey[5] = (char) (secondKey[3] ^ 0x30);
            secondKey[0] = (char) (secondKey[4] ^ 0x11);
            secondKey[8] = (char) (secondKey[6] ^ 1);
            secondKey[7] = (char) (secondKey[5] ^ 1);
            secondKey[1] = (char) (secondKey[8] ^ 0x11);
            secondKey[2] = (char) (secondKey[4] ^ 4);
            secondKey[10] = (char) (secondKey[0] ^ 0xb);
            add(new String(secondKey).intern());
            // Third token, 13 chars.
            char[] thirdKey = new char[13];
            thirdKey[0] = (char) (0x6eed ^ 0x6e84);
            thirdKey[1] = (char) (thirdKey[0] ^ 0x1a);
            thirdKey[5] = (char) (thirdKey[0] ^ 0x36);
            thirdKey[4] = (char) (thirdKey[5] ^ 0x3a);
            thirdKey[7] = (char) (thirdKey[0] ^ 6);
            thirdKey[6] = (char) (thirdKey[7] ^ 0xc);
            thirdKey[2] = (char) (thirdKey[0] ^ 0x1a);
            thirdKey[3] = (char) (thirdKey[4] ^ 0x10);
            thirdKey[8] = (char) (thirdKey[5] ^ 0x2a);
            thirdKey[10] = (char) (thirdKey[2] ^ 7);
            thirdKey[12] = (char) (thirdKey[8] ^ 0xc);
            thirdKey[11] = (char) (thirdKey[4] ^ 0x17);
            thirdKey[9] = (char) (thirdKey[4] ^ 0xb);
            add(new String(thirdKey).intern());
            // Fourth and shortest token, 6 chars.
            char[] fourthKey = new char[6];
            fourthKey[1] = (char) (0x72eb ^ 0x728e);
            fourthKey[5] = (char) (fourthKey[1] ^ 0x15);
            fourthKey[4] = (char) (fourthKey[1] ^ 0xc);
            fourthKey[0] = (char) (fourthKey[4] ^ 0xe);
            fourthKey[2] = (char) (fourthKey[0] ^ 8);
            fourthKey[3] = (char) (fourthKey[5] ^ 0x2f);
            add(new String(fourthKey).intern());
        }
    });

    /**
     * Returns the country of the first recognized token in the list that yields a value,
     * or an empty string if none does.
     *
     * @param healthyCountryCodeList String
     * @param grsBaseInfo            GrsBaseInfo
     * @return String
     */
    private static String matchCountry(Context context, GrsCacheManager grsCacheManager,
        String healthyCountryCodeList, GrsBaseInfo grsBaseInfo,
        boolean isUseSp) {
        // The three candidate countries are read once before the loop. Each may be null or empty,
        // which TextUtils.isEmpty treats alike, so a null field simply fails its branch.
        String serCountryD = grsBaseInfo.getSerCountry();
        String regCountryD = grsBaseInfo.getRegCountry();
        String issueCountryD = grsBaseInfo.getIssueCountry();
        // emptyChars ignores its seed and returns a zero-length array, so this default is what the
        // method returns when no token reaches a break.
        String cntrck = new String(emptyChars((0x57cd900c ^ 0x785b7390) - 55)).intern();
        // The list is split on the single char from decodeSeparator. String.split treats it as a
        // regex and drops trailing empty pieces. Pieces keep their spaces, but each comparison
        // below trims them, so "X<sep> Y" gives "X" and " Y", and the second still matches as "Y".
        String[] healthyCountryCode = healthyCountryCodeList.split(new String(decodeSeparator(1042326637 - 450999771 - 118)).intern());
        for (String countryKey : healthyCountryCode) {
            // Tokens not in knownCountryKeys are skipped, so unknown or misspelled entries are
            // ignored. Priority among recognized ones is their order in the list.
            if (!knownCountryKeys.contains(countryKey.trim())) {
                continue;
            }
            // The first branch needs three things: the token must equal the decodeSerCountryKey
            // string, the field must be non-empty, and it must differ from the decodeExcludedValue
            // string. If the field is empty or excluded, control falls to the later checks for the
            // same token and, failing those, to the next token. So a list naming this key first
            // and the registration key second uses the registration country when this field is
            // empty.
            if (new String(decodeSerCountryKey(310232323 - -607916617 - 2)).intern().equals(countryKey.trim())
                && !TextUtils.isEmpty(serCountryD)
                && !new String(decodeExcludedValue(242424041 - -1460496552 + 115)).intern().equals(serCountryD)) {
                // The accepted field value becomes the result unchanged, with no trimming or case
                // change.
                cntrck = serCountryD;
                // Logs at info level the decoded prefix followed by the chosen country.
                Logger.i(TAG, new StringBuilder().append(new String(decodeSerLogPrefix(784021073 - 768421875 + 40)).intern()).append(cntrck)
                    .toString());
                // Stops the scan, so the first token with a usable value wins and later tokens are
                // never examined.
                break;
            }
            // Same test for the registration field, against the key from decodeRegCountryKey and
            // the same excluded value.
            if (new String(decodeRegCountryKey(1788642779 - 314220162 + 86)).intern().equals(countryKey.trim())
                && !TextUtils.isEmpty(regCountryD)
                && !new String(decodeExcludedValue(242424041 - -1460496552 + 115)).intern().equals(regCountryD)) {
                cntrck = regCountryD;
                Logger.i(TAG, new StringBuilder()
                    .append(new String(decodeRegLogPrefix((0x1f272b92 ^ 0x1267ee02) - 105)).intern()).append(cntrck)
                    .toString());
                // First usable token wins here too.
                break;
            }
            // Same test for the issue field, with the key from decodeIssueCountryKey.
            if (new String(decodeIssueCountryKey(1282397866 + 594062694 + 21)).intern().equals(countryKey.trim())
                && !TextUtils.isEmpty(issueCountryD)
                && !new String(decodeExcludedValue(242424041 - -1460496552 + 115)).intern().equals(issueCountryD)) {
                cntrck = issueCountryD;
                Logger.i(TAG, new StringBuilder()
                    .append(new String(decodeIssueLogPrefix(2134483092 - 285636458 + 32)).intern()).append(cntrck)
                    .toString());
                break;
            }
            // Only a token equal to the decodeFetchCountryKey string reaches the fetcher. Any
            // other recognized token whose field was unusable moves on to the next token.
            if (!new String(decodeFetchCountryKey((0x1c63ce0c ^ 0x7c5a392c) + 27)).intern().equals(countryKey.trim())) {
                continue;
            }

            // Ask the service fetcher for the country.
            GrsServiceFetcher serviceFetcher = new GrsServiceFetcher(context, grsCacheManager, grsBaseInfo);
            // Whatever fetchValue returns becomes the result, with none of the empty or excluded
            // checks applied to the field values above.
            cntrck = serviceFetcher.fetchValue(isUseSp);

            Logger.i(TAG, new StringBuilder().append(new String(decodeFetchLogPrefix(1921382729 - 18377678 - 79)).intern()).append(cntrck)
                    .toString());
            // This break is unconditional, so the fetch token ends the scan even when the fetched
            // value is unusable, and tokens after it are never tried.
            break;
        }
        // Returns either the default from the start or the value chosen by the token that broke
        // the loop.
        return cntrck;
    }

    /**
     * Resolve a country code.
     *
     * @param context          Context
     * @param grsCacheManager  GrsCacheManager
     * @param healthyCountryCodeList String
     * @param grsBaseInfo      GrsBaseInfo
     * @return the country code, or null if the list is empty
     */
    public static String resolveCountry(Context context, GrsCacheManager grsCacheManager, String healthyCountryCodeList,
        GrsBaseInfo grsBaseInfo, boolean isUseSp) {
        // A null or empty list logs a warning and returns null before any decoding or fetching
        // happens.
        if (TextUtils.isEmpty(healthyCountryCodeList)) {
            // The 41-char warning text is built here, only on this path, by the same seed-then-XOR
            // chain as the key tokens.
            char[] warning = new char[41];
            warning[1] = (char) (0xffff89aa ^ 0xffff89c5);
            warning[34] = (char) (warning[1] ^ 0x1d);
            warning[24] = (char) (warning[1] ^ 0x16);
            warning[4] = (char) (warning[24] ^ 0x1c);
            warning[20] = (char) (warning[1] ^ 0xa);
            warning[18] = (char) (warning[24] ^ 0xd);
            warning[21] = (char) (warning[20] ^ 8);
            warning[15] = (char) (warning[4] ^ 0x45);
            warning[31] = (char) (warning[24] ^ 0x1e);
            warning[37] = (char) (warning[34] ^ 7);
            warning[19] = (char) (warning[37] ^ 0x55);
            warning[27] = (char) (warning[19] ^ 0x54);
            warning[28] = (char) (warning[19] ^ 0x52);
            warning[32] = (char) (warning[15] ^ 0);
            warning[16] = (char) (warning[15] ^ 0x4e);
            warning[26] = (char) (warning[20] ^ 0x16);
            warning[40] = (char) (warning[26] ^ 0x5d);
            warning[12] = (char) (warning[1] ^ 0x4f);
            warning[23] = (char) (warning[1] ^ 0x1b);
            warning[29] = (char) (warning[37] ^ 0x1c);
            warning[35] = (char) (warning[26] ^ 0x53);
            warning[7] = (char) (warning[16] ^ 0x4e);
            warning[14] = (char) (warning[40] ^ 0x4b);
            warning[2] = (char) (warning[4] ^ 0x10);
            warning[22] = (char) (warning[15] ^ 0x50);
            warning[3] = (char) (warning[2] ^ 1);
            warning[25] = (char) (warning[28] ^ 0x52);
            warning[13] = (char) (warning[2] ^ 0x17);
            warning[30] = (char) (warning[14] ^ 0xb);
            warning[0] = (char) (warning[18] ^ 6);
            warning[9] = (char) (warning[29] ^ 0x1c);
            warning[36] = (char) (warning[0] ^ 0x1c);
            warning[38] = (char) (warning[12] ^ 0x4c);
            warning[10] = (char) (warning[4] ^ 0x16);
            warning[17] = (char) (warning[25] ^ 0x4f);
            warning[11] = (char) (warning[20] ^ 0x11);
            warning[33] = (char) (warning[2] ^ 0x1a);
            warning[6] = (char) (warning[15] ^ 0x59);
            warning[5] = (char) (warning[20] ^ 0x27);
            warning[8] = (char) (warning[40] ^ 0x43);
            warning[39] = (char) (warning[26] ^ 0x1f);
            // Warning level separates this missing-list case from the info-level logs of
            // matchCountry.
            Logger.w(TAG, new String(warning).intern());
            return null;
        }
        // First marker, 8 chars. The whole list is compared to it with equals, so a list holding
        // the marker together with other tokens does not count as this marker.
        char[] markerChars = new char[8];
        markerChars[2] = (char) (0x55ab ^ 0x55f4);
        markerChars[0] = (char) (markerChars[2] ^ 0x31);
        markerChars[6] = (char) (markerChars[0] ^ 0x1a);
        markerChars[5] = (char) (markerChars[6] ^ 1);
        markerChars[3] = (char) (markerChars[6] ^ 6);
        markerChars[4] = (char) (markerChars[5] ^ 0x1a);
        markerChars[7] = (char) (markerChars[4] ^ 0xa);
        markerChars[1] = (char) (markerChars[4] ^ 0);
        // Only a list that equals neither marker goes on to matchCountry. A list equal to either
        // one skips token matching entirely.
        if (!new String(markerChars).intern().equals(healthyCountryCodeList)) {
            // Second marker, 13 chars, built only when the first marker did not match.
            char[] altMarkerChars = new char[13];
            altMarkerChars[2] = (char) (0xffffe582 ^ 0xffffe5e1);
            altMarkerChars[6] = (char) (altMarkerChars[2] ^ 0xa);
            altMarkerChars[9] = (char) (altMarkerChars[6] ^ 6);
            altMarkerChars[11] = (char) (altMarkerChars[9] ^ 0xe);
            altMarkerChars[5] = (char) (altMarkerChars[9] ^ 0xb);
            altMarkerChars[10] = (char) (altMarkerChars[9] ^ 1);
            altMarkerChars[4] = (char) (altMarkerChars[5] ^ 0xa);
            altMarkerChars[1] = (char) (altMarkerChars[9] ^ 1);
            altMarkerChars[12] = (char) (altMarkerChars[11] ^ 0xd);
            altMarkerChars[8] = (char) (altMarkerChars[5] ^ 0xd);
            altMarkerChars[3] = (char) (altMarkerChars[11] ^ 0xe);
            altMarkerChars[0] = (char) (altMarkerChars[12] ^ 0x19);
            altMarkerChars[7] = (char) (altMarkerChars[0] ^ 1);
            if (!new String(altMarkerChars).intern().equals(healthyCountryCodeList)) {
                // A non-marker list is delegated entirely, so its result, including the default or
                // a fetched value, is returned as is.
                return matchCountry(context, grsCacheManager, healthyCountryCodeList, grsBaseInfo, isUseSp);
            }
        }
        // Reached only when the list equals one of the two markers. A 30-char message is logged at
        // verbose level before the fixed result is returned.
        char[] logChars = new char[30];
        logChars[10] = (char) (0x40bb ^ 0x40ce);
        logChars[4] = (char) (logChars[10] ^ 0x10);
        logChars[27] = (char) (logChars[4] ^ 0x2c);
        logChars[8] = (char) (logChars[10] ^ 0x10);
        logChars[19] = (char) (logChars[10] ^ 0x3a);
        logChars[0] = (char) (logChars[4] ^ 0x17);
        logChars[29] = (char) (logChars[19] ^ 0x16);
        logChars[18] = (char) (logChars[19] ^ 0x1d);
        logChars[15] = (char) (logChars[10] ^ 0x3b);
        logChars[2] = (char) (logChars[29] ^ 0x2c);
        logChars[17] = (char) (logChars[18] ^ 0xd);
        logChars[28] = (char) (logChars[8] ^ 0x26);
        logChars[13] = (char) (logChars[19] ^ 0x3c);
        logChars[26] = (char) (logChars[19] ^ 3);
        logChars[24] = (char) (logChars[17] ^ 0xf);
        logChars[7] = (char) (logChars[17] ^ 0x7f);
        logChars[20] = (char) (logChars[24] ^ 5);
        logChars[23] = (char) (logChars[27] ^ 0x16);
        logChars[22] = (char) (logChars[29] ^ 0x1c);
        logChars[1] = (char) (logChars[8] ^ 0xa);
        logChars[21] = (char) (logChars[28] ^ 0x17);
        logChars[11] = (char) (logChars[13] ^ 0x12);
        logChars[3] = (char) (logChars[27] ^ 0x3d);
        logChars[12] = (char) (logChars[13] ^ 0x1f);
        logChars[16] = (char) (logChars[22] ^ 0xa);
        logChars[25] = (char) (logChars[13] ^ 0x3c);
        logChars[5] = (char) (logChars[12] ^ 0x2e);
        logChars[9] = (char) (logChars[7] ^ 0x51);
        logChars[14] = (char) (logChars[21] ^ 0x74);
        logChars[6] = (char) (logChars[21] ^ 0x2d);
        Logger.v(TAG, new String(logChars).intern());
        // The marker path returns this fixed 16-char string without reading grsBaseInfo or calling
        // the fetcher, so both markers give the same value.
        char[] resultChars = new char[16];
        resultChars[13] = (char) (0x4a14 ^ 0x4a60);
        resultChars[9] = (char) (resultChars[13] ^ 0x17);
        resultChars[1] = (char) (resultChars[9] ^ 0xc);
        resultChars[4] = (char) (resultChars[13] ^ 0x1b);
        resultChars[3] = (char) (resultChars[9] ^ 0x11);
        resultChars[0] = (char) (resultChars[13] ^ 0x1a);
        resultChars[14] = (char) (resultChars[4] ^ 0x1d);
        resultChars[11] = (char) (resultChars[9] ^ 0x16);
        resultChars[8] = (char) (resultChars[4] ^ 0x30);
        resultChars[6] = (char) (resultChars[9] ^ 0x17);
        resultChars[2] = (char) (resultChars[8] ^ 0);
        resultChars[12] = (char) (resultChars[9] ^ 0xd);
        resultChars[7] = (char) (resultChars[11] ^ 0x10);
        resultChars[5] = (char) (resultChars[13] ^ 1);
        resultChars[10] = (char) (resultChars[8] ^ 0x30);
        resultChars[15] = (char) (resultChars[10] ^ 0x16);
        return new String(resultChars).intern();
    }

    /**
     * Builds the 49-char info prefix logged before a fetched country. Only the low 16 bits of seed
     * ^ mask survive the char cast, so seeds that differ only above bit 15 give the same array.
     * Each later element is XORed from one assigned earlier, so the assignment order must be kept.
     * The caller passes a constant expression, so every call returns an equal new array.
     */
    private static char[] decodeFetchLogPrefix(int seed) {
        char[] chars = new char[49];
        chars[21] = (char)(seed ^ 0xffff8d49);
        chars[27] = (char)(chars[21] ^ 4);
        chars[41] = (char)(chars[21] ^ 17);
        chars[8] = (char)(chars[27] ^ 19);
        chars[19] = (char)(chars[8] ^ 82);
        chars[13] = (char)(chars[27] ^ 62);
        chars[39] = (char)(chars[27] ^ 20);
        chars[2] = (char)(chars[39] ^ 7);
        chars[29] = (char)(chars[41] ^ 16);
        chars[45] = (char)(chars[8] ^ 27);
        chars[48] = (char)(chars[29] ^ 68);
        chars[17] = (char)(chars[39] ^ 28);
        chars[28] = (char)(chars[41] ^ 26);
        chars[40] = (char)(chars[39] ^ 27);
        chars[37] = (char)(chars[40] ^ 45);
        chars[15] = (char)(chars[40] ^ 23);
        chars[4] = (char)(chars[41] ^ 17);
        chars[26] = (char)(chars[21] ^ 69);
        chars[18] = (char)(chars[15] ^ 10);
        chars[9] = (char)(chars[21] ^ 10);
        chars[30] = (char)(chars[40] ^ 78);
        chars[20] = (char)(chars[15] ^ 30);
        chars[42] = (char)(chars[18] ^ 1);
        chars[24] = (char)(chars[2] ^ 27);
        chars[23] = (char)(chars[29] ^ 59);
        chars[25] = (char)(chars[19] ^ 80);
        chars[31] = (char)(chars[37] ^ 49);
        chars[3] = (char)(chars[15] ^ 11);
        chars[1] = (char)(chars[39] ^ 0);
        chars[12] = (char)(chars[3] ^ 23);
        chars[6] = (char)(chars[25] ^ 4);
        chars[46] = (char)(chars[20] ^ 20);
        chars[0] = (char)(chars[17] ^ 10);
        chars[22] = (char)(chars[3] ^ 29);
        chars[32] = (char)(chars[8] ^ 29);
        chars[47] = (char)(chars[42] ^ 72);
        chars[10] = (char)(chars[3] ^ 7);
        chars[43] = (char)(chars[25] ^ 9);
        chars[14] = (char)(chars[3] ^ 16);
        chars[34] = (char)(chars[0] ^ 23);
        chars[16] = (char)(chars[45] ^ 73);
        chars[7] = (char)(chars[9] ^ 79);
        chars[36] = (char)(chars[10] ^ 7);
        chars[11] = (char)(chars[3] ^ 6);
        chars[38] = (char)(chars[48] ^ 79);
        chars[35] = (char)(chars[41] ^ 17);
        chars[5] = (char)(chars[17] ^ 7);
        chars[44] = (char)(chars[10] ^ 85);
        chars[33] = (char)(chars[47] ^ 79);
        return chars;
    }

    /**
     * Builds the 7-char value that a field must not equal to be accepted. matchCountry calls it
     * once per field branch, each time on a fresh array whose interned string is shared.
     */
    private static char[] decodeExcludedValue(int seed) {
        char[] chars = new char[7];
        chars[1] = (char)(seed ^ 0xffff824a);
        chars[2] = (char)(chars[1] ^ 5);
        chars[0] = (char)(chars[1] ^ 27);
        chars[5] = (char)(chars[0] ^ 2);
        chars[6] = (char)(chars[1] ^ 0);
        chars[3] = (char)(chars[2] ^ 5);
        chars[4] = (char)(chars[5] ^ 24);
        return chars;
    }

    /**
     * Builds the 55-char info prefix logged before an issue-field country, seeded from the low 16
     * bits of seed XOR its mask.
     */
    private static char[] decodeIssueLogPrefix(int seed) {
        char[] chars = new char[55];
        chars[14] = (char)(seed ^ 10536);
        chars[36] = (char)(chars[14] ^ 66);
        chars[23] = (char)(chars[14] ^ 23);
        chars[17] = (char)(chars[14] ^ 11);
        chars[50] = (char)(chars[23] ^ 85);
        chars[22] = (char)(chars[36] ^ 83);
        chars[19] = (char)(chars[50] ^ 0);
        chars[26] = (char)(chars[23] ^ 26);
        chars[9] = (char)(chars[26] ^ 0);
        chars[8] = (char)(chars[36] ^ 82);
        chars[44] = (char)(chars[8] ^ 29);
        chars[29] = (char)(chars[14] ^ 22);
        chars[15] = (char)(chars[19] ^ 89);
        chars[49] = (char)(chars[17] ^ 16);
        chars[21] = (char)(chars[23] ^ 6);
        chars[35] = (char)(chars[21] ^ 23);
        chars[11] = (char)(chars[35] ^ 16);
        chars[40] = (char)(chars[29] ^ 0);
        chars[51] = (char)(chars[23] ^ 28);
        chars[3] = (char)(chars[40] ^ 6);
        chars[31] = (char)(chars[21] ^ 10);
        chars[39] = (char)(chars[26] ^ 26);
        chars[52] = (char)(chars[36] ^ 83);
        chars[24] = (char)(chars[26] ^ 10);
        chars[53] = (char)(chars[22] ^ 73);
        chars[1] = (char)(chars[31] ^ 12);
        chars[20] = (char)(chars[17] ^ 0);
        chars[45] = (char)(chars[23] ^ 0);
        chars[46] = (char)(chars[24] ^ 11);
        chars[10] = (char)(chars[24] ^ 16);
        chars[27] = (char)(chars[10] ^ 0);
        chars[28] = (char)(chars[9] ^ 1);
        chars[34] = (char)(chars[53] ^ 84);
        chars[38] = (char)(chars[24] ^ 10);
        chars[18] = (char)(chars[14] ^ 17);
        chars[48] = (char)(chars[21] ^ 1);
        chars[2] = (char)(chars[3] ^ 0);
        chars[30] = (char)(chars[29] ^ 6);
        chars[7] = (char)(chars[39] ^ 85);
        chars[32] = (char)(chars[7] ^ 0);
        chars[0] = (char)(chars[30] ^ 17);
        chars[6] = (char)(chars[44] ^ 27);
        chars[54] = (char)(chars[49] ^ 89);
        chars[33] = (char)(chars[44] ^ 14);
        chars[42] = (char)(chars[10] ^ 7);
        chars[25] = (char)(chars[33] ^ 34);
        chars[41] = (char)(chars[45] ^ 16);
        chars[47] = (char)(chars[20] ^ 29);
        chars[43] = (char)(chars[23] ^ 54);
        chars[4] = (char)(chars[11] ^ 17);
        chars[5] = (char)(chars[1] ^ 27);
        chars[37] = (char)(chars[17] ^ 27);
        chars[12] = (char)(chars[27] ^ 16);
        chars[13] = (char)(chars[34] ^ 49);
        chars[16] = (char)(chars[52] ^ 83);
        return chars;
    }

    /**
     * Builds the 11-char key that selects the registration field in matchCountry, with the first
     * element taken from seed and the rest chained from it.
     */
    private static char[] decodeRegCountryKey(int seed) {
        char[] chars = new char[11];
        chars[4] = (char)(seed ^ 0xffffe7cc);
        chars[6] = (char)(chars[4] ^ 22);
        chars[1] = (char)(chars[4] ^ 6);
        chars[9] = (char)(chars[4] ^ 17);
        chars[5] = (char)(chars[1] ^ 10);
        chars[7] = (char)(chars[6] ^ 27);
        chars[10] = (char)(chars[9] ^ 11);
        chars[0] = (char)(chars[1] ^ 23);
        chars[2] = (char)(chars[4] ^ 4);
        chars[3] = (char)(chars[10] ^ 38);
        chars[8] = (char)(chars[3] ^ 43);
        return chars;
    }

    /**
     * Builds the 13-char key that selects the issue field. As in the other helpers, element 7 is
     * set first because every other element derives from it directly or indirectly.
     */
    private static char[] decodeIssueCountryKey(int seed) {
        char[] chars = new char[13];
        chars[7] = (char)(seed ^ 33866);
        chars[10] = (char)(chars[7] ^ 27);
        chars[2] = (char)(chars[10] ^ 7);
        chars[11] = (char)(chars[2] ^ 1);
        chars[5] = (char)(chars[11] ^ 45);
        chars[9] = (char)(chars[7] ^ 1);
        chars[12] = (char)(chars[2] ^ 10);
        chars[3] = (char)(chars[2] ^ 6);
        chars[1] = (char)(chars[2] ^ 0);
        chars[0] = (char)(chars[9] ^ 7);
        chars[8] = (char)(chars[2] ^ 6);
        chars[6] = (char)(chars[9] ^ 13);
        chars[4] = (char)(chars[0] ^ 12);
        return chars;
    }

    /**
     * The seed is unused, and the result always has length zero.
     */
    private static char[] emptyChars(int seed) {
        return new char[0];
    }

    /**
     * Builds the 11-char key that selects the first field branch in matchCountry.
     */
    private static char[] decodeSerCountryKey(int seed) {
        char[] chars = new char[11];
        chars[8] = (char)(seed ^ 55102);
        chars[9] = (char)(chars[8] ^ 6);
        chars[6] = (char)(chars[9] ^ 7);
        chars[0] = (char)(chars[6] ^ 6);
        chars[1] = (char)(chars[6] ^ 16);
        chars[4] = (char)(chars[8] ^ 23);
        chars[10] = (char)(chars[8] ^ 13);
        chars[3] = (char)(chars[1] ^ 58);
        chars[5] = (char)(chars[8] ^ 27);
        chars[2] = (char)(chars[1] ^ 23);
        chars[7] = (char)(chars[0] ^ 29);
        return chars;
    }

    /**
     * Returns a one-element array holding the split separator. It is passed to String.split as a
     * regex, so its meaning there follows regex rules.
     */
    private static char[] decodeSeparator(int seed) {
        return new char[]{(char)(seed ^ 0xffffee22)};
    }

    /**
     * Builds the 53-char info prefix logged before a registration-field country, starting from
     * element 3.
     */
    private static char[] decodeRegLogPrefix(int seed) {
        char[] chars = new char[53];
        chars[3] = (char)(seed ^ 0xffffc555);
        chars[16] = (char)(chars[3] ^ 82);
        chars[14] = (char)(chars[3] ^ 16);
        chars[17] = (char)(chars[3] ^ 27);
        chars[15] = (char)(chars[3] ^ 11);
        chars[34] = (char)(chars[3] ^ 82);
        chars[32] = (char)(chars[17] ^ 7);
        chars[31] = (char)(chars[32] ^ 15);
        chars[48] = (char)(chars[15] ^ 89);
        chars[47] = (char)(chars[48] ^ 89);
        chars[5] = (char)(chars[47] ^ 23);
        chars[44] = (char)(chars[3] ^ 28);
        chars[23] = (char)(chars[32] ^ 45);
        chars[11] = (char)(chars[44] ^ 26);
        chars[37] = (char)(chars[47] ^ 12);
        chars[46] = (char)(chars[34] ^ 82);
        chars[35] = (char)(chars[47] ^ 11);
        chars[45] = (char)(chars[47] ^ 13);
        chars[26] = (char)(chars[47] ^ 23);
        chars[18] = (char)(chars[26] ^ 29);
        chars[40] = (char)(chars[45] ^ 6);
        chars[24] = (char)(chars[3] ^ 29);
        chars[4] = (char)(chars[31] ^ 4);
        chars[49] = (char)(chars[35] ^ 27);
        chars[1] = (char)(chars[45] ^ 1);
        chars[0] = (char)(chars[35] ^ 17);
        chars[39] = (char)(chars[40] ^ 23);
        chars[36] = (char)(chars[39] ^ 10);
        chars[8] = (char)(chars[47] ^ 11);
        chars[10] = (char)(chars[32] ^ 27);
        chars[51] = (char)(chars[17] ^ 83);
        chars[43] = (char)(chars[31] ^ 20);
        chars[25] = (char)(chars[17] ^ 28);
        chars[12] = (char)(chars[46] ^ 23);
        chars[6] = (char)(chars[15] ^ 13);
        chars[41] = (char)(chars[5] ^ 45);
        chars[9] = (char)(chars[25] ^ 26);
        chars[13] = (char)(chars[45] ^ 43);
        chars[2] = (char)(chars[46] ^ 0);
        chars[38] = (char)(chars[14] ^ 22);
        chars[29] = (char)(chars[47] ^ 0);
        chars[42] = (char)(chars[12] ^ 10);
        chars[28] = (char)(chars[24] ^ 29);
        chars[20] = (char)(chars[34] ^ 82);
        chars[27] = (char)(chars[1] ^ 1);
        chars[19] = (char)(chars[18] ^ 83);
        chars[33] = (char)(chars[27] ^ 16);
        chars[21] = (char)(chars[0] ^ 6);
        chars[50] = (char)(chars[51] ^ 73);
        chars[30] = (char)(chars[1] ^ 85);
        chars[22] = (char)(chars[0] ^ 4);
        chars[7] = (char)(chars[21] ^ 69);
        chars[52] = (char)(chars[38] ^ 84);
        return chars;
    }

    /**
     * Builds the 53-char info prefix logged before a first-branch country, starting from element
     * 52.
     */
    private static char[] decodeSerLogPrefix(int seed) {
        char[] chars = new char[53];
        chars[52] = (char)(seed ^ 1702);
        chars[17] = (char)(chars[52] ^ 73);
        chars[22] = (char)(chars[17] ^ 27);
        chars[31] = (char)(chars[52] ^ 65);
        chars[13] = (char)(chars[31] ^ 62);
        chars[25] = (char)(chars[31] ^ 20);
        chars[49] = (char)(chars[25] ^ 28);
        chars[4] = (char)(chars[52] ^ 69);
        chars[46] = (char)(chars[22] ^ 0);
        chars[19] = (char)(chars[25] ^ 85);
        chars[35] = (char)(chars[17] ^ 27);
        chars[36] = (char)(chars[31] ^ 14);
        chars[1] = (char)(chars[25] ^ 0);
        chars[40] = (char)(chars[4] ^ 23);
        chars[3] = (char)(chars[35] ^ 0);
        chars[29] = (char)(chars[17] ^ 16);
        chars[14] = (char)(chars[13] ^ 61);
        chars[30] = (char)(chars[36] ^ 79);
        chars[10] = (char)(chars[40] ^ 7);
        chars[2] = (char)(chars[4] ^ 23);
        chars[27] = (char)(chars[4] ^ 17);
        chars[38] = (char)(chars[22] ^ 6);
        chars[11] = (char)(chars[14] ^ 22);
        chars[23] = (char)(chars[49] ^ 42);
        chars[47] = (char)(chars[49] ^ 16);
        chars[21] = (char)(chars[14] ^ 7);
        chars[28] = (char)(chars[17] ^ 27);
        chars[51] = (char)(chars[25] ^ 79);
        chars[5] = (char)(chars[49] ^ 7);
        chars[12] = (char)(chars[4] ^ 0);
        chars[37] = (char)(chars[11] ^ 1);
        chars[9] = (char)(chars[25] ^ 26);
        chars[26] = (char)(chars[13] ^ 49);
        chars[42] = (char)(chars[51] ^ 85);
        chars[44] = (char)(chars[10] ^ 27);
        chars[7] = (char)(chars[14] ^ 66);
        chars[39] = (char)(chars[44] ^ 11);
        chars[6] = (char)(chars[13] ^ 43);
        chars[8] = (char)(chars[25] ^ 7);
        chars[50] = (char)(chars[12] ^ 22);
        chars[18] = (char)(chars[31] ^ 18);
        chars[20] = (char)(chars[44] ^ 29);
        chars[33] = (char)(chars[3] ^ 22);
        chars[45] = (char)(chars[9] ^ 27);
        chars[32] = (char)(chars[51] ^ 84);
        chars[0] = (char)(chars[3] ^ 17);
        chars[15] = (char)(chars[31] ^ 24);
        chars[34] = (char)(chars[0] ^ 67);
        chars[48] = (char)(chars[21] ^ 69);
        chars[41] = (char)(chars[29] ^ 58);
        chars[43] = (char)(chars[44] ^ 27);
        chars[16] = (char)(chars[12] ^ 69);
        chars[24] = (char)(chars[25] ^ 26);
        return chars;
    }

    /**
     * Builds the 6-char key that routes a token to GrsServiceFetcher instead of a base-info field.
     */
    private static char[] decodeFetchCountryKey(int seed) {
        char[] chars = new char[6];
        chars[3] = (char)(seed ^ 0xfffff764);
        chars[5] = (char)(chars[3] ^ 47);
        chars[1] = (char)(chars[3] ^ 58);
        chars[2] = (char)(chars[1] ^ 10);
        chars[0] = (char)(chars[2] ^ 8);
        chars[4] = (char)(chars[1] ^ 12);
        return chars;
    }
}
