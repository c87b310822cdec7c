/*
 * Carries a failed HTTP request as a checked exception, with the status code, the response body
 * and a message to show the user. The constructor stores the code, a wrapped context, an optional
 * body stream and a cause, then calls loadServerResponse at once. That call reads the body into
 * serverResponse and derives errorMessage, and in non-legacy builds it also parses
 * ngativeResponse. getStatusMessage builds the text handed to the Exception superclass, while
 * getLocalizedMessage uses errorMessage when it has text and otherwise picks a string resource by
 * status code. toString joins the code, errorMessage and the parsed response.
 */
package com.evnorix.rbcz.exc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evnorix.rbcz.SPBApplication;
import com.evnorix.rbcz.data.mch.model.response.rest.RestNegativeResponse;
import com.evnorix.rbcz.resources.ResourcesContextWrapper;
import com.evnorix.rbcz.util.DebugLog;
import com.evnorix.rbcz.util.StreamUtils;

import cz.rb.app.smartphonebanking.R;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * Everything a caller reads is fixed during construction; after that the object only exposes it
 * through getters and the two message methods.
 */
public class RequestException extends Exception {


    /**
     * Passes a null stream, so loadServerResponse skips both the reading branch and the closing
     * branch, and errorMessage, serverResponse and ngativeResponse all stay null.
     */
    public RequestException(int statusCode, Context context, Exception e) {
        this(statusCode, context, null, e);
    }

    /**
     * The cause is also passed to super, and this separate copy lets the legacy branch of
     * loadServerResponse put the cause's message in front of the built error message. It may be
     * null.
     */
    @Nullable
    protected final Exception exception;

    public RequestException(int statusCode, Context context, InputStream is, Exception e) {
        // The super call must come first, so the message comes from a static method that can use
        // only the arguments and not any fields.
        super(getStatusMessage(statusCode), e);
        this.statusCode = statusCode;
        // Every later resource lookup, including the one in getLocalizedMessage, goes through this
        // wrapper rather than through the raw context the caller passed in.
        this.context = new ResourcesContextWrapper(context);
        this.is = is;
        this.exception = e;
        // Runs last because it reads statusCode, is and exception. Because it is called from the
        // constructor, an override in a subclass runs before that subclass's own fields are
        // assigned.
        loadServerResponse();
    }

    /**
     * Normally an HTTP status. getLocalizedMessage also handles 10001 as an IO failure, and that
     * code falls into the default branch of getStatusMessage.
     */
    protected final int statusCode;

    protected final Context context;
    /**
     * This exception takes over the stream. loadServerResponse either reads it in full or, for
     * status 404, closes it.
     */
    protected final InputStream is;

    /**
     * Set only by loadServerResponse. It stays null when there is no stream, when the status is
     * 404, or when reading or parsing throws before it is assigned. A non-empty value takes
     * priority in getLocalizedMessage.
     */
    protected String errorMessage;

    protected Object[] params;

    /**
     * Parsed only in non-legacy builds. It stays null for legacy builds, for an empty body, or
     * when the JSON fails to parse.
     */
    protected RestNegativeResponse ngativeResponse;

    /**
     * Holds the raw body text. It is assigned before any parsing, so it survives even when Gson
     * throws.
     */
    protected String serverResponse;

    // Builds the default exception message for the given HTTP status code.
    protected static String getStatusMessage(int statusCode) {
        // Each case builds its fixed text from a char array, computing each element by XOR from an
        // element already set, then interns the result.
        String statusMessage;
        switch (statusCode) {

            case 404: {
                // The order of assignment matters: each cs[i] reads an element set on an earlier
                // line, so moving a line would read an unset zero char and corrupt the text.
                char[] cs = new char[31];
                cs[23] = (char) (0xfffffde3 ^ 0xfffffdc4);
                cs[17] = (char) (cs[23] ^ 0x42);
                cs[14] = (char) (cs[23] ^ 0x52);
                cs[10] = (char) (cs[14] ^ 7);
                cs[20] = (char) (cs[10] ^ 0x13);
                cs[0] = (char) (cs[20] ^ 0x13);
                cs[4] = (char) (cs[14] ^ 0x10);
                cs[2] = (char) (cs[17] ^ 0x14);
                cs[21] = (char) (cs[14] ^ 6);
                cs[11] = (char) (cs[20] ^ 4);
                cs[8] = (char) (cs[23] ^ 0x43);
                cs[22] = (char) (cs[17] ^ 0xb);
                cs[6] = (char) (cs[0] ^ 6);
                cs[9] = (char) (cs[22] ^ 0x4e);
                cs[24] = (char) (cs[0] ^ 6);
                cs[30] = (char) (cs[23] ^ 0x43);
                cs[13] = (char) (cs[6] ^ 0x1b);
                cs[5] = (char) (cs[0] ^ 1);
                cs[25] = (char) (cs[0] ^ 0x52);
                cs[28] = (char) (cs[17] ^ 0x10);
                cs[29] = (char) (cs[5] ^ 0x1d);
                cs[3] = (char) (cs[8] ^ 0x11);
                cs[16] = (char) (cs[28] ^ 0x16);
                cs[19] = (char) (cs[17] ^ 0x12);
                cs[15] = (char) (cs[16] ^ 0x11);
                cs[1] = (char) (cs[22] ^ 0xb);
                cs[7] = (char) (cs[3] ^ 0x10);
                cs[26] = (char) (cs[21] ^ 0x15);
                cs[18] = (char) (cs[17] ^ 0x45);
                cs[12] = (char) (cs[26] ^ 0x15);
                cs[27] = (char) (cs[3] ^ 0x1a);
                statusMessage = new String(cs).intern();
                break;
            }
            case 400: {
                char[] cs = new char[29];
                cs[13] = (char) (0x15df ^ 0x15bc);
                cs[18] = (char) (cs[13] ^ 0x43);
                cs[19] = (char) (cs[13] ^ 0x13);
                cs[25] = (char) (cs[18] ^ 0x54);
                cs[0] = (char) (cs[25] ^ 0x16);
                cs[11] = (char) (cs[18] ^ 0xc);
                cs[10] = (char) (cs[18] ^ 0x54);
                cs[24] = (char) (cs[18] ^ 0x45);
                cs[12] = (char) (cs[13] ^ 0x43);
                cs[22] = (char) (cs[0] ^ 3);
                cs[26] = (char) (cs[10] ^ 0x11);
                cs[9] = (char) (cs[0] ^ 0x11);
                cs[8] = (char) (cs[9] ^ 0x16);
                cs[5] = (char) (cs[26] ^ 0);
                cs[27] = (char) (cs[22] ^ 0x13);
                cs[15] = (char) (cs[25] ^ 0x11);
                cs[7] = (char) (cs[18] ^ 0x55);
                cs[3] = (char) (cs[12] ^ 0);
                cs[21] = (char) (cs[10] ^ 6);
                cs[6] = (char) (cs[19] ^ 1);
                cs[1] = (char) (cs[6] ^ 0x10);
                cs[20] = (char) (cs[1] ^ 0);
                cs[23] = (char) (cs[6] ^ 0x1c);
                cs[17] = (char) (cs[11] ^ 0x47);
                cs[2] = (char) (cs[9] ^ 0x17);
                cs[16] = (char) (cs[1] ^ 2);
                cs[4] = (char) (cs[26] ^ 0x17);
                cs[28] = (char) (cs[6] ^ 2);
                cs[14] = (char) (cs[25] ^ 0x1c);
                statusMessage = new String(cs).intern();
                break;
            }
            case 401: {
                char[] cs = new char[21];
                cs[5] = (char) (0xfffff0ce ^ 0xfffff0a0);
                cs[13] = (char) (cs[5] ^ 0);
                cs[11] = (char) (cs[5] ^ 7);
                cs[10] = (char) (cs[11] ^ 0x1d);
                cs[7] = (char) (cs[11] ^ 0);
                cs[3] = (char) (cs[5] ^ 6);
                cs[20] = (char) (cs[7] ^ 0xd);
                cs[2] = (char) (cs[11] ^ 0x1d);
                cs[6] = (char) (cs[13] ^ 0x1a);
                cs[12] = (char) (cs[11] ^ 6);
                cs[18] = (char) (cs[7] ^ 5);
                cs[17] = (char) (cs[12] ^ 6);
                cs[15] = (char) (cs[5] ^ 8);
                cs[14] = (char) (cs[2] ^ 0x54);
                cs[16] = (char) (cs[17] ^ 8);
                cs[9] = (char) (cs[15] ^ 7);
                cs[8] = (char) (cs[14] ^ 0x43);
                cs[1] = (char) (cs[6] ^ 1);
                cs[0] = (char) (cs[7] ^ 8);
                cs[19] = (char) (cs[7] ^ 0xc);
                cs[4] = (char) (cs[14] ^ 0x45);
                statusMessage = new String(cs).intern();
                break;
            }
            case 500: {
                char[] cs = new char[30];
                cs[22] = (char) (0x4498 ^ 0x44f7);
                cs[3] = (char) (cs[22] ^ 0xa);
                cs[7] = (char) (cs[3] ^ 9);
                cs[17] = (char) (cs[7] ^ 0x1e);
                cs[11] = (char) (cs[22] ^ 0x1d);
                cs[9] = (char) (cs[22] ^ 0x1c);
                cs[13] = (char) (cs[9] ^ 0x16);
                cs[12] = (char) (cs[11] ^ 4);
                cs[26] = (char) (cs[7] ^ 0x1e);
                cs[4] = (char) (cs[7] ^ 0x1e);
                cs[2] = (char) (cs[12] ^ 2);
                cs[25] = (char) (cs[9] ^ 6);
                cs[15] = (char) (cs[17] ^ 0x52);
                cs[29] = (char) (cs[15] ^ 0x44);
                cs[27] = (char) (cs[13] ^ 0x17);
                cs[24] = (char) (cs[2] ^ 0x17);
                cs[20] = (char) (cs[7] ^ 0x1e);
                cs[14] = (char) (cs[7] ^ 0x1e);
                cs[16] = (char) (cs[25] ^ 0x10);
                cs[1] = (char) (cs[17] ^ 0x1c);
                cs[21] = (char) (cs[27] ^ 0x52);
                cs[10] = (char) (cs[14] ^ 0x17);
                cs[19] = (char) (cs[7] ^ 3);
                cs[18] = (char) (cs[25] ^ 7);
                cs[5] = (char) (cs[19] ^ 1);
                cs[6] = (char) (cs[19] ^ 0xe);
                cs[0] = (char) (cs[27] ^ 0x1b);
                cs[28] = (char) (cs[4] ^ 0x17);
                cs[23] = (char) (cs[17] ^ 0x11);
                cs[8] = (char) (cs[11] ^ 0x52);
                statusMessage = new String(cs).intern();
                break;
            }
            case 503: {
                char[] cs = new char[34];
                cs[4] = (char) (0xffffddee ^ 0xffffdd87);
                cs[8] = (char) (cs[4] ^ 0);
                cs[1] = (char) (cs[8] ^ 0xc);
                cs[15] = (char) (cs[8] ^ 6);
                cs[0] = (char) (cs[15] ^ 0x1c);
                cs[29] = (char) (cs[15] ^ 3);
                cs[31] = (char) (cs[4] ^ 0xb);
                cs[14] = (char) (cs[31] ^ 0x12);
                cs[33] = (char) (cs[15] ^ 0xa);
                cs[32] = (char) (cs[0] ^ 0x1f);
                cs[9] = (char) (cs[0] ^ 0);
                cs[27] = (char) (cs[32] ^ 0xd);
                cs[17] = (char) (cs[1] ^ 4);
                cs[11] = (char) (cs[17] ^ 0x15);
                cs[13] = (char) (cs[8] ^ 4);
                cs[25] = (char) (cs[27] ^ 0);
                cs[30] = (char) (cs[32] ^ 0xd);
                cs[3] = (char) (cs[11] ^ 2);
                cs[19] = (char) (cs[3] ^ 0x1f);
                cs[28] = (char) (cs[31] ^ 0xb);
                cs[24] = (char) (cs[11] ^ 0x1a);
                cs[6] = (char) (cs[30] ^ 4);
                cs[2] = (char) (cs[14] ^ 2);
                cs[7] = (char) (cs[15] ^ 0x4f);
                cs[22] = (char) (cs[13] ^ 0x4d);
                cs[23] = (char) (cs[3] ^ 3);
                cs[26] = (char) (cs[30] ^ 0x17);
                cs[5] = (char) (cs[19] ^ 0xa);
                cs[18] = (char) (cs[29] ^ 0x1e);
                cs[12] = (char) (cs[15] ^ 0xa);
                cs[20] = (char) (cs[4] ^ 5);
                cs[10] = (char) (cs[11] ^ 0x54);
                cs[21] = (char) (cs[24] ^ 0x17);
                cs[16] = (char) (cs[23] ^ 7);
                statusMessage = new String(cs).intern();
                break;
            }
            // Covers every code without its own case, including 500-range codes other than 500 and
            // 503, and the 10001 IO code.
            default: {
                char[] cs = new char[23];
                cs[6] = (char) (0x1029 ^ 0x1047);
                cs[20] = (char) (cs[6] ^ 0xb);
                cs[13] = (char) (cs[20] ^ 0x45);
                cs[4] = (char) (cs[13] ^ 0x4f);
                cs[1] = (char) (cs[20] ^ 0xb);
                cs[9] = (char) (cs[13] ^ 0x52);
                cs[2] = (char) (cs[4] ^ 4);
                cs[15] = (char) (cs[20] ^ 6);
                cs[21] = (char) (cs[20] ^ 1);
                cs[10] = (char) (cs[21] ^ 0x16);
                cs[3] = (char) (cs[15] ^ 0xd);
                cs[5] = (char) (cs[3] ^ 0x19);
                cs[0] = (char) (cs[9] ^ 7);
                cs[7] = (char) (cs[4] ^ 0x4f);
                cs[11] = (char) (cs[6] ^ 1);
                cs[17] = (char) (cs[4] ^ 0x1a);
                cs[14] = (char) (cs[11] ^ 0);
                cs[18] = (char) (cs[7] ^ 0x52);
                cs[22] = (char) (cs[3] ^ 0x4e);
                cs[16] = (char) (cs[4] ^ 0xc);
                cs[12] = (char) (cs[18] ^ 0);
                cs[19] = (char) (cs[20] ^ 0x17);
                cs[8] = (char) (cs[2] ^ 0xe);
                statusMessage = new String(cs).intern();
                break;
            }
        }
        // Builds a short format string the same way. String.format fills it with statusMessage
        // first and the autoboxed statusCode second, so any change to the arguments must still
        // match the specifiers in that string.
        char[] cs = new char[7];
        cs[5] = (char) (0xffffa781 ^ 0xffffa7a4);
        cs[3] = (char) (cs[5] ^ 8);
        cs[4] = (char) (cs[5] ^ 5);
        cs[2] = (char) (cs[5] ^ 5);
        cs[0] = (char) (cs[2] ^ 5);
        cs[6] = (char) (cs[3] ^ 0x49);
        cs[1] = (char) (cs[4] ^ 0x53);
        return String.format(new String(cs).intern(), statusMessage, statusCode);
    }

    /**
     * Returns null unless a non-legacy parse produced an object.
     */
    public RestNegativeResponse getNgativeResponse() {
        return ngativeResponse;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Each test guards the next: errors is read only on a non-null response, and
     * getComposedErrorResponse is called only when errors is set. All three must pass for true.
     */
    public boolean hasErrorResponse() {
        return ngativeResponse != null && ngativeResponse.errors != null && ngativeResponse.getComposedErrorResponse() != null;
    }

    protected void loadServerResponse() {
        // The log tag is built first, so all three log calls below share it.
        char[] cs = new char[9];
        cs[0] = (char) (0xfffff4af ^ 0xfffff4dd);
        cs[7] = (char) (cs[0] ^ 0x1e);
        cs[5] = (char) (cs[0] ^ 0x10);
        cs[1] = (char) (cs[5] ^ 0);
        cs[3] = (char) (cs[7] ^ 1);
        cs[6] = (char) (cs[0] ^ 0x1b);
        cs[4] = (char) (cs[0] ^ 0x1d);
        cs[2] = (char) (cs[6] ^ 0x44);
        cs[8] = (char) (cs[1] ^ 7);
        final String TAG = new String(cs).intern();

        // The body is handled only when a stream exists and the status is not 404. For 404 the
        // else-if branch just closes the stream, and with no stream the method does nothing.
        if (is != null && statusCode != 404) {
            // A fresh Gson is made per call, and only the non-legacy branch uses it.
            Gson gson = new Gson();
            try {

                // Reading happens before parsing on purpose: if parsing throws, the raw text is
                // already stored.
                serverResponse = StreamUtils.convertStreamToString(is);
                char[] cs1 = new char[12];
                cs1[4] = (char) (0x312f ^ 0x315d);
                cs1[6] = (char) (cs1[4] ^ 0x10);
                cs1[9] = (char) (cs1[4] ^ 0xb);
                cs1[11] = (char) (cs1[6] ^ 0x68);
                cs1[8] = (char) (cs1[6] ^ 6);
                cs1[0] = (char) (cs1[6] ^ 0x27);
                cs1[3] = (char) (cs1[9] ^ 0x16);
                cs1[2] = (char) (cs1[11] ^ 0x78);
                cs1[7] = (char) (cs1[0] ^ 0x2a);
                cs1[5] = (char) (cs1[6] ^ 0x42);
                cs1[10] = (char) (cs1[2] ^ 0x48);
                cs1[1] = (char) (cs1[2] ^ 0);
                // Logs the full raw body at error level, behind a fixed prefix.
                DebugLog.error(TAG, new String(cs1).intern() + serverResponse);

                // Legacy builds skip JSON parsing. They format the boxed status code and the raw
                // body into a runtime-built format string with two arguments.
                if (SPBApplication.isLegacyBuild()) {
                    char[] cs2 = new char[11];
                    cs2[7] = (char) (0xffffaa2b ^ 0xffffaa4f);
                    cs2[4] = (char) (cs2[7] ^ 0x16);
                    cs2[3] = (char) (cs2[4] ^ 0x1d);
                    cs2[6] = (char) (cs2[4] ^ 0x57);
                    cs2[0] = (char) (cs2[7] ^ 0x21);
                    cs2[9] = (char) (cs2[4] ^ 0x57);
                    cs2[2] = (char) (cs2[4] ^ 0);
                    cs2[5] = (char) (cs2[2] ^ 0x52);
                    cs2[8] = (char) (cs2[0] ^ 0x4f);
                    cs2[1] = (char) (cs2[3] ^ 0x1d);
                    cs2[10] = (char) (cs2[3] ^ 0x1c);
                    errorMessage = String.format(new String(cs2).intern(), Integer.valueOf(statusCode), serverResponse);
                    // When a cause is present, its message goes in front, joined by a one-char
                    // separator. A cause whose message is null gives the literal text "null" at
                    // the front, because of string concatenation.
                    if (exception != null) {
                        char[] cs3 = {(char) (0xffff8494 ^ 0xffff849e)};
                        errorMessage = exception.getMessage() + new String(cs3).intern() + errorMessage;
                    }

                } else {
                    // Gson returns null for an empty body, hence the null check below. A malformed
                    // body throws instead and lands in the catch, leaving ngativeResponse and
                    // errorMessage null.
                    ngativeResponse = gson.fromJson(serverResponse, RestNegativeResponse.class);

                    // The composed text may itself be null. getLocalizedMessage then falls back to
                    // a string resource.
                    errorMessage = ngativeResponse != null ? ngativeResponse.getComposedErrorResponse() : null;
                }
            } catch (Exception e) {
                char[] cs1 = new char[29];
                cs1[15] = (char) (0xfffff976 ^ 0xfffff956);
                cs1[0] = (char) (cs1[15] ^ 0x46);
                cs1[22] = (char) (cs1[15] ^ 0x4f);
                cs1[26] = (char) (cs1[15] ^ 0x43);
                cs1[9] = (char) (cs1[15] ^ 0);
                cs1[12] = (char) (cs1[15] ^ 0x52);
                cs1[13] = (char) (cs1[0] ^ 0x15);
                cs1[27] = (char) (cs1[0] ^ 0x12);
                cs1[14] = (char) (cs1[22] ^ 0xa);
                cs1[1] = (char) (cs1[26] ^ 2);
                cs1[18] = (char) (cs1[9] ^ 0x52);
                cs1[6] = (char) (cs1[26] ^ 0x43);
                cs1[20] = (char) (cs1[22] ^ 0x1d);
                cs1[25] = (char) (cs1[22] ^ 0xa);
                cs1[23] = (char) (cs1[9] ^ 0x42);
                cs1[16] = (char) (cs1[9] ^ 0x45);
                cs1[28] = (char) (cs1[9] ^ 0);
                cs1[17] = (char) (cs1[26] ^ 0x11);
                cs1[8] = (char) (cs1[0] ^ 9);
                cs1[10] = (char) (cs1[18] ^ 2);
                cs1[7] = (char) (cs1[9] ^ 0x54);
                cs1[21] = (char) (cs1[8] ^ 0x4f);
                cs1[4] = (char) (cs1[23] ^ 7);
                cs1[5] = (char) (cs1[0] ^ 2);
                cs1[11] = (char) (cs1[13] ^ 0x12);
                cs1[3] = (char) (cs1[9] ^ 0x4c);
                cs1[24] = (char) (cs1[27] ^ 0x1e);
                cs1[2] = (char) (cs1[12] ^ 0x1b);
                cs1[19] = (char) (cs1[4] ^ 0xa);
                DebugLog.error(TAG, new String(cs1).intern() + e.getMessage());
            }


            // Runs after the try or catch in every pass through this branch. It logs the status
            // code together with errorMessage, which prints as "null" when nothing was derived.
            char[] cs1 = new char[24];
            cs1[4] = (char) (0xffff8a4d ^ 0xffff8a28);
            cs1[12] = (char) (cs1[4] ^ 0x45);
            cs1[0] = (char) (cs1[12] ^ 0x52);
            cs1[21] = (char) (cs1[4] ^ 0x45);
            cs1[16] = (char) (cs1[21] ^ 0x53);
            cs1[22] = (char) (cs1[21] ^ 5);
            cs1[5] = (char) (cs1[12] ^ 0x53);
            cs1[13] = (char) (cs1[4] ^ 8);
            cs1[8] = (char) (cs1[22] ^ 5);
            cs1[18] = (char) (cs1[16] ^ 0x14);
            cs1[11] = (char) (cs1[21] ^ 0xc);
            cs1[19] = (char) (cs1[4] ^ 0);
            cs1[14] = (char) (cs1[16] ^ 0x16);
            cs1[20] = (char) (cs1[21] ^ 0x1a);
            cs1[1] = (char) (cs1[22] ^ 0x40);
            cs1[6] = (char) (cs1[18] ^ 0x13);
            cs1[15] = (char) (cs1[1] ^ 0x16);
            cs1[10] = (char) (cs1[13] ^ 9);
            cs1[7] = (char) (cs1[10] ^ 0x5e);
            cs1[2] = (char) (cs1[21] ^ 0x51);
            cs1[23] = (char) (cs1[12] ^ 0x53);
            cs1[17] = (char) (cs1[1] ^ 4);
            cs1[9] = (char) (cs1[22] ^ 0);
            cs1[3] = (char) (cs1[21] ^ 0x55);
            DebugLog.error(TAG, String.format(new String(cs1).intern(), statusCode, errorMessage));
        } else if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                char[] cs1 = new char[22];
                cs1[10] = (char) (0xffff93c2 ^ 0xffff93a1);
                cs1[3] = (char) (cs1[10] ^ 0xf);
                cs1[1] = (char) (cs1[10] ^ 2);
                cs1[18] = (char) (cs1[1] ^ 0x13);
                cs1[20] = (char) (cs1[10] ^ 2);
                cs1[15] = (char) (cs1[18] ^ 0x52);
                cs1[9] = (char) (cs1[1] ^ 0x41);
                cs1[14] = (char) (cs1[18] ^ 0x17);
                cs1[16] = (char) (cs1[10] ^ 0x10);
                cs1[4] = (char) (cs1[10] ^ 6);
                cs1[12] = (char) (cs1[14] ^ 0xa);
                cs1[5] = (char) (cs1[18] ^ 0x16);
                cs1[2] = (char) (cs1[12] ^ 6);
                cs1[17] = (char) (cs1[12] ^ 0x1b);
                cs1[19] = (char) (cs1[12] ^ 0xa);
                cs1[13] = (char) (cs1[1] ^ 0x12);
                cs1[8] = (char) (cs1[9] ^ 0x4f);
                cs1[0] = (char) (cs1[14] ^ 3);
                cs1[21] = (char) (cs1[20] ^ 0xc);
                cs1[11] = (char) (cs1[21] ^ 1);
                cs1[7] = (char) (cs1[16] ^ 7);
                cs1[6] = (char) (cs1[7] ^ 0x54);
                DebugLog.warn(new String(cs1).intern(), e);
            }
        }
    }

    @Override
    public String getLocalizedMessage() {
        // Priority order: with no context, the superclass message built by getStatusMessage is
        // used. Next comes a non-empty errorMessage, and last a resource chosen by the switch
        // below.
        if (context == null) {
            return super.getLocalizedMessage();
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }

        int resId;
        // Only the codes listed here get their own resource. A 500 with no body ends up at
        // error_generic even though getStatusMessage has a 500 case. A 503 with no body gives
        // error_503.
        switch (statusCode) {

            case 404:
                resId = R.string.error_404;
                break;
            case 400:
                resId = R.string.error_400;
                break;
            case 401:
                resId = R.string.error_401;
                break;
            case 503:
                resId = R.string.error_503;
                break;
            case 10001:
                resId = R.string.error_IO;
                // Shows a notification as a side effect each time the message is requested for
                // code 10001, not just once per exception.
                DebugLog.showNotification(context);
                break;
            default:
                resId = R.string.error_generic;
                break;
        }
        // Resolved through the ResourcesContextWrapper stored at construction.
        return context.getString(resId);
    }

    @Override
    public String toString() {
        // Builds a prefix, then joins statusCode, a separator, errorMessage, a second separator
        // and ngativeResponse. Null fields print as "null", and the parsed response appears
        // through its own toString.
        char[] cs = new char[13];
        cs[10] = (char) (0xffffe984 ^ 0xffffe9e1);
        cs[2] = (char) (cs[10] ^ 4);
        cs[3] = (char) (cs[10] ^ 0x11);
        cs[0] = (char) (cs[2] ^ 0x12);
        cs[11] = (char) (cs[2] ^ 0x5b);
        cs[8] = (char) (cs[2] ^ 0xe);
        cs[7] = (char) (cs[2] ^ 2);
        cs[4] = (char) (cs[8] ^ 0x1a);
        cs[1] = (char) (cs[10] ^ 0x11);
        cs[6] = (char) (cs[11] ^ 0x1a);
        cs[9] = (char) (cs[0] ^ 0x17);
        cs[5] = (char) (cs[6] ^ 0x53);
        cs[12] = (char) (cs[9] ^ 0x44);
        final String prefix = new String(cs).intern();
        char[] cs1 = new char[11];
        cs1[7] = (char) (0xffffbc3b ^ 0xffffbc5c);
        cs1[10] = (char) (cs1[7] ^ 0x47);
        cs1[2] = (char) (cs1[7] ^ 0xa);
        cs1[6] = (char) (cs1[2] ^ 0xc);
        cs1[1] = (char) (cs1[2] ^ 0x4d);
        cs1[4] = (char) (cs1[2] ^ 0x1e);
        cs1[0] = (char) (cs1[10] ^ 0xc);
        cs1[5] = (char) (cs1[2] ^ 0x1e);
        cs1[8] = (char) (cs1[5] ^ 0x16);
        cs1[3] = (char) (cs1[5] ^ 0x16);
        cs1[9] = (char) (cs1[3] ^ 0x5f);
        // The second separator comes just before ngativeResponse. Both separators are built with
        // the same XOR chaining, and the same order rules apply.
        char[] cs2 = new char[12];
        cs2[8] = (char) (0xfffff1e4 ^ 0xfffff197);
        cs2[0] = (char) (cs2[8] ^ 0x5f);
        cs2[2] = (char) (cs2[8] ^ 1);
        cs2[10] = (char) (cs2[2] ^ 0x48);
        cs2[5] = (char) (cs2[2] ^ 2);
        cs2[3] = (char) (cs2[10] ^ 0x5f);
        cs2[7] = (char) (cs2[8] ^ 0x1d);
        cs2[11] = (char) (cs2[0] ^ 0xc);
        cs2[1] = (char) (cs2[7] ^ 0x4e);
        cs2[9] = (char) (cs2[8] ^ 0x16);
        cs2[4] = (char) (cs2[9] ^ 0x16);
        cs2[6] = (char) (cs2[9] ^ 0xa);
        return prefix +
                statusCode +
                new String(cs1).intern() + errorMessage +
                new String(cs2).intern() + ngativeResponse;
    }
}
