/*
 * Models the outcomes a caller can receive as a sealed hierarchy: four classes carry a payload
 * (capture data, a JalleLorException, a Double or a ClientConfig) and five singleton objects carry
 * none. Every public member of a payload class packs its receiver into an array (adding the other
 * object for equals) and calls its companion's dispatch with two key ints and the identity hash.
 * dispatch turns these into a selector and runs one private handler. Handlers and object
 * initializers advance per-type stateSlot and stateCounter counters, kept mod 128, and the parity
 * of each new value decides whether the call returns or throws.
 */
package com.jallelor.sdk.signal

import com.jallelor.sdk.Dispatcher2
import com.jallelor.sdk.core.CaptureResultHolder
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.utils.Stringifier

/**
 * The nested types are the only subclasses. The objects keep Any's identity equality, while the
 * payload classes route equals and hashCode through dispatch.
 */
sealed class Signal {

    /**
     * The CaptureResultHolder is private, so only this class and its companion handlers read it.
     */
    class DataResult(private val data: CaptureResultHolder) : Signal() {

        /**
         * The identity hash goes in as dispatch's hash argument, so the selector formula also sees
         * the instance. The cast requires the chosen branch to return a CaptureResultHolder.
         */
        fun getData(): CaptureResultHolder {
            return dispatch(arrayOf<Any?>(this), -1369149011, 1369149014, System.identityHashCode(this)) as CaptureResultHolder
        }

        /**
         * args carries both this and other, so the chosen handler can read args[1]. other may be
         * null, and the handler then takes its non-DataResult path.
         */
        override fun equals(other: Any?): Boolean {
            return dispatch(arrayOf<Any?>(this, other), -411186312, 411186312, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            return dispatch(arrayOf<Any?>(this), 1195458642, -1195458640, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            return dispatch(arrayOf<Any?>(this), -833947192, 833947193, System.identityHashCode(this)) as String
        }

        /**
         * Calls Signal.toString, which this class overrides, so the companion can still get the
         * plain simple name "DataResult" for its description.
         */
        private fun superToString(): String {
            return super.toString()
        }

        companion object {
            // Counters whose parity steers the opaque branches below.
            private var stateSlot = 1
            /**
             * Both counters live in the companion, so every DataResult instance shares and
             * advances the same values.
             */
            private var stateCounter = 0

            /**
             * Builds "DataResult " followed by whatever Stringifier.dispatch returns for the data,
             * passing the current time truncated to Int as that call's hash. The counter step runs
             * only after the text is built.
             */
            private fun describeData(args: Array<Any?>): Any {
                val formatArgs = arrayOfNulls<Any>(1)
                val dataResult = args[0] as DataResult
                val builder = StringBuilder().append(dataResult.superToString()).append(' ')
                formatArgs[0] = dataResult.data
                val description = builder.append(
                    Stringifier.dispatch(formatArgs, -1352380088, 1352380088, System.currentTimeMillis().toInt()) as String
                ).toString()
                // common + ((counter xor 0x5b) or common) is (counter and k) + (counter or k),
                // which equals counter + 0x5b. From the initial stateSlot of 1 this gives 92,
                // stored as stateCounter.
                val counter = stateSlot
                val common = counter and 0x5b
                val next = common + ((counter xor 0x5b) or common)
                stateCounter = next % 128
                // An odd step value throws NullPointerException instead of returning; 92 is even,
                // so the description comes back. The handler reads stateSlot but writes
                // stateCounter, so describe calls alone never change their own outcome.
                if ((if (next % 2 != 0) 1 else 0) == 1) {
                    throw NullPointerException()
                }
                return description
            }

            /**
             * Checks, in order: the counter step, reference identity, the runtime type of args[1],
             * and payload equality via CaptureResultHolder's equals. args must hold two elements.
             */
            private fun compareData(args: Array<Any?>): Any {
                val flag = false
                val dataResult = args[0] as DataResult
                val other = args[1]
                val counter = stateSlot
                // ((counter or 0x7c) shl 1) - (counter xor 0x7c) equals counter + 0x7c, and (x and
                // -1) + (x or -1) equals x - 1. From stateSlot 1 this gives 125 and then 124,
                // which is even, so nothing is thrown.
                val doubled = ((counter or 0x7c) shl 1) - (counter xor 0x7c)
                val sum = (doubled and 0.inv()) + (doubled or -1)
                val next = sum % 128
                stateCounter = next
                if ((if (sum % 2 != 0) 65 else 36) != 36) {
                    throw NullPointerException()
                }
                // Same reference: same reduces to counter + 0x2f, which is 48 from stateSlot 1, so
                // true is returned. An odd value would throw.
                if ((if (dataResult === other) 86 else 29) != 29) {
                    val same = (counter and 0x2f) + (counter or 0x2f)
                    stateCounter = same % 128
                    if ((if (same % 2 != 0) 31 else 79) == 31) {
                        throw NullPointerException()
                    }
                    return true
                }
                // Any other type, null included, lands here. later is next + 0x7b: with next at
                // 124 it is 247, which is odd, so false is returned, while an even value throws.
                // stateSlot keeps 247 mod 128 = 119 for later calls.
                if ((if (other !is DataResult) 9 else 17) != 17) {
                    val common = next and 0x6f
                    val merged = -(-((next xor 0x6f) or common))
                    val mixed = (common and merged) + (common or merged)
                    stateSlot = mixed % 128
                    val mixedParity = mixed % 2
                    val later = (next xor 0x7b) + ((next and 0x7b) shl 1)
                    stateSlot = later % 128
                    if (if (later % 2 != 0) false else !flag) {
                        throw NullPointerException()
                    }
                    return false
                }
                val otherResult = other as DataResult
                // Payloads differ by CaptureResultHolder's equals. mixed reduces to stateSlot +
                // 0x53: from stateSlot 1 it is 84, which is even, so flag (false) is returned. The
                // returned Boolean follows that parity.
                if ((if (dataResult.data != otherResult.data) 0 else 1) != 1) {
                    val unequalCounter = stateSlot
                    val unequalCommon = unequalCounter and 0x53
                    val shifted = ((unequalCounter xor 0x53) or unequalCommon) shl 1
                    val negated = -((unequalCounter or 0x53) and unequalCommon.inv())
                    val mixed = (shifted xor negated) + ((negated and shifted) shl 1)
                    stateCounter = mixed % 128
                    return if ((if (mixed % 2 != 0) 1 else 0) == 1) true else flag
                }
                // Payloads are equal: the update reduces to stateSlot + 0x5f, and true is returned
                // whatever its parity.
                val equalCounter = stateSlot
                val equalCommon = equalCounter and 0x5f
                val last = ((equalCounter or 0x5f) and equalCommon.inv()) - (-(-(equalCommon shl 1))).inv() - 1
                stateCounter = last % 128
                val lastParity = last % 2
                return true
            }

            /**
             * Returns the payload's own hashCode. flipped + carried is (counter xor 0x61) +
             * 2(counter and 0x61), which is stateSlot + 0x61, or 98 from the start.
             */
            private fun hashData(args: Array<Any?>): Any {
                val dataResult = args[0] as DataResult
                val counter = stateSlot
                val flipped = (counter and 0x61.inv()) or (counter.inv() and 0x61)
                val carried = -(-((counter and 0x61) shl 1))
                val next = (flipped xor carried) + ((carried and flipped) shl 1)
                stateCounter = next % 128
                val marker = if (next % 2 != 0) 73 else 4
                val hashCode = dataResult.data.hashCode()
                // An odd step divides by zero and throws ArithmeticException after the hash has
                // been computed; 98 is even.
                if (marker != 4) {
                    val trap = 58 / 0
                }
                // later is stateCounter + 126, and laterNext subtracts one, so stateSlot becomes
                // (stateCounter + 125) mod 128: 98 gives 223, stored as 95. This write changes
                // what later describe and compare calls compute.
                val later = stateCounter + 127 - 1
                val laterNext = (later and 0.inv()) + (later or -1)
                stateSlot = laterNext % 128
                val laterParity = laterNext % 2
                return hashCode
            }

            // Folds the keys into a selector that picks the operation.
            @JvmStatic
            fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, hash: Int): Any? {
                val notHash = hash.inv()
                val notKeyA = keyA.inv()
                // The selector mixes keyA, keyB and the identity hash in one wrapping Int
                // expression. A value of 1 formats, 2 hashes and 3 returns the payload inline.
                // Every other value falls to compareData, which reads args[1], so that fallback
                // needs a two-element array.
                val selector = keyA * 522 + keyB * -520 + ((notHash or keyB).inv() or keyA) * -1042 + (keyB or hash) * 521 +
                    ((keyA or notHash or keyB).inv() or ((hash or notKeyA).inv() or (keyB.inv() or notKeyA).inv())) * 521
                val result: Any?
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector != 3) {
                            result = compareData(args)
                        } else {
                            // Inline read: next is stateSlot + 0x2f and later is stateSlot + 0x37
                            // (56 from the start). Both are stored in stateCounter, so only the
                            // last survives. This branch has no throw path and returns the data.
                            val dataResult = args[0] as DataResult
                            val counter = stateSlot
                            val flipped = counter xor 0x2f
                            val shifted = ((counter and 0x2f) or flipped) shl 1
                            val negated = -flipped
                            val next = (shifted xor negated) + ((negated and shifted) shl 1)
                            stateCounter = next % 128
                            val parity = next % 2
                            result = dataResult.data
                            val common = counter and 0x37
                            val merged = -(-((counter xor 0x37) or common))
                            val later = (common xor merged) + ((merged and common) shl 1)
                            stateCounter = later % 128
                            val laterParity = later % 2
                        }
                    } else {
                        result = hashData(args)
                    }
                } else {
                    result = describeData(args)
                }
                return result
            }
        }
    }

    /**
     * Same layout as DataResult with an JalleLorException payload, but with its own selector
     * mapping: 1 compares, 2 hashes, 3 reads, anything else formats.
     */
    class ErrorResult2(private val exception: JalleLorException) : Signal() {

        /**
         * Uses the same calling pattern as DataResult.getData. The cast needs the chosen branch to
         * return the JalleLorException.
         */
        fun getException(): JalleLorException {
            return dispatch(arrayOf<Any?>(this), -1886222438, 1886222441, System.identityHashCode(this)) as JalleLorException
        }

        /**
         * other may be null, and compareErrors then takes its non-ErrorResult2 path.
         */
        override fun equals(other: Any?): Boolean {
            return dispatch(arrayOf<Any?>(this, other), -816879521, 816879522, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            return dispatch(arrayOf<Any?>(this), -1423408844, 1423408846, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            return dispatch(arrayOf<Any?>(this), 1587116903, -1587116903, System.identityHashCode(this)) as String
        }

        /**
         * Gives the companion the base Signal.toString text, "ErrorResult2".
         */
        private fun superToString(): String {
            return super.toString()
        }

        companion object {
            // Counters whose parity steers the opaque branches below.
            private var stateSlot = 1
            /**
             * Unlike in DataResult, most handlers here read stateCounter and write stateSlot.
             * Every ErrorResult2 instance shares both counters.
             */
            private var stateCounter = 0

            /**
             * Builds "ErrorResult2 " plus the text that Dispatcher2.dispatch returns for the
             * exception. next reduces to stateCounter + 0x4d, which is 77 from the start.
             */
            private fun describeError(args: Array<Any?>): Any {
                val formatArgs = arrayOfNulls<Any>(1)
                val errorResult = args[0] as ErrorResult2
                val builder = StringBuilder().append(errorResult.superToString()).append(' ')
                formatArgs[0] = errorResult.exception
                val description = builder.append(
                    Dispatcher2.dispatch(formatArgs, -767281676, 767281683, System.currentTimeMillis().toInt()) as String
                ).toString()
                val counter = stateCounter
                val next = ((counter and 0x4d.inv()) or (counter.inv() and 0x4d)) + ((counter and 0x4d) shl 1)
                stateSlot = next % 128
                // An even step divides by zero and throws ArithmeticException; 77 is odd, so the
                // description is returned.
                if ((if (next % 2 == 0) 0 else 1) != 1) {
                    val trap = 72 / 0
                }
                return description
            }

            /**
             * The step reduces to stateCounter + 0x5d, which is 93 from the start. An even value
             * throws NullPointerException after calling the exception's hashCode, and an odd one
             * returns that hashCode.
             */
            private fun hashError(args: Array<Any?>): Any {
                val errorResult = args[0] as ErrorResult2
                val counter = stateCounter
                val common = counter and 0x5d
                val shifted = ((counter xor 0x5d) or common) shl 1
                val negated = -((counter or 0x5d) and common.inv())
                val next = ((shifted or negated) shl 1) - (negated xor shifted)
                stateSlot = next % 128
                val marker = if (next % 2 == 0) 1 else 0
                val exception = errorResult.exception
                if (marker != 0) {
                    exception.hashCode()
                    throw NullPointerException()
                }
                val hashCode = exception.hashCode()
                // later reduces to stateSlot + 0x75: with stateSlot at 93 it is 210, stored as
                // stateCounter 82. The next hash call therefore starts from 82, and 82 + 0x5d =
                // 175 is odd.
                val laterCounter = stateSlot
                val later = (((laterCounter xor 0x75) or (laterCounter and 0x75)) shl 1) -
                    (-((laterCounter.inv() and 0x75) or (laterCounter and 0x75.inv()))).inv() - 1
                stateCounter = later % 128
                val laterParity = later % 2
                return hashCode
            }

            /**
             * next is common - ((counter xor 0x71) or common).inv() - 1, which is stateCounter +
             * 0x71. From 0 that is 113, which is odd, so the exception is returned. Since
             * stateCounter is not written here, repeated reads alone keep the same outcome.
             */
            private fun readError(args: Array<Any?>): Any {
                val errorResult = args[0] as ErrorResult2
                val counter = stateCounter
                val common = counter and 0x71
                val next = common - ((counter xor 0x71) or common).inv() - 1
                stateSlot = next % 128
                val marker = if (next % 2 == 0) 1 else 0
                val exception = errorResult.exception
                if (marker != 0) {
                    throw NullPointerException()
                }
                return exception
            }

            /**
             * sum is stateSlot + 0x4f, which is 80 from the start. It becomes stateCounter and
             * next, and every later branch derives from it.
             */
            private fun compareErrors(args: Array<Any?>): Any {
                var flag = false
                val errorResult = args[0] as ErrorResult2
                val other = args[1]
                val counter = stateSlot
                val flipped = counter xor 0x4f
                val shifted = ((counter and 0x4f) or flipped) shl 1
                val negated = -flipped
                val sum = (shifted and negated) + (shifted or negated)
                var next = sum % 128
                stateCounter = next
                val parity = sum % 2
                // A different reference goes on to the type and payload checks. The same reference
                // skips to the end, where last is next + 0x59: 80 + 89 = 169, stored as 41, and
                // its odd parity yields true.
                if ((if (errorResult === other) 86 else 53) != 86) {
                    if ((if (other !is ErrorResult2) 1 else 0) != 1) {
                        val otherResult = other as ErrorResult2
                        // The exceptions are compared with !=, using JalleLorException's equals.
                        // If they are unequal, the value is stateCounter + 0x27: this is 119 after
                        // the first step, which is odd, so flag (false) comes back, while an even
                        // value returns true.
                        if ((if (errorResult.exception != otherResult.exception) 0 else 1) != 1) {
                            val unequalCounter = stateCounter
                            val unequal = (unequalCounter and 0x27) + (unequalCounter or 0x27)
                            stateSlot = unequal % 128
                            return if (unequal % 2 == 0) true else flag
                        }
                        // Equal exceptions return true. The two identityHashCode calls do not
                        // affect the result.
                        System.identityHashCode(errorResult)
                        System.identityHashCode(errorResult)
                        return true
                    }
                    // Reached when other is not an ErrorResult2, or is null. next + 89 gives 169,
                    // stored as 41, and only an even sum sets flag to true.
                    next += 89
                    val later = next % 128
                    stateSlot = later
                    if ((if (next % 2 == 0) 8 else 40) != 40) {
                        flag = true
                    }
                    val common = later and 0x57
                    val merged = later or 0x57
                    // common's bits are a subset of merged's, so this is later + 0x57, which is
                    // 128 here. That is even, so nothing is thrown and flag (false) is returned;
                    // an odd value throws.
                    val mismatch = (common and merged) + (merged or common)
                    stateCounter = mismatch % 128
                    if ((if (mismatch % 2 != 0) 70 else 29) != 29) {
                        throw NullPointerException()
                    }
                    return flag
                }
                val last = (next and 0x59) - (next or 0x59).inv() - 1
                stateSlot = last % 128
                return if ((if (last % 2 == 0) 66 else 83) == 83) true else flag
            }

            // Folds the keys into a selector that picks the operation.
            @JvmStatic
            fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, hash: Int): Any? {
                val notKeyA = keyA.inv()
                val notHash = hash.inv()
                val notKeyB = keyB.inv()
                val keyAOrNotHash = keyA or notHash
                val selector = keyA * 905 + keyB * -903 + ((notKeyA or hash).inv() or (notHash or keyB).inv()) * -1808 +
                    ((keyAOrNotHash or keyB).inv() or (notKeyA or notKeyB or hash).inv()) * 904 +
                    (keyAOrNotHash.inv() or ((keyB or notKeyA).inv() or (hash or notKeyB).inv())) * 904
                // All four handlers read args[0] as an ErrorResult2, and only compareErrors reads
                // args[1]. The selector also depends on the identity hash passed in as hash.
                return if (selector != 1) if (selector != 2) if (selector != 3) describeError(args) else readError(args) else hashError(args) else compareErrors(args)
            }
        }
    }

    /**
     * Init runs once, when the object is first loaded. next is ((counter or 2) shl 1) - (counter
     * xor 2) - 1, which is stateCounter + 1, so stateSlot gets 1 and the odd value skips the
     * throw. A throw here would surface on the JVM as ExceptionInInitializerError on first access.
     */
    object Cancelled : Signal() {
        private var stateCounter = 0
        private var stateSlot = 1

        init {
            val counter = stateCounter
            val next = ((counter or 2) shl 1) - (counter xor 2) - 1
            stateSlot = next % 128
            if ((if (next % 2 == 0) 1 else 0) == 1) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Init stores stateCounter + 0x57, which is 87, in stateSlot. Nothing branches on it, so this
     * initializer has no throw path.
     */
    object Empty : Signal() {
        private var stateCounter = 0
        private var stateSlot = 1

        init {
            val counter = stateCounter
            val common = counter and 0x57
            val merged = (counter xor 0x57) or common
            val next = (common xor merged) + ((merged and common) shl 1)
            stateSlot = next % 128
            val parity = next % 2
        }
    }

    /**
     * Holds a Double. Its dispatch maps selector 1 to hashNumber, 2 to an inline description, 3 to
     * readNumber, and any other value to compareNumbers.
     */
    class NumberResult(private val number: Double) : Signal() {

        /**
         * The Double travels boxed through Any and is unboxed by the cast.
         */
        fun getNumber(): Double {
            return dispatch(arrayOf<Any?>(this), 1708422666, -1708422663, System.identityHashCode(this)) as Double
        }

        override fun equals(other: Any?): Boolean {
            return dispatch(arrayOf<Any?>(this, other), -1037403156, 1037403156, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            return dispatch(arrayOf<Any?>(this), -1905238604, 1905238605, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            return dispatch(arrayOf<Any?>(this), -801703385, 801703387, System.identityHashCode(this)) as String
        }

        /**
         * Supplies "NumberResult" from Signal.toString to the inline description branch.
         */
        private fun superToString(): String {
            return super.toString()
        }

        companion object {
            // Counters whose parity steers the opaque branches below.
            private var stateSlot = 1
            private var stateCounter = 0

            /**
             * next is stateSlot + 0x67, which is 104 from the start, so the number is returned; an
             * odd value throws NullPointerException.
             */
            private fun readNumber(args: Array<Any?>): Any {
                val numberResult = args[0] as NumberResult
                val counter = stateSlot
                val common = counter and 0x67
                val next = common + ((counter xor 0x67) or common)
                stateCounter = next % 128
                if ((if (next % 2 != 0) 1 else 0) != 0) {
                    val number = numberResult.number
                    throw NullPointerException()
                }
                return numberResult.number
            }

            /**
             * sum is stateCounter + 123. 123 is odd, so marker stays 0 and the first
             * divide-by-zero is skipped.
             */
            private fun hashNumber(args: Array<Any?>): Any {
                val numberResult = args[0] as NumberResult
                val sum = stateCounter + 123
                stateSlot = sum % 128
                val parity = sum % 2
                val one = 1
                val marker = if (parity == 0) 1 else 0
                // Double.hashCode hashes doubleToLongBits of the value. So 0.0 and -0.0 hash
                // differently, while every NaN hashes alike, which matches the boxed equality in
                // compareNumbers.
                val hashCode = numberResult.number.hashCode()
                if (marker != 0) {
                    val trap = 58 / 0
                }
                // later reduces to stateCounter + 0x43, which is 67 from the start, and is stored
                // in stateSlot. An even value reaches the second divide-by-zero.
                val laterCounter = stateCounter
                val common = laterCounter and 0x43
                val rest = (laterCounter or 0x43) and common.inv()
                val carried = -(-(common shl 1))
                val later = (rest xor carried) + ((rest and carried) shl 1)
                stateSlot = later % 128
                if ((if (later % 2 != 0) 0 else one) != 0) {
                    val lateTrap = 38 / 0
                    return hashCode
                }
                return hashCode
            }

            /**
             * sum reduces to stateCounter + 0x59, which is 89 from the start, and is stored in
             * stateSlot as next. An even sum throws.
             */
            private fun compareNumbers(args: Array<Any?>): Any {
                val zero = 0
                val notMatching: Boolean = false
                val numberResult = args[0] as NumberResult
                val other = args[1]
                val counter = stateCounter
                val common = counter and 0x59
                val sum = (common.inv() and (counter or 0x59)) - (-(-(common shl 1))).inv() - 1
                val next = sum % 128
                stateSlot = next
                if ((if (sum % 2 == 0) 35 else 24) != 24) {
                    throw NullPointerException()
                }
                // Same reference: second is next + 0x55, and 89 + 85 = 174, which is even, so true
                // is returned; an odd value throws. second overwrites first in stateCounter.
                if ((if (numberResult === other) 1 else 0) != 0) {
                    val first = (next xor 0x51) + ((next and 0x51) shl 1)
                    stateCounter = first % 128
                    val firstParity = first % 2
                    val merged = next or 0x55
                    val shifted = merged shl 1
                    val negated = -(merged and (next and 0x55).inv())
                    val second = (shifted xor negated) + ((negated and shifted) shl 1)
                    stateCounter = second % 128
                    if ((if (second % 2 == 0) 1 else zero) != 1) {
                        throw NullPointerException()
                    }
                    return true
                }
                if ((if (other !is NumberResult) 0 else 1) != 0) {
                    // Because the comparison uses Double.equals, NaN equals NaN and 0.0 differs
                    // from -0.0.
                    val otherResult = other as NumberResult
                    // Compared boxed, as Double.equals does.
                    if ((if ((numberResult.number as Any) != (otherResult.number as Any)) 0 else 1) != 0) {
                        val equalCounter = stateSlot
                        val equal = ((equalCounter or 0x43) shl 1) - (equalCounter xor 0x43)
                        stateCounter = equal % 128
                        val equalParity = equal % 2
                        return true
                    }
                    // Unequal numbers: stateSlot becomes (stateCounter + 0x4b) mod 128, and
                    // stateCounter becomes that plus 27. false is then returned, with no throw
                    // path.
                    val laterCounter = stateCounter
                    val laterCommon = laterCounter and 0x4b
                    val later = laterCommon + ((laterCounter xor 0x4b) or laterCommon)
                    val laterNext = later % 128
                    stateSlot = laterNext
                    val laterParity = later % 2
                    val last = laterNext + 29 - 1 - 0 - 1
                    stateCounter = last % 128
                    val lastParity = last % 2
                    return false
                }
                // Non-NumberResult or null: this uses counter, the stateCounter read on entry.
                // stateSlot becomes counter + 0x36 - 1, which is 53 from the start, and tailSum
                // adds 0x79 to give 174. That is even, so false is returned, while an odd value
                // divides by zero.
                val otherSum = (counter and 0x36) + (counter or 0x36)
                val otherNext = (otherSum and 0.inv()) + (otherSum or -1)
                val otherSlot = otherNext % 128
                stateSlot = otherSlot
                val otherParity = otherNext % 2
                val tail = otherSlot and 0x79
                val tailShifted = ((otherSlot xor 0x79) or tail) shl 1
                val tailNegated = -((otherSlot or 0x79) and tail.inv())
                val tailSum = (tailShifted xor tailNegated) + ((tailNegated and tailShifted) shl 1)
                stateCounter = tailSum % 128
                if ((if (tailSum % 2 != 0) 49 else 35) != 35) {
                    val trap = 46 / 0
                }
                return notMatching
            }

            // Folds the keys into a selector that picks the operation.
            @JvmStatic
            fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, hash: Int): Any? {
                val notKeyA = keyA.inv()
                // The selector combines keyA, keyB and hash. Every value other than 1, 2 and 3
                // goes to compareNumbers, which needs args[1].
                val selector = keyA * -419 + keyB * 421 + (keyB or hash).inv() * 420 + (keyB or notKeyA) * -420 +
                    ((notKeyA or keyB.inv()).inv() or (keyB or hash.inv()).inv()) * 420
                val result: Any?
                if (selector != 1) {
                    if (selector != 2) {
                        result = if (selector != 3) compareNumbers(args) else readNumber(args)
                    } else {
                        // The inline description is "NumberResult " plus the text
                        // Dispatcher2.dispatch returns for the boxed number. stateCounter then
                        // becomes stateSlot + 0x5f, and this branch cannot throw.
                        val formatArgs = arrayOfNulls<Any>(1)
                        val numberResult = args[0] as NumberResult
                        val builder = StringBuilder().append(numberResult.superToString()).append(' ')
                        formatArgs[0] = numberResult.number
                        result = builder.append(
                            Dispatcher2.dispatch(formatArgs, 1401742008, -1401741999, System.currentTimeMillis().toInt()) as String
                        ).toString()
                        val counter = stateSlot
                        val merged = counter or 0x5f
                        val next = (merged shl 1) - ((counter and 0x5f).inv() and merged)
                        stateCounter = next % 128
                        val parity = next % 2
                    }
                } else {
                    result = hashNumber(args)
                }
                return result
            }
        }
    }

    /**
     * Init: stateCounter + 31 is 31, which is odd, so stateSlot becomes 31 and the division by
     * zero is skipped. An even value would fail the object's initialization.
     */
    object Pending : Signal() {
        private var stateCounter = 0
        private var stateSlot = 1

        init {
            val next = stateCounter + 31
            stateSlot = next % 128
            if ((if (next % 2 == 0) 75 else 59) == 75) {
                val trap = 62 / 0
            }
        }
    }

    /**
     * Init stores stateSlot + 0x6d, which is 110, in stateCounter. Nothing branches on it.
     */
    object Start : Signal() {
        private var stateSlot = 1
        private var stateCounter = 0

        init {
            val counter = stateSlot
            val next = ((counter or 0x6d) shl 1) - ((counter.inv() and 0x6d) or (counter and 0x6d.inv()))
            stateCounter = next % 128
            val parity = next % 2
        }
    }

    /**
     * Init: (counter and 7) + (counter or 7) is stateCounter + 7, which is 7. That is odd, so the
     * NullPointerException is skipped.
     */
    object Success : Signal() {
        private var stateCounter = 0
        private var stateSlot = 1

        init {
            val counter = stateCounter
            val next = (counter and 7) + (counter or 7)
            stateSlot = next % 128
            if ((if (next % 2 == 0) 0 else 1) != 1) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Holds a ClientConfig. Its dispatch maps selector 1 to describeToken, 2 to an inline read, 3
     * to hashToken, and any other value to compareTokens.
     */
    class TokenResult(private val token: ClientConfig) : Signal() {

        fun getToken(): ClientConfig {
            return dispatch(arrayOf<Any?>(this), -336920754, 336920756, System.identityHashCode(this)) as ClientConfig
        }

        override fun equals(other: Any?): Boolean {
            // other may be null, and compareTokens then takes its non-TokenResult path.
            return dispatch(arrayOf<Any?>(this, other), -1608630725, 1608630725, System.identityHashCode(this)) as Boolean
        }

        override fun hashCode(): Int {
            return dispatch(arrayOf<Any?>(this), -178281089, 178281092, System.identityHashCode(this)) as Int
        }

        override fun toString(): String {
            return dispatch(arrayOf<Any?>(this), 1578528297, -1578528296, System.identityHashCode(this)) as String
        }

        /**
         * Provides "TokenResult" from Signal.toString for describeToken.
         */
        private fun superToString(): String {
            return super.toString()
        }

        companion object {
            // Counters whose parity steers the opaque branches below.
            private var stateSlot = 1
            private var stateCounter = 0

            /**
             * The text is "TokenResult " plus Stringifier.dispatch on the token. doubled is
             * stateCounter + 0x2a, and ((doubled or -1) shl 1) - doubled.inv() is doubled - 1,
             * which is 41 from the start. An odd value returns the text, and an even one throws
             * NullPointerException.
             */
            private fun describeToken(args: Array<Any?>): Any {
                val formatArgs = arrayOfNulls<Any>(1)
                val tokenResult = args[0] as TokenResult
                val builder = StringBuilder().append(tokenResult.superToString()).append(' ')
                formatArgs[0] = tokenResult.token
                val description = builder.append(
                    Stringifier.dispatch(formatArgs, -371592629, 371592630, System.currentTimeMillis().toInt()) as String
                ).toString()
                val counter = stateCounter
                val doubled = ((counter or 0x2a) shl 1) - (counter xor 0x2a)
                val next = ((doubled or -1) shl 1) - doubled.inv()
                stateSlot = next % 128
                if ((if (next % 2 == 0) 31 else 62) != 62) {
                    throw NullPointerException()
                }
                return description
            }

            /**
             * sum is stateSlot + 0x56 - 1, which is 86 from the start, kept as next and as
             * stateCounter.
             */
            private fun compareTokens(args: Array<Any?>): Any {
                val flag = false
                val tokenResult = args[0] as TokenResult
                val other = args[1]
                val counter = stateSlot
                val sum = (counter and 0x56) + (counter or 0x56) - 0 - 1
                var next = sum % 128
                stateCounter = next
                val parity = sum % 2
                // Same reference: stateCounter is written twice and ends at stateSlot + 0x2b,
                // which is 44 from the start. An even value returns true, and an odd one throws.
                if ((if (tokenResult === other) 0 else 1) != 1) {
                    val shifted = ((counter xor 0x5b) or (counter and 0x5b)) shl 1
                    val negated = -((counter and 0x5b.inv()) or (counter.inv() and 0x5b))
                    val mixed = (shifted xor negated) + ((shifted and negated) shl 1)
                    stateCounter = mixed % 128
                    val mixedParity = mixed % 2
                    val same = (counter and 0x2b) + (counter or 0x2b)
                    stateCounter = same % 128
                    if (if (same % 2 != 0) true else flag) {
                        throw NullPointerException()
                    }
                    return true
                }
                // Another TokenResult: the tokens are compared with ClientConfig's equals. When
                // they are equal, stateSlot + 41 (42 from the start) must be even; otherwise a
                // NullPointerException is thrown instead of returning true.
                if ((if (other !is TokenResult) 59 else 81) != 59) {
                    val otherResult = other as TokenResult
                    if ((if (tokenResult.token != otherResult.token) 0 else 1) != 0) {
                        val equal = stateSlot + 41
                        stateCounter = equal % 128
                        if (if (equal % 2 != 0) true else flag) {
                            throw NullPointerException()
                        }
                        return true
                    }
                    // Unequal tokens: stateSlot becomes (stateCounter + 0x77) mod 128, and
                    // stateCounter becomes that plus 0x17. false is then returned, with no throw
                    // path.
                    val laterCounter = stateCounter
                    val laterSum = (laterCounter xor 0x77) + ((laterCounter and 0x77) shl 1)
                    val laterNext = laterSum % 128
                    stateSlot = laterNext
                    val laterParity = laterSum % 2
                    val mismatch = (laterNext xor 0x17) + ((laterNext and 0x17) shl 1)
                    stateCounter = mismatch % 128
                    val mismatchParity = mismatch % 2
                    return false
                }
                // Non-TokenResult or null: next + 124 - 1 gives 209 from the start, stored as
                // stateSlot 81. An odd value returns flag (false), and an even one returns true.
                // The identityHashCode calls do not change the result.
                next += 124
                val last = (next and 0.inv()) + (next or -1)
                stateSlot = last % 128
                val result = if ((if (last % 2 == 0) 0 else 1) != 1) true else flag
                System.identityHashCode(tokenResult)
                System.identityHashCode(tokenResult)
                return result
            }

            /**
             * The step is stateCounter + 0x51, which is 81 from the start. An odd value returns
             * token.hashCode(), and an even one throws NullPointerException after computing it.
             */
            private fun hashToken(args: Array<Any?>): Any {
                val tokenResult = args[0] as TokenResult
                val counter = stateCounter
                val common = counter and 0x51
                val merged = (counter xor 0x51) or common
                val next = (common xor merged) + ((merged and common) shl 1)
                stateSlot = next % 128
                val marker = if (next % 2 == 0) 69 else 64
                val token = tokenResult.token
                if (marker != 64) {
                    token.hashCode()
                    throw NullPointerException()
                }
                return token.hashCode()
            }

            // Folds the keys into a selector that picks the operation.
            @JvmStatic
            fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, hash: Int): Any? {
                val notKeyB = keyB.inv()
                val keyAOrHash = keyA or hash
                // The selector combines keyA, keyB and hash. Values outside 1 to 3 reach
                // compareTokens, which needs args[1].
                val selector = keyA * -1335 + keyB * -667 + (keyAOrHash.inv() or notKeyB) * -668 +
                    (keyA or (hash or notKeyB).inv()) * 1336 + (keyAOrHash or notKeyB) * 668
                val result: Any?
                if (selector != 1) {
                    if (selector != 2) {
                        result = if (selector != 3) compareTokens(args) else hashToken(args)
                    } else {
                        // Inline read: stateSlot is first set to stateCounter + 3, then
                        // overwritten with stateCounter + 1 (later minus one). The token is
                        // returned, with no throw path.
                        val tokenResult = args[0] as TokenResult
                        val counter = stateCounter
                        val sum = counter + 4 - 0 - 1
                        stateSlot = sum % 128
                        val parity = sum % 2
                        result = tokenResult.token
                        val later = counter + 3 - 1
                        val laterNext = (later and 0.inv()) + (later or -1)
                        stateSlot = laterNext % 128
                        val laterParity = laterNext % 2
                    }
                } else {
                    result = describeToken(args)
                }
                return result
            }
        }
    }

    /**
     * Base text for every subtype: the runtime class's simple name, such as "Pending". Payload
     * classes override toString and reach this only through superToString. Both updates reduce to
     * stateCounter plus a constant, and nothing writes this stateCounter, so stateSlot always ends
     * at 109 and the result is unaffected.
     */
    override fun toString(): String {
        val counter = stateCounter
        val common = counter and 0x35
        val merged = -(-((counter xor 0x35) or common))
        val next = ((common or merged) shl 1) - (merged xor common)
        stateSlot = next % 128
        val parity = next % 2
        val simpleName: String = javaClass.simpleName
        val laterCounter = stateCounter
        val laterNext = ((laterCounter or 0x6d) shl 1) - (laterCounter xor 0x6d)
        stateSlot = laterNext % 128
        val laterParity = laterNext % 2
        return simpleName
    }

    /**
     * Each nested class and object declares its own stateSlot and stateCounter, which shadow
     * these, so only Signal.toString uses these two.
     */
    private companion object {
        // Counters whose parity steers the opaque branches in toString.
        private var stateSlot = 1
        private var stateCounter = 0
    }
}
