/*
 * Renders the Dortevik logout screen as a navigation destination through an invokable class that
 * holds its navigation controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.dortevik.DortevikLogoutScreen

internal class UdsLoginDortevikLogoutContent(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) {
    @Composable
    operator fun invoke(screenScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The flag comes from isDarkMode on each invocation.
        DortevikLogoutScreen(navController, isDarkMode(isDarkModeState))
    }
}
