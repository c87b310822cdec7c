/*
 * Wraps portfolio responses as multi-item widget data, exposing the private list as items;
 * portfolios carry no identifier, names come from getPortfolioDisplayName and balances from market
 * value.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal

/**
 * Implementation for multiple portfolios
 */
data class PortfolioMultiWidgetData(
    private val portfolios: List<PortfolioResponse>
) : MultiWidgetData<PortfolioResponse> {

    override val items: List<PortfolioResponse>
        get() = portfolios

    override fun getIdentifier(context: Context, response: PortfolioResponse): String? {
        // Portfolios have no identifier to show
        return null
    }

    override fun getDisplayName(context: Context, response: PortfolioResponse): String {
        return getPortfolioDisplayName(context, response)
    }

    override fun formatBalance(context: Context, response: PortfolioResponse): String {
        // A missing market value is shown as zero in the portfolio's currency instead of leaving
        // the balance out.
        val value = response.marketValue ?: BigDecimal.ZERO
        return FormattingUtils.formatWithSuffix(value, response.currencyId)
    }
}
