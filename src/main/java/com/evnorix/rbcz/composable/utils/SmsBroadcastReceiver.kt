/*
 * Forwards each broadcast this receiver gets to a callback kept in Compose State, after writing
 * one debug log line. The callback is read from handler.value when the broadcast arrives, not when
 * the receiver is built, so the lambda held by the state at that moment is the one that runs.
 */
package com.evnorix.rbcz.composable.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.evnorix.rbcz.util.DebugLog

internal class SmsBroadcastReceiver(private val handler: State<(Intent?) -> Unit>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The log tag is built in a 19-slot array. Only the first assignment uses a constant, and
        // each later slot is XORed from a slot set earlier, so reordering these lines would read
        // an unset slot and change the text.
        val tag = CharArray(19)
        tag[6] = (0xfffffc55.toInt() xor 0xfffffc26.toInt()).toChar()
        tag[10] = (tag[6].code xor 0x21).toChar()
        tag[0] = (tag[10].code xor 1).toChar()
        tag[18] = (tag[6].code xor 1).toChar()
        tag[7] = (tag[18].code xor 0x13).toChar()
        tag[12] = (tag[0].code xor 0x27).toChar()
        tag[16] = (tag[18].code xor 4).toChar()
        tag[9] = (tag[10].code xor 0x37).toChar()
        tag[5] = (tag[7].code xor 0x12).toChar()
        tag[3] = (tag[7].code xor 0x2c).toChar()
        tag[8] = (tag[7].code xor 6).toChar()
        tag[11] = (tag[7].code xor 4).toChar()
        tag[4] = (tag[12].code xor 0x11).toChar()
        tag[15] = (tag[6].code xor 0x16).toChar()
        tag[2] = (tag[11].code xor 0x16).toChar()
        tag[13] = (tag[6].code xor 1).toChar()
        tag[17] = (tag[5].code xor 0x16).toChar()
        tag[1] = (tag[8].code xor 0xa).toChar()
        tag[14] = (tag[9].code xor 0xc).toChar()
        // The message is built the same way in 9 slots, each derived from the first assigned slot.
        val message = CharArray(9)
        message[7] = (0x7203 xor 0x7275).toChar()
        message[2] = (message[7].code xor 0x24).toChar()
        message[3] = (message[2].code xor 0x37).toChar()
        message[4] = (message[7].code xor 0x15).toChar()
        message[1] = (message[4].code xor 0xd).toChar()
        message[5] = (message[7].code xor 0x13).toChar()
        message[8] = (message[3].code xor 0).toChar()
        message[6] = (message[2].code xor 0x3b).toChar()
        message[0] = (message[7].code xor 0x19).toChar()
        DebugLog.debug(String(tag).intern(), String(message).intern())

        // The intent can be null under the platform signature and is passed on unchanged, so the
        // handler must accept null.
        handler.value(intent)
    }
}
