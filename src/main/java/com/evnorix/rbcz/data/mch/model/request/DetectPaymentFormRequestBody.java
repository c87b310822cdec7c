/*
 * Request body carrying a client's debit account together with the credit account number,
 * currency, express flag and payment type used to detect the payment form.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class DetectPaymentFormRequestBody {
    private long accountId;
    private long clientId;
    private String creditAccountNumber;
    private String currencyId;

    private boolean expressPayment;
    private String paymentType;

    /**
     * The parameters take clientId before accountId, the reverse of the field order. Swapping
     * these two longs would still compile.
     */
    public DetectPaymentFormRequestBody(long clientId, long accountId, String creditAccountNumber,
                                        String currencyId, boolean expressPayment, String paymentType) {
        this.accountId = accountId;
        this.clientId = clientId;
        this.creditAccountNumber = creditAccountNumber;
        this.currencyId = currencyId;
        this.expressPayment = expressPayment;
        this.paymentType = paymentType;
    }
}
