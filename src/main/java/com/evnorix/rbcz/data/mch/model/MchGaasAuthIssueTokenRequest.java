/*
 * Token-issue request that carries a session token, a nonce, a client id and a nested claims
 * object. The claims object wraps the session public key and a channel id that is fixed at 21. The
 * three-argument constructor supplies a built-in client id; the four-argument one takes it from
 * the caller.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

public class MchGaasAuthIssueTokenRequest {

    @NonNull
    private final Claims claims;
    private final String session_token;
    private final String nonce;
    private final String client_id;

    /**
     * Delegates with the client id produced by clientIdValue, so callers of this overload cannot
     * choose the client id.
     */
    public MchGaasAuthIssueTokenRequest(String sessionToken, String nonce, String publicKey) {
        this(sessionToken, nonce, publicKey, clientIdValue());

    }

    public MchGaasAuthIssueTokenRequest(String session_token, String nonce, String sessionPublicKey, String client_id) {
        this.session_token = session_token;
        this.nonce = nonce;
        this.client_id = client_id;
        // claims is non-null after both public constructors, matching its @NonNull mark; only the
        // key inside it comes from the caller.
        this.claims = new Claims(new ReqSessionPublicKey(sessionPublicKey));
    }

    /**
     * Builds a seven-character string by XOR on every call, with each character derived from one
     * assigned earlier.
     */
    private static String clientIdValue() {
        char[] cs = new char[7];
        cs[4] = (char) (0x1dcc ^ 0x1d9f);
        cs[0] = (char) (cs[4] ^ 0x1e);
        cs[1] = (char) (cs[0] ^ 0xe);
        cs[3] = (char) (cs[0] ^ 0x77);
        cs[6] = (char) (cs[3] ^ 0x7b);
        cs[2] = (char) (cs[0] ^ 5);
        cs[5] = (char) (cs[6] ^ 0x11);
        return new String(cs).intern();
    }

    private static class Claims {
        private final ReqSessionPublicKey req_session_public_key;
        /**
         * Each Claims instance gets its own ReqChannelId holding the fixed value 21.
         */
        private final ReqChannelId req_channel_id = new ReqChannelId();

        private Claims(ReqSessionPublicKey req_session_public_key) {
            this.req_session_public_key = req_session_public_key;
        }

        private Claims() {
            this.req_session_public_key = null;
        }
    }

    private static class ReqChannelId {
        int value = 21;
    }

    private static class ReqSessionPublicKey {
        final String value;

        private ReqSessionPublicKey(String value) {
            this.value = value;
        }
    }
}
