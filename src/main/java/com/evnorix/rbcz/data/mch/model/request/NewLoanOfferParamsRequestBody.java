package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NewLoanOfferParamsRequestBody {
    private Long clientId;
    private String occupationType;
    private String employerName;
    private String identificationNumber;
    private RequestedAmount requestedAmount;
    @Nullable
    private LoanInstalment requestedInstalment;
    private BigDecimal interestRateDiscount;
    private BigDecimal bonusInterestRateDiscount;
    private Boolean hasMortgage;
    private BigDecimal netIncome;
    private BigDecimal loanRepayment;
    private BigDecimal overdraftLimit;
    private BigDecimal livingCosts;
    private Long wizardId;
    private Boolean requestDefaultParams;
    private Boolean stateEmployee;
    private String position;
    private String fieldOfActivity;
    private String currentEmploymentSince;
    private String maritalStatus;
    private String housingType;
    private String education;
    private String currentAddressSince;


    /**
     * Instantiates a new Loan evaluate request body where clientId is null.
     *
     * @param occupationType           the requested loan occupation type
     * @param requestedLoanAmount      the requested loan amount
     * @param requestedLoanCurrency    the requested loan currency
     * @param requestedLoanInstalments the requested loan instalments count
     * @param interestRateDiscount     the interest rate discount from Wizard
     * @param hasMortgage              true if there is any open mortgages
     * @param loanRepayment            the sum of instalments of all client loans
     * @param overdraftLimit           the sum of all client's overdraft limit
     * @param livingCosts              the sum of client's estimated living costs
     * @param netIncome                the sum of all client's income after the tax deduction
     * @param wizardId                 wizard ID
     * @param defaultParams            if default params are requested
     */
    @SuppressWarnings("WeakerAccess")
    public NewLoanOfferParamsRequestBody(String occupationType, @Nullable BigDecimal requestedLoanAmount,
                                         @Nullable String requestedLoanCurrency, @Nullable BigInteger requestedLoanInstalments,
                                         @Nullable BigDecimal interestRateDiscount, @Nullable BigDecimal bonusInterestRateDiscount,
                                         Boolean hasMortgage, @Nullable BigDecimal loanRepayment,
                                         @Nullable BigDecimal overdraftLimit, @Nullable BigDecimal livingCosts,
                                         @Nullable BigDecimal netIncome, @Nullable Long wizardId, @Nullable Boolean defaultParams,
                                         @Nullable String employerName, @Nullable String identificationNumber,
                                         @Nullable Boolean stateEmployee, @Nullable String position, @Nullable String fieldOfActivity,
                                         @Nullable String currentEmploymentSince, @Nullable String maritalStatus, @Nullable String housingType,
                                         @Nullable String education, @Nullable String currentAddressSince) {
        // clientId is not a constructor argument. It stays null until setClientId is called.
        this.occupationType = occupationType;
        this.employerName = employerName;
        this.identificationNumber = identificationNumber;

        // The amount is sent only when both value and currency are present. Either one missing
        // drops the whole requestedAmount to null.
        if (requestedLoanAmount != null && requestedLoanCurrency != null) {
            this.requestedAmount = new RequestedAmount(requestedLoanAmount, requestedLoanCurrency);
        } else {
            this.requestedAmount = null;
        }
        // A count of zero or less is treated as absent. The check uses intValue, which keeps only
        // the low 32 bits of the BigInteger.
        if (requestedLoanInstalments != null && requestedLoanInstalments.intValue() > 0) {
            // Built from the count alone, so no instalment amount is carried.
            this.requestedInstalment = new LoanInstalment(requestedLoanInstalments);
        } else {
            this.requestedInstalment = null;
        }
        this.interestRateDiscount = interestRateDiscount;
        this.bonusInterestRateDiscount = bonusInterestRateDiscount;
        this.hasMortgage = hasMortgage;
        this.netIncome = netIncome;
        this.loanRepayment = loanRepayment;
        this.overdraftLimit = overdraftLimit;
        this.livingCosts = livingCosts;
        this.wizardId = wizardId;
        // Stored under the name requestDefaultParams. Null is passed through unchanged.
        this.requestDefaultParams = defaultParams;
        this.stateEmployee = stateEmployee;
        this.position = position;
        this.fieldOfActivity = fieldOfActivity;
        this.currentEmploymentSince = currentEmploymentSince;
        this.maritalStatus = maritalStatus;
        this.housingType = housingType;
        this.education = education;
        this.currentAddressSince = currentAddressSince;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    /**
     * Holds only value and currency, and is created solely when both are non-null.
     */
    private class RequestedAmount {
        private BigDecimal amount;
        private String currencyId;

        RequestedAmount(BigDecimal requestedLoanAmount, String requestedLoanCurrency) {
            this.amount = requestedLoanAmount;
            this.currencyId = requestedLoanCurrency;
        }
    }
}
