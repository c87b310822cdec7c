/*
 * Holds one composable lambda that draws the new-withdrawal content from the fixed Data state, a
 * remembered nav controller, two null arguments and the current Date.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState
import java.util.Date

/**
 * Being an object, its lambda is built once and the same instance is shared by every caller.
 */
internal object ComposableSingletonsNewWithdrawalPage3ScreenKt3 {
    // Shows the withdrawal content with sample data and a fresh nav controller.
    val instance: @Composable () -> Unit = {
        val navController = rememberNavController()
        val appointment = WithdrawalAppointmentUiState.Data
        showNewWithdrawalContent(navController, appointment, null, null, Date())
    }
}
