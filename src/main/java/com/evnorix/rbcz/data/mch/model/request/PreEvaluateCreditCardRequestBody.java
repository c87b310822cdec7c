/*
 * Builds an immutable credit card pre-evaluation request by copying values from WizardDetailData
 * once, in the constructor.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;

/** Request body to get pre-evaluated credit params for
 *  new credit card or credit card clip
 */
@SuppressWarnings("unused")
public class PreEvaluateCreditCardRequestBody {
    private final long clientId;
    private final Amount requestedAmount;
    private final String creditCardType;
    private final String cardIdentifier;
    private final Boolean hasMortgage;
    private final BigDecimal netIncome;
    private final BigDecimal loanRepayment;
    private final BigDecimal overdraftLimit;
    private final BigDecimal livingCosts;

    public PreEvaluateCreditCardRequestBody(long clientId, WizardDetailData wizardData) {
        this.clientId = clientId;
        // The credit limit takes priority, and the new credit limit is used only when the credit
        // limit is null. When both are null, requestedAmount is null.
        this.requestedAmount = wizardData.getCreditLimit() != null ? wizardData.getCreditLimit() : wizardData.getNewCreditLimit();
        this.creditCardType = wizardData.getOfferTypeId();
        this.cardIdentifier = wizardData.getCardId();
        // A null mortgage answer is sent as TRUE. Otherwise the wizard's own value is used, read
        // by a second call to isMortgageInquire.
        this.hasMortgage = wizardData.isMortgageInquire() == null ? Boolean.TRUE : wizardData.isMortgageInquire();
        this.netIncome = wizardData.getNetIncome();
        this.loanRepayment = wizardData.getLoanRepayment();
        this.overdraftLimit = wizardData.getOverdraftLimit();
        this.livingCosts = wizardData.getLivingCosts();
    }
}
