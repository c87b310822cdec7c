/*
 * Logs a link with a fixed prefix, then passes it to IntentHelper.openWebLink with the captured
 * UdsActivity as context.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda355(
    private val udsActivity: UdsActivity
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(link: String) {
        // Log prefix assembled from obfuscated characters
        val chars = CharArray(15)
        // Both literals exceed the Int range, so they are Long values; the XOR result is narrowed
        // with toInt before toChar.
        chars[6] = (0xffffabe2 xor 0xffffab81).toInt().toChar()
        // Each remaining entry is derived from an entry assigned above it, so this order must be
        // kept.
        chars[11] = (chars[6].code xor 6).toChar()
        chars[7] = (chars[11].code xor 9).toChar()
        chars[13] = (chars[6].code xor 0x59).toChar()
        chars[1] = (chars[6].code xor 0xe).toChar()
        chars[0] = (chars[13].code xor 0x7f).toChar()
        chars[3] = (chars[6].code xor 0xa).toChar()
        chars[5] = (chars[1].code xor 0x4d).toChar()
        chars[4] = (chars[1].code xor 1).toChar()
        // XOR with 0 copies the value, so the last character always equals chars[5].
        chars[14] = (chars[5].code xor 0).toChar()
        chars[2] = (chars[11].code xor 4).toChar()
        chars[10] = (chars[13].code xor 0x51).toChar()
        chars[8] = (chars[10].code xor 2).toChar()
        chars[12] = (chars[2].code xor 5).toChar()
        chars[9] = (chars[7].code xor 0xf).toChar()
        val message = String(chars).intern()

        DebugLog.info(message + link)

        // Opening happens only after the log call returns.
        IntentHelper.openWebLink(udsActivity, link)
    }

}
