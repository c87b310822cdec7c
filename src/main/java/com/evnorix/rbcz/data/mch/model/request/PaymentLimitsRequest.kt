package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.response.Limit
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PaymentLimitsRequest(
    val clientId: Long? = null,
    val limit: Limit? = null
) : Serializable
