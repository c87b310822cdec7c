/*
 * Represents an outcome as one of four Handle variants: an empty marker, a wrapped Boolean, a
 * wrapped Throwable and a null marker. The two wrapping classes send their accessor, equals,
 * hashCode and toString through a companion dispatch, which turns two integer keys into a branch
 * number and runs the matching private helper. Each companion keeps two Int counters, stepCounter
 * and nextState, that every instance of that class shares. Each helper rewrites one or both
 * counters with add-style bit arithmetic reduced modulo 128, and some branches throw when an
 * intermediate sum has the wrong parity.
 */
package com.jallelor.sdk.outcome

/**
 * Sealed, so a when over a Handle can list these four variants and needs no else branch.
 */
sealed class Handle {

    object EmptyOutcome : Handle() {
        private var stepCounter = 1
        private var nextState = 0

        /**
         * Properties initialize in declaration order before this block, so state reads 0. The
         * expression below reduces to state + 31, which leaves stepCounter at 31. These counters
         * belong to this object alone and are separate from the companions' pairs.
         */
        init {
            val state = nextState
            val shared = state and 0x1f
            // (state xor 0x1f) or shared equals state or 0x1f, and (state or 0x1f) and not shared
            // equals state xor 0x1f. Twice the OR minus the XOR is the plain sum.
            val sum = ((((state xor 0x1f) or shared) shl 1)) - ((state or 0x1f) and shared.inv())
            stepCounter = sum % 128
        }
    }

    class BooleanOutcome(private val flag: Boolean) : Handle() {

        /**
         * The keys sum to 2, so dispatch runs readFlag and returns the wrapped flag.
         */
        val value: Boolean
            get() = dispatch(arrayOf(this), 760231159, -760231157, System.identityHashCode(this)) as Boolean

        companion object {

            // Picks the operation from the three keys; every operation also advances the counters.
            @JvmStatic
            fun dispatch(
                args: Array<Any?>,
                key: Int,
                mask: Int,
                salt: Int
            ): Any? {
                // Written as AND terms, the salt coefficients cancel and every other term
                // collapses, so id is the Int sum key + mask. For example, equals passes 251956865
                // and -251956864, giving 1.
                val notMask = mask.inv()
                val neither = (salt or mask).inv()
                val id = key * -391 + mask * -195 + ((notMask or key).inv() or neither) * -196 +
                        (mask or key) * 392 + ((key.inv() or notMask).inv() or neither) * 196
                // Branch 1 serves equals, 2 the value getter and 3 hashCode. toString passes keys
                // that sum to 0, so it lands in else, as does any other sum.
                return when (id) {
                    1 -> compareFlags(args)
                    2 -> readFlag(args)
                    3 -> hashFlag(args)
                    else -> {
                        val r = args[0] as BooleanOutcome
                        // Fills 25 slots from one seed: each later slot is an earlier slot XORed
                        // with a constant. The interned result is the text that goes before the
                        // flag.
                        val chars = CharArray(25)
                        chars[1] = (0x4310 xor 0x4375).toChar()
                        chars[13] = (chars[1].code xor 6).toChar()
                        chars[0] = (chars[13].code xor 0x30).toChar()
                        chars[6] = (chars[0].code xor 0x3c).toChar()
                        chars[10] = (chars[6].code xor 0xa).toChar()
                        chars[17] = (chars[1].code xor 0x4d).toChar()
                        chars[15] = (chars[6].code xor 0xa).toChar()
                        chars[23] = (chars[10].code xor 1).toChar()
                        chars[8] = (chars[6].code xor 0x1a).toChar()
                        chars[24] = (chars[13].code xor 0x5e).toChar()
                        chars[7] = (chars[23].code xor 0x17).toChar()
                        chars[11] = (chars[15].code xor 0x29).toChar()
                        chars[9] = (chars[24].code xor 0x4f).toChar()
                        chars[16] = (chars[11].code xor 0x28).toChar()
                        chars[22] = (chars[6].code xor 0xa).toChar()
                        chars[4] = (chars[0].code xor 0x2b).toChar()
                        chars[2] = (chars[11].code xor 0x38).toChar()
                        chars[20] = (chars[13].code xor 0).toChar()
                        chars[21] = (chars[1].code xor 0xe).toChar()
                        chars[14] = (chars[13].code xor 8).toChar()
                        chars[3] = (chars[24].code xor 0x78).toChar()
                        chars[18] = (chars[15].code xor 9).toChar()
                        chars[12] = (chars[6].code xor 0).toChar()
                        chars[5] = (chars[18].code xor 0x1c).toChar()
                        chars[19] = (chars[17].code xor 0x47).toChar()
                        val prefix = String(chars).intern()
                        // Appends the flag as true or false, then a closing parenthesis.
                        val result = StringBuilder(prefix).append(r.flag).append(')').toString()
                        // diff and carry are the XOR and the shifted AND of state and 0x27, so
                        // stepCounter becomes nextState + 39 mod 128.
                        val state = nextState
                        val shared = state and 0x27
                        val diff = (state or 0x27) and shared.inv()
                        val carry = shared shl 1
                        val sum = (diff xor carry) + ((diff and carry) shl 1)
                        stepCounter = sum % 128
                        result
                    }
                }
            }

            /**
             * Returns the flag and leaves stepCounter untouched. nextState is first set to
             * stepCounter + 31, then overwritten with stepCounter + 5, both mod 128. From
             * stepCounter 1 it goes to 32, then 6.
             */
            private fun readFlag(args: Array<Any?>): Any {
                val r = args[0] as BooleanOutcome
                val state = stepCounter
                val first = (state and 0x20) + (state or 0x20) - 1
                nextState = first % 128
                val flag = r.flag
                val diff = state xor 5
                val carry = (state and 5) shl 1
                val second = ((diff or carry) shl 1) - (carry xor diff)
                nextState = second % 128
                return flag
            }

            /**
             * Returns 1 for a true flag and 0 for false. The sum is stepCounter + 95 and must be
             * even, or NullPointerException is thrown. From stepCounter 1 the sum is 96. A true
             * flag then gives stepCounter 119 and last 228, while a false flag keeps 1 and gives
             * last 110. Both are even, so the hash is returned.
             */
            private fun hashFlag(args: Array<Any?>): Any {
                val r = args[0] as BooleanOutcome
                val state = stepCounter
                val merged = state or 0x5f
                val sum = (merged shl 1) - ((state and 0x5f).inv() and merged)
                val reduced = sum % 128
                nextState = reduced
                val even = sum % 2 == 0
                var hash = if (r.flag) 1 else 0
                if (!even) {
                    throw NullPointerException()
                }
                if (hash != 0) {
                    // The expression equals reduced + 0x17. It is the XOR term plus ((reduced and
                    // 0x17) shl 1) + 1, and the trailing - 1 cancels the + 1.
                    val next = ((reduced and 0x17.inv()) or (reduced.inv() and 0x17)) -
                            ((reduced and 0x17) shl 1).inv() - 1
                    stepCounter = next % 128
                    hash = 1
                }
                // last is stepCounter + 109, stored mod 128 in nextState. An odd value throws
                // before the hash is returned.
                val last = stepCounter + 110 - 1
                nextState = last % 128
                if (last % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * Gives true for the same reference or for a BooleanOutcome with an equal flag. A
             * different flag or any other value, null included, gives false. Every path first sets
             * nextState to stepCounter + 103 mod 128 and throws NullPointerException when that sum
             * is odd. With stepCounter 1 the sum is 104.
             */
            private fun compareFlags(args: Array<Any?>): Any {
                val r = args[0] as BooleanOutcome
                val other = args[1]
                val state = stepCounter
                val sum = (state xor 0x67) + ((state and 0x67) shl 1)
                val reduced = sum % 128
                nextState = reduced
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
                if (r === other) {
                    // For identity, stepCounter becomes reduced + 113 mod 128 and nextState
                    // becomes that + 125 mod 128, with no parity check.
                    val first = (reduced xor 0x71) + ((reduced and 0x71) shl 1)
                    val firstReduced = first % 128
                    stepCounter = firstReduced
                    val diff = firstReduced xor 0x7d
                    val carry = (firstReduced and 0x7d) shl 1
                    val second = ((diff or carry) shl 1) - (diff xor carry)
                    nextState = second % 128
                    return true
                }
                if (other is BooleanOutcome) {
                    if (r.flag != other.flag) {
                        // For unequal flags, stepCounter becomes reduced + 105 mod 128 and
                        // nextState becomes that + 7. The even test then chooses between false and
                        // ArithmeticException. From reduced 104: 209 gives 81, then 88, which is
                        // even, so false.
                        val first = (reduced and 0x69) + (reduced or 0x69)
                        val firstReduced = first % 128
                        stepCounter = firstReduced
                        val second = (firstReduced and 7) + (firstReduced or 7)
                        nextState = second % 128
                        if (second % 2 == 0) {
                            return false
                        }
                        throw ArithmeticException("/ by zero")
                    }
                    // For equal flags, first is state + 0x34 and second is first - 1, both taken
                    // from the original stepCounter rather than reduced. From 1 this gives 53 and
                    // then 52, which is even, so true.
                    val first = ((state or 0x34) shl 1) - (state xor 0x34)
                    val second = ((first or -1) shl 1) - first.inv()
                    nextState = second % 128
                    if (second % 2 != 0) {
                        throw NullPointerException()
                    }
                    return true
                }
                // For a value that is not a BooleanOutcome, stepCounter becomes reduced + 91 mod
                // 128, and no parity test applies.
                val shared = reduced and 0x5b
                val merged = reduced or 0x5b
                val last = ((shared or merged) shl 1) - (shared xor merged)
                stepCounter = last % 128
                return false
            }

            /**
             * Shared by every BooleanOutcome. Each dispatched call reads and rewrites them, so
             * whether a parity check passes depends on all earlier calls in order.
             */
            private var stepCounter: Int = 1
            private var nextState: Int = 0
        }

        override fun equals(other: Any?): Boolean {
            // Keys sum to 1, which selects compareFlags. The array carries other as its second
            // element.
            return dispatch(arrayOf(this, other), 251956865, -251956864, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            // Keys sum to 3, which selects hashFlag, so the result is 1 or 0.
            return dispatch(arrayOf(this), 324642804, -324642801, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            // Keys sum to 0, which falls into the string-building else branch.
            return dispatch(arrayOf(this), 375460934, -375460934, System.identityHashCode(this)) as String
        }

    }

    class ErrorOutcome(private val cause: Throwable) : Handle() {

        /**
         * Keys sum to 2, which selects unwrapCause.
         */
        val error: Throwable
            get() = dispatch(arrayOf(this), 1656362240, -1656362238, System.identityHashCode(this)) as Throwable

        companion object {

            // Picks the operation from the three keys; every operation also advances the counters.
            @JvmStatic
            fun dispatch(
                args: Array<Any?>,
                key: Int,
                mask: Int,
                salt: Int
            ): Any? {
                // Rewritten as AND terms, the salt coefficients cancel and id again reduces to key
                // + mask. The numbering differs from BooleanOutcome's: 1 is hashCode, 2 the error
                // getter, 3 toString and any other sum equals.
                val notKey = key.inv()
                val notSalt = salt.inv()
                val maskOnly = (mask.inv() or salt).inv()
                val id = key * -574 + mask * -574 + ((notKey or notSalt).inv() or maskOnly) * 1150 +
                        ((mask or notSalt).inv() or maskOnly) * -575 +
                        ((key or notSalt).inv() or (notKey or salt).inv()) * 575
                return when (id) {
                    1 -> hashCause(args)
                    2 -> unwrapCause(args)
                    3 -> {
                        val r = args[0] as ErrorOutcome
                        // Same chained-XOR construction with 29 slots. The result is followed by
                        // the cause's toString and a closing parenthesis.
                        val chars = CharArray(29)
                        chars[18] = (0x1a10 xor 0x1a38).toChar()
                        chars[20] = (chars[18].code xor 0x40).toChar()
                        chars[4] = (chars[18].code xor 0x5c).toChar()
                        chars[17] = (chars[4].code xor 6).toChar()
                        chars[11] = (chars[17].code xor 0x17).toChar()
                        chars[24] = (chars[18].code xor 0x49).toChar()
                        chars[19] = (chars[11].code xor 0x11).toChar()
                        chars[1] = (chars[4].code xor 0x1d).toChar()
                        chars[28] = (chars[20].code xor 0x55).toChar()
                        chars[9] = (chars[19].code xor 0x1b).toChar()
                        chars[27] = (chars[1].code xor 0xc).toChar()
                        chars[3] = (chars[4].code xor 0x1c).toChar()
                        chars[14] = (chars[24].code xor 0x13).toChar()
                        chars[15] = (chars[24].code xor 0x13).toChar()
                        chars[25] = (chars[9].code xor 0xd).toChar()
                        chars[12] = (chars[9].code xor 3).toChar()
                        chars[21] = (chars[17].code xor 0).toChar()
                        chars[8] = (chars[3].code xor 0x25).toChar()
                        chars[23] = (chars[15].code xor 5).toChar()
                        chars[2] = (chars[14].code xor 0x15).toChar()
                        chars[0] = (chars[4].code xor 0x38).toChar()
                        chars[13] = (chars[23].code xor 0x32).toChar()
                        chars[10] = (chars[25].code xor 6).toChar()
                        chars[5] = (chars[11].code xor 0xc).toChar()
                        chars[26] = (chars[4].code xor 0x18).toChar()
                        chars[6] = (chars[9].code xor 1).toChar()
                        chars[7] = (chars[18].code xor 0x4f).toChar()
                        chars[22] = (chars[4].code xor 0x1b).toChar()
                        chars[16] = (chars[13].code xor 0x2a).toChar()
                        val prefix = String(chars).intern()
                        val result = StringBuilder(prefix).append(r.cause).append(')').toString()
                        // diff plus carry adds 0x43, so stepCounter becomes nextState + 67 mod
                        // 128.
                        val state = nextState
                        val diff = (state and 0x43.inv()) or (state.inv() and 0x43)
                        val carry = -(-((state and 0x43) shl 1))
                        val sum = (diff xor carry) + ((carry and diff) shl 1)
                        stepCounter = sum % 128
                        result
                    }

                    else -> compareCauses(args)
                }
            }

            /**
             * Returns the cause. Inverting a negated value yields that value minus 1, so nextState
             * becomes stepCounter + 79 mod 128. stepCounter then becomes nextState + 67 mod 128,
             * and an even second sum throws NullPointerException. From stepCounter 1: 80, then
             * 147, which is odd, so the cause is returned and stepCounter becomes 19.
             */
            private fun unwrapCause(args: Array<Any?>): Any {
                val r = args[0] as ErrorOutcome
                val state = stepCounter
                val first = ((state or 0x4f) shl 1) - (-((state.inv() and 0x4f) or (state and 0x4f.inv()))).inv() - 1
                val reduced = first % 128
                nextState = reduced
                val cause = r.cause
                val shared = reduced and 0x43
                val merged = -(-((reduced xor 0x43) or shared))
                val second = ((shared or merged) shl 1) - (merged xor shared)
                stepCounter = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return cause
            }

            /**
             * Returns the cause's own hashCode. nextState becomes stepCounter + 5 mod 128 and
             * stepCounter becomes that + 107, and an even second sum throws. From 1: nextState 6,
             * second 113, so the hash is returned.
             */
            private fun hashCause(args: Array<Any?>): Any {
                val r = args[0] as ErrorOutcome
                val state = stepCounter
                val first = ((state or 5) shl 1) - (-((state.inv() and 5) or (state and 5.inv()))).inv() - 1
                nextState = first % 128
                val hash = r.cause.hashCode()
                val next = nextState
                val second = ((next and 0x6b.inv()) or (next.inv() and 0x6b)) + ((next and 0x6b) shl 1)
                stepCounter = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * Starts from nextState, not stepCounter, and sets stepCounter to nextState + 39 mod
             * 128. Needs args to hold two elements, which equals supplies.
             */
            private fun compareCauses(args: Array<Any?>): Any {
                val r = args[0] as ErrorOutcome
                val other = args[1]
                val state = nextState
                val sum = state + 39
                val reduced = sum % 128
                stepCounter = reduced
                if (r === other) {
                    // Returns true only when nextState + 123 is odd. From nextState 0 the total is
                    // 123, so the result is true.
                    val first = (state and 0x7b) + (state or 0x7b)
                    stepCounter = first % 128
                    return if (first % 2 == 0) false else true
                }
                if (other !is ErrorOutcome) {
                    // For any other value, null included, nextState is set to reduced + 87 and
                    // then overwritten with reduced + 105, both mod 128. An odd total throws. From
                    // reduced 39 the total is 144, so false.
                    val shared = reduced and 0x57
                    val first = (shared.inv() and (reduced or 0x57)) + (shared shl 1)
                    nextState = first % 128
                    val common = reduced and 0x69
                    val merged = -(-((reduced xor 0x69) or common))
                    val second = (common xor merged) + ((common and merged) shl 1)
                    nextState = second % 128
                    if (second % 2 != 0) {
                        throw NullPointerException()
                    }
                    return false
                }
                // Uses ==, which calls the cause's equals. For a Throwable that does not override
                // it, this is reference identity. nextState becomes stepCounter + 83 mod 128, and
                // an odd total throws ArithmeticException.
                if (r.cause == other.cause) {
                    val current = stepCounter
                    val merged = current or 0x53
                    val doubled = merged shl 1
                    val negated = -((current and 0x53).inv() and merged)
                    val next = ((doubled or negated) shl 1) - (negated xor doubled)
                    nextState = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return true
                }
                // For unequal causes, nextState becomes stepCounter + 71 mod 128. Adding the AND
                // and the OR with -1 subtracts one, so stepCounter becomes that + 42 - 1 mod 128.
                val current = stepCounter
                val first = (current xor 0x47) + ((current and 0x47) shl 1)
                val firstReduced = first % 128
                nextState = firstReduced
                val second = (firstReduced xor 0x2a) + ((firstReduced and 0x2a) shl 1)
                val third = (second and 0.inv()) + (second or -1)
                stepCounter = third % 128
                return false
            }

            /**
             * Shared by every ErrorOutcome and kept apart from BooleanOutcome's pair.
             */
            private var stepCounter: Int = 1
            private var nextState: Int = 0
        }

        override fun equals(other: Any?): Boolean {
            // Keys sum to 0, which selects compareCauses, with other as the second element.
            return dispatch(arrayOf(this, other), -2109767161, 2109767161, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            // Keys sum to 1, which selects hashCause.
            return dispatch(arrayOf(this), 1923175330, -1923175329, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            // Keys sum to 3, which selects the string-building branch.
            return dispatch(arrayOf(this), -1146098708, 1146098711, System.identityHashCode(this)) as String
        }

    }

    object NullOutcome : Handle() {
        private var stepCounter = 1
        private var nextState = 0

        /**
         * Runs once, with stepCounter at its initial 1. The sum reduces to state + 111, which is
         * 112, so nextState becomes 112 and the even check passes.
         */
        init {
            val state = stepCounter
            val sum = ((state or 0x70) shl 1) - (state xor 0x70) - 1
            nextState = sum % 128
            if (sum % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

}
