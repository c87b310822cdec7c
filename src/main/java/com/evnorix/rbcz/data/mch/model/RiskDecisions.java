/*
 * Carries risk check figures: regional costs, registry loan and overdraft amounts, income proof
 * rules and a minimum monthly income. Nothing in this class assigns the fields and the getters
 * return them as stored, so the boxed incomeProveRequired can be null as well as true or false.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

public class RiskDecisions {
    public static final String NEVER = "NEVER";
    public static final String ALWAYS = "ALWAYS";
    private static final String LATER = "LATER";

    private BigDecimal regionalCosts;
    private List<String> allowedIncomeProveTypes;
    private boolean mortgageInquire;
    private boolean checkRegistryCompleted;
    private Boolean incomeProveRequired;
    private BigDecimal minimalMonthlyIncome;
    private String showMinMonthlyIncome;
    private BigDecimal registryLoanRepayment;
    private BigDecimal registryOverDraftLimit;

    /**
     * Lists the allowed values for showMinMonthlyIncome; SOURCE retention keeps it to compile-time
     * lint checks, and LATER stays private while still being allowed.
     */
    @StringDef({NEVER, ALWAYS, LATER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowMinMonthlyIncomeType {
    }

    public List<String> getAllowedIncomeProveTypes() {
        return allowedIncomeProveTypes;
    }

    public Boolean getIncomeProveRequired() {
        return incomeProveRequired;
    }

    public BigDecimal getMinimalMonthlyIncome() {
        return minimalMonthlyIncome;
    }

    public BigDecimal getRegionalCosts() {
        return regionalCosts;
    }

    public BigDecimal getRegistryLoanRepayment() {
        return registryLoanRepayment;
    }

    public BigDecimal getRegistryOverdraftLimit() {
        return registryOverDraftLimit;
    }

    public String getShowMinMonthlyIncome() {
        return showMinMonthlyIncome;
    }

    public boolean isCheckRegistryCompleted() {
        return checkRegistryCompleted;
    }

    public boolean isMortgageInquire() {
        return mortgageInquire;
    }
}
