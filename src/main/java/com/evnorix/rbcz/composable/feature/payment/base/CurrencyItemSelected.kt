/*
 * Turns a code-list item into the plain string callback by passing on the item's code.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.evnorix.rbcz.data.mch.model.CodeListItem

/**
 * Jednoduchý wrapper :)
 */
internal class CurrencyItemSelected(
    private val onCurrencySelected: (String) -> Unit
) : (CodeListItem) -> Unit {
    override fun invoke(item: CodeListItem) {
        // If the item's code is null, the call returns early and the callback is never invoked.
        onCurrencySelected(item.code ?: return)
    }
}
