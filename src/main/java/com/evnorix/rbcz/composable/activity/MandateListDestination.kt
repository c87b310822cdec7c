/*
 * Composable destination that shows the mandate list screen, called with an animated-content
 * scope, a back-stack entry and the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateListScreen

@Composable
internal fun MandateListDestination(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: RbNavHostController
) {
    // The screen gets just the controller, not the animation scope or the back-stack entry.
    MandateListScreen(navController)
}
