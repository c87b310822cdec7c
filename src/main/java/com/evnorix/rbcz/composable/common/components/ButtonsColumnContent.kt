/*
 * Renders three stacked buttons: a sub button, a main button and a swiper button. Each gets a
 * label decoded at composition time and a callback object defined elsewhere. Each label comes from
 * a private decoder. The decoder turns an integer argument into a CharArray, which is then
 * converted to a String and interned. The decoders keep no state between calls. The only things
 * composition relies on are the fixed child order and the fact that each decoder fills every slot
 * of its array before returning.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ButtonsColumnContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Children are laid out top to bottom in call order, sub, then main, then swiper,
        // left-aligned. Reordering the calls below reorders the buttons on screen.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is decoded, joined with concatToString and interned, so equal labels share
            // one pooled String instance. Nothing caches the result, so the decoding repeats each
            // time this composable recomposes.
            ScaffoldSubButton(
                text = decodeThirdLabel((12 - 1840302356) xor 0xeecc82ba.toInt()).concatToString().intern(),
                onClick = ButtonsColumnFirstAction
            )
            // The main button uses the same decode, concatToString and intern pipeline. Its
            // argument is a constant expression in which the Long hex literal is narrowed by toInt
            // to its low 32 bits.
            ScaffoldMainButton(
                text = decodeFirstLabel((98 - 28186979) xor 0xde42db04.toInt()).concatToString().intern(),
                onClick = ButtonsColumnSecondAction
            )
            // Unlike the other two buttons, the swiper takes its callback as onSwipeAction rather
            // than onClick.
            ScaffoldSwiperButton(
                text = decodeSecondLabel((109 - 1744890589) xor 0x8aebd188.toInt()).concatToString().intern(),
                onSwipeAction = ButtonsColumnThirdAction
            )
        }
    }

    // Each decoder rebuilds an obfuscated string through a chain of XORs seeded by the mask.
    private fun decodeThirdLabel(mask: Int): CharArray {
        // The array length must match the highest index written plus one. Every slot from 0 to 9
        // is assigned exactly once. Each line reads only slots already written above it, so moving
        // a line earlier than its source would read the default zero char.
        val chars = CharArray(10)
        // toChar keeps only the low 16 bits of the Int, so the all-ones high half of the literal
        // and of the mask has no effect on the result. Only the low 16 bits of the mask select
        // this seed char.
        chars[5] = (0xffffb437.toInt() xor mask).toChar()
        chars[6] = (chars[5].code xor 1).toChar()
        chars[9] = (chars[6].code xor 26).toChar()
        chars[4] = (chars[5].code xor 23).toChar()
        chars[0] = (chars[5].code xor 38).toChar()
        // XOR with 0 leaves the code unchanged, so slot 2 is an exact copy of slot 4. Slot 7 below
        // is likewise a copy of slot 6.
        chars[2] = (chars[4].code xor 0).toChar()
        chars[8] = (chars[6].code xor 27).toChar()
        chars[1] = (chars[8].code xor 26).toChar()
        chars[3] = (chars[1].code xor 85).toChar()
        chars[7] = (chars[6].code xor 0).toChar()
        return chars
    }

    /**
     * Slot 3 is the only slot seeded from the mask. Slots 2 and 1 derive from slot 3, slot 4 from
     * slot 2, and slot 0 from slot 4, so all five chars shift together when the mask changes.
     */
    private fun decodeFirstLabel(mask: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0x3d88 xor mask).toChar()
        chars[2] = (chars[3].code xor 28).toChar()
        chars[1] = (chars[3].code xor 31).toChar()
        chars[4] = (chars[2].code xor 10).toChar()
        chars[0] = (chars[4].code xor 38).toChar()
        return chars
    }

    private fun decodeSecondLabel(mask: Int): CharArray {
        val chars = CharArray(7)
        // The seed lands in slot 2. Slots 1, 6, 0, 3, 5 and 4 follow in that order, each read from
        // a slot filled before it.
        chars[2] = (0xffffc476.toInt() xor mask).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[6] = (chars[1].code xor 2).toChar()
        chars[0] = (chars[2].code xor 45).toChar()
        chars[3] = (chars[0].code xor 37).toChar()
        chars[5] = (chars[6].code xor 31).toChar()
        chars[4] = (chars[1].code xor 6).toChar()
        return chars
    }

    private fun decodeTraceTag(mask: Int): CharArray {
        // The same scheme is applied at a larger scale. A 114-slot array is seeded at index 84,
        // and each later line XORs an already-filled slot with a small constant. The write order
        // is scattered across indices but never reads an unfilled slot.
        val trace = CharArray(114)
        // This literal has no high bits set. The low 16 bits of the mask therefore fully determine
        // the seed, and through the chain every other slot.
        trace[84] = (0x49ab xor mask).toChar()
        trace[0] = (trace[84].code xor 81).toChar()
        trace[78] = (trace[0].code xor 2).toChar()
        trace[28] = (trace[84].code xor 81).toChar()
        trace[31] = (trace[28].code xor 14).toChar()
        trace[107] = (trace[28].code xor 8).toChar()
        trace[87] = (trace[78].code xor 0).toChar()
        trace[111] = (trace[107].code xor 91).toChar()
        trace[39] = (trace[84].code xor 93).toChar()
        trace[13] = (trace[31].code xor 15).toChar()
        trace[105] = (trace[39].code xor 28).toChar()
        trace[11] = (trace[105].code xor 93).toChar()
        trace[58] = (trace[0].code xor 13).toChar()
        trace[30] = (trace[31].code xor 0).toChar()
        trace[59] = (trace[0].code xor 4).toChar()
        trace[3] = (trace[105].code xor 93).toChar()
        trace[15] = (trace[84].code xor 72).toChar()
        trace[43] = (trace[111].code xor 68).toChar()
        trace[101] = (trace[0].code xor 23).toChar()
        trace[81] = (trace[87].code xor 5).toChar()
        trace[32] = (trace[11].code xor 65).toChar()
        trace[52] = (trace[32].code xor 14).toChar()
        trace[21] = (trace[78].code xor 14).toChar()
        trace[29] = (trace[111].code xor 95).toChar()
        trace[65] = (trace[29].code xor 28).toChar()
        trace[66] = (trace[111].code xor 20).toChar()
        trace[88] = (trace[30].code xor 3).toChar()
        trace[93] = (trace[31].code xor 2).toChar()
        trace[51] = (trace[3].code xor 93).toChar()
        trace[103] = (trace[39].code xor 0).toChar()
        trace[46] = (trace[11].code xor 109).toChar()
        trace[63] = (trace[46].code xor 44).toChar()
        trace[76] = (trace[88].code xor 64).toChar()
        trace[91] = (trace[28].code xor 26).toChar()
        trace[18] = (trace[28].code xor 12).toChar()
        trace[99] = (trace[30].code xor 47).toChar()
        trace[77] = (trace[105].code xor 31).toChar()
        trace[56] = (trace[3].code xor 125).toChar()
        trace[14] = (trace[30].code xor 14).toChar()
        trace[25] = (trace[88].code xor 2).toChar()
        trace[40] = (trace[43].code xor 26).toChar()
        trace[1] = (trace[13].code xor 13).toChar()
        trace[82] = (trace[51].code xor 18).toChar()
        trace[86] = (trace[77].code xor 80).toChar()
        trace[17] = (trace[29].code xor 12).toChar()
        trace[85] = (trace[77].code xor 66).toChar()
        trace[10] = (trace[85].code xor 87).toChar()
        trace[92] = (trace[56].code xor 62).toChar()
        trace[73] = (trace[111].code xor 67).toChar()
        trace[64] = (trace[51].code xor 29).toChar()
        trace[54] = (trace[30].code xor 1).toChar()
        trace[98] = (trace[28].code xor 75).toChar()
        trace[44] = (trace[18].code xor 28).toChar()
        trace[49] = (trace[103].code xor 31).toChar()
        trace[75] = (trace[76].code xor 90).toChar()
        trace[71] = (trace[46].code xor 44).toChar()
        trace[22] = (trace[107].code xor 24).toChar()
        trace[41] = (trace[71].code xor 10).toChar()
        trace[50] = (trace[63].code xor 0).toChar()
        trace[24] = (trace[111].code xor 82).toChar()
        trace[68] = (trace[105].code xor 6).toChar()
        trace[23] = (trace[75].code xor 21).toChar()
        trace[34] = (trace[64].code xor 64).toChar()
        trace[89] = (trace[73].code xor 28).toChar()
        trace[6] = (trace[32].code xor 1).toChar()
        trace[5] = (trace[87].code xor 4).toChar()
        trace[112] = (trace[85].code xor 27).toChar()
        trace[9] = (trace[39].code xor 27).toChar()
        trace[53] = (trace[85].code xor 76).toChar()
        trace[94] = (trace[11].code xor 91).toChar()
        trace[108] = (trace[101].code xor 0).toChar()
        trace[74] = (trace[6].code xor 37).toChar()
        trace[57] = (trace[93].code xor 6).toChar()
        trace[72] = (trace[29].code xor 1).toChar()
        trace[60] = (trace[30].code xor 1).toChar()
        trace[100] = (trace[6].code xor 27).toChar()
        trace[16] = (trace[13].code xor 76).toChar()
        trace[33] = (trace[54].code xor 2).toChar()
        trace[62] = (trace[29].code xor 27).toChar()
        trace[2] = (trace[43].code xor 25).toChar()
        trace[8] = (trace[91].code xor 16).toChar()
        trace[7] = (trace[89].code xor 27).toChar()
        trace[97] = (trace[100].code xor 85).toChar()
        trace[42] = (trace[88].code xor 0).toChar()
        trace[102] = (trace[91].code xor 13).toChar()
        trace[90] = (trace[2].code xor 3).toChar()
        trace[69] = (trace[63].code xor 27).toChar()
        trace[4] = (trace[2].code xor 23).toChar()
        trace[113] = (trace[23].code xor 72).toChar()
        trace[80] = (trace[28].code xor 1).toChar()
        trace[104] = (trace[1].code xor 1).toChar()
        trace[27] = (trace[57].code xor 71).toChar()
        trace[70] = (trace[63].code xor 27).toChar()
        trace[37] = (trace[53].code xor 15).toChar()
        trace[45] = (trace[29].code xor 65).toChar()
        trace[12] = (trace[89].code xor 29).toChar()
        trace[79] = (trace[56].code xor 62).toChar()
        trace[83] = (trace[80].code xor 79).toChar()
        trace[95] = (trace[75].code xor 7).toChar()
        trace[19] = (trace[77].code xor 1).toChar()
        trace[109] = (trace[92].code xor 87).toChar()
        trace[61] = (trace[54].code xor 9).toChar()
        trace[26] = (trace[87].code xor 4).toChar()
        trace[20] = (trace[94].code xor 5).toChar()
        trace[55] = (trace[0].code xor 6).toChar()
        trace[35] = (trace[87].code xor 2).toChar()
        trace[110] = (trace[69].code xor 70).toChar()
        trace[106] = (trace[59].code xor 73).toChar()
        trace[36] = (trace[42].code xor 1).toChar()
        trace[47] = (trace[78].code xor 14).toChar()
        trace[67] = (trace[20].code xor 50).toChar()
        trace[96] = (trace[0].code xor 93).toChar()
        trace[38] = (trace[34].code xor 94).toChar()
        // Slot 48 is the last one written. It copies slot 37 via XOR 0, completing all 114 slots
        // before the array is returned.
        trace[48] = (trace[37].code xor 0).toChar()
        return trace
    }
}
