/*
 * Same shape as the credit variant: an instance serves as composable destination content, and each
 * invocation shows debit card tracking.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.tracking.DebitCardTrackingScreen

/** Navigation destination content that shows the debit card tracking screen. */
class DebitCardNavContent(val navController: RbNavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animationScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The animation scope and entry are ignored; only the stored controller is passed through
        // to the screen.
        DebitCardTrackingScreen(navController)
    }
}
