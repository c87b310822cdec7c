/*
 * A shared date callback that ignores the given date and does nothing.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import java.util.Date

internal object ContentPreviewOnDateSelected : (Date) -> Unit {
    override fun invoke(date: Date) {
    }
}
