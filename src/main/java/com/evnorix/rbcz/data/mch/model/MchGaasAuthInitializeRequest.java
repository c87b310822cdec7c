/*
 * Immutable authentication start request holding an auth id and client ids, plus a nonce and fixed
 * method and mode strings chosen by the constructor. No getters exist, so the values can be read
 * only through the fields.
 */
package com.evnorix.rbcz.data.mch.model;

import java.util.List;

public class MchGaasAuthInitializeRequest {

    private final String auth_id;
    private final String nonce;
    private final String method;
    private final String mode;
    private final List<String> client_ids;

    /**
     * The nonce is set to null here, and method and mode take the same value on every call.
     */
    public MchGaasAuthInitializeRequest(String authId, List<String> clientIds) {
        this.auth_id = authId;
        this.nonce = null;
        // Each character is XOR-derived from a constant or from a character of the same array set
        // earlier, so reordering these assignments changes the result.
        char[] cs = new char[6];
        cs[3] = (char) (0xffffb4b7 ^ 0xffffb4fc);
        cs[1] = (char) (cs[3] ^ 0x1f);
        cs[5] = (char) (cs[3] ^ 5);
        cs[0] = (char) (cs[5] ^ 3);
        cs[4] = (char) (cs[0] ^ 8);
        cs[2] = (char) (cs[4] ^ 0xa);
        this.method = new String(cs).intern();
        char[] cs1 = new char[14];
        cs1[9] = (char) (0xffffc72b ^ 0xffffc774);
        cs1[0] = (char) (cs1[9] ^ 0x10);
        cs1[2] = (char) (cs1[0] ^ 3);
        cs1[4] = (char) (cs1[9] ^ 0x11);
        cs1[5] = (char) (cs1[9] ^ 0x1a);
        cs1[6] = (char) (cs1[5] ^ 0x1a);
        cs1[13] = (char) (cs1[2] ^ 4);
        cs1[8] = (char) (cs1[9] ^ 0x10);
        cs1[10] = (char) (cs1[2] ^ 0x1c);
        cs1[7] = (char) (cs1[10] ^ 0x1e);
        cs1[1] = (char) (cs1[9] ^ 0x11);
        cs1[11] = (char) (cs1[13] ^ 0x1d);
        cs1[3] = (char) (cs1[4] ^ 7);
        cs1[12] = (char) (cs1[13] ^ 0x1b);
        this.mode = new String(cs1).intern();
        // Stores the caller's list reference directly, so later changes to that list show through
        // this request.
        this.client_ids = clientIds;
    }
}
