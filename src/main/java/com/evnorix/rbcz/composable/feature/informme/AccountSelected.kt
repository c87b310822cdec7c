/*
 * Handles a bank account picked in the bottom sheet: it stores the account in the edit view model
 * and then collapses the sheet.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class AccountSelected(
    private val viewModel: InformMeEditViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        viewModel.selectAccount(account)
        // Runs after the selection, so the sheet closes with the account already stored.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
