package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentListScreen

/**
 * Navigation destination content showing the payment list with its default options.
 */
internal class UdsActivityScreenLambda135(
  private val navController: RbNavHostController
) {
  @Composable
  public fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Neither the transition scope nor the back stack entry is read; the screen receives only the
    // controller.
    PaymentListScreen(navController)
  }
}
