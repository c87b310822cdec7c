/*
 * Prepares one batch of event records for upload and hands the actual sending to background
 * executors. upload() is the only public entry point. It resolves a channel-specific URI by
 * putting an endpoint into a built-in template, then writes the events as a JSON array into a
 * local preference store unless the file is over its size limit or the appId is excluded. Next it
 * builds a report object and compresses its JSON text. A null report sends the events to a cache
 * task instead. An empty URI (for any channel but one) or a failed compression ends the call after
 * logging.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds everything needed for one upload attempt: the identifying strings given to the constructor
 * and the list of events. Nothing here resets or reuses that state, so each batch is meant to get
 * its own instance. Call upload() once the instance is built.
 */
public class EventSender {

    /**
     * Used to look up the endpoint, as the first part of the cache key, for the check against the
     * two appIds that skip caching, and passed to both background tasks.
     */
    private String appId;
    /**
     * Picks which of three URI templates replacePlaceholder uses. Also the second part of the
     * cache key, and checked again in upload() when no URI could be resolved.
     */
    private String channel;
    /**
     * Read only in createReport, where it goes to the report builder together with the other
     * identifiers.
     */
    private String accessKey;
    /**
     * The same list reference is serialized into the cache, given to the report builder and passed
     * to whichever background task is started. Nothing in this class copies it, so the caller
     * should not change it after upload().
     */
    private List<CacheEvent> events;
    /**
     * Third part of the cache key, also passed to the report builder and to both task
     * constructors.
     */
    private String region;

    /**
     * 获取uri中的占位符对应的地址
     *
     * @return String
     */
    private String replacePlaceholder(String appid, String str) {
        // Returns an empty string in two cases: when no endpoint is known for this appid/channel
        // pair, or when the channel matches none of the three known channel constants. Otherwise
        // it returns the matching template with the endpoint put in. upload() treats the empty
        // result as "no URI". TextUtils.isEmpty is true for both null and zero-length endpoints,
        // so both take the logging branch.
        String endpoint = RuleAccessor.getEndpoint(appid, str);
        // Stays empty unless a template is chosen below. That is why both the no-endpoint path and
        // the unknown-channel path return it as the failure value.
        String contents = "";
        if (TextUtils.isEmpty(endpoint)) {
            // Each log tag in this class is filled from one XOR-ed seed. Every later character is
            // derived from one assigned before it, so the assignment order matters. Changing a
            // single constant alters every character that depends on it.
            char[] tagChars = new char[6];
            tagChars[3] = (char) (0x45bf ^ 0x45ec);
            tagChars[5] = (char) (tagChars[3] ^ 0x38);
            tagChars[2] = (char) (tagChars[3] ^ 0x20);
            tagChars[1] = (char) (tagChars[5] ^ 6);
            tagChars[0] = (char) (tagChars[5] ^ 3);
            tagChars[4] = (char) (tagChars[3] ^ 0x37);
            // A 36-character format string. It is given to logFormatted together with appid and
            // str as the two arguments.
            char[] formatChars = new char[36];
            formatChars[27] = (char) (0x3d59 ^ 0x3d0d);
            formatChars[3] = (char) (formatChars[27] ^ 0x26);
            formatChars[24] = (char) (formatChars[27] ^ 0x71);
            formatChars[20] = (char) (formatChars[3] ^ 0x35);
            formatChars[18] = (char) (formatChars[24] ^ 0x71);
            formatChars[32] = (char) (formatChars[3] ^ 0x52);
            formatChars[13] = (char) (formatChars[18] ^ 0x26);
            formatChars[35] = (char) (formatChars[24] ^ 5);
            formatChars[1] = (char) (formatChars[18] ^ 0x3b);
            formatChars[14] = (char) (formatChars[27] ^ 0x31);
            formatChars[34] = (char) (formatChars[13] ^ 1);
            formatChars[4] = (char) (formatChars[24] ^ 0x40);
            formatChars[26] = (char) (formatChars[34] ^ 0x5f);
            formatChars[17] = (char) (formatChars[27] ^ 0x78);
            formatChars[29] = (char) (formatChars[34] ^ 0x23);
            formatChars[25] = (char) (formatChars[14] ^ 0x16);
            formatChars[12] = (char) (formatChars[13] ^ 0x16);
            formatChars[33] = (char) (formatChars[20] ^ 0x62);
            formatChars[19] = (char) (formatChars[26] ^ 0x6d);
            formatChars[2] = (char) (formatChars[24] ^ 5);
            formatChars[8] = (char) (formatChars[13] ^ 6);
            formatChars[5] = (char) (formatChars[27] ^ 0x24);
            formatChars[0] = (char) (formatChars[24] ^ 0x6b);
            formatChars[15] = (char) (formatChars[2] ^ 0x53);
            formatChars[16] = (char) (formatChars[13] ^ 1);
            formatChars[22] = (char) (formatChars[26] ^ 0x16);
            formatChars[28] = (char) (formatChars[24] ^ 0x7c);
            formatChars[11] = (char) (formatChars[26] ^ 0x48);
            formatChars[9] = (char) (formatChars[15] ^ 0x53);
            formatChars[7] = (char) (formatChars[15] ^ 1);
            formatChars[21] = (char) (formatChars[19] ^ 0x61);
            formatChars[23] = (char) (formatChars[8] ^ 0x54);
            formatChars[10] = (char) (formatChars[25] ^ 0x12);
            formatChars[31] = (char) (formatChars[14] ^ 0x5f);
            formatChars[6] = (char) (formatChars[20] ^ 0x28);
            formatChars[30] = (char) (formatChars[8] ^ 0x31);
            // Only logs. Control then skips the template branch and reaches the final return with
            // contents still empty.
            Logger3.logFormatted(new String(tagChars).intern(), new String(formatChars).intern(), new Object[]{appid, str});
        } else {
            // Picks a template by exact, case-sensitive comparison of str against three channel
            // constants, checked in order. Only one template can be chosen.
            char[] firstChannelChars = new char[4];
            firstChannelChars[0] = (char) (0xffffa7a6 ^ 0xffffa7c9);
            firstChannelChars[1] = (char) (firstChannelChars[0] ^ 0x1f);
            firstChannelChars[2] = (char) (firstChannelChars[0] ^ 0xa);
            firstChannelChars[3] = (char) (firstChannelChars[0] ^ 0x1d);
            // equals is called on the built constant rather than on str, so a null channel simply
            // compares false instead of throwing.
            boolean isFirstChannel = new String(firstChannelChars).intern().equals(str);
            // The token searched for in whichever template is chosen; every occurrence of it is
            // swapped for the endpoint at the return below.
            char[] placeholderChars = new char[5];
            placeholderChars[3] = (char) (0x59b ^ 0x5f7);
            placeholderChars[0] = (char) (placeholderChars[3] ^ 0x17);
            placeholderChars[2] = (char) (placeholderChars[3] ^ 0x1e);
            placeholderChars[4] = (char) (placeholderChars[2] ^ 0xf);
            placeholderChars[1] = (char) (placeholderChars[3] ^ 0x19);
            String placeholder = new String(placeholderChars).intern();
            // First channel: a 25-character template.
            if (isFirstChannel) {
                char[] uriChars = new char[25];
                uriChars[9] = (char) (0xffffa40e ^ 0xffffa463);
                uriChars[13] = (char) (uriChars[9] ^ 5);
                uriChars[5] = (char) (uriChars[13] ^ 0x47);
                uriChars[2] = (char) (uriChars[9] ^ 0x1f);
                uriChars[7] = (char) (uriChars[5] ^ 0x40);
                uriChars[15] = (char) (uriChars[9] ^ 0x1e);
                uriChars[8] = (char) (uriChars[7] ^ 2);
                uriChars[17] = (char) (uriChars[5] ^ 0x46);
                uriChars[10] = (char) (uriChars[15] ^ 0x1c);
                uriChars[16] = (char) (uriChars[5] ^ 0x47);
                uriChars[20] = (char) (uriChars[8] ^ 8);
                uriChars[6] = (char) (uriChars[13] ^ 0xb);
                uriChars[14] = (char) (uriChars[5] ^ 0x42);
                uriChars[0] = (char) (uriChars[15] ^ 8);
                uriChars[21] = (char) (uriChars[17] ^ 0x1b);
                uriChars[23] = (char) (uriChars[14] ^ 0x1f);
                uriChars[19] = (char) (uriChars[8] ^ 0x1d);
                uriChars[3] = (char) (uriChars[10] ^ 3);
                uriChars[18] = (char) (uriChars[3] ^ 3);
                uriChars[22] = (char) (uriChars[2] ^ 3);
                uriChars[11] = (char) (uriChars[21] ^ 0x1c);
                uriChars[4] = (char) (uriChars[6] ^ 0x1e);
                uriChars[12] = (char) (uriChars[9] ^ 0x42);
                uriChars[24] = (char) (uriChars[21] ^ 6);
                uriChars[1] = (char) (uriChars[20] ^ 0x10);
                contents = new String(uriChars).intern();
            } else {
                // Second channel constant, tested only when the first did not match.
                char[] secondChannelChars = new char[5];
                secondChannelChars[3] = (char) (0x7491 ^ 0x74ff);
                secondChannelChars[1] = (char) (secondChannelChars[3] ^ 0xf);
                secondChannelChars[0] = (char) (secondChannelChars[1] ^ 0xc);
                secondChannelChars[2] = (char) (secondChannelChars[0] ^ 4);
                secondChannelChars[4] = (char) (secondChannelChars[2] ^ 0x1d);
                if (new String(secondChannelChars).intern().equals(str)) {
                    // Second channel: a 26-character template.
                    char[] uriChars = new char[26];
                    uriChars[11] = (char) (0x78d6 ^ 0x78b8);
                    uriChars[6] = (char) (uriChars[11] ^ 0xd);
                    uriChars[24] = (char) (uriChars[11] ^ 0x1c);
                    uriChars[22] = (char) (uriChars[6] ^ 0x17);
                    uriChars[17] = (char) (uriChars[6] ^ 0xa);
                    uriChars[15] = (char) (uriChars[6] ^ 0x10);
                    uriChars[16] = (char) (uriChars[22] ^ 0x1c);
                    uriChars[1] = (char) (uriChars[17] ^ 0x1c);
                    uriChars[7] = (char) (uriChars[11] ^ 1);
                    uriChars[14] = (char) (uriChars[22] ^ 0x19);
                    uriChars[21] = (char) (uriChars[22] ^ 0x1a);
                    uriChars[9] = (char) (uriChars[21] ^ 3);
                    uriChars[20] = (char) (uriChars[14] ^ 4);
                    uriChars[13] = (char) (uriChars[15] ^ 0x1b);
                    uriChars[5] = (char) (uriChars[16] ^ 0x47);
                    uriChars[10] = (char) (uriChars[9] ^ 2);
                    uriChars[19] = (char) (uriChars[16] ^ 9);
                    uriChars[25] = (char) (uriChars[7] ^ 0x1b);
                    uriChars[4] = (char) (uriChars[9] ^ 0x10);
                    uriChars[8] = (char) (uriChars[15] ^ 0x1e);
                    uriChars[18] = (char) (uriChars[24] ^ 0x1f);
                    uriChars[12] = (char) (uriChars[22] ^ 0x5b);
                    uriChars[2] = (char) (uriChars[10] ^ 0x1d);
                    uriChars[3] = (char) (uriChars[19] ^ 0xd);
                    uriChars[0] = (char) (uriChars[14] ^ 0x16);
                    uriChars[23] = (char) (uriChars[25] ^ 5);
                    contents = new String(uriChars).intern();
                } else {
                    // Third channel constant. If str does not match this one either, the method
                    // returns the still-empty contents and never reaches the replacement.
                    char[] thirdChannelChars = new char[11];
                    thirdChannelChars[4] = (char) (0x5810 ^ 0x5860);
                    thirdChannelChars[3] = (char) (thirdChannelChars[4] ^ 0x16);
                    thirdChannelChars[6] = (char) (thirdChannelChars[4] ^ 0x19);
                    thirdChannelChars[5] = (char) (thirdChannelChars[3] ^ 0x14);
                    thirdChannelChars[7] = (char) (thirdChannelChars[4] ^ 6);
                    thirdChannelChars[0] = (char) (thirdChannelChars[5] ^ 0x16);
                    thirdChannelChars[2] = (char) (thirdChannelChars[3] ^ 0);
                    thirdChannelChars[8] = (char) (thirdChannelChars[2] ^ 7);
                    thirdChannelChars[10] = (char) (thirdChannelChars[0] ^ 0x1d);
                    thirdChannelChars[1] = (char) (thirdChannelChars[7] ^ 0x1f);
                    thirdChannelChars[9] = (char) (thirdChannelChars[7] ^ 0x15);
                    // Unknown channel: empty result with no log entry, unlike the missing-endpoint
                    // case.
                    if (!new String(thirdChannelChars).intern().equals(str)) {
                        return contents;
                    }
                    // Third channel: a 20-character template.
                    char[] uriChars = new char[20];
                    uriChars[0] = (char) (0x2ad ^ 0x2d6);
                    uriChars[10] = (char) (uriChars[0] ^ 0x14);
                    uriChars[11] = (char) (uriChars[0] ^ 0x15);
                    uriChars[18] = (char) (uriChars[11] ^ 0);
                    uriChars[14] = (char) (uriChars[10] ^ 0);
                    uriChars[3] = (char) (uriChars[14] ^ 3);
                    uriChars[7] = (char) (uriChars[11] ^ 1);
                    uriChars[5] = (char) (uriChars[7] ^ 0x40);
                    uriChars[1] = (char) (uriChars[11] ^ 0x1b);
                    uriChars[9] = (char) (uriChars[0] ^ 0x16);
                    uriChars[6] = (char) (uriChars[7] ^ 0xc);
                    uriChars[2] = (char) (uriChars[10] ^ 0x1d);
                    uriChars[4] = (char) (uriChars[2] ^ 0xf);
                    uriChars[8] = (char) (uriChars[18] ^ 3);
                    uriChars[19] = (char) (uriChars[3] ^ 0x5e);
                    uriChars[17] = (char) (uriChars[1] ^ 0x1a);
                    uriChars[12] = (char) (uriChars[5] ^ 0);
                    uriChars[16] = (char) (uriChars[3] ^ 1);
                    uriChars[15] = (char) (uriChars[2] ^ 0x1f);
                    uriChars[13] = (char) (uriChars[17] ^ 0xc);
                    contents = new String(uriChars).intern();
                }
            }
            // String.replace substitutes every literal occurrence of the placeholder with the
            // endpoint. If a template holds no placeholder, it comes back unchanged.
            return contents.replace(placeholder, endpoint);
        }
        // Reached only from the missing-endpoint branch, so the value here is always the empty
        // string.
        return contents;
    }

    /**
     * Builds the JSON array stored in the local cache, one element per event, in list order. An
     * event whose toJson throws is logged and skipped, so the array can be shorter than the list.
     * Example: three events where the second fails give a two-element array holding the first and
     * third. An empty list gives an empty array.
     */
    private JSONArray collectEvents() {
        JSONArray eventsArray = new JSONArray();
        for (CacheEvent event : events) {
            try {
                // JSONArray.put appends, so the surviving events keep their relative order.
                eventsArray.put(event.toJson());
            } catch (JSONException e) {
                // The failure is only logged at info level. The loop goes on with the next event
                // rather than dropping the whole batch.
                char[] tagChars = new char[6];
                tagChars[1] = (char) (0xfffffd21 ^ 0xfffffd4c);
                tagChars[3] = (char) (tagChars[1] ^ 0x3e);
                tagChars[2] = (char) (tagChars[1] ^ 0x1e);
                tagChars[4] = (char) (tagChars[3] ^ 0x37);
                tagChars[5] = (char) (tagChars[4] ^ 0xf);
                tagChars[0] = (char) (tagChars[4] ^ 0xc);
                char[] messageChars = new char[42];
                messageChars[26] = (char) (0x3d5e ^ 0x3d3c);
                messageChars[33] = (char) (messageChars[26] ^ 0x16);
                messageChars[6] = (char) (messageChars[26] ^ 0x27);
                messageChars[37] = (char) (messageChars[26] ^ 0x42);
                messageChars[29] = (char) (messageChars[6] ^ 0x21);
                messageChars[39] = (char) (messageChars[37] ^ 0x41);
                messageChars[31] = (char) (messageChars[33] ^ 0x1a);
                messageChars[25] = (char) (messageChars[33] ^ 0x35);
                messageChars[11] = (char) (messageChars[33] ^ 7);
                messageChars[41] = (char) (messageChars[39] ^ 0);
                messageChars[24] = (char) (messageChars[6] ^ 0x69);
                messageChars[0] = (char) (messageChars[25] ^ 0x29);
                messageChars[8] = (char) (messageChars[29] ^ 1);
                messageChars[18] = (char) (messageChars[24] ^ 0xc);
                messageChars[32] = (char) (messageChars[41] ^ 0x41);
                messageChars[13] = (char) (messageChars[37] ^ 0);
                messageChars[10] = (char) (messageChars[33] ^ 0);
                messageChars[14] = (char) (messageChars[39] ^ 0xb);
                messageChars[40] = (char) (messageChars[13] ^ 0x54);
                messageChars[4] = (char) (messageChars[6] ^ 0x29);
                messageChars[9] = (char) (messageChars[14] ^ 4);
                messageChars[38] = (char) (messageChars[40] ^ 0x10);
                messageChars[27] = (char) (messageChars[0] ^ 9);
                messageChars[35] = (char) (messageChars[29] ^ 0xd);
                messageChars[30] = (char) (messageChars[6] ^ 0x2a);
                messageChars[28] = (char) (messageChars[32] ^ 0x4e);
                messageChars[23] = (char) (messageChars[39] ^ 0x13);
                messageChars[20] = (char) (messageChars[24] ^ 0x5e);
                messageChars[19] = (char) (messageChars[30] ^ 0xa);
                messageChars[3] = (char) (messageChars[27] ^ 5);
                messageChars[15] = (char) (messageChars[0] ^ 0x1b);
                messageChars[22] = (char) (messageChars[28] ^ 1);
                messageChars[17] = (char) (messageChars[41] ^ 0xf);
                messageChars[2] = (char) (messageChars[11] ^ 0x1d);
                messageChars[1] = (char) (messageChars[33] ^ 0x15);
                messageChars[12] = (char) (messageChars[14] ^ 0x50);
                messageChars[34] = (char) (messageChars[12] ^ 0x52);
                messageChars[36] = (char) (messageChars[33] ^ 7);
                messageChars[7] = (char) (messageChars[28] ^ 0x18);
                messageChars[5] = (char) (messageChars[15] ^ 0x16);
                messageChars[21] = (char) (messageChars[29] ^ 0x16);
                messageChars[16] = (char) (messageChars[33] ^ 0x1b);
                Logger3.info(new String(tagChars).intern(), new String(messageChars).intern());
            }
        }
        // May be empty; trimCacheFile still writes it under its key in that case.
        return eventsArray;
    }

    /**
     * Delegates entirely to ReportBuilder2. upload() treats a null result as "cannot build a
     * report now" and hands the events to the cache task instead of uploading.
     */
    private ReportJsonBuilder createReport() {
        return ReportBuilder2.buildReport(events, appId, channel, region, accessKey);
    }

    /**
     * Turns the report into compressed bytes, or returns a zero-length array after logging on each
     * of the three handled failures: a null JSON object, a JSONException while building it, or an
     * unknown charset name. upload() relies on that empty array as its failure signal. Exceptions
     * of other kinds are not caught here and reach the caller.
     */
    private byte[] compressReport(ReportJsonBuilder reportBuilder) {
        char[] tagChars = new char[6];
        tagChars[5] = (char) (0x5fb6 ^ 0x5fdd);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[3] = (char) (tagChars[5] ^ 0x38);
        tagChars[1] = (char) (tagChars[3] ^ 0x3e);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[2] = (char) (tagChars[3] ^ 0x20);
        // One tag is shared by all three failure messages, which are logged together at the end of
        // the method.
        String tag = new String(tagChars).intern();
        String message;
        try {
            // toJson can throw JSONException, which is caught below; it can also return null,
            // which is handled as its own case.
            JSONObject sendContent = reportBuilder.toJson();
            if (sendContent != null) {
                // The 5-character charset name is built before getBytes(String). That overload
                // throws UnsupportedEncodingException when the JVM does not know the name, which
                // is why that exception is caught below.
                char[] charsetChars = new char[5];
                charsetChars[4] = (char) (0xffff9324 ^ 0xffff931c);
                charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                charsetChars[3] = (char) (charsetChars[2] ^ 0x6b);
                charsetChars[0] = (char) (charsetChars[4] ^ 0x6d);
                charsetChars[1] = (char) (charsetChars[3] ^ 0x79);
                // The only successful exit. The JSON text is encoded with the built charset and
                // passed to IoUtils2.compress; whatever that returns goes straight to upload().
                return IoUtils2.compress(sendContent.toString().getBytes(new String(charsetChars).intern()));
            }
            // Null-JSON case: a 20-character message is prepared, and control falls through to the
            // shared error log.
            char[] messageChars = new char[20];
            messageChars[14] = (char) (0xffffe71b ^ 0xffffe768);
            messageChars[10] = (char) (messageChars[14] ^ 7);
            messageChars[6] = (char) (messageChars[10] ^ 0x31);
            messageChars[17] = (char) (messageChars[14] ^ 6);
            messageChars[19] = (char) (messageChars[6] ^ 0x29);
            messageChars[4] = (char) (messageChars[17] ^ 0x14);
            messageChars[3] = (char) (messageChars[19] ^ 3);
            messageChars[7] = (char) (messageChars[10] ^ 2);
            messageChars[1] = (char) (messageChars[4] ^ 0x11);
            messageChars[9] = (char) (messageChars[1] ^ 0x1e);
            messageChars[0] = (char) (messageChars[14] ^ 6);
            messageChars[15] = (char) (messageChars[9] ^ 0x4e);
            messageChars[5] = (char) (messageChars[3] ^ 0xb);
            messageChars[13] = (char) (messageChars[19] ^ 5);
            messageChars[2] = (char) (messageChars[7] ^ 0x1a);
            messageChars[16] = (char) (messageChars[3] ^ 1);
            messageChars[8] = (char) (messageChars[17] ^ 0x10);
            messageChars[18] = (char) (messageChars[9] ^ 2);
            messageChars[11] = (char) (messageChars[8] ^ 0x16);
            messageChars[12] = (char) (messageChars[8] ^ 0x45);
            // Assigning message in each branch lets the single log call after the try work for all
            // three failures.
            message = new String(messageChars).intern();
        } catch (JSONException e) {
            // JSON-building failure: a 26-character message.
            char[] messageChars = new char[26];
            messageChars[0] = (char) (0x786a ^ 0x781f);
            messageChars[16] = (char) (messageChars[0] ^ 0x1f);
            messageChars[19] = (char) (messageChars[16] ^ 4);
            messageChars[20] = (char) (messageChars[19] ^ 0x4e);
            messageChars[14] = (char) (messageChars[16] ^ 5);
            messageChars[23] = (char) (messageChars[14] ^ 0x1d);
            messageChars[15] = (char) (messageChars[20] ^ 0);
            messageChars[12] = (char) (messageChars[0] ^ 0x55);
            messageChars[11] = (char) (messageChars[23] ^ 1);
            messageChars[13] = (char) (messageChars[14] ^ 0x1b);
            messageChars[3] = (char) (messageChars[20] ^ 0x4f);
            messageChars[9] = (char) (messageChars[15] ^ 0x4e);
            messageChars[25] = (char) (messageChars[13] ^ 6);
            messageChars[8] = (char) (messageChars[19] ^ 0xb);
            messageChars[4] = (char) (messageChars[12] ^ 0x41);
            messageChars[5] = (char) (messageChars[20] ^ 0x44);
            messageChars[2] = (char) (messageChars[15] ^ 0x4c);
            messageChars[21] = (char) (messageChars[8] ^ 0);
            messageChars[1] = (char) (messageChars[4] ^ 0x11);
            messageChars[17] = (char) (messageChars[16] ^ 0x19);
            messageChars[18] = (char) (messageChars[5] ^ 0xb);
            messageChars[10] = (char) (messageChars[16] ^ 0x1e);
            messageChars[24] = (char) (messageChars[10] ^ 0x1b);
            messageChars[7] = (char) (messageChars[8] ^ 0x13);
            messageChars[22] = (char) (messageChars[13] ^ 6);
            messageChars[6] = (char) (messageChars[0] ^ 0x30);
            message = new String(messageChars).intern();
        } catch (UnsupportedEncodingException e) {
            // Charset failure: a 50-character message.
            char[] messageChars = new char[50];
            messageChars[34] = (char) (0xffffc9f9 ^ 0xffffc9d9);
            messageChars[42] = (char) (messageChars[34] ^ 0x46);
            messageChars[33] = (char) (messageChars[42] ^ 2);
            messageChars[45] = (char) (messageChars[33] ^ 9);
            messageChars[6] = (char) (messageChars[33] ^ 0x10);
            messageChars[43] = (char) (messageChars[42] ^ 9);
            messageChars[14] = (char) (messageChars[45] ^ 0x19);
            messageChars[48] = (char) (messageChars[45] ^ 0x4c);
            messageChars[26] = (char) (messageChars[45] ^ 0x18);
            messageChars[29] = (char) (messageChars[34] ^ 0x4f);
            messageChars[17] = (char) (messageChars[14] ^ 0);
            messageChars[46] = (char) (messageChars[26] ^ 0x14);
            messageChars[38] = (char) (messageChars[26] ^ 0x1c);
            messageChars[40] = (char) (messageChars[14] ^ 0x13);
            messageChars[22] = (char) (messageChars[43] ^ 0x4f);
            messageChars[0] = (char) (messageChars[29] ^ 0x1c);
            messageChars[31] = (char) (messageChars[29] ^ 0x1b);
            messageChars[36] = (char) (messageChars[0] ^ 0x1c);
            messageChars[4] = (char) (messageChars[29] ^ 0x2b);
            messageChars[9] = (char) (messageChars[46] ^ 0x48);
            messageChars[35] = (char) (messageChars[38] ^ 0xa);
            messageChars[20] = (char) (messageChars[33] ^ 0x44);
            messageChars[23] = (char) (messageChars[20] ^ 0x75);
            messageChars[32] = (char) (messageChars[22] ^ 0x45);
            messageChars[7] = (char) (messageChars[9] ^ 0x48);
            messageChars[47] = (char) (messageChars[40] ^ 0x13);
            messageChars[37] = (char) (messageChars[7] ^ 5);
            messageChars[49] = (char) (messageChars[33] ^ 0x45);
            messageChars[44] = (char) (messageChars[26] ^ 7);
            messageChars[24] = (char) (messageChars[9] ^ 0x47);
            messageChars[18] = (char) (messageChars[43] ^ 0xa);
            messageChars[16] = (char) (messageChars[40] ^ 0x1e);
            messageChars[5] = (char) (messageChars[40] ^ 6);
            messageChars[41] = (char) (messageChars[32] ^ 0x45);
            messageChars[13] = (char) (messageChars[17] ^ 0x11);
            messageChars[19] = (char) (messageChars[5] ^ 0x12);
            messageChars[1] = (char) (messageChars[16] ^ 0x1c);
            messageChars[12] = (char) (messageChars[38] ^ 0xe);
            messageChars[39] = (char) (messageChars[48] ^ 0x4f);
            messageChars[11] = (char) (messageChars[49] ^ 1);
            messageChars[15] = (char) (messageChars[11] ^ 0x62);
            messageChars[27] = (char) (messageChars[14] ^ 4);
            messageChars[3] = (char) (messageChars[46] ^ 5);
            messageChars[25] = (char) (messageChars[27] ^ 3);
            messageChars[21] = (char) (messageChars[5] ^ 0x4c);
            messageChars[2] = (char) (messageChars[33] ^ 0xa);
            messageChars[8] = (char) (messageChars[16] ^ 0x51);
            messageChars[30] = (char) (messageChars[18] ^ 0x17);
            messageChars[28] = (char) (messageChars[0] ^ 3);
            messageChars[10] = (char) (messageChars[23] ^ 0x6f);
            message = new String(messageChars).intern();
        }
        // Logged at error level because upload() will stop without sending this batch.
        Logger3.error(tag, message);
        // A new zero-length array, not null, so the length check in upload() can run without a
        // null test.
        return new byte[0];
    }

    /**
     * Saves the current events as JSON text in a preference store, but only while the store file
     * is not over its size limit. Nothing is removed here. When the file is too large, this call
     * only warns and the events are not cached. Either way upload() goes on to the report step.
     */
    private void trimCacheFile() {
        char[] fileNameChars = new char[12];
        fileNameChars[3] = (char) (0x5b70 ^ 0x5b1b);
        fileNameChars[8] = (char) (fileNameChars[3] ^ 0x1d);
        fileNameChars[2] = (char) (fileNameChars[3] ^ 8);
        fileNameChars[4] = (char) (fileNameChars[8] ^ 3);
        fileNameChars[0] = (char) (fileNameChars[2] ^ 1);
        fileNameChars[5] = (char) (fileNameChars[3] ^ 0x1b);
        fileNameChars[11] = (char) (fileNameChars[8] ^ 2);
        fileNameChars[1] = (char) (fileNameChars[0] ^ 3);
        fileNameChars[10] = (char) (fileNameChars[5] ^ 0x1e);
        fileNameChars[6] = (char) (fileNameChars[11] ^ 0x2b);
        fileNameChars[9] = (char) (fileNameChars[3] ^ 0xe);
        fileNameChars[7] = (char) (fileNameChars[6] ^ 0x3a);
        // This one name is used both for the size check and as the store that PreferenceHelper
        // writes to. The two must stay the same, or the limit would be checked against a different
        // file.
        String fileName = new String(fileNameChars).intern();
        // The limit is 5120 * 1024 = 5,242,880. The product is computed in int arithmetic and fits
        // well within range.
        boolean oversized = CacheCheckUtils.isFileOversized(SettingsStore.getContext(), fileName, 5120 * 1024);
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0xffffd2f8 ^ 0xffffd28b);
        tagChars[0] = (char) (tagChars[2] ^ 0x1b);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[5] = (char) (tagChars[4] ^ 0xf);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[1] = (char) (tagChars[5] ^ 6);
        String tag = new String(tagChars).intern();
        // Over the limit: warn and stop without writing. The events can still be uploaded later in
        // upload().
        if (oversized) {
            char[] messageChars = new char[54];
            messageChars[13] = (char) (0x296d ^ 0x2908);
            messageChars[4] = (char) (messageChars[13] ^ 0x10);
            messageChars[14] = (char) (messageChars[13] ^ 4);
            messageChars[36] = (char) (messageChars[14] ^ 5);
            messageChars[51] = (char) (messageChars[14] ^ 0xf);
            messageChars[16] = (char) (messageChars[36] ^ 0xc);
            messageChars[15] = (char) (messageChars[16] ^ 0xb);
            messageChars[21] = (char) (messageChars[36] ^ 0x44);
            messageChars[42] = (char) (messageChars[13] ^ 1);
            messageChars[19] = (char) (messageChars[13] ^ 4);
            messageChars[9] = (char) (messageChars[16] ^ 4);
            messageChars[46] = (char) (messageChars[51] ^ 0x19);
            messageChars[0] = (char) (messageChars[15] ^ 1);
            messageChars[41] = (char) (messageChars[13] ^ 0x17);
            messageChars[1] = (char) (messageChars[0] ^ 3);
            messageChars[30] = (char) (messageChars[21] ^ 0x53);
            messageChars[10] = (char) (messageChars[14] ^ 4);
            messageChars[52] = (char) (messageChars[41] ^ 6);
            messageChars[24] = (char) (messageChars[16] ^ 5);
            messageChars[22] = (char) (messageChars[24] ^ 1);
            messageChars[7] = (char) (messageChars[30] ^ 0x15);
            messageChars[38] = (char) (messageChars[22] ^ 0x1f);
            messageChars[44] = (char) (messageChars[15] ^ 0xd);
            messageChars[11] = (char) (messageChars[46] ^ 0x57);
            messageChars[43] = (char) (messageChars[15] ^ 0x43);
            messageChars[37] = (char) (messageChars[44] ^ 7);
            messageChars[39] = (char) (messageChars[43] ^ 0x43);
            messageChars[50] = (char) (messageChars[51] ^ 0xb);
            messageChars[40] = (char) (messageChars[50] ^ 4);
            messageChars[8] = (char) (messageChars[0] ^ 0xb);
            messageChars[47] = (char) (messageChars[22] ^ 0x4c);
            messageChars[23] = (char) (messageChars[22] ^ 5);
            messageChars[35] = (char) (messageChars[10] ^ 0x45);
            messageChars[20] = (char) (messageChars[13] ^ 0x1d);
            messageChars[6] = (char) (messageChars[15] ^ 0x43);
            messageChars[34] = (char) (messageChars[30] ^ 0x5f);
            messageChars[53] = (char) (messageChars[11] ^ 0);
            messageChars[27] = (char) (messageChars[15] ^ 6);
            messageChars[32] = (char) (messageChars[39] ^ 0x19);
            messageChars[26] = (char) (messageChars[10] ^ 0x11);
            messageChars[18] = (char) (messageChars[0] ^ 0xf);
            messageChars[5] = (char) (messageChars[26] ^ 4);
            messageChars[17] = (char) (messageChars[11] ^ 0);
            messageChars[2] = (char) (messageChars[9] ^ 0xf);
            messageChars[31] = (char) (messageChars[43] ^ 0x49);
            messageChars[48] = (char) (messageChars[7] ^ 3);
            messageChars[12] = (char) (messageChars[2] ^ 0x11);
            messageChars[49] = (char) (messageChars[5] ^ 6);
            messageChars[28] = (char) (messageChars[50] ^ 1);
            messageChars[29] = (char) (messageChars[22] ^ 0x4c);
            messageChars[45] = (char) (messageChars[20] ^ 0x1d);
            messageChars[33] = (char) (messageChars[5] ^ 0x15);
            messageChars[25] = (char) (messageChars[51] ^ 7);
            messageChars[3] = (char) (messageChars[40] ^ 0xa);
            Logger3.warn(tag, new String(messageChars).intern());
            return;
        }
        // Serialization happens only after the size check passes, so an oversized file costs no
        // JSON work.
        JSONArray allEvents = collectEvents();
        // The key joins appId, channel and region. Each combination gets its own entry, and
        // another write with the same three values targets the same entry.
        String misKey = HaUtil.joinWithSeparator(this.appId, channel, region);
        char[] prefixChars = new char[38];
        prefixChars[37] = (char) (0x722e ^ 0x720e);
        prefixChars[35] = (char) (prefixChars[37] ^ 0x59);
        prefixChars[23] = (char) (prefixChars[37] ^ 0);
        prefixChars[34] = (char) (prefixChars[23] ^ 0x45);
        prefixChars[28] = (char) (prefixChars[37] ^ 0x55);
        prefixChars[10] = (char) (prefixChars[37] ^ 0x41);
        prefixChars[2] = (char) (prefixChars[10] ^ 5);
        prefixChars[8] = (char) (prefixChars[35] ^ 0x18);
        prefixChars[33] = (char) (prefixChars[23] ^ 0x6b);
        prefixChars[13] = (char) (prefixChars[37] ^ 0x41);
        prefixChars[25] = (char) (prefixChars[13] ^ 0);
        prefixChars[5] = (char) (prefixChars[33] ^ 0x2e);
        prefixChars[4] = (char) (prefixChars[34] ^ 0x11);
        prefixChars[31] = (char) (prefixChars[5] ^ 0x16);
        prefixChars[26] = (char) (prefixChars[4] ^ 0x17);
        prefixChars[30] = (char) (prefixChars[28] ^ 0x59);
        prefixChars[11] = (char) (prefixChars[23] ^ 0);
        prefixChars[0] = (char) (prefixChars[10] ^ 0x34);
        prefixChars[27] = (char) (prefixChars[35] ^ 0x12);
        prefixChars[24] = (char) (prefixChars[4] ^ 0x16);
        prefixChars[32] = (char) (prefixChars[33] ^ 0x3b);
        prefixChars[12] = (char) (prefixChars[13] ^ 2);
        prefixChars[36] = (char) (prefixChars[33] ^ 0x71);
        prefixChars[20] = (char) (prefixChars[36] ^ 0x54);
        prefixChars[16] = (char) (prefixChars[36] ^ 0x5f);
        prefixChars[19] = (char) (prefixChars[23] ^ 0x49);
        prefixChars[3] = (char) (prefixChars[32] ^ 0x11);
        prefixChars[1] = (char) (prefixChars[4] ^ 4);
        prefixChars[9] = (char) (prefixChars[2] ^ 0x10);
        prefixChars[18] = (char) (prefixChars[10] ^ 0x41);
        prefixChars[22] = (char) (prefixChars[13] ^ 0xe);
        prefixChars[29] = (char) (prefixChars[33] ^ 0x3b);
        prefixChars[7] = (char) (prefixChars[10] ^ 5);
        prefixChars[14] = (char) (prefixChars[32] ^ 0x13);
        prefixChars[15] = (char) (prefixChars[19] ^ 1);
        prefixChars[6] = (char) (prefixChars[13] ^ 0x41);
        prefixChars[17] = (char) (prefixChars[11] ^ 0x44);
        prefixChars[21] = (char) (prefixChars[26] ^ 0x17);
        // Logs a fixed prefix followed by the key being written, so each cache write can be traced
        // to its appId/channel/region combination.
        Logger3.info(tag, new String(prefixChars).intern() + misKey);
        // Stores the whole array as a single string value under the key, using the same file name
        // that was size-checked above.
        PreferenceHelper.putString(SettingsStore.getContext(), fileName, misKey, allEvents.toString());
    }

    /**
     * EventSender constructor.
     */
    public EventSender(String appId, String channel, String accessKey, List<CacheEvent> events, String region) {
        // Only stores the arguments. There is no null check or copying, so a null events list
        // first fails when upload() iterates or passes it on.
        this.appId = appId;
        this.channel = channel;
        this.accessKey = accessKey;
        this.events = events;
        this.region = region;
    }

    /**
     * Upload events.
     */
    public void upload() {
        // The URI is resolved first, because an empty result for most channels makes the method
        // stop before any caching or report work.
        String uri = replacePlaceholder(this.appId, this.channel);
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0x417c ^ 0x412f);
        tagChars[1] = (char) (tagChars[3] ^ 0x3e);
        tagChars[2] = (char) (tagChars[1] ^ 0x1e);
        tagChars[0] = (char) (tagChars[3] ^ 0x3b);
        tagChars[5] = (char) (tagChars[1] ^ 6);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        // This tag is shared by both error logs in this method.
        String tag = new String(tagChars).intern();
        // An empty URI aborts only when the channel is not the one 6-character constant built
        // below. For that channel, the method goes on and the empty URI is passed to UploadTask
        // unchanged.
        if (TextUtils.isEmpty(uri)) {
            char[] channelChars = new char[6];
            channelChars[1] = (char) (0x1cca ^ 0x1cb8);
            channelChars[3] = (char) (channelChars[1] ^ 0x1b);
            channelChars[5] = (char) (channelChars[1] ^ 1);
            channelChars[2] = (char) (channelChars[3] ^ 0xc);
            channelChars[4] = (char) (channelChars[2] ^ 0xb);
            channelChars[0] = (char) (channelChars[3] ^ 0x19);
            // As in replacePlaceholder, equals is called on the constant, so a null channel counts
            // as "not that channel" and leads to the abort.
            if (!new String(channelChars).intern().equals(this.channel)) {
                char[] messageChars = new char[19];
                messageChars[14] = (char) (0x6035 ^ 0x6050);
                messageChars[3] = (char) (messageChars[14] ^ 9);
                messageChars[9] = (char) (messageChars[3] ^ 0);
                messageChars[4] = (char) (messageChars[3] ^ 9);
                messageChars[16] = (char) (messageChars[9] ^ 0x1c);
                messageChars[2] = (char) (messageChars[16] ^ 0x1c);
                messageChars[8] = (char) (messageChars[3] ^ 0x1e);
                messageChars[7] = (char) (messageChars[9] ^ 0x39);
                messageChars[10] = (char) (messageChars[16] ^ 0x50);
                messageChars[11] = (char) (messageChars[4] ^ 0xc);
                messageChars[13] = (char) (messageChars[4] ^ 0x45);
                messageChars[6] = (char) (messageChars[2] ^ 0x18);
                messageChars[12] = (char) (messageChars[14] ^ 0x16);
                messageChars[5] = (char) (messageChars[11] ^ 0xa);
                messageChars[0] = (char) (messageChars[4] ^ 6);
                messageChars[1] = (char) (messageChars[14] ^ 0xa);
                messageChars[15] = (char) (messageChars[13] ^ 0x4d);
                messageChars[18] = (char) (messageChars[9] ^ 0x15);
                messageChars[17] = (char) (messageChars[9] ^ 0x18);
                // Returning here skips caching as well as uploading, so these events are only
                // logged as failed.
                Logger3.error(tag, new String(messageChars).intern());
                return;
            }
        }

        // save current events to local cache unless the appId is one of two excluded ones
        char[] firstAppIdChars = new char[15];
        // Caching comes before report creation and compression, so events are stored locally even
        // when a later step stops the upload.
        firstAppIdChars[10] = (char) (0x71c3 ^ 0x71a4);
        firstAppIdChars[5] = (char) (firstAppIdChars[10] ^ 4);
        firstAppIdChars[7] = (char) (firstAppIdChars[5] ^ 0xd);
        firstAppIdChars[9] = (char) (firstAppIdChars[7] ^ 7);
        firstAppIdChars[0] = (char) (firstAppIdChars[10] ^ 0x38);
        firstAppIdChars[2] = (char) (firstAppIdChars[7] ^ 3);
        firstAppIdChars[6] = (char) (firstAppIdChars[5] ^ 0xc);
        firstAppIdChars[14] = (char) (firstAppIdChars[10] ^ 0);
        firstAppIdChars[12] = (char) (firstAppIdChars[14] ^ 0x13);
        firstAppIdChars[11] = (char) (firstAppIdChars[7] ^ 0x31);
        firstAppIdChars[13] = (char) (firstAppIdChars[7] ^ 0xf);
        firstAppIdChars[8] = (char) (firstAppIdChars[14] ^ 1);
        firstAppIdChars[3] = (char) (firstAppIdChars[14] ^ 0x14);
        firstAppIdChars[4] = (char) (firstAppIdChars[13] ^ 0x3e);
        firstAppIdChars[1] = (char) (firstAppIdChars[5] ^ 0xb);
        // Each excluded appId is compared with equals on the constant, so a null appId matches
        // neither and gets cached.
        if (!new String(firstAppIdChars).intern().equals(this.appId)) {
            char[] secondAppIdChars = new char[20];
            secondAppIdChars[0] = (char) (0x11d0 ^ 0x118f);
            secondAppIdChars[14] = (char) (secondAppIdChars[0] ^ 0x36);
            secondAppIdChars[11] = (char) (secondAppIdChars[0] ^ 0x30);
            secondAppIdChars[4] = (char) (secondAppIdChars[14] ^ 7);
            secondAppIdChars[8] = (char) (secondAppIdChars[14] ^ 0x1a);
            secondAppIdChars[10] = (char) (secondAppIdChars[0] ^ 0x3c);
            secondAppIdChars[12] = (char) (secondAppIdChars[11] ^ 1);
            secondAppIdChars[1] = (char) (secondAppIdChars[8] ^ 0x1c);
            secondAppIdChars[16] = (char) (secondAppIdChars[12] ^ 0x31);
            secondAppIdChars[7] = (char) (secondAppIdChars[16] ^ 0x2c);
            secondAppIdChars[5] = (char) (secondAppIdChars[0] ^ 0x31);
            secondAppIdChars[18] = (char) (secondAppIdChars[4] ^ 0xf);
            secondAppIdChars[13] = (char) (secondAppIdChars[14] ^ 0xf);
            secondAppIdChars[15] = (char) (secondAppIdChars[16] ^ 0x38);
            secondAppIdChars[2] = (char) (secondAppIdChars[16] ^ 0x2f);
            secondAppIdChars[6] = (char) (secondAppIdChars[14] ^ 0xc);
            secondAppIdChars[9] = (char) (secondAppIdChars[8] ^ 0x2c);
            secondAppIdChars[19] = (char) (secondAppIdChars[11] ^ 8);
            secondAppIdChars[3] = (char) (secondAppIdChars[2] ^ 0x15);
            secondAppIdChars[17] = (char) (secondAppIdChars[5] ^ 0x1a);
            if (!new String(secondAppIdChars).intern().equals(this.appId)) {
                // Skipped only when appId exactly equals one of the two constants.
                trimCacheFile();
            }
        }

        // The report is built from the same event list that was just cached.
        ReportJsonBuilder report = createReport();
        // With no report, nothing is uploaded in this call. The events, appId, region and channel
        // go to EventUploadTask2 on the cache executor, and the method returns at once.
        if (report == null) {
            TaskExecutor.cacheExecutor().execute(new EventUploadTask2(events, this.appId, region, this.channel));
            return;
        }

        // compressReport does its own logging on failure; here only the byte length is checked.
        byte[] compressedReport = compressReport(report);
        // Zero length is how compressReport signals failure. The batch is dropped from this upload
        // attempt, though any copy written by trimCacheFile above stays in the store.
        if (compressedReport.length == 0) {
            char[] messageChars = new char[21];
            messageChars[20] = (char) (0xffff9c0f ^ 0xffff9c76);
            messageChars[10] = (char) (messageChars[20] ^ 0x1d);
            messageChars[13] = (char) (messageChars[20] ^ 0x10);
            messageChars[3] = (char) (messageChars[10] ^ 0x11);
            messageChars[6] = (char) (messageChars[3] ^ 1);
            messageChars[14] = (char) (messageChars[20] ^ 0xa);
            messageChars[15] = (char) (messageChars[20] ^ 0x59);
            messageChars[17] = (char) (messageChars[13] ^ 4);
            messageChars[16] = (char) (messageChars[13] ^ 0xc);
            messageChars[19] = (char) (messageChars[6] ^ 0);
            messageChars[12] = (char) (messageChars[3] ^ 0x55);
            messageChars[1] = (char) (messageChars[13] ^ 0xc);
            messageChars[4] = (char) (messageChars[10] ^ 1);
            messageChars[11] = (char) (messageChars[17] ^ 0x14);
            messageChars[18] = (char) (messageChars[16] ^ 0x15);
            messageChars[0] = (char) (messageChars[1] ^ 0x17);
            messageChars[9] = (char) (messageChars[18] ^ 0x1f);
            messageChars[7] = (char) (messageChars[12] ^ 0);
            messageChars[8] = (char) (messageChars[9] ^ 0xd);
            messageChars[2] = (char) (messageChars[16] ^ 0x14);
            messageChars[5] = (char) (messageChars[19] ^ 7);
            Logger3.error(tag, new String(messageChars).intern());
            return;
        }

        // execute only queues the task, so upload() returns before any network work and cannot see
        // its result. The compressed bytes, resolved URI, identifiers and the original event list
        // all go to UploadTask.
        TaskExecutor.uploadExecutor().execute(new UploadTask(compressedReport, uri, this.appId, this.channel, region, events));
    }
}
