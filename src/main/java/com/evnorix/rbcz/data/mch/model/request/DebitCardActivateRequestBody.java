/*
 * Request body activating a debit card for a client; it always sends confirmationFlag true and
 * says whether only mobile payments are allowed.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class DebitCardActivateRequestBody {
    private final long clientId;
    private final boolean confirmationFlag = true;
    private final boolean onlyMobilePayments;

    public DebitCardActivateRequestBody(long clientId, boolean onlyMobilePayments) {
        this.clientId = clientId;
        this.onlyMobilePayments = onlyMobilePayments;
    }
}
