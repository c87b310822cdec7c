/*
 * Turns a failed HTTP request into an exception that carries a localized error message, taken from
 * the status code and, for 400 and 5xx answers, from the JSON error body. loadServerResponse picks
 * the path by status code. Codes 401, 403 and 404 get fixed string resources. For 400 and 5xx with
 * a body stream, parseErrorBody reads the stream into serverResponse and tries three response
 * shapes in turn. It then passes any message code it finds to resolveErrorMessage, which looks up
 * a string resource of that name in the app package, and the stream is closed afterwards. Parsing
 * fills messageCode, errorCode, params and errorMessage; the OkHttp headers and the stored body
 * text stay available for getOkHttpHeader and toValidationResults.
 */
package com.evnorix.rbcz.exc;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evnorix.rbcz.data.mch.model.response.CertificationsErrorResponse;
import com.evnorix.rbcz.data.mch.model.response.CodeErrorResponse;
import com.evnorix.rbcz.data.mch.model.response.GenericErrorResponse;
import com.evnorix.rbcz.util.DebugLog;
import com.evnorix.rbcz.util.StreamUtils;

import cz.rb.app.smartphonebanking.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

import org.apache.http.Header;

/**
 * Adds body parsing, response headers and a resource-name lookup for server message codes on top
 * of RequestException, whose inherited fields (statusCode, context, is, serverResponse,
 * errorMessage, params) hold the request state.
 */
public class MchRequestException extends RequestException {
    @NonNull
    private static final Set<Integer> knownStatusCodes = new HashSet<>(4);

    static {
        knownStatusCodes.add(400);
        knownStatusCodes.add(401);
        knownStatusCodes.add(403);
        knownStatusCodes.add(404);
    }

    @NonNull
    private static final Map<Integer, Integer> errorMessageResIds = new HashMap<>(4);

    static {
        errorMessageResIds.put(400, R.string.COMMON_ERROR_400);
        errorMessageResIds.put(401, R.string.COMMON_ERROR_401);
        errorMessageResIds.put(403, R.string.COMMON_ERROR_403);
        errorMessageResIds.put(404, R.string.COMMON_ERROR_404);
    }

    /**
     * The key read from the error body and used as a string resource name; it stays null until
     * parseErrorBody finds one in the generic, code or certifications shape.
     */
    private String messageCode;
    /**
     * Only assigned when the generic shape parsed but neither it nor the code shape held a message
     * code; on every other path it keeps the default 0.
     */
    private long errorCode;
    private Header[] headers = null;
    /**
     * Set only by the five-argument constructor, so it stays null when the three-argument
     * constructor is used, and getOkHttpHeader then returns null.
     */
    private Headers okhttpHeaders = null;

    /**
     * Keeps the response headers after the superclass has taken the status code, context, body
     * stream and cause.
     */
    public MchRequestException(int statusCode, Context context, InputStream is, Exception e, Headers headers) {
        super(statusCode, context, is, e);

        okhttpHeaders = headers;
    }

    /**
     * Builds the exception without a body stream or headers, so header lookups return null and
     * toValidationResults passes null headers on.
     */
    public MchRequestException(int statusCode, Context context, Exception e) {
        super(statusCode, context, e);
    }

    /**
     * The same answer as a RequestExceptionWithValidationResults, read again from the kept body.
     */
    public com.evnorix.rbcz.api.RequestExceptionWithValidationResults toValidationResults() {
        // Uses the body text that parseErrorBody stored, encoded again as UTF-8, because the
        // original stream has been read to its end by then. If no text was stored, the new
        // exception gets a null stream instead.
        InputStream body = serverResponse == null ? null
                : new java.io.ByteArrayInputStream(serverResponse.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new com.evnorix.rbcz.api.RequestExceptionWithValidationResults(statusCode, context, body, exception, okhttpHeaders);
    }

    /**
     * Closes the body stream after parsing. A failure to close is only logged and not rethrown, so
     * loadServerResponse goes on normally; the reference in is is left set.
     */
    private void closeStream() {
        if (is != null) {
            try {
                is.close();
            } catch (final IOException e) {
                // Builds a fixed 22-character log text one character at a time; the same text
                // serves as both tag and message for the close failure.
                char[] logChars = new char[22];
                logChars[1] = (char) (0x6d2 ^ 0x6b3);
                logChars[12] = (char) (logChars[1] ^ 0xe);
                logChars[9] = (char) (logChars[12] ^ 0x4f);
                logChars[10] = (char) (logChars[9] ^ 0x43);
                logChars[2] = (char) (logChars[10] ^ 0xa);
                logChars[18] = (char) (logChars[1] ^ 0x13);
                logChars[14] = (char) (logChars[10] ^ 6);
                logChars[11] = (char) (logChars[18] ^ 0x1e);
                logChars[3] = (char) (logChars[14] ^ 9);
                logChars[20] = (char) (logChars[3] ^ 0xd);
                logChars[17] = (char) (logChars[1] ^ 0x15);
                logChars[5] = (char) (logChars[11] ^ 8);
                logChars[16] = (char) (logChars[18] ^ 1);
                logChars[15] = (char) (logChars[18] ^ 0x52);
                logChars[0] = (char) (logChars[15] ^ 0x46);
                logChars[13] = (char) (logChars[11] ^ 0x1f);
                logChars[6] = (char) (logChars[16] ^ 0x53);
                logChars[8] = (char) (logChars[3] ^ 3);
                logChars[21] = (char) (logChars[14] ^ 8);
                logChars[4] = (char) (logChars[11] ^ 9);
                logChars[7] = (char) (logChars[8] ^ 0x1b);
                logChars[19] = (char) (logChars[8] ^ 0xa);
                String logText = new String(logChars).intern();
                DebugLog.debug(logText, logText, e);
            }
        }
    }

    /**
     * Returns the first value for the name, or null when there are no headers or no match.
     * OkHttp's Headers.values matches names case-insensitively, so "retry-after" also finds a
     * "Retry-After" header; if it appears twice, only the first value comes back.
     */
    public String getOkHttpHeader(String headerName) {
        if (okhttpHeaders == null) {
            return null;
        }
        List<String> list = okhttpHeaders.values(headerName);
        return list.isEmpty() ? null : list.get(0);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHeader(String name) {
        if (headers == null) {
            return null;
        }
        for (Header header : headers) {
            if (header.getName().equals(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * Null unless parseErrorBody took one of the paths that assign a message code.
     */
    public String getMessageCode() {
        return messageCode;
    }

    /**
     * Only filled on the generic-shape path that resolves a message code; the code-shape fallback
     * with no code and the certifications path leave it untouched.
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * The range is inclusive at 500 and exclusive at 600: 500 and 599 count, while 499 and 600 do
     * not.
     */
    private boolean isServerError(int statusCode) {
        return (statusCode >= 500 && statusCode < 600);
    }

    /**
     * Picks the message by status code. A 400 with no stream gets the fixed 400 text. A 400 with a
     * stream is parsed and then falls past the later checks, because 400 matches none of them.
     * Codes outside 400, 401, 403, 404 and 500–599, for example 409, leave errorMessage as the
     * superclass left it.
     */
    @Override
    protected void loadServerResponse() {
        if (statusCode == 400) {
            if (is == null) {
                errorMessage = context.getString(R.string.COMMON_ERROR_400);
                return;
            }
            // Parsing must come before closing, because parseErrorBody reads the whole stream into
            // a string and a closed stream would give it nothing to read.
            parseErrorBody();
            closeStream();
        }
        if (statusCode == 401) {
            errorMessage = context.getString(R.string.COMMON_ERROR_401);
            return;
        }
        if (statusCode == 403) {
            errorMessage = context.getString(R.string.COMMON_ERROR_403);
            return;
        }
        if (statusCode == 404) {
            errorMessage = context.getString(R.string.COMMON_ERROR_404);
            return;
        }
        // Server errors follow the same pattern as 400: a fixed internal-server-error text when
        // there is no body, otherwise the message is parsed from the body and the stream is
        // closed.
        if (isServerError(statusCode)) {
            if (is == null) {
                errorMessage = context.getString(R.string.INTERNAL_SERVER_ERROR);
                return;
            }
            parseErrorBody();
            closeStream();
        }
    }

    /**
     * Maps a server message key to a string resource of the same name in the app's own package,
     * logging the package name and the found id on the way. For example, a key matching a string
     * resource returns that text; a key with no resource gives id 0 and the unknown-error text; an
     * id that getString can't resolve gives the generic text.
     */
    private String resolveErrorMessage(String errorKey) {
        // Builds a fixed 55-character log prefix one character at a time; the package name is
        // appended after it.
        char[] prefixChars = new char[55];
        prefixChars[0] = (char) (0xffffaeb0 ^ 0xffffaefd);
        prefixChars[42] = (char) (prefixChars[0] ^ 0x6d);
        prefixChars[53] = (char) (prefixChars[0] ^ 0x20);
        prefixChars[49] = (char) (prefixChars[53] ^ 8);
        prefixChars[22] = (char) (prefixChars[49] ^ 0);
        prefixChars[18] = (char) (prefixChars[53] ^ 3);
        prefixChars[54] = (char) (prefixChars[42] ^ 0x1d);
        prefixChars[30] = (char) (prefixChars[18] ^ 0x1c);
        prefixChars[45] = (char) (prefixChars[42] ^ 0x43);
        prefixChars[2] = (char) (prefixChars[53] ^ 5);
        prefixChars[5] = (char) (prefixChars[53] ^ 0x1c);
        prefixChars[48] = (char) (prefixChars[42] ^ 0x47);
        prefixChars[52] = (char) (prefixChars[49] ^ 4);
        prefixChars[6] = (char) (prefixChars[49] ^ 0x10);
        prefixChars[21] = (char) (prefixChars[42] ^ 0x52);
        prefixChars[15] = (char) (prefixChars[0] ^ 0x39);
        prefixChars[46] = (char) (prefixChars[15] ^ 0x1f);
        prefixChars[14] = (char) (prefixChars[18] ^ 0x1e);
        prefixChars[43] = (char) (prefixChars[14] ^ 0);
        prefixChars[17] = (char) (prefixChars[0] ^ 0x22);
        prefixChars[51] = (char) (prefixChars[53] ^ 3);
        prefixChars[20] = (char) (prefixChars[45] ^ 0);
        prefixChars[9] = (char) (prefixChars[20] ^ 0x17);
        prefixChars[40] = (char) (prefixChars[48] ^ 0x47);
        prefixChars[34] = (char) (prefixChars[42] ^ 0x53);
        prefixChars[31] = (char) (prefixChars[20] ^ 0x2e);
        prefixChars[25] = (char) (prefixChars[52] ^ 4);
        prefixChars[44] = (char) (prefixChars[25] ^ 4);
        prefixChars[27] = (char) (prefixChars[22] ^ 0x17);
        prefixChars[39] = (char) (prefixChars[48] ^ 0x4e);
        prefixChars[28] = (char) (prefixChars[34] ^ 1);
        prefixChars[12] = (char) (prefixChars[34] ^ 0x10);
        prefixChars[13] = (char) (prefixChars[5] ^ 0x14);
        prefixChars[47] = (char) (prefixChars[45] ^ 2);
        prefixChars[32] = (char) (prefixChars[52] ^ 4);
        prefixChars[4] = (char) (prefixChars[48] ^ 2);
        prefixChars[37] = (char) (prefixChars[53] ^ 8);
        prefixChars[29] = (char) (prefixChars[42] ^ 0x4f);
        prefixChars[33] = (char) (prefixChars[46] ^ 0x18);
        prefixChars[36] = (char) (prefixChars[28] ^ 0x15);
        prefixChars[19] = (char) (prefixChars[46] ^ 0x45);
        prefixChars[11] = (char) (prefixChars[28] ^ 0xa);
        prefixChars[26] = (char) (prefixChars[15] ^ 0x31);
        prefixChars[1] = (char) (prefixChars[18] ^ 0xd);
        prefixChars[3] = (char) (prefixChars[43] ^ 0x22);
        prefixChars[10] = (char) (prefixChars[30] ^ 0x37);
        prefixChars[7] = (char) (prefixChars[11] ^ 0x1d);
        prefixChars[16] = (char) (prefixChars[12] ^ 0xa);
        prefixChars[24] = (char) (prefixChars[16] ^ 0x1d);
        prefixChars[35] = (char) (prefixChars[33] ^ 0x12);
        prefixChars[50] = (char) (prefixChars[35] ^ 0x41);
        prefixChars[23] = (char) (prefixChars[11] ^ 0x19);
        prefixChars[38] = (char) (prefixChars[27] ^ 0x5a);
        prefixChars[8] = (char) (prefixChars[0] ^ 0x3e);
        prefixChars[41] = (char) (prefixChars[46] ^ 0x46);
        String pkg = context.getApplicationInfo().packageName;
        String logMessage = new String(prefixChars).intern() + pkg;
        // A four-character tag shared by both debug lines in this method.
        char[] tagChars = new char[4];
        tagChars[0] = (char) (0xffffad28 ^ 0xffffad61);
        tagChars[3] = (char) (tagChars[0] ^ 6);
        tagChars[2] = (char) (tagChars[3] ^ 9);
        tagChars[1] = (char) (tagChars[2] ^ 8);
        String tag = new String(tagChars).intern();
        DebugLog.debug(tag, logMessage);
        Resources resources = context.getResources();
        String pkg2 = context.getApplicationInfo().packageName;
        // Six fixed characters form the resource type name passed to getIdentifier, so only
        // resources of that type are matched.
        char[] typeChars = new char[6];
        typeChars[4] = (char) (0x4f3 ^ 0x49d);
        typeChars[1] = (char) (typeChars[4] ^ 0x1a);
        typeChars[3] = (char) (typeChars[1] ^ 0x1d);
        typeChars[2] = (char) (typeChars[1] ^ 6);
        typeChars[0] = (char) (typeChars[3] ^ 0x1a);
        typeChars[5] = (char) (typeChars[3] ^ 0xe);
        String Id = new String(typeChars).intern();
        // Resources.getIdentifier returns 0 when nothing matches the name, type and package, and
        // that 0 is what the check below tests.
        int id = resources.getIdentifier(errorKey, Id, pkg2);
        // A second fixed 55-character prefix, logged with the numeric id so a miss shows up as 0.
        char[] idPrefixChars = new char[55];
        idPrefixChars[27] = (char) (0xfffffd5c ^ 0xfffffd2e);
        idPrefixChars[46] = (char) (idPrefixChars[27] ^ 0x1d);
        idPrefixChars[39] = (char) (idPrefixChars[27] ^ 0x5b);
        idPrefixChars[9] = (char) (idPrefixChars[46] ^ 0x1b);
        idPrefixChars[6] = (char) (idPrefixChars[27] ^ 7);
        idPrefixChars[38] = (char) (idPrefixChars[6] ^ 0x5d);
        idPrefixChars[20] = (char) (idPrefixChars[6] ^ 0x16);
        idPrefixChars[21] = (char) (idPrefixChars[20] ^ 0x11);
        idPrefixChars[41] = (char) (idPrefixChars[9] ^ 0x59);
        idPrefixChars[32] = (char) (idPrefixChars[39] ^ 0x4c);
        idPrefixChars[0] = (char) (idPrefixChars[39] ^ 0x64);
        idPrefixChars[49] = (char) (idPrefixChars[0] ^ 0x2e);
        idPrefixChars[42] = (char) (idPrefixChars[39] ^ 9);
        idPrefixChars[15] = (char) (idPrefixChars[21] ^ 6);
        idPrefixChars[44] = (char) (idPrefixChars[15] ^ 0x11);
        idPrefixChars[40] = (char) (idPrefixChars[6] ^ 0x55);
        idPrefixChars[53] = (char) (idPrefixChars[39] ^ 0x4d);
        idPrefixChars[24] = (char) (idPrefixChars[9] ^ 0);
        idPrefixChars[13] = (char) (idPrefixChars[42] ^ 0x45);
        idPrefixChars[4] = (char) (idPrefixChars[39] ^ 0x4c);
        idPrefixChars[43] = (char) (idPrefixChars[53] ^ 0x16);
        idPrefixChars[31] = (char) (idPrefixChars[15] ^ 0x39);
        idPrefixChars[26] = (char) (idPrefixChars[44] ^ 0x20);
        idPrefixChars[7] = (char) (idPrefixChars[9] ^ 0x11);
        idPrefixChars[11] = (char) (idPrefixChars[4] ^ 0x1d);
        idPrefixChars[23] = (char) (idPrefixChars[26] ^ 0x24);
        idPrefixChars[52] = (char) (idPrefixChars[13] ^ 0xc);
        idPrefixChars[37] = (char) (idPrefixChars[13] ^ 0);
        idPrefixChars[50] = (char) (idPrefixChars[21] ^ 0x17);
        idPrefixChars[48] = (char) (idPrefixChars[41] ^ 0x5f);
        idPrefixChars[18] = (char) (idPrefixChars[42] ^ 0x4e);
        idPrefixChars[51] = (char) (idPrefixChars[39] ^ 9);
        idPrefixChars[19] = (char) (idPrefixChars[41] ^ 3);
        idPrefixChars[2] = (char) (idPrefixChars[9] ^ 0x1c);
        idPrefixChars[47] = (char) (idPrefixChars[27] ^ 7);
        idPrefixChars[17] = (char) (idPrefixChars[50] ^ 0xa);
        idPrefixChars[25] = (char) (idPrefixChars[21] ^ 0x17);
        idPrefixChars[45] = (char) (idPrefixChars[0] ^ 0x3e);
        idPrefixChars[12] = (char) (idPrefixChars[53] ^ 7);
        idPrefixChars[29] = (char) (idPrefixChars[26] ^ 0x2a);
        idPrefixChars[33] = (char) (idPrefixChars[40] ^ 0x53);
        idPrefixChars[16] = (char) (idPrefixChars[45] ^ 0x1a);
        idPrefixChars[30] = (char) (idPrefixChars[52] ^ 0x1b);
        idPrefixChars[14] = (char) (idPrefixChars[2] ^ 0x18);
        idPrefixChars[34] = (char) (idPrefixChars[12] ^ 0x10);
        idPrefixChars[10] = (char) (idPrefixChars[20] ^ 0x26);
        idPrefixChars[35] = (char) (idPrefixChars[51] ^ 0x41);
        idPrefixChars[28] = (char) (idPrefixChars[52] ^ 0x1b);
        idPrefixChars[5] = (char) (idPrefixChars[43] ^ 3);
        idPrefixChars[3] = (char) (idPrefixChars[39] ^ 0x7b);
        idPrefixChars[1] = (char) (idPrefixChars[2] ^ 0xb);
        idPrefixChars[8] = (char) (idPrefixChars[10] ^ 0x36);
        idPrefixChars[36] = (char) (idPrefixChars[25] ^ 2);
        idPrefixChars[22] = (char) (idPrefixChars[28] ^ 0x17);
        idPrefixChars[54] = (char) (idPrefixChars[4] ^ 0x58);
        DebugLog.debug(tag, new String(idPrefixChars).intern() + id);
        if (id == 0) return context.getString(R.string.unknown_error_occurred);
        // A non-zero id can still fail in getString with Resources.NotFoundException; that case
        // falls back to the generic message instead of propagating.
        try {
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            return context.getString(R.string.generic_error_message);
        }
    }

    /**
     * Reads the body once into serverResponse, then tries the generic shape. If it has no message
     * code, the code shape is tried on the same text. If the generic parse throws
     * JsonSyntaxException, the certifications shape is tried. The closing log line runs only on
     * paths that don't return early, so the null-response and no-code cases skip it.
     */
    private void parseErrorBody() {
        final Gson gson = new Gson();
        // This consumes the stream; after this line is sits at its end, and all later parsing
        // works from the stored string.
        serverResponse = StreamUtils.convertStreamToString(is);
        // Builds a fixed 12-character prefix for logging the raw body.
        char[] prefixChars = new char[12];
        prefixChars[4] = (char) (0xffff9e0e ^ 0xffff9e7c);
        prefixChars[10] = (char) (prefixChars[4] ^ 0x48);
        prefixChars[6] = (char) (prefixChars[4] ^ 0x10);
        prefixChars[11] = (char) (prefixChars[4] ^ 0x78);
        prefixChars[1] = (char) (prefixChars[10] ^ 0x48);
        prefixChars[7] = (char) (prefixChars[1] ^ 0x1d);
        prefixChars[9] = (char) (prefixChars[4] ^ 0xb);
        prefixChars[3] = (char) (prefixChars[1] ^ 0x1d);
        prefixChars[2] = (char) (prefixChars[11] ^ 0x78);
        prefixChars[5] = (char) (prefixChars[2] ^ 0x52);
        prefixChars[0] = (char) (prefixChars[11] ^ 0x4f);
        prefixChars[8] = (char) (prefixChars[4] ^ 0x16);
        String logMessage = new String(prefixChars).intern() + serverResponse;
        // Builds a nine-character tag that is reused for the closing status-and-message log line.
        char[] tagChars = new char[9];
        tagChars[0] = (char) (0x45c5 ^ 0x45b7);
        tagChars[1] = (char) (tagChars[0] ^ 0x10);
        tagChars[6] = (char) (tagChars[0] ^ 0x1b);
        tagChars[5] = (char) (tagChars[0] ^ 0x10);
        tagChars[4] = (char) (tagChars[1] ^ 0xd);
        tagChars[2] = (char) (tagChars[4] ^ 0x42);
        tagChars[3] = (char) (tagChars[4] ^ 2);
        tagChars[7] = (char) (tagChars[0] ^ 0x1e);
        tagChars[8] = (char) (tagChars[6] ^ 0xc);
        String tag = new String(tagChars).intern();
        DebugLog.error(tag, logMessage);
        try {
            // Gson returns null for an empty body instead of throwing, and that case gets the
            // generic message.
            GenericErrorResponse errorResponse = gson.fromJson(serverResponse, GenericErrorResponse.class);
            if (errorResponse == null) {
                errorMessage = context.getString(R.string.generic_error_message);
                return;
            }
            messageCode = errorResponse.getMessageCode();
            if (messageCode == null) {
                // Parses the same text again as a second shape whose code field stands in for the
                // missing message code.
                CodeErrorResponse response = gson.fromJson(serverResponse, CodeErrorResponse.class);
                messageCode = response.getCode();
                if (messageCode == null) {
                    errorMessage = context.getString(R.string.generic_error_message);
                    // The numeric code is taken from the generic response even though no message
                    // key could be found.
                    errorCode = errorResponse.getErrorCode();
                    return;
                }
            }
            // Only this path copies params, which callers read through getParams.
            errorMessage = resolveErrorMessage(messageCode);
            params = errorResponse.getParams();
        } catch (JsonSyntaxException e) {
            CertificationsErrorResponse errorResponse;
            try {
                errorResponse = gson.fromJson(serverResponse, CertificationsErrorResponse.class);
            } catch (JsonSyntaxException e2) {
                errorResponse = null;
            }
            if (errorResponse == null) {
                errorMessage = context.getString(R.string.generic_error_message);
            } else {
                // The certifications shape's error field becomes the message code and goes through
                // the same resource lookup.
                messageCode = errorResponse.getError();
                errorMessage = resolveErrorMessage(messageCode);
            }
        }
        // Builds a fixed 24-character format string that receives the status code and the final
        // errorMessage for the closing log line.
        char[] formatChars = new char[24];
        formatChars[20] = (char) (0x77c5 ^ 0x77ff);
        formatChars[11] = (char) (formatChars[20] ^ 0x16);
        formatChars[6] = (char) (formatChars[20] ^ 0x4e);
        formatChars[2] = (char) (formatChars[20] ^ 0x4b);
        formatChars[4] = (char) (formatChars[20] ^ 0x5f);
        formatChars[18] = (char) (formatChars[4] ^ 2);
        formatChars[17] = (char) (formatChars[2] ^ 0x10);
        formatChars[23] = (char) (formatChars[11] ^ 0x5f);
        formatChars[16] = (char) (formatChars[6] ^ 7);
        formatChars[14] = (char) (formatChars[16] ^ 0x16);
        formatChars[19] = (char) (formatChars[20] ^ 0x5f);
        formatChars[9] = (char) (formatChars[17] ^ 0x44);
        formatChars[1] = (char) (formatChars[2] ^ 0x14);
        formatChars[15] = (char) (formatChars[17] ^ 0x12);
        formatChars[13] = (char) (formatChars[16] ^ 0x1e);
        formatChars[21] = (char) (formatChars[9] ^ 5);
        formatChars[3] = (char) (formatChars[23] ^ 6);
        formatChars[0] = (char) (formatChars[18] ^ 0x15);
        formatChars[8] = (char) (formatChars[1] ^ 0x45);
        formatChars[10] = (char) (formatChars[20] ^ 0x5e);
        formatChars[12] = (char) (formatChars[13] ^ 0x4d);
        formatChars[5] = (char) (formatChars[19] ^ 0x16);
        formatChars[7] = (char) (formatChars[3] ^ 0x4f);
        formatChars[22] = (char) (formatChars[2] ^ 0x54);
        DebugLog.error(tag, String.format(new String(formatChars).intern(), statusCode, errorMessage));
    }

    /**
     * Joins three fixed labels with statusCode, errorMessage and the inherited ngativeResponse, in
     * that order.
     */
    @NonNull
    @Override
    public String toString() {
        // First label, 13 characters, placed before the status code.
        char[] firstLabelChars = new char[13];
        firstLabelChars[4] = (char) (0xffffba17 ^ 0xffffba62);
        firstLabelChars[2] = (char) (firstLabelChars[4] ^ 0x14);
        firstLabelChars[11] = (char) (firstLabelChars[4] ^ 0x4f);
        firstLabelChars[5] = (char) (firstLabelChars[11] ^ 0x49);
        firstLabelChars[1] = (char) (firstLabelChars[11] ^ 0x4e);
        firstLabelChars[7] = (char) (firstLabelChars[11] ^ 0x59);
        firstLabelChars[0] = (char) (firstLabelChars[1] ^ 7);
        firstLabelChars[6] = (char) (firstLabelChars[7] ^ 0x43);
        firstLabelChars[9] = (char) (firstLabelChars[11] ^ 0x5e);
        firstLabelChars[10] = (char) (firstLabelChars[6] ^ 0x45);
        firstLabelChars[3] = (char) (firstLabelChars[0] ^ 7);
        firstLabelChars[12] = (char) (firstLabelChars[6] ^ 0);
        firstLabelChars[8] = (char) (firstLabelChars[12] ^ 0x4f);
        String firstLabel = new String(firstLabelChars).intern();
        // Second label, 11 characters, placed between the status code and the error message.
        char[] secondLabelChars = new char[11];
        secondLabelChars[7] = (char) (0xffffa155 ^ 0xffffa132);
        secondLabelChars[1] = (char) (secondLabelChars[7] ^ 0x47);
        secondLabelChars[2] = (char) (secondLabelChars[1] ^ 0x4d);
        secondLabelChars[0] = (char) (secondLabelChars[7] ^ 0x4b);
        secondLabelChars[4] = (char) (secondLabelChars[1] ^ 0x53);
        secondLabelChars[6] = (char) (secondLabelChars[4] ^ 0x12);
        secondLabelChars[3] = (char) (secondLabelChars[0] ^ 0x49);
        secondLabelChars[5] = (char) (secondLabelChars[3] ^ 0x16);
        secondLabelChars[10] = (char) (secondLabelChars[2] ^ 0x4d);
        secondLabelChars[8] = (char) (secondLabelChars[10] ^ 0x45);
        secondLabelChars[9] = (char) (secondLabelChars[8] ^ 0x5f);
        String secondLabel = new String(secondLabelChars).intern();
        // Third label, 12 characters, placed before ngativeResponse.
        char[] thirdLabelChars = new char[12];
        thirdLabelChars[8] = (char) (0xffff84c6 ^ 0xffff84b5);
        thirdLabelChars[2] = (char) (thirdLabelChars[8] ^ 1);
        thirdLabelChars[5] = (char) (thirdLabelChars[2] ^ 2);
        thirdLabelChars[3] = (char) (thirdLabelChars[8] ^ 0x16);
        thirdLabelChars[0] = (char) (thirdLabelChars[5] ^ 0x5c);
        thirdLabelChars[11] = (char) (thirdLabelChars[0] ^ 0xc);
        thirdLabelChars[9] = (char) (thirdLabelChars[11] ^ 0x45);
        thirdLabelChars[7] = (char) (thirdLabelChars[0] ^ 0x42);
        thirdLabelChars[1] = (char) (thirdLabelChars[3] ^ 0x45);
        thirdLabelChars[4] = (char) (thirdLabelChars[7] ^ 0x1d);
        thirdLabelChars[6] = (char) (thirdLabelChars[9] ^ 0xa);
        thirdLabelChars[10] = (char) (thirdLabelChars[9] ^ 0x5f);
        return firstLabel + statusCode + secondLabel + errorMessage + new String(thirdLabelChars).intern() + ngativeResponse;
    }
}
