package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbIntroScreen

// Content that shows the internet banking activation intro with the current dark mode setting.
internal class UdsLoginActivityScreenIntroContent(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state's value here, inside composition, makes a dark mode change recompose
        // the intro screen with the new setting.
        ActivationIbIntroScreen(mainNavController = navController, isDarkMode = isDarkModeState.value)
    }
}
