/*
 * Flat form of credit card offer parameters. Each money value is split into an amount field and a
 * separate currency id string, and only the two document identifiers and rpsn are readable from
 * outside.
 */
package com.evnorix.rbcz.data.mch.model.response;

import java.math.BigDecimal;

public class CreditCardOfferParamsResponse{

    private String consentDocumentId;

    /**
     * Primitive int fields default to 0 when unassigned, while the BigDecimal and String fields
     * stay null.
     */
    private int contractDuration;

    private int instalmentsInYear;

    private BigDecimal maxLimitAmount;

    private String maxLimitCurrencyId;

    private String preContractDocumentId;

    /**
     * The regular instalment amount is held as a String, unlike the BigDecimal amounts, so numeric
     * use needs parsing first.
     */
    private String regularInstalmentAmount;

    private String regularInstalmentCurrencyId;

    private BigDecimal rpsn;

    private BigDecimal sumOfFeesAmount;

    private String sumOfFeesCurrencyId;

    private BigDecimal totalAmount;

    private String totalAmountCurrencyId;

    public String getConsentDocumentId() {
        return consentDocumentId;
    }

    public String getPreContractDocumentId() {
        return preContractDocumentId;
    }

    public BigDecimal getRpsn() {
        return rpsn;
    }
}
