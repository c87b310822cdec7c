package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class GenerateLoanBalanceConfirmationRequestBody(
    val clientId: Long? = null,
    val refDate: Date? = null
) : Serializable
