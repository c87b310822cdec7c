/*
 * Shows the non-purpose loan contacts step by passing its navigation controller, step callback,
 * step count and own view model to the overdraft wizard's MicroContactsStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

@Composable
fun NonPurposeLoanContactsStep(
    navController: NavHostController,
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
    viewModel: NonPurposeLoanContactsStepViewModel = hiltViewModel()
) {
    com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroContactsStep(
        navController = navController,
        viewModel = viewModel,
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps
    )
}
