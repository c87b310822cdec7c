/*
 * Request body that finishes a certification step, identified by client id and final step id. It
 * carries either encrypted data or a wait time. Both constructors attach a non-null CertData whose
 * domain and serial number are null.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

public class CertificationsFinalizeRequestBody {

    public long clientId;
    public String finalStepId;
    public CertData certData;
    public Long waitTime;

    /**
     * waitTime stays null here, so only the encrypted data is carried.
     */
    public CertificationsFinalizeRequestBody(long clientId, String finalStepId, @NonNull String encryptedData) {
        this.clientId = clientId;
        this.finalStepId = finalStepId;
        this.certData = new CertData(encryptedData, null, null);
    }

    /**
     * An all-null CertData is still attached, so certData is never null even without data.
     */
    public CertificationsFinalizeRequestBody(long clientId, String finalStepId, Long waitTime) {
        this.clientId = clientId;
        this.finalStepId = finalStepId;
        this.waitTime = waitTime;
        this.certData = new CertData(null, null, null);
    }

    public static class CertData {
        public String encryptedData;
        public String domain;
        public String serialNumber;

        public CertData(String encryptedData, String domain, String serialNumber) {
            this.encryptedData = encryptedData;
            this.domain = domain;
            this.serialNumber = serialNumber;
        }

    }

}
