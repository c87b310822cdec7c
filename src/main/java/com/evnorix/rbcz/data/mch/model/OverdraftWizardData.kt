package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson
import com.evnorix.rbcz.data.mch.model.request.Amount

/**
 * The answers of the overdraft (micro) wizard: amount, account and contacts, as for the cash loan.
 */
data class OverdraftWizardData(
    val requestedLoanAmount: Amount? = null,
    val loanRange: String? = null,
    val accountId: Long? = null,
    val currencyId: String? = null,
    val individualCampaignCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): OverdraftWizardData = Gson().fromJson(s, OverdraftWizardData::class.java)
    }
}
