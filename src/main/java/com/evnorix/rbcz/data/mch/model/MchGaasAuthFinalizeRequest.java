/*
 * Immutable pair of an authentication request id and its authentication data, set once by the
 * constructor and exposing no getters.
 */
package com.evnorix.rbcz.data.mch.model;

public class MchGaasAuthFinalizeRequest {

    private final String auth_req_id;
    private final String auth_data;

    public MchGaasAuthFinalizeRequest(String auth_req_id, String auth_data) {
        this.auth_req_id = auth_req_id;
        this.auth_data = auth_data;
    }
}
