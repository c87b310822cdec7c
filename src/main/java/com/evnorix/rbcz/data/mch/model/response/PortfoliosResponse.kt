package com.evnorix.rbcz.data.mch.model.response

/**
 * The client's investment portfolios.
 */
data class PortfoliosResponse(
    val portfolios: List<PortfolioResponse>? = null,
)
