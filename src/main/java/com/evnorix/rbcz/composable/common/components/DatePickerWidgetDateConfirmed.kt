/*
 * Forwards a confirmed date to onDateSet first and then to onResult, always in that order.
 */
package com.evnorix.rbcz.composable.common.components

import java.util.Date

private class DatePickerWidgetDateConfirmed(
    private val onDateSet: (Date) -> Unit,
    private val onResult: (Date) -> Unit,
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        onDateSet(date)
        onResult(date)
    }
}
