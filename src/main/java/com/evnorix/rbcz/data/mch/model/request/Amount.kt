package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * An amount with its currency, as request bodies send it.
 */
data class Amount(
    val amount: BigDecimal?,
    val currencyId: String?
) : Serializable
