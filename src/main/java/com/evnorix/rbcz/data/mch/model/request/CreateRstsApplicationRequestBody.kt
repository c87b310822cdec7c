package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.WizardConsents
import java.io.Serializable

/**
 * A building-savings application: the chosen offer variant, state support, consents, contacts, the
 * AML answers and, for a child's contract, the child's data.
 */
data class CreateRstsApplicationRequestBody(
    val clientId: Long,
    val productId: Long,
    val offerSetId: String,
    val variantId: String,
    val stateSupport: Boolean,
    val consents: WizardConsents?,
    val contacts: Contacts,
    val questionnaire: RstsAmlWizardAnswers,
    val minor: RstsMinorData?,
) : Serializable
