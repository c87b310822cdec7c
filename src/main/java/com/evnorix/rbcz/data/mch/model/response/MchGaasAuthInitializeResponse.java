/*
 * Successful initialize reply with a request id, a salt and optional extended info.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthInitializeResponse extends RestPositiveResponse {

	public String auth_req_id;
	public String request_salt;

	public ExtendedInfo extended_info;

	public boolean isBiometricAllowed() {
		// Missing extended info is treated as biometric signing not allowed.
		return extended_info != null && extended_info.biometric_signature_allowed;
	}

	static class ExtendedInfo {
		String signature_type;
		boolean biometric_signature_allowed;
	}
}
