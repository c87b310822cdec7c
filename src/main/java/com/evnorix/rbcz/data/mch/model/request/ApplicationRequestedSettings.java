/*
 * Holds the amounts requested in an application. One constructor fills a loan amount, currency and
 * instalment; the other fills only a credit limit and leaves the loan fields null.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;

import java.math.BigDecimal;

public class ApplicationRequestedSettings {
    private BigDecimal amount;
    private String currencyId;
    private LoanInstalment instalment;
    private Amount creditLimit;

    public ApplicationRequestedSettings(Amount requestedLoanAmount, LoanInstalment requestedLoanInstalment) {
        // The loan Amount is split into separate amount and currency fields, and creditLimit stays
        // null.
        this.amount = requestedLoanAmount.getAmount();
        this.currencyId = requestedLoanAmount.getCurrencyId();
        this.instalment = requestedLoanInstalment;
    }

    public ApplicationRequestedSettings(Amount creditLimit) {
        this.creditLimit = creditLimit;
    }
}
