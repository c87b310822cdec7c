/*
 * Shows ActivationIbRegistrationCodeScreen with the given navigation controller and a dark-mode
 * flag obtained from isDarkModeState through its isDarkMode() extension.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbRegistrationCodeScreen

@Composable
fun UdsLoginActivityScreenRegistrationContent(
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>
) {
    ActivationIbRegistrationCodeScreen(
        navController = navController,
        isDarkMode = isDarkModeState.isDarkMode()
    )
}
