/*
 * Successful finalize reply carrying a session token plus optional extended info, from which a
 * device id and a first-login flag are read.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthFinalizeResponse extends RestPositiveResponse {

	public final String session_token;
	ExtendedInfo extended_info;

	public MchGaasAuthFinalizeResponse(String session_token) {
		this.session_token = session_token;
	}

	public String getDeviceIdValue() {
		// Returns null when extended info is absent.
		if (extended_info == null) {
			return null;
		}
		return extended_info.deviceId;
	}

	/** Whether the bank sees the client's first login to the app. */
	public boolean isFirstLogin() {
		// Absent extended info counts as not a first login.
		return extended_info != null && extended_info.first_login;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing response.
	 */
	class ExtendedInfo {
		public String deviceId;
		public boolean first_login;
	}
}
