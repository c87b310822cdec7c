/*
 * Unlike the sibling responses, this takes the transaction identifier through its constructor and
 * keeps it in a final field, so it cannot change after construction.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class PaymentsDpoCancelResponse {

    private final String transactionId;

    public PaymentsDpoCancelResponse(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
