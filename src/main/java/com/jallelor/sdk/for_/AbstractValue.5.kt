package com.jallelor.sdk.for_

sealed class AbstractValue {
    class Nil : AbstractValue()

    sealed class GuardBase : AbstractValue() {
        class Code : GuardBase() {
            private val code: Int = 4

            companion object {
                private fun codeOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    val code = self.code; return code
                }

                private fun isEqual(os: Array<Any?>): Any? {
                    // The array must hold at least two slots; a null other is simply unequal.
                    val self = os[0] as Code; val other = os[1]
                    if (self === other) { return true }
                    if (other !is Code) { return false }
                    // Only code is compared, and every instance holds 4, so any two Code objects
                    // are equal.
                    if (self.code != other.code) { return false }
                    return true
                }

                private fun hashOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    // Built from the same field that equality compares, so equal objects always
                    // share a hash.
                    val h = self.code.hashCode(); return h
                }

                private fun textOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    val chars = CharArray(28)
                    // Each entry is computed from one filled in earlier, so these lines must keep
                    // their order; moving one reads a slot that is still zero.
                    chars[13] = (0xffffd325.toInt() xor 0xffffd347.toInt()).toChar()
                    chars[17] = (chars[13].code xor 0x14).toChar()
                    chars[5] = (chars[13].code xor 3).toChar()
                    chars[25] = (chars[17].code xor 2).toChar()
                    chars[10] = (chars[25].code xor 0x1d).toChar()
                    chars[16] = (chars[17].code xor 0x5e).toChar()
                    chars[27] = (chars[16].code xor 0x15).toChar()
                    chars[21] = (chars[25].code xor 0x16).toChar()
                    chars[15] = (chars[16].code xor 0x4d).toChar()
                    chars[9] = (chars[25].code xor 0x22).toChar()
                    chars[14] = (chars[9].code xor 0x3a).toChar()
                    chars[4] = (chars[25].code xor 0x11).toChar()
                    chars[26] = (chars[21].code xor 0x1b).toChar()
                    chars[12] = (chars[14].code xor 5).toChar()
                    chars[6] = (chars[9].code xor 0x32).toChar()
                    chars[3] = (chars[9].code xor 0x1e).toChar()
                    chars[20] = (chars[17].code xor 0x1f).toChar()
                    chars[24] = (chars[9].code xor 0x3f).toChar()
                    chars[2] = (chars[6].code xor 5).toChar()
                    chars[7] = (chars[17].code xor 0x13).toChar()
                    chars[11] = (chars[6].code xor 0x17).toChar()
                    chars[23] = (chars[7].code xor 9).toChar()
                    chars[0] = (chars[26].code xor 0x3e).toChar()
                    chars[18] = (chars[16].code xor 0x41).toChar()
                    chars[1] = (chars[15].code xor 0x15).toChar()
                    chars[8] = (chars[16].code xor 0x5a).toChar()
                    chars[19] = (chars[15].code xor 0x16).toChar()
                    chars[22] = (chars[14].code xor 5).toChar()
                    val prefix = String(chars).intern()
                    // The result is the fixed 28-character prefix, then the code, then a closing
                    // parenthesis.
                    return StringBuilder(prefix).append(self.code).append(')').toString()
                }

                // The operation is chosen by the sum of the first two keys:
                // 1 code, 2 hash, 3 equality, anything else the text form.
                @JvmStatic
                fun dispatch(os: Array<Any?>, keyA: Int, keyB: Int, identity: Int): Any? {
                    val selector = keyA + keyB
                    return when (selector) {
                        1 -> codeOf(os)
                        2 -> hashOf(os)
                        3 -> isEqual(os)
                        else -> textOf(os)
                    }
                }
            }

            fun identityHash(): Int {
                // The keys sum to 1, so this returns the stored code, always 4, not
                // System.identityHashCode.
                return dispatch(arrayOf<Any?>(this), -1993290303, 1993290304, System.identityHashCode(this)) as Int
            }
            override fun equals(other: Any?): Boolean {
                // The keys sum to 3, so this selects the equality check.
                return dispatch(arrayOf<Any?>(this, other), 2015627476, -2015627473, System.identityHashCode(this)) as Boolean
            }
            override fun hashCode(): Int {
                // The keys sum to 2, so this selects the hash.
                return dispatch(arrayOf<Any?>(this), 1221745254, -1221745252, System.identityHashCode(this)) as Int
            }
            override fun toString(): String {
                // The keys sum to 0, which falls through to the text form.
                return dispatch(arrayOf<Any?>(this), -1166997543, 1166997543, System.identityHashCode(this)) as String
            }
        }

    }

}
