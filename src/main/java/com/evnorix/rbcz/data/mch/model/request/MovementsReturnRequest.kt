package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class MovementsReturnRequest(
    val clientId: Long? = null,
    val movementId: String? = null
) : Serializable
