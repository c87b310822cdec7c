/*
 * Gives a lazy-list item its content type by applying contentType to the entry at that index.
 */
package com.evnorix.rbcz.composable.feature.documents

internal class FooterItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]
        .let(contentType)
}
