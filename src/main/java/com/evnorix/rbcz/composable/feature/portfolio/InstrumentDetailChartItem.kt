package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.Widget
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse

/**
 * Lazy list item of the instrument detail screen that shows the instrument's chart inside a widget.
 */
internal class InstrumentDetailChartItem(
    private val instrument: Instrument,
    private val chartData: PortfolioChartDataResponse,
) {
    /**
     * Renders the chart content inside a [Widget] padded horizontally and at the bottom.
     * The widget's remaining parameters keep their defaults.
     */
    @Composable
    internal fun renderChartItem(scope: LazyItemScope) {
        val designSystem = UnifiedDesignSystemTheme
        // Edge padding goes on the left, right and bottom only, so nothing is added above the
        // widget. The widget padding and card shape are passed by position, so their order must
        // match the parameter order of Widget.
        Widget(
            Modifier
                .padding(horizontal = designSystem.spaces.edgePadding)
                .padding(bottom = designSystem.spaces.edgePadding),
            designSystem.spaces.widgetPadding,
            designSystem.shapes.card,
            content = {
                InstrumentDetailContent(
                    instrument = instrument,
                    chartData = chartData,
                )
            },
        )
    }
}
