/*
 * Describes a floating element by integer x and y, double width and height, and a text label, and
 * can be built from a JSONObject. fromJson assembles each key name at run time with XOR before
 * reading it, and throws JSONException on the first key that is missing or cannot be converted.
 * equals and hashCode cover all five fields and compare the doubles by total order, which keeps
 * them consistent with Double.hashCode. toString joins labels built at run time with the field
 * values.
 */
package com.ralderel.sdk.core.internal.model

import org.json.JSONException
import org.json.JSONObject

class FloatingElementInfo(
    private val x: Int,
    private val y: Int,
    private val width: Double,
    private val height: Double,
    private val label: String
) {

    companion object {

        /**
         * Reads the five values in a fixed sequence and passes them to the constructor in the same
         * positions. Integers come from getInt, sizes from getDouble and the label from getString.
         * If any read throws, the exception propagates and no object is created.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): FloatingElementInfo {
            // The single-character key is the XOR of two Int literals.
            val xKeyChars = charArrayOf((0x60fe xor 0x6086).toChar())
            val x: Int = json.getInt(String(xKeyChars).intern())
            // These literals are Long; their shared high bits cancel in the XOR, and
            // toInt().toChar() narrows the result.
            val yKeyChars = charArrayOf((0xffffd13c xor 0xffffd145).toInt().toChar())
            val y: Int = json.getInt(String(yKeyChars).intern())
            // Position 2 is the seed, and every later line reads an entry assigned above it, so
            // reordering these lines would read a zero character and change the key.
            val widthKeyChars = CharArray(5)
            widthKeyChars[2] = (0xffffd6f0 xor 0xffffd694).toInt().toChar()
            widthKeyChars[1] = (widthKeyChars[2].code xor 0xd).toChar()
            widthKeyChars[3] = (widthKeyChars[2].code xor 0x10).toChar()
            widthKeyChars[0] = (widthKeyChars[2].code xor 0x13).toChar()
            widthKeyChars[4] = (widthKeyChars[0].code xor 0x1f).toChar()
            val width: Double = json.getDouble(String(widthKeyChars).intern())
            // Built the same way, from the seed at position 1.
            val heightKeyChars = CharArray(6)
            heightKeyChars[1] = (0x171c xor 0x1779).toChar()
            heightKeyChars[3] = (heightKeyChars[1].code xor 2).toChar()
            heightKeyChars[0] = (heightKeyChars[1].code xor 0xd).toChar()
            heightKeyChars[2] = (heightKeyChars[0].code xor 1).toChar()
            heightKeyChars[4] = (heightKeyChars[1].code xor 0xd).toChar()
            heightKeyChars[5] = (heightKeyChars[3].code xor 0x13).toChar()
            val height: Double = json.getDouble(String(heightKeyChars).intern())
            // Position 10 seeds the other fourteen entries; the line order matters for the same
            // reason as in the arrays above.
            val labelKeyChars = CharArray(15)
            labelKeyChars[10] = (0x3fb8 xor 0x3ffb).toChar()
            labelKeyChars[4] = (labelKeyChars[10].code xor 0x24).toChar()
            labelKeyChars[7] = (labelKeyChars[10].code xor 0x36).toChar()
            labelKeyChars[14] = (labelKeyChars[7].code xor 7).toChar()
            labelKeyChars[1] = (labelKeyChars[10].code xor 0x22).toChar()
            labelKeyChars[6] = (labelKeyChars[10].code xor 0x2c).toChar()
            labelKeyChars[12] = (labelKeyChars[14].code xor 0x1e).toChar()
            labelKeyChars[3] = (labelKeyChars[6].code xor 4).toChar()
            labelKeyChars[11] = (labelKeyChars[4].code xor 8).toChar()
            labelKeyChars[13] = (labelKeyChars[4].code xor 8).toChar()
            labelKeyChars[5] = (labelKeyChars[10].code xor 0x31).toChar()
            labelKeyChars[8] = (labelKeyChars[10].code xor 0x2d).toChar()
            labelKeyChars[9] = (labelKeyChars[4].code xor 3).toChar()
            labelKeyChars[2] = (labelKeyChars[8].code xor 0xd).toChar()
            labelKeyChars[0] = (labelKeyChars[10].code xor 0x21).toChar()
            val label: String = json.getString(String(labelKeyChars).intern())
            // Arguments follow the constructor's order: x, y, width, height, label.
            return FloatingElementInfo(x, y, width, height, label)
        }
    }

    /**
     * FloatingElementInfo is final, so only exact instances can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatingElementInfo) return false
        // compareTo gives doubles a total order, so NaN matches NaN while 0.0 and -0.0 differ.
        // This agrees with Double.hashCode, which hashes the bit pattern, so equal objects always
        // hash alike.
        return other.x == this.x
                && other.y == this.y
                && this.width.compareTo(other.width) == 0
                && this.height.compareTo(other.height) == 0
                && other.label == this.label
    }

    /**
     * Folds the fields with multiplier 31 in wrapping Int arithmetic. For example, x = 1 and y = 2
     * give 1*31 + 2 = 33 before the width hash is folded in.
     */
    override fun hashCode(): Int {
        var hash = x.hashCode()
        hash = 31 * hash + y.hashCode()
        hash = 31 * hash + width.hashCode()
        hash = 31 * hash + height.hashCode()
        hash = 31 * hash + label.hashCode()
        return hash
    }

    // The labels are assembled from scrambled character arrays.
    override fun toString(): String {
        // The seed is at position 6; each later entry XORs an entry assigned on an earlier line,
        // so the order of these lines must be kept.
        val openingChars = CharArray(22)
        openingChars[6] = (0x49b0 xor 0x49de).toChar()
        // XOR with 0 copies a character into a second slot.
        openingChars[13] = (openingChars[6].code xor 0).toChar()
        openingChars[9] = (openingChars[6].code xor 2).toChar()
        openingChars[4] = (openingChars[9].code xor 0x18).toChar()
        openingChars[18] = (openingChars[4].code xor 0x1b).toChar()
        openingChars[12] = (openingChars[4].code xor 0x11).toChar()
        openingChars[2] = (openingChars[6].code xor 1).toChar()
        openingChars[16] = (openingChars[13].code xor 0).toChar()
        openingChars[3] = (openingChars[13].code xor 0xf).toChar()
        openingChars[8] = (openingChars[6].code xor 0x2b).toChar()
        openingChars[14] = (openingChars[8].code xor 0x31).toChar()
        openingChars[0] = (openingChars[14].code xor 0x32).toChar()
        openingChars[5] = (openingChars[2].code xor 6).toChar()
        openingChars[20] = (openingChars[8].code xor 0x3d).toChar()
        openingChars[10] = (openingChars[18].code xor 0xa).toChar()
        openingChars[11] = (openingChars[12].code xor 8).toChar()
        openingChars[21] = (openingChars[3].code xor 0x5c).toChar()
        openingChars[19] = (openingChars[6].code xor 0x46).toChar()
        openingChars[15] = (openingChars[18].code xor 0x26).toChar()
        openingChars[7] = (openingChars[21].code xor 0x5a).toChar()
        openingChars[17] = (openingChars[13].code xor 8).toChar()
        openingChars[1] = (openingChars[7].code xor 0xb).toChar()
        // The interned label is shared across calls, but the array is rebuilt each time.
        val opening = String(openingChars).intern()
        val yLabelChars = CharArray(4)
        // Long literals with identical high bits; after the XOR only the low bits remain, and
        // toInt().toChar() narrows them.
        yLabelChars[3] = (0xfffff2e9 xor 0xfffff2d4).toInt().toChar()
        yLabelChars[0] = (yLabelChars[3].code xor 0x11).toChar()
        yLabelChars[2] = (yLabelChars[0].code xor 0x55).toChar()
        yLabelChars[1] = (yLabelChars[3].code xor 0x1d).toChar()
        val yLabel = String(yLabelChars).intern()
        val widthLabelChars = CharArray(8)
        widthLabelChars[0] = (0x539 xor 0x515).toChar()
        widthLabelChars[3] = (widthLabelChars[0].code xor 0x45).toChar()
        widthLabelChars[7] = (widthLabelChars[3].code xor 0x54).toChar()
        widthLabelChars[2] = (widthLabelChars[3].code xor 0x1e).toChar()
        widthLabelChars[1] = (widthLabelChars[2].code xor 0x57).toChar()
        widthLabelChars[5] = (widthLabelChars[0].code xor 0x58).toChar()
        widthLabelChars[4] = (widthLabelChars[7].code xor 0x59).toChar()
        widthLabelChars[6] = (widthLabelChars[7].code xor 0x55).toChar()
        val widthLabel = String(widthLabelChars).intern()
        val heightLabelChars = CharArray(9)
        heightLabelChars[4] = (0xffff960a xor 0xffff9663).toInt().toChar()
        heightLabelChars[0] = (heightLabelChars[4].code xor 0x45).toChar()
        heightLabelChars[8] = (heightLabelChars[4].code xor 0x54).toChar()
        heightLabelChars[7] = (heightLabelChars[4].code xor 0x1d).toChar()
        heightLabelChars[1] = (heightLabelChars[7].code xor 0x54).toChar()
        heightLabelChars[2] = (heightLabelChars[4].code xor 1).toChar()
        heightLabelChars[3] = (heightLabelChars[4].code xor 0xc).toChar()
        heightLabelChars[6] = (heightLabelChars[4].code xor 1).toChar()
        heightLabelChars[5] = (heightLabelChars[2].code xor 0xf).toChar()
        val heightLabel = String(heightLabelChars).intern()
        // Seeded at position 2; the remaining seventeen entries follow from earlier ones in line
        // order.
        val labelLabelChars = CharArray(18)
        labelLabelChars[2] = (0x5e66 xor 0x5e04).toChar()
        labelLabelChars[7] = (labelLabelChars[2].code xor 0x10).toChar()
        labelLabelChars[8] = (labelLabelChars[7].code xor 0x1d).toChar()
        labelLabelChars[9] = (labelLabelChars[7].code xor 7).toChar()
        labelLabelChars[16] = (labelLabelChars[7].code xor 0).toChar()
        labelLabelChars[6] = (labelLabelChars[2].code xor 5).toChar()
        labelLabelChars[17] = (labelLabelChars[7].code xor 0x4f).toChar()
        labelLabelChars[4] = (labelLabelChars[7].code xor 0x11).toChar()
        labelLabelChars[10] = (labelLabelChars[16].code xor 0x1c).toChar()
        labelLabelChars[11] = (labelLabelChars[2].code xor 6).toChar()
        labelLabelChars[5] = (labelLabelChars[6].code xor 0xc).toChar()
        labelLabelChars[14] = (labelLabelChars[10].code xor 2).toChar()
        labelLabelChars[1] = (labelLabelChars[10].code xor 0x4e).toChar()
        labelLabelChars[12] = (labelLabelChars[17].code xor 0x7e).toChar()
        labelLabelChars[3] = (labelLabelChars[8].code xor 0xe).toChar()
        labelLabelChars[13] = (labelLabelChars[17].code xor 0x52).toChar()
        labelLabelChars[0] = (labelLabelChars[12].code xor 0x6f).toChar()
        labelLabelChars[15] = (labelLabelChars[16].code xor 0x1d).toChar()
        val labelLabel = String(labelLabelChars).intern()
        val closingChars = charArrayOf((0xffffbf26 xor 0xffffbf0f).toInt().toChar())
        // The opening text is followed directly by the x value, with no separate label. Int and
        // Double values are rendered with their toString, so a width of 12.0 prints as "12.0".
        return opening + x + yLabel + y + widthLabel + width + heightLabel + height + labelLabel + label +
                String(closingChars).intern()
    }
}
