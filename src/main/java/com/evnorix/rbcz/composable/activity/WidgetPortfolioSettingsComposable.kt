/*
 * Renders the widget portfolio settings screen when the instance is invoked, handing it the
 * navigation controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetPortfolioSettingsScreen

/**
 * Widget portfolio settings route composable.
 */
internal class WidgetPortfolioSettingsComposable(
    private val navController: RbNavHostController
) {

    /**
     * Declared as an operator so callers can render the screen with plain call syntax, as
     * instance(scope, entry).
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        WidgetPortfolioSettingsScreen(navController = navController)
    }
}
