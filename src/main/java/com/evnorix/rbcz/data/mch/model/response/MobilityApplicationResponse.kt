package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class MobilityApplicationResponse(
    val documentId: Long? = null,
    val transactionId: String? = null
) : Serializable
