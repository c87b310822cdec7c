/*
 * Request body cancelling a payment order. It is built by from, which copies the order's movement
 * id, credit account prefix and number, bank code, amount, currency and credit phone number, and
 * keeps the debit account number locally.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.PaymentOrder;
import com.evnorix.rbcz.util.Formatter;

public class PaymentsDpoCancelRequestBody extends PaymentsDpoWithDebitAccount {
    /**
     * transient, so any serializer that honours the modifier omits the debit account number.
     */
    private transient String accountNumber;
    private String movementId;
    private String creditPhoneNumber;

    @NonNull
    public static PaymentsDpoCancelRequestBody from(@NonNull PaymentOrder paymentOrder,
                                                    String accountNumber, long clientId) {
        PaymentsDpoCancelRequestBody request = new PaymentsDpoCancelRequestBody();
        request.clientId = clientId;
        request.movementId = paymentOrder.getMovementId();
        request.creditAccountNumberPrefix = paymentOrder.getAccountPrefix();
        request.creditAccountNumber = paymentOrder.getAccountNumber();
        // A chained assignment puts the same bank code into both creditBankCode and
        // realCreditBankCode.
        request.realCreditBankCode = request.creditBankCode = paymentOrder.getBankCode();
        request.bdAmount = paymentOrder.getAmount();
        // amount is the formatted text of bdAmount, so it must be derived after bdAmount is set.
        request.amount = Formatter.formatDecimal(request.bdAmount);
        request.currencyId = paymentOrder.getCurrencyId();
        request.accountNumber = accountNumber;
        request.creditPhoneNumber = paymentOrder.getCreditPhoneNumber();
        return request;
    }
}
