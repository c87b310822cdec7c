/*
 * Supplies a navigation destination's content as a function object that draws the payment detail
 * screen from the stored nav controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentDetailScreen

internal class UdsActivityScreenContent138 (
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
    // The third argument is null, and this call's composer is passed on with fixed 0 and 4; scope,
    // entry and the incoming changed value go unused.
    PaymentDetailScreen(navController, isDarkMode(isDarkModeDelegate), null, composer, 0, 4)
  }
}
