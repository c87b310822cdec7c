/*
 * Adapts a folder-selection callback into a currency callback: it reads only currencyCode from the
 * picked BankAccountCurrencyFolder and forwards that string.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder

internal class CurrencyFolderSelectedHandler(
    private val onSourceCurrencySelected: (String) -> Unit
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(currencyFolder: BankAccountCurrencyFolder) {
        onSourceCurrencySelected(currencyFolder.currencyCode)
    }
}
