/*
 * Position is a Vector2D that only changes its text form, so equality, hashing and change
 * detection all come from Vector2D, and a Position never equals a Vector2D or Size with the same
 * coordinates.
 */
package com.ralderel.sdk.core.internal.call.model

internal class Position(x: Float, y: Float) : Vector2D(x, y) {
    override fun toString(): String {
        // The prefix and separator are built at runtime from XOR-derived characters and then
        // interned; each later character is derived from one already set, so the assignment order
        // must be kept.
        val prefixChars = CharArray(3)
        prefixChars[2] = (0xffffa23d xor 0xffffa21d).toInt().toChar()
        prefixChars[1] = (prefixChars[2].code xor 0x1a).toChar()
        prefixChars[0] = (prefixChars[1].code xor 0x42).toChar()
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(4)
        separatorChars[1] = (0xffff8ef1 xor 0xffff8e88).toInt().toChar()
        separatorChars[3] = (separatorChars[1].code xor 0x59).toChar()
        separatorChars[0] = (separatorChars[1].code xor 0x59).toChar()
        separatorChars[2] = (separatorChars[1].code xor 0x43).toChar()
        return prefix + x + String(separatorChars).intern() + y
    }
}
