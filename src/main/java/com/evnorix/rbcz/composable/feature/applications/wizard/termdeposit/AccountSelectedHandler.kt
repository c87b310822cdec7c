/*
 * Turns a picked BankAccount into a BankAccountWithCurrency and hands it to the step-one view
 * model. It then calls collapseBottomSheet with the sheet state and coroutine scope that it holds.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class AccountSelectedHandler(
    private val viewModel: TermDepositStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (BankAccount) -> Unit {
    override fun invoke(selectedAccount: BankAccount) {
        val accountWithCurrency = BankAccountWithCurrency.createFromAccount(selectedAccount)
        // The view model gets the converted account before collapseBottomSheet is called.
        viewModel.onBankAccountSelected(accountWithCurrency)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
