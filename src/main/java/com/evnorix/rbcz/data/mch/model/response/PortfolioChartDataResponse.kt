package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the values of a portfolio or instrument over time.
 */
class PortfolioChartDataResponse(
    val data: List<PortfolioChartData> = emptyList(),
) : Serializable
