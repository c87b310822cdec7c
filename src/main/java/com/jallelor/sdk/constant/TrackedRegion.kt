/*
 * Holds one tracked-region sample: a frame id, a nanosecond timestamp, a validity flag and an
 * optional rectangle. Equality and hashing use all four values, so equal samples collapse together
 * in sets and as map keys. toString appends each field after a label, and it rebuilds each label
 * at call time from an integer seed through one of four private char-array builders. Those
 * builders are called only from toString, one per label, in field order.
 */
package com.jallelor.sdk.constant

import android.graphics.RectF

/**
 * All four properties are read-only, but bounds is a mutable RectF, so changing that rectangle
 * elsewhere changes equals and hashCode for an instance already stored in a hash-based collection.
 */
class TrackedRegion(
    val frameId: Long,
    val timestampNanos: Long,
    val valid: Boolean,
    val bounds: RectF?
) {
    /**
     * The identity check returns early; otherwise every field must match. Kotlin == on bounds
     * handles null, so two null rectangles are equal, while null against a non-null rectangle is
     * not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackedRegion) {
            return false
        }
        val trackedRegion = other as TrackedRegion?
        return frameId == trackedRegion!!.frameId && timestampNanos == trackedRegion.timestampNanos && valid == trackedRegion.valid && bounds == trackedRegion.bounds
    }

    /**
     * Standard 31-multiplier fold in field order, with valid as 1 or 0 and a null rectangle as 0.
     * For example, frameId 1, timestampNanos 2, valid true and bounds null give
     * ((1*31+2)*31+1)*31+0 = 31744.
     */
    override fun hashCode(): Int {
        return ((((java.lang.Long.hashCode(frameId) * 31) + java.lang.Long.hashCode(timestampNanos)) * 31 + (if (valid) 1 else 0)) * 31) + (bounds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Each label comes from a builder call on its seed and is interned, so repeated calls
        // share one pooled string per label. None of the four seed expressions overflows Int.
        val append = StringBuilder(String(unscrambleA(2143180484 - 1174961779 + 14)).intern()).append(frameId)
        // The XOR mask covers all 32 bits, but the builder keeps only the low 16 bits of its
        // result when it converts to a char.
        val out = String(unscrambleB((-95 - 893455153) xor 0x87ad83c9.toInt())).intern()
        val append2 = append.append(out).append(timestampNanos)
        val out2 = String(unscrambleC(242981339 - 179499567 - 79)).intern()
        val append3 = append2.append(out2).append(valid)
        val out3 = String(unscrambleD(1487500294 - -519270164 - 67)).intern()
        // A null bounds goes through StringBuilder.append(Object) and prints as null rather than
        // throwing, and the trailing parenthesis closes the text.
        return append3.append(out3).append(this.bounds).append(')').toString()
    }

    // Rebuilds an obfuscated label from its seed by chained XORs.
    private fun unscrambleA(i: Int): CharArray {
        // Only slot 20 depends on the seed. Every other slot XORs a fixed constant into a slot
        // that is already set, so each line must stay after the line that fills its source slot.
        // All 27 slots are written exactly once.
        val charArray = CharArray(27)
        // toChar keeps the low 16 bits, so the mask's upper bits have no effect on the character.
        charArray[20] = (i xor 0xffffd836.toInt()).toChar()
        charArray[22] = (charArray[20].toInt() xor 12).toChar()
        charArray[3] = (charArray[20].toInt() xor 13).toChar()
        charArray[15] = (charArray[3].toInt() xor 16).toChar()
        charArray[5] = (charArray[3].toInt() xor 22).toChar()
        charArray[13] = (charArray[20].toInt() xor 65).toChar()
        charArray[12] = (charArray[22].toInt() xor 4).toChar()
        charArray[24] = (charArray[5].toInt() xor 34).toChar()
        charArray[2] = (charArray[5].toInt() xor 30).toChar()
        charArray[25] = (charArray[22].toInt() xor 54).toChar()
        charArray[23] = (charArray[12].toInt() xor 39).toChar()
        charArray[21] = (charArray[12].toInt() xor 12).toChar()
        charArray[9] = (charArray[3].toInt() xor 32).toChar()
        charArray[0] = (charArray[24].toInt() xor 24).toChar()
        charArray[4] = (charArray[13].toInt() xor 110).toChar()
        charArray[7] = (charArray[15].toInt() xor 25).toChar()
        charArray[6] = (charArray[23].toInt() xor 39).toChar()
        charArray[18] = (charArray[7].toInt() xor 25).toChar()
        charArray[1] = (charArray[21].toInt() xor 8).toChar()
        charArray[17] = (charArray[1].toInt() xor 23).toChar()
        charArray[19] = (charArray[18].toInt() xor 32).toChar()
        charArray[14] = (charArray[18].toInt() xor 7).toChar()
        charArray[10] = (charArray[13].toInt() xor 73).toChar()
        charArray[26] = (charArray[25].toInt() xor 110).toChar()
        charArray[11] = (charArray[26].toInt() xor 73).toChar()
        charArray[16] = (charArray[0].toInt() xor 41).toChar()
        charArray[8] = (charArray[1].toInt() xor 0).toChar()
        return charArray
    }

    /**
     * Same scheme over 12 slots: slot 10 comes from the seed, and the other 11 chain from it, each
     * written once after its source.
     */
    private fun unscrambleB(i: Int): CharArray {
        val charArray = CharArray(12)
        charArray[10] = (i xor 0x77c9).toChar()
        charArray[8] = (charArray[10].toInt() xor 17).toChar()
        charArray[9] = (charArray[10].toInt() xor 29).toChar()
        charArray[5] = (charArray[10].toInt() xor 21).toChar()
        charArray[11] = (charArray[5].toInt() xor 88).toChar()
        charArray[6] = (charArray[8].toInt() xor 18).toChar()
        // XOR with 0 copies slot 9 unchanged into slot 4.
        charArray[4] = (charArray[9].toInt() xor 0).toChar()
        charArray[3] = (charArray[5].toInt() xor 12).toChar()
        charArray[1] = (charArray[10].toInt() xor 80).toChar()
        charArray[0] = (charArray[9].toInt() xor 65).toChar()
        charArray[7] = (charArray[4].toInt() xor 25).toChar()
        charArray[2] = (charArray[10].toInt() xor 4).toChar()
        return charArray
    }

    /**
     * Same scheme over 18 slots: slot 8 takes the seed, and every later slot derives from it
     * directly or through an already-set slot.
     */
    private fun unscrambleC(i: Int): CharArray {
        val charArray = CharArray(18)
        charArray[8] = (i xor 0xffffa731.toInt()).toChar()
        charArray[17] = (charArray[8].toInt() xor 81).toChar()
        charArray[13] = (charArray[8].toInt() xor 24).toChar()
        charArray[5] = (charArray[8].toInt() xor 25).toChar()
        charArray[9] = (charArray[8].toInt() xor 9).toChar()
        charArray[4] = (charArray[5].toInt() xor 38).toChar()
        charArray[10] = (charArray[8].toInt() xor 1).toChar()
        charArray[3] = (charArray[4].toInt() xor 32).toChar()
        charArray[6] = (charArray[9].toInt() xor 21).toChar()
        charArray[7] = (charArray[10].toInt() xor 29).toChar()
        charArray[11] = (charArray[8].toInt() xor 9).toChar()
        charArray[12] = (charArray[6].toInt() xor 30).toChar()
        charArray[15] = (charArray[8].toInt() xor 30).toChar()
        charArray[16] = (charArray[12].toInt() xor 23).toChar()
        charArray[1] = (charArray[9].toInt() xor 69).toChar()
        charArray[14] = (charArray[3].toInt() xor 18).toChar()
        charArray[0] = (charArray[11].toInt() xor 73).toChar()
        charArray[2] = (charArray[3].toInt() xor 26).toChar()
        return charArray
    }

    /**
     * Same scheme over 22 slots, seeded at slot 9. Order matters, because slot 7 depends on slot
     * 0, which depends on slot 10, which depends on slot 9.
     */
    private fun unscrambleD(i: Int): CharArray {
        val charArray = CharArray(22)
        charArray[9] = (i xor 0xffffe2a3.toInt()).toChar()
        charArray[10] = (charArray[9].toInt() xor 50).toChar()
        charArray[5] = (charArray[9].toInt() xor 17).toChar()
        charArray[1] = (charArray[5].toInt() xor 69).toChar()
        charArray[17] = (charArray[9].toInt() xor 29).toChar()
        charArray[4] = (charArray[10].toInt() xor 37).toChar()
        charArray[20] = (charArray[5].toInt() xor 1).toChar()
        charArray[21] = (charArray[10].toInt() xor 123).toChar()
        charArray[18] = (charArray[1].toInt() xor 83).toChar()
        charArray[19] = (charArray[18].toInt() xor 22).toChar()
        charArray[2] = (charArray[18].toInt() xor 21).toChar()
        charArray[13] = (charArray[1].toInt() xor 82).toChar()
        charArray[14] = (charArray[4].toInt() xor 14).toChar()
        charArray[12] = (charArray[9].toInt() xor 27).toChar()
        charArray[11] = (charArray[12].toInt() xor 33).toChar()
        charArray[6] = (charArray[19].toInt() xor 55).toChar()
        charArray[15] = (charArray[17].toInt() xor 8).toChar()
        charArray[0] = (charArray[10].toInt() xor 106).toChar()
        charArray[8] = (charArray[10].toInt() xor 37).toChar()
        charArray[3] = (charArray[8].toInt() xor 2).toChar()
        charArray[7] = (charArray[0].toInt() xor 73).toChar()
        // Slot 16 is the last one filled, which completes all 22 slots before the array returns to
        // toString.
        charArray[16] = (charArray[8].toInt() xor 15).toChar()
        return charArray
    }
}
