/*
 * Renders the success variant of the shared result screen. invoke passes isSuccess = true with a
 * title, a subtitle and a secondary action label, each rebuilt by its own private CharArray helper
 * and then interned. The three helpers follow one scheme: a seed slot comes from XOR of a constant
 * with the argument, and every other slot is XOR-chained from a slot set earlier. No button stack
 * orientation is passed here.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

internal class DoneScreenLambda12 {
    @Composable
    operator fun invoke() {
        // Unlike the failure variant, this call adds secondaryAction. Each argument is constant
        // Int arithmetic handed to its helper as the seed.
        SuccessScreen(
            isSuccess = true,
            title = String(decodeString31(836947888 + 271331302 - 52)).intern(),
            subtitle = String(decodeString14(750299978 - 134911441 + 71)).intern(),
            secondaryAction = String(decodeString5(176772738 - -953209129 - 108)).intern()
        )
    }

    // Rebuilds the characters of an obfuscated string, each derived from an earlier one by XOR.
    private fun decodeString31(i: Int): CharArray {
        val cs = CharArray(31)
        // 0xffffff06.toInt() is a negative Int, but toChar keeps only the low 16 bits of the XOR,
        // so the high bits of both operands never reach the text.
        cs[17] = (0xffffff06.toInt() xor i).toChar()
        cs[12] = (cs[17].code xor 10).toChar()
        cs[25] = (cs[12].code xor 29).toChar()
        cs[22] = (cs[25].code xor 16).toChar()
        cs[2] = (cs[22].code xor 14).toChar()
        cs[6] = (cs[17].code xor 13).toChar()
        cs[29] = (cs[12].code xor 2).toChar()
        cs[11] = (cs[25].code xor 26).toChar()
        // XOR with 0 copies a char unchanged, so slot 28 always equals slot 29, just as slots 7
        // and 16 equal slots 12 and 23.
        cs[28] = (cs[29].code xor 0).toChar()
        cs[20] = (cs[12].code xor 27).toChar()
        cs[10] = (cs[17].code xor 2).toChar()
        cs[23] = (cs[29].code xor 9).toChar()
        cs[7] = (cs[12].code xor 0).toChar()
        cs[14] = (cs[12].code xor 29).toChar()
        cs[3] = (cs[20].code xor 16).toChar()
        cs[9] = (cs[23].code xor 69).toChar()
        cs[16] = (cs[23].code xor 0).toChar()
        cs[1] = (cs[10].code xor 9).toChar()
        cs[18] = (cs[7].code xor 78).toChar()
        cs[5] = (cs[10].code xor 14).toChar()
        cs[4] = (cs[12].code xor 26).toChar()
        cs[21] = (cs[10].code xor 5).toChar()
        cs[27] = (cs[7].code xor 27).toChar()
        cs[30] = (cs[14].code xor 10).toChar()
        cs[8] = (cs[16].code xor 2).toChar()
        cs[13] = (cs[10].code xor 15).toChar()
        cs[26] = (cs[11].code xor 15).toChar()
        cs[15] = (cs[10].code xor 14).toChar()
        cs[0] = (cs[23].code xor 54).toChar()
        cs[19] = (cs[5].code xor 27).toChar()
        cs[24] = (cs[11].code xor 26).toChar()
        return cs
    }

    private fun decodeString14(i: Int): CharArray {
        val cs = CharArray(14)
        // Every other slot in this helper derives, directly or through a chain, from slot 6, so
        // the seed alone fixes all 14 chars. Slots 3 and 11 come out equal.
        cs[6] = (5550 xor i).toChar()
        cs[12] = (cs[6].code xor 22).toChar()
        cs[9] = (cs[12].code xor 88).toChar()
        cs[10] = (cs[12].code xor 12).toChar()
        cs[5] = (cs[10].code xor 29).toChar()
        cs[1] = (cs[6].code xor 1).toChar()
        cs[11] = (cs[1].code xor 10).toChar()
        cs[3] = (cs[1].code xor 10).toChar()
        cs[0] = (cs[9].code xor 115).toChar()
        cs[13] = (cs[9].code xor 84).toChar()
        cs[2] = (cs[12].code xor 21).toChar()
        cs[4] = (cs[13].code xor 84).toChar()
        cs[8] = (cs[3].code xor 10).toChar()
        cs[7] = (cs[12].code xor 30).toChar()
        return cs
    }

    private fun decodeString5(i: Int): CharArray {
        val cs = CharArray(5)
        // Slot 3 seeds this five-char label: slots 0, 1 and 4 are derived from it directly, and
        // slot 2 from slot 0.
        cs[3] = (10060 xor i).toChar()
        cs[0] = (cs[3].code xor 48).toChar()
        cs[4] = (cs[3].code xor 22).toChar()
        cs[2] = (cs[0].code xor 44).toChar()
        cs[1] = (cs[3].code xor 31).toChar()
        return cs
    }

    companion object {
        /**
         * One shared instance. With no fields, each invoke depends only on its constant arguments.
         */
        val instance = DoneScreenLambda12()
    }
}
