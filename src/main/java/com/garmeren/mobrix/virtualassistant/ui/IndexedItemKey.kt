package com.garmeren.mobrix.virtualassistant.ui

// Header: Object for lazy indexing of keys for rendering elements in a list.
// Description: Return the key for integer index.
// Usage: May be used for lazy indexing of keys.
class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    /**
     * items[index] throws for an index out of range; the key gets both index and item and must be
     * unique within the list.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
