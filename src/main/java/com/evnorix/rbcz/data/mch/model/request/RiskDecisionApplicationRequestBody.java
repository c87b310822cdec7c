/*
 * Holds a borrower's income, loan repayment, overdraft limit, living costs and mortgage flag for a
 * risk-decision application. The constructor stores every figure as given and changes only the
 * mortgage flag.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;

public class RiskDecisionApplicationRequestBody {

    private BigDecimal netIncome;

    private BigDecimal loanRepayment;

    private BigDecimal overdraftLimit;

    private BigDecimal livingCosts;

    private boolean hasMortgage;

    public RiskDecisionApplicationRequestBody(
            BigDecimal netIncome,
            BigDecimal loanRepayment,
            BigDecimal overdraftLimit,
            BigDecimal livingCosts,
            Boolean hasMortgage
    ) {
        this.netIncome = netIncome;
        this.loanRepayment = loanRepayment;
        this.overdraftLimit = overdraftLimit;
        this.livingCosts = livingCosts;
        // A null Boolean counts as false. The null check runs first, so a null value is never
        // unboxed, which would throw NullPointerException.
        this.hasMortgage = hasMortgage != null && hasMortgage;
    }
}
