/*
 * Logs one fixed message each time it is invoked, as a singleton Function1 that takes a String.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.internal.Lambda

/**
 * Declared as an object because it captures nothing, so one shared instance serves every caller.
 */
internal object UdsActivityScreenLambda357 : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(params: String) {
        // Log message assembled from obfuscated characters
        val chars = CharArray(24)
        // Only this entry is seeded from two constants; the other twenty-three are chained from it
        // through XOR with earlier entries.
        chars[19] = (0x7c9a xor 0x7cf6).toChar()
        chars[21] = (chars[19].code xor 0x16).toChar()
        chars[18] = (chars[19].code xor 0xd).toChar()
        chars[6] = (chars[21].code xor 9).toChar()
        chars[8] = (chars[19].code xor 0x18).toChar()
        chars[17] = (chars[18].code xor 8).toChar()
        chars[14] = (chars[21].code xor 0x14).toChar()
        chars[5] = (chars[19].code xor 0x1e).toChar()
        chars[2] = (chars[18].code xor 0xf).toChar()
        chars[23] = (chars[8].code xor 0x10).toChar()
        chars[20] = (chars[14].code xor 7).toChar()
        chars[1] = (chars[14].code xor 1).toChar()
        chars[9] = (chars[6].code xor 0x1a).toChar()
        chars[7] = (chars[19].code xor 0xd).toChar()
        chars[4] = (chars[19].code xor 9).toChar()
        chars[15] = (chars[18].code xor 8).toChar()
        chars[10] = (chars[17].code xor 6).toChar()
        chars[16] = (chars[9].code xor 0x1d).toChar()
        chars[12] = (chars[7].code xor 0x41).toChar()
        // XOR with 0 copies chars[17], so these two positions always hold the same character.
        chars[13] = (chars[17].code xor 0).toChar()
        chars[3] = (chars[9].code xor 0x1f).toChar()
        // chars[13] must already be set here, which is why this line follows the copy above.
        chars[22] = (chars[13].code xor 0xc).toChar()
        chars[0] = (chars[18].code xor 0x22).toChar()
        chars[11] = (chars[10].code xor 1).toChar()
        val message = String(chars).intern()

        // Only the assembled message is logged; nothing is appended to it.
        DebugLog.info(message)
    }

}
