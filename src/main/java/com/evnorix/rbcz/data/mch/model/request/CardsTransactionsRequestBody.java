/*
 * Request body for querying a card's transactions by account, client and card. It carries a date
 * range formatted to strings at construction, full-text search, categories and an optional
 * CO2-footprint filter. The two constructors take java.util.Date or threeten LocalDate bounds and
 * format them with the matching Formatter method.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.util.Formatter;

import java.util.Date;

import org.threeten.bp.LocalDate;

public class CardsTransactionsRequestBody {

    static final int DEFAULT_NUMBER_OF_PAGES = 1;
    private static final int DEFAULT_SIZE_OF_PAGE = 20;

    private final Long accountId;
    private final long clientId;
    private final String cardId;
    private final String dateFrom;
    private final String dateTo;
    /**
     * Public and non-final, so the category filter can be replaced after construction.
     */
    public String categories;
    private final String fullText;
    private Boolean co2FootPrintOnly;

    /**
     * Leaves co2FootPrintOnly null, so the Date-based path never sets that filter.
     */
    public CardsTransactionsRequestBody(Long accountId, long clientId, String cardId, Date dateFrom, Date dateTo, String fullText, String categories) {
        this.accountId = accountId;
        this.clientId = clientId;
        this.cardId = cardId;
        this.dateFrom = Formatter.formatDate(dateFrom);
        this.dateTo = Formatter.formatDate(dateTo);
        this.fullText = fullText;
        this.categories = categories;
    }

    /**
     * LocalDate path that also sets the CO2-footprint filter; a null Boolean leaves it unset.
     */
    public CardsTransactionsRequestBody(Long accountId, long clientId, String cardId,
                                        LocalDate dateFrom, LocalDate dateTo,
                                        String fullText, String categories, Boolean co2FootPrintOnly) {
        this.accountId = accountId;
        this.clientId = clientId;
        this.cardId = cardId;
        this.dateFrom = Formatter.formatLocalDate(dateFrom);
        this.dateTo = Formatter.formatLocalDate(dateTo);
        this.fullText = fullText;
        this.categories = categories;
        this.co2FootPrintOnly = co2FootPrintOnly;
    }
}
