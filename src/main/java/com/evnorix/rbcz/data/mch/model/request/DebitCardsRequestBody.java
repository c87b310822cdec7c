/*
 * Request body asking for a client's debit cards, always with active set to true.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class DebitCardsRequestBody {
    private final boolean active = true;
    public DebitCardsRequestBody(long clientId) {
        this.clientId = clientId;
    }
    long clientId;
}
