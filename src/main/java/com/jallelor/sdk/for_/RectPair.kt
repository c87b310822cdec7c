/*
 * Pairs an android Rect with a RectF and exposes them through getters, equality, hashing and text
 * output, all of which forward to the companion's dispatch with a key and an offset whose sum
 * picks the handler. Each handler reads one of the two companion counters, stepCounter or
 * stepSwitch, and writes the other. These counters are shared by every instance, so their values
 * depend on the order of earlier calls across all pairs. Equality compares both rectangles by
 * value, and the hash combines both of their hashes, so equal pairs hash alike.
 */
package com.jallelor.sdk.for_

import android.graphics.Rect
import android.graphics.RectF

/**
 * The getters return the same Rect and RectF objects passed to the constructor; they are not
 * copied.
 */
class RectPair(private val rect: Rect, private val rectF: RectF) {
    fun getRectF(): RectF {
        // The key and offset sum to 1, which selects extractRectF.
        return dispatch(arrayOf<Any?>(this), -524443483, 524443484, System.identityHashCode(this)) as RectF
    }

    fun getRect(): Rect {
        // The key and offset sum to 4, which selects extractRect.
        return dispatch(arrayOf<Any?>(this), -540760637, 540760641, System.identityHashCode(this)) as Rect
    }

    override fun equals(other: Any?): Boolean {
        // The key and offset sum to 3, which routes to isEqualTo with the other object at index 1.
        return dispatch(arrayOf<Any?>(this, other), 1628546002, -1628545999, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        // The key and offset sum to 0, which matches no numbered case and falls to the else branch
        // that computes the hash.
        return dispatch(arrayOf<Any?>(this), 1709514150, -1709514150, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        // The key and offset sum to 2, which selects the branch that builds the text form.
        return dispatch(arrayOf<Any?>(this), -1847554717, 1847554719, System.identityHashCode(this)) as String
    }

    companion object {
        // Parity counters that guard the branches below.
        private var stepCounter = 1
        private var stepSwitch = 0

        // The selector arithmetic reduces to key + offset.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, identity: Int): Any {
            val invertedKey = key.inv()
            // Checked bit by bit over every combination of the three inputs, the weighted terms
            // cancel to key + offset; for getRectF that is -524443483 + 524443484 = 1.
            val selector = key * 273 + offset * -271 +
                (((offset.inv() or invertedKey or identity.inv()).inv()) or ((key or offset or identity).inv())) * -272 +
                (((invertedKey or identity).inv()) or ((invertedKey or offset).inv())) * -272 +
                (((key or identity).inv()) or offset) * 272
            // Index 0 of args is the RectPair for every selector, and only selector 3 reads index
            // 1.
            return when (selector) {
                1 -> extractRectF(args)
                2 -> {
                    val pair = args[0] as RectPair
                    // Slots are filled out of order, each by XOR from a slot already set, so this
                    // sequence must be kept; all 20 slots are set before the array becomes the
                    // prefix placed ahead of the Rect.
                    val firstChars = CharArray(20)
                    firstChars[11] = (0x7b08 xor 0x7b6b).toChar()
                    firstChars[14] = (firstChars[11].code xor 0x13).toChar()
                    firstChars[19] = (firstChars[11].code xor 0x5e).toChar()
                    firstChars[18] = (firstChars[11].code xor 0x17).toChar()
                    firstChars[16] = (firstChars[14].code xor 0x15).toChar()
                    firstChars[4] = (firstChars[19].code xor 0x6f).toChar()
                    firstChars[7] = (firstChars[18].code xor 0).toChar()
                    firstChars[17] = (firstChars[16].code xor 6).toChar()
                    firstChars[13] = (firstChars[17].code xor 0xc).toChar()
                    firstChars[12] = (firstChars[17].code xor 0x11).toChar()
                    firstChars[2] = (firstChars[18].code xor 0x1b).toChar()
                    firstChars[0] = (firstChars[14].code xor 0x33).toChar()
                    firstChars[10] = (firstChars[12].code xor 0x5a).toChar()
                    firstChars[3] = (firstChars[4].code xor 0x22).toChar()
                    firstChars[1] = (firstChars[0].code xor 0x31).toChar()
                    firstChars[5] = (firstChars[3].code xor 0x15).toChar()
                    firstChars[6] = (firstChars[10].code xor 0x4b).toChar()
                    firstChars[15] = (firstChars[18].code xor 0x26).toChar()
                    firstChars[9] = (firstChars[7].code xor 0x35).toChar()
                    firstChars[8] = (firstChars[18].code xor 0x38).toChar()
                    // The Rect is appended through StringBuilder.append(Any), which uses its
                    // toString.
                    val builder = StringBuilder(String(firstChars).intern()).append(pair.rect)
                    // This second array of 22 chars is built the same way and sits between the
                    // Rect and the RectF in the result.
                    val secondChars = CharArray(22)
                    secondChars[20] = (0x118 xor 0x17c).toChar()
                    secondChars[12] = (secondChars[20].code xor 0xb).toChar()
                    secondChars[19] = (secondChars[20].code xor 1).toChar()
                    secondChars[0] = (secondChars[19].code xor 0x49).toChar()
                    secondChars[5] = (secondChars[12].code xor 0x1f).toChar()
                    secondChars[2] = (secondChars[19].code xor 6).toChar()
                    secondChars[7] = (secondChars[0].code xor 0x49).toChar()
                    secondChars[3] = (secondChars[12].code xor 0x1d).toChar()
                    secondChars[16] = (secondChars[2].code xor 0xf).toChar()
                    secondChars[14] = (secondChars[7].code xor 8).toChar()
                    secondChars[15] = (secondChars[16].code xor 0xd).toChar()
                    secondChars[4] = (secondChars[15].code xor 0xe).toChar()
                    secondChars[9] = (secondChars[5].code xor 4).toChar()
                    secondChars[11] = (secondChars[3].code xor 0x3c).toChar()
                    secondChars[6] = (secondChars[4].code xor 0x3d).toChar()
                    secondChars[13] = (secondChars[14].code xor 0x1f).toChar()
                    secondChars[8] = (secondChars[2].code xor 0).toChar()
                    secondChars[10] = (secondChars[15].code xor 0x27).toChar()
                    secondChars[18] = (secondChars[6].code xor 0x21).toChar()
                    secondChars[1] = (secondChars[2].code xor 0x43).toChar()
                    secondChars[17] = (secondChars[12].code xor 6).toChar()
                    secondChars[21] = (secondChars[10].code xor 0x7b).toChar()
                    val text = builder.append(String(secondChars).intern()).append(pair.rectF).append(')').toString()
                    val current = stepCounter
                    val common = current and 0x49
                    val flipped = (current or 0x49) and common.inv()
                    val carry = -(-(common shl 1))
                    // Since (a or b) shl 1 minus (a xor b) equals a + b, with flipped = current
                    // xor 0x49 and carry = twice (current and 0x49), next is stepCounter + 73; a
                    // stepCounter of 95 gives 168, so stepSwitch becomes 40.
                    val next = ((flipped or carry) shl 1) - (flipped xor carry)
                    stepSwitch = next % 128
                    text
                }
                3 -> isEqualTo(args)
                4 -> extractRect(args)
                else -> {
                    val pair = args[0] as RectPair
                    val seed = stepCounter
                    // (seed and 0x19) minus the inverse of (seed or 0x19) minus 1 equals (seed and
                    // 0x19) + (seed or 0x19), which is seed + 25.
                    val step = (seed and 0x19) - (-(-(seed or 0x19))).inv() - 1
                    stepSwitch = step % 128
                    // The hash uses the same two fields that equals compares, and the multiply by
                    // 31 wraps on Int overflow.
                    val hash = pair.rect.hashCode() * 31 + pair.rectF.hashCode()
                    val later = stepCounter
                    val flipped = (later and 9.inv()) or (later.inv() and 9)
                    val carry = -(-((later and 9) shl 1))
                    // The same add-by-parts identity gives stepCounter + 9, and this write
                    // replaces the value stored before the hash.
                    val next = ((flipped or carry) shl 1) - (carry xor flipped)
                    stepSwitch = next % 128
                    hash
                }
            }
        }

        private fun extractRectF(args: Array<Any?>): Any {
            val pair = args[0] as RectPair
            val seed = stepSwitch
            val common = seed and 0x79
            val merged = -(-((seed xor 0x79) or common))
            // Since (a and b) + (a or b) = a + b and merged equals seed or 0x79, step is seed +
            // 121; for a stepSwitch of 0 that is 121, which is odd, so no exception is thrown
            // here.
            val step = (common and merged) + (common or merged)
            stepCounter = step % 128
            val stepEven = step % 2 == 0
            val rectF = pair.rectF
            if (stepEven) {
                throw NullPointerException()
            }
            // This is seed + 95, which has the same parity as seed + 121, so both checks agree for
            // a given seed; stepCounter ends at (stepSwitch + 95) % 128.
            val next = (seed and 0x5f) + (seed or 0x5f)
            stepCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return rectF
        }

        private fun isEqualTo(args: Array<Any?>): Any {
            val pair = args[0] as RectPair
            val other = args[1]
            val seed = stepSwitch
            val common = seed and 0x3d
            val merged = -(-((seed xor 0x3d) or common))
            // The sum of common and merged is stepSwitch + 61, and an even result throws before
            // any comparison is made.
            val step = (common xor merged) + ((common and merged) shl 1)
            stepCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A reference to the same object skips the field comparison and goes to the true path
            // at the end.
            if (pair !== other) {
                if (other is RectPair) {
                    // Rect and RectF compare their coordinates through equals, not by reference.
                    if (pair.rect != other.rect) {
                        val current = stepCounter
                        val shared = current and 0x21
                        // shared plus (current or 0x21) gives current + 33, and stepCounter then
                        // adds 81 to that result.
                        val mixed = shared - (-(-((current xor 0x21) or shared))).inv() - 1
                        val switched = mixed % 128
                        stepSwitch = switched
                        val next = switched + 81
                        stepCounter = next % 128
                        if (next % 2 == 0) {
                            val quotient = 39 / 0
                        }
                        return false
                    }
                    val sameRectF = pair.rectF == other.rectF
                    var current = stepCounter
                    if (!sameRectF) {
                        // This yields current + 69, but the write below replaces stepSwitch with
                        // current + 37 before returning.
                        val mixed = (current xor 0x45) - (-(-((current and 0x45) shl 1))).inv() - 1
                        stepSwitch = mixed % 128
                        val flipped = (current and 0x25.inv()) or (current.inv() and 0x25)
                        val carry = -(-((current and 0x25) shl 1))
                        val next = ((flipped or carry) shl 1) - (carry xor flipped)
                        stepSwitch = next % 128
                        return false
                    }
                    current += 54
                    // (current or -1) is -1, so next = -2 - current.inv() = current - 1; with the
                    // 54 added above, a stepCounter of 61 gives a stepSwitch of 114.
                    val next = ((current or -1) shl 1) - current.inv()
                    stepSwitch = next % 128
                    return true
                }
                // Any other type, including null, returns false with stepCounter set to stepSwitch
                // + 111.
                val next = (seed and 0x6f) + (seed or 0x6f)
                stepCounter = next % 128
                return false
            }
            // The same-reference path leaves stepCounter at (stepSwitch + 59) % 128.
            val shifted = seed + 60
            val next = shifted - 1
            stepCounter = next % 128
            if (next % 2 == 0) {
                val quotient = 50 / 0
                return true
            }
            return true
        }

        private fun extractRect(args: Array<Any?>): Any {
            val pair = args[0] as RectPair
            val seed = stepSwitch
            val common = seed and 0x73
            // Doubling (seed or 0x73) and subtracting (seed xor 0x73) gives seed + 115; a
            // stepSwitch of 0 yields 115, which is odd, so the Rect is returned.
            val step = (((seed xor 0x73) or common) shl 1) - (common.inv() and (seed or 0x73))
            stepCounter = step % 128
            val stepEven = step % 2 == 0
            val rect = pair.rect
            if (stepEven) {
                throw NullPointerException()
            }
            val widened = (seed xor 0x20) + ((seed and 0x20) shl 1)
            // widened and 0.inv() is widened, and widened or -1 is -1, so next is seed + 31 and
            // stepCounter ends at (stepSwitch + 31) % 128.
            val next = (widened and 0.inv()) + (widened or -1)
            stepCounter = next % 128
            return rect
        }
    }
}
