package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson

/**
 * The answers of the building savings wizard (also for a child): variant, state support, consents, contacts, AML answers and the child's data.
 */
data class RstsWizardData(
    val offerSetId: String? = null,
    val variantId: String? = null,
    val stateSupport: Boolean? = null,
    val useSpecialFlow: Boolean? = null,
    val consents: WizardConsents? = null,
    val primaryAddress: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val contactAddress: String? = null,
    val isDefaultAddressType: Boolean? = null,
    val addressConfirmed: Boolean? = null,
    val contactAddressSameAsPermanent: Boolean? = null,
    val contactAddressAllProducts: Boolean? = null,
    val questionnaire: RstsAmlWizardAnswers? = null,
    val minor: RstsMinorWizard? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): RstsWizardData = Gson().fromJson(s, RstsWizardData::class.java)
    }
}
