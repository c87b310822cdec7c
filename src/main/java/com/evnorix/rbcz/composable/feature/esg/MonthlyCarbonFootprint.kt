/*
 * Data class holding a CO2 amount, a month string and a category list, with generated equality and
 * copy.
 */
package com.evnorix.rbcz.composable.feature.esg

data class MonthlyCarbonFootprint(
    val co2Amount: Double,
    val month: String,
    val categories: List<CarbonFootprintCategory>
)
