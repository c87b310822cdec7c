/*
 * Wraps the appointment detail screen as a callable navigation destination, keeping the controller
 * and dark-mode state so each call passes them to the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.detail.appointment.AppointmentDetailScreen

class AppointmentDetailDestination(
  private val navController: RbNavHostController,
  private val isDarkModeState: State<Boolean>,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // The State object itself is passed on, so its value is not read here.
    AppointmentDetailScreen(
      navController,
      isDarkModeState,
    )
  }
}
