/*
 * Renders a padded vertical column holding a read-only text input, one line of body text and one
 * hundred numbered text rows, all styled from UnifiedDesignSystemTheme. Every shown literal except
 * the input label comes from a private decoder. The decoder turns one integer into a fixed-length
 * CharArray, and the composable wraps it into a String and interns it. Each decoder seeds one slot
 * from its argument and fills the rest through XOR chains over slots already written, so the order
 * of statements inside a decoder decides its output. The decoders keep no shared state, each
 * allocating its own array per call.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

/**
 * Stateless object whose single public member is composeContent; the private decoders exist only
 * to supply its strings.
 */
object ComposableSingletonsRbScaffold4 {
    /**
     * None of the decoded strings is remembered, so every recomposition reruns all the decoders
     * and rebuilds every String, including the row prefix once per row.
     */
    @Composable
    fun composeContent(boxScope: BoxScope, scrollState: ScrollState?) {
        // Horizontal padding is applied once to the whole column, while vertical spacing comes
        // from the input field's own top padding. The field's value is a decoded constant and
        // onValueChange discards whatever is typed, so the field always shows the same text. Its
        // label is the only string taken from resources, and its errorMessage is an InfoMessage
        // carrying the decoded title.
        Column(
            modifier = Modifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.contentPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                val stringResource = stringResource(
                    R.string.contacts_change_label_email
                )
                val text = String(
                    decodeInfoMessage(
                        263833772 - 257844409 + 58
                    )
                ).intern()
                TextInputUDS(
                    modifier = Modifier
                        .padding(
                            top = UnifiedDesignSystemTheme.spaces.itemSpacing
                        )
                        .fillMaxWidth(),
                    value = String(
                        decodeInputValue(
                            1249239447 - -38712725 + 118
                        )
                    ).intern(),
                    onValueChange = {},
                    label = stringResource,
                    errorMessage = TextInputMessage.InfoMessage(
                        title = text
                    )
                )
                Text(
                    text = String(
                        decodeHeadingText(
                            (0x65eb8275 xor 0x5bcd5f63) - 3
                        )
                    ).intern(),
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.text
                )
                var i = 1
                while (i <= 100) {
                    // The row text is the decoded prefix followed by the loop counter, so
                    // successive rows end in 1, 2 … 100. The prefix decoder runs again for every
                    // row.
                    Text(
                        text = String(
                            decodeLinePrefix(
                                486014015 - -869523542 + 17
                            )
                        ).intern() + i,
                        style = UnifiedDesignSystemTheme.typography.body
                    )
                    // Incrementing at the end of the body gives exactly 100 rows for i from 1 to
                    // 100 inclusive; dropping this line would make the loop never end.
                    i++
                }
            }
        )
    }

    /**
     * Builds a 5-char array seeded at slot 1. toChar keeps only the low 16 bits, so the all-ones
     * upper half of the constant never reaches the result. Worked example with an arbitrary code:
     * if slot 1 held 0x0100, slot 0 would be 0x0108, slot 2 0x010C, slot 3 0x0104 and slot 4
     * 0x0101.
     */
    private fun decodeInputValue(i: Int): CharArray {
        val cArr = CharArray(5)
        cArr[1] = (0xffff97cf.toInt() xor i).toChar()
        cArr[0] = (cArr[1].code xor 8).toChar()
        cArr[2] = (cArr[1].code xor 12).toChar()
        cArr[3] = (cArr[2].code xor 8).toChar()
        cArr[4] = (cArr[0].code xor 9).toChar()
        return cArr
    }

    /**
     * Builds a 16-char array seeded at slot 1 from 8352 xor i. Every other slot is slot 1 XORed
     * with a fixed constant through its chain, so changing the argument's low 16 bits by some mask
     * flips the same bits in all 16 chars.
     */
    private fun decodeScopeParameterName(i: Int): CharArray {
        val cArr = CharArray(16)
        cArr[1] = (8352 xor i).toChar()
        cArr[15] = (cArr[1].code xor 16).toChar()
        // Slot 13 reads slot 15, which was set just above from slot 1. Folding the chain gives
        // slot 13 = slot 1 xor 16 xor 11 = slot 1 xor 27.
        cArr[13] = (cArr[15].code xor 11).toChar()
        cArr[3] = (cArr[13].code xor 6).toChar()
        cArr[5] = (cArr[3].code xor 77).toChar()
        cArr[8] = (cArr[1].code xor 39).toChar()
        cArr[2] = (cArr[15].code xor 12).toChar()
        cArr[0] = (cArr[1].code xor 80).toChar()
        cArr[14] = (cArr[5].code xor 72).toChar()
        cArr[12] = (cArr[1].code xor 18).toChar()
        cArr[11] = (cArr[15].code xor 2).toChar()
        cArr[6] = (cArr[14].code xor 62).toChar()
        cArr[7] = (cArr[0].code xor 70).toChar()
        cArr[9] = (cArr[14].code xor 15).toChar()
        cArr[10] = (cArr[12].code xor 7).toChar()
        // Slot 4 is filled last because it depends on slot 7, which in turn depends on slot 0.
        cArr[4] = (cArr[7].code xor 17).toChar()
        return cArr
    }

    /**
     * Builds the 62-char heading shown under the input field, seeded at slot 6. The result is
     * passed straight to the Text call, so its length fixes the heading length exactly.
     */
    private fun decodeHeadingText(i: Int): CharArray {
        val cArr = CharArray(62)
        cArr[6] = (0xffffdd41.toInt() xor i).toChar()
        // Slot 30 becomes a second root for many later slots. Any change to a constant here shifts
        // every char derived from slot 30.
        cArr[30] = (cArr[6].code xor 38).toChar()
        cArr[33] = (cArr[30].code xor 23).toChar()
        cArr[43] = (cArr[33].code xor 10).toChar()
        cArr[40] = (cArr[30].code xor 17).toChar()
        cArr[54] = (cArr[43].code xor 10).toChar()
        cArr[5] = (cArr[30].code xor 19).toChar()
        cArr[60] = (cArr[6].code xor 32).toChar()
        cArr[18] = (cArr[60].code xor 6).toChar()
        cArr[61] = (cArr[5].code xor 78).toChar()
        cArr[17] = (cArr[33].code xor 16).toChar()
        cArr[51] = (cArr[18].code xor 16).toChar()
        cArr[1] = (cArr[40].code xor 17).toChar()
        cArr[49] = (cArr[43].code xor 4).toChar()
        cArr[14] = (cArr[61].code xor 1).toChar()
        cArr[38] = (cArr[1].code xor 17).toChar()
        cArr[50] = (cArr[1].code xor 43).toChar()
        // XOR with 0 copies slot 38 into slot 59, so those two positions always hold the same
        // char.
        cArr[59] = (cArr[38].code xor 0).toChar()
        cArr[39] = (cArr[18].code xor 43).toChar()
        cArr[48] = (cArr[43].code xor 27).toChar()
        cArr[26] = (cArr[54].code xor 13).toChar()
        cArr[8] = (cArr[43].code xor 26).toChar()
        cArr[52] = (cArr[54].code xor 10).toChar()
        cArr[24] = (cArr[39].code xor 60).toChar()
        cArr[21] = (cArr[14].code xor 70).toChar()
        cArr[20] = (cArr[40].code xor 12).toChar()
        cArr[19] = (cArr[8].code xor 1).toChar()
        cArr[11] = (cArr[39].code xor 45).toChar()
        cArr[9] = (cArr[51].code xor 11).toChar()
        cArr[16] = (cArr[61].code xor 7).toChar()
        cArr[37] = (cArr[59].code xor 2).toChar()
        cArr[22] = (cArr[49].code xor 10).toChar()
        cArr[0] = (cArr[59].code xor 22).toChar()
        cArr[2] = (cArr[0].code xor 1).toChar()
        cArr[53] = (cArr[24].code xor 16).toChar()
        cArr[55] = (cArr[17].code xor 31).toChar()
        cArr[25] = (cArr[49].code xor 2).toChar()
        cArr[46] = (cArr[0].code xor 21).toChar()
        cArr[56] = (cArr[9].code xor 14).toChar()
        cArr[57] = (cArr[22].code xor 14).toChar()
        cArr[27] = (cArr[14].code xor 92).toChar()
        cArr[47] = (cArr[60].code xor 29).toChar()
        cArr[36] = (cArr[61].code xor 71).toChar()
        cArr[28] = (cArr[6].code xor 51).toChar()
        cArr[12] = (cArr[9].code xor 12).toChar()
        cArr[45] = (cArr[5].code xor 56).toChar()
        cArr[32] = (cArr[52].code xor 54).toChar()
        cArr[34] = (cArr[0].code xor 27).toChar()
        cArr[58] = (cArr[39].code xor 50).toChar()
        cArr[13] = (cArr[6].code xor 55).toChar()
        cArr[3] = (cArr[33].code xor 10).toChar()
        cArr[31] = (cArr[45].code xor 44).toChar()
        cArr[42] = (cArr[16].code xor 79).toChar()
        cArr[29] = (cArr[2].code xor 17).toChar()
        cArr[7] = (cArr[31].code xor 22).toChar()
        cArr[4] = (cArr[28].code xor 15).toChar()
        cArr[10] = (cArr[50].code xor 42).toChar()
        cArr[15] = (cArr[45].code xor 13).toChar()
        cArr[35] = (cArr[7].code xor 4).toChar()
        cArr[23] = (cArr[35].code xor 79).toChar()
        cArr[44] = (cArr[3].code xor 5).toChar()
        cArr[41] = (cArr[50].code xor 50).toChar()
        return cArr
    }

    /**
     * Builds a 121-char array seeded at slot 26 from 15053 xor i. As in the other decoders, each
     * slot equals the seed XORed with a constant fixed by its chain.
     */
    private fun decodeTraceInfo(i: Int): CharArray {
        val cArr = CharArray(121)
        cArr[26] = (15053 xor i).toChar()
        cArr[116] = (cArr[26].code xor 95).toChar()
        cArr[60] = (cArr[116].code xor 86).toChar()
        cArr[46] = (cArr[60].code xor 47).toChar()
        cArr[97] = (cArr[60].code xor 3).toChar()
        cArr[107] = (cArr[26].code xor 4).toChar()
        cArr[49] = (cArr[116].code xor 74).toChar()
        cArr[71] = (cArr[107].code xor 0).toChar()
        cArr[23] = (cArr[49].code xor 17).toChar()
        cArr[85] = (cArr[26].code xor 4).toChar()
        cArr[99] = (cArr[46].code xor 48).toChar()
        cArr[35] = (cArr[99].code xor 16).toChar()
        cArr[7] = (cArr[99].code xor 7).toChar()
        cArr[48] = (cArr[99].code xor 30).toChar()
        cArr[20] = (cArr[60].code xor 28).toChar()
        cArr[17] = (cArr[48].code xor 14).toChar()
        cArr[104] = (cArr[46].code xor 33).toChar()
        cArr[61] = (cArr[35].code xor 6).toChar()
        cArr[115] = (cArr[49].code xor 4).toChar()
        cArr[67] = (cArr[97].code xor 61).toChar()
        cArr[5] = (cArr[20].code xor 21).toChar()
        cArr[93] = (cArr[116].code xor 85).toChar()
        cArr[16] = (cArr[107].code xor 79).toChar()
        cArr[41] = (cArr[115].code xor 17).toChar()
        cArr[81] = (cArr[41].code xor 4).toChar()
        cArr[51] = (cArr[61].code xor 22).toChar()
        cArr[15] = (cArr[81].code xor 27).toChar()
        cArr[68] = (cArr[85].code xor 3).toChar()
        cArr[110] = (cArr[115].code xor 27).toChar()
        cArr[18] = (cArr[81].code xor 14).toChar()
        cArr[87] = (cArr[61].code xor 84).toChar()
        cArr[84] = (cArr[23].code xor 5).toChar()
        cArr[32] = (cArr[26].code xor 10).toChar()
        cArr[73] = (cArr[18].code xor 9).toChar()
        cArr[1] = (cArr[71].code xor 14).toChar()
        cArr[56] = (cArr[93].code xor 60).toChar()
        cArr[65] = (cArr[116].code xor 73).toChar()
        cArr[39] = (cArr[56].code xor 60).toChar()
        cArr[24] = (cArr[32].code xor 13).toChar()
        cArr[117] = (cArr[81].code xor 84).toChar()
        cArr[102] = (cArr[41].code xor 77).toChar()
        cArr[3] = (cArr[104].code xor 76).toChar()
        cArr[54] = (cArr[73].code xor 10).toChar()
        cArr[64] = (cArr[65].code xor 29).toChar()
        cArr[103] = (cArr[61].code xor 55).toChar()
        cArr[34] = (cArr[20].code xor 94).toChar()
        cArr[6] = (cArr[84].code xor 10).toChar()
        cArr[112] = (cArr[85].code xor 5).toChar()
        cArr[12] = (cArr[87].code xor 67).toChar()
        cArr[21] = (cArr[3].code xor 65).toChar()
        cArr[70] = (cArr[102].code xor 75).toChar()
        cArr[25] = (cArr[39].code xor 3).toChar()
        cArr[22] = (cArr[1].code xor 28).toChar()
        cArr[74] = (cArr[22].code xor 28).toChar()
        cArr[89] = (cArr[12].code xor 92).toChar()
        cArr[2] = (cArr[54].code xor 1).toChar()
        cArr[44] = (cArr[65].code xor 0).toChar()
        cArr[38] = (cArr[107].code xor 17).toChar()
        cArr[53] = (cArr[61].code xor 7).toChar()
        cArr[76] = (cArr[84].code xor 0).toChar()
        cArr[77] = (cArr[56].code xor 24).toChar()
        cArr[119] = (cArr[77].code xor 120).toChar()
        cArr[19] = (cArr[70].code xor 14).toChar()
        cArr[96] = (cArr[49].code xor 29).toChar()
        cArr[8] = (cArr[112].code xor 13).toChar()
        cArr[90] = (cArr[23].code xor 93).toChar()
        cArr[88] = (cArr[3].code xor 28).toChar()
        cArr[109] = (cArr[115].code xor 18).toChar()
        cArr[62] = (cArr[23].code xor 21).toChar()
        cArr[0] = (cArr[23].code xor 2).toChar()
        cArr[113] = (cArr[2].code xor 67).toChar()
        cArr[69] = (cArr[49].code xor 35).toChar()
        cArr[55] = (cArr[7].code xor 17).toChar()
        cArr[27] = (cArr[49].code xor 94).toChar()
        cArr[92] = (cArr[62].code xor 26).toChar()
        cArr[114] = (cArr[117].code xor 94).toChar()
        cArr[118] = (cArr[7].code xor 66).toChar()
        cArr[30] = (cArr[55].code xor 8).toChar()
        cArr[50] = (cArr[34].code xor 65).toChar()
        cArr[94] = (cArr[90].code xor 82).toChar()
        cArr[31] = (cArr[67].code xor 63).toChar()
        cArr[78] = (cArr[62].code xor 0).toChar()
        cArr[57] = (cArr[99].code xor 26).toChar()
        cArr[45] = (cArr[35].code xor 77).toChar()
        cArr[47] = (cArr[8].code xor 6).toChar()
        cArr[66] = (cArr[102].code xor 12).toChar()
        cArr[14] = (cArr[21].code xor 12).toChar()
        cArr[105] = (cArr[69].code xor 0).toChar()
        cArr[11] = (cArr[38].code xor 94).toChar()
        cArr[83] = (cArr[50].code xor 13).toChar()
        cArr[36] = (cArr[17].code xor 12).toChar()
        cArr[98] = (cArr[32].code xor 26).toChar()
        cArr[40] = (cArr[113].code xor 64).toChar()
        cArr[42] = (cArr[70].code xor 13).toChar()
        cArr[101] = (cArr[73].code xor 70).toChar()
        cArr[29] = (cArr[40].code xor 1).toChar()
        cArr[108] = (cArr[92].code xor 8).toChar()
        cArr[100] = (cArr[27].code xor 16).toChar()
        cArr[43] = (cArr[51].code xor 7).toChar()
        cArr[52] = (cArr[98].code xor 20).toChar()
        cArr[59] = (cArr[101].code xor 71).toChar()
        cArr[91] = (cArr[84].code xor 5).toChar()
        cArr[58] = (cArr[74].code xor 1).toChar()
        cArr[33] = (cArr[68].code xor 12).toChar()
        cArr[72] = (cArr[56].code xor 53).toChar()
        cArr[63] = (cArr[112].code xor 11).toChar()
        cArr[80] = (cArr[57].code xor 5).toChar()
        cArr[37] = (cArr[80].code xor 1).toChar()
        cArr[86] = (cArr[67].code xor 127).toChar()
        cArr[106] = (cArr[110].code xor 12).toChar()
        cArr[4] = (cArr[7].code xor 14).toChar()
        cArr[28] = (cArr[61].code xor 6).toChar()
        cArr[75] = (cArr[56].code xor 63).toChar()
        cArr[111] = (cArr[2].code xor 1).toChar()
        cArr[10] = (cArr[7].code xor 13).toChar()
        cArr[9] = (cArr[110].code xor 27).toChar()
        cArr[79] = (cArr[50].code xor 65).toChar()
        cArr[95] = (cArr[113].code xor 87).toChar()
        cArr[120] = (cArr[20].code xor 89).toChar()
        cArr[13] = (cArr[67].code xor 48).toChar()
        cArr[82] = (cArr[11].code xor 67).toChar()
        return cArr
    }

    private fun decodeLinePrefix(i: Int): CharArray {
        val cArr = CharArray(5)
        cArr[1] = (0xffffdcd2.toInt() xor i).toChar()
        cArr[3] = (cArr[1].code xor 25).toChar()
        cArr[2] = (cArr[3].code xor 8).toChar()
        // Slot 4 reads slot 2 from the line above, and slot 0 then reads slot 4, so these three
        // lines cannot be reordered.
        cArr[4] = (cArr[2].code xor 69).toChar()
        cArr[0] = (cArr[4].code xor 73).toChar()
        return cArr
    }

    /**
     * Builds the 7-char title for the input's InfoMessage, seeded at slot 4 from 25676 xor i. This
     * constant fits in 16 bits, so only the low 16 bits of the argument affect the output.
     */
    private fun decodeInfoMessage(i: Int): CharArray {
        val cArr = CharArray(7)
        cArr[4] = (25676 xor i).toChar()
        cArr[3] = (cArr[4].code xor 18).toChar()
        cArr[0] = (cArr[3].code xor 30).toChar()
        cArr[5] = (cArr[3].code xor 20).toChar()
        cArr[1] = (cArr[4].code xor 4).toChar()
        cArr[6] = (cArr[5].code xor 2).toChar()
        // XOR with 0 copies slot 3 into slot 2, so those two chars of the message are always
        // equal.
        cArr[2] = (cArr[3].code xor 0).toChar()
        return cArr
    }
}
