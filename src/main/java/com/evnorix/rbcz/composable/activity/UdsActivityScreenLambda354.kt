/*
 * Logs a link with a fixed prefix, then asks IntentHelper.openUri to open it in the context of the
 * captured UdsActivity.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 given to Lambda matches the single String parameter of Function1.
 */
internal class UdsActivityScreenLambda354(
    private val udsActivity: UdsActivity
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        // Log prefix assembled from obfuscated characters
        val chars = CharArray(14)
        // Only this first entry comes from constants; every later entry XORs an entry set earlier,
        // so these assignments cannot be reordered.
        chars[1] = (0x5b7a xor 0x5b13).toChar()
        chars[12] = (chars[1].code xor 0x53).toChar()
        chars[5] = (chars[1].code xor 0xa).toChar()
        chars[13] = (chars[5].code xor 0x43).toChar()
        chars[11] = (chars[12].code xor 0x5e).toChar()
        chars[8] = (chars[11].code xor 7).toChar()
        chars[10] = (chars[5].code xor 6).toChar()
        chars[9] = (chars[5].code xor 8).toChar()
        chars[6] = (chars[1].code xor 5).toChar()
        chars[4] = (chars[8].code xor 0x43).toChar()
        chars[3] = (chars[6].code xor 7).toChar()
        chars[7] = (chars[11].code xor 0xd).toChar()
        chars[2] = (chars[5].code xor 0xd).toChar()
        chars[0] = (chars[7].code xor 0x25).toChar()
        // intern returns the pooled instance for equal content; the text itself is unchanged.
        val message = String(chars).intern()

        DebugLog.info(message + text)

        // Logging runs first, so the entry is written even if opening the link throws.
        com.evnorix.rbcz.composable.utils.IntentHelper.openUri(udsActivity, text)
    }
}
