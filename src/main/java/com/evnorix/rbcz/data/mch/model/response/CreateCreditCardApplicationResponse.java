/*
 * Extends the contract document response, so it adds a read-only transaction identifier alongside
 * the inherited document identifier.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class CreateCreditCardApplicationResponse extends CreditCardApplicationContractDocumentResponse {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
