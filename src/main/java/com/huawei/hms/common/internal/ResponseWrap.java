/*
 * Converts between a JSON text and a pair made of a ResponseHeader and a body string. fromJson
 * parses the text once, then reads a fixed series of keys from the parsed object and writes each
 * value into the shared header through its setters, keeping one last string as the body. toJson
 * goes the other way: it reads the header's getters and the body field and puts each value under a
 * key built at runtime from a char array. The header is held by reference, so fromJson changes the
 * header object the caller passed in. getBody and toString only read that state, except that
 * getBody may replace an empty body.
 */
package com.huawei.hms.common.internal;

import android.text.TextUtils;

import com.huawei.hms.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable holder pairing one header with one body string; neither field is checked for null and
 * the fields are set without synchronization, so callers that share an instance across threads
 * must coordinate themselves.
 */
public class ResponseWrap {
    /**
     * Raw body text; stays null until fromJson or setBody assigns it, and getBody replaces a null
     * or empty value with an empty JSON object text.
     */
    private String body;

    /**
     * Shared header; fromJson writes into it and toJson reads from it, and both dereference it
     * directly, so a null header raises a NullPointerException that their JSONException handlers
     * do not catch.
     */
    private ResponseHeader responseHeader;

    /**
     * Stores the caller's header reference itself, so later fromJson calls update that same object
     * rather than a copy.
     */
    public ResponseWrap(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * Returns true only when every read below finishes without a JSONException; otherwise returns
     * false. Parsing happens first, so malformed text fails before any setter runs and leaves
     * header and body untouched, but any field written before a later exception keeps its new
     * value.
     */
    public boolean fromJson(String json) {
        try {
            // Parsing the whole text up front lets every key lookup below reuse this one object
            // instead of re-parsing per field.
            JSONObject jsonObject = new JSONObject(json);
            // JSON keys are assembled at runtime from XOR-encoded characters
            char[] statusCodeChars = new char[11];
            // Every key array is filled in a fixed order where most slots are derived from slots
            // already set; moving an assignment above the one it reads would XOR against a
            // still-default char zero and silently change the key. The 32-bit constants share
            // their upper bits, which cancel in the XOR, and the char cast keeps only the low 16
            // bits.
            statusCodeChars[7] = (char) (0xffffaa8c ^ 0xffffaaef);
            statusCodeChars[9] = (char) (statusCodeChars[7] ^ 7);
            statusCodeChars[5] = (char) (statusCodeChars[7] ^ 0x10);
            statusCodeChars[1] = (char) (statusCodeChars[5] ^ 7);
            statusCodeChars[3] = (char) (statusCodeChars[1] ^ 0);
            statusCodeChars[0] = (char) (statusCodeChars[7] ^ 0x10);
            statusCodeChars[2] = (char) (statusCodeChars[5] ^ 0x12);
            statusCodeChars[6] = (char) (statusCodeChars[1] ^ 0x2b);
            statusCodeChars[8] = (char) (statusCodeChars[7] ^ 0xc);
            statusCodeChars[10] = (char) (statusCodeChars[3] ^ 0x11);
            statusCodeChars[4] = (char) (statusCodeChars[10] ^ 0x10);
            // Read as an int through JsonUtil, unlike the string fields that follow; intern
            // returns the canonical pooled instance of the built key.
            this.responseHeader.setStatusCode(JsonUtil.getIntValue(jsonObject, new String(statusCodeChars).intern()));
            char[] errorCodeChars = new char[10];
            errorCodeChars[6] = (char) (0x11cc ^ 0x11af);
            errorCodeChars[4] = (char) (errorCodeChars[6] ^ 0x11);
            errorCodeChars[1] = (char) (errorCodeChars[6] ^ 0x11);
            errorCodeChars[7] = (char) (errorCodeChars[1] ^ 0x1d);
            errorCodeChars[0] = (char) (errorCodeChars[4] ^ 0x17);
            errorCodeChars[9] = (char) (errorCodeChars[1] ^ 0x17);
            errorCodeChars[8] = (char) (errorCodeChars[0] ^ 1);
            errorCodeChars[3] = (char) (errorCodeChars[1] ^ 0x1d);
            errorCodeChars[2] = (char) (errorCodeChars[9] ^ 0x17);
            errorCodeChars[5] = (char) (errorCodeChars[2] ^ 0x2d);
            // Second integer field of the header, read the same way as the status code above.
            this.responseHeader.setErrorCode(JsonUtil.getIntValue(jsonObject, new String(errorCodeChars).intern()));
            char[] errorReasonChars = new char[12];
            errorReasonChars[3] = (char) (0xffffa525 ^ 0xffffa54a);
            errorReasonChars[10] = (char) (errorReasonChars[3] ^ 0);
            errorReasonChars[11] = (char) (errorReasonChars[10] ^ 1);
            errorReasonChars[2] = (char) (errorReasonChars[11] ^ 0x1c);
            errorReasonChars[9] = (char) (errorReasonChars[3] ^ 0x1c);
            errorReasonChars[4] = (char) (errorReasonChars[9] ^ 1);
            errorReasonChars[6] = (char) (errorReasonChars[3] ^ 0x1d);
            errorReasonChars[0] = (char) (errorReasonChars[2] ^ 0x17);
            errorReasonChars[1] = (char) (errorReasonChars[3] ^ 0x1d);
            errorReasonChars[7] = (char) (errorReasonChars[4] ^ 0x17);
            errorReasonChars[5] = (char) (errorReasonChars[10] ^ 0x30);
            errorReasonChars[8] = (char) (errorReasonChars[0] ^ 4);
            // From here on, each header field is read as a string through JsonUtil.getStringValue
            // and written with its matching setter.
            this.responseHeader.setErrorReason(JsonUtil.getStringValue(jsonObject, new String(errorReasonChars).intern()));
            char[] srvNameChars = new char[8];
            srvNameChars[0] = (char) (0xfd9 ^ 0xfaa);
            srvNameChars[7] = (char) (srvNameChars[0] ^ 0x16);
            srvNameChars[6] = (char) (srvNameChars[7] ^ 8);
            srvNameChars[3] = (char) (srvNameChars[0] ^ 0x2c);
            srvNameChars[5] = (char) (srvNameChars[6] ^ 0xc);
            srvNameChars[4] = (char) (srvNameChars[6] ^ 3);
            srvNameChars[1] = (char) (srvNameChars[5] ^ 0x13);
            srvNameChars[2] = (char) (srvNameChars[0] ^ 5);
            // Each key is built in its own array immediately before its single use, so the arrays
            // share no state and can be reordered as whole blocks without affecting one another.
            this.responseHeader.setSrvName(JsonUtil.getStringValue(jsonObject, new String(srvNameChars).intern()));
            char[] apiNameChars = new char[8];
            apiNameChars[0] = (char) (0xffff9c74 ^ 0xffff9c15);
            apiNameChars[7] = (char) (apiNameChars[0] ^ 4);
            apiNameChars[6] = (char) (apiNameChars[0] ^ 0xc);
            apiNameChars[1] = (char) (apiNameChars[6] ^ 0x1d);
            apiNameChars[5] = (char) (apiNameChars[0] ^ 0);
            apiNameChars[2] = (char) (apiNameChars[1] ^ 0x19);
            apiNameChars[3] = (char) (apiNameChars[0] ^ 0x3e);
            apiNameChars[4] = (char) (apiNameChars[7] ^ 0xb);
            this.responseHeader.setApiName(JsonUtil.getStringValue(jsonObject, new String(apiNameChars).intern()));
            char[] appIdChars = new char[6];
            appIdChars[3] = (char) (0xfffffb85 ^ 0xfffffbda);
            appIdChars[1] = (char) (appIdChars[3] ^ 0x2f);
            appIdChars[0] = (char) (appIdChars[3] ^ 0x3e);
            appIdChars[5] = (char) (appIdChars[3] ^ 0x3b);
            appIdChars[4] = (char) (appIdChars[1] ^ 0x19);
            appIdChars[2] = (char) (appIdChars[5] ^ 0x14);
            this.responseHeader.setAppID(JsonUtil.getStringValue(jsonObject, new String(appIdChars).intern()));
            char[] pkgNameChars = new char[8];
            pkgNameChars[6] = (char) (0x3931 ^ 0x395c);
            pkgNameChars[4] = (char) (pkgNameChars[6] ^ 3);
            pkgNameChars[3] = (char) (pkgNameChars[6] ^ 0x32);
            pkgNameChars[0] = (char) (pkgNameChars[4] ^ 0x1e);
            pkgNameChars[7] = (char) (pkgNameChars[3] ^ 0x3a);
            pkgNameChars[1] = (char) (pkgNameChars[6] ^ 6);
            pkgNameChars[5] = (char) (pkgNameChars[3] ^ 0x3e);
            pkgNameChars[2] = (char) (pkgNameChars[4] ^ 9);
            // Written into the header in the same pass, so once the method returns true, every
            // field read in this method reflects the parsed text.
            this.responseHeader.setPkgName(JsonUtil.getStringValue(jsonObject, new String(pkgNameChars).intern()));
            char[] sessionIdChars = new char[10];
            sessionIdChars[2] = (char) (0xfffff262 ^ 0xfffff211);
            sessionIdChars[7] = (char) (sessionIdChars[2] ^ 0x2c);
            sessionIdChars[3] = (char) (sessionIdChars[2] ^ 0);
            sessionIdChars[4] = (char) (sessionIdChars[7] ^ 0x36);
            sessionIdChars[0] = (char) (sessionIdChars[4] ^ 0x1a);
            sessionIdChars[1] = (char) (sessionIdChars[0] ^ 0x16);
            sessionIdChars[9] = (char) (sessionIdChars[1] ^ 1);
            sessionIdChars[5] = (char) (sessionIdChars[9] ^ 0xb);
            sessionIdChars[6] = (char) (sessionIdChars[4] ^ 7);
            sessionIdChars[8] = (char) (sessionIdChars[4] ^ 0);
            // The session id is always read here, while toJson writes it only when it is
            // non-empty.
            this.responseHeader.setSessionId(JsonUtil.getStringValue(jsonObject, new String(sessionIdChars).intern()));
            char[] transactionIdChars = new char[14];
            transactionIdChars[9] = (char) (0xffffebdf ^ 0xffffebb0);
            transactionIdChars[5] = (char) (transactionIdChars[9] ^ 0xe);
            transactionIdChars[0] = (char) (transactionIdChars[9] ^ 0x1b);
            transactionIdChars[3] = (char) (transactionIdChars[0] ^ 0x1a);
            transactionIdChars[11] = (char) (transactionIdChars[9] ^ 0x30);
            transactionIdChars[4] = (char) (transactionIdChars[0] ^ 7);
            transactionIdChars[13] = (char) (transactionIdChars[4] ^ 0x17);
            transactionIdChars[7] = (char) (transactionIdChars[3] ^ 0x1a);
            transactionIdChars[2] = (char) (transactionIdChars[4] ^ 0x12);
            transactionIdChars[8] = (char) (transactionIdChars[9] ^ 6);
            transactionIdChars[1] = (char) (transactionIdChars[13] ^ 0x16);
            transactionIdChars[6] = (char) (transactionIdChars[13] ^ 7);
            transactionIdChars[12] = (char) (transactionIdChars[6] ^ 0xa);
            transactionIdChars[10] = (char) (transactionIdChars[5] ^ 0xf);
            this.responseHeader.setTransactionId(JsonUtil.getStringValue(jsonObject, new String(transactionIdChars).intern()));
            char[] resolutionChars = new char[10];
            resolutionChars[7] = (char) (0x1734 ^ 0x175d);
            resolutionChars[1] = (char) (resolutionChars[7] ^ 0xc);
            resolutionChars[0] = (char) (resolutionChars[1] ^ 0x17);
            resolutionChars[4] = (char) (resolutionChars[1] ^ 9);
            resolutionChars[3] = (char) (resolutionChars[7] ^ 6);
            resolutionChars[6] = (char) (resolutionChars[1] ^ 0x11);
            resolutionChars[5] = (char) (resolutionChars[0] ^ 7);
            resolutionChars[9] = (char) (resolutionChars[7] ^ 7);
            resolutionChars[2] = (char) (resolutionChars[0] ^ 1);
            resolutionChars[8] = (char) (resolutionChars[4] ^ 3);
            this.responseHeader.setResolution(JsonUtil.getStringValue(jsonObject, new String(resolutionChars).intern()));
            char[] bodyChars = new char[4];
            bodyChars[3] = (char) (0xffffeb18 ^ 0xffffeb61);
            bodyChars[2] = (char) (bodyChars[3] ^ 0x1d);
            bodyChars[0] = (char) (bodyChars[3] ^ 0x1b);
            bodyChars[1] = (char) (bodyChars[0] ^ 0xd);
            // The body string replaces any earlier body unconditionally, including a value set
            // earlier through setBody.
            this.body = JsonUtil.getStringValue(jsonObject, new String(bodyChars).intern());
            // Reached only after every setter above has run.
            return true;
        } catch (JSONException e) {
            // the error message is assembled but not used further
            StringBuilder sb = new StringBuilder();
            // Returning false is the only signal of failure to the caller; header fields set
            // before the exception are not rolled back.
            char[] errorChars = new char[17];
            errorChars[13] = (char) (0xffff8de6 ^ 0xffff8d83);
            errorChars[8] = (char) (errorChars[13] ^ 0x45);
            errorChars[9] = (char) (errorChars[13] ^ 3);
            errorChars[10] = (char) (errorChars[9] ^ 7);
            errorChars[15] = (char) (errorChars[9] ^ 0x5c);
            errorChars[0] = (char) (errorChars[8] ^ 0x46);
            errorChars[12] = (char) (errorChars[10] ^ 0xd);
            errorChars[4] = (char) (errorChars[12] ^ 0x26);
            errorChars[2] = (char) (errorChars[10] ^ 0xe);
            errorChars[3] = (char) (errorChars[2] ^ 2);
            errorChars[1] = (char) (errorChars[13] ^ 0x17);
            errorChars[6] = (char) (errorChars[0] ^ 9);
            errorChars[16] = (char) (errorChars[6] ^ 0x4f);
            errorChars[14] = (char) (errorChars[3] ^ 9);
            errorChars[7] = (char) (errorChars[3] ^ 3);
            errorChars[11] = (char) (errorChars[1] ^ 0x1b);
            errorChars[5] = (char) (errorChars[15] ^ 0x49);
            sb.append(new String(errorChars).intern()).append(e.getMessage());
            return false;
        }
    }

    /**
     * Lazily substitutes the text of an empty JSONObject when the body is null or empty, storing
     * it back into the field, so this getter mutates state. After one call, toJson includes the
     * body key, because the field is no longer empty.
     */
    public String getBody() {
        if (TextUtils.isEmpty(this.body)) {
            this.body = new JSONObject().toString();
        }
        // For example, after setBody with an empty string, this returns the empty-object text
        // instead of the empty string.
        return this.body;
    }

    /**
     * Returns the same header instance the wrapper writes into, not a copy.
     */
    public ResponseHeader getResponseHeader() {
        return this.responseHeader;
    }

    /**
     * Accepts null or empty; toJson then omits the body key, and getBody later turns either into
     * the empty-object text.
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Replacing the header here redirects later fromJson writes and toJson reads to the new
     * object.
     */
    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * Builds a JSON object from the header and body and returns its text, even on failure. Keys go
     * in a fixed order: the header fields first, then the session id and body only when non-empty.
     * Under the org.json contract, putting a null value removes the key, so null string fields
     * from the header are simply absent from the output.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        // JSON keys are assembled at runtime from XOR-encoded characters
        char[] statusCodeChars = new char[11];
        statusCodeChars[1] = (char) (0x6bdf ^ 0x6bab);
        statusCodeChars[5] = (char) (statusCodeChars[1] ^ 7);
        statusCodeChars[0] = (char) (statusCodeChars[1] ^ 7);
        statusCodeChars[9] = (char) (statusCodeChars[5] ^ 0x17);
        statusCodeChars[3] = (char) (statusCodeChars[1] ^ 0);
        statusCodeChars[6] = (char) (statusCodeChars[9] ^ 0x3b);
        statusCodeChars[2] = (char) (statusCodeChars[6] ^ 0x3e);
        statusCodeChars[8] = (char) (statusCodeChars[1] ^ 0x1b);
        statusCodeChars[4] = (char) (statusCodeChars[9] ^ 0x11);
        statusCodeChars[7] = (char) (statusCodeChars[4] ^ 0x16);
        statusCodeChars[10] = (char) (statusCodeChars[7] ^ 6);
        // Built outside the try block; only the put calls below are guarded.
        String statusCodeKey = new String(statusCodeChars).intern();
        try {
            // Dereferences the header without a check; a null header throws a NullPointerException
            // that escapes this method.
            jsonObject.put(statusCodeKey, this.responseHeader.getStatusCode());
            char[] errorCodeChars = new char[10];
            errorCodeChars[5] = (char) (0x2c4d ^ 0x2c12);
            errorCodeChars[6] = (char) (errorCodeChars[5] ^ 0x3c);
            errorCodeChars[0] = (char) (errorCodeChars[5] ^ 0x3a);
            errorCodeChars[1] = (char) (errorCodeChars[0] ^ 0x17);
            errorCodeChars[9] = (char) (errorCodeChars[5] ^ 0x3a);
            errorCodeChars[8] = (char) (errorCodeChars[6] ^ 7);
            errorCodeChars[3] = (char) (errorCodeChars[6] ^ 0xc);
            errorCodeChars[2] = (char) (errorCodeChars[6] ^ 0x11);
            errorCodeChars[4] = (char) (errorCodeChars[2] ^ 0);
            errorCodeChars[7] = (char) (errorCodeChars[4] ^ 0x1d);
            String errorCodeKey = new String(errorCodeChars).intern();
            // Integer fields go through the put overload that matches the getter's return type.
            jsonObject.put(errorCodeKey, this.responseHeader.getErrorCode());
            char[] errorReasonChars = new char[12];
            errorReasonChars[10] = (char) (0x38c7 ^ 0x38a8);
            errorReasonChars[8] = (char) (errorReasonChars[10] ^ 0xe);
            errorReasonChars[2] = (char) (errorReasonChars[8] ^ 0x13);
            errorReasonChars[4] = (char) (errorReasonChars[8] ^ 0x13);
            errorReasonChars[6] = (char) (errorReasonChars[8] ^ 0x13);
            errorReasonChars[11] = (char) (errorReasonChars[6] ^ 0x1c);
            errorReasonChars[9] = (char) (errorReasonChars[10] ^ 0x1c);
            errorReasonChars[3] = (char) (errorReasonChars[2] ^ 0x1d);
            errorReasonChars[5] = (char) (errorReasonChars[3] ^ 0x30);
            errorReasonChars[1] = (char) (errorReasonChars[4] ^ 0);
            errorReasonChars[0] = (char) (errorReasonChars[1] ^ 0x17);
            errorReasonChars[7] = (char) (errorReasonChars[1] ^ 0x17);
            String errorReasonKey = new String(errorReasonChars).intern();
            // From here on, string fields are put one after another, each under a key built just
            // before it.
            jsonObject.put(errorReasonKey, this.responseHeader.getErrorReason());
            char[] srvNameChars = new char[8];
            srvNameChars[2] = (char) (0xffffe8f9 ^ 0xffffe88f);
            srvNameChars[0] = (char) (srvNameChars[2] ^ 5);
            srvNameChars[1] = (char) (srvNameChars[0] ^ 1);
            srvNameChars[3] = (char) (srvNameChars[2] ^ 0x29);
            srvNameChars[7] = (char) (srvNameChars[2] ^ 0x13);
            srvNameChars[5] = (char) (srvNameChars[1] ^ 0x13);
            srvNameChars[6] = (char) (srvNameChars[3] ^ 0x32);
            srvNameChars[4] = (char) (srvNameChars[2] ^ 0x18);
            String srvNameKey = new String(srvNameChars).intern();
            jsonObject.put(srvNameKey, this.responseHeader.getSrvName());
            char[] apiNameChars = new char[8];
            apiNameChars[4] = (char) (0xffff99bb ^ 0xffff99d5);
            apiNameChars[6] = (char) (apiNameChars[4] ^ 3);
            apiNameChars[2] = (char) (apiNameChars[6] ^ 4);
            apiNameChars[7] = (char) (apiNameChars[4] ^ 0xb);
            apiNameChars[0] = (char) (apiNameChars[2] ^ 8);
            apiNameChars[3] = (char) (apiNameChars[2] ^ 0x36);
            apiNameChars[1] = (char) (apiNameChars[6] ^ 0x1d);
            apiNameChars[5] = (char) (apiNameChars[2] ^ 8);
            String apiNameKey = new String(apiNameChars).intern();
            jsonObject.put(apiNameKey, this.responseHeader.getApiName());
            char[] appIdChars = new char[6];
            appIdChars[5] = (char) (0x3df5 ^ 0x3d91);
            appIdChars[0] = (char) (appIdChars[5] ^ 5);
            appIdChars[4] = (char) (appIdChars[5] ^ 0xd);
            appIdChars[2] = (char) (appIdChars[4] ^ 0x19);
            appIdChars[3] = (char) (appIdChars[5] ^ 0x3b);
            appIdChars[1] = (char) (appIdChars[0] ^ 0x11);
            String appIdKey = new String(appIdChars).intern();
            jsonObject.put(appIdKey, this.responseHeader.getAppID());
            char[] pkgNameChars = new char[8];
            pkgNameChars[5] = (char) (0x5c86 ^ 0x5ce7);
            pkgNameChars[2] = (char) (pkgNameChars[5] ^ 6);
            pkgNameChars[6] = (char) (pkgNameChars[5] ^ 0xc);
            pkgNameChars[3] = (char) (pkgNameChars[5] ^ 0x3e);
            pkgNameChars[4] = (char) (pkgNameChars[2] ^ 9);
            pkgNameChars[7] = (char) (pkgNameChars[3] ^ 0x3a);
            pkgNameChars[0] = (char) (pkgNameChars[4] ^ 0x1e);
            pkgNameChars[1] = (char) (pkgNameChars[0] ^ 0x1b);
            String pkgNameKey = new String(pkgNameChars).intern();
            jsonObject.put(pkgNameKey, this.responseHeader.getPkgName());
            char[] transactionIdChars = new char[14];
            transactionIdChars[13] = (char) (0x3b7 ^ 0x3d3);
            transactionIdChars[6] = (char) (transactionIdChars[13] ^ 7);
            transactionIdChars[5] = (char) (transactionIdChars[6] ^ 2);
            transactionIdChars[12] = (char) (transactionIdChars[5] ^ 8);
            transactionIdChars[2] = (char) (transactionIdChars[5] ^ 0);
            transactionIdChars[11] = (char) (transactionIdChars[6] ^ 0x3c);
            transactionIdChars[10] = (char) (transactionIdChars[11] ^ 0x31);
            transactionIdChars[3] = (char) (transactionIdChars[5] ^ 0xf);
            transactionIdChars[4] = (char) (transactionIdChars[2] ^ 0x12);
            transactionIdChars[1] = (char) (transactionIdChars[12] ^ 0x1b);
            transactionIdChars[7] = (char) (transactionIdChars[11] ^ 0x2b);
            transactionIdChars[8] = (char) (transactionIdChars[1] ^ 0x1b);
            transactionIdChars[0] = (char) (transactionIdChars[10] ^ 0x1a);
            transactionIdChars[9] = (char) (transactionIdChars[8] ^ 6);
            String transactionIdKey = new String(transactionIdChars).intern();
            // As above, a null value from the getter leaves this key out of the object instead of
            // writing a JSON null.
            jsonObject.put(transactionIdKey, this.responseHeader.getTransactionId());
            char[] resolutionChars = new char[10];
            resolutionChars[9] = (char) (0xfffffd6d ^ 0xfffffd03);
            resolutionChars[1] = (char) (resolutionChars[9] ^ 0xb);
            resolutionChars[8] = (char) (resolutionChars[1] ^ 0xa);
            resolutionChars[7] = (char) (resolutionChars[1] ^ 0xc);
            resolutionChars[5] = (char) (resolutionChars[1] ^ 0x10);
            resolutionChars[3] = (char) (resolutionChars[9] ^ 1);
            resolutionChars[4] = (char) (resolutionChars[7] ^ 5);
            resolutionChars[0] = (char) (resolutionChars[4] ^ 0x1e);
            resolutionChars[6] = (char) (resolutionChars[8] ^ 0x1b);
            resolutionChars[2] = (char) (resolutionChars[6] ^ 7);
            String resolutionKey = new String(resolutionChars).intern();
            jsonObject.put(resolutionKey, this.responseHeader.getResolution());
            // Read once into a local so the emptiness test and the put use the same value;
            // TextUtils.isEmpty treats both null and the empty string as missing.
            String sessionId = this.responseHeader.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                char[] sessionIdChars = new char[10];
                sessionIdChars[4] = (char) (0xffff85d9 ^ 0xffff85b0);
                sessionIdChars[9] = (char) (sessionIdChars[4] ^ 0xd);
                sessionIdChars[3] = (char) (sessionIdChars[4] ^ 0x1a);
                sessionIdChars[7] = (char) (sessionIdChars[3] ^ 0x2c);
                sessionIdChars[6] = (char) (sessionIdChars[7] ^ 0x31);
                sessionIdChars[8] = (char) (sessionIdChars[7] ^ 0x36);
                sessionIdChars[5] = (char) (sessionIdChars[6] ^ 1);
                sessionIdChars[1] = (char) (sessionIdChars[3] ^ 0x16);
                sessionIdChars[2] = (char) (sessionIdChars[3] ^ 0);
                sessionIdChars[0] = (char) (sessionIdChars[3] ^ 0);
                jsonObject.put(new String(sessionIdChars).intern(), sessionId);
            }
            // Tests the field directly rather than calling getBody, so an empty body is left out
            // here instead of becoming the empty-object text, and this method never changes the
            // body.
            if (!TextUtils.isEmpty(this.body)) {
                char[] bodyChars = new char[4];
                bodyChars[2] = (char) (0xffffb83f ^ 0xffffb85b);
                bodyChars[0] = (char) (bodyChars[2] ^ 6);
                bodyChars[3] = (char) (bodyChars[2] ^ 0x1d);
                bodyChars[1] = (char) (bodyChars[0] ^ 0xd);
                // The body is stored as a string value, so it appears quoted and escaped inside
                // the result rather than as a nested object.
                jsonObject.put(new String(bodyChars).intern(), this.body);
                return jsonObject.toString();
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            // the error message is assembled but not used further
            StringBuilder sb = new StringBuilder();
            // On failure, returns the text of whatever keys were put before the exception, so
            // callers can get a partial object with no indication of the error.
            char[] errorChars = new char[15];
            errorChars[9] = (char) (0x7bd ^ 0x7d4);
            errorChars[3] = (char) (errorChars[9] ^ 0x1a);
            errorChars[14] = (char) (errorChars[9] ^ 0x49);
            errorChars[8] = (char) (errorChars[9] ^ 8);
            errorChars[13] = (char) (errorChars[8] ^ 0x5b);
            errorChars[1] = (char) (errorChars[14] ^ 0x4f);
            errorChars[5] = (char) (errorChars[9] ^ 7);
            errorChars[0] = (char) (errorChars[5] ^ 0x1a);
            errorChars[10] = (char) (errorChars[5] ^ 2);
            errorChars[7] = (char) (errorChars[0] ^ 0x12);
            errorChars[11] = (char) (errorChars[1] ^ 0xa);
            errorChars[12] = (char) (errorChars[14] ^ 0x44);
            errorChars[2] = (char) (errorChars[9] ^ 0x23);
            errorChars[4] = (char) (errorChars[13] ^ 0x55);
            errorChars[6] = (char) (errorChars[10] ^ 0x4c);
            sb.append(new String(errorChars).intern()).append(e.getMessage());
            return jsonObject.toString();
        }
    }

    /**
     * Builds a readable line from a fixed prefix, the raw body, a quote, a label and the header.
     * It never throws on null fields, because StringBuilder appends null references as the text
     * null.
     */
    @Override
    public String toString() {
        // The prefix array follows the same derive-from-earlier-slot ordering rule as the key
        // arrays, so its assignments cannot be reordered one by one.
        char[] prefixChars = new char[19];
        prefixChars[4] = (char) (0x20fd ^ 0x2092);
        prefixChars[1] = (char) (prefixChars[4] ^ 0xa);
        prefixChars[17] = (char) (prefixChars[4] ^ 0x52);
        prefixChars[14] = (char) (prefixChars[4] ^ 0);
        prefixChars[15] = (char) (prefixChars[14] ^ 0xb);
        prefixChars[18] = (char) (prefixChars[1] ^ 0x42);
        prefixChars[0] = (char) (prefixChars[4] ^ 0x3d);
        prefixChars[3] = (char) (prefixChars[15] ^ 0x14);
        prefixChars[7] = (char) (prefixChars[0] ^ 0x37);
        prefixChars[10] = (char) (prefixChars[4] ^ 0xe);
        prefixChars[12] = (char) (prefixChars[18] ^ 0x5c);
        prefixChars[2] = (char) (prefixChars[7] ^ 0x16);
        prefixChars[8] = (char) (prefixChars[7] ^ 0x32);
        prefixChars[6] = (char) (prefixChars[17] ^ 0x4e);
        prefixChars[11] = (char) (prefixChars[15] ^ 0x14);
        prefixChars[5] = (char) (prefixChars[1] ^ 0xb);
        prefixChars[9] = (char) (prefixChars[8] ^ 0x25);
        prefixChars[16] = (char) (prefixChars[3] ^ 9);
        prefixChars[13] = (char) (prefixChars[14] ^ 0xd);
        String prefix = new String(prefixChars).intern();
        StringBuilder sb = new StringBuilder();
        // Reads the field directly rather than through getBody, so printing never replaces an
        // empty body with the empty-object text.
        String currentBody = this.body;
        // The label array follows the same ordering rule as the prefix above.
        char[] headerLabelChars = new char[17];
        headerLabelChars[6] = (char) (0x2ab0 ^ 0x2adf);
        headerLabelChars[4] = (char) (headerLabelChars[6] ^ 0x1c);
        headerLabelChars[16] = (char) (headerLabelChars[6] ^ 0x52);
        headerLabelChars[13] = (char) (headerLabelChars[16] ^ 0x59);
        headerLabelChars[9] = (char) (headerLabelChars[6] ^ 0xa);
        headerLabelChars[1] = (char) (headerLabelChars[13] ^ 0x44);
        headerLabelChars[14] = (char) (headerLabelChars[13] ^ 1);
        headerLabelChars[10] = (char) (headerLabelChars[4] ^ 0x3b);
        headerLabelChars[0] = (char) (headerLabelChars[6] ^ 0x43);
        headerLabelChars[7] = (char) (headerLabelChars[14] ^ 0xb);
        headerLabelChars[5] = (char) (headerLabelChars[9] ^ 0x15);
        headerLabelChars[12] = (char) (headerLabelChars[1] ^ 0x41);
        headerLabelChars[2] = (char) (headerLabelChars[7] ^ 0x1c);
        headerLabelChars[8] = (char) (headerLabelChars[1] ^ 0x53);
        headerLabelChars[15] = (char) (headerLabelChars[10] ^ 0x3a);
        headerLabelChars[11] = (char) (headerLabelChars[13] ^ 1);
        headerLabelChars[3] = (char) (headerLabelChars[9] ^ 0);
        // The header goes through StringBuilder.append(Object), which uses the header's own
        // toString, so the output format of that part depends on ResponseHeader.
        return sb.append(prefix).append(currentBody).append("'").append(new String(headerLabelChars).intern()).append(this.responseHeader).append("}").toString();
    }
}
