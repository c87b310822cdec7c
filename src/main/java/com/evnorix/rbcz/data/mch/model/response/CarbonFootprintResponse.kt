package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

/**
 * The months a carbon-footprint answer covers.
 */
data class CarbonFootprintPeriodResponse(
    val startDate: String,
    val numberOfRequestedMonths: Int,
)

/**
 * One spending category's part of a month's footprint.
 */
data class CarbonFootprintCategoryResponse(
    val categoryId: Long,
    val categoryName: String,
    val co2Footprint: BigDecimal?,
    val transactionCount: Int,
    val percentage: Double,
)

/**
 * One month's footprint, by category.
 */
data class MonthlyCarbonFootprintResponse(
    val totalCO2: BigDecimal?,
    val startDate: String,
    val categories: List<CarbonFootprintCategoryResponse>,
)

/**
 * The monthly carbon footprint of a current account's payments.
 */
data class CurrentAccountCarbonFootprintResponse(
    val period: CarbonFootprintPeriodResponse,
    val monthlyFootprints: List<MonthlyCarbonFootprintResponse>?,
)

/**
 * The monthly carbon footprint of a credit card's payments.
 */
data class CreditCardCarbonFootprintResponse(
    val period: CarbonFootprintPeriodResponse,
    val monthlyFootprints: List<MonthlyCarbonFootprintResponse>?,
)
