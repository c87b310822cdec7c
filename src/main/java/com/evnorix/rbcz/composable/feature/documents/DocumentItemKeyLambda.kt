/*
 * Adapts a two-argument key function into a key lookup by index over the items.
 */
package com.evnorix.rbcz.composable.feature.documents

class DocumentItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
