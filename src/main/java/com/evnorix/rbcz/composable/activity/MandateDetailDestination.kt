/*
 * Composable destination that shows the mandate detail screen, called with an animated-content
 * scope, a back-stack entry and the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateDetailScreen

@Composable
internal fun MandateDetailDestination(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: RbNavHostController
) {
    // Only the controller reaches the screen; the animation scope and back-stack entry go no
    // further than this function.
    MandateDetailScreen(navController)
}
