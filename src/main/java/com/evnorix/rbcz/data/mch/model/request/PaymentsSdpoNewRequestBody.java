/*
 * Request body for a new standing payment order. It adds period, start and end dates and recipient
 * account fields to the debit-account payment base, and creatAccNumber combines the optional
 * prefix with the account number.
 */
package com.evnorix.rbcz.data.mch.model.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.Frequency;

public class PaymentsSdpoNewRequestBody extends PaymentsDpoWithDebitAccount {

    private static final String PERIODEND_KEY = "PERIODEND";
    private static final String PERIOD_KEY = "PERIOD";

    /**
     * Defaults to 2 unless the caller assigns another value.
     */
    public int terminationPeriod = 2;
    public String accountNumber;
    public String accountNumberPrefix;
    private String bankRef;

    public String endDate;
    public String startDate;
    public Frequency.PeriodType periodType;
    private boolean validDuringLife;

    /**
     * Returns accountNumber unchanged when the prefix is null or empty. Otherwise it joins the
     * prefix, one separator character built at runtime, and the number.
     */
    @NonNull
    final String creatAccNumber() {
        if(TextUtils.isEmpty(accountNumberPrefix)) {
            return accountNumber;
        }
        char[] cs = {(char) (0xfffffee2 ^ 0xfffffecf)};
        return accountNumberPrefix + new String(cs).intern() + accountNumber;
    }
}
