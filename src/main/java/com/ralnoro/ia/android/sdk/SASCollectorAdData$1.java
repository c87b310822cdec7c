/*
 * Handles the outcome of loading ad content for one ad id, reporting it both to the tracker and to
 * the callback held in the fields. onResult sorts the response into one of four cases, in this
 * order: a non-empty error string, a result containing either of two marker strings, an empty
 * result, and any other result. A result in the last case is parsed into data tags that supply
 * page id, ad type and spot keyword. The ids are cached when complete, a success event is tracked,
 * and content cleaned through SASCollectorAdData goes to whichever callback interface the callback
 * implements. The private static helpers supply the fixed keys, event names and log text, each
 * rebuilt from an int seed on every call.
 */
package com.ralnoro.ia.android.sdk;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.ads.DataTagParser;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.Map;

class SASCollectorAdData$1 implements ContentLoadingTask.ContentLoadingListener {
    /**
     * Ad id passed to every callback call and every params map built in onResult; it must be
     * assigned before onResult runs.
     */
    String adId;
    /**
     * The three failure branches call this directly, so it must be non-null there; on success only
     * SpotDataCallback and SpotDataCallbackWithIds receive anything.
     */
    SASCollector.SpotDataCallbackBase callback;

    /**
     * Only one branch runs per call. result is read only when error is null or empty, and it must
     * then be non-null because contains is called on it first.
     */
    @Override
    public void onResult(final String result, String error) {

        // The seed parses as (68 - 521774369) ^ 0xe48c779b because subtraction binds tighter than
        // XOR. This event name is shared by the error branch and the empty-result branch.
        final String EVENT_TYPE = new String(eventTypeChars(68 - 521774369 ^ 0xe48c779b)).intern();

        // Map key under which the error text (first branch) or the fixed empty-result text (third
        // branch) is added to the params before tracking.
        final String ERROR_KEY = new String(errorKeyChars((0x146b6cb3 ^ 0xd9f41a7) + 9)).intern();

        // Used only by the verbose logging in the parsing branch, though it is built on every
        // call.
        final String TAG = new String(logTagChars(1762940490 - 663926490 - 31)).intern();

        // These start null and are filled only in the parsing branch. A tag that lacks an
        // attribute leaves the earlier value in place.
        String pageId = null;
        String adType = null;
        String spotKeyword = null;

        // Checked first, so a non-empty error is reported with code 0 whatever result holds. An
        // empty error string falls through to the checks on result.
        if (error != null && !error.isEmpty()) {

            // buildSpotParams turns the null type and page into empty strings and leaves out the
            // keyword entry. It returns a mutable map, which the put below needs.
            Map<String, String> data = SASCollectorAdData.buildSpotParams(adId, null, null, null);
            data.put(ERROR_KEY, error);
            SASCollector.getInstance().trackEvent(EVENT_TYPE, data);
            callback.onSpotError(adId, 0, error);

        } else if (result.contains(new String(firstFailureMarkerChars(72 - 590868723 ^ 0xb2fb9b29)).intern()) ||
                result.contains(new String(secondFailureMarkerChars(-114 - 1296368349 ^ 0xdfaf5cd6)).intern())) {

            // Marker failures are tracked under their own event name with only the id-based params
            // and no error entry, then reported as onSpotFailed rather than onSpotError.
            SASCollector.getInstance().trackEvent(new String(failedEventTypeChars(34 - 357007442 ^ 0xede515e5)).intern(), SASCollectorAdData.buildSpotParams(adId, null, null, null));
            callback.onSpotFailed(adId);

        } else if (result.isEmpty()) {

            // Only an empty string gets here, since a seven-character marker cannot occur in it.
            // It is tracked like the error branch, but with a fixed error text, and reported as
            // onSpotFailed.
            Map<String, String> data = SASCollectorAdData.buildSpotParams(adId, null, null, null);
            data.put(ERROR_KEY, new String(emptyResultErrorChars(1218602489 - 929329329 - 35)).intern());
            SASCollector.getInstance().trackEvent(EVENT_TYPE, data);
            callback.onSpotFailed(adId);

        } else {

            // Logs the whole raw result before it is parsed.
            SLog.verbose(TAG, new String(resultLogPrefixChars((0x131bf26f ^ 0x4c642c98) + 109)).intern() + result);

            // Tags are visited in parse order, and for each attribute the last tag carrying it
            // wins. Example: if the first tag gives page id p1 and a later tag gives page id p2
            // and ad type t, the result is pageId p2 and adType t.
            for (DataTagParser.DataTag dataTag : new DataTagParser().parse(result)) {

                // Logs every attribute of every tag as key, separator and value, including
                // attributes not read below.
                for (Map.Entry<String, String> entry : dataTag.getAttributes().entrySet()) {
                    SLog.verbose(TAG, new String(attributeLogPrefixChars(96960262 + 141408423 + 0)).intern() + entry.getKey() + new String(attributeSeparatorChars(1993553313 - 503691883 - 101)).intern() + entry.getValue());
                }

                // Lookups use the strings from pageIdKeyChars, adTypeKeyChars and
                // spotKeywordKeyChars as attribute names. A null value means the tag lacks that
                // attribute.
                String p = dataTag.getAttributes().get(new String(pageIdKeyChars(2118078103 - 1873296633 + 33)).intern());
                if (p != null) {
                    pageId = p;
                }

                String t = dataTag.getAttributes().get(new String(adTypeKeyChars(1004148289 - 677841045 + 77)).intern());
                if (t != null) {
                    adType = t;
                }

                String k = dataTag.getAttributes().get(new String(spotKeywordKeyChars(18 - 937213884 ^ 0xc54e4423)).intern());
                if (k != null) {
                    spotKeyword = k;
                }
            }

            // Caching needs both page id and ad type non-empty; spotKeyword may stay null. When
            // either is missing only a log line is written, and tracking and callback delivery
            // below still happen.
            if (pageId == null || pageId.isEmpty() || adType == null || adType.isEmpty()) {
                SLog.verbose(TAG, new String(missingIdsLogChars((0x1f1d5c6f ^ 0x5b9ae2ae) + 28)).intern());
            } else {
                SASCollectorAdData.SpotData spotData = new SASCollectorAdData.SpotData(adId, adType, pageId, spotKeyword);
                InternalSingleton.getInternalInstance().cacheSpotData(adId, spotData);
            }

            // The callback gets the content with the marked segment removed, not the raw result
            // that was logged and parsed.
            final String clean = SASCollectorAdData.cleanAdContent(result);

            // Success is tracked through InternalSingleton, unlike the failure branches, which use
            // SASCollector.getInstance(). Missing type and page go into the params as empty
            // strings.
            InternalSingleton.getInternalInstance().trackEvent(new String(spotEventTypeChars(83 - 620379258 ^ 0xc909f3fa)).intern(), SASCollectorAdData.buildSpotParams(adId, adType, pageId, spotKeyword));

            // instanceof is false for a null callback, so with no callback this branch delivers
            // nothing.
            SASCollector.SpotDataCallbackBase cb = SASCollectorAdData$1.this.callback;
            if (cb instanceof SASCollector.SpotDataCallback) {
                ((SASCollector.SpotDataCallback) cb).onSpotData(adId, clean);

            } else if (cb instanceof SASCollector.SpotDataCallbackWithIds) {
                // SpotDataCallbackWithIds receives empty strings in place of ids the tags did not
                // supply, so it never sees null for them.
                final String EMPTY_STRING = new String(new char[0]).intern();
                ((SASCollector.SpotDataCallbackWithIds) cb).onSpotDataWithIds(adId, clean,
                        pageId == null ? EMPTY_STRING : pageId,
                        adType == null ? EMPTY_STRING : adType,
                        spotKeyword == null ? EMPTY_STRING : spotKeyword);
            }
        }
    }

    // Each helper below builds the characters of one string from its seed.

    private static char[] missingIdsLogChars(int seed) {
        // Only the first assignment uses the seed. Each later one XORs an element already set with
        // a constant, so the statement order must stay as it is, and a ^ 0 step copies a
        // character. Builds the log text written when ids are missing.
        char[] chars = new char[25];
        chars[14] = (char) (0xffffbefd ^ seed);
        chars[15] = (char) (chars[14] ^ 0x4f);
        chars[9] = (char) (chars[14] ^ 0x56);
        chars[3] = (char) (chars[9] ^ 0x15);
        chars[2] = (char) (chars[9] ^ 0x56);
        chars[13] = (char) (chars[3] ^ 7);
        chars[5] = (char) (chars[15] ^ 0xa);
        chars[18] = (char) (chars[3] ^ 0x17);
        chars[16] = (char) (chars[14] ^ 0x52);
        chars[0] = (char) (chars[15] ^ 0x21);
        chars[8] = (char) (chars[15] ^ 6);
        chars[21] = (char) (chars[13] ^ 0xf);
        chars[17] = (char) (chars[21] ^ 0x4b);
        chars[11] = (char) (chars[3] ^ 0x43);
        chars[20] = (char) (chars[21] ^ 0x18);
        chars[23] = (char) (chars[3] ^ 0xa);
        chars[12] = (char) (chars[13] ^ 0xd);
        chars[4] = (char) (chars[16] ^ 0);
        chars[22] = (char) (chars[2] ^ 0);
        chars[6] = (char) (chars[14] ^ 0x41);
        chars[24] = (char) (chars[14] ^ 0x44);
        chars[1] = (char) (chars[17] ^ 0x4f);
        chars[7] = (char) (chars[13] ^ 0x10);
        chars[19] = (char) (chars[13] ^ 5);
        chars[10] = (char) (chars[8] ^ 0xc);
        return chars;
    }

    /**
     * Attribute name read into adType: 11 characters, seeded at index 2, with every other index
     * derived from one set earlier.
     */
    private static char[] adTypeKeyChars(int seed) {
        char[] chars = new char[11];
        chars[2] = (char) (0xd8d ^ seed);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[6] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[6] ^ 5);
        chars[9] = (char) (chars[2] ^ 0x1d);
        chars[8] = (char) (chars[6] ^ 0xa);
        chars[3] = (char) (chars[6] ^ 0);
        chars[4] = (char) (chars[8] ^ 0x46);
        chars[5] = (char) (chars[9] ^ 0x1d);
        chars[10] = (char) (chars[9] ^ 0xd);
        chars[7] = (char) (chars[8] ^ 0x18);
        return chars;
    }

    /**
     * Attribute name read into pageId: 15 characters, seeded at index 10, each later element XORed
     * from an earlier one.
     */
    private static char[] pageIdKeyChars(int seed) {
        char[] chars = new char[15];
        chars[10] = (char) (0x11d6 ^ seed);
        chars[12] = (char) (chars[10] ^ 0xc);
        chars[3] = (char) (chars[10] ^ 8);
        chars[1] = (char) (chars[3] ^ 0);
        chars[11] = (char) (chars[12] ^ 0x13);
        chars[7] = (char) (chars[12] ^ 0);
        chars[6] = (char) (chars[7] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x11);
        chars[9] = (char) (chars[1] ^ 0x15);
        chars[4] = (char) (chars[3] ^ 0x4c);
        chars[2] = (char) (chars[1] ^ 0x15);
        chars[0] = (char) (chars[2] ^ 0x10);
        chars[8] = (char) (chars[10] ^ 8);
        chars[13] = (char) (chars[2] ^ 0x1d);
        chars[14] = (char) (chars[7] ^ 1);
        return chars;
    }

    /**
     * Log tag: 12 characters seeded at index 7. Only the low 16 bits of the constant XOR seed
     * survive the char cast.
     */
    private static char[] logTagChars(int seed) {
        char[] chars = new char[12];
        chars[7] = (char) (0xffff9f25 ^ seed);
        chars[1] = (char) (chars[7] ^ 0x1b);
        chars[5] = (char) (chars[7] ^ 4);
        chars[9] = (char) (chars[1] ^ 0xe);
        chars[10] = (char) (chars[7] ^ 0);
        chars[0] = (char) (chars[10] ^ 0x18);
        chars[2] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[7] ^ 0x1b);
        chars[3] = (char) (chars[9] ^ 5);
        chars[8] = (char) (chars[1] ^ 0x2b);
        chars[11] = (char) (chars[3] ^ 5);
        chars[4] = (char) (chars[2] ^ 0x32);
        return chars;
    }

    /**
     * Event name for successful spot data: 11 characters seeded at index 7.
     */
    private static char[] spotEventTypeChars(int seed) {
        char[] chars = new char[11];
        chars[7] = (char) (0x3042 ^ seed);
        chars[4] = (char) (chars[7] ^ 0x3e);
        chars[9] = (char) (chars[7] ^ 6);
        chars[1] = (char) (chars[7] ^ 0x11);
        chars[8] = (char) (chars[1] ^ 0x1e);
        chars[5] = (char) (chars[9] ^ 4);
        chars[6] = (char) (chars[8] ^ 6);
        chars[10] = (char) (chars[6] ^ 0xd);
        chars[2] = (char) (chars[10] ^ 0xa);
        chars[3] = (char) (chars[9] ^ 0x13);
        chars[0] = (char) (chars[5] ^ 0x10);
        return chars;
    }

    /**
     * Second marker that makes onResult report failure: 7 characters seeded at index 6.
     */
    private static char[] secondFailureMarkerChars(int seed) {
        char[] chars = new char[7];
        chars[6] = (char) (0xffffa057 ^ seed);
        chars[0] = (char) (chars[6] ^ 0x1f);
        chars[1] = (char) (chars[6] ^ 0x76);
        chars[4] = (char) (chars[6] ^ 0x74);
        chars[2] = (char) (chars[0] ^ 0x6c);
        chars[5] = (char) (chars[4] ^ 0x79);
        chars[3] = (char) (chars[2] ^ 0xa);
        return chars;
    }

    /**
     * Attribute name read into spotKeyword: 13 characters seeded at index 3.
     */
    private static char[] spotKeywordKeyChars(int seed) {
        char[] chars = new char[13];
        chars[3] = (char) (0x414 ^ seed);
        chars[8] = (char) (chars[3] ^ 6);
        chars[9] = (char) (chars[3] ^ 0x13);
        chars[7] = (char) (chars[3] ^ 2);
        chars[5] = (char) (chars[3] ^ 0x13);
        chars[6] = (char) (chars[8] ^ 2);
        chars[11] = (char) (chars[3] ^ 0x14);
        chars[4] = (char) (chars[7] ^ 0x4e);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[0] = (char) (chars[3] ^ 5);
        chars[12] = (char) (chars[4] ^ 0x5d);
        chars[10] = (char) (chars[4] ^ 0x42);
        chars[1] = (char) (chars[6] ^ 4);
        return chars;
    }

    /**
     * Error text stored for an empty result: 10 characters seeded at index 1.
     */
    private static char[] emptyResultErrorChars(int seed) {
        char[] chars = new char[10];
        chars[1] = (char) (0xfffff54a ^ seed);
        chars[9] = (char) (chars[1] ^ 0x1b);
        chars[3] = (char) (chars[1] ^ 0xc);
        chars[0] = (char) (chars[3] ^ 0x2d);
        chars[2] = (char) (chars[0] ^ 0x6e);
        chars[7] = (char) (chars[0] ^ 0x2b);
        chars[4] = (char) (chars[2] ^ 0x4f);
        chars[6] = (char) (chars[4] ^ 0x1b);
        chars[8] = (char) (chars[0] ^ 0x20);
        chars[5] = (char) (chars[3] ^ 0xd);
        return chars;
    }

    /**
     * Event name shared by the error and empty-result branches: 11 characters seeded at index 9.
     */
    private static char[] eventTypeChars(int seed) {
        char[] chars = new char[11];
        chars[9] = (char) (0x2cdd ^ seed);
        chars[8] = (char) (chars[9] ^ 9);
        chars[0] = (char) (chars[8] ^ 0x1f);
        chars[5] = (char) (chars[9] ^ 3);
        chars[2] = (char) (chars[0] ^ 0x1c);
        chars[10] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[0] ^ 0x1a);
        chars[3] = (char) (chars[2] ^ 0x1b);
        chars[1] = (char) (chars[7] ^ 0x19);
        chars[4] = (char) (chars[2] ^ 0x30);
        chars[6] = (char) (chars[5] ^ 7);
        return chars;
    }

    /**
     * Single character placed between an attribute's key and value in the log line; the char cast
     * keeps the low 16 bits of the XOR.
     */
    private static char[] attributeSeparatorChars(int seed) {
        return new char[]{(char) (0x7aec ^ seed)};
    }

    /**
     * Params key for the error text: 9 characters seeded at index 5.
     */
    private static char[] errorKeyChars(int seed) {
        char[] chars = new char[9];
        chars[5] = (char) (0x2d5e ^ seed);
        chars[2] = (char) (chars[5] ^ 0x31);
        chars[8] = (char) (chars[2] ^ 0x17);
        chars[3] = (char) (chars[8] ^ 0xa);
        chars[0] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[5] ^ 0x27);
        chars[4] = (char) (chars[0] ^ 0x17);
        chars[6] = (char) (chars[0] ^ 0xa);
        chars[1] = (char) (chars[4] ^ 0);
        return chars;
    }

    /**
     * Event name for marker failures: 22 characters seeded at index 20, each later element XORed
     * from one set earlier.
     */
    private static char[] failedEventTypeChars(int seed) {
        char[] chars = new char[22];
        chars[20] = (char) (0x6a50 ^ seed);
        chars[10] = (char) (chars[20] ^ 9);
        chars[2] = (char) (chars[10] ^ 3);
        chars[15] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[20] ^ 0x3a);
        chars[6] = (char) (chars[2] ^ 0xa);
        chars[1] = (char) (chars[2] ^ 0x1f);
        chars[5] = (char) (chars[10] ^ 8);
        chars[3] = (char) (chars[4] ^ 0x2b);
        chars[13] = (char) (chars[1] ^ 0x14);
        chars[21] = (char) (chars[4] ^ 0x3b);
        chars[8] = (char) (chars[4] ^ 0x3e);
        chars[11] = (char) (chars[5] ^ 0x10);
        chars[19] = (char) (chars[21] ^ 0x16);
        chars[18] = (char) (chars[19] ^ 0x17);
        chars[7] = (char) (chars[5] ^ 2);
        chars[9] = (char) (chars[1] ^ 5);
        chars[17] = (char) (chars[21] ^ 0x12);
        chars[0] = (char) (chars[3] ^ 7);
        chars[16] = (char) (chars[11] ^ 0x1d);
        chars[12] = (char) (chars[3] ^ 0x2b);
        chars[14] = (char) (chars[17] ^ 0x13);
        return chars;
    }

    /**
     * Prefix placed before the raw result in the verbose log: 14 characters seeded at index 5.
     */
    private static char[] resultLogPrefixChars(int seed) {
        char[] chars = new char[14];
        chars[5] = (char) (0xffffdf07 ^ seed);
        chars[12] = (char) (chars[5] ^ 0x59);
        chars[10] = (char) (chars[5] ^ 0xd);
        chars[3] = (char) (chars[12] ^ 0x4e);
        chars[7] = (char) (chars[12] ^ 0x54);
        chars[2] = (char) (chars[5] ^ 0xc);
        chars[1] = (char) (chars[3] ^ 4);
        chars[6] = (char) (chars[2] ^ 0);
        chars[8] = (char) (chars[1] ^ 4);
        chars[11] = (char) (chars[2] ^ 0x1b);
        chars[4] = (char) (chars[10] ^ 0x4e);
        chars[13] = (char) (chars[7] ^ 0x4e);
        chars[9] = (char) (chars[13] ^ 0x45);
        chars[0] = (char) (chars[1] ^ 0x23);
        return chars;
    }

    /**
     * Prefix for each attribute log line: 20 characters seeded at index 6. Its seed is a plain sum
     * with no XOR.
     */
    private static char[] attributeLogPrefixChars(int seed) {
        char[] chars = new char[20];
        chars[6] = (char) (0x37cc ^ seed);
        chars[9] = (char) (chars[6] ^ 0);
        chars[14] = (char) (chars[6] ^ 3);
        chars[16] = (char) (chars[14] ^ 0x16);
        chars[8] = (char) (chars[16] ^ 0x54);
        chars[15] = (char) (chars[8] ^ 0x55);
        chars[19] = (char) (chars[9] ^ 0x41);
        chars[2] = (char) (chars[15] ^ 1);
        chars[3] = (char) (chars[6] ^ 0);
        chars[12] = (char) (chars[9] ^ 0x13);
        chars[0] = (char) (chars[12] ^ 0x36);
        chars[1] = (char) (chars[15] ^ 0x14);
        chars[5] = (char) (chars[12] ^ 6);
        chars[7] = (char) (chars[16] ^ 0x13);
        chars[11] = (char) (chars[19] ^ 0x54);
        chars[18] = (char) (chars[11] ^ 0x4e);
        chars[4] = (char) (chars[9] ^ 0x41);
        chars[13] = (char) (chars[3] ^ 8);
        chars[10] = (char) (chars[13] ^ 0x1d);
        chars[17] = (char) (chars[10] ^ 0x11);
        return chars;
    }

    /**
     * First marker that makes onResult report failure: 7 characters seeded at index 4.
     */
    private static char[] firstFailureMarkerChars(int seed) {
        char[] chars = new char[7];
        chars[4] = (char) (0xffff9438 ^ seed);
        chars[0] = (char) (chars[4] ^ 0x6b);
        chars[1] = (char) (chars[4] ^ 2);
        chars[3] = (char) (chars[1] ^ 0xf);
        chars[2] = (char) (chars[4] ^ 7);
        chars[5] = (char) (chars[3] ^ 0x74);
        chars[6] = (char) (chars[0] ^ 2);
        return chars;
    }
}
