/*
 * Holds four stored composable lambdas, each of which renders NewWithdrawalPage3Screen in its
 * Loading state with a navigation controller remembered in the calling composition. None of them
 * reads or changes shared state, so they can be invoked in any order.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState

internal object ComposableSingletonsNewWithdrawalPage3ScreenKt {

    /**
     * The three trailing nulls leave the screen's remaining inputs absent. lambda2 and lambda3
     * repeat this exact call.
     */
    val lambda1: @Composable () -> Unit = {
        NewWithdrawalPage3Screen(
            rememberNavController(),
            WithdrawalAppointmentUiState.Loading,
            null,
            null,
            null
        )
    }

    val lambda2: @Composable () -> Unit = {
        NewWithdrawalPage3Screen(
            rememberNavController(),
            WithdrawalAppointmentUiState.Loading,
            null,
            null,
            null
        )
    }

    val lambda3: @Composable () -> Unit = {
        NewWithdrawalPage3Screen(
            rememberNavController(),
            WithdrawalAppointmentUiState.Loading,
            null,
            null,
            null
        )
    }

    /**
     * Omits the three trailing arguments instead of passing null, so the called signature decides
     * their values.
     */
    val lambda4: @Composable () -> Unit = {
        NewWithdrawalPage3Screen(
            rememberNavController(),
            WithdrawalAppointmentUiState.Loading
        )
    }
}
