/*
 * Wraps each camera result as one of two Step subclasses: Region carries the bounds found in a
 * frame and Failure carries a CameraException. Because Step is sealed, a when over a Step can
 * cover both cases without an else branch. Each subclass defines equality and hashing from its
 * single wrapped field, so two instances holding equal values compare and hash alike. Each
 * toString fills a fixed-length char array as a prefix, then appends the wrapped value and a
 * closing parenthesis.
 */
package com.jallelor.sdk.for_

import android.graphics.RectF
import com.jallelor.sdk.core.exception.CameraException

/**
 * Either the region found in a camera frame or a camera failure.
 *
 * @see Region
 * @see Failure
 */
sealed class Step {

    /**
     * Holds the region reported for the current frame.
     * @property bounds The reported region.
     * @see Step
     */
    class Region(private val bounds: RectF): Step() {
        /**
         * A null argument also fails the is-check and yields false; otherwise the result rests on
         * RectF equality of the two bounds.
         */
        override fun equals(other: Any?) = when (other) {
            !is Region -> false
            else -> bounds == other.bounds
        }
        /**
         * Hashes the bounds alone, in line with equals, so equal regions give equal hash codes.
         */
        override fun hashCode() = bounds.hashCode()
        override fun toString(): String {
            // The prefix text is assembled character by character
            val prefix = CharArray(25)
            // All 25 slots get written. After this first one, each slot comes from a slot set on
            // an earlier line, so these lines must keep their order or a slot would read the zero
            // char and change the text.
            prefix[11] = (0x43fe xor 0x439f).toChar()
            prefix[3] = (prefix[11].code xor 4).toChar()
            prefix[10] = (prefix[3].code xor 0).toChar()
            prefix[14] = (prefix[3].code xor 3).toChar()
            prefix[5] = (prefix[3].code xor 0xc).toChar()
            prefix[2] = (prefix[11].code xor 0x15).toChar()
            prefix[9] = (prefix[2].code xor 6).toChar()
            prefix[20] = (prefix[5].code xor 8).toChar()
            prefix[24] = (prefix[2].code xor 0x49).toChar()
            prefix[15] = (prefix[5].code xor 0).toChar()
            prefix[0] = (prefix[3].code xor 0x28).toChar()
            prefix[16] = (prefix[24].code xor 0x53).toChar()
            prefix[13] = (prefix[10].code xor 0).toChar()
            prefix[23] = (prefix[3].code xor 4).toChar()
            prefix[12] = (prefix[13].code xor 0x21).toChar()
            prefix[18] = (prefix[10].code xor 1).toChar()
            prefix[19] = (prefix[12].code xor 0x6c).toChar()
            prefix[6] = (prefix[14].code xor 8).toChar()
            prefix[1] = (prefix[20].code xor 4).toChar()
            prefix[4] = (prefix[20].code xor 0x13).toChar()
            prefix[7] = (prefix[10].code xor 2).toChar()
            prefix[8] = (prefix[0].code xor 0xc).toChar()
            prefix[21] = (prefix[13].code xor 0x17).toChar()
            prefix[17] = (prefix[0].code xor 0x28).toChar()
            prefix[22] = (prefix[23].code xor 4).toChar()
            // The result is the prefix, then the bounds' own text, then ')'.
            return StringBuilder(String(prefix)).append(bounds).append(')').toString()
        }
    }

    /**
     * Holds the camera error that occurred.
     *
     * @param exception see [CameraException]
     * @see Step
     * @see CameraException
     */
    class Failure(val exception: CameraException): Step() {
        override fun equals(other: Any?) = when (other) {
            // Null is turned away here before the type check.
            null -> false
            !is Failure -> false
            else -> exception == other.exception
        }
        /**
         * Uses only the exception's hash, matching equals above.
         */
        override fun hashCode() = exception.hashCode()
        override fun toString(): String {
            // The prefix text is assembled character by character
            val prefix = CharArray(16)
            // All 16 slots get written, each from a constant or an earlier slot, so reordering
            // these lines changes the text.
            prefix[5] = (0x21a6 xor 0x218e).toChar()
            prefix[2] = (prefix[5].code xor 0x5a).toChar()
            prefix[0] = (prefix[2].code xor 0x37).toChar()
            prefix[7] = (prefix[0].code xor 0x3d).toChar()
            prefix[14] = (prefix[5].code xor 0x46).toChar()
            prefix[8] = (prefix[7].code xor 0x1b).toChar()
            prefix[9] = (prefix[7].code xor 0x1d).toChar()
            prefix[3] = (prefix[8].code xor 0xc).toChar()
            prefix[12] = (prefix[7].code xor 0x11).toChar()
            prefix[13] = (prefix[0].code xor 0x2a).toChar()
            prefix[15] = (prefix[9].code xor 0x58).toChar()
            prefix[4] = (prefix[2].code xor 0).toChar()
            prefix[6] = (prefix[3].code xor 0xa).toChar()
            prefix[1] = (prefix[2].code xor 0).toChar()
            prefix[11] = (prefix[8].code xor 0x17).toChar()
            prefix[10] = (prefix[7].code xor 8).toChar()
            // The result is the prefix, then the exception's own text, then ')'.
            return StringBuilder(String(prefix)).append(exception).append(')').toString()
        }
    }
}
