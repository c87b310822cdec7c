/*
 * Holds one month's credit and debit totals, their difference, currency and optional percentages;
 * id becomes the summary row's sourceId.
 */
package com.evnorix.rbcz.composable.feature.account

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class TransactionsSummaryItemData(
    val id: String,
    val month: LocalDate,
    val credit: BigDecimal,
    val debit:BigDecimal,
    val sumDifference: BigDecimal,
    val currency: String,
    val creditPercentage: BigDecimal? = null,
    val debitPercentage: BigDecimal? = null
)
