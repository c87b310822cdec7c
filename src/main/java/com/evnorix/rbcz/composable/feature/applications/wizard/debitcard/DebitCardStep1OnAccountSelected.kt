/*
 * Handles a bank account picked in a bottom sheet, as an object usable wherever a (BankAccount) ->
 * Unit callback is expected; it reads the current choice from the given State and reports changes
 * to the view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class DebitCardStep1OnAccountSelected(
    private val viewModel: DebitCardStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedAccountState: State<BankAccount?>
) : (BankAccount) -> Unit {
    override fun invoke(selectedAccount: BankAccount) {
        // Compares by id with the current account, so picking the already selected account skips
        // the view model; a null current value always counts as a change.
        if (selectedAccount.id != selectedAccountState.value?.id) {
            viewModel.selectAccount(selectedAccount)
        }
        // The sheet collapses whether or not the selection changed.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
