/*
 * Adapts a currency folder pick to the two-argument onCurrencySelected callback by pairing the
 * fixed currencyDialogAccount with the folder's currencyCode; nothing else from the folder is
 * used.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class CurrencyFolderHandler (
    private val onCurrencySelected: (BankAccountWithCurrency, String) -> Unit,
    private val currencyDialogAccount: BankAccountWithCurrency
) : Function1<BankAccountCurrencyFolder, Unit> {

    override fun invoke(folder: BankAccountCurrencyFolder) {
        onCurrencySelected(currencyDialogAccount, folder.currencyCode)
    }
}
