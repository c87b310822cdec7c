/*
 * Holds one insurance option of a credit card type: its type code, a price with its unit, a
 * consent text, a variant id and default, mandatory and in-price flags. The constants give the
 * known type codes.
 */
package com.evnorix.rbcz.data.mch.model;

import java.math.BigDecimal;

public class CreditCardTypeInsurance {

    public static final String KOMFORT = "KOMFORT";
    public static final String AUTOASISTANCE = "AUTOASISTANCE";
    public static final String STRAZ = "STRAZ";
    public static final String GUARANTEE = "GUARANTEE";
    public static final String TYPE_PAYMENT_PROTECTION = "CREDIT_AMOUNT";

    private String type;
    private BigDecimal price;
    private String priceUnit;
    private String consent;
    private long variantId;
    private boolean insuranceDefault;
    private boolean insuranceMandatory;
    private boolean inPrice;

    /**
     * Only type, price and unit are set here; the other fields keep Java defaults (false, 0 or
     * null) unless filled some other way.
     */
    public CreditCardTypeInsurance(String type, BigDecimal price, String priceUnit) {
        this.type = type;
        this.price = price;
        this.priceUnit = priceUnit;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getType() {
        return type;
    }

    /**
     * True when the insurance is already included in the card price.
     */
    public boolean isInPrice() {
        return inPrice;
    }
}
