/*
 * Wraps a mutable thumb position with value-based equality and a string form that surrounds the
 * number with a prefix and suffix built at runtime.
 */
package com.garmeren.mobrix.design.slider

/**
 * Holds the current position of a slider thumb.
 *
 * @param value initial position of thumb
 */
internal class SliderPosition internal constructor(value: Float) {
    /**
     * Mutable even though equals and hashCode read it, so changing it while the instance sits in a
     * hash-based collection breaks lookups.
     */
    var value: Float = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderPosition) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // and it agrees with Float.hashCode below.
        return value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        val value = this.value
        // Each slot is XORed from a slot set on an earlier line, so the assignments must keep this
        // order; all 21 slots are filled before the array becomes a string.
        val chars = CharArray(21)
        chars[7] = (0xffffd0f1 xor 0xffffd09e).toInt().toChar()
        chars[2] = (chars[7].code xor 6).toChar()
        chars[5] = (chars[2].code xor 0x1b).toChar()
        chars[14] = (chars[7].code xor 0x47).toChar()
        chars[10] = (chars[14].code xor 0x5c).toChar()
        chars[19] = (chars[14].code xor 0x4d).toChar()
        chars[8] = (chars[7].code xor 0x1c).toChar()
        chars[20] = (chars[10].code xor 0x49).toChar()
        chars[16] = (chars[14].code xor 0x49).toChar()
        chars[0] = (chars[20].code xor 0x6e).toChar()
        chars[6] = (chars[16].code xor 0x31).toChar()
        chars[9] = (chars[20].code xor 0x54).toChar()
        chars[13] = (chars[2].code xor 7).toChar()
        chars[4] = (chars[5].code xor 0x17).toChar()
        chars[11] = (chars[5].code xor 0x1b).toChar()
        chars[17] = (chars[6].code xor 0x3c).toChar()
        chars[1] = (chars[9].code xor 5).toChar()
        chars[12] = (chars[0].code xor 0x3c).toChar()
        chars[18] = (chars[6].code xor 0x25).toChar()
        chars[15] = (chars[18].code xor 3).toChar()
        chars[3] = (chars[13].code xor 0xa).toChar()
        val prefix = String(chars).intern()
        // The suffix is a single character produced the same way.
        val chars1 = charArrayOf((0xffffeb1e xor 0xffffeb37).toInt().toChar())
        val suffix = String(chars1).intern()
        return "$prefix$value$suffix"
    }
}
