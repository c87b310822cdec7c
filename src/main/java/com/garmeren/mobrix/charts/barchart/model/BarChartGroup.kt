package com.garmeren.mobrix.charts.barchart.model

import androidx.compose.runtime.Composable

/**
 * The bars of one data set and the palette they are drawn with.
 */
data class BarChartGroup(
    val entries: List<BarChartEntry>,
    val colors: BarChartColors = BarChartColors.Default,
) {
    /**
     * The entries with their colours: the default palette is indexed by the group, a custom one by
     * the bar.
     */
    @Composable
    fun resolveEntries(groupIndex: Int): List<BarChartEntry> =
        entries.mapIndexed { index, entry -> entry.copy(color = colors.getColorAt(groupIndex, index)) }
}
