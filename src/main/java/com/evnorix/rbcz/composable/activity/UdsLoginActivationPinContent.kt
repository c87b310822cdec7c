package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinCheckScreen

internal class UdsLoginActivationPinContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Dark mode is taken from the State on each invocation, not fixed when this class is
        // built.
        ActivationIbPinCheckScreen(navController, isDarkModeState.isDarkMode())
    }
}
