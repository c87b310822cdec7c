/*
 * Represents a tracker's state as a closed set of cases: two stateless singletons and a failure
 * case that carries a JalleLorException. Because the class is sealed, a `when` over it can cover
 * every case without an else branch. Failure compares by the exception it holds, so two separate
 * failures are equal when their exceptions are equal.
 */
package com.jallelor.sdk.tracker

import com.jallelor.sdk.core.exception.JalleLorException

sealed class Tracker2 {
    object Idle : Tracker2()

    object Done : Tracker2()

    /**
     * Equality and hashing both depend only on exception, so equal failures always produce the
     * same hash code.
     */
    class Failure(val exception: JalleLorException) : Tracker2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Failure) {
                return false
            }
            // Delegates to the exception's own equals, so equality follows whatever
            // JalleLorException defines.
            return exception == other.exception
        }

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String {
            // The prefix text is assembled from character codes at runtime.
            val chars = CharArray(16)
            chars[2] = (0xffffea92.toInt() xor 0xffffeae0.toInt()).toChar()
            chars[4] = (chars[2].code xor 0).toChar()
            chars[1] = (chars[4].code xor 0).toChar()
            chars[11] = (chars[2].code xor 6).toChar()
            chars[9] = (chars[4].code xor 0x17).toChar()
            chars[8] = (chars[2].code xor 0x11).toChar()
            chars[7] = (chars[1].code xor 0xa).toChar()
            chars[13] = (chars[1].code xor 0x1d).toChar()
            chars[14] = (chars[11].code xor 0x1a).toChar()
            chars[15] = (chars[1].code xor 0x4f).toChar()
            chars[12] = (chars[11].code xor 0x1d).toChar()
            chars[3] = (chars[14].code xor 1).toChar()
            chars[5] = (chars[2].code xor 0x5a).toChar()
            chars[10] = (chars[3].code xor 0x1f).toChar()
            chars[0] = (chars[7].code xor 0x3d).toChar()
            chars[6] = (chars[4].code xor 0x17).toChar()
            // intern returns the pooled instance for this text, so repeated calls share one
            // string.
            val prefix = String(chars).intern()
            // Output is the 16-character prefix, then the exception's string form, then a closing
            // parenthesis.
            return StringBuilder(prefix).append(exception).append(')').toString()
        }
    }
}
