/*
 * Shows the widget credit card settings screen as a navigation destination, handing it the
 * navigation controller and activity view model given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetCreditCardSettingsScreen

internal class WidgetCreditCardSettingsRoute(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel
) {
    @Composable
    operator fun invoke(
        ctx: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Both arguments come from constructor fields, so every composition of this route gives
        // the screen the same controller and view model instances.
        WidgetCreditCardSettingsScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}
