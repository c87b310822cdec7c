/*
 * Adapts the developer menu into a destination body that reuses the controller and back callback
 * captured at construction.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Navigation destination content that shows the developer menu.
internal class DeveloperActivityScreenContent1(
  private val navController: NavHostController,
  private val onBackPress: () -> Unit,
) {
  /**
   * Scope and entry are ignored, so every invocation renders the same menu.
   */
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    DeveloperMenu(navController, onBackPress)
  }
}
