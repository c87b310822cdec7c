/*
 * Resolves service endpoints through the GRS client and turns them into an endpoint type plus one
 * or two urls. getServiceUrls builds a service name from a seed and asks GrsClient for its url
 * map. It then reads three entries whose keys are assembled character by character at runtime. The
 * first entry is reduced to an endpoint type by parseEndpointType, and the second must pass
 * UrlValidator. buildUrlPair then decides whether the third entry is appended. A missing or
 * rejected value ends in a HiLog warning and a null result, so callers must handle null.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import java.util.Map;

/**
 * Fetches service urls from GRS.
 */
public final class GrsUrlFetcher {
    /**
     * Used only to construct GrsBaseInfo and GrsClient inside getServiceUrls; nothing is cached,
     * so every call queries GRS again.
     */
    private final Context context;

    public GrsUrlFetcher(Context context) {
        this.context = context;
    }

    /**
     * Fetches service urls from GRS.
     *
     * @return Pair containing the endpoint type string and an array of service urls,
     * or null if GRS returned no usable urls
     */
    public final Pair<String, String[]> getServiceUrls() {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo(context);
        GrsClient grsClient = new GrsClient(context, grsBaseInfo);
        // The seed is a constant int expression. buildServiceName derives every one of the 30
        // characters from it, so changing the constant changes the whole name.
        char[] serviceNameChars = buildServiceName(-100 - 1798598824 ^ 0xf2a739cc);
        // The lookup is synchronous and blocks until GRS answers. A null or empty map falls to the
        // else branch below.
        Map<String, String> serviceUrls = grsClient.synGetGrsUrls(new String(serviceNameChars).intern());

        // Only tagChars[5] comes from a constant, and each other slot is XORed from a slot set
        // before it. Reordering these statements would read unset slots and change the tag.
        char[] tagChars = new char[6];
        tagChars[5] = (char) (0xffffcada ^ 0xffffcaab);
        tagChars[2] = (char) (tagChars[5] ^ 2);
        tagChars[3] = (char) (tagChars[2] ^ 0x21);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[1] = (char) (tagChars[4] ^ 0x17);
        tagChars[0] = (char) (tagChars[5] ^ 0x36);
        String TAG = new String(tagChars).intern();

        String message;
        // A null map and an empty map are treated alike, as no answer from GRS.
        if (serviceUrls != null && serviceUrls.size() != 0) {
            // Key of the entry handed to parseEndpointType. Like the other keys it is assembled at
            // runtime and interned before the lookup, and a missing entry yields null.
            char[] baseUrlKey = new char[8];
            baseUrlKey[1] = (char) (0x1d9b ^ 0x1df2);
            baseUrlKey[6] = (char) (baseUrlKey[1] ^ 0xf);
            baseUrlKey[7] = (char) (baseUrlKey[6] ^ 9);
            baseUrlKey[2] = (char) (baseUrlKey[7] ^ 0x1b);
            baseUrlKey[5] = (char) (baseUrlKey[7] ^ 1);
            baseUrlKey[4] = (char) (baseUrlKey[7] ^ 0x26);
            baseUrlKey[3] = (char) (baseUrlKey[2] ^ 0x11);
            baseUrlKey[0] = (char) (baseUrlKey[2] ^ 7);
            String baseUrl = serviceUrls.get(new String(baseUrlKey).intern());

            // Key of the url that must pass UrlValidator; when accepted it is the first element of
            // the returned array.
            char[] primaryUrlKey = new char[13];
            primaryUrlKey[9] = (char) (0x1a22 ^ 0x1a4c);
            primaryUrlKey[8] = (char) (primaryUrlKey[9] ^ 1);
            primaryUrlKey[3] = (char) (primaryUrlKey[8] ^ 3);
            primaryUrlKey[6] = (char) (primaryUrlKey[3] ^ 0x18);
            primaryUrlKey[11] = (char) (primaryUrlKey[3] ^ 0x3e);
            primaryUrlKey[5] = (char) (primaryUrlKey[11] ^ 0x31);
            primaryUrlKey[10] = (char) (primaryUrlKey[3] ^ 0x39);
            primaryUrlKey[1] = (char) (primaryUrlKey[11] ^ 0x3d);
            primaryUrlKey[12] = (char) (primaryUrlKey[11] ^ 0x1e);
            primaryUrlKey[0] = (char) (primaryUrlKey[6] ^ 0x17);
            primaryUrlKey[7] = (char) (primaryUrlKey[6] ^ 0x1d);
            primaryUrlKey[4] = (char) (primaryUrlKey[10] ^ 0x30);
            primaryUrlKey[2] = (char) (primaryUrlKey[6] ^ 0x18);
            String primaryUrl = serviceUrls.get(new String(primaryUrlKey).intern());

            // Key of the optional second url; a missing entry gives null, which buildUrlPair
            // treats as absent.
            char[] backupUrlKey = new char[17];
            backupUrlKey[7] = (char) (0x7d2 ^ 0x7bb);
            backupUrlKey[14] = (char) (backupUrlKey[7] ^ 8);
            backupUrlKey[0] = (char) (backupUrlKey[7] ^ 0xa);
            backupUrlKey[4] = (char) (backupUrlKey[14] ^ 4);
            backupUrlKey[10] = (char) (backupUrlKey[0] ^ 0x36);
            backupUrlKey[6] = (char) (backupUrlKey[10] ^ 0x21);
            backupUrlKey[8] = (char) (backupUrlKey[4] ^ 0xa);
            backupUrlKey[1] = (char) (backupUrlKey[8] ^ 0);
            backupUrlKey[5] = (char) (backupUrlKey[7] ^ 0xa);
            backupUrlKey[16] = (char) (backupUrlKey[4] ^ 0xe);
            backupUrlKey[11] = (char) (backupUrlKey[7] ^ 0x3b);
            backupUrlKey[12] = (char) (backupUrlKey[0] ^ 0x2f);
            backupUrlKey[15] = (char) (backupUrlKey[7] ^ 7);
            backupUrlKey[13] = (char) (backupUrlKey[11] ^ 0x10);
            backupUrlKey[3] = (char) (backupUrlKey[7] ^ 5);
            backupUrlKey[2] = (char) (backupUrlKey[5] ^ 0xf);
            backupUrlKey[9] = (char) (backupUrlKey[5] ^ 0xd);
            String backupUrl = serviceUrls.get(new String(backupUrlKey).intern());

            // An empty endpoint type, from a null base url or an unmatched last segment, fails the
            // check below just like an invalid primary url.
            String endpointType = parseEndpointType(baseUrl);
            // Success needs both conditions; otherwise control falls through to the warning. The
            // backup url is not checked here, so buildUrlPair may still return null.
            if (!TextUtils.isEmpty(endpointType) && UrlValidator.isValid(primaryUrl)) {
                return buildUrlPair(endpointType, primaryUrl, backupUrl);
            }

            // Warning text for a map that arrived but lacked a usable endpoint type or primary
            // url.
            char[] messageChars = new char[25];
            messageChars[13] = (char) (0xffffd1ba ^ 0xffffd1dd);
            messageChars[2] = (char) (messageChars[13] ^ 0x11);
            messageChars[14] = (char) (messageChars[2] ^ 0x13);
            messageChars[8] = (char) (messageChars[14] ^ 0x16);
            messageChars[17] = (char) (messageChars[8] ^ 0x14);
            messageChars[11] = (char) (messageChars[8] ^ 0x10);
            messageChars[10] = (char) (messageChars[8] ^ 0x1d);
            messageChars[5] = (char) (messageChars[8] ^ 0x1a);
            messageChars[20] = (char) (messageChars[8] ^ 0x53);
            messageChars[19] = (char) (messageChars[2] ^ 5);
            messageChars[23] = (char) (messageChars[8] ^ 0x1f);
            messageChars[4] = (char) (messageChars[14] ^ 9);
            messageChars[24] = (char) (messageChars[11] ^ 0x10);
            messageChars[18] = (char) (messageChars[10] ^ 0x1c);
            messageChars[0] = (char) (messageChars[14] ^ 0x2c);
            messageChars[9] = (char) (messageChars[18] ^ 0xb);
            messageChars[21] = (char) (messageChars[10] ^ 0x1b);
            messageChars[15] = (char) (messageChars[2] ^ 2);
            messageChars[22] = (char) (messageChars[20] ^ 0x52);
            messageChars[12] = (char) (messageChars[20] ^ 0);
            messageChars[7] = (char) (messageChars[15] ^ 0x54);
            messageChars[1] = (char) (messageChars[24] ^ 0x1d);
            messageChars[3] = (char) (messageChars[2] ^ 0x17);
            messageChars[16] = (char) (messageChars[4] ^ 0x4c);
            messageChars[6] = (char) (messageChars[24] ^ 0x17);
            message = new String(messageChars).intern();
        } else {
            // Warning text for a null or empty map.
            char[] messageChars = new char[26];
            messageChars[17] = (char) (0xffff86c4 ^ 0xffff86e4);
            messageChars[0] = (char) (messageChars[17] ^ 0x53);
            messageChars[8] = (char) (messageChars[17] ^ 0);
            messageChars[16] = (char) (messageChars[0] ^ 0);
            messageChars[15] = (char) (messageChars[16] ^ 0x1f);
            messageChars[19] = (char) (messageChars[17] ^ 0x53);
            messageChars[7] = (char) (messageChars[8] ^ 0x54);
            messageChars[21] = (char) (messageChars[15] ^ 9);
            messageChars[3] = (char) (messageChars[17] ^ 0x43);
            messageChars[11] = (char) (messageChars[16] ^ 0);
            messageChars[24] = (char) (messageChars[15] ^ 0x18);
            messageChars[6] = (char) (messageChars[3] ^ 6);
            messageChars[20] = (char) (messageChars[6] ^ 0x45);
            messageChars[23] = (char) (messageChars[21] ^ 0x15);
            messageChars[5] = (char) (messageChars[11] ^ 0x14);
            messageChars[12] = (char) (messageChars[0] ^ 0x53);
            messageChars[10] = (char) (messageChars[15] ^ 0x1e);
            messageChars[18] = (char) (messageChars[7] ^ 0x1d);
            messageChars[25] = (char) (messageChars[16] ^ 0xa);
            messageChars[9] = (char) (messageChars[25] ^ 0x1e);
            messageChars[13] = (char) (messageChars[24] ^ 1);
            messageChars[1] = (char) (messageChars[21] ^ 0x1c);
            messageChars[2] = (char) (messageChars[3] ^ 0xd);
            messageChars[14] = (char) (messageChars[12] ^ 0x52);
            messageChars[22] = (char) (messageChars[25] ^ 0x14);
            messageChars[4] = (char) (messageChars[5] ^ 0x47);
            message = new String(messageChars).intern();
        }
        // Both failure branches share this warning and the null return.
        HiLog.w(TAG, message);
        return null;
    }

    /**
     * Builds the result pair; the backup url is added only when it is present and valid.
     *
     * @return the pair, or null if the backup url is present but invalid
     */
    private static Pair<String, String[]> buildUrlPair(String endpointType, String primaryUrl, String backupUrl) {
        // An empty or null backup is dropped, for example a null backup gives a one-element array
        // holding only the primary url.
        if (TextUtils.isEmpty(backupUrl)) {
            return new Pair<>(endpointType, new String[]{primaryUrl});
        }
        // A valid backup is kept in second place, giving a two-element array.
        if (UrlValidator.isValid(backupUrl)) {
            return new Pair<>(endpointType, new String[]{primaryUrl, backupUrl});
        }
        // An invalid backup rejects the whole result instead of falling back to the primary url
        // alone, so getServiceUrls then returns null.
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0xffffa548 ^ 0xffffa52d);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[1] = (char) (tagChars[3] ^ 0x20);
        tagChars[2] = (char) (tagChars[4] ^ 0x16);
        tagChars[0] = (char) (tagChars[4] ^ 0x22);
        tagChars[5] = (char) (tagChars[0] ^ 0x36);
        String TAG = new String(tagChars).intern();
        // The warning text is built the same way as the tag: one constant-derived slot, the rest
        // XORed from slots already set.
        char[] messageChars = new char[25];
        messageChars[24] = (char) (0x7821 ^ 0x7852);
        messageChars[16] = (char) (messageChars[24] ^ 0x53);
        messageChars[2] = (char) (messageChars[24] ^ 5);
        messageChars[19] = (char) (messageChars[24] ^ 0);
        messageChars[17] = (char) (messageChars[24] ^ 0x14);
        messageChars[21] = (char) (messageChars[17] ^ 0x12);
        messageChars[9] = (char) (messageChars[16] ^ 0x59);
        messageChars[11] = (char) (messageChars[2] ^ 0x15);
        messageChars[8] = (char) (messageChars[17] ^ 0x14);
        messageChars[1] = (char) (messageChars[21] ^ 0x1b);
        messageChars[5] = (char) (messageChars[21] ^ 0x1c);
        messageChars[20] = (char) (messageChars[1] ^ 0x4e);
        messageChars[0] = (char) (messageChars[21] ^ 0x3c);
        messageChars[7] = (char) (messageChars[1] ^ 0x4e);
        messageChars[23] = (char) (messageChars[16] ^ 0x4c);
        messageChars[6] = (char) (messageChars[24] ^ 0x17);
        messageChars[15] = (char) (messageChars[20] ^ 0x54);
        messageChars[14] = (char) (messageChars[6] ^ 1);
        messageChars[3] = (char) (messageChars[19] ^ 0x12);
        messageChars[12] = (char) (messageChars[9] ^ 0x59);
        messageChars[22] = (char) (messageChars[2] ^ 4);
        messageChars[10] = (char) (messageChars[11] ^ 0xd);
        messageChars[18] = (char) (messageChars[24] ^ 1);
        messageChars[4] = (char) (messageChars[7] ^ 0x4c);
        messageChars[13] = (char) (messageChars[12] ^ 0x47);
        HiLog.w(TAG, new String(messageChars).intern());
        return null;
    }

    /**
     * Maps the last segment of a url to its endpoint type.
     *
     * @param baseUrl the service base url
     * @return the endpoint type string, or an empty string if none matches
     */
    private static String parseEndpointType(String baseUrl) {
        // Null and empty input return the same empty string as the no-match case, so callers
        // cannot tell the two apart.
        boolean isEmpty = TextUtils.isEmpty(baseUrl);
        String emptyValue = "";
        if (isEmpty) {
            return emptyValue;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings. A url ending in the separator therefore still yields its last non-empty
        // segment.
        char[] separatorChars = new char[2];
        separatorChars[1] = (char) (0xffffaf83 ^ 0xffffafad);
        separatorChars[0] = (char) (separatorChars[1] ^ 0x72);
        String[] parts = baseUrl.split(new String(separatorChars).intern());
        // Only the final segment decides the result; all earlier segments are ignored.
        String lastPart = parts[parts.length - 1];

        // The four candidates are tried in order, each mapped to its own two-character result. The
        // first exact, case-sensitive match wins.
        char[] firstMatch = new char[2];
        firstMatch[0] = (char) (0x5cf4 ^ 0x5c97);
        firstMatch[1] = (char) (firstMatch[0] ^ 0xd);
        if (new String(firstMatch).intern().equals(lastPart)) {
            char[] result = new char[2];
            result[0] = (char) (0xffff888d ^ 0xffff88ce);
            result[1] = (char) (result[0] ^ 0xd);
            return new String(result).intern();
        }

        char[] secondMatch = new char[4];
        secondMatch[3] = (char) (0xffff9f55 ^ 0xffff9f34);
        secondMatch[2] = (char) (secondMatch[3] ^ 8);
        secondMatch[1] = (char) (secondMatch[3] ^ 0x12);
        secondMatch[0] = (char) (secondMatch[3] ^ 0);
        if (new String(secondMatch).intern().equals(lastPart)) {
            char[] result = new char[2];
            result[0] = (char) (0xfffffd42 ^ 0xfffffd11);
            result[1] = (char) (result[0] ^ 0x14);
            return new String(result).intern();
        }

        char[] thirdMatch = new char[2];
        thirdMatch[1] = (char) (0xffffaabe ^ 0xffffaacb);
        thirdMatch[0] = (char) (thirdMatch[1] ^ 0x10);
        if (new String(thirdMatch).intern().equals(lastPart)) {
            char[] result = new char[2];
            result[0] = (char) (0xffff908f ^ 0xffff90cb);
            result[1] = (char) (result[0] ^ 1);
            return new String(result).intern();
        }

        char[] fourthMatch = new char[2];
        fourthMatch[0] = (char) (0x4d8 ^ 0x4aa);
        fourthMatch[1] = (char) (fourthMatch[0] ^ 7);
        if (new String(fourthMatch).intern().equals(lastPart)) {
            char[] result = new char[2];
            result[1] = (char) (0xffffbf92 ^ 0xffffbfc7);
            result[0] = (char) (result[1] ^ 7);
            return new String(result).intern();
        }
        // No candidate matched; getServiceUrls then treats the url set as unusable.
        return emptyValue;
    }

    /**
     * Only chars[2] depends on the seed, and every other slot is XORed from a slot filled earlier,
     * so statement order fixes the result. It reads no instance state and returns a new array on
     * each call.
     */
    private char[] buildServiceName(int seed) {
        char[] chars = new char[30];
        chars[2] = (char) (0xffffb755 ^ seed);
        chars[27] = (char) (chars[2] ^ 4);
        chars[14] = (char) (chars[27] ^ 0x1c);
        chars[8] = (char) (chars[14] ^ 0x10);
        chars[24] = (char) (chars[14] ^ 0x19);
        chars[20] = (char) (chars[24] ^ 0x42);
        chars[10] = (char) (chars[24] ^ 0x42);
        chars[11] = (char) (chars[14] ^ 0x16);
        chars[18] = (char) (chars[10] ^ 0x43);
        chars[26] = (char) (chars[14] ^ 1);
        chars[12] = (char) (chars[20] ^ 0x42);
        chars[29] = (char) (chars[10] ^ 0x5d);
        chars[7] = (char) (chars[18] ^ 0x1a);
        chars[19] = (char) (chars[26] ^ 7);
        chars[21] = (char) (chars[12] ^ 0xd);
        chars[9] = (char) (chars[8] ^ 0xc);
        chars[6] = (char) (chars[21] ^ 0);
        chars[23] = (char) (chars[2] ^ 0xc);
        chars[13] = (char) (chars[21] ^ 0xe);
        chars[22] = (char) (chars[10] ^ 0x40);
        chars[16] = (char) (chars[19] ^ 0x5d);
        chars[1] = (char) (chars[18] ^ 2);
        chars[15] = (char) (chars[6] ^ 5);
        chars[17] = (char) (chars[1] ^ 7);
        chars[28] = (char) (chars[17] ^ 0xb);
        chars[4] = (char) (chars[29] ^ 0x1b);
        chars[5] = (char) (chars[12] ^ 0x19);
        chars[25] = (char) (chars[15] ^ 0x1d);
        chars[0] = (char) (chars[17] ^ 0xb);
        chars[3] = (char) (chars[28] ^ 0x4d);
        return chars;
    }
}
