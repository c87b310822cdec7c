/*
 * Request body for blocking a client's cards, keeping the reason as given.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CardsBlockRequestBody {
    private final long clientId;
    private final String reason;

    public CardsBlockRequestBody(long clientId, String reason) {
        this.clientId = clientId;
        this.reason = reason;
    }
}
