/*
 * Supplies a no-op Advisor callback for callers that need a handler doing nothing.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Advisor

internal object ComposableSingletonsNewAppointmentPage3ScreenKt1_3 : Function1<Advisor, Unit> {
    override fun invoke(advisor: Advisor) {
    }
}
