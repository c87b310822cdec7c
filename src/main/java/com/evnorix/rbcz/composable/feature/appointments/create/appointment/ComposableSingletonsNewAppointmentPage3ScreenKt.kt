/*
 * Keeps one composable lambda in a singleton object that renders AppointmentContent with a fresh
 * navigation controller and fixed sample inputs whose callbacks are all no-ops.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import java.util.Date

internal object ComposableSingletonsNewAppointmentPage3ScreenKt {
    val previewContent: @Composable () -> Unit = {
        AppointmentContent(
            rememberNavController(),
            DateParams(
                null,
                null,
                null,
                listOf(Date()),
                {}
            ),
            TimeSlotsParams(
                false,
                null,
                null,
                {}
            ),
            AdvisorsParams(
                null,
                null,
                {}
            )
        )
    }
}
