/*
 * Hands the date returned by filter.clamp to onDateSet, then sets the picker mode to
 * PickerMode.DATE.
 */
package com.evnorix.rbcz.composable.common.components

import java.util.Date

private class DatePickerWidgetDateFiltered(
    private val onDateSet: (Date) -> Unit,
    private val filter: DateFilter,
    private val setMode: (PickerMode) -> Unit,
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        onDateSet(filter.clamp(date))
        setMode(PickerMode.DATE)
    }
}
