/*
 * Confirm handler for the application document screen. It calls clearSaveFailed on the view model
 * and then navigates to the certification step, in that order.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class ApplicationDocumentConfirmAction(
    private val viewModel: ApplicationDocumentViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // This runs before navigation, so the failure state is cleared before the certification
        // step opens.
        viewModel.clearSaveFailed()
        navigateTo(navController, NavigationScreen.ApplicationStepCertification)
    }
}
