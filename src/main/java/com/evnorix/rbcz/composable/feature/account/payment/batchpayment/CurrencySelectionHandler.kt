/*
 * Turns a chosen currency folder into a selection. The folder's currency code goes to the
 * onCurrencySelected callback first, then the bottom sheet is collapsed with the captured state
 * and scope.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

class CurrencySelectionHandler(
    private val onCurrencySelected: (String) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (BankAccountCurrencyFolder) -> Unit {

    private fun selectCurrency(folder: BankAccountCurrencyFolder) {
        onCurrencySelected(folder.currencyCode)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }

    /**
     * invoke only delegates, so an instance can be passed wherever a (BankAccountCurrencyFolder)
     * -> Unit is expected.
     */
    override fun invoke(folder: BankAccountCurrencyFolder) {
        this.selectCurrency(folder)
    }
}
