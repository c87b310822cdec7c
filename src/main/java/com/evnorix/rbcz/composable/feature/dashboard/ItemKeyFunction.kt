package com.evnorix.rbcz.composable.feature.dashboard

// Maps an item index to the key of the item at that index.
internal class ItemKeyFunction protected constructor() : (Int) -> Any {
    lateinit var key: (Any?) -> Any

    lateinit var items: List<Any?>

    /**
     * Key and items must be set before the first call, or this throws.
     */
    override operator fun invoke(index: Int): Any = key(items[index])

}
