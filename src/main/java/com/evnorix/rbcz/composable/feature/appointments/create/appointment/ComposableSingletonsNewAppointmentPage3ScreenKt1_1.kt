/*
 * Supplies a no-op Date callback that ignores whatever date it receives.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import java.util.Date

internal object ComposableSingletonsNewAppointmentPage3ScreenKt1_1 : Function1<Date, Unit> {
    override fun invoke(date: Date) {
    }
}
