/*
 * Read-only loan offer parameters: currency, amount bounds, interest and bonus rates, promo
 * overdraft terms, risk decisions, the current loan, allowed combinations, insurances, a float
 * rate and a nested instalment range. Each getter returns its field as stored, so absent values
 * come back null, except getMinimumAmount, which substitutes zero.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.ApplicationCurrentLoan;
import com.evnorix.rbcz.data.mch.model.RiskDecisions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class NewLoanOfferParamsResponse {

    private String currencyId;

    /**
     * Instalments is an inner, non-static class, so creating one requires an enclosing
     * NewLoanOfferParamsResponse instance.
     */
    private Instalments instalments;

    private BigDecimal bonusAmount;

    private BigDecimal bonusInterestRate;

    private BigDecimal interestRate;

    private BigDecimal minimumAmount;

    private BigDecimal maximumAmount;

    private BigDecimal topUpBonusAmount;

    /**
     * bonusCampaign and showNeedMoreLink are primitive, so an absent value reads as false.
     */
    private boolean bonusCampaign;

    /**
     * Date is mutable, and its getter hands out this same reference.
     */
    private Date promoOverdraftIntRateEndDate;

    private BigDecimal promoOverdraftInterestRate;

    private String loanRange;

    private RiskDecisions riskDecisions;

    private ApplicationCurrentLoan currentLoan;

    private BigDecimal amountOnAccount;

    /**
     * The arrays are returned by reference, so callers share the same array instance, and changes
     * to its elements are visible through later getter calls.
     */
    private AllowedCombination[] allowedCombinations;

    private String individualCampaignCode;

    private boolean showNeedMoreLink;

    private ApplicationInsurance[] insurances;

    private FloatInterestRate floatInterestRate;

    public AllowedCombination[] getAllowedCombinations() {
        return allowedCombinations;
    }

    public BigDecimal getAmountOnAccount() {
        return amountOnAccount;
    }

    public BigDecimal getBonusAmount() {
        return bonusAmount;
    }

    public BigDecimal getBonusInterestRate() {
        return bonusInterestRate;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public ApplicationCurrentLoan getCurrentLoan() {
        return currentLoan;
    }

    public FloatInterestRate getFloatInterestRate() {
        return floatInterestRate;
    }

    public String getIndividualCampaignCode() {
        return individualCampaignCode;
    }

    public Instalments getInstalments() {
        return instalments;
    }

    public ApplicationInsurance[] getInsurances() {
        return insurances;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public String getLoanRange() {
        return loanRange;
    }

    public BigDecimal getMaximumAmount() {
        return maximumAmount;
    }

    public BigDecimal getMinimumAmount() {
        // A null minimum falls back to BigDecimal.ZERO, so callers can compare or add it without a
        // null check. getMaximumAmount has no such fallback and may return null.
        return (minimumAmount == null) ? BigDecimal.ZERO : minimumAmount;
    }

    public Date getPromoOverdraftIntRateEndDate() {
        return promoOverdraftIntRateEndDate;
    }

    public BigDecimal getPromoOverdraftInterestRate() {
        return promoOverdraftInterestRate;
    }

    public RiskDecisions getRiskDecisions() {
        return riskDecisions;
    }

    public BigDecimal getTopUpBonusAmount() {
        return topUpBonusAmount;
    }

    public boolean isBonusCampaign() {
        return bonusCampaign;
    }

    /**
     * Holds the instalment plan: a frequency, an amount per instalment, and a count range from
     * minCount to maxCount held as BigInteger.
     */
    public class Instalments {

        private String frequency;

        private BigDecimal amount;

        private BigInteger minCount;

        private BigInteger maxCount;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getFrequency() {
            return frequency;
        }

        public BigInteger getMaxCount() {
            return maxCount;
        }

        public BigInteger getMinCount() {
            return minCount;
        }
    }
}
