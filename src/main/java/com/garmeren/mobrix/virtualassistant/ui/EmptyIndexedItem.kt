package com.garmeren.mobrix.virtualassistant.ui

// Header: Object for lazy indexing of items in a list.
// Description: Return null for integer index.
// Usage: May be used for lazy indexing of empty items.
class EmptyIndexedItem(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This is read only for its bounds check; an out-of-range index throws, and the value is
        // discarded.
        items[index]
        return null
    }
}
