package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * A currency of the catalog: its code, the foreign-payment flag (0 once the currency is terminated)
 * and its names by language.
 */
data class CurrencyResponse(
    val currencyId: String,
    val fpoTransfer: Int? = null,
    val texts: Map<String, String>? = null
) : Serializable
