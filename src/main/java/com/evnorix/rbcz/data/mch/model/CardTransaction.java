/*
 * Base type for card transactions. The public fields are declared final with null initializers, so
 * code in this class never assigns them. Display helpers choose between the user's note, the
 * merchant name and the description. A missing category falls back to a fixed one-character id.
 * Icon ids and the banner item are transient, so they are attached after loading and are not
 * carried through Java serialization.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public abstract class CardTransaction implements Serializable {
    @Nullable
    private String note;
    @Nullable
    private String categoryId;
    /**
     * Package-private so code in the same package can set them; both go back to 0 after
     * deserialization.
     */
    transient int iconResId;
    transient int detailIconResId;
    @Nullable
    private Merchant merchant;
    @Nullable
    public final Date accountingDate = null;
    @Nullable
    public final BigDecimal accountingAmount = null;
    @Nullable
    public final String accountingCurrency = null;
    @Nullable
    public final BigDecimal co2Footprint = null;
    @Nullable
    public final String currencyId = null;
    @Nullable
    public final String cardId = null;
    @Nullable
    public final String description = null;
    @Nullable
    public final String exchangeRate = null;
    @Nullable
    public final String embossName = null;
    @Nullable
    public final String paymentCardNumber = null;
    public final String transactionId = null;
    @Nullable
    public final Date transactionDate = null;
    @Nullable
    public final BigDecimal transactionAmount = null;
    @Nullable
    public final String transactionCurrency = null;
    transient BannerItem bannerItem;

    CardTransaction() {}

    abstract public String getTransactionType();

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public boolean canAssignCategory() {
        // Only a negative accounting amount qualifies; a zero, positive or missing amount cannot
        // take a category.
        return accountingAmount != null && accountingAmount.signum() == -1;
    }

    public String getCategoryId() {
        // A null id is replaced by a fixed one-character id built from a char array, so callers
        // never get null.
        if (categoryId == null) {
            char[] chars = {(char) (0x5b9c ^ 0x5bac)};
            return new String(chars).intern();
        }
        return categoryId;
    }

    public int getDetailIconResId() {
        return detailIconResId;
    }

    public String getDisplayDesc() {
        // Uses the first non-empty value of note and then merchant name; otherwise it returns the
        // description, which may be null.
        if (!TextUtils.isEmpty(getNote())) {
            return getNote();
        }

        return TextUtils.isEmpty(getMerchantName()) ? description : getMerchantName();
    }

    public int getIconResId() {
        return iconResId;
    }

    @Nullable
    public Merchant getMerchant() {
        return merchant;
    }

    @Nullable
    public Merchant.GpsCoordinates getMerchantCoordinates() {
        // When no merchant is attached, the merchant getters return null instead of throwing.
        return merchant == null ? null : merchant.getGpsCoordinates();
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

    /**
     * Writes the same field that getCategoryId reads; passing null brings back the default id.
     */
    public void setCategoryType(@Nullable String categoryType) {
        this.categoryId = categoryType;
    }

    public void setNote(@Nullable String note) {
        this.note = note;
    }

    abstract public Boolean canChangeNote();
}
