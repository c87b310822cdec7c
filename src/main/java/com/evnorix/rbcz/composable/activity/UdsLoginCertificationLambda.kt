/*
 * Holds a navigation controller and a dark-mode state, and renders the login certification screen
 * with both when invoked from composable code.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.LoginCertificationScreen

internal class UdsLoginCertificationLambda(
    private val navController : RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    operator fun invoke(animatedContentScope : AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The dark-mode flag is computed by isDarkMode from the held state each time invoke runs.
        LoginCertificationScreen(navController, isDarkMode(isDarkModeState))
    }
}
