/*
 * Click action that builds a fixed 33-character text one character at a time and logs it as a
 * warning each time it is invoked.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.utils.Logger

internal object PinnedClickAction : () -> Unit {
    override fun invoke() {
        // Each index from 0 to 32 is assigned exactly once below, so no slot is left as the zero
        // character.
        val cs = CharArray(33)
        // Only this slot comes from two literals; every later slot XORs an already assigned slot
        // with a constant, so moving a line above its source would read a zero and change the
        // text.
        cs[20] = (0x5482 xor 0x54ee).toChar()
        cs[6] = (cs[20].code xor 0x18).toChar()
        cs[3] = (cs[6].code xor 0x54).toChar()
        cs[14] = (cs[3].code xor 0x49).toChar()
        cs[26] = (cs[6].code xor 0x54).toChar()
        cs[24] = (cs[3].code xor 0x4e).toChar()
        cs[15] = (cs[20].code xor 8).toChar()
        cs[16] = (cs[14].code xor 0xc).toChar()
        cs[31] = (cs[15].code xor 0xd).toChar()
        cs[10] = (cs[20].code xor 2).toChar()
        cs[8] = (cs[15].code xor 2).toChar()
        cs[22] = (cs[14].code xor 4).toChar()
        cs[13] = (cs[3].code xor 0x56).toChar()
        cs[19] = (cs[10].code xor 0xb).toChar()
        // XOR with 0 copies slot 24 unchanged.
        cs[32] = (cs[24].code xor 0).toChar()
        cs[30] = (cs[32].code xor 0x1e).toChar()
        cs[4] = (cs[3].code xor 0x4e).toChar()
        cs[12] = (cs[14].code xor 0x49).toChar()
        cs[25] = (cs[8].code xor 0x12).toChar()
        cs[1] = (cs[4].code xor 7).toChar()
        cs[11] = (cs[22].code xor 9).toChar()
        cs[23] = (cs[30].code xor 0x15).toChar()
        cs[21] = (cs[11].code xor 1).toChar()
        cs[27] = (cs[13].code xor 2).toChar()
        cs[17] = (cs[16].code xor 0xa).toChar()
        cs[29] = (cs[22].code xor 0x4d).toChar()
        cs[2] = (cs[15].code xor 0).toChar()
        cs[9] = (cs[27].code xor 0x1d).toChar()
        cs[7] = (cs[9].code xor 0x49).toChar()
        cs[0] = (cs[3].code xor 0x64).toChar()
        cs[28] = (cs[20].code xor 3).toChar()
        cs[18] = (cs[10].code xor 0x4e).toChar()
        cs[5] = (cs[30].code xor 0x1f).toChar()
        // intern hands back the pooled instance, so repeated clicks log the same String object.
        Logger.logWarningMessage(tag, String(cs).intern())
    }
}
