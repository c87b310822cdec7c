package com.evnorix.rbcz.api.model.currentrates

/**
 * One row of the exchange-rate list: [units] of the currency [countryCode] (also the key of its
 * flag), the country's name, and the bank's buy and sell rates as display texts. A missing value
 * leaves its cell out of the row.
 */
data class CurrentRateModel(
    val countryCode: String?,
    val units: Int?,
    val buy: String?,
    val sell: String?,
    val countryName: String?,
)
