/*
 * Callback that takes a String, ignores it and returns without touching any state.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$NewAppointmentPage2ScreenKt$1$2` : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
    }
}
