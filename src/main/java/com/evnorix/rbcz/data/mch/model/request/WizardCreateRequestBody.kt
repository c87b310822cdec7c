package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class WizardCreateRequestBody(
    val clientId: Long? = null,
    val stepId: Int? = null,
    val details: Any? = null,
    val applicationCode: String? = null,
    val wizardId: Long? = null,
    val secondaryId: Long? = null,
    val ocpOfferId: String? = null
) : Serializable
