/*
 * Handles choosing an account from the bottom sheet. The chosen account is stored in the view
 * model's selectedAccount, and then the sheet is collapsed using the supplied coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class AccountSelectedAction(
    private val viewModel: CreditCardBonusViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        onAccountSelected(account)
    }

    private fun onAccountSelected(account: BankAccount) {
        viewModel.selectedAccount.value = account
        // This runs after the assignment, so the sheet collapses only once the selection is
        // stored.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
