/*
 * Supplies a no-op Int callback that discards the value passed in.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

internal object ComposableSingletonsNewAppointmentPage3ScreenKt1_2 : Function1<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
