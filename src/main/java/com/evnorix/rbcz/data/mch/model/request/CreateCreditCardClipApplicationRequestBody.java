/*
 * Extends the common credit card application body with a fixed operation id and clip settings
 * holding a card id, a new credit limit and risk decisions.
 */
package com.evnorix.rbcz.data.mch.model.request;

/**
 * Request body to create a Credit card clip application
 */

public class CreateCreditCardClipApplicationRequestBody extends CreateCreditCardApplicationRequestBody {
    /**
     * Every instance sends 681 here, since the field is final with an initializer and no setter.
     */
    private final int operId = 681;
    private ClipSettings clipSettings;

    /**
     * The accountId argument becomes the clip's cardId, and requestedAmount becomes
     * newCreditLimit. Each call replaces any earlier ClipSettings.
     */
    @SuppressWarnings("unused")
    public void setNewClipSettings(String accountId, Amount requestedAmount, RiskDecisionApplicationRequestBody riskDecisionApplicationRequestBody) {
        this.clipSettings = new ClipSettings(accountId, requestedAmount, riskDecisionApplicationRequestBody);
    }

    /**
     * Settings for the new Credit card clip account.
     */
    private class ClipSettings {
        private String cardId;
        private Amount newCreditLimit;
        RiskDecisionApplicationRequestBody riskDecisions;

        public ClipSettings(String cardId, Amount requestedAmount, RiskDecisionApplicationRequestBody riskDecisionApplicationRequestBody) {
            this.cardId = cardId;
            this.newCreditLimit = requestedAmount;
            this.riskDecisions = riskDecisionApplicationRequestBody;
        }
    }
}
