/*
 * Shows the overdraft application's contacts step by handing navigation, the step callback, the
 * step count and a Hilt-provided view model to MicroContactsStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

@Composable
fun OverdraftContactsStep(
    navController: NavHostController,
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
    viewModel: OverdraftContactsStepViewModel = hiltViewModel(),
) {
    // The overdraft view model goes into MicroContactsStep's view model parameter, so its type
    // must fit that parameter.
    MicroContactsStep(
        navController = navController,
        viewModel = viewModel,
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
    )
}
