package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class MobilityApplicationRequest(
    val clientId: Long? = null,
    val accountId: Long? = null,
    val accountNumber: String? = null,
    val iban: String? = null,
    val branch: String? = null,
    val purpose: String? = null,
    val unlockDate: String? = null,
    val hasToCallToConfirm: Boolean? = null
) : Serializable
