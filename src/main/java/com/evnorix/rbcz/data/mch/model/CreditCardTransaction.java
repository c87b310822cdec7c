/*
 * Card transaction for credit cards that adds a hold flag, an optional primary id and a movement
 * type, which it reports as the transaction type. A held transaction can neither be given a
 * category nor have its note changed. setIconResId maps a transaction type code to one of the four
 * drawable ids supplied through Icons, and copies the choice to the detail icon.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class CreditCardTransaction extends CardTransaction {

    private static final String PAYMENT_CASHLESS = "1";
    private static final String CARD_PAYMENT = "2";
    private static final String CASH_TRANSACTION_1 = "3";
    private static final String CASH_TRANSACTION_2 = "4";

    private boolean hold;

    @Nullable
    private String primaryId;

    @Nullable
    private String creditMovementType = null;

    private CreditCardTransaction() {
    }

    @Override
    public boolean canAssignCategory() {
        // Both conditions must hold, so a held transaction is refused whatever the parent's rule
        // says.
        return !hold && super.canAssignCategory();
    }

    @Override
    public Boolean canChangeNote() {
        // Depends only on the hold flag; the parent's answer is not consulted.
        return !isTransactionHold();
    }

    @Nullable
    public String getPrimaryId() {
        return primaryId;
    }

    @Nullable
    @Override
    public String getTransactionType() {
        return creditMovementType;
    }

    public boolean isTransactionHold() {
        return hold;
    }

    public void setCreditMovementType(@Nullable String creditMovementType) {
        this.creditMovementType = creditMovementType;
    }


    /**
     * A null or empty type, and any code matching none of the one-character constants, gets the
     * branch icon; two of the codes share the ATM cash icon.
     */
    public void setIconResId(String transactionType, Icons icons) {
        if (TextUtils.isEmpty(transactionType)) {
            iconResId = icons.branchIconResId;
            // Both ids are set before the early return, so the detail icon matches the list icon
            // on this path too.
            detailIconResId = iconResId;
            return;
        }
        if (transactionType.equals(new String(new char[]{(char) (0x35b6 ^ 0x3585)}).intern())
                || transactionType.equals(new String(new char[]{(char) (0x7b81 ^ 0x7bb5)}).intern())) {
            iconResId = icons.atmCashIconResId;
        } else if (transactionType.equals(new String(new char[]{(char) (0xffffacbe ^ 0xffffac8c)}).intern())) {
            iconResId = icons.cardIconResId;
        } else if (transactionType.equals(new String(new char[]{(char) (0x6f4d ^ 0x6f7c)}).intern())) {
            iconResId = icons.arrowsIconResId;
        } else {
            iconResId = icons.branchIconResId;
        }

        detailIconResId = iconResId;
    }


    /**
     * Carries the four drawable ids, supplied by the caller, from which setIconResId chooses.
     */
    public static class Icons {

        @DrawableRes
        int branchIconResId;

        @DrawableRes
        int arrowsIconResId;

        @DrawableRes
        int cardIconResId;

        @DrawableRes
        int atmCashIconResId;

        public Icons(int branchIconResId, int arrowsIconResId, int cardIconResId, int atmCashIconResId) {
            this.branchIconResId = branchIconResId;
            this.arrowsIconResId = arrowsIconResId;
            this.cardIconResId = cardIconResId;
            this.atmCashIconResId = atmCashIconResId;
        }
    }
}
