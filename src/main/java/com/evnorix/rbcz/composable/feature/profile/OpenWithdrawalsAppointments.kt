/*
 * Opens the WithdrawalsAppointments screen when invoked and touches no shared state.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * The controller is held for the instance's lifetime and used on each invocation.
 */
internal class OpenWithdrawalsAppointments(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateTo(NavigationScreen.WithdrawalsAppointments)
    }
}
