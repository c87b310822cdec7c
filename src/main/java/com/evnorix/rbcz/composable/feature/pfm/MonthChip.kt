package com.evnorix.rbcz.composable.feature.pfm

import org.threeten.bp.LocalDate

/**
 * One month to pick on the statistics and carbon-footprint screens: its short label, its full name
 * and its first day.
 */
data class MonthChip(
    val label: String,
    val name: String,
    val month: LocalDate,
)
