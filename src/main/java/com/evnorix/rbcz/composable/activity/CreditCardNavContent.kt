/*
 * Implements a composable function type over an animation scope and back stack entry, so an
 * instance can serve as navigation destination content that shows credit card tracking.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.tracking.CreditCardTrackingScreen

/** Navigation destination content that shows the credit card tracking screen. */
class CreditCardNavContent(val navController: RbNavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animationScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Neither parameter is read; the screen receives only the controller held since
        // construction.
        CreditCardTrackingScreen(navController)
    }
}
