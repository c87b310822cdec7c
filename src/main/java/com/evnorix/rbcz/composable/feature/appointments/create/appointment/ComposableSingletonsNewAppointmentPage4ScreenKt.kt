/*
 * Keeps a composable lambda with an empty body, so invoking it emits no UI.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewAppointmentPage4ScreenKt {
    val previewContent: @Composable () -> Unit = {
    }
}
