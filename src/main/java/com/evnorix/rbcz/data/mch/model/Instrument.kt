package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * One holding of an investment portfolio: a fund or security (by ISIN) or a cash account, with
 * its value and gain.
 */
data class Instrument(
    val instrumentId: String? = null,
    val instrumentName: String? = null,
    val isin: String? = null,
    val currencyId: String? = null,
    val rate: BigDecimal? = null,
    val marketValue: BigDecimal? = null,
    val buyValue: BigDecimal? = null,
    val valorization: BigDecimal? = null,
    val valorizationPercentage: BigDecimal? = null,
    val isCashAccount: Boolean = false,
) : Serializable {
    /**
     * Only securities have a price history; cash accounts have none.
     */
    fun hasGraph(): Boolean = !isCashAccount && !isin.isNullOrEmpty()
}
