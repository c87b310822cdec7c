/*
 * A response holding a single id token string, set once in the constructor and fixed afterwards.
 */
package com.evnorix.rbcz.data.mch.model;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthIssueTokenResponse extends RestPositiveResponse {
    public final String id_token;

    public MchGaasAuthIssueTokenResponse(String id_token) {
        this.id_token = id_token;
    }
}
