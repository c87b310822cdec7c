/*
 * Requests fresh server access for crowdsourced uploads. requestToken takes the caller's current
 * ServerAccess and sends an HttpRequest to its url, with the given params, the old token and the
 * credential attached. The reply is parsed into TokenResponse, and its domain and token are
 * wrapped in a new ServerAccess. The log tag, the log messages, the request target and the header
 * name are all assembled at run time from char arithmetic. TokenResponse maps JSON keys to fields
 * and, through LocationUtil2, gives BaseResponse its resCode-based answers.
 */
package com.huawei.location.crowdsourcing.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.crowdsourcing.upload.entity.ServerAccess;
import com.huawei.location.crowdsourcing.upload.http.BaseResponse;
import com.huawei.location.lite.common.log.LogLocation;

import java.util.Map;

public class TokenRequester {

    // Asks the server for a new domain and access token; null when no response could be parsed.
    @Nullable
    public ServerAccess requestToken(@NonNull ServerAccess serverAccess, Map<String, String> params, String credential) {
        // Each slot is derived from a slot set on an earlier line, so these assignments must keep
        // their order; reordering them would read a char that is still zero.
        char[] messageChars = new char[24];
        messageChars[12] = (char) (62281 ^ 62244);
        messageChars[6] = (char) (messageChars[12] ^ 12);
        messageChars[16] = (char) (messageChars[12] ^ 24);
        messageChars[5] = (char) (messageChars[16] ^ 24);
        messageChars[21] = (char) (messageChars[6] ^ 0);
        messageChars[14] = (char) (messageChars[5] ^ 1);
        messageChars[2] = (char) (messageChars[14] ^ 24);
        messageChars[11] = (char) (messageChars[16] ^ 26);
        messageChars[23] = (char) (messageChars[5] ^ 25);
        messageChars[10] = (char) (messageChars[11] ^ 29);
        messageChars[13] = (char) (messageChars[14] ^ 47);
        messageChars[4] = (char) (messageChars[23] ^ 27);
        messageChars[17] = (char) (messageChars[11] ^ 11);
        messageChars[7] = (char) (messageChars[14] ^ 5);
        messageChars[18] = (char) (messageChars[12] ^ 77);
        messageChars[20] = (char) (messageChars[4] ^ 27);
        messageChars[9] = (char) (messageChars[18] ^ 102);
        messageChars[3] = (char) (messageChars[11] ^ 43);
        messageChars[8] = (char) (messageChars[3] ^ 42);
        messageChars[0] = (char) (messageChars[7] ^ 14);
        messageChars[1] = (char) (messageChars[12] ^ 8);
        messageChars[22] = (char) (messageChars[4] ^ 29);
        messageChars[19] = (char) (messageChars[9] ^ 53);
        messageChars[15] = (char) (messageChars[20] ^ 27);
        String message = new String(messageChars).intern();
        // The tag is built once and used for both the start log and the failure log, so it must be
        // defined before either call.
        char[] tagChars = new char[15];
        tagChars[9] = (char) (46635 ^ 46703);
        tagChars[12] = (char) (tagChars[9] ^ 37);
        tagChars[0] = (char) (tagChars[9] ^ 3);
        tagChars[7] = (char) (tagChars[0] ^ 34);
        tagChars[14] = (char) (tagChars[12] ^ 15);
        tagChars[11] = (char) (tagChars[12] ^ 12);
        tagChars[8] = (char) (tagChars[12] ^ 19);
        tagChars[10] = (char) (tagChars[0] ^ 40);
        tagChars[6] = (char) (tagChars[14] ^ 24);
        tagChars[13] = (char) (tagChars[14] ^ 7);
        tagChars[1] = (char) (tagChars[8] ^ 23);
        tagChars[2] = (char) (tagChars[9] ^ 48);
        tagChars[4] = (char) (tagChars[11] ^ 8);
        tagChars[5] = (char) (tagChars[10] ^ 29);
        tagChars[3] = (char) (tagChars[4] ^ 54);
        String tag = new String(tagChars).intern();
        // Logs before any network work, so a request that never returns still leaves this entry.
        LogLocation.f(tag, message);
        // The token request goes to the address held by the caller's current ServerAccess, not to
        // a fixed address.
        String url = serverAccess.url;
        // This is the second HttpRequest constructor argument, built the same chained way as the
        // strings above.
        char[] targetChars = new char[19];
        targetChars[12] = (char) (39871 ^ 39885);
        targetChars[14] = (char) (targetChars[12] ^ 29);
        targetChars[7] = (char) (targetChars[14] ^ 60);
        targetChars[11] = (char) (targetChars[14] ^ 10);
        targetChars[1] = (char) (targetChars[11] ^ 19);
        targetChars[2] = (char) (targetChars[14] ^ 93);
        targetChars[5] = (char) (targetChars[2] ^ 87);
        targetChars[16] = (char) (targetChars[11] ^ 4);
        targetChars[4] = (char) (targetChars[5] ^ 2);
        targetChars[10] = (char) (targetChars[2] ^ 68);
        targetChars[13] = (char) (targetChars[7] ^ 23);
        targetChars[6] = (char) (targetChars[2] ^ 70);
        targetChars[15] = (char) (targetChars[14] ^ 2);
        targetChars[0] = (char) (targetChars[1] ^ 89);
        targetChars[9] = (char) (targetChars[12] ^ 0);
        targetChars[3] = (char) (targetChars[7] ^ 124);
        targetChars[17] = (char) (targetChars[1] ^ 31);
        targetChars[8] = (char) (targetChars[17] ^ 12);
        targetChars[18] = (char) (targetChars[5] ^ 11);
        String target = new String(targetChars).intern();
        com.huawei.location.crowdsourcing.upload.http.HttpRequest request = new com.huawei.location.crowdsourcing.upload.http.HttpRequest(url, target);
        // The builder returned here is the one that receives the header below; the old token from
        // serverAccess and the credential both go into setCredentials.
        com.huawei.location.crowdsourcing.upload.http.RequestBuilder builder = request.addParams(params).setCredentials(serverAccess.token, credential);
        // The header name is five characters long, and its value is the same credential that was
        // just passed to setCredentials.
        char[] headerChars = new char[5];
        headerChars[0] = (char) (48310 ^ 48343);
        headerChars[3] = (char) (headerChars[0] ^ 40);
        headerChars[4] = (char) (headerChars[3] ^ 13);
        headerChars[2] = (char) (headerChars[4] ^ 52);
        headerChars[1] = (char) (headerChars[3] ^ 57);
        builder.setHeader(new String(headerChars).intern(), credential);
        // Any non-null parse result is treated as success here; this method never checks resCode
        // itself.
        TokenResponse tokenResponse = request.parseResponse(TokenResponse.class);
        if (tokenResponse != null) {
            // The getters return an empty string instead of null, so the new ServerAccess never
            // holds null, though it may hold empty fields.
            String serverDomain = tokenResponse.getServerDomain();
            return new ServerAccess(serverDomain, tokenResponse.getAccessToken());
        }
        // Built the same way as the other strings and logged under the same tag; the method then
        // returns null.
        char[] failChars = new char[13];
        failChars[3] = (char) (5330 ^ 5282);
        failChars[0] = (char) (failChars[3] ^ 2);
        failChars[2] = (char) (failChars[0] ^ 1);
        failChars[6] = (char) (failChars[2] ^ 0);
        failChars[10] = (char) (failChars[2] ^ 31);
        failChars[4] = (char) (failChars[6] ^ 83);
        failChars[11] = (char) (failChars[2] ^ 31);
        failChars[8] = (char) (failChars[4] ^ 78);
        failChars[5] = (char) (failChars[11] ^ 5);
        failChars[7] = (char) (failChars[10] ^ 76);
        failChars[12] = (char) (failChars[0] ^ 72);
        failChars[1] = (char) (failChars[6] ^ 22);
        failChars[9] = (char) (failChars[5] ^ 28);
        LogLocation.f(tag, new String(failChars).intern());
        return null;
    }

    /**
     * Each field is tied to its JSON key by SerializedName; reason is stored but no method here
     * reads it.
     */
    private static class TokenResponse extends BaseResponse {

        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("reason")
        private String reason;

        @SerializedName("resCode")
        private int resCode;

        @SerializedName("serverDomain")
        private String serverDomain;

        /**
         * If nothing sets resCode, it stays -1 instead of Java's default 0, so a missing code is
         * not read as 0.
         */
        private TokenResponse() {
            this.resCode = -1;
        }

        /**
         * A missing domain becomes an empty string, so callers can use the result without a null
         * check.
         */
        public String getServerDomain() {
            if (this.serverDomain == null) {
                char[] cArr = new char[0];
                return new String(cArr).intern();
            }
            return this.serverDomain;
        }

        public String getAccessToken() {
            if (this.accessToken == null) {
                char[] cArr = new char[0];
                return new String(cArr).intern();
            }
            return this.accessToken;
        }

        /**
         * Delegates the decision to LocationUtil2.isZeroCode, using the parsed resCode (or -1 when
         * it was absent).
         */
        @Override
        protected boolean allowsBody() {
            return LocationUtil2.isZeroCode(this.resCode);
        }

        @NonNull
        @Override
        protected String methodName() {
            // The name comes from LocationUtil2.describeCode(resCode), so it changes with the
            // server's code.
            return LocationUtil2.describeCode(this.resCode);
        }
    }
}
