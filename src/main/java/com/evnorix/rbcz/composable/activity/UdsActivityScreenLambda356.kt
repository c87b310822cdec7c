/*
 * Logs a link with a fixed prefix, then hands it to IntentHelper.openDeepLink with the captured
 * UdsActivity as context.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda356(
    private val udsActivity: UdsActivity
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(link: String) {
        // Log prefix assembled from obfuscated characters
        val chars = CharArray(15)
        // The two literals are Long because they exceed the Int range; toInt narrows the XOR
        // result before it becomes a char.
        chars[14] = (0xffffa618 xor 0xffffa638).toInt().toChar()
        // From here on each entry XORs an entry already assigned, so moving a line ahead of its
        // source would read an unset zero char.
        chars[13] = (chars[14].code xor 0x1a).toChar()
        chars[4] = (chars[14].code xor 0x45).toChar()
        chars[1] = (chars[4].code xor 0xd).toChar()
        chars[11] = (chars[1].code xor 0xd).toChar()
        chars[10] = (chars[13].code xor 0x51).toChar()
        chars[8] = (chars[13].code xor 0x53).toChar()
        chars[3] = (chars[1].code xor 6).toChar()
        chars[6] = (chars[8].code xor 0xa).toChar()
        chars[0] = (chars[13].code xor 0x6a).toChar()
        chars[2] = (chars[8].code xor 6).toChar()
        chars[7] = (chars[8].code xor 5).toChar()
        chars[9] = (chars[8].code xor 0xa).toChar()
        chars[5] = (chars[9].code xor 0x43).toChar()
        chars[12] = (chars[5].code xor 0x44).toChar()
        // The prefix is rebuilt on every invocation, and intern then returns the pooled copy.
        val message = String(chars).intern()

        DebugLog.info(message + link)

        // The link is logged first, so a failure while opening still leaves a log entry.
        IntentHelper.openDeepLink(udsActivity, link)
    }

}
