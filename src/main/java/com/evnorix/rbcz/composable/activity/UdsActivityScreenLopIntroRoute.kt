/*
 * Composable route function that draws LopIntroScreen with its navigation controller and the
 * current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.lop.LopIntroScreen

private class UdsActivityScreenLopIntroRoute(
  private val navController: RbNavHostController,
  private val isDarkModeDelegate: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Reading value here subscribes this composition to the State, so toggling dark mode
    // recomposes the screen.
    LopIntroScreen(navController, isDarkModeDelegate.value)
  }
}
