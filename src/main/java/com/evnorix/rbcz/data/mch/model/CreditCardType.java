/*
 * Describes a credit card product: ATM and POS rates, setup and regular fees, minimum and total
 * limits with their currencies, available designs and insurances. Apart from the text label, the
 * only value that can change after creation is the total limit, which checkMaxLimitAmount can
 * lower to a cap. PriceUnit limits price unit strings to the two unit constants at compile time.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class CreditCardType {

    public static final String UNIT_PERCENTAGE = "PERCENTAGE";
    public static final String UNIT_AMOUNT = "AMOUNT";

    /**
     * Source-retention StringDef, so lint checks annotated strings against the two units but
     * nothing of it remains at runtime.
     */
    @SuppressWarnings("unused")
    @StringDef({UNIT_PERCENTAGE, UNIT_AMOUNT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriceUnit {
    }

    private BigDecimal atmRate;
    private String cardType;
    private String cardTypeText;
    private Design[] designs;
    private CreditCardTypeInsurance[] insurances;
    private BigDecimal minLimitAmount;
    private String minLimitCurrencyId;
    private BigDecimal posRate;
    private BigDecimal regularFee;
    private BigDecimal setupFee;
    private BigDecimal totalLimitAmount;
    private String totalLimitCurrencyId;

    /**
     * Keeps the smaller of the current total and the given maximum, or takes the maximum alone
     * when no total is set. For example, a total of 50000 with a maximum of 30000 becomes 30000,
     * while a total of 20000 stays 20000, so an existing limit is never raised.
     */
    public void checkMaxLimitAmount(@NonNull BigDecimal maxLimitAmount) {
        BigDecimal newTotalLimitAmount = totalLimitAmount != null ? totalLimitAmount.min(maxLimitAmount) : maxLimitAmount;
        totalLimitAmount = newTotalLimitAmount;
    }

    public BigDecimal getAtmRate() {
        return atmRate;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeText() {
        return cardTypeText;
    }

    public Design[] getDesigns() {
        return designs;
    }

    public CreditCardTypeInsurance[] getInsurances() {
        return insurances;
    }

    public BigDecimal getMinLimitAmount() {
        return minLimitAmount;
    }

    public String getMinLimitCurrencyId() {
        return minLimitCurrencyId;
    }

    public BigDecimal getPosRate() {
        return posRate;
    }

    public BigDecimal getRegularFee() {
        return regularFee;
    }

    public BigDecimal getSetupFee() {
        return setupFee;
    }

    public BigDecimal getTotalLimitAmount() {
        return totalLimitAmount;
    }

    public String getTotalLimitCurrencyId() {
        return totalLimitCurrencyId;
    }

    public void setCardTypeText(String cardTypeText) {
        this.cardTypeText = cardTypeText;
    }

    /**
     * Non-static inner class, so each design is tied to an enclosing CreditCardType; it exposes
     * only its id and image URL.
     */
    public class Design {

        private boolean defaultDesign;
        private Long id;
        private String url;

        public Long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

    }

}
