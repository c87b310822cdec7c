/*
 * Callback that takes no arguments and does nothing when it is called.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$NewAppointmentPage2ScreenKt$1$3` : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
