package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The current exchange-rate list: the day it is valid for and one row per currency.
 */
data class CurrentRatesResponse(
    val effectiveDate: String? = null,
    val rates: List<CurrentRateResponse>? = null,
) : Serializable

/**
 * One currency's rates as display texts: the bank's non-cash and cash buy and sell rates and the
 * FX-exchange service's; a rate the bank does not quote is null.
 */
data class CurrentRateResponse(
    val currencyCode: String? = null,
    val countryName: String? = null,
    val units: Int? = null,
    val nonCashBuy: String? = null,
    val nonCashSell: String? = null,
    val cashBuy: String? = null,
    val cashSell: String? = null,
    val rbExchangeBuy: String? = null,
    val rbExchangeSell: String? = null,
) : Serializable
