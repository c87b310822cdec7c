/*
 * Callback invoked with a picked BankAccount that converts it through
 * BankAccountWithCurrency.createFromAccount, passes the result to the change handler, and then
 * collapses the bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class SourceAccountChosen(
    private val onChangeSourceAccount: (BankAccountWithCurrency) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (BankAccount) -> Unit {
    fun selectSourceAccount(account: BankAccount) {
        val sourceAccount = BankAccountWithCurrency.createFromAccount(account)
        onChangeSourceAccount(sourceAccount)
        // Collapse runs only after the handler returns; if conversion or the handler throws, the
        // sheet is not collapsed.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    /**
     * Delegates, so the object works as a (BankAccount) -> Unit while selectSourceAccount stays
     * callable by name.
     */
    override fun invoke(account: BankAccount) {
        selectSourceAccount(account)
    }
}
