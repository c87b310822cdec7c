/*
 * A response carrying an auth request id, a salt and optional extended info. isBiometricAllowed is
 * true only when extended_info exists and its flag is set, so a missing block means false.
 */
package com.evnorix.rbcz.data.mch.model;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchGaasAuthInitializeResponse extends RestPositiveResponse {

    public String auth_req_id;
    public String request_salt;
    public ExtendedInfo extended_info;

    public boolean isBiometricAllowed(){
        return extended_info != null && extended_info.biometric_signature_allowed;
    }

    static class ExtendedInfo{
        String signature_type;
        boolean biometric_signature_allowed;
    }
}
