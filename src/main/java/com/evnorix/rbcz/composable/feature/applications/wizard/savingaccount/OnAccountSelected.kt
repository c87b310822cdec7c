/*
 * Handles an account picked from the bottom sheet as a (BankAccount) -> Unit callback: it forwards
 * a changed choice to the view model, then collapses the sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OnAccountSelected(
    private val viewModel: SavingAccountStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedAccountState: State<BankAccount?>
) : (BankAccount) -> Unit {

    override fun invoke(bankAccount: BankAccount) {
        // Only notify the view model when a different account was picked
        if (bankAccount.id != selectedAccountState.value?.id) {
            // The current selection is read from the State when the callback runs, so the id check
            // uses its latest value.
            viewModel.selectAccount(bankAccount)
        }
        // Runs on every pick, so re-picking the current account still closes the sheet.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
