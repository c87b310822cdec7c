package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * Binds the account up front so the folder picker supplies only the chosen folder.
 */
class CurrencySelectedAction(
    private val onCurrencyChanged: (BankAccountWithCurrency, BankAccountCurrencyFolder) -> Unit,
    private val bankAccountWithCurrency: BankAccountWithCurrency
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(folder: BankAccountCurrencyFolder) {
        onCurrencyChanged.invoke(bankAccountWithCurrency, folder)
    }
}
