/*
 * Applies a bank account chosen in the bottom sheet: the view model gets it wrapped with its
 * currency, then the sheet collapses.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CreditCardRepaymentAccountSelector(
    private val viewModel: CreditCardRepaymentViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        viewModel.selectBankAccount(BankAccountWithCurrency.createFromAccount(account))
        // Collapse follows selection, so the sheet closes once the view model holds the new
        // account.
        collapseBottomSheet(
            bottomSheetScaffoldState,
            coroutineScope
        )
    }
}
