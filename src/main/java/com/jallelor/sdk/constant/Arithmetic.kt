/*
 * Wraps a set of Ints and sends its values getter, equals, hashCode and toString through one
 * static dispatch that picks a private implementation. Each implementation reads one of two
 * companion counters shared by all instances and writes updated values back. It throws
 * NullPointerException when a parity check fails, so whether a call succeeds depends on the
 * counter values left by earlier calls.
 */
package com.jallelor.sdk.constant

class Arithmetic(private val storedValues: Set<Int>) {
    companion object {
        // Control-flow counters; their parity decides whether a call throws deliberately.
        private var MessageType = 1
        private var OverlayColor = 0

        // Routes a call to its implementation by a value computed from the two keys and the identity hash.
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, identityHashCode: Int): Any? {
            val notCode = code.inv()
            val notMixed = (identityHashCode or mask).inv()
            // The bitwise terms cancel to code + mask in 32-bit wrapping arithmetic, so
            // identityHashCode never affects the route; for example 2013911055 + -2013911052 = 3
            // selects valuesOf, and the keys for equals sum to 0, the else branch.
            val branch = code * -109 + mask * 111 + (notCode or notMixed) * -220 +
                (notMixed or (code or mask).inv()) * 220 +
                ((code or mask.inv()).inv() or (notCode or mask).inv()) * 110
            return when (branch) {
                1 -> hashCodeOf(args)
                2 -> toStringOf(args)
                3 -> valuesOf(args)
                else -> equalsOf(args)
            }
        }

        private fun equalsOf(args: Array<Any?>): Any {
            val self = args[0] as Arithmetic
            val other = args[1]
            val start = OverlayColor
            // step is OverlayColor + 59; from the initial 0 it is 59, which is odd, so the check
            // passes.
            val step = start + 61 - 1 - 1
            val reduced = step % 128
            MessageType = reduced
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (self === other) {
                // This reduces to start + 125; since start + 59 was odd, start is even, so a
                // same-instance comparison returns true.
                val next = (((start xor 0x7d) or (start and 0x7d)) shl 1) - ((start and 0x7d.inv()) or (start.inv() and 0x7d))
                MessageType = next % 128
                return next % 2 != 0
            }
            if (other is Arithmetic) {
                if (self.storedValues != other.storedValues) {
                    val current = OverlayColor
                    val first = (current and 0x6b) + (current or 0x6b)
                    MessageType = first % 128
                    val firstParity = first % 2
                    // current still equals start, so second is odd and mismatched sets return
                    // false.
                    val second = (current and 0x7d) + (current or 0x7d)
                    MessageType = second % 128
                    if (second % 2 == 0) {
                        throw NullPointerException()
                    }
                    return false
                }
                val current = MessageType
                val masked = current and 0x77
                // The negations cancel to current + 119, which is even because current holds the
                // odd reduced value, so equal sets return true.
                val next = masked - (-(-((current xor 0x77) or masked))).inv() - 1
                OverlayColor = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            // reduced + 119 is even, so any object of another type compares unequal.
            val next = (reduced xor 0x77) + ((reduced and 0x77) shl 1)
            val nextReduced = next % 128
            OverlayColor = nextReduced
            val outcome = next % 2 != 0
            val last = (nextReduced and 0xb) + (nextReduced or 0xb)
            MessageType = last % 128
            val lastParity = last % 2
            return outcome
        }

        private fun valuesOf(args: Array<Any?>): Any {
            val self = args[0] as Arithmetic
            val current = MessageType
            // next is MessageType + 107, so the getter throws when MessageType is even; from the
            // initial 1, next is 108 and the set is returned.
            val next = (current xor 0x6c) + ((current and 0x6c) shl 1) - 1
            OverlayColor = next % 128
            val marker = if (next % 2 != 0) 67 else 79
            val values = self.storedValues
            if (marker == 67) {
                throw NullPointerException()
            }
            return values
        }

        private fun toStringOf(args: Array<Any?>): Any {
            val self = args[0] as Arithmetic
            // Each slot is XORed from a slot filled earlier, so the assignments must stay in this
            // order.
            val chars = CharArray(18)
            chars[14] = (0x1ee xor 0x19e).toChar()
            chars[16] = (chars[14].code xor 3).toChar()
            chars[10] = (chars[16].code xor 0).toChar()
            chars[2] = (chars[14].code xor 0x1e).toChar()
            chars[11] = (chars[2].code xor 0x46).toChar()
            chars[1] = (chars[2].code xor 0xb).toChar()
            chars[17] = (chars[11].code xor 0x15).toChar()
            chars[15] = (chars[16].code xor 0x16).toChar()
            chars[9] = (chars[17].code xor 0x58).toChar()
            chars[7] = (chars[16].code xor 0xa).toChar()
            chars[4] = (chars[10].code xor 0x1c).toChar()
            chars[0] = (chars[15].code xor 0x36).toChar()
            chars[12] = (chars[0].code xor 0x27).toChar()
            chars[5] = (chars[10].code xor 1).toChar()
            chars[6] = (chars[9].code xor 0x31).toChar()
            chars[13] = (chars[1].code xor 0x1c).toChar()
            chars[8] = (chars[4].code xor 0x1f).toChar()
            chars[3] = (chars[14].code xor 3).toChar()
            val prefix = String(chars).intern()
            val text = StringBuilder(prefix).append(self.storedValues).append(')').toString()
            val current = MessageType
            val masked = current and 0x4b
            val combined = -(-((current xor 0x4b) or masked))
            // next reduces to MessageType + 75; the text is returned only when this is even, as
            // when the initial 1 gives 76.
            val next = (masked xor combined) + ((combined and masked) shl 1)
            OverlayColor = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        private fun hashCodeOf(args: Array<Any?>): Any {
            val self = args[0] as Arithmetic
            val current = OverlayColor
            // next is OverlayColor + 45, and the hash comes back only when it is odd, e.g. 45 from
            // the initial 0.
            val next = (current xor 0x2d) + ((current and 0x2d) shl 1)
            MessageType = next % 128
            val odd = if (next % 2 != 0) 1 else 0
            val values = self.storedValues
            if (odd == 0) {
                values.hashCode()
                throw NullPointerException()
            }
            return values.hashCode()
        }
    }

    @Suppress("UNCHECKED_CAST")
    val values: Set<Int>
        get() = dispatch(arrayOf<Any?>(this), 2013911055, -2013911052, System.identityHashCode(this)) as Set<Int>

    /**
     * The key sums are 0 here, 1 for hashCode and 2 for toString.
     */
    override fun equals(other: Any?): Boolean = dispatch(arrayOf<Any?>(this, other), 108361236, -108361236, System.identityHashCode(this)) as Boolean
    override fun hashCode(): Int = dispatch(arrayOf<Any?>(this), 462701181, -462701180, System.identityHashCode(this)) as Int
    override fun toString(): String = dispatch(arrayOf<Any?>(this), -1540534617, 1540534619, System.identityHashCode(this)) as String
}
