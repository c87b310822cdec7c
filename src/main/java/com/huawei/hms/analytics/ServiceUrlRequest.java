/*
 * Requests a value from a remote service and passes it to a subclass through handleResult. The
 * constructor gives TransportTask a built report state, tag and URL, then starts a token fetch.
 * send refuses to run until the config holds service URLs. The overridden onFailure and onSuccess
 * callbacks each turn their input into a handleResult call when they complete normally. success is
 * true only when the response body parses as JSON and yields a string from the first element of a
 * named array.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.transport.net.Response;
import com.huawei.hms.analytics.framework.config.IConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply only handleResult; send is final, so the service-URL check in it cannot be
 * bypassed by overriding.
 */
public abstract class ServiceUrlRequest extends TransportTask {

    /**
     * Each new instance fires its own token fetch, so constructing one has a side effect beyond
     * setting fields.
     */
    public ServiceUrlRequest(IConfig iConfig) {
        // The three arguments are evaluated left to right before the superclass constructor runs.
        // They come from static methods because instance members cannot be used before super
        // returns.
        super(createReportState(), createTag(), createUrl(), iConfig);
        // This runs only after TransportTask's constructor has finished. A new TokenFetcher is
        // created per instance, and its result is not kept here.
        new TokenFetcher().fetchToken();
    }

    /**
     * Assembles a three-character tag from the XOR of two constants. chars[0] must be written
     * first, because slots 1 and 2 are derived from it; a slot read before it is set would
     * contribute '\0'. intern() makes repeated calls return the same String instance.
     */
    private static String createTag() {
        char[] chars = new char[3];
        chars[0] = (char) (10654 ^ 10713);
        chars[2] = (char) (chars[0] ^ 19);
        chars[1] = (char) (chars[0] ^ 2);
        return new String(chars).intern();
    }

    /**
     * Builds a 25-character name slot by slot. Each slot is an XOR of a slot written earlier, so
     * the order of the assignments is load-bearing: moving a line above its source slot changes
     * the result.
     */
    private static ReportState createReportState() {
        char[] chars = new char[25];
        chars[12] = (char) (15174 ^ 15145);
        chars[9] = (char) (chars[12] ^ 0);
        chars[23] = (char) (chars[9] ^ 27);
        chars[16] = (char) (chars[12] ^ 22);
        chars[2] = (char) (chars[9] ^ 27);
        chars[21] = (char) (chars[2] ^ 23);
        chars[15] = (char) (chars[16] ^ 26);
        chars[20] = (char) (chars[23] ^ 17);
        chars[3] = (char) (chars[2] ^ 56);
        chars[4] = (char) (chars[16] ^ 22);
        chars[5] = (char) (chars[21] ^ 0);
        chars[11] = (char) (chars[4] ^ 63);
        chars[7] = (char) (chars[11] ^ 36);
        chars[14] = (char) (chars[21] ^ 10);
        chars[1] = (char) (chars[2] ^ 17);
        chars[0] = (char) (chars[11] ^ 23);
        chars[10] = (char) (chars[4] ^ 1);
        chars[18] = (char) (chars[20] ^ 0);
        chars[17] = (char) (chars[1] ^ 70);
        chars[6] = (char) (chars[16] ^ 24);
        chars[19] = (char) (chars[11] ^ 40);
        chars[13] = (char) (chars[6] ^ 13);
        chars[24] = (char) (chars[13] ^ 9);
        chars[22] = (char) (chars[13] ^ 25);
        chars[8] = (char) (chars[16] ^ 16);
        // The built name is handed to ApiEventReporter.createEventInfo, and its return value
        // becomes the task's ReportState.
        return ApiEventReporter.createEventInfo(new String(chars).intern());
    }

    /**
     * Builds the 48-character string passed as the task's URL. The seed in chars[17] is the XOR of
     * two negative ints; both sign bits are set, so they cancel and the value is non-negative
     * before the char cast. Every other slot chains from a slot assigned earlier.
     */
    private static String createUrl() {
        char[] chars = new char[48];
        chars[17] = (char) (-13549 ^ -13443);
        chars[21] = (char) (chars[17] ^ 81);
        chars[31] = (char) (chars[17] ^ 23);
        chars[5] = (char) (chars[31] ^ 0);
        chars[41] = (char) (chars[21] ^ 96);
        chars[23] = (char) (chars[31] ^ 22);
        chars[44] = (char) (chars[23] ^ 3);
        chars[18] = (char) (chars[5] ^ 31);
        chars[34] = (char) (chars[31] ^ 22);
        chars[12] = (char) (chars[41] ^ 47);
        chars[43] = (char) (chars[17] ^ 1);
        chars[2] = (char) (chars[17] ^ 0);
        chars[22] = (char) (chars[34] ^ 12);
        chars[46] = (char) (chars[21] ^ 92);
        chars[36] = (char) (chars[18] ^ 7);
        chars[27] = (char) (chars[41] ^ 56);
        chars[19] = (char) (chars[22] ^ 10);
        chars[30] = (char) (chars[44] ^ 9);
        chars[14] = (char) (chars[5] ^ 86);
        chars[20] = (char) (chars[44] ^ 11);
        chars[25] = (char) (chars[12] ^ 22);
        chars[15] = (char) (chars[12] ^ 19);
        chars[37] = (char) (chars[17] ^ 26);
        chars[35] = (char) (chars[37] ^ 23);
        chars[10] = (char) (chars[22] ^ 76);
        chars[8] = (char) (chars[23] ^ 12);
        chars[26] = (char) (chars[46] ^ 10);
        chars[1] = (char) (chars[10] ^ 78);
        chars[39] = (char) (chars[35] ^ 12);
        chars[0] = (char) (chars[36] ^ 78);
        chars[45] = (char) (chars[8] ^ 10);
        chars[32] = (char) (chars[27] ^ 90);
        chars[13] = (char) (chars[0] ^ 70);
        chars[24] = (char) (chars[32] ^ 83);
        chars[40] = (char) (chars[10] ^ 65);
        chars[38] = (char) (chars[22] ^ 10);
        chars[33] = (char) (chars[12] ^ 28);
        chars[6] = (char) (chars[5] ^ 13);
        chars[4] = (char) (chars[12] ^ 28);
        chars[29] = (char) (chars[5] ^ 18);
        chars[16] = (char) (chars[23] ^ 0);
        chars[42] = (char) (chars[15] ^ 19);
        chars[7] = (char) (chars[18] ^ 15);
        chars[9] = (char) (chars[41] ^ 44);
        chars[47] = (char) (chars[38] ^ 16);
        chars[28] = (char) (chars[32] ^ 98);
        chars[3] = (char) (chars[23] ^ 14);
        chars[11] = (char) (chars[20] ^ 6);
        return new String(chars).intern();
    }

    /**
     * Receives the outcome of a request. On failure, result is the decimal text of the integer
     * code. On a parsed response, it is the string read from the JSON body. On a parse error, it
     * is a fixed two-character string.
     */
    public abstract void handleResult(boolean success, String result);

    // Sending is only allowed once service URLs are configured.
    @Override
    public final void send() {
        // Only null is rejected. Any non-null value, even an empty one, lets the request proceed
        // to the superclass send.
        if (this.config.getServiceUrls() != null) {
            super.send();
            // The return is needed so that a configured task does not fall through to the
            // exception below.
            return;
        }
        // The exception message is built only on the rejection path, so configured sends pay
        // nothing for it.
        char[] chars = new char[32];
        chars[29] = (char) (-2602 ^ -2630);
        chars[4] = (char) (chars[29] ^ 5);
        chars[25] = (char) (chars[4] ^ 73);
        chars[17] = (char) (chars[4] ^ 0);
        chars[7] = (char) (chars[29] ^ 76);
        chars[9] = (char) (chars[4] ^ 27);
        chars[2] = (char) (chars[9] ^ 0);
        chars[28] = (char) (chars[7] ^ 73);
        chars[5] = (char) (chars[7] ^ 67);
        chars[24] = (char) (chars[7] ^ 84);
        chars[26] = (char) (chars[5] ^ 5);
        chars[27] = (char) (chars[28] ^ 8);
        chars[21] = (char) (chars[24] ^ 29);
        chars[20] = (char) (chars[17] ^ 73);
        chars[23] = (char) (chars[21] ^ 0);
        chars[14] = (char) (chars[9] ^ 4);
        chars[0] = (char) (chars[4] ^ 26);
        chars[1] = (char) (chars[27] ^ 4);
        chars[31] = (char) (chars[7] ^ 68);
        chars[10] = (char) (chars[24] ^ 24);
        chars[30] = (char) (chars[14] ^ 19);
        chars[12] = (char) (chars[2] ^ 59);
        chars[11] = (char) (chars[17] ^ 73);
        chars[13] = (char) (chars[5] ^ 13);
        chars[15] = (char) (chars[25] ^ 65);
        chars[16] = (char) (chars[29] ^ 0);
        chars[6] = (char) (chars[31] ^ 1);
        chars[18] = (char) (chars[5] ^ 7);
        chars[19] = (char) (chars[2] ^ 94);
        chars[8] = (char) (chars[21] ^ 28);
        chars[22] = (char) (chars[15] ^ 15);
        chars[3] = (char) (chars[2] ^ 4);
        // IllegalArgumentException is unchecked, so callers of send are not forced to catch it; an
        // unconfigured task fails at the call site.
        throw new IllegalArgumentException(new String(chars).intern());
    }

    /**
     * Logs the failure code as a warning, then reports it to the subclass. The warning is written
     * before handleResult, so it appears even if the subclass callback throws.
     */
    @Override
    public void onFailure(int i) {
        char[] chars = new char[38];
        chars[24] = (char) (53041 ^ 53076);
        chars[14] = (char) (chars[24] ^ 10);
        chars[9] = (char) (chars[24] ^ 12);
        chars[31] = (char) (chars[14] ^ 29);
        chars[18] = (char) (chars[14] ^ 22);
        chars[30] = (char) (chars[31] ^ 29);
        chars[36] = (char) (chars[14] ^ 85);
        chars[26] = (char) (chars[31] ^ 94);
        chars[15] = (char) (chars[26] ^ 64);
        chars[19] = (char) (chars[9] ^ 73);
        chars[4] = (char) (chars[9] ^ 5);
        chars[2] = (char) (chars[24] ^ 49);
        chars[29] = (char) (chars[4] ^ 30);
        chars[1] = (char) (chars[9] ^ 44);
        chars[8] = (char) (chars[30] ^ 27);
        chars[13] = (char) (chars[15] ^ 28);
        chars[11] = (char) (chars[9] ^ 7);
        chars[6] = (char) (chars[4] ^ 15);
        chars[10] = (char) (chars[18] ^ 22);
        chars[32] = (char) (chars[8] ^ 55);
        chars[27] = (char) (chars[24] ^ 0);
        chars[12] = (char) (chars[24] ^ 69);
        chars[5] = (char) (chars[13] ^ 31);
        chars[7] = (char) (chars[2] ^ 53);
        chars[23] = (char) (chars[27] ^ 9);
        chars[22] = (char) (chars[5] ^ 6);
        chars[37] = (char) (chars[11] ^ 78);
        chars[17] = (char) (chars[9] ^ 10);
        chars[28] = (char) (chars[18] ^ 11);
        chars[3] = (char) (chars[36] ^ 26);
        chars[21] = (char) (chars[31] ^ 19);
        chars[16] = (char) (chars[36] ^ 83);
        chars[20] = (char) (chars[2] ^ 50);
        chars[0] = (char) (chars[4] ^ 43);
        chars[34] = (char) (chars[2] ^ 48);
        chars[35] = (char) (chars[3] ^ 69);
        chars[33] = (char) (chars[9] ^ 6);
        chars[25] = (char) (chars[4] ^ 8);
        // The code's decimal form is appended to a fixed prefix; for i = -1 the message ends in
        // "-1".
        String concat = new String(chars).intern().concat(String.valueOf(i));
        // This log tag is built separately from the one in onSuccess and is used only for this
        // warning.
        char[] chars2 = new char[10];
        chars2[7] = (char) (22808 ^ 22874);
        chars2[6] = (char) (chars2[7] ^ 54);
        chars2[9] = (char) (chars2[7] ^ 49);
        chars2[0] = (char) (chars2[7] ^ 16);
        chars2[1] = (char) (chars2[0] ^ 55);
        chars2[3] = (char) (chars2[0] ^ 39);
        chars2[2] = (char) (chars2[7] ^ 51);
        chars2[8] = (char) (chars2[6] ^ 21);
        chars2[4] = (char) (chars2[9] ^ 22);
        chars2[5] = (char) (chars2[4] ^ 22);
        HiLog.w(new String(chars2).intern(), concat);
        // The same integer goes to the subclass as text, so i = -1 arrives as result "-1" with
        // success false.
        handleResult(false, String.valueOf(i));
    }

    /**
     * The HTTP code is logged but never tested. Whether success is reported depends only on
     * whether the body yields the expected JSON value.
     */
    @Override
    public void onSuccess(Response response) {
        char[] chars = new char[10];
        chars[1] = (char) (43120 ^ 43029);
        chars[4] = (char) (chars[1] ^ 0);
        chars[2] = (char) (chars[4] ^ 20);
        chars[3] = (char) (chars[1] ^ 16);
        chars[5] = (char) (chars[4] ^ 22);
        chars[7] = (char) (chars[1] ^ 39);
        chars[8] = (char) (chars[4] ^ 4);
        chars[9] = (char) (chars[7] ^ 49);
        chars[0] = (char) (chars[4] ^ 55);
        chars[6] = (char) (chars[9] ^ 7);
        // The tag is built before the try block so that the catch block can log under the same
        // tag.
        String tag = new String(chars).intern();
        try {
            char[] chars2 = new char[26];
            chars2[6] = (char) (36460 ^ 36367);
            chars2[10] = (char) (chars2[6] ^ 12);
            chars2[24] = (char) (chars2[10] ^ 85);
            chars2[4] = (char) (chars2[24] ^ 86);
            chars2[9] = (char) (chars2[4] ^ 5);
            chars2[17] = (char) (chars2[24] ^ 89);
            chars2[12] = (char) (chars2[6] ^ 67);
            chars2[3] = (char) (chars2[10] ^ 79);
            chars2[2] = (char) (chars2[17] ^ 23);
            chars2[16] = (char) (chars2[10] ^ 6);
            chars2[0] = (char) (chars2[17] ^ 4);
            chars2[25] = (char) (chars2[17] ^ 67);
            chars2[14] = (char) (chars2[16] ^ 6);
            chars2[13] = (char) (chars2[17] ^ 19);
            chars2[22] = (char) (chars2[25] ^ 68);
            chars2[23] = (char) (chars2[0] ^ 2);
            chars2[21] = (char) (chars2[0] ^ 8);
            chars2[19] = (char) (chars2[13] ^ 80);
            chars2[15] = (char) (chars2[10] ^ 3);
            chars2[20] = (char) (chars2[17] ^ 0);
            chars2[11] = (char) (chars2[9] ^ 7);
            chars2[18] = (char) (chars2[25] ^ 89);
            chars2[5] = (char) (chars2[15] ^ 3);
            chars2[8] = (char) (chars2[0] ^ 19);
            chars2[1] = (char) (chars2[14] ^ 10);
            chars2[7] = (char) (chars2[11] ^ 15);
            String codePrefix = new String(chars2).intern();
            // The log line is the built prefix followed by the numeric HTTP code.
            HiLog.i(tag, new StringBuilder(codePrefix).append(response.getHttpCode()).toString());
            String content = response.getContent();
            // The constructor throws JSONException when the content is not a JSON object. That
            // sends control to the catch block, and no success callback happens.
            JSONObject object = new JSONObject(content);
            char[] chars3 = new char[10];
            chars3[6] = (char) (8775 ^ 8715);
            chars3[9] = (char) (chars3[6] ^ 56);
            chars3[7] = (char) (chars3[6] ^ 37);
            chars3[5] = (char) (chars3[9] ^ 19);
            chars3[4] = (char) (chars3[7] ^ 0);
            chars3[2] = (char) (chars3[6] ^ 34);
            chars3[1] = (char) (chars3[7] ^ 6);
            chars3[3] = (char) (chars3[2] ^ 8);
            chars3[8] = (char) (chars3[2] ^ 29);
            chars3[0] = (char) (chars3[8] ^ 16);
            // getJSONArray throws JSONException if the key is absent or its value is not an array.
            // getJSONObject(0) throws if the array is empty or its first element is not an object.
            // Only the first element is read; any further elements are ignored.
            JSONObject jsonObject = object.getJSONArray(new String(chars3).intern()).getJSONObject(0);
            char[] chars4 = new char[12];
            chars4[6] = (char) (63565 ^ 63506);
            chars4[0] = (char) (chars4[6] ^ 60);
            chars4[3] = (char) (chars4[6] ^ 57);
            chars4[2] = (char) (chars4[6] ^ 49);
            chars4[5] = (char) (chars4[0] ^ 4);
            chars4[7] = (char) (chars4[0] ^ 21);
            chars4[1] = (char) (chars4[7] ^ 25);
            chars4[10] = (char) (chars4[7] ^ 3);
            chars4[4] = (char) (chars4[0] ^ 10);
            chars4[11] = (char) (chars4[2] ^ 11);
            chars4[8] = (char) (chars4[6] ^ 62);
            chars4[9] = (char) (chars4[10] ^ 25);
            // getString throws JSONException when the key is missing. Reaching handleResult(true,
            // ...) therefore means every lookup above succeeded.
            handleResult(true, jsonObject.getString(new String(chars4).intern()));
        } catch (JSONException e) {
            // Any JSONException from parsing or a lookup ends here. The handler builds the warning
            // prefix; the exception's message is appended when the warning is logged.
            char[] chars5 = new char[30];
            chars5[8] = (char) (20530 ^ 20498);
            chars5[27] = (char) (chars5[8] ^ 79);
            chars5[5] = (char) (chars5[27] ^ 6);
            chars5[16] = (char) (chars5[5] ^ 10);
            chars5[10] = (char) (chars5[8] ^ 79);
            chars5[7] = (char) (chars5[27] ^ 1);
            chars5[26] = (char) (chars5[16] ^ 17);
            chars5[6] = (char) (chars5[10] ^ 0);
            chars5[11] = (char) (chars5[5] ^ 5);
            chars5[14] = (char) (chars5[16] ^ 26);
            chars5[4] = (char) (chars5[16] ^ 23);
            chars5[29] = (char) (chars5[8] ^ 14);
            chars5[1] = (char) (chars5[29] ^ 65);
            chars5[21] = (char) (chars5[6] ^ 1);
            chars5[17] = (char) (chars5[16] ^ 12);
            chars5[9] = (char) (chars5[11] ^ 28);
            chars5[23] = (char) (chars5[7] ^ 78);
            chars5[12] = (char) (chars5[6] ^ 6);
            chars5[13] = (char) (chars5[9] ^ 19);
            chars5[19] = (char) (chars5[13] ^ 23);
            chars5[25] = (char) (chars5[6] ^ 29);
            chars5[18] = (char) (chars5[26] ^ 28);
            chars5[22] = (char) (chars5[13] ^ 23);
            chars5[28] = (char) (chars5[17] ^ 29);
            chars5[24] = (char) (chars5[1] ^ 10);
            chars5[3] = (char) (chars5[11] ^ 13);
            chars5[15] = (char) (chars5[11] ^ 76);
            chars5[20] = (char) (chars5[15] ^ 69);
            chars5[0] = (char) (chars5[24] ^ 9);
            chars5[2] = (char) (chars5[14] ^ 26);
            String errorPrefix = new String(chars5).intern();
            // The warning carries only e.getMessage(); the stack trace is not logged.
            HiLog.w(tag, new StringBuilder(errorPrefix).append(e.getMessage()).toString());
            char[] chars6 = new char[2];
            chars6[1] = (char) (4674 ^ 4723);
            chars6[0] = (char) (chars6[1] ^ 28);
            // A parse failure reports a fixed two-character string, not the HTTP code. A subclass
            // cannot tell which lookup failed from this result alone.
            handleResult(false, new String(chars6).intern());
            return;
        }
    }
}
