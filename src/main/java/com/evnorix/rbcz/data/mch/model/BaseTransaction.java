/*
 * Common base for payment-like records. It holds the amount, currency, partner name, payment
 * symbols and due date, and leaves the account number, prefix, bank code, reference id and
 * messages to subclasses. getFormattedAccountNumber joins an optional prefix, the number and the
 * bank code using patterns built from char arrays. getFormattedIban groups a number only when it
 * passes IBAN validation. The owning account is attached later through setAccount and stays null
 * until then.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.Formatter;
import com.evnorix.rbcz.util.IBANValidator;

import java.math.BigDecimal;
import java.util.Date;

public abstract class BaseTransaction {
    private BankAccountWithCurrency account;
    private BigDecimal amount;
    private String currencyId;
    private String partnerAccountName;
    private String variableSymbol;
    private String constantSymbol;
    private String specificSymbol;
    private Date dueDate;
    private BigDecimal requestedAmount;
    private String requestedAmountCurrency;

    /**
     * Leaves account, requestedAmount and requestedAmountCurrency null.
     */
    public BaseTransaction(BigDecimal amount, String currencyId, String partnerAccountName, String variableSymbol, String constantSymbol, String specificSymbol, Date dueDate) {
        this.amount = amount;
        this.currencyId = currencyId;
        this.partnerAccountName = partnerAccountName;
        this.variableSymbol = variableSymbol;
        this.constantSymbol = constantSymbol;
        this.specificSymbol = specificSymbol;
        this.dueDate = dueDate;
    }

    public BankAccountWithCurrency getAccount() {
        return this.account;
    }

    public abstract String getAccountNumber();

    public abstract String getAccountPrefix();

    public BigDecimal getAmount() {
        return this.amount;
    }

    public abstract String getBankCode();

    public String getConstantSymbol() {
        return this.constantSymbol;
    }

    public String getCurrencyId() {
        return this.currencyId;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public String getFormattedAccountNumber() {
        // An empty or null number returns an empty string at once, so a prefix or bank code never
        // shows on its own.
        if (TextUtils.isEmpty(getAccountNumber())) {
            return "";
        }
        String accountNumberWithPrefix;
        if (TextUtils.isEmpty(getAccountPrefix())) {
            accountNumberWithPrefix = getAccountNumber();
        } else {
            // Prefix and number are passed, in that order, as the arguments of a 5-character
            // pattern that is built next.
            Object[] parts = new Object[]{getAccountPrefix(), getAccountNumber()};
            char[] chars = new char[5];
            chars[3] = (char) (0xffff9a68 ^ 0xffff9a4d);
            chars[4] = (char) (chars[3] ^ 0x56);
            chars[2] = (char) (chars[4] ^ 0x5e);
            chars[1] = (char) (chars[2] ^ 0x5e);
            chars[0] = (char) (chars[3] ^ 0);
            accountNumberWithPrefix = String.format(new String(chars).intern(), parts);
        }
        // A single separator character, built from a char array, goes between the number part and
        // the bank code.
        char[] separatorChars = {(char) (0xffffeafa ^ 0xffffead5)};
        return accountNumberWithPrefix + new String(separatorChars).intern() + getBankCode();
    }

    public String getFormattedIban() {
        if (TextUtils.isEmpty(getAccountNumber())) {
            return "";
        }
        // A number that fails IBAN validation comes back unchanged. getAccountNumber is called up
        // to three times here, so subclasses should return the same value on every call.
        return IBANValidator.INSTANCE.isValid(getAccountNumber()) ?
                Formatter.chunkAndJoin(getAccountNumber()) : getAccountNumber();
    }

    @Nullable
    public abstract String getMessageForPayee();

    @Nullable
    public abstract String getMessageForPayer();

    public String getPartnerAccountName() {
        return this.partnerAccountName;
    }

    public BigDecimal getRequestedAmount() {
        return this.requestedAmount;
    }

    public String getRequestedAmountCurrency() {
        return this.requestedAmountCurrency;
    }

    public abstract String getRefId();

    public String getSpecificSymbol() {
        return this.specificSymbol;
    }

    public String getVariableSymbol() {
        return this.variableSymbol;
    }

    public void setAccount(BankAccountWithCurrency account) {
        this.account = account;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * These setters are protected, so after construction only subclasses and code in this package
     * can change the symbols.
     */
    protected void setConstantSymbol(String constantSymbol) {
        this.constantSymbol = constantSymbol;
    }

    protected void setSpecificSymbol(String specificSymbol) {
        this.specificSymbol = specificSymbol;
    }

    protected void setVariableSymbol(String variableSymbol) {
        this.variableSymbol = variableSymbol;
    }
}
