/*
 * Successful reply carrying one id token, set once by the constructor and exposed as a public
 * final field.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthIssueTokenResponse extends RestPositiveResponse {

	public final String id_token;

	public MchGaasAuthIssueTokenResponse(String id_token) {
		this.id_token = id_token;
	}
}
