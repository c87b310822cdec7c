/*
 * Vector2DPair holds two nullable Vector2D values and uses the same change-check-then-hook setters
 * as Vector2D. It compares and hashes by both entries and treats null as a value.
 */
package com.ralderel.sdk.core.internal.call.model

internal open class Vector2DPair(first: Vector2D?, second: Vector2D?) {

    var first: Vector2D? = null
        set(first) {
            val hasChanged = !Vector2D.safeEquals(first, this.first)
            field = first
            if (hasChanged) {
                onFirstChanged(first, this.first)
            }
        }

    var second: Vector2D? = null
        set(second) {
            val hasChanged = !Vector2D.safeEquals(second, this.second)
            field = second
            if (hasChanged) {
                onSecondChanged(second, this.second)
            }
        }

    init {
        this.first = first
        this.second = second
    }

    protected fun onFirstChanged(oldVal: Vector2D?, newVal: Vector2D?) {}

    protected fun onSecondChanged(oldVal: Vector2D?, newVal: Vector2D?) {}

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        if (javaClass != obj.javaClass) return false
        val other = obj as Vector2DPair
        // A null entry matches only null; non-null entries use Vector2D.equals, so both the
        // runtime class and the coordinates count.
        if (first == null) {
            if (other.first != null) return false
        } else if (first != other.first) return false
        if (second == null) {
            if (other.second != null) return false
        } else if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // A null entry adds 0, so a pair of two nulls hashes to 31*(31*1+0)+0 = 961; because the
        // held vectors are mutable, changing one of them changes this hash.
        result = prime * result + (if (first == null) 0 else first.hashCode())
        result = prime * result + (if (second == null) 0 else second.hashCode())
        return result
    }

    companion object
}
