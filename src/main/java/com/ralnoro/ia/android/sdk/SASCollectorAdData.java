/*
 * Static helpers called by the load and redirect handlers. They build the tracking params for a
 * spot, append encoded params to a URL, and strip a marked segment from ad content, and the file
 * also holds a plain class for spot ids. The methods share no state. Each one builds its key,
 * separator and marker strings inline from XORed character constants on every call.
 */
package com.ralnoro.ia.android.sdk;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This class has helper methods for managing ad data.
 */
public class SASCollectorAdData {

    /**
     * Returns the content with the marked segment removed; null and empty input come back
     * unchanged.
     */
    static String cleanAdContent(String content) {
        return removeMarkedSegment(content);
    }

    // Appends each parameter to the URL; values are Base64-encoded with '/' and '+' replaced.
    static String appendParams(String baseUrl, Map<String, String> params) {

        // A null or empty base yields null. With no params, the same baseUrl instance is returned.
        if (baseUrl == null || baseUrl.isEmpty()) return null;

        if (params == null || params.isEmpty()) return baseUrl;

        StringBuilder result = new StringBuilder(baseUrl);
        for (Map.Entry<String, String> entry : params.entrySet()) {

            // This one-character separator is appended before every entry, the first included.
            // Keys are appended raw, without encoding.
            result.append(new String(new char[]{(char) (0x1f8e ^ 0x1fa1)}).intern());

            // NO_PADDING drops trailing '=' and NO_WRAP adds no line breaks. Example: "???" gives
            // bytes 3F 3F 3F, encodes to "Pz8/", and is sent as "Pz8-". Entries follow the map's
            // iteration order.
            result
                .append(entry.getKey())
                .append(new String(new char[]{(char) (0x2694 ^ 0x26a9)}).intern())
                .append(Base64.encodeToString(entry.getValue().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP).replace('/', '-').replace('+', '.'));
        }

        return result.toString();
    }

    /**
     * Returns a new mutable map each time. The three id arguments are always present, with null
     * turned into an empty string, and the keyword is added only when non-empty, so callers see
     * three or four entries before adding their own.
     */
    static Map<String, String> buildSpotParams(String adId, String adType, String pageId, String spotKeyword) {

        // 3 is only an initial capacity; the HashMap grows when a fourth entry or a caller's extra
        // entry is added.
        Map<String, String> data = new HashMap<>(3);

        char[] adIdKey = new char[7];
        adIdKey[3] = (char) (0x59fc ^ 0x5988);
        adIdKey[5] = (char) (adIdKey[3] ^ 0x1d);
        adIdKey[6] = (char) (adIdKey[3] ^ 0x10);
        adIdKey[4] = (char) (adIdKey[6] ^ 0x3b);
        adIdKey[0] = (char) (adIdKey[6] ^ 0x17);
        adIdKey[2] = (char) (adIdKey[4] ^ 0x30);
        adIdKey[1] = (char) (adIdKey[3] ^ 4);
        data.put(new String(adIdKey).intern(), Objects.toString(adId, new String(new char[0]).intern()));

        char[] adTypeKey = new char[7];
        adTypeKey[2] = (char) (0x5be ^ 0x5cd);
        adTypeKey[0] = (char) (adTypeKey[2] ^ 7);
        adTypeKey[4] = (char) (adTypeKey[2] ^ 0x2c);
        adTypeKey[1] = (char) (adTypeKey[0] ^ 0x15);
        adTypeKey[3] = (char) (adTypeKey[4] ^ 0x34);
        adTypeKey[6] = (char) (adTypeKey[4] ^ 0x3b);
        adTypeKey[5] = (char) (adTypeKey[2] ^ 0x1a);
        data.put(new String(adTypeKey).intern(), Objects.toString(adType, new String(new char[0]).intern()));

        char[] pageIdKey = new char[11];
        pageIdKey[10] = (char) (0xfd0 ^ 0xfb4);
        pageIdKey[3] = (char) (pageIdKey[10] ^ 5);
        pageIdKey[4] = (char) (pageIdKey[3] ^ 0x15);
        pageIdKey[7] = (char) (pageIdKey[10] ^ 1);
        pageIdKey[9] = (char) (pageIdKey[10] ^ 0xd);
        pageIdKey[8] = (char) (pageIdKey[10] ^ 0x3b);
        pageIdKey[1] = (char) (pageIdKey[7] ^ 0x17);
        pageIdKey[6] = (char) (pageIdKey[3] ^ 0x17);
        pageIdKey[0] = (char) (pageIdKey[9] ^ 0xa);
        pageIdKey[2] = (char) (pageIdKey[3] ^ 4);
        pageIdKey[5] = (char) (pageIdKey[1] ^ 0x1b);
        data.put(new String(pageIdKey).intern(), Objects.toString(pageId, new String(new char[0]).intern()));

        // A null or empty keyword leaves its key out entirely rather than mapping it to an empty
        // string.
        if (spotKeyword != null && !spotKeyword.isEmpty()) {
            char[] spotKeywordKey = new char[9];
            spotKeywordKey[7] = (char) (0x2427 ^ 0x2452);
            spotKeywordKey[4] = (char) (spotKeywordKey[7] ^ 0x12);
            spotKeywordKey[5] = (char) (spotKeywordKey[7] ^ 7);
            spotKeywordKey[3] = (char) (spotKeywordKey[7] ^ 0x2a);
            spotKeywordKey[0] = (char) (spotKeywordKey[4] ^ 0x15);
            spotKeywordKey[2] = (char) (spotKeywordKey[5] ^ 0x11);
            spotKeywordKey[8] = (char) (spotKeywordKey[5] ^ 2);
            spotKeywordKey[1] = (char) (spotKeywordKey[0] ^ 0x17);
            spotKeywordKey[6] = (char) (spotKeywordKey[1] ^ 0xa);
            data.put(new String(spotKeywordKey).intern(), spotKeyword);
        }

        return data;
    }

    /**
     * Holds the four values exactly as passed; spotKeyword can be null when the parsed content had
     * no such attribute.
     */
    public static class SpotData {

        private String adId;
        private String adType;
        private String pageId;
        private String spotKeyword;

        public SpotData(String adId, String adType, String pageId, String spotKeyword) {
            this.adId = adId;
            this.adType = adType;
            this.pageId = pageId;
            this.spotKeyword = spotKeyword;
        }
    }

    // Cuts out everything from the first start marker through the last end marker.
    private static String removeMarkedSegment(String content) {

        String result = content;

        if (result != null && !result.isEmpty()) {

            char[] startMarker = new char[11];
            startMarker[7] = (char) (0xc95 ^ 0xcf4);
            startMarker[2] = (char) (startMarker[7] ^ 0);
            startMarker[1] = (char) (startMarker[7] ^ 5);
            startMarker[10] = (char) (startMarker[1] ^ 0x49);
            startMarker[9] = (char) (startMarker[10] ^ 0x4c);
            startMarker[5] = (char) (startMarker[1] ^ 0x44);
            startMarker[4] = (char) (startMarker[7] ^ 0);
            startMarker[6] = (char) (startMarker[1] ^ 0);
            startMarker[3] = (char) (startMarker[4] ^ 0x15);
            startMarker[0] = (char) (startMarker[9] ^ 0x5d);
            startMarker[8] = (char) (startMarker[6] ^ 0x10);
            // Looks for the 11-character start marker from the front; if it is absent, the content
            // is returned unchanged.
            int startTagIndex = result.indexOf(new String(startMarker).intern());
            if (startTagIndex >= 0) {

                char[] endMarker = new char[7];
                endMarker[6] = (char) (0x35d8 ^ 0x35e6);
                endMarker[3] = (char) (endMarker[6] ^ 0x5f);
                endMarker[4] = (char) (endMarker[6] ^ 0x4a);
                endMarker[2] = (char) (endMarker[6] ^ 0x5a);
                endMarker[0] = (char) (endMarker[6] ^ 2);
                endMarker[5] = (char) (endMarker[0] ^ 0x5d);
                endMarker[1] = (char) (endMarker[2] ^ 0x4b);
                // lastIndexOf returns -1 when the end marker is missing, which fails the check
                // below and leaves the content unchanged.
                int endTagIndex = result.lastIndexOf(new String(endMarker).intern());
                // Example: "ab" + start marker + "x" + end marker + "cd" gives a start of 2 and an
                // end of 14. The result is "ab" + substring(21) = "abcd", where 21 = 14 + the end
                // marker length 7. An end marker found only before the start changes nothing.
                if (endTagIndex > startTagIndex) {
                    // skip past the end marker itself
                    result = result.substring(0, startTagIndex) + result.substring(endTagIndex + 7);
                }
            }
        }

        return result;
    }
}
