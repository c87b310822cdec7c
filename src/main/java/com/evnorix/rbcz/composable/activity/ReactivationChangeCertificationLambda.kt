/*
 * Renders the reactivation change-certification screen as a navigation destination's content,
 * passing along the nav controller and a dark-mode flag held since construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.settings.ReactivationChangeCertificationScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/** Navigation destination content showing the reactivation change-certification screen. */
internal class ReactivationChangeCertificationLambda(
  private val navController: RbNavHostController,
  private val isDarkModeDelegate: State<Boolean>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

  /**
   * The animation scope, back-stack entry, composer and change flags are ignored, so this
   * destination reads no route arguments.
   */
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int
  ) {
    // isDarkMode is called on the State inside each invocation, so a later change in that state
    // reaches the screen on the next run.
    ReactivationChangeCertificationScreen(
      navController,
      isDarkModeDelegate.isDarkMode()
    )
  }
}
