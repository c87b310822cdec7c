/*
 * Holds a client id and a purpose. Unlike the fingerprint body, it has no credential fields and no
 * "all" purpose.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class AuthTouchIdRequestBody {

    public static final String PURPOSE_CERTIFICATION = "certification";
    public static final String PURPOSE_LOGIN = "login";

    private final long clientId;
    private String purpose;

    public AuthTouchIdRequestBody(long clientId, String purpose) {
        this.clientId = clientId;
        this.purpose = purpose;
    }
}
