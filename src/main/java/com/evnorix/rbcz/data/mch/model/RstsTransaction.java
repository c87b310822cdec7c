/*
 * Adds a recipient message, booking date and partner account to Transaction and derives a label
 * and a bottom caption from them.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.AccountNumber;

import java.math.BigDecimal;
import java.util.Date;

public class RstsTransaction extends Transaction {

    private String messageForRecipient;
    private Date bookingDate;
    private AccountNumber partnerAccount;

    public RstsTransaction(BigDecimal amount, String reference, String customerReference,
               String specificSymbol, String senderName, String currencyId, Date mchDate) {
        super(amount, reference, customerReference, specificSymbol, senderName, currencyId, mchDate);
    }

    public String getMessageForRecipient() {
        return messageForRecipient;
    }

    /**
     * Falls back in order: description, then recipient message, then the formatted partner
     * account, else null.
     */
    public String getLabel() {
        if (!TextUtils.isEmpty(getDescription())) {
            return getDescription();
        } else if (!TextUtils.isEmpty(getMessageForRecipient())) {
            return getMessageForRecipient();
        } else if (partnerAccount != null) {
            return partnerAccount.getFormattedAccount();
        } else {
            return null;
        }
    }

    /**
     * Shows the formatted partner account only when a description or payee message is non-empty
     * and a partner account exists. With both empty, the account appears only in the label, so it
     * is not repeated here.
     */
    @Nullable
    @Override
    public String getCaptionBottom() {
        return (!TextUtils.isEmpty(getDescription()) || !TextUtils.isEmpty(getMessageForPayee())) && partnerAccount != null ?
                partnerAccount.getFormattedAccount() : null;
    }

    public Date getBookingDate() {
        return bookingDate;
    }

    public AccountNumber getPartnerAccount() {
        return partnerAccount;
    }
}
