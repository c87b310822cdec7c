/*
 * Gives a lazy-list item its key by applying key to the entry at that index.
 */
package com.evnorix.rbcz.composable.feature.documents

internal class FooterItemsKeyLookup(
    private val items: List<Any>,
    private val key: (Any) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = items[index]
        .let(key)
}
