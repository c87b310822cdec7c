/*
 * Callable destination body that, when invoked with an animation scope and back-stack entry,
 * composes SettingsScreen with the held navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.SettingsScreen

internal class UdsActivityScreenLambda7(
  private val navController: RbNavHostController
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    SettingsScreen(navController)
  }
}
