/*
 * Holds a transaction filter form as Compose MutableState holders and turns them into a
 * TransactionFilter on demand. The sealed base shares direction and the date range. The basic
 * variant passes those values straight through. The extended variant derives dates from a chosen
 * period and amount bounds from a preset, reading the raw fields only for CUSTOM. reset writes
 * defaults back into the same holders, so composables reading them recompose.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.isGreaterThan
import java.math.BigDecimal
import java.util.Date

sealed class TransactionFilterState(
    val direction: MutableState<TransactionDirection?>,
    val fromDate: MutableState<Date?>,
    val toDate: MutableState<Date?>,
) {

    /**
     * includeCustom and includeAll are only exposed through the getters below, and toFilter uses
     * the three-argument TransactionFilter constructor.
     */
    class BasicTransactionFilterState(
        direction: MutableState<TransactionDirection?>,
        fromDate: MutableState<Date?>,
        toDate: MutableState<Date?>,
        private val includeCustom: Boolean,
        private val includeAll: Boolean,
    ) : TransactionFilterState(direction, fromDate, toDate) {

        fun isIncludeAll(): Boolean = includeAll

        fun isIncludeCustom(): Boolean = includeCustom

        fun toFilter(): TransactionFilter = TransactionFilter(direction.value, fromDate.value, toDate.value)

        /**
         * Direction returns to TransactionFilter's default here, while the extended reset clears
         * it to null.
         */
        fun reset() {
            direction.value = TransactionFilter.defaultDirection()
            fromDate.value = TransactionFilter.defaultFromDate()
            toDate.value = TransactionFilter.defaultToDate()
        }

    }

    class ExtendedTransactionFilterState(
        direction: MutableState<TransactionDirection?>,
        fromDate: MutableState<Date?>,
        toDate: MutableState<Date?>,

        val minAmount: MutableState<BigDecimal?>,
        val maxAmount: MutableState<BigDecimal?>,
        val period: MutableState<TransactionPeriod?>,
        val amount: MutableState<TransactionAmount?>,
        val category: MutableState<TransactionCategory?>,
        val typeTexts: MutableState<CatalogStringTypeTexts?>,
    ) : TransactionFilterState(direction, fromDate, toDate) {

        /**
         * AMOUNT_2000_5000 gives 2000, FROM_5000 gives 5000, and TO_2000 and null leave the lower
         * bound open. Only CUSTOM reads the entered minAmount.
         */
        private fun computeMinAmount(): BigDecimal? = when (amount.value) {
            null -> null
            TransactionAmount.CUSTOM -> minAmount.value
            TransactionAmount.TO_2000 -> null
            TransactionAmount.AMOUNT_2000_5000 -> BigDecimal.valueOf(2000)
            TransactionAmount.FROM_5000 -> BigDecimal.valueOf(5000)
        }

        /**
         * Mirrors computeMinAmount, so AMOUNT_2000_5000 becomes the range 2000 to 5000 and
         * FROM_5000 has no upper bound.
         */
        private fun computeMaxAmount(): BigDecimal? = when (amount.value) {
            null -> null
            TransactionAmount.CUSTOM -> maxAmount.value
            TransactionAmount.TO_2000 -> BigDecimal.valueOf(2000)
            TransactionAmount.AMOUNT_2000_5000 -> BigDecimal.valueOf(5000)
            TransactionAmount.FROM_5000 -> null
        }

        /**
         * The fromDate holder matters only for CUSTOM. With no period the default start is used,
         * and each preset counts from today's midnight; for example, DAYS_30 starts thirty days
         * before it.
         */
        private fun computeFromDate(): Date? = when (period.value) {
            null -> TransactionFilter.defaultFromDate()
            TransactionPeriod.CUSTOM -> fromDate.value
            TransactionPeriod.DAYS_7 -> DateUtils.plusDays(DateUtils.atMidnight(Date()), -7)
            TransactionPeriod.DAYS_30 -> DateUtils.plusDays(DateUtils.atMidnight(Date()), -30)
            TransactionPeriod.WEEK -> DateUtils.withDayOfWeek(DateUtils.atMidnight(Date()), 2)
            TransactionPeriod.MONTH -> DateUtils.withDayOfMonth(DateUtils.atMidnight(Date()), 1)
            TransactionPeriod.YEAR -> DateUtils.withDayOfYear(DateUtils.atMidnight(Date()), 1)
        }

        /**
         * Every preset ends at today's midnight, and a missing period falls back to the default
         * end.
         */
        private fun computeToDate(): Date? = when (period.value) {
            null -> TransactionFilter.defaultToDate()
            TransactionPeriod.CUSTOM -> toDate.value
            else -> DateUtils.atMidnight(Date())
        }

        /**
         * category and typeTexts contribute only their id and code, or null when nothing is
         * selected.
         */
        fun toFilter(): TransactionFilter = TransactionFilter(
            direction.value,
            computeFromDate(),
            computeToDate(),
            true,
            computeMinAmount(),
            computeMaxAmount(),
            category.value?.id,
            typeTexts.value?.code
        )

        /**
         * Checks the raw custom fields whatever preset is chosen. A missing bound counts as valid;
         * otherwise the result comes from isGreaterThan.
         */
        fun isAmountRangeValid(): Boolean {
            val amountFrom = minAmount.value
            val amountTill = maxAmount.value
            if (amountFrom == null || amountTill == null) return true
            return amountTill.isGreaterThan(amountFrom)
        }

        fun reset() {
            direction.value = null
            fromDate.value = TransactionFilter.defaultFromDate()
            toDate.value = TransactionFilter.defaultToDate()
            period.value = null
            amount.value = null
            minAmount.value = null
            maxAmount.value = null
            category.value = null
            typeTexts.value = null
        }

    }

}
