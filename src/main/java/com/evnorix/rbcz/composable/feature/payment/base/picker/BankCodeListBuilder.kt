/*
 * Adds one bank code row per entry to a lazy list, forwarding picks to the callback; an instance
 * is itself the list's content block.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import com.evnorix.rbcz.data.mch.model.CodeListItem

class BankCodeListBuilder(
    private val bankCodes: List<CodeListItem>,
    private val onBankCodePicked: (CodeListItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Only the final row gets the last flag: with three codes, index 2 equals lastIndex 2.
            itemsIndexed(bankCodes) { index, bankCode ->
                showBankCodeItem(bankCode, index == bankCodes.lastIndex, onBankCodePicked)
            }
        }
    }
}
