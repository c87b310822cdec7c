/*
 * Vector2D is a mutable float pair whose setters use safeEquals to detect real changes and then
 * call a per-axis hook, while equals and hashCode use both coordinates and the exact runtime
 * class.
 */
package com.ralderel.sdk.core.internal.call.model

internal open class Vector2D(x: Float, y: Float) {
    var x: Float = 0f
        set(x) {
            // The change test runs before the assignment; boxed comparison treats NaN over NaN as
            // unchanged, while 0.0 over -0.0 counts as changed.
            val hasChanged = !safeEquals(x, this.x)
            field = x
            if (hasChanged) {
                onXChanged(x, this.x)
            }
        }

    var y: Float = 0f
        set(y) {
            val hasChanged = !safeEquals(y, this.y)
            field = y
            if (hasChanged) {
                onYChanged(y, this.y)
            }
        }

    /**
     * The fields start at 0f, so a constructor value of 0f raises no hook call.
     */
    init {
        this.x = x
        this.y = y
    }

    protected fun onXChanged(oldVal: Float?, newVal: Float?) {}

    protected fun onYChanged(oldVal: Float?, newVal: Float?) {}

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        // Subclasses are never equal to the base class or to each other, even with equal
        // coordinates.
        if (javaClass != obj.javaClass) return false
        val other = obj as Vector2D
        if (x != other.x) return false
        return y == other.y
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // The result is 31*(31 + hash(x)) + hash(y), so the order of the coordinates matters.
        result = prime * result + x.hashCode()
        result = prime * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        val prefixChars = CharArray(3)
        // Each later character is derived from one already set, so the assignment order must be
        // kept.
        prefixChars[1] = (0x4cf2 xor 0x4cc8).toChar()
        prefixChars[2] = (prefixChars[1].code xor 0x1a).toChar()
        prefixChars[0] = (prefixChars[1].code xor 0x42).toChar()
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(4)
        separatorChars[3] = (0xffffd42d xor 0xffffd40d).toInt().toChar()
        separatorChars[1] = (separatorChars[3].code xor 0x59).toChar()
        separatorChars[2] = (separatorChars[3].code xor 0x1a).toChar()
        separatorChars[0] = (separatorChars[3].code xor 0).toChar()
        return prefix + x + String(separatorChars).intern() + y
    }

    companion object {
        /**
         * Returns true for two nulls or for equal objects and false when only one is null; the
         * last step uses the objects' own equals.
         */
        fun safeEquals(object1: Any?, object2: Any?): Boolean {
            if (object1 === object2) {
                return true
            }
            if (object1 == null && object2 == null) {
                return true
            }
            if (object1 == null && object2 != null) {
                return false
            }
            if (object1 != null && object2 == null) {
                return false
            }
            return object1 == object2
        }
    }
}
