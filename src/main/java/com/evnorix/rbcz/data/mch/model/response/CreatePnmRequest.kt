package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * A payment to mobile to create (pnmId null) or to change; saveAsTemplate is sent only as true.
 */
data class CreatePnmRequest(
    val pnmId: Long?,
    val accountId: Long?,
    val currency: String?,
    val phoneNumber: String?,
    val amount: BigDecimal?,
    val message: String?,
    val bic: String?,
    val correlationId: String?,
    val clientId: String?,
    val saveAsTemplate: Boolean?
) : Serializable
