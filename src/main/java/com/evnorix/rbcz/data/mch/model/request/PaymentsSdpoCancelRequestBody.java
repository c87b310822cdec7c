/*
 * Request body cancelling a standing order. It is built by from, which copies the order's credit
 * account, bank code, amount, currency, reference and period type, and adds the given account id
 * and debit currency.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.StandingOrder;
import com.evnorix.rbcz.util.Formatter;

public class PaymentsSdpoCancelRequestBody extends PaymentsDpoWithDebitAccount {
    private String bankRef;
    private int periodType;
    private long accountId;

    @NonNull
    public static PaymentsSdpoCancelRequestBody from(@NonNull StandingOrder standingOrder,
                                                     @NonNull Long accountId, long clientId,
                                                     String debitAccountCurrencyId) {
        PaymentsSdpoCancelRequestBody request = new PaymentsSdpoCancelRequestBody();
        request.clientId = clientId;
        // The @NonNull Long is unboxed into a primitive, so passing null throws
        // NullPointerException.
        request.accountId = accountId;
        request.creditAccountNumberPrefix = standingOrder.getAccountPrefix();
        request.creditAccountNumber = standingOrder.getAccountNumber();
        request.realCreditBankCode = request.creditBankCode = standingOrder.getBankCode();
        request.bdAmount = standingOrder.getAmount();
        // The formatted amount is derived from bdAmount, so it has to follow the line that sets
        // bdAmount.
        request.amount = Formatter.formatDecimal(request.bdAmount);
        request.currencyId = standingOrder.getCurrencyId();
        request.bankRef = standingOrder.getRefId();
        // The period type is sent as its enum ordinal, so reordering Frequency.PeriodType
        // constants changes the number sent.
        request.periodType = standingOrder.getFrequency().getPeriodType().ordinal();
        request.debitAccountCurrencyId = debitAccountCurrencyId;
        return request;
    }
}
