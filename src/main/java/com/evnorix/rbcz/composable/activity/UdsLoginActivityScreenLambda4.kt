/*
 * Shows the activation welcome screen as one navigation destination's content, passing the
 * navigation controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.common.ActivationWelcomeScreen

class UdsLoginActivityScreenLambda4(
    val navController: RbNavHostController,
    val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ActivationWelcomeScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
