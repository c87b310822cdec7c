/*
 * Builds each index's key from the index and the item stored there.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal class IndexedKeyProvider(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
