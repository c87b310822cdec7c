/*
 * Draws the SPB activation final screen using the controller, ViewModel and dark mode state given
 * at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.spb.finalScreen

/**
 * Shows the SPB activation final screen with the current dark mode setting.
 */
class UdsLoginScreenContent(
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // isDarkMode is called inside the composable, so the flag is computed on each composition
        // and not when the class is built.
        finalScreen(
            navController = navController,
            viewModel = viewModel,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
