/*
 * Maps an index to a key computed from the index and its item.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal class IndexedKeyProviderAlt(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
