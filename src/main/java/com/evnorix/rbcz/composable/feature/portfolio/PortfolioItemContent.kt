/*
 * Wraps one portfolio response so that a lazy list item can render it by handing it to WidgetPart.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse

class PortfolioItemContent(private val portfolio: PortfolioResponse) {
    @Composable
    fun renderPortfolio(scope: LazyItemScope) {
        WidgetPart(portfolio)
    }
}
