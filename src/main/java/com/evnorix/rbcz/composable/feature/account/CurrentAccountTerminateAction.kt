/*
 * Prepares the shared application wizard state for this account, then opens the main application
 * step screen. It then tells the caller through onTerminateAccount.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

class CurrentAccountTerminateAction(
    private val accountId: Long?,
    private val navController: NavHostController,
    private val onTerminateAccount: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Uses a fixed application id, and passes null for the step, product, session token and
        // secondary id.
        ApplicationStepScreenData.populate(
            applicationId = 47L,
            step = null,
            productId = null,
            sessionToken = null,
            secondaryId = null
        )
        // Set after populate and with no !!, so a null accountId is stored as a null draftId.
        ApplicationStepScreenData.draftId = accountId
        navController.navigate(NavigationScreen.ApplicationStepMain.route)
        // Runs after navigate has been called, so the caller reacts once navigation is requested.
        onTerminateAccount()
    }
}
