package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse

/**
 * Amount starts hidden unless showAmount is set; isLoading has no default.
 */
data class PortfolioWidgetData(
    val portfolio: PortfolioResponse,
    val showAmount: Boolean = false,
    val isLoading: Boolean,
) : WidgetData
