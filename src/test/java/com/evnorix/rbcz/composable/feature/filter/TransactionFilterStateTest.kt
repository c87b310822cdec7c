package com.evnorix.rbcz.composable.feature.filter

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account history's extended filter (ACC-01): what its chips and fields make of the request's bounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionFilterStateTest {
    private val pickedFrom = Date(1_700_000_000_000)
    private val pickedTo = Date(1_705_000_000_000)

    private fun state(amount: TransactionAmount?, period: TransactionPeriod?, min: String? = "100", max: String? = "300") =
        TransactionFilterState.ExtendedTransactionFilterState(
            mutableStateOf(TransactionDirection.OUT), mutableStateOf(pickedFrom), mutableStateOf(pickedTo),
            mutableStateOf(min?.let(::BigDecimal)), mutableStateOf(max?.let(::BigDecimal)),
            mutableStateOf(period), mutableStateOf(amount), mutableStateOf(null), mutableStateOf(null),
        )

    /** Each amount chip sends its own bounds whatever was typed, the custom one the typed bounds; the typed range is wrong only when both are given and the upper one is lower. */
    @Test
    fun amountBoundsFollowTheChosenChip() {
        fun bounds(amount: TransactionAmount?) = state(amount, TransactionPeriod.CUSTOM).toFilter().let { it.minAmount to it.maxAmount }
        assertEquals(null to BigDecimal(2000), bounds(TransactionAmount.TO_2000))
        assertEquals(BigDecimal(2000) to BigDecimal(5000), bounds(TransactionAmount.AMOUNT_2000_5000))
        assertEquals(BigDecimal(5000) to null, bounds(TransactionAmount.FROM_5000))
        assertEquals(BigDecimal(100) to BigDecimal(300), bounds(TransactionAmount.CUSTOM))
        assertEquals(null to null, bounds(null))
        // The bank's full search, the one that takes amounts, is asked for.
        assertTrue(state(TransactionAmount.TO_2000, TransactionPeriod.DAYS_7).toFilter().isExactMatch)

        assertTrue(state(TransactionAmount.CUSTOM, null).isAmountRangeValid())
        assertFalse(state(TransactionAmount.CUSTOM, null, "300", "100").isAmountRangeValid())
        assertTrue(state(TransactionAmount.CUSTOM, null, "300", null).isAmountRangeValid())
    }

    /** The custom period sends the picked dates; the others run from midnight 7 or 30 days back, or from the month's or year's first day, to today's midnight. */
    @Test
    fun periodDatesFollowTheChosenChip() {
        fun dates(period: TransactionPeriod) = state(TransactionAmount.CUSTOM, period).toFilter().let { it.fromDate to it.toDate }
        fun midnight(change: Calendar.() -> Unit = {}) = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            change()
        }.time
        assertEquals(pickedFrom to pickedTo, dates(TransactionPeriod.CUSTOM))
        assertEquals(midnight { add(Calendar.DAY_OF_MONTH, -7) } to midnight(), dates(TransactionPeriod.DAYS_7))
        assertEquals(midnight { add(Calendar.DAY_OF_MONTH, -30) } to midnight(), dates(TransactionPeriod.DAYS_30))
        assertEquals(midnight { set(Calendar.DAY_OF_MONTH, 1) } to midnight(), dates(TransactionPeriod.MONTH))
        assertEquals(midnight { set(Calendar.DAY_OF_YEAR, 1) } to midnight(), dates(TransactionPeriod.YEAR))
    }
}
