package com.evnorix.rbcz.composable.common.components

import java.util.Date

/**
 * Stateless singleton for places that need a date callback but should do nothing.
 */
private object CalendarPickerOnDateSecond : (Date) -> Unit {
    override fun invoke(date: Date) {
        // The picked date is ignored
    }
}
