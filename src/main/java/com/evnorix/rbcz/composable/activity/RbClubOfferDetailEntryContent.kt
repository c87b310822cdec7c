/*
 * Adapts the RB Club offer detail screen into an operator-invoked composable, handing it the
 * stored controller, the view model and a dark-mode flag derived from the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubOfferDetailScreen

/** Navigation destination content showing the RB Club offer detail screen. */
internal class RbClubOfferDetailEntryContent(
  private val navController: RbNavHostController,
  private val viewModel: UdsActivityViewModel,
  private val isDarkModeState: State<Boolean>,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Scope and entry are ignored; the dark-mode flag is recomputed through isDarkMode from the
    // stored State each time invoke runs.
    RbClubOfferDetailScreen(
      navController = navController,
      viewModel = viewModel,
      isDarkMode = isDarkMode(isDarkModeState),
    )
  }
}
