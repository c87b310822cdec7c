/*
 * Logs a Throwable through Logger.logError, using the tag of the given CallUi and an error message
 * built anew from characters on each call.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class ParticipantErrorLogger(private val ui: CallUi) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The tag is read from the CallUi on every call, not stored.
        val tag = ui.LOG_TAG
        // the log message is assembled at runtime
        val messageChars = CharArray(40)
        // The seed slot comes from two constants; toChar keeps only the low 16 bits of their XOR.
        messageChars[16] = (0xffffbcdc.toInt() xor 0xffffbcae.toInt()).toChar()
        // Each later slot is the XOR of a slot filled earlier and a constant, so these statements
        // only work in this order: moving one above its source would read an unset slot, which
        // holds the zero character. All 40 slots are filled exactly once, so no gaps remain in the
        // message.
        messageChars[10] = (messageChars[16].code xor 0x1c).toChar()
        messageChars[22] = (messageChars[10].code xor 0x4e).toChar()
        messageChars[3] = (messageChars[16].code xor 0x1d).toChar()
        messageChars[17] = (messageChars[10].code xor 0xb).toChar()
        messageChars[29] = (messageChars[17].code xor 4).toChar()
        messageChars[2] = (messageChars[29].code xor 0x13).toChar()
        messageChars[19] = (messageChars[2].code xor 0x1d).toChar()
        messageChars[7] = (messageChars[16].code xor 0x13).toChar()
        messageChars[13] = (messageChars[29].code xor 0xf).toChar()
        messageChars[36] = (messageChars[16].code xor 0x13).toChar()
        messageChars[35] = (messageChars[29].code xor 0x11).toChar()
        messageChars[38] = (messageChars[22].code xor 0x54).toChar()
        messageChars[6] = (messageChars[17].code xor 8).toChar()
        messageChars[5] = (messageChars[19].code xor 0x4f).toChar()
        messageChars[4] = (messageChars[3].code xor 0x1d).toChar()
        messageChars[23] = (messageChars[19].code xor 0xc).toChar()
        messageChars[30] = (messageChars[13].code xor 0x1c).toChar()
        messageChars[1] = (messageChars[10].code xor 0x1c).toChar()
        messageChars[31] = (messageChars[30].code xor 6).toChar()
        messageChars[33] = (messageChars[31].code xor 0x17).toChar()
        messageChars[32] = (messageChars[29].code xor 8).toChar()
        messageChars[14] = (messageChars[36].code xor 6).toChar()
        messageChars[12] = (messageChars[19].code xor 6).toChar()
        messageChars[37] = (messageChars[12].code xor 7).toChar()
        messageChars[9] = (messageChars[10].code xor 0xf).toChar()
        messageChars[26] = (messageChars[13].code xor 2).toChar()
        messageChars[15] = (messageChars[37].code xor 0x4e).toChar()
        messageChars[18] = (messageChars[38].code xor 0x19).toChar()
        messageChars[8] = (messageChars[22].code xor 0x4e).toChar()
        messageChars[21] = (messageChars[29].code xor 4).toChar()
        messageChars[20] = (messageChars[37].code xor 0x1a).toChar()
        messageChars[24] = (messageChars[21].code xor 4).toChar()
        messageChars[25] = (messageChars[18].code xor 1).toChar()
        messageChars[27] = (messageChars[8].code xor 0x4e).toChar()
        messageChars[39] = (messageChars[23].code xor 0x10).toChar()
        messageChars[34] = (messageChars[4].code xor 0x1b).toChar()
        messageChars[28] = (messageChars[37].code xor 0x1e).toChar()
        // Slot 0 depends on slot 15, which is set earlier, and slot 11 is the last one filled.
        messageChars[0] = (messageChars[15].code xor 0x65).toChar()
        messageChars[11] = (messageChars[21].code xor 2).toChar()
        // The String constructor copies the array, and intern returns the pooled copy of equal
        // strings, so repeated errors share one message instance.
        Logger.logError(tag, String(messageChars).intern(), e)
    }
}
