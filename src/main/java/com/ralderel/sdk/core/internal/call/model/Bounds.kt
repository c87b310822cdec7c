/*
 * Holds a rectangle as a Position and Size pair and renders it as text. The accessors unwrap the
 * pair by casting. toString builds four labels at run time from XORed character codes, then joins
 * them with the values.
 */
package com.ralderel.sdk.core.internal.call.model

internal class Bounds(x : Float, y: Float, width: Float, height: Float) : Vector2DPair(Position(x, y), Size(width, height)) {
    /**
     * The only constructor passes a Position as first and a Size as second, which these casts rely
     * on.
     */
    val origin get() = first as Position
    val dimensions get() = second as Size
    val x get() = origin.x
    val y get() = origin.y
    val width get() = dimensions.width
    val height get() = dimensions.height
    override fun toString(): String {
        // Each array is filled in a fixed sequence because most characters are derived by XOR from
        // one already set in the same array. If the assignments are reordered, a derivation reads
        // an unset zero character.
        val labelBeforeX = CharArray(3)
        labelBeforeX[2] = (0x7c13 xor 0x7c33).toChar()
        labelBeforeX[1] = (labelBeforeX[2].code xor 0x1a).toChar()
        labelBeforeX[0] = (labelBeforeX[2].code xor 0x58).toChar()

        val labelBeforeY = CharArray(4)
        labelBeforeY[2] = (0x357c xor 0x3546).toChar()
        labelBeforeY[3] = (labelBeforeY[2].code xor 0x1a).toChar()
        labelBeforeY[1] = (labelBeforeY[3].code xor 0x59).toChar()
        labelBeforeY[0] = (labelBeforeY[2].code xor 0x1a).toChar()

        val labelBeforeHeight = CharArray(8)
        labelBeforeHeight[1] = (0x3fbc xor 0x3fcb).toChar()
        labelBeforeHeight[0] = (labelBeforeHeight[1].code xor 0x57).toChar()
        labelBeforeHeight[4] = (labelBeforeHeight[1].code xor 3).toChar()
        labelBeforeHeight[6] = (labelBeforeHeight[0].code xor 0x1a).toChar()
        labelBeforeHeight[5] = (labelBeforeHeight[0].code xor 0x48).toChar()
        labelBeforeHeight[2] = (labelBeforeHeight[6].code xor 0x53).toChar()
        labelBeforeHeight[7] = (labelBeforeHeight[0].code xor 0).toChar()
        labelBeforeHeight[3] = (labelBeforeHeight[0].code xor 0x44).toChar()

        val labelBeforeWidth = CharArray(9)
        // Both literals exceed the Int range, so Kotlin types them as Long, and the result needs
        // toInt() before toChar().
        labelBeforeWidth[5] = (0xffffea44 xor 0xffffea2c).toInt().toChar()
        labelBeforeWidth[8] = (labelBeforeWidth[5].code xor 0x48).toChar()
        labelBeforeWidth[3] = (labelBeforeWidth[5].code xor 1).toChar()
        labelBeforeWidth[2] = (labelBeforeWidth[5].code xor 0xd).toChar()
        labelBeforeWidth[4] = (labelBeforeWidth[3].code xor 0xe).toChar()
        labelBeforeWidth[7] = (labelBeforeWidth[4].code xor 0x5d).toChar()
        labelBeforeWidth[6] = (labelBeforeWidth[5].code xor 0x1c).toChar()
        labelBeforeWidth[0] = (labelBeforeWidth[7].code xor 0x1a).toChar()
        labelBeforeWidth[1] = (labelBeforeWidth[5].code xor 0).toChar()

        // Height comes before width here. For Bounds(1f, 2f, 3f, 4f), the values 1.0, 2.0, 4.0 and
        // 3.0 each follow their label.
        return String(labelBeforeX).intern() + x +
            String(labelBeforeY).intern() + y +
            String(labelBeforeHeight).intern() + height +
            String(labelBeforeWidth).intern() + width
    }

    companion object
}
