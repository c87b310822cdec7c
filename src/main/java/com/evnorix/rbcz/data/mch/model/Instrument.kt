package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Instrument(
    val instrumentName: String? = null,
    val buyValue: String? = null,
    val marketValue: String? = null,
    val currencyId: String? = null,
    val valorization: String? = null,
    val valorizationPercentage: String? = null,
    val isin: String? = null,
    val rate: BigDecimal? = null
) : Serializable
