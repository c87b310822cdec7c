package com.evnorix.rbcz.data.mch.model.request;

/**
 * Request body to check the Registry before a credit card application
 */
@SuppressWarnings("unused")
public class CreditCardRegistryCheckRequestBody {

    private final long clientId;
    private final Amount requestedAmount;
    private final String creditCardType;

    /**
     * All three values are fixed at construction. Nothing here rejects a null requestedAmount or
     * card type.
     */
    public CreditCardRegistryCheckRequestBody (long clientId, Amount requestedAmount, String creditCardType) {
        this.clientId = clientId;
        this.requestedAmount = requestedAmount;
        this.creditCardType = creditCardType;
    }
}
