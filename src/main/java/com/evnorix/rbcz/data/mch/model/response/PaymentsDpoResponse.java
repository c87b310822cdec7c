/*
 * Adds a read-only transaction identifier to the warnings from ResponseWithWarnings.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class PaymentsDpoResponse extends ResponseWithWarnings {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
