/*
 * Request body for a SEPA payment, with amount, currency, creditor, creditor bank and account,
 * debit account, value date and texts. The transient accountNumber stays client-side, and
 * createAccNumber formats a prefixed account string.
 */
package com.evnorix.rbcz.data.mch.model.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.CreditBank;
import com.evnorix.rbcz.data.mch.model.response.Creditor;

import java.math.BigDecimal;

public class SepaPaymentRequest extends PaymentsRequestBody {

    /**
     * Shared 35-character limit for the reference and message texts; this class does not enforce
     * it.
     */
    public static final int TEXT_MAX_LENGTH = 35;

    public BigDecimal amount;
    public String currencyId;
    public Creditor creditor;
    public String creditAccountNumber;
    public CreditBank creditBank;
    public String debitAccountCurrencyId;
    public Long debitAccountId;

    public String valueDate;
    /**
     * Defaults to 2 unless overridden.
     */
    public int terminationPeriod = 2;

    public String payerReference;
    public String messageForPayee;

    // not serialized into the request body
    public transient String accountNumber;

    /**
     * Returns number unchanged when prefix is null or empty. Otherwise it joins the prefix, a
     * single separator character built at runtime, and the number.
     */
    @NonNull
    private String createAccNumber(@Nullable String prefix, @NonNull String number) {
        if (TextUtils.isEmpty(prefix)) {
            return number;
        }
        char[] cs = {(char) (0xffffaf1d ^ 0xffffaf30)};
        return prefix + new String(cs).intern() + number;
    }
}
