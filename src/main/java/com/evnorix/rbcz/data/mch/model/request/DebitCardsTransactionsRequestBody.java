/*
 * Request body for the transaction history of one debit card, built from an account id, client id
 * and card id with fixed paging defaults.
 */
package com.evnorix.rbcz.data.mch.model.request;

/**
 * This request body is used to get Debit card{s} transactions history
 */
@SuppressWarnings("unused")
public class DebitCardsTransactionsRequestBody {

    private static final int DEFAULT_NUMBER_OF_PAGES = 1;
    private static final int DEFAULT_SIZE_OF_PAGE = 20;

    /**
     * p starts at 1 and s at 20 from the constants, and no constructor argument changes them.
     * fullText and sort are never set here, so they stay null.
     */
    private Integer p = DEFAULT_NUMBER_OF_PAGES;
    private Integer s = DEFAULT_SIZE_OF_PAGE;
    private long accountId;
    private long clientId;
    private String cardId;
    private String fullText;
    private String sort;

    public DebitCardsTransactionsRequestBody(long accountId, long clientId, String cardId) {
        this.accountId = accountId;
        this.clientId = clientId;
        this.cardId = cardId;
    }
}
