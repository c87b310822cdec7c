/*
 * Passes an index and its element to key; set both lateinit fields before invoke.
 */
package com.evnorix.rbcz.composable.feature.pfm

class ItemsIndexedKey internal constructor() : Function1<Int, Any> {
    lateinit var items: List<Any?>
    lateinit var key: (Int, Any?) -> Any

    override fun invoke(index: Int): Any = key.invoke(index, items.get(index))
}
