/*
 * Wraps a navigation controller in a composable route function that draws LopFormScreen when the
 * destination is shown.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.lop.LopFormScreen

private class UdsActivityScreenLopFormRoute(
  private val navController: RbNavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Both parameters are unused; only the held controller is passed on.
    LopFormScreen(navController)
  }
}
