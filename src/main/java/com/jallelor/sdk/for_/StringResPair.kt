/*
 * Holds a string resource id with an optional fallback id, and routes its getters, equality and
 * hash through one static dispatch that picks a handler from the sum of two integer keys. Each
 * public method passes itself (and, for equality, the other object) in an argument array. Dispatch
 * or its handler casts the first element back to StringResPair and reads the private fields
 * directly. Two companion counters are shared by every instance and rewritten on each routed call,
 * so some results depend on the order of calls across all pairs.
 */
package com.jallelor.sdk.for_

import androidx.annotation.StringRes

/**
 * Both ids carry the StringRes annotation, so lint checks them as string resource ids;
 * fallbackResId may be null.
 */
class StringResPair(
    @StringRes
    private val resId: Int,
    @StringRes
    private val fallbackResId: Int?
) {

    /**
     * The keys sum to 3, so dispatch returns the resId field through resIdOf.
     */
    fun getResId(): Int {
        return dispatch(arrayOf<Any?>(this), 1087654983, -1087654980, System.identityHashCode(this)) as Int
    }

    /**
     * The keys sum to 2, the dispatch branch that reads fallbackResId inline, so the result may be
     * null.
     */
    fun getFallbackResId(): Int? {
        return dispatch(arrayOf<Any?>(this), 99159049, -99159047, System.identityHashCode(this)) as Int?
    }

    /**
     * The keys sum to 0, which matches no numbered branch and falls to equalsOf; other may be null
     * or of any type.
     */
    override fun equals(other: Any?): Boolean {
        return dispatch(arrayOf<Any?>(this, other), -2112384526, 2112384526, System.identityHashCode(this)) as Boolean
    }

    /**
     * The keys sum to 1, selecting hashCodeOf.
     */
    override fun hashCode(): Int {
        return dispatch(arrayOf<Any?>(this), 291892123, -291892122, System.identityHashCode(this)) as Int
    }

    /**
     * The result is a fixed text prefix, then resId, a fixed separator, fallbackResId and a
     * closing parenthesis.
     */
    override fun toString(): String {
        val prefixChars = CharArray(11)
        prefixChars[2] = (0x3a79 xor 0x3a1f).toChar()
        prefixChars[3] = (prefixChars[2].code xor 7).toChar()
        prefixChars[5] = (prefixChars[3].code xor 0xd).toChar()
        prefixChars[9] = (prefixChars[2].code xor 9).toChar()
        prefixChars[4] = (prefixChars[9].code xor 0x1a).toChar()
        prefixChars[8] = (prefixChars[3].code xor 5).toChar()
        prefixChars[6] = (prefixChars[9].code xor 0x1b).toChar()
        prefixChars[7] = (prefixChars[3].code xor 0x49).toChar()
        prefixChars[10] = (prefixChars[3].code xor 0x5c).toChar()
        prefixChars[1] = (prefixChars[7].code xor 0x4d).toChar()
        prefixChars[0] = (prefixChars[5].code xor 8).toChar()
        val prefix = String(prefixChars).intern()
        val builder = StringBuilder(prefix).append(resId)
        val separatorChars = CharArray(5)
        separatorChars[3] = (0xffff8a12 xor 0xffff8a74).toInt().toChar()
        separatorChars[1] = (separatorChars[3].code xor 0x46).toChar()
        separatorChars[0] = (separatorChars[3].code xor 0x4a).toChar()
        separatorChars[4] = (separatorChars[1].code xor 0x1d).toChar()
        separatorChars[2] = (separatorChars[4].code xor 0x54).toChar()
        // A null fallbackResId goes through StringBuilder.append(Object), which writes the text
        // null.
        val result = builder.append(String(separatorChars).intern()).append(fallbackResId).append(')').toString()
        val next = stateCounter + 41
        stateSwitch = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        // Counters stepped on every call; some of their parities make the calls throw
        private var stateCounter = 1
        private var stateSwitch = 0

        /**
         * Adds a term from fallbackResId to a term from resId; how resId is weighted depends on
         * the parity of the counter at entry.
         */
        private fun hashCodeOf(args: Array<Any?>): Any {
            val pair = args[0] as StringResPair
            val step = stateCounter + 1
            stateSwitch = step % 128
            // Example: resId 5 gives 155 when step is even and 4 when it is odd.
            val base = if (step % 2 != 0) pair.resId - 1 else pair.resId * 31
            val fallback = pair.fallbackResId
            val fallbackHash: Int
            // An Int's hashCode is its own value, so a fallback of 7 adds 7, giving 162 in the
            // even case above.
            if (fallback != null) {
                fallbackHash = fallback.hashCode()
                stateCounter = (stateSwitch + 19) % 128
            } else {
                // With no fallback, the added term is 0 or 1, chosen by the parity of counter +
                // 15.
                val counter = stateCounter
                val sum = counter + 15
                stateSwitch = sum % 128
                fallbackHash = if (sum % 2 != 0) 1 else 0
                stateSwitch = (counter + 41) % 128
            }
            val result = base + fallbackHash
            val last = stateSwitch + 103
            stateCounter = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Checks run in order: same reference, then type, then resId, then fallbackResId,
         * returning at the first difference.
         */
        private fun equalsOf(args: Array<Any?>): Any {
            val pair = args[0] as StringResPair
            val other = args[1]
            val switchValue = stateSwitch
            val step = switchValue + 25
            val counter = step % 128
            stateCounter = counter
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (pair !== other) {
                if (other is StringResPair) {
                    if (pair.resId == other.resId) {
                        // For Int? this compares by value, and two null fallbacks count as equal.
                        if (pair.fallbackResId != other.fallbackResId) {
                            val mismatch = stateCounter + 93
                            val switched = mismatch % 128
                            stateSwitch = switched
                            stateCounter = (switched + 101) % 128
                            return false
                        }
                        val match = stateCounter + 39
                        stateSwitch = match % 128
                        if (match % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return true
                    }
                    stateCounter = (switchValue + 19) % 128
                    stateCounter = (switchValue + 83) % 128
                    return false
                }
                stateSwitch = (counter + 39) % 128
                val notPair = counter + 13
                stateSwitch = notPair % 128
                if (notPair % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            val same = counter + 115
            val switched = same % 128
            stateSwitch = switched
            stateCounter = (switched + 95) % 128
            return true
        }

        private fun resIdOf(args: Array<Any?>): Any {
            val pair = args[0] as StringResPair
            val step = stateSwitch + 111
            stateCounter = step % 128
            val resId = pair.resId
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return resId
        }

        /**
         * Every routed call enters here. A selector of 1, 2 or 3 picks a named handler, and any
         * other sum goes to equalsOf.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            // key3 cancels out: the selector is always key1 + key2
            val selector = key1 + key2
            return when (selector) {
                1 -> hashCodeOf(args)
                2 -> {
                    val pair = args[0] as StringResPair
                    val counter = stateCounter
                    stateSwitch = (counter + 35) % 128
                    // Both counter writes in this branch start from the same saved counter, so
                    // only the later value stays in stateSwitch.
                    val fallback = pair.fallbackResId
                    stateSwitch = (counter + 29) % 128
                    fallback
                }
                3 -> resIdOf(args)
                else -> equalsOf(args)
            }
        }
    }
}
