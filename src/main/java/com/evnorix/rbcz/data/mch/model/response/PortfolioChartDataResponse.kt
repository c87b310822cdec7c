package com.evnorix.rbcz.data.mch.model.response

/**
 * The value history of a portfolio or instrument, oldest first.
 */
data class PortfolioChartDataResponse(
    val data: List<PortfolioChartData>? = null,
)
