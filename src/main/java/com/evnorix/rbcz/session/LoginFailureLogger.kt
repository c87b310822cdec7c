/*
 * Writes a login failure to the debug error log with the caught exception attached, using a
 * message that is built at runtime in a 17-character array.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.util.DebugLog

internal fun logLoginFailure(cause: Exception) {
    // The log message is assembled from an encoded char sequence.
    val chars = CharArray(17)
    // Each later character is an XOR of one set earlier, so these assignments must keep this
    // order; moving one up would read a slot not yet filled, which still holds the zero char.
    chars[11] = (0x4aeb xor 0x4aaf).toChar()
    chars[12] = (chars[11].code xor 0x25).toChar()
    chars[4] = (chars[11].code xor 0xd).toChar()
    chars[13] = (chars[11].code xor 0x30).toChar()
    chars[3] = (chars[11].code xor 0x20).toChar()
    chars[14] = (chars[13].code xor 0x15).toChar()
    chars[1] = (chars[13].code xor 0x1b).toChar()
    chars[16] = (chars[1].code xor 0x46).toChar()
    chars[9] = (chars[13].code xor 0x15).toChar()
    chars[10] = (chars[9].code xor 0xd).toChar()
    chars[8] = (chars[4].code xor 0x20).toChar()
    chars[15] = (chars[11].code xor 0x6c).toChar()
    chars[0] = (chars[11].code xor 0x28).toChar()
    chars[5] = (chars[13].code xor 0x1a).toChar()
    chars[6] = (chars[9].code xor 8).toChar()
    chars[2] = (chars[10].code xor 0xd).toChar()
    chars[7] = (chars[6].code xor 0x1d).toChar()
    DebugLog.error(String(chars).intern(), cause)
}
