/*
 * Read-only parameters of a credit card offer. Money values are Amount objects, rates and rpsn are
 * BigDecimal, and there are two plain counts; only some of the fields have getters.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.request.Amount;

import java.math.BigDecimal;

public class CreditCardClipOfferParamsResponse {

    private Amount regularInstalment;

    private String applicationId;

    private BigDecimal atmRate; // pro výbery v hotovosti

    private BigDecimal posRate; // pro nákup eshopech

    /**
     * rpsn is a BigDecimal like the two rates, so its decimal precision is kept exactly and it is
     * null when no value was assigned.
     */
    private BigDecimal rpsn;

    private String preContractDocumentId;

    private Amount sumOfFees;

    private Amount total;

    /**
     * contractDuration and instalmentsInYear are primitive ints, so an absent value reads as 0
     * rather than null.
     */
    private int contractDuration;

    private int instalmentsInYear;

    public BigDecimal getAtmRate() {
        return atmRate;
    }

    public BigDecimal getPosRate() {
        return posRate;
    }

    public String getPreContractDocumentId() {
        return preContractDocumentId;
    }

    public Amount getRegularInstalment() {
        return regularInstalment;
    }

    public BigDecimal getRpsn() {
        return rpsn;
    }

    public Amount getSumOfFees() {
        return sumOfFees;
    }
}
