/*
 * Renders the consent row at a lazy-list index, giving it a new action that recomputes the shared
 * all-checked flag from consentItems.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ConsentItemsContent(
    private val items: List<Any>,
    private val consentItems: List<ConsentItem>,
    private val allChecked: MutableState<Boolean>
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An unchecked cast, so a non-ConsentItem at this index throws ClassCastException.
        val item = items[index] as ConsentItem
        ConsentItemRow(
            consentItem = item,
            allCheckedAction = AllCheckedAction(
                consentItems = consentItems,
                allChecked = allChecked
            )
        )
    }
}
