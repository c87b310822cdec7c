/*
 * Holds a navigation controller and dark-mode state, and renders NewAppointmentPage4Screen with
 * both when an instance is called.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage4Screen

/**
 * Shows the fourth page of the new appointment flow.
 */
class NewAppointmentContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {

    /**
     * Because invoke is an operator, callers render this screen by writing content() inside their
     * own composable code.
     */
    @Composable
    operator fun invoke(
    ) {
        NewAppointmentPage4Screen(navController, isDarkMode = isDarkMode(isDarkModeState))
    }
}
