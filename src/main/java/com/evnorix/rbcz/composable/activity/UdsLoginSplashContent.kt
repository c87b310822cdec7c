/*
 * Wraps the splash screen in a class whose composable invoke, given an animation scope and back
 * stack entry, renders SplashScreen with the stored navigation controller and the dark-mode State
 * passed through isDarkMode.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.SplashScreen

internal class UdsLoginSplashContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SplashScreen(navController, isDarkModeState.isDarkMode())
    }
}
