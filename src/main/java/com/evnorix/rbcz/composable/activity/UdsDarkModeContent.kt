/*
 * Adapts the dark-mode screen into an invokable composable object holding a navigation controller
 * and the activity view model, both fixed at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.darkmode.DarkModeScreen

class UdsDarkModeContent(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both constructor values pass straight through to the screen.
        DarkModeScreen(
            navHostController = navController,
            udsActivityViewModel = viewModel
        )
    }
}
