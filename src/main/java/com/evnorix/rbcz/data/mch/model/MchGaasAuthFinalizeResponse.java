/*
 * A response carrying a session token and optional extended info. getDeviceIdValue reads the
 * device id nested inside extended_info and returns null when that block is absent, rather than
 * throwing.
 */
package com.evnorix.rbcz.data.mch.model;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthFinalizeResponse extends RestPositiveResponse {

    ExtendedInfo extended_info;
    public final String session_token;

    public MchGaasAuthFinalizeResponse(String session_token) {
        this.session_token = session_token;
    }

    public String getDeviceIdValue() {
        return extended_info == null ? null : extended_info.deviceId;
    }

    class ExtendedInfo {
        public String deviceId;
    }
}
