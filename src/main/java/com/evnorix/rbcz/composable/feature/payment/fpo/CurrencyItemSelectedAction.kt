/*
 * Turns a picked code-list item into its currency code for onAmountCurrencySelected.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.data.mch.model.CodeListItem

class CurrencyItemSelectedAction(private val onAmountCurrencySelected: (currency: String) -> Unit) : (CodeListItem) -> Unit {
    override fun invoke(listItem: CodeListItem) = onItemSelected(listItem)

    /**
     * An item whose code is null is ignored, because return exits before the callback runs.
     */
    private fun onItemSelected(listItem: CodeListItem) { onAmountCurrencySelected(listItem.code ?: return) }
}
