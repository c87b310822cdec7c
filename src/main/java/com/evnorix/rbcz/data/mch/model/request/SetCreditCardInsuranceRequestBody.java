/*
 * Immutable body for setting credit card insurance: insurance type, chosen variant id, terms
 * acceptance flag and client id, all set by the constructor without checks.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SetCreditCardInsuranceRequestBody {

    private final String insuranceType;
    private final long insuranceVariantId;
    private final boolean acceptedTerms;
    private final long clientId;

    public SetCreditCardInsuranceRequestBody(String insuranceType, long insuranceVariantId, boolean acceptedTerms, long clientId) {
        this.insuranceType = insuranceType;
        this.insuranceVariantId = insuranceVariantId;
        this.acceptedTerms = acceptedTerms;
        this.clientId = clientId;
    }
}
