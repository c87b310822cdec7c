/*
 * Immutable body for code-based authentication: client and user ids, the authentication code,
 * public key id and salt. All are set once in the constructor. AuthFingerprintRequestBody extends
 * it with a purpose field.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class AuthSpinRequestBody {
    private final long clientId;
    private final String userId;
    private final String authenticationCode;
    private final String publicKeyId;
    private final String salt;

    public AuthSpinRequestBody(long clientId, String userId, String authenticationCode, String publicKeyId, String salt) {
        this.clientId = clientId;
        this.userId = userId;
        this.authenticationCode = authenticationCode;
        this.publicKeyId = publicKeyId;
        this.salt = salt;
    }

    public String getAuthenticationCode(){
        return authenticationCode;
    }

    public long getClientId(){
        return clientId;
    }

    public String getPublicKeyId() {
        return publicKeyId;
    }

    public String getSalt(){
        return salt;
    }

    public String getUserId(){
        return userId;
    }

}
