/*
 * Success callback for a task that produces no value: it writes a debug line, then sets a shared
 * boolean flag to true. The flag is Compose MutableState, so composables that read it are
 * recomposed after the write. This lets receiver registration wait until the start call has
 * succeeded. SmsReceiverDisposable is the counterpart that unregisters the receiver later.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.DebugLog

/**
 * Implementing the function type (Void?) -> Unit lets an instance be passed wherever such a lambda
 * is expected, with the flag carried as a constructor field.
 */
internal class SmsRetrieverStartLambda(private val shouldRegisterReceiver: MutableState<Boolean>) :
    (Void?) -> Unit {
    /**
     * The only value a Void? can hold is null, so the argument carries nothing and is ignored.
     */
    override fun invoke(result: Void?) {
        // The 19-char tag is derived from one constant. Each later slot XORs a slot that is
        // already filled, so moving an assignment above its source would read an unset character.
        val tag = CharArray(19)
        tag[7] = (0x83d xor 0x85c).toChar()
        tag[0] = (tag[7].code xor 0x32).toChar()
        tag[1] = (tag[7].code xor 0xc).toChar()
        tag[2] = (tag[0].code xor 0x20).toChar()
        tag[14] = (tag[7].code xor 8).toChar()
        tag[9] = (tag[2].code xor 0x16).toChar()
        tag[3] = (tag[9].code xor 0x28).toChar()
        tag[12] = (tag[14].code xor 0x1d).toChar()
        tag[10] = (tag[7].code xor 0x33).toChar()
        tag[6] = (tag[14].code xor 0x1a).toChar()
        tag[16] = (tag[2].code xor 5).toChar()
        tag[4] = (tag[1].code xor 8).toChar()
        tag[11] = (tag[0].code xor 0x36).toChar()
        tag[18] = (tag[1].code xor 0x1f).toChar()
        tag[13] = (tag[12].code xor 6).toChar()
        tag[8] = (tag[14].code xor 0xe).toChar()
        tag[15] = (tag[11].code xor 0).toChar()
        tag[5] = (tag[3].code xor 0x3e).toChar()
        tag[17] = (tag[9].code xor 0).toChar()
        // The 32-char message uses the same chaining from message[31]. Several slots XOR with 0,
        // which copies an earlier slot unchanged.
        val message = CharArray(32)
        message[31] = (0x117d xor 0x1119).toChar()
        message[14] = (message[31].code xor 7).toChar()
        message[18] = (message[14].code xor 0x10).toChar()
        message[21] = (message[14].code xor 0xf).toChar()
        message[27] = (message[14].code xor 2).toChar()
        message[5] = (message[27].code xor 2).toChar()
        message[12] = (message[5].code xor 0x10).toChar()
        message[11] = (message[21].code xor 0x4c).toChar()
        message[6] = (message[21].code xor 9).toChar()
        message[7] = (message[5].code xor 0xa).toChar()
        message[3] = (message[31].code xor 0x36).toChar()
        message[19] = (message[21].code xor 0xa).toChar()
        message[2] = (message[6].code xor 0x16).toChar()
        message[25] = (message[5].code xor 0x10).toChar()
        message[30] = (message[3].code xor 0x37).toChar()
        message[8] = (message[25].code xor 5).toChar()
        message[17] = (message[12].code xor 0).toChar()
        message[15] = (message[5].code xor 0).toChar()
        message[24] = (message[21].code xor 0x4c).toChar()
        message[26] = (message[6].code xor 0x11).toChar()
        message[0] = (message[14].code xor 0x30).toChar()
        message[29] = (message[26].code xor 0).toChar()
        message[4] = (message[6].code xor 0).toChar()
        message[1] = (message[6].code xor 8).toChar()
        message[13] = (message[25].code xor 6).toChar()
        message[10] = (message[21].code xor 0x1e).toChar()
        message[23] = (message[14].code xor 0x1a).toChar()
        message[16] = (message[7].code xor 0xc).toChar()
        message[9] = (message[8].code xor 0x13).toChar()
        message[20] = (message[21].code xor 0x19).toChar()
        message[28] = (message[19].code xor 0x14).toChar()
        message[22] = (message[21].code xor 0).toChar()
        DebugLog.debug(String(tag).intern(), String(message).intern())
        // The flag is set only after logging, and nothing in this class sets it back to false.
        shouldRegisterReceiver.value = true
    }
}
