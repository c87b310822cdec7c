/*
 * Tracks four edit counters and a limitedEditing flag. The constructor starts every counter at
 * zero and the flag at true. Getters and setters then read or replace the counters, but nothing in
 * this class increments them.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;

/**
 * Contains info about how many times customer tried to edit the credit
 * card params.
 */
public class EditMetadata {

    private BigDecimal loanRepaymentEditCount;
    private BigDecimal overdraftLimitEditCount;
    private BigDecimal livingCostsEditCount;
    private BigDecimal netIncomeEditCount;
    /**
     * There is no setter for this flag, so it keeps the true set by the constructor.
     */
    private boolean limitedEditing;

    /**
     * Counters start at BigDecimal.ZERO rather than null, so a getter called before any setter
     * returns zero instead of null.
     */
    public EditMetadata() {
        this.loanRepaymentEditCount = BigDecimal.ZERO;
        this.overdraftLimitEditCount = BigDecimal.ZERO;
        this.livingCostsEditCount = BigDecimal.ZERO;
        this.netIncomeEditCount = BigDecimal.ZERO;
        this.limitedEditing = true;
    }

    public BigDecimal getLivingCostsEditCount() {
        return livingCostsEditCount;
    }

    public BigDecimal getLoanRepaymentEditCount() {
        return loanRepaymentEditCount;
    }

    public BigDecimal getNetIncomeEditCount() {
        return netIncomeEditCount;
    }

    public BigDecimal getOverdraftLimitEditCount() {
        return overdraftLimitEditCount;
    }

    public boolean isLimitedEditing() {
        return limitedEditing;
    }

    /**
     * Each setter stores its value as given. Passing null replaces the zero default with null.
     */
    public void setLivingCostsEditCount(BigDecimal livingCostsEditCount) {
        this.livingCostsEditCount = livingCostsEditCount;
    }

    public void setLoanRepaymentEditCount(BigDecimal loanRepaymentEditCount) {
        this.loanRepaymentEditCount = loanRepaymentEditCount;
    }

    public void setNetIncomeEditCount(BigDecimal netIncomeEditCount) {
        this.netIncomeEditCount = netIncomeEditCount;
    }

    public void setOverdraftLimitEditCount(BigDecimal overdraftLimitEditCount) {
        this.overdraftLimitEditCount = overdraftLimitEditCount;
    }

}
