/*
 * Navigation destination body that shows SpokNewRuleCertificationScreen with the controller and a
 * dark-mode flag, both captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokNewRuleCertificationScreen

internal class UdsActivityNavLambda341(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
  @Composable
  fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // isDarkMode receives the State during every composition of this body, and its result goes to
    // the screen.
    SpokNewRuleCertificationScreen(navController, isDarkMode(isDarkModeDelegate))
  }
}
