/*
 * Releases a receiver registration when the Compose effect that owns it is disposed. Compose calls
 * dispose when the effect leaves composition or restarts with new keys. Here dispose writes a
 * debug line, then unregisters the given SmsBroadcastReceiver from the given context.
 */
package com.evnorix.rbcz.composable.utils

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.evnorix.rbcz.util.DebugLog

internal class SmsReceiverDisposable(
    private val context: Context,
    private val receiver: SmsBroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        // The tag and the 10-char message below are assembled slot by slot. Every slot after the
        // first is XORed from one set earlier, so the order of the assignments fixes the text.
        val tag = CharArray(19)
        tag[1] = (0xffffa497.toInt() xor 0xffffa4fa.toInt()).toChar()
        tag[0] = (tag[1].code xor 0x3e).toChar()
        tag[17] = (tag[1].code xor 8).toChar()
        tag[2] = (tag[1].code xor 0x1e).toChar()
        tag[15] = (tag[1].code xor 8).toChar()
        tag[9] = (tag[17].code xor 0).toChar()
        tag[3] = (tag[15].code xor 0x28).toChar()
        tag[5] = (tag[17].code xor 0x16).toChar()
        tag[16] = (tag[3].code xor 0x3b).toChar()
        tag[14] = (tag[3].code xor 0x24).toChar()
        tag[10] = (tag[0].code xor 1).toChar()
        tag[12] = (tag[16].code xor 2).toChar()
        tag[7] = (tag[10].code xor 0x33).toChar()
        tag[6] = (tag[2].code xor 0).toChar()
        tag[18] = (tag[17].code xor 0x17).toChar()
        tag[11] = (tag[14].code xor 0xc).toChar()
        tag[8] = (tag[10].code xor 0x35).toChar()
        tag[13] = (tag[3].code xor 0x3f).toChar()
        tag[4] = (tag[6].code xor 0x16).toChar()
        val message = CharArray(10)
        message[9] = (0xffff99b0.toInt() xor 0xffff99c2.toInt()).toChar()
        message[7] = (message[9].code xor 6).toChar()
        message[0] = (message[7].code xor 1).toChar()
        message[8] = (message[9].code xor 0x17).toChar()
        message[6] = (message[7].code xor 7).toChar()
        message[2] = (message[7].code xor 6).toChar()
        message[5] = (message[6].code xor 0x1a).toChar()
        message[1] = (message[0].code xor 0x1b).toChar()
        message[3] = (message[9].code xor 0x17).toChar()
        message[4] = (message[3].code xor 2).toChar()
        DebugLog.debug(String(tag).intern(), String(message).intern())
        // Android throws IllegalArgumentException if this receiver is not registered on this
        // context. Registration must therefore happen through the same context before dispose
        // runs, and dispose must not run twice for one registration.
        context.unregisterReceiver(receiver)
    }
}
