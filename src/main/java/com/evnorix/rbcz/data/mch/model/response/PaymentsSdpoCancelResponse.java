/*
 * Extends the request model PaymentsDpoWithDebitAccount rather than ResponseWithWarnings, adding a
 * read-only transaction identifier.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoWithDebitAccount;

public class PaymentsSdpoCancelResponse extends PaymentsDpoWithDebitAccount {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
