/*
 * Adapts a date callback onto one held Compose state: invoking it with a date passes that state
 * and the date on to setSelectedDate.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.MutableState
import java.util.Date

private class BalanceSelectedDateUpdater(
    private val balanceSelectedDate: MutableState<Date>,
) : (Date) -> Unit {
    fun updateBalanceSelectedDate(date: Date) {
        setSelectedDate(balanceSelectedDate, date)
    }

    override fun invoke(selectedDate: Date) {
        updateBalanceSelectedDate(selectedDate)
    }
}
