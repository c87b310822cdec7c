/*
 * Renders the activation finish screen. Reading the dark-mode State's value here makes this
 * composable recompose whenever that state changes.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbFinishScreen

@Composable
internal fun UdsLoginActivityScreenLambda11Inner(navController: RbNavHostController, viewModel: UdsLoginActivityViewModel, isDarkMode: State<Boolean>) {
    ActivationIbFinishScreen(navController, viewModel, isDarkMode.value)
}
