/*
 * Adapts the developer HTTP screen into a destination body driven only by the navigation
 * controller captured at construction.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Navigation destination content that shows the developer HTTP screen.
internal class DeveloperActivityScreenContent2(
  private val navController: NavHostController,
) {
  /**
   * Scope and entry go unread, so arguments in the back-stack entry never reach the screen.
   */
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    DeveloperHttpScreen(navController)
  }
}
