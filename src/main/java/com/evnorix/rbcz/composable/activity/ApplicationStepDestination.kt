/*
 * Shows the application wizard's main step screen as a navigation destination, wired to the stored
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepMainScreen

internal class ApplicationStepDestination(
  private val navController: RbNavHostController
) {
  /**
   * Both parameters are ignored, so the screen gets only the controller.
   */
  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
  ) {
    ApplicationStepMainScreen(
      controller = navController
    )
  }
}
