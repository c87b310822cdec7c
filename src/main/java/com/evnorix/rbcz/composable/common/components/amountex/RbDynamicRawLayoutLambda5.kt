/*
 * Draws one piece of text, built at runtime from an integer seed, in the theme's bodyMedium style
 * over a green background. The invoke operator lets the object be called like a composable lambda
 * that takes a composer and a changed bitmask. It either skips when allowed or rebuilds the label,
 * wrapping the work in a trace section while tracing is on. Two private decoders fill a CharArray
 * by chained XOR from a single seed, and the caller turns the result into an interned String. The
 * decoders keep no state, so every run that does not skip decodes the label again.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Suppresses the two listed naming inspections for every member declared inside this object.
 */
@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object RbDynamicRawLayoutLambda5 {
    /**
     * Takes no inputs besides the composer and the changed flags. The emitted Text therefore
     * depends only on the decoded label and on what the theme returns through the composer.
     */
    @Composable
    operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skipping is considered only when the masked bits of changed equal 2 and the composer
        // reports it may skip. Because && short-circuits, composer!! runs only on that path and
        // throws NullPointerException there if composer is null. Example: changed = 2 gives 2 and
        // 0xb = 2, so skipping is checked; changed = 1 gives 1, so the body runs.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Leaves the previously emitted Text in place without recomputing style or label.
            // Composer is smart-cast to non-null here after the !! above.
            composer.skipToGroupEnd()
        } else {
            // The trace text is decoded only while a trace is being recorded, so ordinary runs
            // skip the 145-character decode.
            if (isTraceInProgress()) {
                // The seed is plain Int arithmetic that stays within range. concatToString joins
                // all the chars into one String, and intern returns the JVM's shared instance for
                // equal strings.
                val traceInfo =
                    decodeTraceChars(
                        382277679 - 253846636 - 23,
                    ).concatToString().intern()
                // Opens a trace section labelled with traceInfo, using a fixed key and the changed
                // flags. It must be balanced by the traceEventEnd call after the Text.
                traceEventStart(-1901091111, changed, -1, traceInfo)
            }
            // Reads the style from the design system theme through the current composer, so the
            // Text follows whatever typography that theme supplies.
            val style =
                UnifiedDesignSystemTheme.instance.typography(composer, UnifiedDesignSystemTheme.stable)
                    .bodyMedium

            // Subtracting a negative adds it: 854265059 - -442702750 + 79 = 1296967888. That still
            // fits in an Int, so the seed does not wrap.
            val label =
                decodeLabelChars(
                    854265059 - -442702750 + 79,
                ).concatToString().intern()
            // Modifier.background paints green across the Text's laid-out bounds, behind its
            // glyphs.
            Text(
                text = label,
                modifier = Modifier.background(Color.Green),
                style = style,
            )
            // Closes the section opened above. The check is repeated so that the end call is
            // paired with the start call made under the same condition.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated label text from the seed.
    private fun decodeLabelChars(seed: Int): CharArray {
        val d = CharArray(84)
        // Only this first character depends on the seed directly. toChar keeps the low 16 bits of
        // the Int, so the seed's upper half has no effect. Every later slot is an earlier slot
        // XORed with a fixed constant, so changing the seed changes all 84 characters.
        d[37] = (0x28a4 xor seed).toChar()
        // XOR with 0 copies a character unchanged, so this slot repeats the one in d[37].
        d[42] = (d[37].code xor 0).toChar()
        d[80] = (d[42].code xor 29).toChar()
        d[2] = (d[37].code xor 23).toChar()
        d[25] = (d[42].code xor 24).toChar()
        d[79] = (d[25].code xor 31).toChar()
        d[83] = (d[79].code xor 0).toChar()
        d[45] = (d[79].code xor 16).toChar()
        d[47] = (d[25].code xor 9).toChar()
        d[39] = (d[45].code xor 17).toChar()
        d[62] = (d[80].code xor 29).toChar()
        d[64] = (d[42].code xor 21).toChar()
        d[71] = (d[80].code xor 6).toChar()
        d[82] = (d[39].code xor 23).toChar()
        d[4] = (d[62].code xor 26).toChar()
        d[11] = (d[64].code xor 9).toChar()
        d[75] = (d[62].code xor 27).toChar()
        d[73] = (d[37].code xor 84).toChar()
        d[77] = (d[75].code xor 7).toChar()
        d[65] = (d[73].code xor 73).toChar()
        d[27] = (d[64].code xor 15).toChar()
        d[16] = (d[82].code xor 8).toChar()
        d[30] = (d[4].code xor 28).toChar()
        d[21] = (d[82].code xor 69).toChar()
        d[26] = (d[71].code xor 0).toChar()
        d[50] = (d[47].code xor 7).toChar()
        d[38] = (d[77].code xor 72).toChar()
        d[68] = (d[39].code xor 28).toChar()
        d[46] = (d[79].code xor 7).toChar()
        d[78] = (d[37].code xor 84).toChar()
        d[32] = (d[37].code xor 29).toChar()
        d[9] = (d[25].code xor 76).toChar()
        d[74] = (d[16].code xor 15).toChar()
        d[81] = (d[80].code xor 13).toChar()
        d[40] = (d[39].code xor 23).toChar()
        d[24] = (d[80].code xor 73).toChar()
        d[60] = (d[9].code xor 0).toChar()
        d[66] = (d[68].code xor 2).toChar()
        d[13] = (d[9].code xor 67).toChar()
        d[63] = (d[25].code xor 30).toChar()
        d[35] = (d[73].code xor 78).toChar()
        d[53] = (d[66].code xor 0).toChar()
        d[57] = (d[38].code xor 73).toChar()
        d[17] = (d[24].code xor 73).toChar()
        d[19] = (d[17].code xor 1).toChar()
        d[34] = (d[73].code xor 0).toChar()
        d[69] = (d[40].code xor 2).toChar()
        d[48] = (d[46].code xor 16).toChar()
        d[56] = (d[73].code xor 68).toChar()
        d[41] = (d[73].code xor 83).toChar()
        // Lines run in a different order from the indexes they fill. The index, not the line's
        // position, decides where a character lands in the text.
        d[0] = (d[78].code xor 65).toChar()
        d[31] = (d[39].code xor 82).toChar()
        d[61] = (d[4].code xor 65).toChar()
        d[52] = (d[64].code xor 65).toChar()
        d[12] = (d[66].code xor 5).toChar()
        d[10] = (d[4].code xor 25).toChar()
        d[70] = (d[75].code xor 79).toChar()
        d[1] = (d[30].code xor 82).toChar()
        d[54] = (d[16].code xor 8).toChar()
        d[43] = (d[32].code xor 27).toChar()
        d[15] = (d[68].code xor 78).toChar()
        d[72] = (d[53].code xor 2).toChar()
        d[7] = (d[31].code xor 78).toChar()
        d[6] = (d[32].code xor 12).toChar()
        d[29] = (d[82].code xor 0).toChar()
        d[5] = (d[25].code xor 24).toChar()
        d[22] = (d[43].code xor 16).toChar()
        d[3] = (d[10].code xor 24).toChar()
        d[20] = (d[80].code xor 29).toChar()
        d[28] = (d[81].code xor 3).toChar()
        d[44] = (d[40].code xor 12).toChar()
        d[59] = (d[30].code xor 21).toChar()
        d[14] = (d[48].code xor 12).toChar()
        d[51] = (d[5].code xor 13).toChar()
        d[49] = (d[10].code xor 87).toChar()
        d[76] = (d[47].code xor 17).toChar()
        d[33] = (d[82].code xor 22).toChar()
        d[18] = (d[26].code xor 8).toChar()
        d[23] = (d[9].code xor 69).toChar()
        d[36] = (d[71].code xor 0).toChar()
        d[8] = (d[17].code xor 29).toChar()
        d[67] = (d[21].code xor 73).toChar()
        d[55] = (d[18].code xor 6).toChar()
        d[58] = (d[45].code xor 13).toChar()
        // Returns the filled array itself. The caller converts it to a String right away and keeps
        // no reference to it.
        return d
    }

    // Rebuilds the obfuscated trace info text from the seed.
    private fun decodeTraceChars(seed: Int): CharArray {
        // Uses the same chained-XOR scheme over 145 slots, starting from d[66] instead of d[37].
        val d = CharArray(145)
        // 0xffffb3c5 is a Long literal, so toInt() is needed to XOR it with an Int, and the result
        // is negative. toChar then drops the top 16 bits, so only the low halves of the constant
        // and the seed decide this character.
        d[66] = (0xffffb3c5.toInt() xor seed).toChar()
        // From here on, each slot comes from d[66] through a chain of fixed XORs. This line must
        // therefore stay below the seeded one, and each later line must stay below the line that
        // writes its source.
        d[101] = (d[66].code xor 13).toChar()
        d[32] = (d[101].code xor 11).toChar()
        d[31] = (d[32].code xor 2).toChar()
        d[80] = (d[101].code xor 10).toChar()
        d[72] = (d[101].code xor 11).toChar()
        d[91] = (d[32].code xor 0).toChar()
        d[107] = (d[31].code xor 12).toChar()
        d[52] = (d[72].code xor 10).toChar()
        d[9] = (d[52].code xor 17).toChar()
        d[112] = (d[72].code xor 2).toChar()
        d[47] = (d[91].code xor 2).toChar()
        d[100] = (d[80].code xor 12).toChar()
        d[124] = (d[66].code xor 8).toChar()
        d[11] = (d[124].code xor 79).toChar()
        d[114] = (d[91].code xor 26).toChar()
        d[13] = (d[52].code xor 7).toChar()
        d[43] = (d[9].code xor 0).toChar()
        d[34] = (d[91].code xor 65).toChar()
        d[134] = (d[34].code xor 65).toChar()
        d[24] = (d[112].code xor 15).toChar()
        d[108] = (d[100].code xor 12).toChar()
        d[88] = (d[34].code xor 98).toChar()
        d[12] = (d[9].code xor 6).toChar()
        d[99] = (d[101].code xor 9).toChar()
        d[144] = (d[91].code xor 70).toChar()
        d[54] = (d[66].code xor 71).toChar()
        d[40] = (d[134].code xor 1).toChar()
        d[37] = (d[72].code xor 2).toChar()
        d[130] = (d[24].code xor 21).toChar()
        d[33] = (d[47].code xor 3).toChar()
        d[73] = (d[40].code xor 0).toChar()
        d[17] = (d[66].code xor 10).toChar()
        d[30] = (d[66].code xor 4).toChar()
        d[39] = (d[91].code xor 0).toChar()
        d[29] = (d[130].code xor 24).toChar()
        d[93] = (d[80].code xor 26).toChar()
        d[0] = (d[34].code xor 77).toChar()
        d[59] = (d[144].code xor 70).toChar()
        d[139] = (d[11].code xor 90).toChar()
        d[57] = (d[130].code xor 26).toChar()
        d[82] = (d[100].code xor 15).toChar()
        d[58] = (d[144].code xor 89).toChar()
        d[23] = (d[39].code xor 14).toChar()
        d[1] = (d[72].code xor 0).toChar()
        d[111] = (d[17].code xor 26).toChar()
        d[63] = (d[58].code xor 28).toChar()
        d[98] = (d[17].code xor 2).toChar()
        d[109] = (d[114].code xor 26).toChar()
        d[103] = (d[1].code xor 66).toChar()
        d[133] = (d[130].code xor 14).toChar()
        d[5] = (d[134].code xor 10).toChar()
        d[22] = (d[33].code xor 29).toChar()
        d[143] = (d[39].code xor 94).toChar()
        d[89] = (d[82].code xor 12).toChar()
        d[83] = (d[99].code xor 4).toChar()
        d[45] = (d[133].code xor 87).toChar()
        d[6] = (d[98].code xor 15).toChar()
        d[48] = (d[32].code xor 0).toChar()
        d[127] = (d[124].code xor 2).toChar()
        d[56] = (d[5].code xor 10).toChar()
        d[79] = (d[39].code xor 22).toChar()
        d[94] = (d[63].code xor 39).toChar()
        d[67] = (d[114].code xor 27).toChar()
        d[105] = (d[23].code xor 79).toChar()
        d[69] = (d[52].code xor 9).toChar()
        d[38] = (d[82].code xor 29).toChar()
        d[62] = (d[111].code xor 27).toChar()
        d[142] = (d[0].code xor 82).toChar()
        d[129] = (d[31].code xor 12).toChar()
        d[15] = (d[39].code xor 21).toChar()
        d[95] = (d[107].code xor 21).toChar()
        d[46] = (d[52].code xor 4).toChar()
        d[136] = (d[62].code xor 22).toChar()
        d[53] = (d[59].code xor 23).toChar()
        d[35] = (d[9].code xor 23).toChar()
        d[106] = (d[69].code xor 80).toChar()
        d[135] = (d[94].code xor 62).toChar()
        d[137] = (d[43].code xor 90).toChar()
        d[115] = (d[101].code xor 23).toChar()
        d[70] = (d[80].code xor 11).toChar()
        d[92] = (d[9].code xor 1).toChar()
        d[18] = (d[6].code xor 1).toChar()
        d[3] = (d[98].code xor 79).toChar()
        d[131] = (d[99].code xor 33).toChar()
        d[87] = (d[6].code xor 25).toChar()
        d[96] = (d[38].code xor 94).toChar()
        d[123] = (d[59].code xor 1).toChar()
        d[50] = (d[103].code xor 67).toChar()
        d[28] = (d[105].code xor 77).toChar()
        d[42] = (d[105].code xor 64).toChar()
        d[65] = (d[115].code xor 32).toChar()
        d[116] = (d[111].code xor 71).toChar()
        d[74] = (d[73].code xor 29).toChar()
        d[64] = (d[144].code xor 76).toChar()
        d[138] = (d[18].code xor 4).toChar()
        d[8] = (d[66].code xor 0).toChar()
        d[122] = (d[93].code xor 13).toChar()
        d[120] = (d[137].code xor 76).toChar()
        d[117] = (d[12].code xor 82).toChar()
        d[49] = (d[92].code xor 0).toChar()
        d[113] = (d[37].code xor 2).toChar()
        d[128] = (d[23].code xor 51).toChar()
        d[61] = (d[24].code xor 3).toChar()
        d[85] = (d[59].code xor 61).toChar()
        d[125] = (d[136].code xor 25).toChar()
        d[140] = (d[82].code xor 87).toChar()
        d[60] = (d[89].code xor 18).toChar()
        d[25] = (d[88].code xor 32).toChar()
        d[86] = (d[17].code xor 2).toChar()
        d[27] = (d[87].code xor 89).toChar()
        d[102] = (d[143].code xor 80).toChar()
        d[78] = (d[95].code xor 48).toChar()
        d[110] = (d[91].code xor 1).toChar()
        d[75] = (d[37].code xor 73).toChar()
        d[97] = (d[48].code xor 3).toChar()
        d[81] = (d[57].code xor 12).toChar()
        d[84] = (d[100].code xor 1).toChar()
        d[36] = (d[30].code xor 2).toChar()
        d[16] = (d[36].code xor 65).toChar()
        d[121] = (d[112].code xor 41).toChar()
        d[71] = (d[78].code xor 48).toChar()
        d[44] = (d[123].code xor 29).toChar()
        d[19] = (d[27].code xor 67).toChar()
        d[7] = (d[117].code xor 84).toChar()
        d[51] = (d[40].code xor 26).toChar()
        d[41] = (d[69].code xor 9).toChar()
        d[14] = (d[46].code xor 2).toChar()
        d[20] = (d[57].code xor 29).toChar()
        d[119] = (d[130].code xor 37).toChar()
        d[76] = (d[99].code xor 63).toChar()
        d[4] = (d[79].code xor 3).toChar()
        d[55] = (d[41].code xor 38).toChar()
        d[21] = (d[107].code xor 14).toChar()
        d[104] = (d[128].code xor 103).toChar()
        d[2] = (d[35].code xor 14).toChar()
        d[90] = (d[52].code xor 28).toChar()
        d[10] = (d[58].code xor 9).toChar()
        d[118] = (d[90].code xor 81).toChar()
        d[26] = (d[53].code xor 29).toChar()
        d[77] = (d[56].code xor 13).toChar()
        d[132] = (d[65].code xor 50).toChar()
        d[68] = (d[128].code xor 53).toChar()
        d[126] = (d[37].code xor 4).toChar()
        // The last assignment reads d[0], written near the start of the chain, so no earlier step
        // depends on this slot.
        d[141] = (d[0].code xor 81).toChar()
        // Returns the array for the caller to join and intern. The 145 slots make up the trace
        // label in index order.
        return d
    }
}
