package com.jallelor.sdk.for_

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

sealed class AbstractValue {

    sealed class Handle : AbstractValue() {

        /**
         * Only the public no-arg constructor can create instances from outside, so every such
         * instance starts with all seven fields null.
         */
        class Config2 private constructor(
            private val enabled: Boolean?,
            private val count: Int?,
            private val label: StringResPair?,
            @StringRes private val index: Int?,
            @ColorInt private val colorPrimary: Int?,
            @ColorInt private val limit: Int?,
            private val timestamp: Long?
        ) : Handle() {

            /**
             * All fields null; toString then appends "null" for each of them.
             */
            constructor() : this(null, null, null, null, null, null, null)

            companion object {
                private var stateCounter: Int = 1
                private var nextState: Int = 0
            }

            // Accessors, equality and hash are routed through the shared dispatcher.
            fun getCount(): Int? =
                dispatch(arrayOf<Any?>(this), 1307335112, -1307335109, System.identityHashCode(this)) as Int?

            fun getMode(): StringResPair? =
                dispatch(arrayOf<Any?>(this), 1671989568, -1671989561, System.identityHashCode(this)) as StringResPair?

            fun getLabelResId(): Int? =
                dispatch(arrayOf<Any?>(this), 1729594725, -1729594723, System.identityHashCode(this)) as Int?

            fun getColorPrimary(): Int? =
                dispatch(arrayOf<Any?>(this), 2146391742, -2146391742, System.identityHashCode(this)) as Int?

            fun getColorSecondary(): Int? =
                dispatch(arrayOf<Any?>(this), -1249573519, 1249573523, System.identityHashCode(this)) as Int?

            fun getTimestamp(): Long? =
                dispatch(arrayOf<Any?>(this), 167454781, -167454780, System.identityHashCode(this)) as Long?

            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf<Any?>(this, other), -1422315724, 1422315732, System.identityHashCode(this)) as Boolean

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), -598189844, 598189850, System.identityHashCode(this)) as Int

            /**
             * Appends each field in declaration order, each after its own computed prefix, and
             * ends with ')'.
             */
            override fun toString(): String {
                // Each element after the first is derived by XOR from an element already filled,
                // so the assignment order must stay as written; moving a line would read a
                // still-zero char.
                val enabledChars = CharArray(8)
                enabledChars[0] = (0xffffcd0e.toInt() xor 0xffffcd67.toInt()).toChar()
                enabledChars[3] = (enabledChars[0].code xor 0x41).toChar()
                enabledChars[2] = (enabledChars[0].code xor 0x1d).toChar()
                enabledChars[1] = (enabledChars[2].code xor 0x1a).toChar()
                enabledChars[6] = (enabledChars[3].code xor 0x5f).toChar()
                enabledChars[4] = (enabledChars[6].code xor 0x19).toChar()
                enabledChars[5] = (enabledChars[2].code xor 0x11).toChar()
                enabledChars[7] = (enabledChars[4].code xor 0x53).toChar()
                // intern() hands back the pooled instance, so repeated calls share one String per
                // prefix even though the chars are rebuilt each time.
                val prefix = String(enabledChars).intern()
                val builder = StringBuilder(prefix).append(enabled)
                val countChars = CharArray(6)
                countChars[2] = (0x498c xor 0x49f8).toChar()
                countChars[1] = (countChars[2].code xor 0x54).toChar()
                countChars[4] = (countChars[1].code xor 0x59).toChar()
                countChars[0] = (countChars[1].code xor 0xc).toChar()
                countChars[3] = (countChars[4].code xor 0xb).toChar()
                countChars[5] = (countChars[2].code xor 0x49).toChar()
                builder.append(String(countChars).intern()).append(count)
                val labelChars = CharArray(6)
                labelChars[3] = (0xd21 xor 0xd4e).toChar()
                labelChars[5] = (labelChars[3].code xor 0x52).toChar()
                labelChars[0] = (labelChars[5].code xor 0x11).toChar()
                labelChars[4] = (labelChars[5].code xor 0x4f).toChar()
                labelChars[1] = (labelChars[0].code xor 0xc).toChar()
                labelChars[2] = (labelChars[1].code xor 0x46).toChar()
                builder.append(String(labelChars).intern()).append(label)
                val indexChars = CharArray(5)
                indexChars[0] = (0x62c4 xor 0x62e8).toChar()
                indexChars[3] = (indexChars[0].code xor 0x43).toChar()
                indexChars[2] = (indexChars[0].code xor 0x48).toChar()
                indexChars[1] = (indexChars[3].code xor 0x4f).toChar()
                indexChars[4] = (indexChars[0].code xor 0x11).toChar()
                builder.append(String(indexChars).intern()).append(index)
                val colorPrimaryChars = CharArray(7)
                colorPrimaryChars[4] = (0x4c17 xor 0x4c64).toChar()
                colorPrimaryChars[2] = (colorPrimaryChars[4].code xor 0x10).toChar()
                colorPrimaryChars[3] = (colorPrimaryChars[2].code xor 2).toChar()
                colorPrimaryChars[5] = (colorPrimaryChars[2].code xor 6).toChar()
                colorPrimaryChars[1] = (colorPrimaryChars[3].code xor 0x41).toChar()
                colorPrimaryChars[0] = (colorPrimaryChars[5].code xor 0x49).toChar()
                colorPrimaryChars[6] = (colorPrimaryChars[3].code xor 0x5c).toChar()
                builder.append(String(colorPrimaryChars).intern()).append(colorPrimary)
                val limitChars = CharArray(6)
                limitChars[0] = (0x963 xor 0x94f).toChar()
                limitChars[5] = (limitChars[0].code xor 0x11).toChar()
                limitChars[1] = (limitChars[5].code xor 0x1d).toChar()
                limitChars[3] = (limitChars[1].code xor 0x4e).toChar()
                limitChars[2] = (limitChars[1].code xor 0x49).toChar()
                limitChars[4] = (limitChars[0].code xor 0x58).toChar()
                builder.append(String(limitChars).intern()).append(limit)
                val timestampChars = CharArray(5)
                timestampChars[3] = (0xffff8a7e.toInt() xor 0xffff8a18.toInt()).toChar()
                timestampChars[2] = (timestampChars[3].code xor 0xf).toChar()
                timestampChars[0] = (timestampChars[3].code xor 0x4a).toChar()
                timestampChars[1] = (timestampChars[2].code xor 0x49).toChar()
                timestampChars[4] = (timestampChars[2].code xor 0x54).toChar()
                val result = builder.append(String(timestampChars).intern()).append(timestamp).append(')').toString()
                // Counter bookkeeping; an even counter value aborts with a null pointer exception.
                val i = nextState + 92 - 1
                stateCounter = i % 128
                // nextState is only read here and stays 0, so i is 91, which is odd; no exception
                // is thrown and stateCounter becomes 91.
                if ((if (i % 2 == 0) 51 else 1) != 1) {
                    throw NullPointerException()
                }
                return result
            }
        }
    }

    sealed class GuardBase : AbstractValue() {

        object Retry : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = i xor 0xd
                // Same as i + 13, since ((i and 13) or (i xor 13)) shl 1 minus (-(i xor 13)).inv()
                // minus 1 is i + 13; with i = 0 this gives 13.
                val i2 = (((i and 0xd) or i1) shl 1) - (-i1).inv() - 1
                stateCounter = i2 % 128
                val i3 = i2 % 2
            }
        }

        object Skip : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState + 88
                // (i and -1) + (i or -1) is i + (-1), so this is i - 1; 88 becomes 87.
                val i1 = (i and 0.inv()) + (i or 0xffffffff.toInt())
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }

        object Fallback : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = i and 0x29
                val i2 = ((i xor 0x29) or i1) shl 1
                val i3 = -((i or 0x29) and i1.inv())
                // This works out to 2*i + 41; with i = 0, i2 is 82, i3 is -41 and i4 is 41.
                val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
                stateCounter = i4 % 128
                // An even i4 throws here, and a throw inside an object initializer surfaces as
                // ExceptionInInitializerError on first access; with i4 = 41 the initializer
                // completes.
                if ((if (i4 % 2 == 0) 1 else 0) == 1) {
                    throw NullPointerException()
                }
            }
        }

        object Create : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                // XOR plus the carries shifted left is plain addition, i + 49, so the result is
                // 49.
                val i1 = (i xor 0x31) + ((i and 0x31) shl 1)
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }

        object Text2 : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = ((i or 0x1c) shl 1) - (i xor 0x1c)
                // i1 is i + 28, and i1.inv() + 2*i1 is i1 - 1, so the result is 27.
                val i2 = i1.inv() + ((i1 and 0.inv()) shl 1)
                stateCounter = i2 % 128
                val i3 = i2 % 2
            }
        }

        object Branch2 : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState + 18
                // As in Skip, this is i - 1, so 18 becomes 17.
                val i1 = (i and 0.inv()) + (i or 0xffffffff.toInt())
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }
    }
}
