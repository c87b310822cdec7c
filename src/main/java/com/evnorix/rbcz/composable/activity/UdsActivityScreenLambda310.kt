/*
 * Renders the third new-appointment page using the captured navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage3Screen

internal class UdsActivityScreenLambda310(
    private val navController: RbNavHostController,
) {
    /**
     * As an operator, an instance can be called directly like a no-argument composable lambda.
     */
    @Composable
    operator fun invoke() {
        NewAppointmentPage3Screen(
            navController,
        )
    }
}
