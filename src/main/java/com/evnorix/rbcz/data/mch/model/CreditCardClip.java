/*
 * Holds one credit card's display data, its allowed limit range and a map of limits by type.
 * getActualLimit picks one entry from that map by a fixed key, and getCardText joins the nickname
 * with the card number formatted by AppointmentFormatter.
 */
package com.evnorix.rbcz.data.mch.model;

import com.evnorix.rbcz.data.mch.model.request.Amount;
import com.evnorix.rbcz.util.AppointmentFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.Map;

public class CreditCardClip {

    /**
     * Public string constants for kinds of limit, open to callers.
     */
    public static final String GENERAL = "GENERAL";
    public static final String ATM = "ATM";
    public static final String POS = "POS";

    private String cardHolderName;
    private String cardId;
    private String cardTypeCode;
    private String cardTypeText;
    private String embossedName;
    private String nickName;
    private String imageUrl;
    private String number;
    private Amount minLimitAmount;
    private Amount maxLimitAmount;
    /**
     * Limits keyed by a type string. getActualLimit reads one entry and takes only its maximum
     * amount.
     */
    private Map<String, Limit> limits;

    /**
     * Returns the maximum amount of the limit stored under one fixed key, which is built in a char
     * array by XOR steps from a seeded element. Neither the map nor the entry is checked, so
     * limits must be set and must hold that key.
     */
    public BigDecimal getActualLimit() {
        char[] limitKey = new char[7];
        limitKey[3] = (char) (0x51ba ^ 0x51ff);
        limitKey[0] = (char) (limitKey[3] ^ 2);
        limitKey[4] = (char) (limitKey[3] ^ 0x17);
        limitKey[1] = (char) (limitKey[0] ^ 2);
        limitKey[5] = (char) (limitKey[1] ^ 4);
        limitKey[2] = (char) (limitKey[5] ^ 0xf);
        limitKey[6] = (char) (limitKey[4] ^ 0x1e);
        return limits.get(new String(limitKey).intern()).maxAmount;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Gives the nickname, then a two-character separator built from a char array, then the number
     * as formatted by AppointmentFormatter.formatNumber with the flag true. A null nickname
     * appears as the text null.
     */
    public String getCardText() {
        char[] separator = new char[2];
        separator[1] = (char) (0x590f ^ 0x592f);
        separator[0] = (char) (separator[1] ^ 0xc);
        return nickName + new String(separator).intern() +
                AppointmentFormatter.formatNumber(number, true);
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCardTypeText() {
        return cardTypeText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Amount getMaxLimitAmount() {
        return maxLimitAmount;
    }

    public Amount getMinLimitAmount() {
        return minLimitAmount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public void setCardTypeText(String cardTypeText) {
        this.cardTypeText = cardTypeText;
    }

    /**
     * An annotation with no members and source retention, so the compiler discards it and it marks
     * source code only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LimitType {
    }

    /**
     * A non-static inner limit record. Its private fields can be reached from the enclosing class,
     * which reads maxAmount.
     */
    public class Limit {
        private BigDecimal maxAmount;
        private String currencyCode;
        private String editable;
        private String limitType;
    }
}
