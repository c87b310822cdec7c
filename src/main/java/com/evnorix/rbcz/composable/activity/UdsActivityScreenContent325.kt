/*
 * Shows the AML personal form screen for a navigation destination, passing only the navigation
 * controller, with no dark-mode flag or back-stack arguments forwarded to it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.amlform.AmlPersonalFormScreen

internal class UdsActivityScreenContent325(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        AmlPersonalFormScreen(navController)
    }
}
