/*
 * Wraps the branch-activation registration-code screen in an object that is itself a composable
 * lambda, so it can be passed wherever a @Composable () -> Unit is expected.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchRegistrationCodeScreen

internal class ActivationBranchScreenContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActivationBranchRegistrationCodeScreen(navController, isDarkModeState.isDarkMode())
    }
}
