package com.jallelor.sdk.for_

/**
 * Every value reader below takes the instance in slot 0 of its argument array and casts it to
 * Config2, so any other type there throws ClassCastException.
 */
abstract class AbstractValue {

    abstract class ColorKind : AbstractValue() {

        class Config2(
            private val visible: Boolean?,
            private val level: Int?,
            private val spec: ValueSpec?,
            private val width: Int?,
            private val height: Int?,
            private val size: Int?,
            private val duration: Long?
        ) : ColorKind() {

            @JvmName("isVisible")
            fun isVisible(): Boolean? {
                // The seed is this instance's identity hash, so the key sum that dispatch computes
                // can differ from one instance to another.
                return dispatch(arrayOf<Any?>(this), 1144815745, -1144815740, System.identityHashCode(this)) as Boolean?
            }

            companion object {
                // Rolling counters stepped on every call; some parities end in an exception.
                private var flowState = 1
                /**
                 * Both counters start non-negative and change only by adding a positive step and
                 * taking the result mod 128, so they stay within 0..127.
                 */
                private var flowIndex = 0

                private fun readHeight(args: Array<Any?>): Any? {
                    val value = args[0] as Config2
                    // Example: with flowState 1, flowIndex becomes 26 and flowState becomes 39,
                    // which is odd, so the height is returned.
                    flowIndex = (flowState + 25) % 128
                    val height = value.height
                    flowState = (flowIndex + 13) % 128
                    if (flowState % 2 == 0) {
                        throw NullPointerException()
                    }
                    return height
                }

                private fun readSpec(args: Array<Any?>): Any? {
                    val value = args[0] as Config2
                    flowState = (flowIndex + 117) % 128
                    val spec = value.spec
                    flowIndex = (flowState + 123) % 128
                    if (flowIndex % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return spec
                }

                private fun isEqual(args: Array<Any?>): Any? {
                    val value = args[0] as Config2
                    val other = args[1]
                    // The starting index is kept because the mismatched-type branch steps from it
                    // after flowState has already been overwritten.
                    val start = flowIndex
                    val shifted = start + 17
                    flowState = shifted % 128
                    if (shifted % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    // An identical reference is equal without reading any field.
                    if (value === other) {
                        flowIndex = (flowState + 3) % 128
                        flowIndex = (flowState + 103) % 128
                        return true
                    }
                    // Anything that is not a Config2, including null, is unequal.
                    if (other !is Config2) {
                        flowState = (start + 19) % 128
                        flowIndex = (flowState + 27) % 128
                        if (flowIndex % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return false
                    }
                    // Fields are compared in a fixed order, and the first mismatch decides the
                    // result. Nullable values compare by value, and two nulls count as equal.
                    if (value.visible != other.visible) {
                        flowState = (flowIndex + 75) % 128
                        flowIndex = (flowState + 101) % 128
                        if (flowIndex % 2 != 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    if (value.level != other.level) {
                        val current = flowIndex
                        flowState = (current + 95) % 128
                        flowState = (current + 85) % 128
                        return false
                    }
                    if (value.spec != other.spec) {
                        val current = flowIndex
                        flowState = (current + 87) % 128
                        flowState = (current + 71) % 128
                        if (flowState % 2 == 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    if (value.width != other.width) {
                        val current = flowState
                        flowIndex = (current + 57) % 128
                        flowIndex = (current + 9) % 128
                        return false
                    }
                    if (value.height != other.height) {
                        flowIndex = (flowState + 103) % 128
                        flowState = (flowIndex + 3) % 128
                        return false
                    }
                    if (value.size != other.size) {
                        flowIndex = (flowState + 53) % 128
                        return flowIndex % 2 != 0
                    }
                    if (value.duration != other.duration) {
                        flowState = (flowIndex + 67) % 128
                        return flowState % 2 == 0
                    }
                    flowState = (flowIndex + 91) % 128
                    if (flowState % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return true
                }

                // Picks the member to run from the three key arguments.
                @JvmStatic
                fun dispatch(args: Array<Any?>, code: Int, mask: Int, seed: Int): Any? {
                    val notMask = mask.inv()
                    val notSeed = seed.inv()
                    val either = notMask or notSeed
                    // The weighted sum of the three keys and their bitwise combinations selects a
                    // member. Sums 1 to 8 pick the listed readers, and any other sum reads the
                    // height.
                    return when (code * 51 + mask * -49 + (code or seed) * -50 +
                            ((code.inv() or notMask or seed).inv() or (either or code).inv()) * 50 +
                            ((code or notSeed).inv() or ((notMask or code).inv() or either.inv())) * 50) {
                        1 -> {
                            val value = args[0] as Config2
                            flowState = (flowIndex + 47) % 128
                            val duration = value.duration
                            flowIndex = (flowState + 21) % 128
                            duration
                        }
                        2 -> readWidth(args)
                        3 -> readSize(args)
                        4 -> {
                            val value = args[0] as Config2
                            flowState = (flowIndex + 13) % 128
                            val size = value.size
                            flowIndex = (flowState + 85) % 128
                            size
                        }
                        5 -> readVisible(args)
                        6 -> readEntry(args)
                        7 -> readSpec(args)
                        8 -> isEqual(args)
                        else -> readHeight(args)
                    }
                }
            }
        }
    }
}
