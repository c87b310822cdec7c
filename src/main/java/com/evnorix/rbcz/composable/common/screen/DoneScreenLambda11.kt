/*
 * Renders the failure variant of a shared result screen. invoke passes isSuccess = false, a
 * horizontal button stack, and a title and subtitle whose text is rebuilt on each call by two
 * private helpers that fill a CharArray by XOR. The helpers keep no state, so they can be called
 * in any order. The companion instance gives callers one shared object to invoke.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonStackOrientation

internal class DoneScreenLambda11 {
    @Composable
    operator fun invoke() {
        // The strings are rebuilt on every recomposition, and intern() returns the pooled String
        // instance, so equal text always yields the same reference.
        SuccessScreen(
            isSuccess = false,
            title = String(decodeString31((0x782f1dbc xor 0x2b9f7990) + 89)).intern(),
            subtitle = String(decodeString14(955921595 - 663829330 - 118)).intern(),
            buttonStackOrientation = ButtonStackOrientation.Horizontal
        )
    }

    // Rebuilds the characters of an obfuscated string, each derived from an earlier one by XOR.
    private fun decodeString14(i: Int): CharArray {
        val cs = CharArray(14)
        // Only this seed slot uses the argument. Every other slot is derived from a slot assigned
        // above it, so moving a line ahead of its source would read a still-zero char and change
        // the text.
        cs[0] = (0xfffff8a0.toInt() xor i).toChar()
        cs[3] = (cs[0].code xor 54).toChar()
        cs[2] = (cs[0].code xor 62).toChar()
        cs[6] = (cs[0].code xor 61).toChar()
        cs[4] = (cs[6].code xor 78).toChar()
        cs[7] = (cs[3].code xor 3).toChar()
        cs[8] = (cs[3].code xor 10).toChar()
        cs[1] = (cs[4].code xor 79).toChar()
        cs[5] = (cs[8].code xor 6).toChar()
        cs[10] = (cs[5].code xor 29).toChar()
        cs[13] = (cs[2].code xor 25).toChar()
        cs[9] = (cs[5].code xor 73).toChar()
        cs[12] = (cs[3].code xor 29).toChar()
        cs[11] = (cs[2].code xor 8).toChar()
        return cs
    }

    private fun decodeString31(i: Int): CharArray {
        val cs = CharArray(31)
        // toChar keeps only the low 16 bits of the XOR result, so a result of 0x12345 becomes the
        // char 0x2345. All 30 chained slots below trace back to this one.
        cs[17] = (25825 xor i).toChar()
        cs[26] = (cs[17].code xor 2).toChar()
        cs[2] = (cs[17].code xor 9).toChar()
        cs[12] = (cs[26].code xor 8).toChar()
        cs[18] = (cs[26].code xor 70).toChar()
        cs[9] = (cs[12].code xor 78).toChar()
        cs[13] = (cs[18].code xor 73).toChar()
        cs[19] = (cs[12].code xor 29).toChar()
        cs[3] = (cs[13].code xor 12).toChar()
        cs[22] = (cs[9].code xor 67).toChar()
        cs[4] = (cs[22].code xor 23).toChar()
        cs[10] = (cs[17].code xor 2).toChar()
        cs[15] = (cs[10].code xor 14).toChar()
        cs[0] = (cs[17].code xor 55).toChar()
        cs[6] = (cs[2].code xor 4).toChar()
        cs[5] = (cs[22].code xor 11).toChar()
        cs[16] = (cs[12].code xor 11).toChar()
        cs[7] = (cs[9].code xor 78).toChar()
        cs[1] = (cs[6].code xor 6).toChar()
        cs[29] = (cs[22].code xor 15).toChar()
        cs[24] = (cs[10].code xor 21).toChar()
        cs[11] = (cs[0].code xor 58).toChar()
        cs[21] = (cs[16].code xor 6).toChar()
        cs[25] = (cs[29].code xor 31).toChar()
        cs[28] = (cs[13].code xor 5).toChar()
        cs[27] = (cs[24].code xor 6).toChar()
        cs[30] = (cs[15].code xor 17).toChar()
        cs[23] = (cs[11].code xor 12).toChar()
        cs[8] = (cs[11].code xor 14).toChar()
        cs[20] = (cs[19].code xor 6).toChar()
        cs[14] = (cs[18].code xor 83).toChar()
        return cs
    }

    companion object {
        /**
         * Created once, on first use of the companion, and shared by every caller; the class has
         * no fields, so sharing it carries no state.
         */
        val instance = DoneScreenLambda11()
    }
}
