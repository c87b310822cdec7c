package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.data.mch.model.Transaction
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/** Which transactions a history shows: all, incoming or outgoing (value: the server's name). */
enum class TransactionDirection(val value: String?) {
    ALL(null),
    IN(Transaction.DIRECTION_IN),
    OUT(Transaction.DIRECTION_OUT),
}

/**
 * The filter of a transaction history. Without dates the history covers the last three months up
 * to today. Amounts, category, type and text come only from the extended filter, which also asks
 * for the exact (full) search.
 */
data class TransactionFilter(
    val direction: TransactionDirection? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val isExactMatch: Boolean = false,
    val minAmount: BigDecimal? = null,
    val maxAmount: BigDecimal? = null,
    val categoryId: String? = null,
    val accountName: String? = null,
    val searchText: String? = null,
) {
    val fromDateOrDefault: Date
        get() = fromDate ?: Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time

    val toDateOrDefault: Date
        get() = toDate ?: Date()

    /** Nothing narrows the history. */
    val isDefault: Boolean
        get() = this == TransactionFilter()

    companion object {
        /** The direction a filter starts with: every transaction. */
        fun defaultDirection(): TransactionDirection = TransactionDirection.ALL

        /** The first day a filter starts with: three months back. */
        fun defaultFromDate(): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time

        /** The last day a filter starts with: today. */
        fun defaultToDate(): Date = Date()
    }
}
