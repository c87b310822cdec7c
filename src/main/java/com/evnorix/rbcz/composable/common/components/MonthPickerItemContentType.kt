/*
 * Yields a null content type for every index within the items list.
 */
package com.evnorix.rbcz.composable.common.components

private class MonthPickerItemContentType(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = items[index].let { _: Any -> null }
}
