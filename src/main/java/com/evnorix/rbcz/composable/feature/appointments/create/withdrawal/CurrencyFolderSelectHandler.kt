/*
 * Handles a picked currency folder: it calls the bottom-sheet dismiss hook, then passes only the
 * folder's currencyCode, not the folder, to onReferenceChanged.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder

private class CurrencyFolderSelectHandler(
    private val bottomSheetParams: BottomSheetParams,
    private val accountParams: AccountParams
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(folder: BankAccountCurrencyFolder) {
        bottomSheetParams.onDismiss()
        accountParams.onReferenceChanged(folder.currencyCode)
    }
}
