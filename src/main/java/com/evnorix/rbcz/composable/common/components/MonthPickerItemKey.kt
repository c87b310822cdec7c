/*
 * Computes an item's key by passing its index and list element to key.
 */
package com.evnorix.rbcz.composable.common.components

private class MonthPickerItemKey(
    private val items: List<Any>,
    private val key: (Int, Any) -> Any
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
