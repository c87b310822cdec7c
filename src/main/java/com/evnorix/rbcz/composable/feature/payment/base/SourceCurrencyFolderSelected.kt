/*
 * Turns a currency folder into the string callback by passing its currencyCode; unlike
 * CurrencyItemSelected, there is no null check here.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder

/**
 * Jednoduchý wrapper :)
 */
internal class SourceCurrencyFolderSelected(
    private val onSourceCurrencySelected: (String) -> Unit
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(folder: BankAccountCurrencyFolder) {
        onSourceCurrencySelected(folder.currencyCode)
    }
}
