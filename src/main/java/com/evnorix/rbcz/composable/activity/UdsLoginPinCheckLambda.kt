/*
 * Renders the branch activation PIN check screen with the held navigation controller and dark-mode
 * state when invoked as a composable.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchPinCheckScreen

internal class UdsLoginPinCheckLambda(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // isDarkMode turns the held state into the flag on each invoke call.
        ActivationBranchPinCheckScreen(navController, isDarkMode(isDarkModeState))
    }
}
