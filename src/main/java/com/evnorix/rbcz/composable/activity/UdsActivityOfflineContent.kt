/*
 * Adapts the offline key screen to a navigation content signature. It passes the held controller
 * and the current dark-mode flag, and leaves the scope and entry arguments unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyOfflineScreen

class UdsActivityOfflineContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the state's value during composition makes this recompose whenever dark mode
        // changes.
        RbKeyOfflineScreen(
            navController = navController,
            isDarkMode = isDarkModeState.value
        )
    }
}
