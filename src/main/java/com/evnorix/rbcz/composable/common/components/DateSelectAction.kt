/*
 * Binds one day's date to a callback as a no-argument function that reports that date.
 */
package com.evnorix.rbcz.composable.common.components

import java.util.Date

internal class DateSelectAction(
    private val onDateSet: (Date) -> Unit,
    private val date: DayWrapper
) : () -> Unit {

    override operator fun invoke() {
        select()
    }


    fun select() = onDateSet(date.date)
}
