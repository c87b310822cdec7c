/*
 * Supplies a navigation destination's content as a four-argument function object that renders the
 * domestic payment template store screen with the held nav controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentTemplateStoreScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/** Navigation destination content showing the domestic payment template store screen. */
internal class DomesticPaymentTemplateStoreLambda(
  private val navController: RbNavHostController,
  private val isDarkModeDelegate: State<Boolean>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

  /**
   * None of the four parameters are used, so the screen gets no arguments from the back-stack
   * entry.
   */
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int
  ) {
    // The dark-mode flag comes from the held State on every invocation rather than being fixed
    // when the object is built.
    DomesticPaymentTemplateStoreScreen(
      navController,
      isDarkModeDelegate.isDarkMode()
    )
  }
}
