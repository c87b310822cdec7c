package com.evnorix.rbcz.composable.common.components

/**
 * Keys must be unique across items, since lazy grids reject duplicate keys.
 */
class MonthViewItemKey<T>(
    private val items: List<T>,
    private val key: (item: T) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
