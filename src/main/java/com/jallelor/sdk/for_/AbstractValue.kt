package com.jallelor.sdk.for_

import com.jallelor.sdk.brightness.ScanResult2

sealed class AbstractValue private constructor() {
    sealed class ColorKind : AbstractValue() {
        object IdleState : ColorKind()

        class WrappedHolder(private val wrapped: ScanResult2.FaceResult) : ColorKind() {
            companion object {

                private fun formatWrapped(args: Array<Any?>): Any {
                    val holder = args[0] as WrappedHolder
                    val chars = CharArray(21)
                    // Each later entry is derived from one set earlier, so reordering these steps
                    // would read an unset zero char.
                    chars[6] = (0x13af xor 0x13ca).toChar()
                    chars[2] = (chars[6].code xor 7).toChar()
                    chars[7] = (chars[6].code xor 0x4d).toChar()
                    chars[16] = (chars[7].code xor 0x5e).toChar()
                    chars[13] = (chars[16].code xor 2).toChar()
                    chars[3] = (chars[13].code xor 6).toChar()
                    chars[4] = (chars[2].code xor 3).toChar()
                    chars[12] = (chars[2].code xor 3).toChar()
                    chars[14] = (chars[16].code xor 0x13).toChar()
                    chars[17] = (chars[4].code xor 4).toChar()
                    chars[9] = (chars[12].code xor 8).toChar()
                    chars[11] = (chars[17].code xor 0x17).toChar()
                    chars[5] = (chars[7].code xor 0x5c).toChar()
                    chars[20] = (chars[12].code xor 0x5c).toChar()
                    chars[19] = (chars[14].code xor 0x11).toChar()
                    chars[1] = (chars[19].code xor 0x1d).toChar()
                    chars[15] = (chars[6].code xor 0x20).toChar()
                    chars[10] = (chars[11].code xor 0x10).toChar()
                    chars[8] = (chars[1].code xor 0x1f).toChar()
                    chars[18] = (chars[6].code xor 0xb).toChar()
                    chars[0] = (chars[8].code xor 0x20).toChar()
                    val prefix = String(chars).intern()
                    // The text is the fixed prefix, then the wrapped value's toString, then a
                    // closing parenthesis.
                    return StringBuilder(prefix).append(holder.wrapped).append(')').toString()
                }

                private fun equalsImpl(args: Array<Any?>): Any {
                    val lhs = args[0] as WrappedHolder
                    val rhs = args[1]
                    return when {
                        lhs !== rhs -> {
                            if (rhs !is WrappedHolder) {
                                return false
                            }
                            // Holders with different wrapped instances are unequal even if those
                            // instances are equal. Reference-equal wrapped values have the same
                            // hashCode, so hashCodeImpl stays consistent with this.
                            if (lhs.wrapped !== rhs.wrapped) {
                                return false
                            }
                            true
                        }
                        else -> true
                    }
                }

                private fun hashCodeImpl(args: Array<Any?>): Any {
                    val holder = args[0] as WrappedHolder
                    return holder.wrapped.hashCode()
                }

                @JvmStatic
                fun coerceAtLeast(args: Array<Any?>, arg0: Int, arg1: Int, arg2: Int): Any {
                    // The operation is selected by the sum of the first two keys.
                    return when (arg0 + arg1) {
                        1 -> {
                            (args[0] as WrappedHolder).wrapped
                        }
                        2 -> {
                            equalsImpl(args)
                        }
                        3 -> {
                            hashCodeImpl(args)
                        }
                        else -> {
                            formatWrapped(args)
                        }
                    }
                }
            }

            fun getWrapped(): ScanResult2.FaceResult {
                // The keys sum to 1 (-986490513 + 986490514), so coerceAtLeast returns the wrapped
                // FaceResult itself.
                return coerceAtLeast(arrayOf(this), -986490513, 986490514, System.identityHashCode(this)) as ScanResult2.FaceResult
            }

            override fun equals(other: Any?): Boolean {
                // The keys sum to 2 (1821163317 - 1821163315), which selects equalsImpl with this
                // and other.
                return coerceAtLeast(arrayOf(this, other), 1821163317, -1821163315, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                // The keys sum to 3 (1348584175 - 1348584172), which selects hashCodeImpl.
                return coerceAtLeast(arrayOf(this), 1348584175, -1348584172, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                // The keys sum to 0, which falls to the else branch and formats the string.
                return coerceAtLeast(arrayOf(this), 2099820014, -2099820014, System.identityHashCode(this)) as String
            }
        }
    }
}
