/*
 * Maps an index to key(items[index]); both fields must be set before the first call.
 */
package com.evnorix.rbcz.composable.common.screen

internal class ItemKeyLookup : (Int) -> Any {
    lateinit var items: List<*>
    lateinit var key: (Any?) -> Any

    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }
}
