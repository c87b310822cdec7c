package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson

/**
 * The answers of the current account wizard: the product, the chosen contacts and the AML answers.
 */
data class CurrentAccountWizardData(
    val productId: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val answers: CurrentAccountAmlWizardAnswers? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): CurrentAccountWizardData = Gson().fromJson(s, CurrentAccountWizardData::class.java)
    }
}
