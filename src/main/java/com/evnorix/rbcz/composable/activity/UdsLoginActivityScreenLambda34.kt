/*
 * Composable function object that draws the antimalware screen for a navigation destination,
 * passing it the stored controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.antimalwareScreen

internal class UdsLoginActivityScreenLambda34(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Reading the State through the delegate during composition makes a later change to the
        // flag recompose this call with the new value.
        val isDarkMode by isDarkModeDelegate
        antimalwareScreen(navController, isDarkMode)
    }
}
