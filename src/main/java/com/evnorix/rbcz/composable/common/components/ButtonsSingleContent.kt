/*
 * Renders a single main button whose label is decoded from an integer at composition time and
 * whose click handler is the ButtonsSingleAction singleton. The label decoder seeds one char from
 * a literal XOR its argument. It then derives the remaining chars by XOR with small constants from
 * chars already written, and the array is turned into an interned String. A second, larger decoder
 * follows the same scheme over 114 slots. Neither decoder holds state, so results depend only on
 * the argument passed.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

object ButtonsSingleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // There is no wrapping layout, so the button is emitted directly into whatever parent
        // composes this content. The label is recomputed and re-interned on every recomposition.
        ScaffoldMainButton(
            text = decodeLabel((0x786c31e7 xor 0x4d810ba9) - 18).concatToString().intern(),
            onClick = ButtonsSingleAction
        )
    }

    // Each decoder rebuilds an obfuscated string through a chain of XORs seeded by the mask.
    private fun decodeLabel(mask: Int): CharArray {
        // Slot 1 is the seed. Slots 3, 4, 2 and 0 then follow in a strict read-after-write order:
        // slot 3 must be filled before 4, 2 and 0, since all three read it.
        val chars = CharArray(5)
        // Only the low 16 bits of (literal XOR mask) survive toChar, so higher mask bits do not
        // affect the label.
        chars[1] = (0x3a50 xor mask).toChar()
        chars[3] = (chars[1].code xor 31).toChar()
        chars[4] = (chars[3].code xor 22).toChar()
        chars[2] = (chars[3].code xor 28).toChar()
        chars[0] = (chars[3].code xor 48).toChar()
        return chars
    }

    private fun decodeTraceTag(mask: Int): CharArray {
        // Each of the 114 slots is assigned once, seeded at index 67. The seed literal's all-ones
        // high half is discarded by toChar, just as in the short label decoder.
        val trace = CharArray(114)
        trace[67] = (0xffff9c1a.toInt() xor mask).toChar()
        trace[48] = (trace[67].code xor 47).toChar()
        trace[94] = (trace[67].code xor 55).toChar()
        trace[100] = (trace[48].code xor 24).toChar()
        trace[35] = (trace[100].code xor 22).toChar()
        trace[0] = (trace[67].code xor 33).toChar()
        trace[64] = (trace[94].code xor 27).toChar()
        // XOR with 0 copies slot 64 unchanged, so slots 104 and 58 are duplicates of it. Slot 89
        // differs from slot 64 only in its lowest bit.
        trace[104] = (trace[64].code xor 0).toChar()
        trace[58] = (trace[64].code xor 0).toChar()
        trace[89] = (trace[64].code xor 1).toChar()
        trace[71] = (trace[94].code xor 26).toChar()
        trace[79] = (trace[71].code xor 2).toChar()
        trace[18] = (trace[79].code xor 2).toChar()
        trace[42] = (trace[94].code xor 27).toChar()
        trace[24] = (trace[0].code xor 1).toChar()
        trace[4] = (trace[48].code xor 23).toChar()
        trace[33] = (trace[100].code xor 27).toChar()
        trace[1] = (trace[42].code xor 1).toChar()
        trace[53] = (trace[100].code xor 23).toChar()
        trace[30] = (trace[24].code xor 15).toChar()
        trace[72] = (trace[30].code xor 3).toChar()
        trace[99] = (trace[33].code xor 44).toChar()
        trace[37] = (trace[99].code xor 47).toChar()
        trace[11] = (trace[1].code xor 65).toChar()
        trace[61] = (trace[18].code xor 10).toChar()
        trace[57] = (trace[11].code xor 71).toChar()
        trace[112] = (trace[53].code xor 85).toChar()
        trace[90] = (trace[18].code xor 1).toChar()
        trace[38] = (trace[37].code xor 29).toChar()
        trace[80] = (trace[79].code xor 15).toChar()
        trace[98] = (trace[80].code xor 74).toChar()
        trace[43] = (trace[64].code xor 26).toChar()
        trace[5] = (trace[42].code xor 11).toChar()
        trace[21] = (trace[24].code xor 13).toChar()
        trace[39] = (trace[21].code xor 0).toChar()
        trace[107] = (trace[98].code xor 67).toChar()
        trace[96] = (trace[104].code xor 80).toChar()
        trace[91] = (trace[11].code xor 87).toChar()
        trace[85] = (trace[43].code xor 90).toChar()
        trace[17] = (trace[72].code xor 13).toChar()
        trace[10] = (trace[94].code xor 12).toChar()
        trace[92] = (trace[64].code xor 3).toChar()
        trace[49] = (trace[10].code xor 9).toChar()
        trace[28] = (trace[53].code xor 1).toChar()
        trace[27] = (trace[39].code xor 65).toChar()
        trace[3] = (trace[89].code xor 65).toChar()
        trace[111] = (trace[43].code xor 69).toChar()
        trace[56] = (trace[35].code xor 48).toChar()
        trace[69] = (trace[35].code xor 23).toChar()
        trace[68] = (trace[58].code xor 27).toChar()
        trace[16] = (trace[68].code xor 91).toChar()
        trace[110] = (trace[58].code xor 92).toChar()
        trace[88] = (trace[4].code xor 20).toChar()
        trace[106] = (trace[104].code xor 64).toChar()
        trace[9] = (trace[39].code xor 27).toChar()
        trace[51] = (trace[91].code xor 10).toChar()
        trace[6] = (trace[33].code xor 0).toChar()
        trace[31] = (trace[106].code xor 67).toChar()
        trace[20] = (trace[67].code xor 50).toChar()
        trace[2] = (trace[112].code xor 90).toChar()
        trace[50] = (trace[35].code xor 12).toChar()
        trace[36] = (trace[39].code xor 0).toChar()
        trace[23] = (trace[50].code xor 14).toChar()
        trace[74] = (trace[37].code xor 38).toChar()
        trace[65] = (trace[64].code xor 29).toChar()
        trace[12] = (trace[48].code xor 31).toChar()
        trace[77] = (trace[2].code xor 1).toChar()
        trace[84] = (trace[64].code xor 93).toChar()
        trace[93] = (trace[85].code xor 65).toChar()
        trace[113] = (trace[21].code xor 70).toChar()
        trace[52] = (trace[85].code xor 79).toChar()
        trace[47] = (trace[27].code xor 65).toChar()
        trace[97] = (trace[0].code xor 67).toChar()
        trace[25] = (trace[28].code xor 15).toChar()
        trace[82] = (trace[12].code xor 19).toChar()
        trace[45] = (trace[104].code xor 64).toChar()
        trace[108] = (trace[35].code xor 23).toChar()
        trace[46] = (trace[25].code xor 47).toChar()
        trace[19] = (trace[91].code xor 20).toChar()
        trace[7] = (trace[100].code xor 1).toChar()
        trace[13] = (trace[36].code xor 13).toChar()
        trace[59] = (trace[72].code xor 9).toChar()
        trace[32] = (trace[43].code xor 27).toChar()
        trace[76] = (trace[4].code xor 84).toChar()
        trace[86] = (trace[106].code xor 18).toChar()
        trace[26] = (trace[35].code xor 6).toChar()
        trace[44] = (trace[48].code xor 30).toChar()
        trace[8] = (trace[47].code xor 6).toChar()
        trace[81] = (trace[112].code xor 83).toChar()
        trace[34] = (trace[112].code xor 25).toChar()
        trace[40] = (trace[23].code xor 15).toChar()
        trace[83] = (trace[93].code xor 66).toChar()
        trace[22] = (trace[1].code xor 28).toChar()
        trace[87] = (trace[23].code xor 0).toChar()
        trace[75] = (trace[77].code xor 24).toChar()
        trace[15] = (trace[44].code xor 9).toChar()
        trace[14] = (trace[89].code xor 12).toChar()
        trace[102] = (trace[67].code xor 54).toChar()
        trace[55] = (trace[89].code xor 10).toChar()
        trace[70] = (trace[97].code xor 84).toChar()
        trace[103] = (trace[92].code xor 2).toChar()
        trace[41] = (trace[38].code xor 21).toChar()
        trace[60] = (trace[107].code xor 7).toChar()
        trace[62] = (trace[59].code xor 19).toChar()
        trace[54] = (trace[72].code xor 2).toChar()
        trace[29] = (trace[16].code xor 65).toChar()
        trace[105] = (trace[89].code xor 28).toChar()
        trace[66] = (trace[30].code xor 73).toChar()
        trace[101] = (trace[43].code xor 0).toChar()
        trace[95] = (trace[104].code xor 29).toChar()
        trace[73] = (trace[62].code xor 7).toChar()
        trace[78] = (trace[98].code xor 73).toChar()
        trace[109] = (trace[94].code xor 79).toChar()
        // Slot 63 is the final write, derived from slot 20, which was filled earlier. After this
        // line no slot is left at its default zero char.
        trace[63] = (trace[20].code xor 31).toChar()
        return trace
    }
}
