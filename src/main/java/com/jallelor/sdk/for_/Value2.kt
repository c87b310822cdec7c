/*
 * Value2 is a closed family of wrappers: one holds a Boolean, one a Float and one a
 * CameraCaptureData frame. Each variant keeps a single immutable field and writes its own equals
 * and hashCode over that field. Its toString rebuilds a fixed prefix from a char array, then
 * appends the field and a closing parenthesis. Nothing is shared between the variants, and no call
 * order is required.
 */
package com.jallelor.sdk.for_

import com.jallelor.sdk.cameray.CameraCaptureData

sealed class Value2 {

    /**
     * A plain class rather than a data class, so equality, hashing and text are all written by
     * hand below.
     */
    class BooleanValue(val flag: Boolean) : Value2() {

        override fun equals(other: Any?): Boolean {
            // Two values are equal only when both are BooleanValue with the same flag, so a
            // BooleanValue never equals a FloatValue or ObjectValue.
            return other is BooleanValue && this.flag == other.flag
        }

        override fun hashCode(): Int {
            // Gives 1 for true and 0 for false, which fits equals because equal instances always
            // share the same flag.
            return if (this.flag) 1 else 0
        }

        override fun toString(): String {
            // The label text is assembled from XOR-encoded characters at runtime
            val chars = CharArray(29)
            // The slots are filled in a fixed order: the first comes from two constants, and each
            // later slot is derived from one already set. Reordering these lines would read a
            // still-zero slot and change the text.
            chars[8] = (0x6202 xor 0x624e).toChar()
            chars[9] = (chars[8].code xor 0x23).toChar()
            chars[4] = (chars[9].code xor 0x1c).toChar()
            chars[6] = (chars[4].code xor 1).toChar()
            chars[19] = (chars[4].code xor 0x5b).toChar()
            chars[18] = (chars[8].code xor 0x28).toChar()
            chars[11] = (chars[18].code xor 0xf).toChar()
            // An XOR with 0 copies chars[9] unchanged into chars[3].
            chars[3] = (chars[9].code xor 0).toChar()
            chars[16] = (chars[6].code xor 0x15).toChar()
            chars[2] = (chars[6].code xor 2).toChar()
            chars[13] = (chars[19].code xor 0x40).toChar()
            chars[0] = (chars[19].code xor 0x6d).toChar()
            chars[23] = (chars[16].code xor 8).toChar()
            chars[22] = (chars[8].code xor 0).toChar()
            chars[17] = (chars[22].code xor 0x29).toChar()
            chars[27] = (chars[13].code xor 0xc).toChar()
            chars[28] = (chars[0].code xor 0x78).toChar()
            chars[12] = (chars[16].code xor 0x24).toChar()
            chars[24] = (chars[19].code xor 0x4b).toChar()
            chars[7] = (chars[11].code xor 0xe).toChar()
            chars[10] = (chars[9].code xor 0xc).toChar()
            chars[25] = (chars[4].code xor 0x18).toChar()
            chars[5] = (chars[3].code xor 0x1a).toChar()
            chars[26] = (chars[16].code xor 2).toChar()
            chars[1] = (chars[18].code xor 0x1c).toChar()
            chars[14] = (chars[23].code xor 0xe).toChar()
            chars[15] = (chars[11].code xor 5).toChar()
            chars[20] = (chars[3].code xor 6).toChar()
            chars[21] = (chars[28].code xor 0x4e).toChar()
            // All 29 slots form the prefix. StringBuilder appends the flag as true or false, then
            // the closing parenthesis is added.
            return StringBuilder(String(chars).intern()).append(this.flag).append(')').toString()
        }
    }

    class FloatValue(val value: Float) : Value2() {

        override fun equals(other: Any?): Boolean {
            // Float.compare is used instead of ==, so NaN equals NaN, while 0.0f and -0.0f count
            // as different values.
            return other is FloatValue && java.lang.Float.compare(this.value, other.value) == 0
        }

        override fun hashCode(): Int {
            // Float.hashCode is based on the float's bit pattern, which matches the compare-based
            // equals: any two NaNs hash alike, and 0.0f and -0.0f hash differently.
            return this.value.hashCode()
        }

        override fun toString(): String {
            // The label text is assembled from XOR-encoded characters at runtime
            val chars = CharArray(27)
            // As in BooleanValue, each slot depends on one set earlier, so the order of these
            // assignments must be kept.
            chars[4] = (0xc26 xor 0xc49).toChar()
            chars[22] = (chars[4].code xor 1).toChar()
            chars[17] = (chars[22].code xor 0xd).toChar()
            chars[20] = (chars[17].code xor 0x2f).toChar()
            chars[2] = (chars[17].code xor 0x17).toChar()
            chars[25] = (chars[17].code xor 0xb).toChar()
            chars[19] = (chars[25].code xor 4).toChar()
            chars[15] = (chars[22].code xor 8).toChar()
            chars[9] = (chars[20].code xor 0x29).toChar()
            chars[12] = (chars[4].code xor 0x1b).toChar()
            chars[14] = (chars[19].code xor 0x44).toChar()
            chars[23] = (chars[22].code xor 9).toChar()
            chars[0] = (chars[23].code xor 0x34).toChar()
            chars[11] = (chars[2].code xor 0x13).toChar()
            chars[8] = (chars[9].code xor 0x29).toChar()
            chars[26] = (chars[14].code xor 0x15).toChar()
            chars[7] = (chars[11].code xor 0xb).toChar()
            chars[5] = (chars[19].code xor 0xf).toChar()
            chars[1] = (chars[14].code xor 0x4d).toChar()
            chars[13] = (chars[22].code xor 6).toChar()
            chars[18] = (chars[22].code xor 0xf).toChar()
            chars[24] = (chars[7].code xor 0x18).toChar()
            chars[10] = (chars[17].code xor 0xd).toChar()
            chars[21] = (chars[2].code xor 0x11).toChar()
            chars[16] = (chars[8].code xor 0x23).toChar()
            chars[6] = (chars[22].code xor 0xf).toChar()
            chars[3] = (chars[6].code xor 0x27).toChar()
            // The float is appended in its usual decimal form, so 1.5f gives the prefix followed
            // by 1.5).
            return StringBuilder(String(chars).intern()).append(this.value).append(')').toString()
        }
    }

    class ObjectValue(val frame: CameraCaptureData) : Value2() {

        override fun equals(other: Any?): Boolean {
            // Equality is handed to CameraCaptureData's own equals, so two wrappers match exactly
            // when their frames do.
            return other is ObjectValue && this.frame == other.frame
        }

        override fun hashCode(): Int {
            return this.frame.hashCode()
        }

        override fun toString(): String {
            // The label text is assembled from XOR-encoded characters at runtime
            val chars = CharArray(21)
            // Both constants become negative Ints, but their shared high bits cancel in the XOR,
            // and toChar keeps only the low 16 bits.
            chars[12] = (0xffff8c16.toInt() xor 0xffff8c73.toInt()).toChar()
            chars[17] = (chars[12].code xor 4).toChar()
            chars[8] = (chars[17].code xor 0).toChar()
            chars[11] = (chars[8].code xor 0x49).toChar()
            chars[10] = (chars[12].code xor 4).toChar()
            chars[0] = (chars[12].code xor 0x36).toChar()
            chars[18] = (chars[0].code xor 0x27).toChar()
            chars[6] = (chars[17].code xor 7).toChar()
            chars[4] = (chars[10].code xor 0x19).toChar()
            chars[9] = (chars[6].code xor 0x12).toChar()
            chars[19] = (chars[17].code xor 0).toChar()
            chars[16] = (chars[0].code xor 0x17).toChar()
            chars[3] = (chars[17].code xor 0x24).toChar()
            chars[2] = (chars[8].code xor 0x15).toChar()
            chars[20] = (chars[3].code xor 0x78).toChar()
            chars[1] = (chars[10].code xor 4).toChar()
            chars[13] = (chars[11].code xor 0x50).toChar()
            chars[14] = (chars[12].code xor 0xc).toChar()
            chars[15] = (chars[1].code xor 3).toChar()
            chars[5] = (chars[13].code xor 0x11).toChar()
            chars[7] = (chars[12].code xor 0x21).toChar()
            // The frame is appended through its own toString, so the output depends on how
            // CameraCaptureData prints itself.
            return StringBuilder(String(chars).intern()).append(this.frame).append(')').toString()
        }
    }
}
