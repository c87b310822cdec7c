package com.evnorix.rbcz.composable.feature.esg

import org.threeten.bp.LocalDate

/**
 * The carbon footprint of one month, one bar of the overview chart.
 */
data class BarChartMonthsData(
    val month: LocalDate,
    val value: Float,
)
