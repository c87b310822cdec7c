/*
 * Wraps the two activation PIN check screens in callable classes: each stores a navigation
 * controller and a dark-mode State, and its composable invoke hands both to its screen, the State
 * passed through isDarkMode first. The first class is internal, the second private to this file.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinCheckScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinCheckScreen

internal class UdsLoginActivationPinContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position here, while the second class names them.
        ActivationIbPinCheckScreen(navController, isDarkModeState.isDarkMode())
    }
}

// Shows the activation PIN check screen; the third parameter keeps its default.
private class SpbPinCheckContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke() = ActivationSpbPinCheckScreen(
        navController = navController,
        darkTheme = isDarkMode(isDarkModeDelegate)
    )
}
