/*
 * Maps each list item to its own key, ignoring its index position.
 */
package com.evnorix.rbcz.composable.common.components

internal object FilteredListKeySelector : Function2<Int, KeyedItem, Any> {
    override fun invoke(_idx: Int, item: KeyedItem): Any {
        return item.key
    }
}
