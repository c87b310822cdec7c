/*
 * Builds a loan pre-evaluation request from WizardDetailData and a separately passed wizard id.
 * The constructor copies amounts, rate discounts, existing obligations, and employment and housing
 * details. The financial fields are final. The employment and personal fields are not, but no
 * method here changes them after construction.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;

import java.math.BigDecimal;

public class PreEvaluateLoanRequestBody {
    private final long clientId;
    private final Amount requestedAmount;
    private final LoanInstalment requestedInstalment;
    private final BigDecimal interestRateDiscount;
    private final BigDecimal bonusInterestRateDiscount;
    private final Boolean hasMortgage;
    private final BigDecimal netIncome;
    private final BigDecimal loanRepayment;
    private final BigDecimal overdraftLimit;
    private final BigDecimal livingCosts;
    private final Boolean bonusCampaign;
    private final Long wizardId;
    private String occupationType;
    private String employerName;
    private String identificationNumber;
    private Boolean stateEmployee;
    private String position;
    private String fieldOfActivity;
    private String currentEmploymentSince;
    private String maritalStatus;
    private String housingType;
    private String education;
    private String currentAddressSince;

    public PreEvaluateLoanRequestBody(long clientId, WizardDetailData wizardData, Long wizardId) {
        this.clientId = clientId;
        this.requestedAmount = wizardData.getRequestedLoanAmount();
        // A null payment count gives a null requestedInstalment. Otherwise only the count is
        // wrapped, with no instalment amount, whereas the insurance request body passes the amount
        // too.
        this.requestedInstalment = wizardData.getPaymentCount() == null ? null : new LoanInstalment(wizardData.getPaymentCount());
        this.interestRateDiscount = wizardData.getInterestRateDiscount();
        this.bonusInterestRateDiscount = wizardData.getBonusInterestRateDiscount();
        // As in the credit card pre-evaluation body, a missing mortgage answer is sent as TRUE
        // rather than null.
        this.hasMortgage = wizardData.isMortgageInquire() == null ? Boolean.TRUE : wizardData.isMortgageInquire();
        this.netIncome = wizardData.getNetIncome();
        this.loanRepayment = wizardData.getLoanRepayment();
        this.overdraftLimit = wizardData.getOverdraftLimit();
        this.livingCosts = wizardData.getLivingCosts();
        this.bonusCampaign = wizardData.isBonusAvailable();
        // wizardId comes from the constructor parameter, not from wizardData.
        this.wizardId = wizardId;
        this.occupationType = wizardData.getEmploymentType();
        this.employerName = wizardData.getEmployerName();
        // The wizard's employer number is sent under the identificationNumber field.
        this.identificationNumber = wizardData.getEmployerNumber();
        this.stateEmployee = wizardData.getStateEmployee();
        this.position = wizardData.getPosition();
        this.fieldOfActivity = wizardData.getFieldOfActivity();
        // Both "since" dates are sent as the strings returned by the AsString getters, with no
        // conversion here.
        this.currentEmploymentSince = wizardData.getCurrentJobFromAsString();
        this.maritalStatus = wizardData.getMaritalStatus();
        this.housingType = wizardData.getHousingType();
        this.education = wizardData.getEducation();
        this.currentAddressSince = wizardData.getCurrentAddressSinceAsString();
    }

}
