/*
 * Adds a purpose to the authentication body. The value is stored as given, so strings other than
 * the three constants are also accepted.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class AuthFingerprintRequestBody extends AuthSpinRequestBody {

    public static final String PURPOSE_CERTIFICATION = "certification";
    public static final String PURPOSE_LOGIN = "login";
    public static final String PURPOSE_ALL = "all";

    private String purpose;

    public AuthFingerprintRequestBody(long clientId, String userId, String authenticationCode, String publicKeyId, String salt, String purpose) {
        super(clientId, userId, authenticationCode, publicKeyId, salt);
        this.purpose = purpose;
    }
}
