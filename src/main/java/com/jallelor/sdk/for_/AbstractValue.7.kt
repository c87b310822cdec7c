package com.jallelor.sdk.for_

// Abstract value hierarchy. This part holds the float-valued quantity type:
// its value, its dispatch routine, and its equality, hash and string behaviour.
abstract class AbstractValue {

    abstract class Quantity : AbstractValue() {

        class FloatQuantity(private val value: Float) : Quantity() {

            companion object {
                // Counters mixed on every call; their parity guards some code paths.
                private var stateCounter = 1
                private var stateSeed = 0

                private fun equalsImpl(args: Array<Any?>): Any? {
                    // args[0] must be a FloatQuantity, or this cast throws ClassCastException.
                    val self = args[0] as FloatQuantity
                    val other = args[1]
                    val seed = stateSeed
                    val low = seed and 0x79
                    val high = (seed xor 0x79) or low
                    val sum = (low xor high) + ((low and high) shl 1)
                    stateCounter = sum % 128
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (self !== other) {
                        // Any other type, including null, is unequal. Because equality goes
                        // through compareTo, NaN equals NaN while 0.0f and -0.0f are unequal.
                        if (other is FloatQuantity) {
                            // Same semantics as boxed Float equality
                            val equal = self.value.compareTo(other.value) == 0
                            val currentSeed = stateSeed
                            if (!equal) {
                                val lowBits = currentSeed and 0x5b
                                val diff = (currentSeed or 0x5b) and lowBits.inv()
                                val shifted = lowBits shl 1
                                val mixed = (diff and shifted) + (diff or shifted)
                                val next = mixed % 128
                                stateCounter = next
                                val mixedParity = mixed % 2
                                val step = (next xor 0x7a) + ((next and 0x7a) shl 1)
                                val stepped = ((step or -1) shl 1) - step.inv()
                                stateSeed = stepped % 128
                                val steppedParity = stepped % 2
                                return false
                            }
                            val mixed = ((currentSeed and 0x51.inv()) or (currentSeed.inv() and 0x51)) -
                                    ((currentSeed and 0x51) shl 1).inv() - 1
                            stateCounter = mixed % 128
                            val mixedParity = mixed % 2
                            return true
                        }
                        val first = seed + 79
                        stateCounter = first % 128
                        val firstParity = first % 2
                        val second = seed + 49
                        stateCounter = second % 128
                        val secondParity = second % 2
                        return false
                    }
                    val flipped = seed xor 0x25
                    val doubled = ((seed and 0x25) or flipped) shl 1
                    val negated = -flipped
                    val mixed = (doubled xor negated) + ((negated and doubled) shl 1)
                    stateCounter = mixed % 128
                    return mixed % 2 != 0
                }

                private fun toStringImpl(args: Array<Any?>): Any? {
                    val self = args[0] as FloatQuantity
                    // Exactly 28 characters are filled, one per index. Each one is derived from a
                    // character assigned earlier, so reordering these assignments changes the
                    // result.
                    val cArr = CharArray(28)

                    cArr[27] = (7349 xor 7304).toChar()

                    cArr[22] = ((cArr[27].code) xor 73).toChar()

                    cArr[4] = ((cArr[27].code) xor 88).toChar()

                    cArr[9] = ((cArr[22].code) xor 19).toChar()

                    cArr[3] = ((cArr[22].code) xor 39).toChar()

                    cArr[16] = ((cArr[9].code) xor 79).toChar()

                    cArr[13] = ((cArr[22].code) xor 17).toChar()

                    cArr[12] = ((cArr[27].code) xor 83).toChar()

                    cArr[21] = ((cArr[27].code) xor 85).toChar()

                    cArr[17] = ((cArr[27].code) xor 95).toChar()

                    cArr[0] = ((cArr[21].code) xor 47).toChar()

                    cArr[11] = ((cArr[16].code) xor 92).toChar()

                    cArr[20] = ((cArr[13].code) xor 2).toChar()

                    cArr[15] = ((cArr[16].code) xor 91).toChar()

                    cArr[24] = ((cArr[20].code) xor 2).toChar()

                    cArr[6] = ((cArr[13].code) xor 39).toChar()

                    cArr[19] = ((cArr[24].code) xor 12).toChar()

                    cArr[5] = ((cArr[17].code) xor 22).toChar()

                    cArr[8] = ((cArr[0].code) xor 46).toChar()

                    cArr[10] = ((cArr[12].code) xor 6).toChar()

                    cArr[1] = ((cArr[20].code) xor 23).toChar()

                    cArr[26] = ((cArr[5].code) xor 7).toChar()

                    cArr[23] = ((cArr[24].code) xor 11).toChar()

                    cArr[7] = ((cArr[10].code) xor 26).toChar()

                    cArr[25] = ((cArr[22].code) xor 7).toChar()

                    cArr[18] = ((cArr[26].code) xor 1).toChar()

                    cArr[2] = ((cArr[21].code) xor 9).toChar()

                    cArr[14] = ((cArr[0].code) xor 52).toChar()

                    // Interning makes repeated calls share a single prefix instance.
                    val prefix = String(cArr).intern()
                    // The result is the prefix, then Float.toString of the value, then a closing
                    // parenthesis.
                    val text = StringBuilder(prefix).append(self.value).append(')').toString()
                    val next = stateSeed + 118 - 1
                    stateCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return text
                }

                // Routes a call to one member, chosen by the three keys.
                @JvmStatic
                fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                    val notFirst = first.inv()
                    val notSecond = second.inv()
                    val notFirstOrNotSecond = notFirst or notSecond
                    val notThird = third.inv()
                    val firstOrNotThird = first or notThird
                    // Each bit of the sum below works out to the first bit plus the second bit,
                    // whatever the third bit is. The selector is therefore first + second with Int
                    // wraparound, and third never changes the branch. For example, 1067944685 +
                    // -1067944684 = 1.
                    val selector = first * 569 + second * 569 +
                            (notFirstOrNotSecond.inv() or (notFirst or notThird).inv() or (notSecond or notThird).inv()) * -1136 +
                            ((notFirst or third).inv() or (notSecond or third).inv() or (firstOrNotThird or second).inv()) * -568 +
                            (firstOrNotThird.inv() or (second or notThird).inv() or (notFirstOrNotSecond or third).inv()) * 568
                    // A selector other than 1, 2 or 3 falls to the hash branch. A wrong key pair
                    // then returns an Int, and the caller's cast fails with ClassCastException.
                    val result: Any? = when (selector) {
                        1 -> {
                            val quantity = args[0] as FloatQuantity
                            val seed = stateSeed
                            val flipped = seed xor 0x2f
                            val mixed = ((((seed and 0x2f) or flipped) shl 1) - (-flipped).inv()) - 1
                            val next = mixed % 128
                            stateCounter = next
                            val mixedParity = mixed % 2
                            val floatValue = quantity.value
                            val lowBits = next and 0x1b
                            val stepped = lowBits + ((next xor 0x1b) or lowBits)
                            stateSeed = stepped % 128
                            val steppedParity = stepped % 2
                            floatValue
                        }
                        2 -> equalsImpl(args)
                        3 -> toStringImpl(args)
                        else -> {
                            val quantity = args[0] as FloatQuantity
                            val counter = stateCounter
                            val next = (counter xor 0x53) - ((counter and 0x53) shl 1).inv() - 1
                            stateSeed = next % 128
                            val nextParity = next % 2
                            // Float.hashCode agrees with the compareTo-based equality. Every NaN
                            // hashes alike, and 0.0f and -0.0f hash differently.
                            val hash = quantity.value.hashCode()
                            val seed = stateSeed
                            val both = seed and 0x35
                            val either = seed or 0x35
                            val mixed = (both xor either) + ((either and both) shl 1)
                            stateCounter = mixed % 128
                            val mixedParity = mixed % 2
                            hash
                        }
                    }
                    return result
                }
            }

            fun floatValue(): Float {
                // The keys sum to 1, which selects the value branch. The identity hash only fills
                // the third slot.
                return dispatch(arrayOf<Any?>(this), 1067944685, -1067944684, System.identityHashCode(this)) as Float
            }

            override fun equals(other: Any?): Boolean {
                // The keys sum to 2, which selects equalsImpl.
                return dispatch(arrayOf(this, other), -308197022, 308197024, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                // The keys sum to 0, which falls to the hash branch.
                return dispatch(arrayOf<Any?>(this), -1269720120, 1269720120, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                // The keys sum to 3, which selects toStringImpl.
                return dispatch(arrayOf<Any?>(this), 1536619750, -1536619747, System.identityHashCode(this)) as String
            }
        }
    }
}
