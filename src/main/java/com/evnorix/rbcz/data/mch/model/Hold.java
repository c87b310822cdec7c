/*
 * Models a hold on funds and builds display text from its note, merchant and description. The two
 * display getters each pick the first non-empty value in their own order. The merchant getters
 * return null when no merchant is attached.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Date;

public class Hold {
    public Hold() {
    }

    /**
     * These public final fields start as null and nothing in this class assigns them, so non-null
     * values come only from outside normal construction.
     */
    public final String holdTypeCode = null;

    @Nullable
    public final String category= null;
    public final String currencyId= null;
    @Nullable
    public final BigDecimal originalAmount= null;
    @Nullable
    public final String originalCurrencyId= null;
    @Nullable
    public final Date transactionDate = null;
    @Nullable
    public final String description = null;
    public final BigDecimal amount = null;


    @Nullable
    private String note;
    private String transactionId;
    /**
     * Gson skips transient fields, so this value comes only from setBlockingType.
     */
    private transient String blockingType;
    private String transactionUid;
    @Nullable
    private Merchant merchant;

    /**
     * Priority is note, then merchant name, then description. For example, a null note and a
     * merchant named Shop give Shop. TextUtils.isEmpty treats null and empty alike.
     */
    public String getDisplayDesc() {
        return TextUtils.isEmpty(getNote()) ? TextUtils.isEmpty(getMerchantName()) ? description : getMerchantName() : getNote();
    }

    /**
     * Ignores the note: merchant name first, then description, then the blocking type from
     * setBlockingType.
     */
    public String getDisplayUdsDesc() {
        return !TextUtils.isEmpty(getMerchantName()) ? getMerchantName() :
            !TextUtils.isEmpty(description) ? description : getBlockingType();
    }

    @Nullable
    public Merchant getMerchant() {
        return merchant;
    }

    @Nullable
    public String getMerchantLogoUrl() {
        return merchant == null ? null : merchant.getLogoUrl();
    }

    @Nullable
    public String getMerchantName() {
        return merchant == null ? null : merchant.getName();
    }

    @Nullable
    public String getNote() {
        return note;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionUid() {
        return transactionUid;
    }

    public void setBlockingType(String blockingType) {
        this.blockingType = blockingType;
    }

    public void setTransactionUid(String transactionUid) {
        this.transactionUid = transactionUid;
    }

    public String getBlockingType() {
        return blockingType;
    }
}
