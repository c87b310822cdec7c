/*
 * Shows the address suggestion screen as a navigation destination and passes it the controller
 * held since construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.wizard.AddAddressSuggestScreen

/**
 * Navigation destination that shows the address suggestion screen.
 */
class AddressSuggestDestination(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the controller reaches the screen; the scope and back stack entry go unused.
        AddAddressSuggestScreen(navController)
    }
}
