/*
 * Represents a result as one of three states: a Failure carrying a JalleLorException, or the
 * stateless singletons Idle and Pending. Because the class is sealed, a when over an Outcome can
 * cover these cases without an else branch. Failure compares and hashes by its error alone.
 */
package com.jallelor.sdk.for_

import com.jallelor.sdk.core.exception.JalleLorException

sealed class Outcome {

    class Failure(val error: JalleLorException) : Outcome() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Failure) {
                return false
            }
            return error == other.error
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            // The label prefix is assembled from an encoded character table.
            val chars = CharArray(16)
            // Statement order matters: each later entry is XOR-derived from an entry already
            // filled, so reordering would read an unset zero char.
            chars[7] = (0x73ea xor 0x7392).toChar()
            chars[10] = (chars[7].code xor 8).toChar()
            chars[5] = (chars[7].code xor 0x50).toChar()
            chars[12] = (chars[5].code xor 0x41).toChar()
            chars[11] = (chars[5].code xor 0x5c).toChar()
            chars[0] = (chars[5].code xor 0x6d).toChar()
            chars[4] = (chars[11].code xor 6).toChar()
            chars[8] = (chars[4].code xor 0x11).toChar()
            chars[3] = (chars[4].code xor 0x1d).toChar()
            chars[1] = (chars[10].code xor 2).toChar()
            chars[2] = (chars[11].code xor 6).toChar()
            chars[6] = (chars[0].code xor 0x20).toChar()
            chars[15] = (chars[8].code xor 0x5e).toChar()
            chars[14] = (chars[15].code xor 0x53).toChar()
            chars[13] = (chars[10].code xor 0x1f).toChar()
            chars[9] = (chars[4].code xor 0x17).toChar()
            val prefix = String(chars).intern()
            // The result is the 16-char prefix, then the error's string form, then a closing
            // parenthesis.
            return StringBuilder(prefix).append(error).append(')').toString()
        }
    }

    /**
     * As objects with no fields, Idle and Pending rely on identity for equality.
     */
    object Idle : Outcome()

    object Pending : Outcome()
}
