package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.util.dateToLocalDate
import java.util.Date

/**
 * The summary of the month [date] falls in, as a history item; null when the summary has no such
 * month or the month has neither incomes nor expenses.
 */
fun findSummaryItem(date: Date, summary: TransactionsSummary, currencyCode: String): TransactionWrapper.TransactionsSummaryItem? {
    val month = date.dateToLocalDate().withDayOfMonth(1)
    val period = summary.periods?.firstOrNull { it.from.dateToLocalDate().withDayOfMonth(1) == month }
        ?: return null
    if (period.isZero()) return null
    return TransactionWrapper.TransactionsSummaryItem(
        TransactionsSummaryItemData(
            id = month.toString(),
            month = month,
            credit = period.credit,
            debit = period.debit,
            sumDifference = period.sumDifference,
            currency = currencyCode,
        )
    )
}
