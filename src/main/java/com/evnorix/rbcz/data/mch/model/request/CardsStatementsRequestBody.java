/*
 * Request body for a card's statements, optionally limited to a date range. The constructor turns
 * the dates into strings with Formatter.formatDate.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.Formatter;

import java.util.Date;

public class CardsStatementsRequestBody {
    private final Long clientId;
    private final String cardId;
    private final String dateFrom;
    private final String dateTo;

    /**
     * Passes null for both dates, so the range fields hold whatever Formatter.formatDate returns
     * for null.
     */
    public CardsStatementsRequestBody(String cardId, Long clientId) {
        this(cardId, clientId, null, null);
    }

    public CardsStatementsRequestBody(String cardId, Long clientId,
                                      @Nullable Date dateFrom, @Nullable Date dateTo) {
        this.cardId = cardId;
        this.clientId = clientId;
        this.dateFrom = Formatter.formatDate(dateFrom);
        this.dateTo = Formatter.formatDate(dateTo);
    }
}
