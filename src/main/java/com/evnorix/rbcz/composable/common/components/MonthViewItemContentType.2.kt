package com.evnorix.rbcz.composable.common.components

/**
 * Maps an index to its item's content type. Items with equal types can reuse composition.
 */
class MonthViewItemContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
