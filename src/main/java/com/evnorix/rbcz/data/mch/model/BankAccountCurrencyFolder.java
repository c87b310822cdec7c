/*
 * Holds the balances of one bank account in one currency, plus an optional status, and takes part
 * in currency ordering through a priority that callers set from outside. Two folders count as
 * equal when their currency codes match, and the hash code comes from that same code, so folders
 * behave the same way in hash sets and maps. getBalance scans the copied balance array and returns
 * the first usable entry of the requested type.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;

public class BankAccountCurrencyFolder implements Serializable, ComparableCurrency {
    public final Balance[] balances;
    public final String currencyCode;
    public final String status;
    /**
     * Transient, so it goes back to 0 after deserialization and has to be set again through
     * setPriority.
     */
    private transient int priority = 0;

    public BankAccountCurrencyFolder(Balance[] balances, String currencyCode) {
        this(balances, currencyCode, null);
    }

    public BankAccountCurrencyFolder(Balance[] balances, String currencyCode, String status) {
        if (balances != null) {
            // Arrays.copyOf makes a shallow copy, so later changes to the caller's array do not
            // reach this folder, but the Balance objects themselves are shared.
            this.balances = Arrays.copyOf(balances, balances.length);
        } else {
            this.balances = null;
        }
        this.currencyCode = currencyCode;
        this.status = status;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof BankAccountCurrencyFolder) {
            boolean result = this.currencyCode.equals(((BankAccountCurrencyFolder) object).currencyCode);
            return result;
        }
        return super.equals(object);
    }

    public Balance getBalance(@NonNull String type) {
        for (Balance item : this.balances) {
            // An entry is skipped when it is null, has no currency code or has no amount, even if
            // its type matches, and null is returned when no entry qualifies.
            if (item != null && !TextUtils.isEmpty(item.currencyCode) && item.amount != null && type.equals(item.type))
                return item;
        }
        return null;
    }

    @Override
    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int hashCode() {
        // Only currencyCode feeds the hash, which matches equals: two folders with the same code
        // but different balances get the same hash.
        return 17 * 31 + this.currencyCode.hashCode();
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
