/*
 * Holds a sliding window of samples capped at capacity, kept in insertion order.
 */
package com.jallelor.sdk.config2

class BoundedBuffer(private val name:String, private val capacity: Int) {

    private val items = mutableListOf<EventListener.Sample>()

    fun clear() {
        items.clear()
    }

    /**
     * Returns the live backing list, so callers' changes alter the buffer.
     */
    fun getItems(): MutableList<EventListener.Sample> = items

    // Drops the oldest sample once the capacity is exceeded
    fun addItem(sample: EventListener.Sample) {
        items.add(sample)
        if (items.size > capacity) {
            items.removeAt(0)
        }
    }

}
