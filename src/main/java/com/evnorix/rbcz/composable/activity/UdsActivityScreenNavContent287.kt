/*
 * Renders InAppVerificationScreen as a navigation destination body, passing only the controller
 * given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationScreen

internal class UdsActivityScreenNavContent287(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Neither the animation scope nor the back stack entry is passed on.
        InAppVerificationScreen(navController)
    }
}
