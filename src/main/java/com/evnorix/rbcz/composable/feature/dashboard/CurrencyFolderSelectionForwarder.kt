/*
 * Wraps a currency-code callback as a function object and passes each code through unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard

internal class CurrencyFolderSelectionForwarder(
    private val onCurrencyFolderSelected: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(currencyCode: String) {
        onCurrencyFolderSelected(currencyCode)
    }
}
