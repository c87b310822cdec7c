package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;

/**
 *  OfferHint contains data that was presented to customer in
 *  the Application phase
 */

@SuppressWarnings("unused")
public class OfferHint {
    private boolean obligationsConfirmed;
    private BigDecimal shownMonthlyIncome;

    /**
     * The flag is primitive, so it is always sent, while shownMonthlyIncome may be null.
     */
    public OfferHint( boolean isObligationsConfirmed, BigDecimal shownMonthlyIncome) {
        this.obligationsConfirmed = isObligationsConfirmed;
        this.shownMonthlyIncome = shownMonthlyIncome;
    }
}
