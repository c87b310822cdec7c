/*
 * Groups interest rates, fees, documents, bonus and account amounts, insurance and a promo end
 * date into one value with read-only properties: rates as BigDecimal, money as Amount.
 */
package com.evnorix.rbcz.data.mch.model

import com.garmeren.mobrix.design.util.Amount
import com.evnorix.rbcz.data.mch.model.response.ApplicationInsurance
import com.evnorix.rbcz.data.mch.model.response.FloatInterestRate
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse.ServicingFee
import java.math.BigDecimal
import java.util.Date

/**
 * Every property is nullable and defaults to null, so callers pass only the fields they have, by
 * name. Being a data class, it compares by value, and copy() changes single fields.
 */
data class LoanApplicationDetail(
    val interestRate: BigDecimal? = null,
    val rpsn: BigDecimal? = null,
    val loanProvisionFee: Amount? = null,
    val loanServicingFee: ServicingFee? = null,
    val preContractDocument: ApplicationDocument? = null,
    val consentDocument: ApplicationDocument? = null,
    val floatInterestRate: FloatInterestRate? = null,
    val promoOverdraftInterestRate: BigDecimal? = null,
    val promoOverdraftIntRateEndDate: Date? = null,
    val topUpBonusAmount: Amount? = null,
    val amountOnAccount: Amount? = null,
    val bonusAmount: Amount? = null,
    val bonusInterestRate: BigDecimal? = null,
    val instalments: Amount? = null,
    val originalContract: String? = null,
    val insurance: ApplicationInsurance? = null
)
