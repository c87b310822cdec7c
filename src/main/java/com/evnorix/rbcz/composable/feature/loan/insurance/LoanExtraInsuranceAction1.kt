/*
 * Supplies the colour set for a small button during composition. The object is itself a function
 * of a Composer and a changed-bits Int. Its invoke passes both to buttonColors, which opens a
 * replace group, fetches ButtonSmallUDSDefaults.secondaryColors and closes the group. While a
 * Compose trace is recording, the fetch is also wrapped in a trace event labelled with a string
 * that decodeChars rebuilds from an integer. The group and trace calls must stay paired and nested
 * in this order.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults

/**
 * As a Kotlin function type, this singleton can be passed wherever a (Composer?, Int) ->
 * ButtonSmallColorsUDS lambda is expected.
 */
object LoanExtraInsuranceAction1 : (Composer?, Int) -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS {

    override fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS =
        buttonColors(composer, changed)

    /**
     * A null composer throws NullPointerException at the !! below, before any group opens; changed
     * is used only as the trace event's changed bits.
     */
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // The same constant keys this group and the trace event. The group must be closed by
        // endReplaceGroup before returning, or the composer's group nesting goes out of step.
        composer!!.startReplaceGroup(576647186)
        // The label is only built while tracing, so outside a trace decodeChars never runs.
        if (isTraceInProgress()) {
            // The argument is constant arithmetic done on each call, and decodeChars XORs it with
            // its own constant, so altering either number alters the label.
            val chars = decodeChars(1709478641 + 302661382 + 80)
            traceEventStart(576647186, changed, -1, String(chars).intern())
        }
        // Four 0L values and null go first, then the composer, `$stable` shifted left 15 bits, and
        // 31. The shift turns a `$stable` of 1 into 32768, while 0 stays 0.
        val colors = ButtonSmallUDSDefaults.secondaryColors(
            0L, 0L, 0L, 0L, null, composer,
            ButtonSmallUDSDefaults.`$stable` shl 15, 31
        )
        // Rechecks tracing so the event begun above is ended before the group closes, keeping the
        // event inside the group.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Runs after secondaryColors so whatever that call records on the composer falls inside
        // this group.
        composer.endReplaceGroup()
        // The colours are returned exactly as secondaryColors gave them; nothing here keeps them
        // between calls.
        return colors
    }

    // Rebuilds the encoded trace characters from the given seed.
    private fun decodeChars(i: Int): CharArray {
        val chars = CharArray(122)
        chars[28] = (i xor 0xFFFFD221.toInt()).toChar()
        // Moving a line above the one that sets its source changes the result; here chars[23]
        // depends on chars[28] having been set just above.
        chars[23] = (chars[28].code xor 7).toChar()
        chars[15] = (chars[23].code xor 27).toChar()
        chars[29] = (chars[28].code xor 3).toChar()
        chars[50] = (chars[29].code xor 75).toChar()
        chars[60] = (chars[50].code xor 103).toChar()
        chars[113] = (chars[23].code xor 15).toChar()
        chars[44] = (chars[60].code xor 60).toChar()
        chars[75] = (chars[44].code xor 91).toChar()
        chars[54] = (chars[60].code xor 39).toChar()
        chars[36] = (chars[60].code xor 37).toChar()
        chars[48] = (chars[44].code xor 22).toChar()
        chars[0] = (chars[50].code xor 77).toChar()
        chars[62] = (chars[29].code xor 22).toChar()
        chars[42] = (chars[44].code xor 27).toChar()
        chars[79] = (chars[62].code xor 28).toChar()
        chars[103] = (chars[36].code xor 9).toChar()
        chars[76] = (chars[75].code xor 18).toChar()
        chars[90] = (chars[50].code xor 65).toChar()
        chars[43] = (chars[0].code xor 16).toChar()
        chars[51] = (chars[23].code xor 45).toChar()
        chars[88] = (chars[113].code xor 70).toChar()
        chars[9] = (chars[48].code xor 23).toChar()
        chars[13] = (chars[79].code xor 13).toChar()
        chars[70] = (chars[60].code xor 42).toChar()
        chars[8] = (chars[54].code xor 7).toChar()
        chars[110] = (chars[51].code xor 62).toChar()
        chars[73] = (chars[0].code xor 12).toChar()
        chars[14] = (chars[29].code xor 6).toChar()
        chars[118] = (chars[113].code xor 92).toChar()
        chars[45] = (chars[90].code xor 29).toChar()
        chars[68] = (chars[88].code xor 77).toChar()
        chars[98] = (chars[79].code xor 14).toChar()
        chars[20] = (chars[75].code xor 94).toChar()
        chars[11] = (chars[14].code xor 77).toChar()
        chars[72] = (chars[28].code xor 15).toChar()
        chars[5] = (chars[118].code xor 87).toChar()
        chars[99] = (chars[75].code xor 64).toChar()
        chars[2] = (chars[90].code xor 2).toChar()
        chars[1] = (chars[44].code xor 26).toChar()
        chars[18] = (chars[36].code xor 3).toChar()
        chars[77] = (chars[8].code xor 8).toChar()
        chars[117] = (chars[0].code xor 89).toChar()
        chars[49] = (chars[14].code xor 6).toChar()
        chars[12] = (chars[2].code xor 31).toChar()
        chars[67] = (chars[1].code xor 12).toChar()
        chars[91] = (chars[28].code xor 7).toChar()
        chars[27] = (chars[2].code xor 67).toChar()
        chars[112] = (chars[91].code xor 4).toChar()
        chars[55] = (chars[9].code xor 49).toChar()
        // XOR with 0 copies chars[98] unchanged, so slot 38 always equals slot 98.
        chars[38] = (chars[98].code xor 0).toChar()
        chars[56] = (chars[36].code xor 20).toChar()
        chars[33] = (chars[29].code xor 23).toChar()
        chars[78] = (chars[76].code xor 82).toChar()
        chars[74] = (chars[50].code xor 64).toChar()
        chars[119] = (chars[62].code xor 70).toChar()
        chars[87] = (chars[8].code xor 73).toChar()
        chars[25] = (chars[119].code xor 89).toChar()
        chars[96] = (chars[51].code xor 57).toChar()
        chars[57] = (chars[54].code xor 26).toChar()
        chars[21] = (chars[11].code xor 65).toChar()
        chars[106] = (chars[36].code xor 5).toChar()
        chars[120] = (chars[57].code xor 70).toChar()
        chars[109] = (chars[74].code xor 13).toChar()
        chars[93] = (chars[5].code xor 44).toChar()
        chars[7] = (chars[25].code xor 24).toChar()
        chars[17] = (chars[14].code xor 0).toChar()
        chars[85] = (chars[2].code xor 30).toChar()
        chars[111] = (chars[110].code xor 23).toChar()
        chars[30] = (chars[79].code xor 14).toChar()
        chars[4] = (chars[57].code xor 14).toChar()
        chars[6] = (chars[21].code xor 1).toChar()
        chars[22] = (chars[91].code xor 18).toChar()
        chars[86] = (chars[112].code xor 91).toChar()
        chars[26] = (chars[25].code xor 9).toChar()
        chars[41] = (chars[111].code xor 12).toChar()
        chars[82] = (chars[12].code xor 31).toChar()
        chars[104] = (chars[12].code xor 6).toChar()
        chars[65] = (chars[21].code xor 14).toChar()
        chars[37] = (chars[91].code xor 14).toChar()
        chars[19] = (chars[104].code xor 25).toChar()
        chars[46] = (chars[26].code xor 4).toChar()
        chars[80] = (chars[57].code xor 26).toChar()
        chars[115] = (chars[119].code xor 94).toChar()
        chars[61] = (chars[13].code xor 12).toChar()
        chars[31] = (chars[28].code xor 18).toChar()
        chars[116] = (chars[104].code xor 0).toChar()
        chars[69] = (chars[60].code xor 8).toChar()
        chars[92] = (chars[31].code xor 26).toChar()
        chars[89] = (chars[43].code xor 63).toChar()
        chars[114] = (chars[103].code xor 75).toChar()
        chars[39] = (chars[56].code xor 22).toChar()
        chars[108] = (chars[19].code xor 62).toChar()
        chars[107] = (chars[73].code xor 3).toChar()
        chars[47] = (chars[68].code xor 11).toChar()
        chars[97] = (chars[21].code xor 29).toChar()
        chars[101] = (chars[27].code xor 75).toChar()
        chars[66] = (chars[113].code xor 0).toChar()
        chars[16] = (chars[12].code xor 92).toChar()
        chars[71] = (chars[6].code xor 26).toChar()
        chars[59] = (chars[41].code xor 8).toChar()
        chars[40] = (chars[66].code xor 64).toChar()
        chars[53] = (chars[59].code xor 0).toChar()
        chars[10] = (chars[18].code xor 22).toChar()
        chars[95] = (chars[51].code xor 63).toChar()
        chars[84] = (chars[28].code xor 19).toChar()
        chars[83] = (chars[117].code xor 85).toChar()
        chars[121] = (chars[76].code xor 21).toChar()
        chars[35] = (chars[22].code xor 93).toChar()
        chars[52] = (chars[16].code xor 65).toChar()
        chars[58] = (chars[8].code xor 27).toChar()
        chars[94] = (chars[14].code xor 13).toChar()
        chars[32] = (chars[84].code xor 0).toChar()
        chars[102] = (chars[54].code xor 42).toChar()
        chars[64] = (chars[10].code xor 11).toChar()
        chars[3] = (chars[38].code xor 79).toChar()
        chars[100] = (chars[26].code xor 6).toChar()
        chars[81] = (chars[31].code xor 13).toChar()
        chars[34] = (chars[9].code xor 17).toChar()
        chars[24] = (chars[15].code xor 24).toChar()
        chars[105] = (chars[36].code xor 13).toChar()
        chars[63] = (chars[0].code xor 22).toChar()
        // A fresh array is built on every call and returned as is; the caller turns it into the
        // interned String.
        return chars
    }
}
