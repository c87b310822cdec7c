/*
 * Adapts the selected-date state into a (Date) -> Unit callback that passes each date to
 * writeSelectedDate.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Handler for date selection in reactivation flow.
 */
internal class DateSelectionHandler(
    private val selectedDate: MutableState<Date?>
) : (Date) -> Unit {
    /**
     * Calling the handler directly and calling onDateSelected take the same write path.
     */
    override fun invoke(date: Date) {
        onDateSelected(date);
    }

    fun onDateSelected(date: Date) {
        writeSelectedDate(selectedDate, date)
    }
}
