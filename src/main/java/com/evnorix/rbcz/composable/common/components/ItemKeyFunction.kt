package com.evnorix.rbcz.composable.common.components

// Maps an item index to the key computed for that item.
internal class ItemKeyFunction : (Int) -> Any {

    /**
     * Assign both items and key before the first call, or invoke throws.
     */
    lateinit var items: List<Any>
    lateinit var key: (Any) -> Any

    override fun invoke(index: Int): Any = key(items[index])
}
