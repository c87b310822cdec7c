/*
 * Singleton (Date) -> Unit that discards the given date with no effect.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import java.util.Date

internal object SelectedDateContentPreviewDateAction : (Date) -> Unit {
    override fun invoke(date: Date) = Unit
}
