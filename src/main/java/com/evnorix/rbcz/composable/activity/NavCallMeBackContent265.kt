/*
 * Exposes the call-me-back screen as a navigation destination body that composes that screen when
 * invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.callmeback.CallMeBackScreen

internal class NavCallMeBackContent265(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen receives the shared navigation controller and a dark-mode flag that
        // isDarkMode derives from the held state on every composition of this body.
        CallMeBackScreen(navController, isDarkMode(isDarkModeState))
    }
}
