/*
 * Handles an account chosen in the accounts sheet. It stores the account in the view model,
 * converted with createFromAccount, and then collapses the sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class NonPurposeLoanStep1OnAccountSelected(
    private val viewModel: NonPurposeLoanStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedAccountState: State<BankAccountWithCurrency?>,
) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) = run {
        // Comparing ids skips re-storing the account that is already selected. The collapse below
        // runs whether or not the selection changed.
        if (account.id != selectedAccountState.value?.accountId) {
            viewModel.setSelectedBankAccount(
                BankAccountWithCurrency.createFromAccount(account)
            )
        }
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
