/*
 * Exception for a failed REST request that carries an HTTP or custom status code, an optional
 * cause and, when a response body stream is given, the raw server text and a parsed negative
 * response. Both shorter constructors hand off to the four-argument one. That constructor computes
 * the base exception message statically from the status code, stores its inputs, and then calls
 * initResponseMessages once to consume the stream. initResponseMessages fills serverResponse,
 * errorMessage and ngativeResponse. getLocalizedMessage prefers errorMessage and otherwise maps
 * the status code to a string resource, while toString and the getters expose the stored state. In
 * staging builds the raw body becomes the message instead of being parsed.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.text.TextUtils;

import appcontext.AppContextWrapper;

import com.evnorix.rbcz.data.mch.model.response.rest.RestNegativeResponse;
import com.evnorix.rbcz.util.Logger;

import cz.rb.app.smartphonebanking.R;

import eu.inmite.android.rbcz.mobilbank.SPBApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import json.JsonConverter;

/**
 * Custom Mobilbank exception
 */
@SuppressWarnings("serial")
public class RequestException extends Exception {
    /**
     * Custom status code for an IOException while connecting to the server
     */
    public static final int IO_ERROR = 10001;
    /**
     * Custom code with no case of its own in checkStatusCode or getLocalizedMessage, so it gets
     * the default label and the generic error string.
     */
    public static final int SSL_ERROR = 10002;
    /**
     * Response body stream, which may be null. It is read at most once, in initResponseMessages.
     * When it is not parsed (a 404 status), that method closes it.
     */
    protected final InputStream is;
    /**
     * The cause is also passed to super. It is kept here so the staging error message can put its
     * text in front of the server response.
     */
    protected final Exception exception;
    /**
     * Either a real HTTP status or one of the custom codes above. It selects the base message, the
     * localized string and whether the body is read.
     */
    protected final int statusCode;
    /**
     * Always the AppContextWrapper built in the constructor. It resolves string resources and is
     * passed to Logger.onIoError.
     */
    protected final Context context;
    /**
     * Set only inside initResponseMessages. It stays null when there is no stream, when the status
     * is 404, when parsing yields nothing, or when reading fails before it is assigned.
     */
    protected String errorMessage;
    /**
     * Full text of the response body, captured before any parsing so it is still available when
     * JSON conversion fails.
     */
    protected String serverResponse;
    /**
     * Parsed only on non-staging builds. It stays null on staging builds, on a 404, when there is
     * no stream, or when conversion throws or returns null.
     */
    protected RestNegativeResponse ngativeResponse;
    protected Object[] params;

    /**
     * No stream and no cause. initResponseMessages therefore finds is null and leaves errorMessage
     * and serverResponse null.
     */
    public RequestException(int statusCode, Context context) {
        this(statusCode, context, (Exception) null);
    }

    /**
     * Cause without a response body. getLocalizedMessage then falls back to the status-code
     * resource, because errorMessage stays null.
     */
    public RequestException(int statusCode, Context context, Exception exception) {
        this(statusCode, context, null, exception);
    }

    /**
     * Canonical constructor that every other constructor reaches.
     */
    public RequestException(int statusCode, Context context, InputStream is, Exception exception) {
        // The call to super must come first, so the base message is produced by the static
        // checkStatusCode before any instance field exists. The cause is chained so getCause
        // returns it.
        super(checkStatusCode(statusCode), exception);
        this.statusCode = statusCode;
        // The given context is wrapped rather than stored directly. Every later resource lookup
        // goes through this wrapper.
        this.context = new AppContextWrapper(context);
        this.is = is;
        this.exception = exception;
        // Must run last, because it reads is, statusCode and exception, which are assigned just
        // above. Moving it earlier would see null or default values.
        initResponseMessages();
    }

    /**
     * Picks one label for 400, 401, 404, 500 or 503, and a default label for every other code,
     * custom codes included. It then formats that label together with the numeric code into the
     * text handed to Exception. Being static lets the constructor call it inside the super call.
     */
    protected static String checkStatusCode(int statusCode) {
        String statusCodeStr;
        switch (statusCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST: {
                // Each label is assembled into a fixed-length array. The first character comes
                // from XOR-ing two constants, and every later character XORs a constant onto a
                // slot that is already filled. The assignments therefore depend on each other and
                // cannot be reordered or dropped, and the array length must match the highest
                // index written.
                char[] chars = new char[29];
                chars[17] = (char) (0xffff9553 ^ 0xffff9538);
                chars[11] = (char) (chars[17] ^ 0x47);
                chars[16] = (char) (chars[11] ^ 0x4f);
                chars[21] = (char) (chars[16] ^ 0x11);
                chars[3] = (char) (chars[11] ^ 0xc);
                chars[19] = (char) (chars[11] ^ 0x5c);
                chars[26] = (char) (chars[17] ^ 0xe);
                chars[28] = (char) (chars[19] ^ 3);
                chars[24] = (char) (chars[11] ^ 0x49);
                chars[9] = (char) (chars[17] ^ 0x18);
                chars[0] = (char) (chars[16] ^ 1);
                chars[10] = (char) (chars[21] ^ 6);
                chars[12] = (char) (chars[28] ^ 0x53);
                chars[22] = (char) (chars[12] ^ 0x41);
                chars[20] = (char) (chars[12] ^ 0x41);
                chars[13] = (char) (chars[20] ^ 2);
                chars[2] = (char) (chars[17] ^ 0xf);
                chars[25] = (char) (chars[19] ^ 4);
                chars[5] = (char) (chars[0] ^ 7);
                chars[23] = (char) (chars[0] ^ 0xf);
                chars[4] = (char) (chars[12] ^ 0x52);
                chars[8] = (char) (chars[17] ^ 0xe);
                chars[18] = (char) (chars[23] ^ 0x4d);
                chars[6] = (char) (chars[24] ^ 0x14);
                chars[15] = (char) (chars[23] ^ 8);
                chars[27] = (char) (chars[10] ^ 6);
                chars[7] = (char) (chars[18] ^ 0x55);
                chars[14] = (char) (chars[11] ^ 0x44);
                chars[1] = (char) (chars[27] ^ 0x13);
                // Interning makes repeated calls for the same status share one String instance
                // instead of keeping one copy per exception.
                statusCodeStr = new String(chars).intern();
                break;
            }
            // Same chained-XOR construction as the 400 case, with its own length and starting
            // pair.
            case HttpURLConnection.HTTP_UNAUTHORIZED: {
                char[] chars = new char[21];
                chars[8] = (char) (0x6439 ^ 0x645a);
                chars[18] = (char) (chars[8] ^ 0xf);
                chars[2] = (char) (chars[8] ^ 0x17);
                chars[7] = (char) (chars[8] ^ 0xa);
                chars[4] = (char) (chars[18] ^ 9);
                chars[19] = (char) (chars[4] ^ 0);
                chars[10] = (char) (chars[19] ^ 0x11);
                chars[20] = (char) (chars[8] ^ 7);
                chars[11] = (char) (chars[7] ^ 0);
                chars[15] = (char) (chars[7] ^ 0xf);
                chars[9] = (char) (chars[15] ^ 7);
                chars[6] = (char) (chars[15] ^ 0x12);
                chars[12] = (char) (chars[19] ^ 0xa);
                chars[17] = (char) (chars[9] ^ 8);
                chars[3] = (char) (chars[4] ^ 0xd);
                chars[13] = (char) (chars[3] ^ 6);
                chars[1] = (char) (chars[18] ^ 0x19);
                chars[5] = (char) (chars[17] ^ 7);
                chars[16] = (char) (chars[2] ^ 0x15);
                chars[14] = (char) (chars[12] ^ 0x4f);
                chars[0] = (char) (chars[8] ^ 2);
                statusCodeStr = new String(chars).intern();
                break;
            }
            // A 404 gets its own label here. initResponseMessages also skips reading the body for
            // this status.
            case HttpURLConnection.HTTP_NOT_FOUND: {
                char[] chars = new char[31];
                chars[9] = (char) (0x3c80 ^ 0x3ca0);
                chars[16] = (char) (chars[9] ^ 0x43);
                chars[15] = (char) (chars[16] ^ 0x11);
                chars[28] = (char) (chars[16] ^ 0x16);
                chars[8] = (char) (chars[28] ^ 0x11);
                chars[2] = (char) (chars[28] ^ 4);
                chars[12] = (char) (chars[2] ^ 2);
                chars[30] = (char) (chars[9] ^ 0x44);
                chars[14] = (char) (chars[15] ^ 7);
                chars[18] = (char) (chars[14] ^ 0x55);
                chars[5] = (char) (chars[12] ^ 0);
                chars[13] = (char) (chars[18] ^ 0x4f);
                chars[26] = (char) (chars[13] ^ 9);
                chars[11] = (char) (chars[12] ^ 0x16);
                chars[7] = (char) (chars[5] ^ 0x16);
                chars[25] = (char) (chars[15] ^ 0x52);
                chars[19] = (char) (chars[18] ^ 0x57);
                chars[17] = (char) (chars[2] ^ 0x14);
                chars[24] = (char) (chars[13] ^ 0x1b);
                chars[22] = (char) (chars[5] ^ 0x1d);
                chars[21] = (char) (chars[19] ^ 4);
                chars[6] = (char) (chars[11] ^ 0x11);
                chars[29] = (char) (chars[12] ^ 0x1d);
                chars[0] = (char) (chars[24] ^ 6);
                chars[20] = (char) (chars[8] ^ 5);
                chars[3] = (char) (chars[19] ^ 2);
                chars[1] = (char) (chars[3] ^ 0x10);
                chars[4] = (char) (chars[14] ^ 0x10);
                chars[23] = (char) (chars[7] ^ 0x42);
                chars[27] = (char) (chars[22] ^ 1);
                chars[10] = (char) (chars[29] ^ 0x1c);
                statusCodeStr = new String(chars).intern();
                break;
            }
            // 500 has a label here, but getLocalizedMessage has no matching case, so users see the
            // generic string for it.
            case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                char[] chars = new char[30];
                chars[26] = (char) (0xffffda39 ^ 0xffffda4b);
                chars[14] = (char) (chars[26] ^ 0);
                chars[1] = (char) (chars[26] ^ 0x1c);
                chars[15] = (char) (chars[1] ^ 0x4e);
                chars[25] = (char) (chars[26] ^ 7);
                chars[16] = (char) (chars[14] ^ 0x17);
                chars[20] = (char) (chars[15] ^ 0x52);
                chars[19] = (char) (chars[26] ^ 0x1d);
                chars[29] = (char) (chars[16] ^ 1);
                chars[3] = (char) (chars[16] ^ 0);
                chars[24] = (char) (chars[3] ^ 6);
                chars[23] = (char) (chars[1] ^ 0xd);
                chars[2] = (char) (chars[25] ^ 1);
                chars[22] = (char) (chars[2] ^ 0x1b);
                chars[13] = (char) (chars[1] ^ 0xb);
                chars[11] = (char) (chars[26] ^ 0);
                chars[10] = (char) (chars[15] ^ 0x45);
                chars[27] = (char) (chars[22] ^ 0x1d);
                chars[6] = (char) (chars[2] ^ 0x15);
                chars[7] = (char) (chars[2] ^ 0x18);
                chars[18] = (char) (chars[1] ^ 0x1c);
                chars[9] = (char) (chars[1] ^ 0x1d);
                chars[0] = (char) (chars[11] ^ 0x1b);
                chars[28] = (char) (chars[18] ^ 0x17);
                chars[17] = (char) (chars[0] ^ 0x1b);
                chars[5] = (char) (chars[27] ^ 0x1c);
                chars[8] = (char) (chars[18] ^ 0x52);
                chars[12] = (char) (chars[19] ^ 0x19);
                chars[21] = (char) (chars[18] ^ 0x52);
                chars[4] = (char) (chars[25] ^ 7);
                statusCodeStr = new String(chars).intern();
                break;
            }
            // 503 label, built with the same dependency chain as the other cases.
            case HttpURLConnection.HTTP_UNAVAILABLE: {
                char[] chars = new char[34];
                chars[10] = (char) (0x88f ^ 0x8af);
                chars[31] = (char) (chars[10] ^ 0x42);
                chars[16] = (char) (chars[31] ^ 0x10);
                chars[23] = (char) (chars[10] ^ 0x55);
                chars[28] = (char) (chars[16] ^ 0x1b);
                chars[27] = (char) (chars[16] ^ 0x13);
                chars[2] = (char) (chars[28] ^ 0x1b);
                chars[17] = (char) (chars[2] ^ 0x13);
                chars[18] = (char) (chars[10] ^ 0x52);
                chars[1] = (char) (chars[27] ^ 4);
                chars[32] = (char) (chars[31] ^ 0xe);
                chars[13] = (char) (chars[32] ^ 1);
                chars[14] = (char) (chars[10] ^ 0x50);
                chars[24] = (char) (chars[14] ^ 0x1e);
                chars[5] = (char) (chars[24] ^ 0xd);
                chars[6] = (char) (chars[14] ^ 0x15);
                chars[33] = (char) (chars[17] ^ 4);
                chars[22] = (char) (chars[1] ^ 0x45);
                chars[19] = (char) (chars[31] ^ 0xb);
                chars[11] = (char) (chars[23] ^ 1);
                chars[12] = (char) (chars[10] ^ 0x45);
                chars[7] = (char) (chars[13] ^ 0x4d);
                chars[3] = (char) (chars[17] ^ 0x17);
                chars[15] = (char) (chars[22] ^ 0x4f);
                chars[9] = (char) (chars[6] ^ 0x16);
                chars[25] = (char) (chars[1] ^ 4);
                chars[21] = (char) (chars[14] ^ 9);
                chars[0] = (char) (chars[2] ^ 1);
                chars[29] = (char) (chars[3] ^ 0x1a);
                chars[20] = (char) (chars[12] ^ 9);
                chars[30] = (char) (chars[25] ^ 0);
                chars[8] = (char) (chars[7] ^ 0x49);
                chars[4] = (char) (chars[1] ^ 0xc);
                chars[26] = (char) (chars[29] ^ 0x1a);
                statusCodeStr = new String(chars).intern();
                break;
            }
            // Covers every code not listed above, including IO_ERROR, SSL_ERROR and unexpected
            // HTTP statuses such as 403.
            default: {
                char[] chars = new char[23];
                chars[3] = (char) (0xffffb713 ^ 0xffffb77d);
                chars[15] = (char) (chars[3] ^ 0xd);
                chars[9] = (char) (chars[15] ^ 0x11);
                chars[11] = (char) (chars[9] ^ 0x1d);
                chars[7] = (char) (chars[9] ^ 0x52);
                chars[20] = (char) (chars[7] ^ 0x45);
                chars[4] = (char) (chars[3] ^ 1);
                chars[1] = (char) (chars[9] ^ 0x1c);
                chars[6] = (char) (chars[11] ^ 1);
                chars[5] = (char) (chars[20] ^ 0x12);
                chars[2] = (char) (chars[7] ^ 0x4b);
                chars[22] = (char) (chars[20] ^ 0x45);
                chars[12] = (char) (chars[2] ^ 0x19);
                chars[13] = (char) (chars[20] ^ 0x45);
                chars[18] = (char) (chars[20] ^ 0x17);
                chars[14] = (char) (chars[15] ^ 0xc);
                chars[10] = (char) (chars[4] ^ 0x1d);
                chars[16] = (char) (chars[6] ^ 0xd);
                chars[17] = (char) (chars[14] ^ 0x1a);
                chars[8] = (char) (chars[1] ^ 0xb);
                chars[19] = (char) (chars[18] ^ 0);
                chars[0] = (char) (chars[10] ^ 7);
                chars[21] = (char) (chars[17] ^ 0x11);
                statusCodeStr = new String(chars).intern();
                break;
            }
        }
        // The format pattern is built the same way. String.format receives the label first and the
        // integer code second, so the pattern's specifiers must accept a string and then a number
        // in that order.
        char[] formatChars = new char[7];
        formatChars[1] = (char) (0xffffdebe ^ 0xffffdecd);
        formatChars[4] = (char) (formatChars[1] ^ 0x53);
        formatChars[2] = (char) (formatChars[4] ^ 0);
        formatChars[6] = (char) (formatChars[2] ^ 0x44);
        formatChars[5] = (char) (formatChars[4] ^ 5);
        formatChars[0] = (char) (formatChars[6] ^ 0x41);
        formatChars[3] = (char) (formatChars[0] ^ 8);
        return String.format(new String(formatChars).intern(), statusCodeStr,
                statusCode);
    }

    /**
     * Returns the parsed negative response, or null whenever parsing was skipped or failed.
     * Callers can use hasErrorResponse to check before using it.
     */
    public RestNegativeResponse getErrorResponse() {
        return ngativeResponse;
    }

    /**
     * Resolves the user-facing text on every call, with no caching.
     */
    @Override
    public String getLocalizedMessage() {
        // Falls back to the base message from checkStatusCode if no context is held.
        if (context == null) {
            return super.getLocalizedMessage();
        }
        // A message taken from the server, or the staging diagnostic, takes precedence over any
        // status-based resource. TextUtils.isEmpty treats both null and empty as absent.
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        // Example: status 401 with no parsed message leaves errorMessage null, so the switch picks
        // R.string.error_401 and context.getString returns that localized text.
        int msg = 0;
        switch (statusCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                msg = R.string.error_400;
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                msg = R.string.error_401;
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                msg = R.string.error_404;
                break;
            case HttpURLConnection.HTTP_UNAVAILABLE:
                msg = R.string.error_503;
                break;
            // The IO case also reports to Logger.onIoError. Because it sits inside this getter,
            // the report repeats each time the message is requested for such an exception.
            case IO_ERROR:
                msg = R.string.error_IO;
                Logger.onIoError(context);
                break;
            // Reached by 500, SSL_ERROR and any other code, all of which share the generic string.
            default:
                msg = R.string.error_generic;
                break;
        }
        // msg is always a valid resource id here, since every path through the switch assigns one.
        return context.getString(msg);
    }

    /**
     * Raw body text, or null when the stream was absent, a 404 was skipped, or reading failed.
     */
    public String getServerResponse() {
        return serverResponse;
    }

    /**
     * Returns the code exactly as passed in, including the custom values above 10000.
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Whether a negative response with errors and a composed error message was parsed
     */
    public boolean hasErrorResponse() {
        // The checks run left to right with short-circuiting, so getComposedErrorResponse is only
        // called on a non-null response with a non-null errors field.
        return ngativeResponse != null && ngativeResponse.errors != null
                && ngativeResponse.getComposedErrorResponse() != null;
    }

    /**
     * Consumes the response stream once. It logs the raw body, derives errorMessage (a diagnostic
     * on staging builds, or the composed server error otherwise) and logs a summary. Any failure
     * while reading or parsing is logged and swallowed, so construction of the exception never
     * fails because of the body.
     */
    protected void initResponseMessages() {
        // try to convert input stream to Error object and than to correct error
        // string
        char[] tagChars = new char[9];
        // The log tag is assembled with the same chained XOR, so each slot depends on one set
        // before it. It is used for every log line in this method.
        tagChars[5] = (char) (0xffffa26e ^ 0xffffa20c);
        tagChars[3] = (char) (tagChars[5] ^ 0xf);
        tagChars[8] = (char) (tagChars[3] ^ 8);
        tagChars[7] = (char) (tagChars[5] ^ 0xe);
        tagChars[6] = (char) (tagChars[8] ^ 0xc);
        tagChars[2] = (char) (tagChars[7] ^ 0x41);
        tagChars[1] = (char) (tagChars[7] ^ 0xe);
        tagChars[4] = (char) (tagChars[7] ^ 3);
        tagChars[0] = (char) (tagChars[2] ^ 0x5f);
        String logTag = new String(tagChars).intern();
        // Bodies of 404 responses are never read. They go to the else branch, where the stream is
        // only closed.
        if (is != null && statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
            // A fresh converter is created for each exception. It is only used on the non-staging
            // path.
            JsonConverter conv = new JsonConverter();
            try {
                // convert original server response
                serverResponse = RestMethod.convertStreamToString(is);
                // Prefix for the raw-body log line, built character by character like the other
                // texts here.
                char[] responseChars = new char[12];
                responseChars[7] = (char) (0xffffa66a ^ 0xffffa605);
                responseChars[9] = (char) (responseChars[7] ^ 0x16);
                responseChars[4] = (char) (responseChars[9] ^ 0xb);
                responseChars[10] = (char) (responseChars[7] ^ 0x55);
                responseChars[1] = (char) (responseChars[10] ^ 0x48);
                responseChars[0] = (char) (responseChars[4] ^ 0x37);
                responseChars[8] = (char) (responseChars[9] ^ 0x1d);
                responseChars[2] = (char) (responseChars[4] ^ 0);
                responseChars[5] = (char) (responseChars[2] ^ 0x52);
                responseChars[3] = (char) (responseChars[7] ^ 0);
                responseChars[6] = (char) (responseChars[2] ^ 0x10);
                responseChars[11] = (char) (responseChars[8] ^ 0x6e);
                Logger.log(logTag, new String(responseChars).intern() + serverResponse);
                // Staging builds show the raw status and body to the user instead of the parsed
                // message. Because of this, ngativeResponse stays null and hasErrorResponse
                // returns false on staging.
                if (SPBApplication.isStagingBuild()) {
                    // creating custom server response message
                    char[] formatChars = new char[11];
                    // The resulting pattern receives the integer status code first and the body
                    // second, so its specifiers must match that order.
                    formatChars[4] = (char) (0xffffd51b ^ 0xffffd569);
                    formatChars[7] = (char) (formatChars[4] ^ 0x16);
                    formatChars[2] = (char) (formatChars[4] ^ 0);
                    formatChars[6] = (char) (formatChars[2] ^ 0x57);
                    formatChars[9] = (char) (formatChars[7] ^ 0x41);
                    formatChars[3] = (char) (formatChars[7] ^ 0xb);
                    formatChars[1] = (char) (formatChars[7] ^ 0x16);
                    formatChars[5] = (char) (formatChars[4] ^ 0x52);
                    formatChars[8] = (char) (formatChars[9] ^ 0x2f);
                    formatChars[0] = (char) (formatChars[6] ^ 0x60);
                    formatChars[10] = (char) (formatChars[9] ^ 0x56);
                    errorMessage = String.format(
                            new String(formatChars).intern(),
                            statusCode, serverResponse);
                    // prepend the original exception's message to the error
                    // message
                    if (exception != null) {
                        // A single-character separator placed between the cause's message and the
                        // diagnostic text.
                        char[] separator = {(char) (0x6c79 ^ 0x6c73)};
                        // If the cause has no message, string concatenation inserts the word null
                        // before the separator.
                        errorMessage = exception.getMessage() + new String(separator).intern()
                                + errorMessage;
                    }
                } else {
                    // The body is mapped onto RestNegativeResponse. The conversion may throw,
                    // which lands in the catch below, or return null.
                    ngativeResponse = conv
                            .fromJson(serverResponse, RestNegativeResponse.class);
                    // A null parse result leaves errorMessage null, so getLocalizedMessage falls
                    // back to the status-code resource.
                    errorMessage = ngativeResponse != null ? ngativeResponse
                            .getComposedErrorResponse() : null;
                }

            } catch (Exception e) {
                // Catches any exception from reading, logging or parsing. Fields assigned before
                // the failure keep their values. For example, if fromJson throws, serverResponse
                // is set while ngativeResponse and errorMessage stay null.
                char[] errorChars = new char[29];
                errorChars[20] = (char) (0x5cf ^ 0x5bd);
                errorChars[23] = (char) (errorChars[20] ^ 0x10);
                errorChars[14] = (char) (errorChars[20] ^ 0x17);
                errorChars[4] = (char) (errorChars[14] ^ 0);
                errorChars[24] = (char) (errorChars[4] ^ 0xf);
                errorChars[9] = (char) (errorChars[23] ^ 0x42);
                errorChars[18] = (char) (errorChars[4] ^ 0x17);
                errorChars[12] = (char) (errorChars[9] ^ 0x52);
                errorChars[8] = (char) (errorChars[9] ^ 0x4f);
                errorChars[28] = (char) (errorChars[20] ^ 0x52);
                errorChars[19] = (char) (errorChars[4] ^ 0xa);
                errorChars[1] = (char) (errorChars[20] ^ 0x13);
                errorChars[27] = (char) (errorChars[8] ^ 0x1b);
                errorChars[11] = (char) (errorChars[28] ^ 0x41);
                errorChars[3] = (char) (errorChars[1] ^ 0xd);
                errorChars[6] = (char) (errorChars[8] ^ 0x4f);
                errorChars[25] = (char) (errorChars[19] ^ 0xa);
                errorChars[22] = (char) (errorChars[23] ^ 0xd);
                errorChars[2] = (char) (errorChars[25] ^ 0xc);
                errorChars[15] = (char) (errorChars[4] ^ 0x45);
                errorChars[26] = (char) (errorChars[23] ^ 1);
                errorChars[0] = (char) (errorChars[28] ^ 0x46);
                errorChars[21] = (char) (errorChars[6] ^ 0);
                errorChars[7] = (char) (errorChars[28] ^ 0x54);
                errorChars[10] = (char) (errorChars[7] ^ 4);
                errorChars[17] = (char) (errorChars[15] ^ 0x52);
                errorChars[5] = (char) (errorChars[20] ^ 0x16);
                errorChars[16] = (char) (errorChars[5] ^ 1);
                errorChars[13] = (char) (errorChars[7] ^ 7);
                // The exception is only logged with its message, and the stack trace is dropped,
                // so construction continues normally.
                Logger.log(logTag,
                        new String(errorChars).intern()
                                + e.getMessage());
            }
            // The summary is logged after the try block whether or not parsing succeeded. It pairs
            // the status code with errorMessage, which may be null at this point.
            char[] summaryChars = new char[24];
            summaryChars[17] = (char) (0xffffd938 ^ 0xffffd959);
            summaryChars[20] = (char) (summaryChars[17] ^ 0x5b);
            summaryChars[10] = (char) (summaryChars[17] ^ 5);
            summaryChars[12] = (char) (summaryChars[20] ^ 0x1a);
            summaryChars[18] = (char) (summaryChars[12] ^ 0x47);
            summaryChars[19] = (char) (summaryChars[12] ^ 0x45);
            summaryChars[16] = (char) (summaryChars[12] ^ 0x53);
            summaryChars[23] = (char) (summaryChars[20] ^ 0x49);
            summaryChars[11] = (char) (summaryChars[20] ^ 0x16);
            summaryChars[4] = (char) (summaryChars[11] ^ 0x49);
            summaryChars[6] = (char) (summaryChars[20] ^ 0x4e);
            summaryChars[13] = (char) (summaryChars[20] ^ 0x57);
            summaryChars[0] = (char) (summaryChars[12] ^ 0x52);
            summaryChars[5] = (char) (summaryChars[4] ^ 0x16);
            summaryChars[9] = (char) (summaryChars[6] ^ 0x51);
            summaryChars[7] = (char) (summaryChars[12] ^ 0x1a);
            summaryChars[15] = (char) (summaryChars[6] ^ 7);
            summaryChars[3] = (char) (summaryChars[16] ^ 6);
            summaryChars[14] = (char) (summaryChars[10] ^ 1);
            summaryChars[21] = (char) (summaryChars[20] ^ 0x1a);
            summaryChars[8] = (char) (summaryChars[18] ^ 0x47);
            summaryChars[22] = (char) (summaryChars[23] ^ 0x56);
            summaryChars[1] = (char) (summaryChars[12] ^ 0x45);
            summaryChars[2] = (char) (summaryChars[4] ^ 0x14);
            // The format arguments are the integer code and then the message, matching the order
            // expected by the pattern built above.
            Logger.log(
                    logTag,
                    String.format(new String(summaryChars).intern(),
                            statusCode,
                            errorMessage));
        } else {
            // Reached with a null stream or with a 404. In the 404 case the unread stream is
            // closed here.
            if (is != null) {
                try {
                    // Closing is attempted only for a non-null stream, and a failure does not
                    // propagate out of the constructor.
                    is.close();
                } catch (IOException e) {
                    // Text for the close-failure log, built with the same dependent XOR chain.
                    char[] closeChars = new char[22];
                    closeChars[20] = (char) (0xffff968b ^ 0xffff96ea);
                    closeChars[3] = (char) (closeChars[20] ^ 0xd);
                    closeChars[13] = (char) (closeChars[20] ^ 0x12);
                    closeChars[10] = (char) (closeChars[13] ^ 0x10);
                    closeChars[12] = (char) (closeChars[13] ^ 0x1c);
                    closeChars[0] = (char) (closeChars[10] ^ 5);
                    closeChars[8] = (char) (closeChars[0] ^ 9);
                    closeChars[11] = (char) (closeChars[12] ^ 3);
                    closeChars[2] = (char) (closeChars[13] ^ 0x1a);
                    closeChars[15] = (char) (closeChars[3] ^ 0x4c);
                    closeChars[9] = (char) (closeChars[11] ^ 0x4c);
                    closeChars[14] = (char) (closeChars[12] ^ 0xa);
                    closeChars[21] = (char) (closeChars[3] ^ 1);
                    closeChars[5] = (char) (closeChars[15] ^ 0x44);
                    closeChars[1] = (char) (closeChars[0] ^ 7);
                    closeChars[4] = (char) (closeChars[12] ^ 0xa);
                    closeChars[19] = (char) (closeChars[11] ^ 9);
                    closeChars[6] = (char) (closeChars[1] ^ 0x41);
                    closeChars[18] = (char) (closeChars[2] ^ 0x1b);
                    closeChars[16] = (char) (closeChars[8] ^ 0x1c);
                    closeChars[17] = (char) (closeChars[10] ^ 0x17);
                    closeChars[7] = (char) (closeChars[12] ^ 0x1b);
                    // Logged through logError together with the IOException itself, unlike the
                    // parse failure, which logs only the message.
                    Logger.logError(
                            new String(closeChars).intern(), e);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Three fixed labels are built in turn, each with the same chained XOR, where every slot
        // after the first derives from one already set.
        char[] statusPrefix = new char[13];
        statusPrefix[4] = (char) (0x60ff ^ 0x608a);
        statusPrefix[5] = (char) (statusPrefix[4] ^ 6);
        statusPrefix[1] = (char) (statusPrefix[5] ^ 7);
        statusPrefix[9] = (char) (statusPrefix[4] ^ 0x11);
        statusPrefix[2] = (char) (statusPrefix[9] ^ 5);
        statusPrefix[11] = (char) (statusPrefix[4] ^ 0x4f);
        statusPrefix[10] = (char) (statusPrefix[2] ^ 4);
        statusPrefix[6] = (char) (statusPrefix[9] ^ 0x44);
        statusPrefix[3] = (char) (statusPrefix[10] ^ 0x11);
        statusPrefix[7] = (char) (statusPrefix[3] ^ 0x17);
        statusPrefix[12] = (char) (statusPrefix[1] ^ 0x54);
        statusPrefix[8] = (char) (statusPrefix[5] ^ 0x1c);
        statusPrefix[0] = (char) (statusPrefix[5] ^ 0);
        String statusLabel = new String(statusPrefix).intern();
        char[] messagePrefix = new char[11];
        messagePrefix[0] = (char) (0xffff839c ^ 0xffff83b0);
        messagePrefix[2] = (char) (messagePrefix[0] ^ 0x41);
        messagePrefix[10] = (char) (messagePrefix[2] ^ 0x4d);
        messagePrefix[7] = (char) (messagePrefix[10] ^ 0x47);
        messagePrefix[5] = (char) (messagePrefix[0] ^ 0x5f);
        messagePrefix[1] = (char) (messagePrefix[5] ^ 0x53);
        messagePrefix[4] = (char) (messagePrefix[2] ^ 0x1e);
        messagePrefix[6] = (char) (messagePrefix[2] ^ 0xc);
        messagePrefix[3] = (char) (messagePrefix[6] ^ 4);
        messagePrefix[8] = (char) (messagePrefix[3] ^ 0);
        messagePrefix[9] = (char) (messagePrefix[3] ^ 0x5f);
        String messageLabel = new String(messagePrefix).intern();
        char[] responsePrefix = new char[12];
        responsePrefix[0] = (char) (0x166d ^ 0x1641);
        responsePrefix[5] = (char) (responsePrefix[0] ^ 0x5c);
        responsePrefix[1] = (char) (responsePrefix[0] ^ 0xc);
        responsePrefix[8] = (char) (responsePrefix[1] ^ 0x53);
        responsePrefix[9] = (char) (responsePrefix[0] ^ 0x49);
        responsePrefix[11] = (char) (responsePrefix[0] ^ 0xc);
        responsePrefix[4] = (char) (responsePrefix[0] ^ 0x5f);
        responsePrefix[7] = (char) (responsePrefix[11] ^ 0x4e);
        responsePrefix[3] = (char) (responsePrefix[7] ^ 0xb);
        responsePrefix[2] = (char) (responsePrefix[3] ^ 0x17);
        responsePrefix[6] = (char) (responsePrefix[8] ^ 0x1c);
        responsePrefix[10] = (char) (responsePrefix[0] ^ 0x16);
        // Concatenates the labels with the code, errorMessage and the parsed response. Null fields
        // appear as the text null, and ngativeResponse contributes its own toString.
        return statusLabel + statusCode + messageLabel + errorMessage
                + new String(responsePrefix).intern() + ngativeResponse;
    }
}
