/*
 * Result of a loan pre-evaluation: a result string, a product code and a list of alternative
 * offers. Each offer holds an Amount, a LoanInstalment, rates, bonus amounts and a recommended
 * flag. Offers are Comparable so that sorting puts recommended ones first.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.request.Amount;

import java.math.BigDecimal;
import java.util.List;

public class PreEvaluateLoanResponse {

    private String result;

    private List<AlternativeOffer> variants;

    private String productCode;

    public String getResult() {
        return result;
    }

    public List<AlternativeOffer> getVariants() {
        return variants;
    }

    public class AlternativeOffer implements Comparable<AlternativeOffer>{

        private Amount offer;

        private LoanInstalment instalment;

        private BigDecimal interestRate;

        private BigDecimal bonusInterestRate;

        private BigDecimal bonusAmount;

        private BigDecimal topUpBonusAmount;

        private BigDecimal amountOnAccount;

        private BigDecimal currentLoanReceivable;

        private CurrentLoan currentLoan;

        private String interestRatePeriod;

        /**
         * recommended is the only field that compareTo reads.
         */
        private boolean recommended;

        private int variantOrder;

        private boolean bonusCampaign;

        /**
         * Passing the argument's flag first reverses the false-before-true order. For example,
         * with this recommended and o not, Boolean.compare(false, true) gives -1, so this offer
         * sorts ahead. Equal flags give 0, so a stable sort such as Collections.sort keeps their
         * incoming order, and variantOrder does not take part.
         */
        @Override
        public int compareTo(AlternativeOffer o) {
            return Boolean.compare(o.recommended, recommended);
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

        public LoanInstalment getInstalment() {
            return instalment;
        }

        public BigDecimal getInterestRate() {
            return interestRate;
        }

        public Amount getOffer() {
            return offer;
        }

        public BigDecimal getTopUpBonusAmount() {
            return topUpBonusAmount;
        }

        public int getVariantOrder() {
            return variantOrder;
        }

        public boolean isBonusCampaign() {
            return bonusCampaign;
        }
    }

    /**
     * Inner class pairing the current loan's limit amount with its float interest rate. Both are
     * readable only within this file.
     */
    public class CurrentLoan {

        private BigDecimal limitAmount;

        private BigDecimal floatInterestRate;
    }
}
