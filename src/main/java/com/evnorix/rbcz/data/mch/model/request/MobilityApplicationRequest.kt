package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class MobilityApplicationRequest(
    val clientId: Long? = null,
    val accountId: Long? = null,
    val accountNumber: Int? = null,
    val iban: String? = null,
    val branch: String? = null,
    val purpose: String? = null,
    val unlockDate: Date? = null,
    val hasToCallToConfirm: Boolean? = null
) : Serializable
