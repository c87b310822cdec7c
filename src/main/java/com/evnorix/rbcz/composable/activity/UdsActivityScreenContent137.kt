/*
 * Supplies a navigation destination's content as a function object that draws the payments-to-sign
 * screen from the stored nav controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentsToSignScreen

internal class UdsActivityScreenContent137(
    val navController: RbNavHostController,
    val isDarkModeDelegate: State<Boolean>
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int
  ) {
    // Scope, entry, composer and changed go unused, so the screen gets only the controller and the
    // flag isDarkMode yields.
    PaymentsToSignScreen(navController, isDarkMode(isDarkModeDelegate))
  }
}
