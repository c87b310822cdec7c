/*
 * Reacts to a picked bank account: the account is wrapped with its currency and stored in the view
 * model, then the instant-payment check and the template-change check run, and the bottom sheet
 * collapses last.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

/**
 * Jednoduchý wrapper :)
 */
internal class AccountSelected(
    private val viewModel: PaymentViewModel,
    private val validateInstantPayment: () -> Unit,
    private val checkTemplateDataChanged: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        // This runs before the two checks, so any view model state they read already holds the new
        // account.
        viewModel.selectBankAccount(BankAccountWithCurrency.createFromAccount(account))
        validateInstantPayment()
        checkTemplateDataChanged()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
