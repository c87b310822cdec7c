/*
 * Holds one frame's raw bytes together with its mirroring, cropping and timestamp flags and
 * optional bounds. Equality and hashing cover all five fields and compare the byte array by
 * content rather than by reference, so two instances built from copies of the same bytes are
 * equal. The text form joins four labels, which the companion helpers rebuild from integer keys on
 * each call, with the field values.
 */
package com.jallelor.sdk.frame

import android.graphics.RectF
import java.util.Arrays

/**
 * All constructor properties are read-only, but the contents of data can still be changed through
 * the array. Keep those bytes unchanged while an instance sits in a hash-based collection, or its
 * hash code will no longer match.
 */
class ComputeException(val data: ByteArray, val isMirrored: Boolean, val timestamp: Long, val isCropped: Boolean, val bounds: RectF?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputeException) return false
        // Arrays.equals checks the length and then each byte in turn, so distinct arrays with the
        // same contents count as equal.
        if (!Arrays.equals(data, other.data)) return false
        if (isMirrored != other.isMirrored) return false
        if (timestamp != other.timestamp) return false
        if (isCropped != other.isCropped) return false
        // The null-safe == makes two null bounds equal, and a null bound never equals a set one.
        // Two set RectF values compare by their four coordinates.
        return bounds == other.bounds
    }

    override fun hashCode(): Int {
        // The hash starts from the content hash so that it agrees with equals. Each later field is
        // folded in as result * 31 + value. For example, empty data gives 1, and isMirrored true
        // then gives 1 * 31 + 1 = 32.
        var result = Arrays.hashCode(data)
        result = result * 31 + (if (isMirrored) 1 else 0)
        // Long.hashCode folds the high 32 bits into the low ones, so timestamps beyond the Int
        // range still change the result.
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + (if (isCropped) 1 else 0)
        // A null bounds adds 0, which matches the null case in equals.
        result = result * 31 + (bounds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each helper receives a key computed from its constant expression, and the returned chars
        // become an interned String. Bounds is left out of the text, and data appears only as its
        // size.
        return StringBuilder(String(mirroredLabel(1652266266 - 633310315 + 56)).intern())
            .append(isMirrored)
            .append(String(croppedLabel(1325879011 - -736172604 + 126)).intern())
            .append(isCropped)
            .append(String(timestampLabel((-72 - 379666367) xor 0xcd48b147.toInt())).intern())
            .append(timestamp)
            .append(String(dataSizeLabel((110 - 1762163607) xor 0xe6d2daf5.toInt())).intern())
            .append(data.size)
            .append('}')
            .toString()
    }

    // Each label is stored encoded and rebuilt from a key, one character at a time.
    companion object {
        private fun croppedLabel(key: Int): CharArray {
            val chars = CharArray(18)
            chars[10] = (0x69f0 xor key).toChar()
            chars[2] = (chars[10].code xor 4).toChar()
            chars[4] = (chars[2].code xor 0x3a).toChar()
            chars[11] = (chars[4].code xor 0x36).toChar()
            chars[7] = (chars[2].code xor 0x19).toChar()
            chars[13] = (chars[7].code xor 4).toChar()
            chars[1] = (chars[7].code xor 0x50).toChar()
            chars[15] = (chars[10].code xor 0x1f).toChar()
            chars[12] = (chars[13].code xor 0x1a).toChar()
            chars[8] = (chars[1].code xor 0x4c).toChar()
            chars[6] = (chars[15].code xor 2).toChar()
            chars[3] = (chars[2].code xor 0x1a).toChar()
            chars[14] = (chars[7].code xor 0x11).toChar()
            chars[17] = (chars[2].code xor 0x54).toChar()
            chars[5] = (chars[3].code xor 6).toChar()
            chars[0] = (chars[13].code xor 0x58).toChar()
            chars[16] = (chars[0].code xor 0x55).toChar()
            chars[9] = (chars[16].code xor 0x1c).toChar()
            return chars
        }

        /**
         * This helper uses the same chained scheme for 11 chars, seeded at index 2, and writes all
         * 11 slots.
         */
        private fun timestampLabel(key: Int): CharArray {
            val chars = CharArray(11)
            chars[2] = (0xed7 xor key).toChar()
            chars[3] = (chars[2].code xor 4).toChar()
            chars[10] = (chars[3].code xor 0x50).toChar()
            chars[8] = (chars[10].code xor 0x50).toChar()
            chars[4] = (chars[2].code xor 0xc).toChar()
            chars[9] = (chars[4].code xor 0x15).toChar()
            chars[5] = (chars[2].code xor 0x1a).toChar()
            chars[7] = (chars[9].code xor 0x11).toChar()
            chars[6] = (chars[3].code xor 0x19).toChar()
            chars[0] = (chars[10].code xor 0x1d).toChar()
            chars[1] = (chars[4].code xor 0x11).toChar()
            return chars
        }

        /**
         * This helper uses the same chained scheme for 21 chars, seeded at index 16. Since every
         * slot derives from the seed, a different key changes all of them.
         */
        private fun mirroredLabel(key: Int): CharArray {
            val chars = CharArray(21)
            chars[16] = (0x88e xor key).toChar()
            chars[1] = (chars[16].code xor 7).toChar()
            chars[19] = (chars[16].code xor 5).toChar()
            chars[2] = (chars[1].code xor 0xd).toChar()
            chars[8] = (chars[16].code xor 0x1b).toChar()
            chars[13] = (chars[1].code xor 7).toChar()
            chars[20] = (chars[19].code xor 0x51).toChar()
            chars[7] = (chars[19].code xor 0x2a).toChar()
            chars[4] = (chars[19].code xor 8).toChar()
            chars[18] = (chars[13].code xor 8).toChar()
            chars[9] = (chars[8].code xor 0x13).toChar()
            chars[10] = (chars[9].code xor 0xc).toChar()
            chars[15] = (chars[1].code xor 0x28).toChar()
            chars[12] = (chars[9].code xor 0x49).toChar()
            chars[5] = (chars[9].code xor 4).toChar()
            chars[3] = (chars[16].code xor 6).toChar()
            chars[6] = (chars[8].code xor 0x16).toChar()
            chars[14] = (chars[8].code xor 1).toChar()
            chars[0] = (chars[15].code xor 3).toChar()
            chars[11] = (chars[6].code xor 1).toChar()
            chars[17] = (chars[16].code xor 7).toChar()
            return chars
        }

        /**
         * This helper uses the same chained scheme for 11 chars, seeded at index 4, and writes
         * every slot.
         */
        private fun dataSizeLabel(key: Int): CharArray {
            val chars = CharArray(11)
            chars[4] = (0x5e43 xor key).toChar()
            chars[1] = (chars[4].code xor 5).toChar()
            chars[0] = (chars[1].code xor 0x44).toChar()
            chars[7] = (chars[1].code xor 0xd).toChar()
            chars[6] = (chars[0].code xor 0x53).toChar()
            chars[2] = (chars[1].code xor 5).toChar()
            chars[3] = (chars[2].code xor 0x15).toChar()
            chars[10] = (chars[2].code xor 0x5c).toChar()
            chars[8] = (chars[0].code xor 0x5a).toChar()
            chars[5] = (chars[1].code xor 0x44).toChar()
            chars[9] = (chars[4].code xor 4).toChar()
            return chars
        }
    }

}
