/*
 * Models a recurring payment order on top of BaseTransaction, with schedule dates, frequency, both
 * sides' account details, messages and a status. The constructor forwards amount, currency, both
 * accounts and the next payment date to the superclass. The overridden account getters expose the
 * credit side, and getEndDate lazily normalises the raw end date. A static check decides whether
 * an account may hold standing orders at all. Only the extended frequency text has a setter here.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class StandingOrder extends BaseTransaction {

    private String status;
    /**
     * fixedEndDate caches the normalised result of getEndDate and is not set directly.
     */
    private Date startDate, nextPaymentDate, endDate, fixedEndDate;
    private Frequency frequency;
    private String formattedExtendedFrequency;
    private String paymentId;
    private String debitAccountNumberPrefix;
    private String debitAccountNumber;
    private String debitAccountName;
    private String debitBankCode;
    private String creditAccountNumberPrefix;
    private String creditAccountNumber;
    private String creditBankCode;
    private String bankRefId;
    private String messageForPayer;
    private String messageForPayee;
    private Boolean validDuringLife;

    public StandingOrder(BigDecimal currencyAmount, String currency, String debitAccountNumberPrefix, String debitAccountNumber,
                         String creditAccountNumberPrefix, String creditAccountNumber, Date nextPaymentDate) {
        super(currencyAmount, currency, debitAccountNumberPrefix, debitAccountNumber, creditAccountNumberPrefix, creditAccountNumber, nextPaymentDate);
    }

    /**
     * Yields false for a null account and for savings or transfer accounts, and true for any other
     * account.
     */
    public static boolean areStandingOrdersAvailableForAccount(@Nullable BankAccount bankAccount) {
        return bankAccount != null && !bankAccount.isSavingAccount() && !bankAccount.isTransferAccount();
    }

    /**
     * The inherited account accessors return the credit account, so callers get the payee side
     * rather than the debited one.
     */
    @Override
    public String getAccountNumber() {
        return creditAccountNumber;
    }

    @Override
    public String getBankCode() {
        return creditBankCode;
    }

    @Override
    public String getAccountPrefix() {
        return creditAccountNumberPrefix;
    }

    @Nullable
    public String getDebitAccountName() {
        return debitAccountName;
    }

    public Date getEndDate() {
        // The cache is filled only when it is still empty. A year of 2099 or later leaves it null,
        // so that case is recomputed on every call.
        if (fixedEndDate == null && endDate != null) {
            // an end date in 2099 or later is treated as having no end date
            Calendar endDateCalendar = Calendar.getInstance();
            endDateCalendar.setTime(endDate);
            // Example: an end date in 2100 yields null, meaning open-ended. An end date in 2030 is
            // stored and returned unchanged.
            if (endDateCalendar.get(Calendar.YEAR) >= 2099) {
                fixedEndDate = null;
            } else {
                fixedEndDate = endDate;
            }
        }
        return fixedEndDate;
    }

    public String getFormattedDebitAccountNumber() {
        // With no debit number the result is empty, and neither the prefix nor the bank code is
        // used.
        if (TextUtils.isEmpty(debitAccountNumber)) {
            return "";
        }
        String formattedNumber;
        if (!TextUtils.isEmpty(debitAccountNumberPrefix)) {
            // A five-character format pattern is assembled here. Prefix and number are passed to
            // it as its two arguments.
            char[] formatChars = new char[5];
            formatChars[1] = (char) (0xffffee77 ^ 0xffffee04);
            formatChars[2] = (char) (formatChars[1] ^ 0x5e);
            formatChars[4] = (char) (formatChars[1] ^ 0);
            formatChars[3] = (char) (formatChars[2] ^ 8);
            formatChars[0] = (char) (formatChars[1] ^ 0x56);
            formattedNumber = String.format(new String(formatChars).intern(), debitAccountNumberPrefix, debitAccountNumber);
        } else {
            // Without a prefix, the bare account number is used as is.
            formattedNumber = debitAccountNumber;
        }
        // A one-character separator is placed between the formatted number and the bank code.
        char[] separatorChars = {(char) (0xffffb46c ^ 0xffffb443)};
        return formattedNumber + new String(separatorChars).intern() + debitBankCode;
    }

    @Nullable
    public String getFormattedExtendedFrequency() {
        return formattedExtendedFrequency;
    }

    public void setFormattedExtendedFrequency(String formattedExtendedFrequency) {
        this.formattedExtendedFrequency = formattedExtendedFrequency;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    @Override
    public String getMessageForPayee() {
        return messageForPayee;
    }

    @Override
    public String getMessageForPayer() {
        return messageForPayer;
    }

    public Date getNextPaymentDate() {
        return nextPaymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    @NonNull
    @Override
    public String getRefId() {
        return bankRefId;
    }

    @NonNull
    public String getStandingPaymentType() {
        // The fourteen characters are derived from one another in a fixed order, so the result is
        // the same constant on every call.
        char[] typeChars = new char[14];
        typeChars[10] = (char) (0x56c5 ^ 0x5697);
        typeChars[6] = (char) (typeChars[10] ^ 0x1c);
        typeChars[2] = (char) (typeChars[6] ^ 0xf);
        typeChars[13] = (char) (typeChars[2] ^ 0x13);
        typeChars[1] = (char) (typeChars[2] ^ 0x15);
        typeChars[4] = (char) (typeChars[2] ^ 5);
        typeChars[11] = (char) (typeChars[10] ^ 0x16);
        typeChars[8] = (char) (typeChars[6] ^ 0x11);
        typeChars[5] = (char) (typeChars[1] ^ 0x1d);
        typeChars[9] = (char) (typeChars[4] ^ 0xb);
        typeChars[7] = (char) (typeChars[8] ^ 0x18);
        typeChars[12] = (char) (typeChars[1] ^ 0x11);
        typeChars[0] = (char) (typeChars[8] ^ 0xc);
        typeChars[3] = (char) (typeChars[2] ^ 0xf);
        // Interning makes every call return the same String instance.
        return new String(typeChars).intern();
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getValidDuringLife() {
        return validDuringLife;
    }
}
