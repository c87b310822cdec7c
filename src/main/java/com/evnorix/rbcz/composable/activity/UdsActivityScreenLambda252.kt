/*
 * Shows the client-center intro screen as navigation destination content. It hands the stored
 * navigation controller to the screen, along with a dark-mode value that isDarkMode derives from
 * the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.callclientcenter.ClientCenterIntroScreen

private class UdsActivityScreenLambda252(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(
        `$this$composable`: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Neither the animation scope nor the back-stack entry is read here; only the
        // constructor's controller and state feed the screen.
        ClientCenterIntroScreen(navController = navController, isDarkMode = isDarkMode(isDarkModeState))
    }
}
