/*
 * Renders the building savings consent screen with the shared navigation controller and the
 * current dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.buildingsavings.BuildingSavingsConsentScreen

/**
 * Content of the building savings consent route from [UdsActivityScreen].
 */
internal class UdsActivityScreenLambda85Inner(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading the value during composition makes a dark mode change recompose the screen with
        // the new flag.
        BuildingSavingsConsentScreen(
            navController = navController,
            isDarkMode = isDarkModeState.value
        )
    }
}
