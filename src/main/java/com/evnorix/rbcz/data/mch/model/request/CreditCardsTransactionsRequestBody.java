package com.evnorix.rbcz.data.mch.model.request;

/**
 * This request body is used to get Credit card{s} transactions history
 */
@SuppressWarnings("unused")
public class CreditCardsTransactionsRequestBody {

    private static final int DEFAULT_NUMBER_OF_PAGES = 1;
    private static final int DEFAULT_SIZE_OF_PAGE = 20;

    /**
     * Page defaults to 1 and page size to 20. With no constructor or setters, the other fields
     * stay zero or null.
     */
    private Integer p = DEFAULT_NUMBER_OF_PAGES;
    private Integer s = DEFAULT_SIZE_OF_PAGE;
    private long accountId;
    private long clientId;
    private String cardId;
    private String fullText;
    private String sort;
}
