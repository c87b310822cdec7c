/*
 * Result of a credit card pre-evaluation: a result string, the actual limit and a list of
 * alternative variants. Each variant carries a limit, atm and pos rates, rpsn and insurance
 * options. The nested classes are inner, not static, so their instances are tied to an enclosing
 * response.
 */
package com.evnorix.rbcz.data.mch.model.response;

import java.math.BigDecimal;
import java.util.List;

public class PreEvaluateCreditCardResponse {

    private String result;

    private BigDecimal actualLimit;

    /**
     * getVariants returns this list itself, so callers that modify it change the response's
     * contents.
     */
    private List<AlternativeOffer> variants;

    public BigDecimal getActualLimit() {
        return actualLimit;
    }

    public String getResult() {
        return result;
    }

    public List<AlternativeOffer> getVariants() {
        return variants;
    }

    public class AlternativeOffer {

        private BigDecimal limit;

        private BigDecimal atm;

        private BigDecimal pos;

        private BigDecimal rpsn;

        /**
         * Each offer lists its Insurance entries, and each entry pairs a type string with an
         * amount.
         */
        private Insurance [] insurances;

        /**
         * insurancePossibility is primitive and defaults to false when unset.
         */
        private boolean insurancePossibility;

        public BigDecimal getAtm() {
            return atm;
        }

        public Insurance[] getInsurances() {
            return insurances;
        }

        public BigDecimal getLimit() {
            return limit;
        }

        public BigDecimal getPos() {
            return pos;
        }
    }

    /**
     * As an inner class, Insurance requires an enclosing PreEvaluateCreditCardResponse instance to
     * be constructed.
     */
    public class Insurance {

        private String type;

        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }
    }
}
