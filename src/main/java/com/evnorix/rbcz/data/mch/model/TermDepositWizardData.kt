package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson
import com.evnorix.rbcz.data.mch.model.request.WizardAccount
import java.math.BigDecimal

/**
 * The answers of the term deposit wizard: source account, type, amount, start date, period and interest capitalisation.
 */
data class TermDepositWizardData(
    val account: WizardAccount? = null,
    val termDepositType: String? = null,
    val amount: BigDecimal? = null,
    val startDate: String? = null,
    val period: TermDepositPeriod? = null,
    val interestCapType: Boolean? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): TermDepositWizardData = Gson().fromJson(s, TermDepositWizardData::class.java)
    }
}
