/*
 * Flips the main-currency flag based on the value captured when this object was built.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

internal class SetMainCurrencyAction(
    private val setMainCurrency: (isMainCurrency: Boolean) -> Unit,
    private val isMainCurrency: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        // For example, if it was built with true, it calls setMainCurrency(false).
        setMainCurrency(!isMainCurrency)
    }
}
