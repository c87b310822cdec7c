/*
 * Navigation destination body that shows SpokAllTransactionsScreen, passing it the controller
 * captured when the destination was built.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokAllTransactionsScreen

internal class UdsActivityNavLambda340(
    private val navController: RbNavHostController
) {
  /**
   * Composable, so it runs only within composition, once per recomposition of this destination.
   */
  @Composable
  fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    SpokAllTransactionsScreen(navController)
  }
}
