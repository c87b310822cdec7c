package com.ralderel.sdk.core.internal.utils

import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Tracks the keys of the emitted lists and reports items whose key appears for the first time
 * and keys that are no longer present in a later emission.
 */
internal class ObservableListSubscriber<T : Any, L : List<T>>(
    private val keyFunction: Function<T, String>,
    private val itemAddedListener: BiConsumer<L, T>,
    private val itemRemovedListener: Consumer<String>
) : Consumer<L> {

    /**
     * Maps each key to whether it appeared in the current emission; only keys from the last
     * emission remain between calls.
     */
    private var seenKeys = mutableMapOf<String, Boolean>()

    override fun accept(items: L) {
        val currentKeys = items.map {
            keyFunction.apply(it)
        }

        items.forEach {
            val key = keyFunction.apply(it)
            // A key repeated within one list reports only its first item, because the second put
            // returns true.
            val oldValue = seenKeys.put(key, true)
            if (oldValue == null) {
                itemAddedListener.accept(items, it)
            }
        }

        // Keys not marked in this round are reported as removed; all marks are reset for the next round
        seenKeys.keys.forEach { key ->
            val oldValue = seenKeys.put(key, false)
            // Keys still false were absent from this emission. On an empty list every previous key
            // is reported removed.
            if (oldValue != true) {
                itemRemovedListener.accept(key)
            }
        }
        // Dropping removed keys means each removal is reported once, and a key that comes back
        // counts as added again.
        seenKeys = seenKeys.filter { it.key in currentKeys }.toMutableMap()
    }
}
