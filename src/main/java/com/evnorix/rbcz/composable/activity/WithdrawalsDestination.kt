/*
 * Wraps the withdrawals appointment list screen as a callable navigation destination that passes
 * its stored controller to the screen on each call.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.list.WithdrawalsAppointmentsScreen

class WithdrawalsDestination(
  private val navController: RbNavHostController,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    WithdrawalsAppointmentsScreen(
      navController,
    )
  }
}
