package com.evnorix.rbcz.composable.feature.esg

/**
 * A spending category's share of a month's carbon footprint; the icon is the transaction
 * category's icon, when known.
 */
data class CarbonFootprintCategory(
    val code: Long,
    val name: String,
    val weight: Double?,
    val sortOrder: Int,
    val factor: Double,
    val iconName: String? = null,
)
