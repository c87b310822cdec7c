/*
 * Wraps a fixed date and year as a no-argument callback; each invocation hands onDateSet the
 * result of DateUtils.withYear for that stored date and year.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.util.DateUtils
import java.util.Date

// Reports the selected date moved to the given year.
internal class YearSelection(
    private val onDateSet: (Date) -> Unit,
    private val selectedDate: Date,
    private val year: Int,
) : () -> Unit {

    override fun invoke() = updateDate()

    private fun updateDate() {
        // selectedDate and year are never reassigned, so every call rebuilds the value from the
        // same constructor inputs.
        onDateSet(
            DateUtils.withYear(
                date = selectedDate,
                year = year,
            )
        )
    }
}
