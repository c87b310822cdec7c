/*
 * Wraps the new withdrawal appointment screen in a callable object that passes it the held
 * navigation controller and the current dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalAppointmentScreen

internal class UdsActivityDarkModeContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    operator fun invoke() {
        NewWithdrawalAppointmentScreen(
            navController = navController,
            darkMode = isDarkModeState.value
        )
    }
}
