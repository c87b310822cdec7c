/*
 * Function object for terminating an account. It seeds the shared ApplicationStepScreenData with a
 * fixed application code and this account's id as the draft, navigates to the main application
 * step, then notifies the caller.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class SavingAccountDetailItemsTerminateAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController,
    private val onTerminateAccount: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Prepares the application wizard for the termination of this account.
        ApplicationStepScreenData.populate(47L, null, null, null, null)
        // The shared holder is filled before navigate, so the destination finds these values
        // already in place.
        ApplicationStepScreenData.draftId = bankAccount.accountId
        navController.navigate(NavigationScreen.ApplicationStepMain.route)
        // The caller is notified only after navigation has been requested.
        onTerminateAccount()
    }
}
