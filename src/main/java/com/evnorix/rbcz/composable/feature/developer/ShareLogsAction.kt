/*
 * Shares the debug logs through DebugLog using the given context. Before that, it builds a
 * 27-character string from a seed and passes the interned string to DebugLog.ignore.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.Context

import com.evnorix.rbcz.util.DebugLog

internal class ShareLogsAction(
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        // The seed comes from constant arithmetic and must stay exactly as written, because every
        // character is derived from it.
        val cs = decodeChars(2018966738 - 1440493852 - 108)
        DebugLog.ignore(String(cs).intern())
        DebugLog.shareLogs(context)
    }

    // Builds the message characters by chained xor from the seed.
    private fun decodeChars(seed: Int): CharArray {
        val cs = CharArray(27)
        // Only index 16 comes from the seed, and only its low 16 bits survive toChar. Each later
        // line xors an entry that is already set with a constant. All 27 indices get filled, so
        // the order must keep every source set before it is used.
        cs[16] = (0xffffcb22.toInt() xor seed).toChar()
        cs[17] = (cs[16].code xor 7).toChar()
        cs[6] = (cs[16].code xor 9).toChar()
        cs[1] = (cs[16].code xor 0x12).toChar()
        cs[21] = (cs[17].code xor 0xe).toChar()
        cs[0] = (cs[6].code xor 2).toChar()
        cs[10] = (cs[21].code xor 0x12).toChar()
        cs[14] = (cs[21].code xor 0x15).toChar()
        cs[26] = (cs[1].code xor 0x1d).toChar()
        cs[22] = (cs[1].code xor 0x14).toChar()
        cs[2] = (cs[21].code xor 0x4f).toChar()
        cs[20] = (cs[10].code xor 0x11).toChar()
        cs[9] = (cs[6].code xor 0x4f).toChar()
        cs[13] = (cs[17].code xor 0x1d).toChar()
        cs[8] = (cs[0].code xor 0x13).toChar()
        cs[18] = (cs[10].code xor 0x1d).toChar()
        cs[19] = (cs[14].code xor 0x11).toChar()
        cs[12] = (cs[2].code xor 0x4f).toChar()
        cs[11] = (cs[2].code xor 0x43).toChar()
        cs[3] = (cs[6].code xor 0x13).toChar()
        cs[7] = (cs[0].code xor 0x13).toChar()
        cs[25] = (cs[12].code xor 0xf).toChar()
        // Xor with 0 makes cs[5] an exact copy of cs[9].
        cs[5] = (cs[9].code xor 0).toChar()
        cs[15] = (cs[11].code xor 0x1d).toChar()
        cs[24] = (cs[7].code xor 0x19).toChar()
        cs[23] = (cs[6].code xor 0xa).toChar()
        cs[4] = (cs[26].code xor 5).toChar()
        return cs
    }
}
