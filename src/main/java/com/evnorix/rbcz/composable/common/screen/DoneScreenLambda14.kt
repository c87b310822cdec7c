/*
 * Shows a completion screen by calling DoneScreen with a title, a description and a main-button
 * label, each rebuilt on every composition from an integer seed by one of three private decoders.
 * A decoder XORs its seed with a fixed constant to get one character, then fills every other slot
 * by XORing a slot already written with a small constant, so the order of assignments is part of
 * the result. Each decoded array becomes an interned string, so later compositions get the
 * canonical instance for equal text.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

internal object DoneScreenLambda14 {
    @Composable
    operator fun invoke() {
        // Only the low 16 bits of the seed survive the decoder's toChar, so seeds that differ only
        // above bit 15 give the same string.
        val s = decodeChars31((0x38a99e10 xor 0x6528949b) - 54).concatToString().intern()
        // The sum stays below Int.MAX_VALUE, so no overflow wraps the seed.
        val s2 = decodeChars14(1411179475 + 229890432 + 64).concatToString().intern()
        // The content lambda is empty, so this caller supplies no composable for that slot.
        DoneScreen(
            false,
            title = s,
            description = s2,
            content = { },
            mainButtonText = decodeChars5((0x4f658f12 xor 0x6d3bdb8f) + 33).concatToString().intern()
        )
    }

    // Each decoder rebuilds a string argument from a seed char and a chain of XOR steps.
    private fun decodeChars14(i: Int): CharArray {
        val chars = CharArray(14)
        // 0xffffbde7 is a Long literal, so toInt makes it a negative Int, and toChar then keeps
        // only the low 16 bits of the XOR.
        var tmp: Char = (0xffffbde7.toInt() xor i).toChar()
        chars[13] = tmp
        tmp = (chars[13].code xor 84).toChar(); chars[4] = tmp
        tmp = (chars[13].code xor 27).toChar(); chars[8] = tmp
        tmp = (chars[4].code xor 69).toChar(); chars[3] = tmp
        tmp = (chars[3].code xor 12).toChar(); chars[5] = tmp
        // This uses the same source and constant as chars[8], so slots 1 and 8 always hold equal
        // characters.
        tmp = (chars[13].code xor 27).toChar(); chars[1] = tmp
        tmp = (chars[5].code xor 15).toChar(); chars[7] = tmp
        tmp = (chars[7].code xor 53).toChar(); chars[0] = tmp
        tmp = (chars[4].code xor 88).toChar(); chars[12] = tmp
        tmp = (chars[3].code xor 11).toChar(); chars[6] = tmp
        tmp = (chars[6].code xor 26).toChar(); chars[10] = tmp
        tmp = (chars[1].code xor 2).toChar(); chars[2] = tmp
        tmp = (chars[1].code xor 10).toChar(); chars[11] = tmp
        tmp = (chars[5].code xor 73).toChar(); chars[9] = tmp
        return chars
    }

    private fun decodeChars31(i: Int): CharArray {
        val chars = CharArray(31)
        var tmp: Char = (0xa3b xor i).toChar()
        chars[12] = tmp
        tmp = (chars[12].code xor 27).toChar(); chars[20] = tmp
        tmp = (chars[12].code xor 78).toChar(); chars[18] = tmp
        tmp = (chars[18].code xor 69).toChar(); chars[23] = tmp
        tmp = (chars[12].code xor 11).toChar(); chars[3] = tmp
        tmp = (chars[20].code xor 18).toChar(); chars[8] = tmp
        tmp = (chars[20].code xor 16).toChar(); chars[16] = tmp
        tmp = (chars[20].code xor 6).toChar(); chars[25] = tmp
        tmp = (chars[3].code xor 69).toChar(); chars[9] = tmp
        tmp = (chars[18].code xor 70).toChar(); chars[26] = tmp
        tmp = (chars[16].code xor 54).toChar(); chars[0] = tmp
        tmp = (chars[26].code xor 19).toChar(); chars[27] = tmp
        tmp = (chars[25].code xor 27).toChar(); chars[15] = tmp
        tmp = (chars[8].code xor 4).toChar(); chars[21] = tmp
        tmp = (chars[3].code xor 10).toChar(); chars[1] = tmp
        tmp = (chars[0].code xor 32).toChar(); chars[19] = tmp
        tmp = (chars[16].code xor 9).toChar(); chars[28] = tmp
        // XOR with 0 copies chars[15], so slots 5 and 15 always match.
        tmp = (chars[15].code xor 0).toChar(); chars[5] = tmp
        tmp = (chars[26].code xor 11).toChar(); chars[2] = tmp
        tmp = (chars[27].code xor 28).toChar(); chars[11] = tmp
        tmp = (chars[18].code xor 76).toChar(); chars[29] = tmp
        tmp = (chars[23].code xor 22).toChar(); chars[14] = tmp
        tmp = (chars[16].code xor 1).toChar(); chars[17] = tmp
        tmp = (chars[23].code xor 28).toChar(); chars[30] = tmp
        tmp = (chars[9].code xor 84).toChar(); chars[4] = tmp
        tmp = (chars[29].code xor 2).toChar(); chars[7] = tmp
        tmp = (chars[23].code xor 6).toChar(); chars[22] = tmp
        tmp = (chars[23].code xor 12).toChar(); chars[13] = tmp
        tmp = (chars[16].code xor 12).toChar(); chars[6] = tmp
        tmp = (chars[7].code xor 29).toChar(); chars[24] = tmp
        tmp = (chars[12].code xor 8).toChar(); chars[10] = tmp
        return chars
    }

    private fun decodeChars5(i: Int): CharArray {
        // Indices are written in the order 2, 1, 4, 3, 0, and each is derived from a slot set
        // before it.
        val chars = CharArray(5)
        var tmp: Char = (0x54d1 xor i).toChar()
        chars[2] = tmp
        tmp = (chars[2].code xor 3).toChar(); chars[1] = tmp
        tmp = (chars[1].code xor 9).toChar(); chars[4] = tmp
        tmp = (chars[1].code xor 31).toChar(); chars[3] = tmp
        tmp = (chars[4].code xor 38).toChar(); chars[0] = tmp
        return chars
    }
}
