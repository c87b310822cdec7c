/*
 * Builds a handler that takes a BankAccountCurrencyFolder, passes only its currency code to
 * onCurrencySelected, and then collapses the bottom sheet in the given coroutine scope. No other
 * part of the folder is passed on.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun currencySelectedAction(
    onCurrencySelected: (String) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) = { folder: BankAccountCurrencyFolder ->
    val currencyCode = folder.currencyCode
    onCurrencySelected(currencyCode)
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
}
