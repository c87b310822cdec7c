/*
 * Callable destination body: invoking it composes InformMeEditCertificationScreen with the held
 * navigation controller and dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.informme.InformMeEditCertificationScreen

internal class UdsActivityScreenLambda69(
  private val navController: RbNavHostController,
  private val isDarkModeState: State<Boolean>
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Reading value during composition makes a dark-mode change recompose the screen.
    InformMeEditCertificationScreen(navController, isDarkModeState.value)
  }
}
