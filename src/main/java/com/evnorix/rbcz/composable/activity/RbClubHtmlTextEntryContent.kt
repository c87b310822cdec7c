/*
 * Adapts the RB Club HTML text screen into an operator-invoked composable that receives a
 * navigation destination's scope and back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubHtmlTextScreen

/** Navigation destination content showing the RB Club HTML text screen. */
internal class RbClubHtmlTextEntryContent(private val navController: RbNavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Scope and entry go unused; the screen receives only the stored controller.
    RbClubHtmlTextScreen(navController = navController)
  }
}
