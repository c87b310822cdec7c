/*
 * Wraps a screen as a navigation destination's composable content by implementing the function
 * type that takes the animation scope and back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.portfolio.AccountInstrumentDetailScreen

internal class AccountInstrumentDetailComposable(private val navController: RbNavHostController) :
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry,
    ) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Scope and entry go unused, so the screen gets only the controller and no route
        // arguments.
        AccountInstrumentDetailScreen(navController)
    }
}
