/*
 * Hands back the secondary colour set for a small button during composition. The object is a
 * (Composer?, Int) function whose invoke forwards to buttonColors. That method wraps
 * ButtonSmallUDSDefaults.secondaryColors in a replace group and, if a Compose trace is being
 * recorded, in a trace event as well. decodeChars builds the event label by seeding one slot of a
 * 122-char array from an integer and deriving further slots from it by XOR. The open and close
 * calls form nested pairs, and their order matters.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults

/**
 * The function-type supertype is what lets this object be handed around and called like a lambda
 * that takes a composer.
 */
object LoanExtraInsuranceAction4 : (Composer?, Int) -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS {

    /**
     * Delegates unchanged, so invoke and buttonColors always agree.
     */
    override fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS =
        buttonColors(composer, changed)

    /**
     * Expects a non-null composer, enforced by the !! on the next line; changed is passed only to
     * traceEventStart.
     */
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // 643577268 is the shared key of this group and the trace event; the group is closed by
        // endReplaceGroup right before returning.
        composer!!.startReplaceGroup(643577268)
        // Only a recording trace pays for decoding the label.
        if (isTraceInProgress()) {
            // 0xee2048f6 is above Int.MAX_VALUE, so Kotlin types it as a Long. toInt keeps its 32
            // bits, letting the XOR with the difference run in Int arithmetic.
            val chars = decodeChars((68 - 2022800271) xor 0xee2048f6.toInt())
            traceEventStart(643577268, changed, -1, String(chars).intern())
        }
        // The 15-bit left shift of `$stable` gives the changed bits, so 1 becomes 32768; 31 is
        // passed last.
        val colors = ButtonSmallUDSDefaults.secondaryColors(
            0L, 0L, 0L, 0L, null, composer,
            ButtonSmallUDSDefaults.`$stable` shl 15, 31
        )
        // Checked again so the trace event closes before the group does.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Comes after secondaryColors so what that call records on the composer stays within this
        // group.
        composer.endReplaceGroup()
        return colors
    }

    // Rebuilds the encoded trace characters from the given seed.
    private fun decodeChars(key: Int): CharArray {
        val chars = CharArray(122)
        // Seed step: the key XOR 0xffffcc20 lands in slot 14, the source the next lines build on,
        // so nothing may read a derived slot before this runs.
        chars[14] = (key xor 0xffffcc20.toInt()).toChar()
        // Slot 53 differs from slot 14 in one bit. Moving a line above the line that sets its
        // source makes the source read as 0 and changes the label.
        chars[53] = (chars[14].code xor 2).toChar()
        chars[120] = (chars[53].code xor 89).toChar()
        // XOR with 0 copies slot 14 straight into slot 100.
        chars[100] = (chars[14].code xor 0).toChar()
        chars[98] = (chars[14].code xor 2).toChar()
        chars[78] = (chars[100].code xor 13).toChar()
        chars[75] = (chars[78].code xor 64).toChar()
        chars[37] = (chars[98].code xor 14).toChar()
        chars[16] = (chars[14].code xor 77).toChar()
        chars[119] = (chars[120].code xor 14).toChar()
        chars[19] = (chars[100].code xor 14).toChar()
        chars[11] = (chars[120].code xor 22).toChar()
        chars[0] = (chars[11].code xor 77).toChar()
        chars[88] = (chars[14].code xor 75).toChar()
        chars[74] = (chars[100].code xor 13).toChar()
        chars[33] = (chars[78].code xor 28).toChar()
        chars[90] = (chars[14].code xor 12).toChar()
        chars[94] = (chars[119].code xor 88).toChar()
        chars[105] = (chars[119].code xor 87).toChar()
        chars[15] = (chars[88].code xor 82).toChar()
        chars[28] = (chars[37].code xor 9).toChar()
        chars[52] = (chars[33].code xor 29).toChar()
        chars[96] = (chars[11].code xor 91).toChar()
        chars[59] = (chars[75].code xor 79).toChar()
        chars[101] = (chars[74].code xor 11).toChar()
        chars[97] = (chars[74].code xor 28).toChar()
        chars[109] = (chars[88].code xor 75).toChar()
        chars[26] = (chars[98].code xor 4).toChar()
        chars[31] = (chars[88].code xor 92).toChar()
        chars[44] = (chars[100].code xor 22).toChar()
        chars[83] = (chars[101].code xor 10).toChar()
        chars[57] = (chars[88].code xor 92).toChar()
        chars[111] = (chars[83].code xor 10).toChar()
        chars[30] = (chars[74].code xor 15).toChar()
        chars[23] = (chars[120].code xor 89).toChar()
        chars[103] = (chars[44].code xor 16).toChar()
        chars[66] = (chars[103].code xor 11).toChar()
        chars[2] = (chars[119].code xor 91).toChar()
        chars[87] = (chars[59].code xor 65).toChar()
        chars[117] = (chars[11].code xor 20).toChar()
        chars[49] = (chars[37].code xor 10).toChar()
        chars[108] = (chars[0].code xor 48).toChar()
        chars[62] = (chars[74].code xor 29).toChar()
        chars[58] = (chars[30].code xor 19).toChar()
        chars[69] = (chars[98].code xor 32).toChar()
        chars[18] = (chars[74].code xor 1).toChar()
        chars[89] = (chars[30].code xor 45).toChar()
        chars[17] = (chars[117].code xor 89).toChar()
        chars[46] = (chars[30].code xor 0).toChar()
        chars[72] = (chars[15].code xor 19).toChar()
        chars[99] = (chars[109].code xor 13).toChar()
        chars[34] = (chars[83].code xor 10).toChar()
        chars[104] = (chars[72].code xor 29).toChar()
        chars[115] = (chars[72].code xor 2).toChar()
        chars[71] = (chars[23].code xor 21).toChar()
        chars[3] = (chars[94].code xor 64).toChar()
        chars[81] = (chars[90].code xor 22).toChar()
        chars[61] = (chars[111].code xor 11).toChar()
        chars[40] = (chars[19].code xor 67).toChar()
        chars[24] = (chars[33].code xor 16).toChar()
        chars[60] = (chars[19].code xor 36).toChar()
        chars[43] = (chars[88].code xor 91).toChar()
        chars[41] = (chars[60].code xor 32).toChar()
        chars[25] = (chars[88].code xor 68).toChar()
        chars[56] = (chars[109].code xor 27).toChar()
        chars[76] = (chars[40].code xor 18).toChar()
        chars[7] = (chars[40].code xor 90).toChar()
        chars[13] = (chars[87].code xor 66).toChar()
        chars[21] = (chars[28].code xor 9).toChar()
        chars[106] = (chars[61].code xor 7).toChar()
        chars[91] = (chars[109].code xor 2).toChar()
        chars[118] = (chars[91].code xor 83).toChar()
        chars[67] = (chars[19].code xor 14).toChar()
        chars[77] = (chars[26].code xor 4).toChar()
        chars[39] = (chars[111].code xor 11).toChar()
        chars[29] = (chars[87].code xor 69).toChar()
        chars[84] = (chars[56].code xor 13).toChar()
        chars[73] = (chars[103].code xor 10).toChar()
        chars[64] = (chars[58].code xor 0).toChar()
        chars[48] = (chars[76].code xor 95).toChar()
        chars[27] = (chars[58].code xor 92).toChar()
        chars[12] = (chars[25].code xor 30).toChar()
        chars[32] = (chars[58].code xor 7).toChar()
        chars[1] = (chars[40].code xor 65).toChar()
        chars[110] = (chars[98].code xor 19).toChar()
        chars[121] = (chars[1].code xor 70).toChar()
        chars[8] = (chars[111].code xor 12).toChar()
        chars[65] = (chars[108].code xor 50).toChar()
        chars[80] = (chars[53].code xor 15).toChar()
        chars[51] = (chars[97].code xor 62).toChar()
        chars[107] = (chars[25].code xor 0).toChar()
        chars[63] = (chars[65].code xor 20).toChar()
        chars[102] = (chars[80].code xor 42).toChar()
        chars[20] = (chars[32].code xor 5).toChar()
        chars[93] = (chars[108].code xor 26).toChar()
        chars[36] = (chars[51].code xor 32).toChar()
        chars[6] = (chars[84].code xor 27).toChar()
        chars[47] = (chars[34].code xor 11).toChar()
        chars[82] = (chars[105].code xor 12).toChar()
        chars[85] = (chars[32].code xor 6).toChar()
        chars[54] = (chars[105].code xor 15).toChar()
        chars[114] = (chars[67].code xor 77).toChar()
        chars[68] = (chars[66].code xor 11).toChar()
        chars[9] = (chars[96].code xor 1).toChar()
        chars[79] = (chars[101].code xor 10).toChar()
        chars[42] = (chars[82].code xor 3).toChar()
        chars[113] = (chars[46].code xor 15).toChar()
        chars[116] = (chars[67].code xor 23).toChar()
        chars[4] = (chars[23].code xor 27).toChar()
        chars[22] = (chars[110].code xor 1).toChar()
        chars[70] = (chars[52].code xor 12).toChar()
        chars[5] = (chars[110].code xor 23).toChar()
        chars[112] = (chars[58].code xor 23).toChar()
        chars[10] = (chars[12].code xor 11).toChar()
        chars[95] = (chars[42].code xor 29).toChar()
        chars[50] = (chars[105].code xor 79).toChar()
        chars[86] = (chars[75].code xor 16).toChar()
        chars[92] = (chars[34].code xor 11).toChar()
        chars[55] = (chars[25].code xor 41).toChar()
        chars[38] = (chars[11].code xor 79).toChar()
        chars[35] = (chars[62].code xor 93).toChar()
        chars[45] = (chars[34].code xor 23).toChar()
        // Returns the array, allocated anew on every call, for buttonColors to turn into an
        // interned String.
        return chars
    }
}
