package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * A SIPO (collected household payments) entry of the mandate list.
 */
class SipoResponse(
    val paymentId: String,
    val connectionNumber: Long?,
    val maxAmount: BigDecimal?,
    val validTo: Date?,
    val description: String?
) : Serializable
