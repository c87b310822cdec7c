package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentListScreen

/**
 * Navigation destination content showing the payment list with the flag set.
 */
internal class UdsActivityScreenLambda136(
  private val navController: RbNavHostController
) {
  @Composable
  public fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Same as the default payment list destination except for isFpo = true; scope and entry stay
    // unused.
    PaymentListScreen(navController, isFpo = true)
  }
}
