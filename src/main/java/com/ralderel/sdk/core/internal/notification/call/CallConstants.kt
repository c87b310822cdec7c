/*
 * Holds three six-character strings and a length constant for call notifications. Each string is
 * built from a char array by XOR and interned when the object initialises.
 */
package com.ralderel.sdk.core.internal.notification.call

internal object CallConstants {
    /**
     * Every character after cs[2] derives from a slot set earlier, so the assignment order must
     * stay as written.
     */
    val tag: String = run {
        val cs = CharArray(6)
        // Both operands are Long literals here; toInt is applied before toChar, and the low 16
        // bits become the first character.
        cs[2] = (0xffffed06 xor 0xffffed75).toInt().toChar()
        cs[1] = (cs[2].code xor 0x1d).toChar()
        cs[0] = (cs[2].code xor 0x12).toChar()
        cs[3] = (cs[0].code xor 0x16).toChar()
        cs[5] = (cs[2].code xor 1).toChar()
        cs[4] = (cs[1].code xor 0xb).toChar()
        String(cs).intern()
    }
    /**
     * This follows the same scheme starting from cs[5], and cs[0] is derived before cs[3], which
     * depends on it.
     */
    val prefix: String = run {
        val cs = CharArray(6)
        cs[5] = (0x186a xor 0x1804).toChar()
        cs[0] = (cs[5].code xor 0xf).toChar()
        cs[3] = (cs[0].code xor 8).toChar()
        cs[2] = (cs[5].code xor 0x1a).toChar()
        cs[1] = (cs[2].code xor 0x17).toChar()
        cs[4] = (cs[3].code xor 6).toChar()
        String(cs).intern()
    }
    /**
     * All five other slots derive from cs[2], directly or through cs[0], so it must be assigned
     * first.
     */
    val suffix: String = run {
        val cs = CharArray(6)
        cs[2] = (0x1932 xor 0x1958).toChar()
        cs[0] = (cs[2].code xor 0x18).toChar()
        cs[3] = (cs[0].code xor 0x17).toChar()
        cs[4] = (cs[2].code xor 9).toChar()
        cs[5] = (cs[2].code xor 0x1e).toChar()
        cs[1] = (cs[2].code xor 0xf).toChar()
        String(cs).intern()
    }
    /**
     * As a const, this value is inlined at compile time into every place that uses it.
     */
    const val length: Int = 8
}
