package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model of one card limit (POS or ATM); the fields are the ones the app reads: the limit
 * amount, its currency and whether the client may change it.
 */
class LimitResponse(
    val maxAmount: BigDecimal = BigDecimal.ZERO,
    val currencyId: String? = null,
    val editable: Boolean? = null
) : Serializable
