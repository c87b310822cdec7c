/*
 * Wraps the Localizer that supplies a chart message's text, defaulting to a string resource, and
 * bases the wrapper's equality, hashing and text form only on that Localizer.
 */
package com.garmeren.mobrix.charts.message

import com.garmeren.mobrix.charts.R
import com.garmeren.mobrix.design.util.Localizer

/**
 * Every instance made without an argument gets a Localizer.Res built from the same resource id.
 */
public class ChartMessageLocalizer(
    val localizer: Localizer = Localizer.Res(R.string.ui_chart_message_no_data),
) {
    /**
     * Two wrappers are equal when their Localizers are equal, so equality rests entirely on
     * Localizer's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChartMessageLocalizer) return false

        if (localizer != other.localizer) return false

        return true
    }

    /**
     * Reuses the Localizer's hash directly, which matches equals because equals checks nothing
     * else.
     */
    override fun hashCode(): Int {
        return localizer.hashCode()
    }

    override fun toString(): String {
        // Label is assembled from an encoded character table.
        val labelChars = CharArray(30)
        // Only slot 10 is seeded from a constant pair, and every other slot is the xor of an
        // already filled slot, so these assignments must keep their order.
        labelChars[10] = Char(0x40b9 xor 0x40de)
        labelChars[7] = Char(labelChars[10].code xor 0x14)
        labelChars[4] = Char(labelChars[7].code xor 7)
        labelChars[17] = Char(labelChars[4].code xor 0x1d)
        labelChars[16] = Char(labelChars[7].code xor 0x1f)
        labelChars[5] = Char(labelChars[17].code xor 0x24)
        labelChars[23] = Char(labelChars[7].code xor 0x16)
        labelChars[19] = Char(labelChars[16].code xor 9)
        labelChars[11] = Char(labelChars[5].code xor 0x28)
        labelChars[13] = Char(labelChars[16].code xor 3)
        labelChars[15] = Char(labelChars[23].code xor 4)
        labelChars[24] = Char(labelChars[15].code xor 0x12)
        labelChars[27] = Char(labelChars[5].code xor 0x2a)
        labelChars[28] = Char(labelChars[13].code xor 0xa)
        labelChars[21] = Char(labelChars[5].code xor 0x65)
        labelChars[22] = Char(labelChars[19].code xor 8)
        labelChars[2] = Char(labelChars[5].code xor 0x2c)
        labelChars[9] = Char(labelChars[23].code xor 4)
        labelChars[20] = Char(labelChars[21].code xor 0x5a)
        labelChars[1] = Char(labelChars[10].code xor 0xf)
        labelChars[8] = Char(labelChars[9].code xor 0x12)
        labelChars[18] = Char(labelChars[1].code xor 0x12)
        labelChars[12] = Char(labelChars[10].code xor 0x2b)
        labelChars[0] = Char(labelChars[18].code xor 0x39)
        labelChars[26] = Char(labelChars[16].code xor 0xd)
        labelChars[3] = Char(labelChars[4].code xor 6)
        labelChars[25] = Char(labelChars[13].code xor 0x1c)
        labelChars[29] = Char(labelChars[24].code xor 0x4e)
        labelChars[14] = Char(labelChars[26].code xor 2)
        // An xor with 0 copies slot 28 into slot 6.
        labelChars[6] = Char(labelChars[28].code xor 0)
        val label = String(labelChars).intern()

        val suffix = String(charArrayOf(Char(0x7f8f xor 0x7fa6))).intern()

        // The label, the Localizer's text and a one-character suffix are joined in that order.
        return label + localizer + suffix
    }
}
