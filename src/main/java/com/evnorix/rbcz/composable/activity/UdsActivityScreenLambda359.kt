/*
 * Logs a fixed message and then calls replacePreviousRoute on the captured RbNavHostController.
 * The message is built into a 26-character array and interned before DebugLog receives it, so the
 * log entry always precedes the navigation call.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.composable.utils.replacePreviousRoute
import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda359(
    private val navController: RbNavHostController
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(closeConversation: Boolean) {
        // Log message assembled from obfuscated characters
        val chars = CharArray(26)
        // The literals are Long because they exceed the Int range; toInt narrows their XOR result
        // before toChar.
        chars[2] = (0xffff8bbf xor 0xffff8b9f).toInt().toChar()
        // Every later entry XORs an entry assigned above it, so the statement order cannot change.
        chars[24] = (chars[2].code xor 0x4e).toChar()
        chars[15] = (chars[2].code xor 0x4c).toChar()
        chars[23] = (chars[24].code xor 0xf).toChar()
        chars[19] = (chars[15].code xor 0x1f).toChar()
        // chars[18] and chars[19] use the same source and the same mask, so they always hold the
        // same character.
        chars[18] = (chars[15].code xor 0x1f).toChar()
        chars[17] = (chars[15].code xor 0xd).toChar()
        // XOR with 0 copies chars[2] into chars[16].
        chars[16] = (chars[2].code xor 0).toChar()
        chars[21] = (chars[17].code xor 0x12).toChar()
        chars[22] = (chars[19].code xor 7).toChar()
        chars[14] = (chars[19].code xor 0x12).toChar()
        chars[3] = (chars[15].code xor 0xf).toChar()
        chars[7] = (chars[19].code xor 0x16).toChar()
        chars[20] = (chars[23].code xor 8).toChar()
        chars[1] = (chars[14].code xor 0xf).toChar()
        chars[6] = (chars[3].code xor 0x10).toChar()
        chars[12] = (chars[17].code xor 0x15).toChar()
        chars[4] = (chars[7].code xor 9).toChar()
        chars[25] = (chars[3].code xor 0x17).toChar()
        chars[8] = (chars[21].code xor 0x53).toChar()
        chars[10] = (chars[15].code xor 5).toChar()
        chars[13] = (chars[22].code xor 1).toChar()
        chars[0] = (chars[21].code xor 0x3c).toChar()
        chars[11] = (chars[17].code xor 0x13).toChar()
        chars[5] = (chars[15].code xor 3).toChar()
        chars[9] = (chars[12].code xor 2).toChar()
        // A new array is built on each call; intern returns the pooled String of equal content.
        val message = String(chars).intern()

        DebugLog.info(message)

        // Runs only after logging returns, so a failure during navigation still leaves the log
        // entry.
        navController.replacePreviousRoute()
    }
}
