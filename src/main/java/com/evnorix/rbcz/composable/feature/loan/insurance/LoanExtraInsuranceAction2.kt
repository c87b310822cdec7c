/*
 * Returns the tertiary colour set for a small button in composition. The singleton doubles as a
 * (Composer?, Int) function whose invoke defers to buttonColors. That method brackets a
 * ButtonSmallUDSDefaults.tertiaryColors call between startReplaceGroup and endReplaceGroup on the
 * passed composer. If a Compose trace is recording, the call is also bracketed by a trace event
 * whose label decodeChars assembles from a computed integer key. The start and end calls are
 * order-dependent pairs and must stay nested.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults

object LoanExtraInsuranceAction2 : (Composer?, Int) -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS {

    /**
     * Exists so the object can be called like a lambda; the colour choice itself lives in
     * buttonColors.
     */
    override fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS =
        buttonColors(composer, changed)

    /**
     * composer must not be null, since the !! on the next line throws first; changed only feeds
     * traceEventStart.
     */
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // -593838030 keys both this group and the trace event below. endReplaceGroup must run
        // before the return so the composer's groups stay balanced.
        composer!!.startReplaceGroup(-593838030)
        // Building the label costs a 122-char array, so it is skipped unless tracing is on.
        if (isTraceInProgress()) {
            // The key is computed on each call from an XOR and an addition of constants, then
            // XORed again inside decodeChars; changing any of these constants changes the label.
            val chars = decodeChars((0x2be8d828 xor 0x4721744e) + 59)
            traceEventStart(-593838030, changed, -1, String(chars).intern())
        }
        // The composer follows four 0L values and a null, then come the shifted `$stable` and 31.
        // With `$stable` equal to 2, the 15-bit shift gives 65536.
        val colors = ButtonSmallUDSDefaults.tertiaryColors(
            0L, 0L, 0L, 0L, null, composer,
            ButtonSmallUDSDefaults.`$stable` shl 15, 31
        )
        // Checked again so the event opened above is closed inside the group rather than after it.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Placed after tertiaryColors so anything that call records on the composer stays inside
        // this group.
        composer.endReplaceGroup()
        // The colours are returned as received; nothing here keeps them between calls.
        return colors
    }

    // Rebuilds the encoded trace characters from the given seed.
    private fun decodeChars(key: Int): CharArray {
        val chars = CharArray(122)
        // Seed step: key XOR the constant gives slot 100, the root the following entries are
        // derived from, so it must stay first.
        chars[100] = (key xor 0xffffacc2.toInt()).toChar()
        // A line must stay below the one that sets its source; here slot 26 depends on slot 100.
        // An unset source reads as 0 and quietly alters the result.
        chars[26] = (chars[100].code xor 6).toChar()
        chars[85] = (chars[100].code xor 16).toChar()
        chars[81] = (chars[26].code xor 28).toChar()
        chars[8] = (chars[100].code xor 10).toChar()
        chars[67] = (chars[81].code xor 26).toChar()
        chars[1] = (chars[85].code xor 28).toChar()
        chars[38] = (chars[26].code xor 4).toChar()
        chars[109] = (chars[85].code xor 16).toChar()
        chars[87] = (chars[1].code xor 79).toChar()
        chars[19] = (chars[109].code xor 14).toChar()
        chars[51] = (chars[1].code xor 35).toChar()
        chars[61] = (chars[19].code xor 3).toChar()
        chars[50] = (chars[61].code xor 64).toChar()
        chars[70] = (chars[26].code xor 6).toChar()
        chars[24] = (chars[8].code xor 11).toChar()
        chars[46] = (chars[70].code xor 2).toChar()
        chars[92] = (chars[109].code xor 13).toChar()
        chars[89] = (chars[81].code xor 53).toChar()
        chars[48] = (chars[19].code xor 14).toChar()
        chars[5] = (chars[51].code xor 41).toChar()
        chars[93] = (chars[89].code xor 5).toChar()
        chars[94] = (chars[70].code xor 13).toChar()
        chars[15] = (chars[50].code xor 84).toChar()
        chars[107] = (chars[87].code xor 76).toChar()
        chars[66] = (chars[38].code xor 15).toChar()
        // XOR with 0 copies slot 1 into slot 73, as also happens for slot 18 two lines down.
        chars[73] = (chars[1].code xor 0).toChar()
        chars[60] = (chars[5].code xor 44).toChar()
        chars[18] = (chars[1].code xor 0).toChar()
        chars[74] = (chars[24].code xor 12).toChar()
        chars[22] = (chars[24].code xor 17).toChar()
        chars[110] = (chars[107].code xor 30).toChar()
        chars[43] = (chars[87].code xor 83).toChar()
        chars[41] = (chars[92].code xor 7).toChar()
        chars[53] = (chars[93].code xor 40).toChar()
        chars[4] = (chars[107].code xor 22).toChar()
        chars[79] = (chars[48].code xor 12).toChar()
        chars[96] = (chars[46].code xor 20).toChar()
        chars[10] = (chars[5].code xor 28).toChar()
        chars[98] = (chars[109].code xor 2).toChar()
        chars[42] = (chars[15].code xor 20).toChar()
        chars[99] = (chars[70].code xor 13).toChar()
        chars[59] = (chars[98].code xor 0).toChar()
        chars[21] = (chars[107].code xor 3).toChar()
        chars[3] = (chars[92].code xor 64).toChar()
        chars[0] = (chars[87].code xor 67).toChar()
        chars[23] = (chars[26].code xor 4).toChar()
        chars[78] = (chars[41].code xor 7).toChar()
        chars[75] = (chars[110].code xor 92).toChar()
        chars[77] = (chars[75].code xor 79).toChar()
        chars[62] = (chars[85].code xor 0).toChar()
        chars[36] = (chars[15].code xor 22).toChar()
        chars[52] = (chars[81].code xor 22).toChar()
        chars[13] = (chars[74].code xor 12).toChar()
        chars[11] = (chars[74].code xor 64).toChar()
        chars[69] = (chars[73].code xor 46).toChar()
        chars[72] = (chars[109].code xor 10).toChar()
        chars[76] = (chars[43].code xor 79).toChar()
        chars[108] = (chars[52].code xor 60).toChar()
        chars[7] = (chars[76].code xor 72).toChar()
        chars[71] = (chars[5].code xor 17).toChar()
        chars[68] = (chars[0].code xor 6).toChar()
        chars[103] = (chars[73].code xor 10).toChar()
        chars[20] = (chars[51].code xor 60).toChar()
        chars[63] = (chars[59].code xor 20).toChar()
        chars[47] = (chars[81].code xor 23).toChar()
        chars[111] = (chars[22].code xor 22).toChar()
        chars[49] = (chars[22].code xor 22).toChar()
        chars[65] = (chars[110].code xor 19).toChar()
        chars[45] = (chars[13].code xor 16).toChar()
        chars[40] = (chars[61].code xor 64).toChar()
        chars[27] = (chars[62].code xor 93).toChar()
        chars[97] = (chars[65].code xor 19).toChar()
        chars[86] = (chars[93].code xor 119).toChar()
        chars[39] = (chars[71].code xor 26).toChar()
        chars[121] = (chars[89].code xor 101).toChar()
        chars[32] = (chars[96].code xor 0).toChar()
        chars[80] = (chars[7].code xor 26).toChar()
        chars[12] = (chars[63].code xor 7).toChar()
        chars[102] = (chars[103].code xor 33).toChar()
        chars[91] = (chars[85].code xor 18).toChar()
        chars[113] = (chars[50].code xor 64).toChar()
        chars[34] = (chars[67].code xor 6).toChar()
        chars[44] = (chars[53].code xor 20).toChar()
        chars[30] = (chars[98].code xor 0).toChar()
        chars[28] = (chars[1].code xor 9).toChar()
        chars[58] = (chars[8].code xor 27).toChar()
        chars[88] = (chars[24].code xor 74).toChar()
        chars[106] = (chars[71].code xor 29).toChar()
        chars[84] = (chars[86].code xor 75).toChar()
        chars[115] = (chars[81].code xor 18).toChar()
        chars[14] = (chars[47].code xor 13).toChar()
        chars[16] = (chars[19].code xor 67).toChar()
        chars[56] = (chars[66].code xor 22).toChar()
        chars[120] = (chars[18].code xor 88).toChar()
        chars[119] = (chars[97].code xor 71).toChar()
        chars[82] = (chars[32].code xor 24).toChar()
        chars[31] = (chars[74].code xor 26).toChar()
        chars[2] = (chars[32].code xor 24).toChar()
        chars[64] = (chars[66].code xor 28).toChar()
        chars[95] = (chars[91].code xor 18).toChar()
        chars[9] = (chars[72].code xor 29).toChar()
        chars[35] = (chars[11].code xor 0).toChar()
        chars[37] = (chars[102].code xor 43).toChar()
        chars[33] = (chars[59].code xor 19).toChar()
        chars[101] = (chars[65].code xor 4).toChar()
        chars[6] = (chars[103].code xor 11).toChar()
        chars[83] = (chars[84].code xor 26).toChar()
        chars[104] = (chars[76].code xor 72).toChar()
        chars[54] = (chars[39].code xor 0).toChar()
        chars[57] = (chars[60].code xor 61).toChar()
        chars[114] = (chars[95].code xor 93).toChar()
        chars[29] = (chars[70].code xor 6).toChar()
        chars[25] = (chars[111].code xor 9).toChar()
        chars[112] = (chars[74].code xor 11).toChar()
        chars[90] = (chars[33].code xor 29).toChar()
        chars[105] = (chars[56].code xor 25).toChar()
        chars[117] = (chars[109].code xor 89).toChar()
        chars[118] = (chars[52].code xor 93).toChar()
        chars[116] = (chars[56].code xor 12).toChar()
        chars[17] = (chars[81].code xor 26).toChar()
        chars[55] = (chars[97].code xor 55).toChar()
        // Returns the raw array built fresh for this call; conversion to a String happens in
        // buttonColors.
        return chars
    }
}
