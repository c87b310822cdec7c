/*
 * Invoking this object as a composable shows WidgetCurrentAccountSettingsScreen, passing the
 * navigation controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetCurrentAccountSettingsScreen

internal class UdsActivityNavSettingsContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Unlike the dashboard entry, no view model or dark-mode state is passed here.
        WidgetCurrentAccountSettingsScreen(navController)
    }
}
