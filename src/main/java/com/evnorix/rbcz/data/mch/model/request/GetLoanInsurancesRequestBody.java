/*
 * Turns the loan wizard's WizardDetailData into a request for loan insurances, adding the client
 * and wizard ids. Most values are copied as they are. The payment count and instalment amount
 * become a LoanInstalment, and the account id and currency become a WizardAccount.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.Abo;
import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;

import java.math.BigDecimal;
import java.math.BigInteger;

@SuppressWarnings("unused")
public class GetLoanInsurancesRequestBody {
    private long clientId;
    private Long wizardId;
    private Amount requestedAmount;
    private LoanInstalment requestedInstalment;
    private String occupationType;
    private WizardAccount relatedAccount;
    private Abo customRelatedAccount;
    private BigDecimal netIncome;
    private BigDecimal loanRepayment;
    private BigDecimal overdraftLimit;
    private BigDecimal livingCosts;
    private Boolean hasMortgage;
    private Integer variantOrder;

    public GetLoanInsurancesRequestBody(long clientId, Long wizardId, WizardDetailData requestData) {
        this.clientId = clientId;
        this.wizardId = wizardId;

        this.requestedAmount = requestData.getRequestedLoanAmount();

        // A null payment count leaves requestedInstalment null. Otherwise its intValue becomes a
        // BigInteger that is paired with the instalment amount; a count of 24 gives BigInteger 24.
        BigInteger instalments = requestData.getPaymentCount() == null ? null : BigInteger.valueOf(requestData.getPaymentCount().intValue());
        if (instalments != null) {
            this.requestedInstalment = new LoanInstalment(instalments, requestData.getInstalmentAmount());
        }

        this.occupationType = requestData.getEmploymentType();
        // The direct account id is preferred, and only when it is null is the id taken from
        // getAccount(). In that case getAccount() must not return null, or this throws
        // NullPointerException. Both branches use the same currency id.
        if (requestData.getAccountId() != null) {
            this.relatedAccount = new WizardAccount(requestData.getAccountId(), requestData.getCurrencyId());
        } else {
            this.relatedAccount = new WizardAccount(requestData.getAccount().getAccountId(), requestData.getCurrencyId());
        }

        this.customRelatedAccount = requestData.getDrawingAccountNumber();

        this.netIncome = requestData.getNetIncome();

        this.loanRepayment = requestData.getLoanRepayment();

        this.overdraftLimit = requestData.getOverdraftLimit();

        this.livingCosts = requestData.getLivingCosts();

        // A null mortgage answer stays null here, whereas both pre-evaluate request bodies replace
        // it with TRUE.
        this.hasMortgage = requestData.isMortgageInquire();

        this.variantOrder = requestData.getVariantOrder();
    }
}
