/*
 * Size reads Vector2D's x and y as width and height, so setting either one goes through the base
 * change check, and equality still compares x and y.
 */
package com.ralderel.sdk.core.internal.call.model

internal class Size(x: Float, y: Float) : Vector2D(x, y) {
    var width: Float
        get() = x
        set(width) {
            x = width
        }

    var height: Float
        get() = y
        set(height) {
            y = height
        }

    override fun toString(): String {
        val separatorChars = CharArray(2)
        separatorChars[0] = (0xffffd914 xor 0xffffd938).toInt().toChar()
        separatorChars[1] = (separatorChars[0].code xor 0xc).toChar()
        return width.toString() + String(separatorChars).intern() + height
    }
}
