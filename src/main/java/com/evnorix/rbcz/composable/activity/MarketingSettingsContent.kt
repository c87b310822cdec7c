/*
 * Bridges the marketing settings route into navigation: the nav host calls invoke, which renders
 * MarketingSettingsRoute using the controller held since construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.marketingsettings.MarketingSettingsRoute

/** Navigation destination content that shows the marketing settings screen. */
class MarketingSettingsContent(
    private val navController: RbNavHostController,
) {
    /**
     * As an operator invoke, an instance can be called directly like a composable function.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        MarketingSettingsRoute(
            navController = navController,
        )
    }
}
