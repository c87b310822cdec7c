package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Instrument(
    val instrumentName: String? = null,
    val buyValue: BigDecimal? = null,
    val marketValue: BigDecimal? = null,
    val currencyId: String? = null,
    val valorization: BigDecimal? = null,
    val valorizationPercentage: BigDecimal? = null,
    val isin: String? = null,
    val rate: BigDecimal? = null,
    // A cash account held in the portfolio; null counts as an investment.
    val isCashAccount: Boolean? = null
) : Serializable {
    /** The price history of an instrument is looked up by its ISIN, so only one with an ISIN has a chart. */
    fun hasGraph(): Boolean = !isin.isNullOrEmpty()
}
