/*
 * A spending limit with a type, maximum amount, currency, period and editable flag. The
 * constructor sets only maxAmount, so the other fields stay null or false unless they are filled
 * reflectively.
 */
package com.evnorix.rbcz.data.mch.model;

import java.math.BigDecimal;

public class Limit {
    /**
     * Nothing in this class checks limitType against these constants.
     */
    public final static String ATM = "ATM";
    public final static String POS = "POS";
    public final static String GENERAL = "GENERAL";

    private String limitType;
    private BigDecimal maxAmount;
    private String currencyId;
    private String period;
    private boolean editable;

    public Limit(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public boolean isEditable() {
        return editable;
    }
}
