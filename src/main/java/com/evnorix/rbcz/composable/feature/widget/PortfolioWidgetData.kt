package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse

/**
 * Amount starts hidden unless showAmount is set.
 */
data class PortfolioWidgetData(
    val portfolio: PortfolioResponse,
    val showAmount: Boolean = false,
    val isLoading: Boolean = false,
    /** Set on the portfolio detail and in the tile settings' preview with the chart on: the widget also draws the performance chart. */
    val showDetails: Boolean = false,
) : WidgetData
