/*
 * Maps an index to contentType(items[index]); an out-of-range index throws.
 */
package com.evnorix.rbcz.composable.common.screen

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

}
