package com.evnorix.rbcz.utils;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.BankAccount;

import java.math.BigDecimal;

/**
 * What a pay-me QR code asks for: the account to pay to, the amount, the payer, the reference and
 * a note. Shared with the QR image as its text.
 */
public class PayMeBundle {

    final BankAccount account;
    final BigDecimal amount;
    final String payerName;
    final String reference;
    final String note;

    public PayMeBundle(@NonNull BankAccount account, BigDecimal amount, String payerName,
                       String reference, String note) {
        this.account = account;
        this.amount = amount;
        this.payerName = payerName;
        this.reference = reference;
        this.note = note;
    }

    /**
     * The values that are set, one a line: account, amount, payer, reference, note.
     */
    @NonNull
    String toShareText() {
        StringBuilder text = new StringBuilder(account.getFormattedAccountNumberWithBankCode());
        for (Object value : new Object[]{amount != null ? amount.toPlainString() : null, payerName, reference, note}) {
            if (value != null && !value.toString().isEmpty()) {
                text.append('\n').append(value);
            }
        }
        return text.toString();
    }
}
