/*
 * Turns an item-based content-type function into an index-based one through items[index].
 */
package com.evnorix.rbcz.composable.feature.dashboard

internal class ItemContentType constructor(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? = contentType(items[index])

}
