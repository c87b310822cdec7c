/*
 * Handles the two outcomes of an ad request redirect for one ad id. On success with a non-blank
 * location, it appends the stored params to that location and starts the content load on a new
 * thread with the stored listener. A blank location goes straight to the callback as an error with
 * code 0. On failure it logs the exception, then tracks an event whose map holds the ad id, two
 * keys with empty values and an error text. It then reports onSpotError with the exception's
 * response code, using one text for 404 and another for every other code.
 */
package com.ralnoro.ia.android.sdk;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.tasks.AdRequestRedirectTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.HashMap;
import java.util.Map;

class SASCollectorAdData$2 implements AdRequestRedirectTask.ResultHandler {
    /**
     * Both the blank-location path and onError call this directly, so it must be set before either
     * runs.
     */
    SASCollector.SpotDataCallbackBase callback;
    /**
     * Passed to every callback call here and put into the error tracking map.
     */
    String adId;
    /**
     * Handed to appendParams unchanged. A null or empty map leaves the location as it is;
     * otherwise each value is encoded there and must be non-null.
     */
    Map params;
    /**
     * Given to the ContentLoadingTask started on success; this class never calls it itself.
     */
    ContentLoadingTask.ContentLoadingListener listener;

    /**
     * trim() makes a whitespace-only location count as missing, but it is the untrimmed location
     * that gets the params appended.
     */
    @Override
    public void onSuccess(String location) {

        if (location != null && !location.trim().isEmpty()) {

            String url = SASCollectorAdData.appendParams(location, params);
            // Thread.start returns at once, so onSuccess does not wait for the load to finish.
            new Thread(new ContentLoadingTask(url, new String(new char[0]).intern(), true, listener)).start();

        } else {
            // Fixed 20-character error text built inline. Index 17 comes from a constant XOR, and
            // every other element from one set earlier.
            char[] message = new char[20];
            message[17] = (char) (0xffff90e3 ^ 0xffff9080);
            message[19] = (char) (message[17] ^ 0x4d);
            message[7] = (char) (message[17] ^ 0x43);
            message[3] = (char) (message[17] ^ 2);
            message[11] = (char) (message[7] ^ 0x72);
            message[9] = (char) (message[17] ^ 7);
            message[5] = (char) (message[7] ^ 0x49);
            message[13] = (char) (message[11] ^ 0x36);
            message[4] = (char) (message[9] ^ 8);
            message[12] = (char) (message[4] ^ 9);
            message[1] = (char) (message[19] ^ 0x40);
            message[14] = (char) (message[13] ^ 0xd);
            message[18] = (char) (message[1] ^ 0x1a);
            message[2] = (char) (message[13] ^ 0x12);
            message[15] = (char) (message[17] ^ 0x11);
            message[0] = (char) (message[7] ^ 0x69);
            message[6] = (char) (message[4] ^ 8);
            message[16] = (char) (message[0] ^ 0x2c);
            message[8] = (char) (message[9] ^ 0x25);
            message[10] = (char) (message[16] ^ 0x45);
            // No tracking event is sent on this path, only the callback with code 0.
            callback.onSpotError(adId, 0, new String(message).intern());
        }
    }

    /**
     * The two branches below differ only in the message text. The map, the event name and the code
     * read from mse are the same, so a 500 reaches onSpotError as 500, just as a 404 does.
     */
    @Override
    public void onError(MidtierServicesException mse) {

        // Log tag built inline with index 1 as the starting element; each other element is XORed
        // from one set earlier.
        char[] tag = new char[12];
        tag[1] = (char) (0x615e ^ 0x6131);
        tag[7] = (char) (tag[1] ^ 0x1b);
        tag[11] = (char) (tag[7] ^ 0x15);
        tag[4] = (char) (tag[11] ^ 0x32);
        tag[6] = (char) (tag[7] ^ 0x1b);
        tag[10] = (char) (tag[7] ^ 0);
        tag[9] = (char) (tag[1] ^ 0xe);
        tag[0] = (char) (tag[4] ^ 0x3f);
        tag[8] = (char) (tag[0] ^ 0x28);
        tag[5] = (char) (tag[4] ^ 0x23);
        tag[3] = (char) (tag[9] ^ 5);
        tag[2] = (char) (tag[6] ^ 0xe);
        final String TAG = new String(tag).intern();

        // 28-character prefix joined with the exception's localized message for the error log.
        char[] prefix = new char[28];
        prefix[27] = (char) (0xfee ^ 0xfce);
        prefix[15] = (char) (prefix[27] ^ 0x41);
        prefix[4] = (char) (prefix[27] ^ 0x52);
        prefix[25] = (char) (prefix[27] ^ 0x54);
        prefix[21] = (char) (prefix[27] ^ 0x49);
        prefix[13] = (char) (prefix[4] ^ 0x15);
        prefix[1] = (char) (prefix[21] ^ 0x1b);
        prefix[22] = (char) (prefix[21] ^ 0x1b);
        prefix[3] = (char) (prefix[27] ^ 0x4f);
        prefix[12] = (char) (prefix[27] ^ 0x4e);
        prefix[23] = (char) (prefix[22] ^ 0x17);
        prefix[16] = (char) (prefix[12] ^ 0xa);
        prefix[9] = (char) (prefix[4] ^ 0x11);
        prefix[10] = (char) (prefix[12] ^ 6);
        prefix[17] = (char) (prefix[15] ^ 0x41);
        prefix[14] = (char) (prefix[16] ^ 0x44);
        prefix[19] = (char) (prefix[9] ^ 6);
        prefix[11] = (char) (prefix[1] ^ 0x1b);
        prefix[20] = (char) (prefix[23] ^ 1);
        prefix[18] = (char) (prefix[21] ^ 0x1b);
        prefix[7] = (char) (prefix[14] ^ 0x45);
        prefix[5] = (char) (prefix[16] ^ 0x44);
        prefix[24] = (char) (prefix[17] ^ 0x43);
        prefix[0] = (char) (prefix[20] ^ 0x21);
        prefix[6] = (char) (prefix[4] ^ 0x14);
        prefix[2] = (char) (prefix[16] ^ 0x16);
        prefix[8] = (char) (prefix[2] ^ 6);
        prefix[26] = (char) (prefix[8] ^ 0x4e);

        // Logged with the exception as its cause before any map is built or event sent.
        SLog.errorWithCause(mse, TAG, new String(prefix).intern() + mse.getLocalizedMessage());

        // Built directly here rather than through buildSpotParams: three entries go in first, two
        // of them with empty values, and the error text is added per branch.
        Map<String, String> data = new HashMap<String, String>();

        char[] adIdKey = new char[7];
        adIdKey[6] = (char) (0x5bc0 ^ 0x5ba4);
        adIdKey[4] = (char) (adIdKey[6] ^ 0x3b);
        adIdKey[1] = (char) (adIdKey[4] ^ 0x2f);
        adIdKey[0] = (char) (adIdKey[4] ^ 0x2c);
        adIdKey[3] = (char) (adIdKey[0] ^ 7);
        adIdKey[2] = (char) (adIdKey[4] ^ 0x30);
        adIdKey[5] = (char) (adIdKey[0] ^ 0x1a);
        // The ad id goes in as given; HashMap stores a null adId as a null value.
        data.put(new String(adIdKey).intern(), adId);

        char[] firstEmptyValueKey = new char[7];
        firstEmptyValueKey[4] = (char) (0x4dd2 ^ 0x4d8d);
        firstEmptyValueKey[3] = (char) (firstEmptyValueKey[4] ^ 0x34);
        firstEmptyValueKey[6] = (char) (firstEmptyValueKey[4] ^ 0x3b);
        firstEmptyValueKey[2] = (char) (firstEmptyValueKey[4] ^ 0x2c);
        firstEmptyValueKey[1] = (char) (firstEmptyValueKey[6] ^ 5);
        firstEmptyValueKey[0] = (char) (firstEmptyValueKey[6] ^ 0x10);
        firstEmptyValueKey[5] = (char) (firstEmptyValueKey[0] ^ 0x1d);
        // This entry and the next are always present on this path, with empty values.
        data.put(new String(firstEmptyValueKey).intern(), new String(new char[0]).intern());

        char[] secondEmptyValueKey = new char[11];
        secondEmptyValueKey[5] = (char) (0xffffd696 ^ 0xffffd6ff);
        secondEmptyValueKey[2] = (char) (secondEmptyValueKey[5] ^ 0xc);
        secondEmptyValueKey[7] = (char) (secondEmptyValueKey[2] ^ 0);
        secondEmptyValueKey[0] = (char) (secondEmptyValueKey[2] ^ 6);
        secondEmptyValueKey[3] = (char) (secondEmptyValueKey[0] ^ 2);
        secondEmptyValueKey[1] = (char) (secondEmptyValueKey[3] ^ 0x13);
        secondEmptyValueKey[10] = (char) (secondEmptyValueKey[3] ^ 5);
        secondEmptyValueKey[4] = (char) (secondEmptyValueKey[10] ^ 0x10);
        secondEmptyValueKey[9] = (char) (secondEmptyValueKey[0] ^ 0xa);
        secondEmptyValueKey[8] = (char) (secondEmptyValueKey[5] ^ 0x36);
        secondEmptyValueKey[6] = (char) (secondEmptyValueKey[8] ^ 0x29);
        data.put(new String(secondEmptyValueKey).intern(), new String(new char[0]).intern());

        // The code read from the exception decides the message text and is passed unchanged to
        // onSpotError.
        int responseCode = mse.getData().getCode();

        // Event name tracked by both branches below.
        char[] eventTypeChars = new char[11];
        eventTypeChars[0] = (char) (0x6fe3 ^ 0x6f90);
        eventTypeChars[10] = (char) (eventTypeChars[0] ^ 0x17);
        eventTypeChars[8] = (char) (eventTypeChars[0] ^ 0x1f);
        eventTypeChars[9] = (char) (eventTypeChars[10] ^ 1);
        eventTypeChars[4] = (char) (eventTypeChars[10] ^ 0x3b);
        eventTypeChars[5] = (char) (eventTypeChars[9] ^ 3);
        eventTypeChars[3] = (char) (eventTypeChars[9] ^ 0x11);
        eventTypeChars[1] = (char) (eventTypeChars[5] ^ 0x16);
        eventTypeChars[2] = (char) (eventTypeChars[5] ^ 9);
        eventTypeChars[6] = (char) (eventTypeChars[10] ^ 5);
        eventTypeChars[7] = (char) (eventTypeChars[8] ^ 5);
        String eventType = new String(eventTypeChars).intern();

        // Key for the error text, filled in only after the branch has chosen the text.
        char[] errorKeyChars = new char[9];
        errorKeyChars[1] = (char) (0xffffc324 ^ 0xffffc356);
        errorKeyChars[7] = (char) (errorKeyChars[1] ^ 0x16);
        errorKeyChars[8] = (char) (errorKeyChars[1] ^ 0x17);
        errorKeyChars[4] = (char) (errorKeyChars[7] ^ 0x16);
        errorKeyChars[0] = (char) (errorKeyChars[4] ^ 0x17);
        errorKeyChars[3] = (char) (errorKeyChars[8] ^ 0xa);
        errorKeyChars[2] = (char) (errorKeyChars[7] ^ 0x16);
        errorKeyChars[6] = (char) (errorKeyChars[3] ^ 0);
        errorKeyChars[5] = (char) (errorKeyChars[3] ^ 0x2c);
        String errorDataKey = new String(errorKeyChars).intern();

        // Only exactly 404 takes this branch; any other code, including 0 or a negative value,
        // takes the else branch.
        if (responseCode == 404) {

            // 14-character message for the 404 case.
            char[] message = new char[14];
            message[13] = (char) (0xffffda84 ^ 0xffffdae0);
            message[1] = (char) (message[13] ^ 0x14);
            message[9] = (char) (message[13] ^ 0x22);
            message[7] = (char) (message[9] ^ 0x32);
            message[3] = (char) (message[1] ^ 4);
            message[10] = (char) (message[13] ^ 0xb);
            message[0] = (char) (message[7] ^ 0x27);
            message[5] = (char) (message[13] ^ 0x2a);
            message[2] = (char) (message[13] ^ 0xb);
            message[4] = (char) (message[0] ^ 0x73);
            message[8] = (char) (message[7] ^ 0x54);
            message[11] = (char) (message[7] ^ 1);
            message[6] = (char) (message[11] ^ 0x1a);
            message[12] = (char) (message[10] ^ 1);
            String errorMsg = new String(message).intern();

            data.put(errorDataKey, errorMsg);
            // The event is sent before the callback runs.
            InternalSingleton.getInternalInstance().trackEvent(eventType, data);
            SASCollectorAdData$2.this.callback.onSpotError(adId, responseCode, errorMsg);

        } else {

            // 19-character message for every code other than 404.
            char[] message = new char[19];
            message[9] = (char) (0xffffcbe6 ^ 0xffffcbc6);
            message[5] = (char) (message[9] ^ 0x45);
            message[13] = (char) (message[9] ^ 0x44);
            message[4] = (char) (message[13] ^ 8);
            message[10] = (char) (message[5] ^ 9);
            message[17] = (char) (message[5] ^ 0xa);
            message[12] = (char) (message[17] ^ 0xe);
            message[8] = (char) (message[12] ^ 0xe);
            message[16] = (char) (message[13] ^ 0x14);
            message[15] = (char) (message[10] ^ 0x1f);
            message[7] = (char) (message[4] ^ 0x18);
            message[3] = (char) (message[15] ^ 0x11);
            message[2] = (char) (message[7] ^ 0x15);
            message[6] = (char) (message[2] ^ 0x41);
            message[11] = (char) (message[3] ^ 0xd);
            message[14] = (char) (message[9] ^ 0);
            message[0] = (char) (message[15] ^ 0x26);
            message[18] = (char) (message[5] ^ 0x11);
            message[1] = (char) (message[17] ^ 1);
            String errorMsg = new String(message).intern();

            data.put(errorDataKey, errorMsg);
            InternalSingleton.getInternalInstance().trackEvent(eventType, data);
            SASCollectorAdData$2.this.callback.onSpotError(adId, responseCode, errorMsg);
        }
    }
}
