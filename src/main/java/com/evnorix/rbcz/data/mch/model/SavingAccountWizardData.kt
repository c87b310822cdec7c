package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson

/**
 * The answers of the savings account wizard: the linked account and the chosen notice period offer.
 */
data class SavingAccountWizardData(
    val accountId: Long? = null,
    val noticePeriodDescription: String? = null,
    val noticePeriod: String? = null,
    val productCode: String? = null,
    val hasAmount: Boolean? = null,
    val currencyId: String? = null,
    val bonusRateRequested: Boolean? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): SavingAccountWizardData = Gson().fromJson(s, SavingAccountWizardData::class.java)
    }
}
