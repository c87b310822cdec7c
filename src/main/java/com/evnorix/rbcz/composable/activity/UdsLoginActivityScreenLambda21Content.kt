/*
 * Composes ActivationBranchFinalScreen, passing the nav controller and the view model as its
 * activity view model.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchFinalScreen

internal class UdsLoginActivityScreenLambda21Content(
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    fun invoke() {
        // Reading isDarkModeState.value here subscribes this composition, so a dark-mode change
        // recomposes the screen.
        ActivationBranchFinalScreen(
            navController = navController,
            activityViewModel = viewModel,
            isDarkMode = isDarkModeState.value,
        )
    }
}
