/*
 * Shows WithdrawalDetailScreen in its Data state, with a preview model whose cancel possibility is
 * CANCEL_ERROR and a navigation controller remembered inside the composition. The object
 * implements the runtime shape of a composable lambda, a two-argument function taking the composer
 * and change flags. On each call, invoke either skips the group or runs the held content, placing
 * it inside a trace section when tracing is active. The trace section's name comes from
 * decodeTraceName, which runs only while tracing is in progress. The only shared state is the
 * content lambda, created once per object and reused on every call.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.appointments.CancelPossibilityStatus

/**
 * Being an object, one instance serves every caller, so the content lambda is built once and never
 * rebuilt between invocations.
 */
object WithdrawalDetailScreenPreviewLambda : Function2<Composer?, Int, Unit> {
    // At runtime a composable lambda takes the composer and the change flags as its arguments
    private val content: @Composable () -> Unit = {
        WithdrawalDetailScreen(
            navController = rememberNavController(),
            uiState = WithdrawalDetailUiState.Data(
                model = createPreviewModel(
                    cancelPossibility = CancelPossibilityStatus.CANCEL_ERROR
                )
            )
        )
    }

    /**
     * composer is nullable only because of the Function2 signature; the body dereferences it with
     * !! on the skip path and passes it through unchanged to the content otherwise.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Infix `and` binds tighter than `==`, so this tests (changed and 0xb) == 2; for example
        // changed = 6 gives 2 and may skip, while changed = 3 gives 3 and renders. &&
        // short-circuits, so composer!! runs only when the mask matches, and it throws if composer
        // is null at that point.
        if (changed and 0xb == 2 && composer!!.skipping) {
            // Skipping keeps whatever the group emitted last time, so the screen and its
            // remembered nav controller are not rebuilt.
            composer.skipToGroupEnd()
        } else {
            // The trace name is built only under this check, so ordinary runs never allocate the
            // 165-char array.
            if (isTraceInProgress()) {
                // The seed is a fixed expression evaluated on each traced call; decodeTraceName
                // depends on nothing else, so the name is identical every time.
                val chars = decodeTraceName((0x1b10cfe4 xor 0x437b19bb) - 3)
                // intern() hands back one shared String instance for equal text, so repeated
                // traced calls do not keep separate copies of the name.
                traceEventStart(-58479681, changed, -1, String(chars).intern())
            }
            // The cast targets Function2, which the runtime checks, so a lambda of another arity
            // would fail here with ClassCastException; the fixed flag value is passed instead of
            // forwarding `changed`.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer?, Int) -> Unit).invoke(composer, 8)
            // This closes the section opened above, so start and end stay paired around the
            // content call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Builds the obfuscated trace name from the given seed
    private fun decodeTraceName(i: Int): CharArray {
        val chars = CharArray(165)
        // This is the only line that reads i; Int.toChar keeps the low 16 bits, so only the low
        // half of the xor result reaches the array, and every other slot is derived from this one
        // through chains of xor.
        chars[11] = (0xffffd672.toInt() xor i).toChar()
        chars[94] = (chars[11].code xor 79).toChar()
        chars[130] = (chars[94].code xor 20).toChar()
        chars[104] = (chars[94].code xor 50).toChar()
        chars[125] = (chars[94].code xor 14).toChar()
        chars[153] = (chars[94].code xor 19).toChar()
        chars[55] = (chars[130].code xor 91).toChar()
        chars[99] = (chars[130].code xor 16).toChar()
        chars[10] = (chars[153].code xor 11).toChar()
        chars[122] = (chars[99].code xor 89).toChar()
        chars[9] = (chars[55].code xor 90).toChar()
        chars[7] = (chars[130].code xor 1).toChar()
        chars[20] = (chars[9].code xor 4).toChar()
        chars[49] = (chars[11].code xor 74).toChar()
        chars[139] = (chars[7].code xor 16).toChar()
        chars[40] = (chars[122].code xor 85).toChar()
        chars[2] = (chars[7].code xor 25).toChar()
        chars[8] = (chars[20].code xor 25).toChar()
        chars[114] = (chars[139].code xor 5).toChar()
        chars[103] = (chars[55].code xor 66).toChar()
        // Xor with 0 leaves a code unchanged, so this slot and the others assigned with xor 0 hold
        // an exact copy of their source slot.
        chars[46] = (chars[9].code xor 0).toChar()
        chars[24] = (chars[104].code xor 49).toChar()
        chars[67] = (chars[11].code xor 109).toChar()
        chars[102] = (chars[99].code xor 12).toChar()
        chars[161] = (chars[94].code xor 82).toChar()
        chars[85] = (chars[2].code xor 3).toChar()
        chars[134] = (chars[20].code xor 88).toChar()
        chars[3] = (chars[103].code xor 66).toChar()
        chars[31] = (chars[153].code xor 6).toChar()
        chars[16] = (chars[102].code xor 71).toChar()
        chars[124] = (chars[130].code xor 27).toChar()
        chars[62] = (chars[24].code xor 3).toChar()
        chars[123] = (chars[122].code xor 93).toChar()
        chars[105] = (chars[16].code xor 77).toChar()
        chars[4] = (chars[62].code xor 27).toChar()
        chars[52] = (chars[130].code xor 20).toChar()
        chars[63] = (chars[102].code xor 30).toChar()
        chars[43] = (chars[62].code xor 12).toChar()
        chars[118] = (chars[85].code xor 15).toChar()
        chars[13] = (chars[139].code xor 6).toChar()
        chars[141] = (chars[8].code xor 8).toChar()
        chars[131] = (chars[55].code xor 93).toChar()
        chars[113] = (chars[125].code xor 3).toChar()
        chars[96] = (chars[85].code xor 15).toChar()
        chars[14] = (chars[24].code xor 1).toChar()
        chars[144] = (chars[161].code xor 95).toChar()
        chars[81] = (chars[63].code xor 27).toChar()
        chars[6] = (chars[81].code xor 2).toChar()
        chars[61] = (chars[161].code xor 65).toChar()
        chars[30] = (chars[124].code xor 15).toChar()
        chars[109] = (chars[130].code xor 27).toChar()
        chars[25] = (chars[131].code xor 31).toChar()
        chars[21] = (chars[25].code xor 3).toChar()
        chars[116] = (chars[16].code xor 76).toChar()
        chars[107] = (chars[62].code xor 4).toChar()
        // Copying chars[107] into chars[154] means a change to chars[62] alters both, since
        // chars[107] depends on it.
        chars[154] = (chars[107].code xor 0).toChar()
        chars[73] = (chars[116].code xor 3).toChar()
        chars[138] = (chars[139].code xor 12).toChar()
        chars[42] = (chars[141].code xor 21).toChar()
        chars[37] = (chars[118].code xor 17).toChar()
        chars[100] = (chars[102].code xor 29).toChar()
        chars[155] = (chars[124].code xor 11).toChar()
        chars[28] = (chars[118].code xor 7).toChar()
        chars[15] = (chars[131].code xor 9).toChar()
        chars[145] = (chars[8].code xor 45).toChar()
        chars[22] = (chars[85].code xor 29).toChar()
        chars[27] = (chars[123].code xor 79).toChar()
        chars[148] = (chars[102].code xor 8).toChar()
        chars[121] = (chars[7].code xor 90).toChar()
        chars[44] = (chars[63].code xor 18).toChar()
        chars[133] = (chars[96].code xor 65).toChar()
        chars[75] = (chars[63].code xor 27).toChar()
        chars[59] = (chars[123].code xor 9).toChar()
        chars[83] = (chars[10].code xor 13).toChar()
        chars[64] = (chars[25].code xor 13).toChar()
        chars[76] = (chars[7].code xor 17).toChar()
        chars[58] = (chars[42].code xor 0).toChar()
        chars[77] = (chars[103].code xor 63).toChar()
        chars[140] = (chars[123].code xor 19).toChar()
        chars[117] = (chars[55].code xor 74).toChar()
        chars[126] = (chars[55].code xor 64).toChar()
        chars[29] = (chars[118].code xor 4).toChar()
        chars[129] = (chars[9].code xor 27).toChar()
        chars[72] = (chars[141].code xor 18).toChar()
        chars[78] = (chars[104].code xor 58).toChar()
        chars[164] = (chars[30].code xor 72).toChar()
        chars[60] = (chars[103].code xor 8).toChar()
        chars[82] = (chars[11].code xor 75).toChar()
        chars[57] = (chars[129].code xor 6).toChar()
        chars[45] = (chars[8].code xor 7).toChar()
        chars[136] = (chars[125].code xor 6).toChar()
        // Slot 0 is filled this late because its value depends on chars[77]; the order follows the
        // data dependencies, not the index.
        chars[0] = (chars[77].code xor 48).toChar()
        chars[156] = (chars[144].code xor 2).toChar()
        chars[47] = (chars[116].code xor 17).toChar()
        chars[151] = (chars[63].code xor 36).toChar()
        chars[87] = (chars[134].code xor 12).toChar()
        chars[88] = (chars[126].code xor 57).toChar()
        chars[110] = (chars[153].code xor 57).toChar()
        chars[90] = (chars[100].code xor 0).toChar()
        chars[146] = (chars[141].code xor 4).toChar()
        chars[119] = (chars[131].code xor 94).toChar()
        chars[70] = (chars[78].code xor 25).toChar()
        chars[39] = (chars[133].code xor 79).toChar()
        chars[32] = (chars[96].code xor 20).toChar()
        chars[158] = (chars[82].code xor 14).toChar()
        chars[68] = (chars[126].code xor 1).toChar()
        chars[89] = (chars[10].code xor 16).toChar()
        chars[159] = (chars[100].code xor 0).toChar()
        chars[132] = (chars[57].code xor 87).toChar()
        // chars[74] on the next line reads this copy, so the two statements must stay in this
        // order.
        chars[143] = (chars[52].code xor 0).toChar()
        chars[74] = (chars[143].code xor 3).toChar()
        chars[33] = (chars[37].code xor 2).toChar()
        chars[92] = (chars[21].code xor 11).toChar()
        chars[115] = (chars[103].code xor 1).toChar()
        chars[135] = (chars[49].code xor 51).toChar()
        chars[69] = (chars[151].code xor 62).toChar()
        chars[53] = (chars[72].code xor 26).toChar()
        chars[95] = (chars[154].code xor 18).toChar()
        chars[65] = (chars[6].code xor 2).toChar()
        chars[137] = (chars[59].code xor 28).toChar()
        chars[38] = (chars[57].code xor 25).toChar()
        chars[48] = (chars[134].code xor 6).toChar()
        chars[163] = (chars[148].code xor 85).toChar()
        chars[79] = (chars[73].code xor 15).toChar()
        chars[98] = (chars[43].code xor 41).toChar()
        chars[84] = (chars[11].code xor 65).toChar()
        chars[149] = (chars[82].code xor 12).toChar()
        chars[17] = (chars[133].code xor 67).toChar()
        chars[108] = (chars[98].code xor 33).toChar()
        chars[80] = (chars[11].code xor 73).toChar()
        chars[160] = (chars[73].code xor 91).toChar()
        chars[26] = (chars[24].code xor 7).toChar()
        chars[97] = (chars[72].code xor 31).toChar()
        chars[112] = (chars[85].code xor 64).toChar()
        chars[91] = (chars[74].code xor 10).toChar()
        chars[66] = (chars[62].code xor 79).toChar()
        chars[18] = (chars[7].code xor 27).toChar()
        chars[41] = (chars[88].code xor 57).toChar()
        chars[12] = (chars[138].code xor 26).toChar()
        chars[51] = (chars[119].code xor 89).toChar()
        chars[23] = (chars[141].code xor 0).toChar()
        chars[142] = (chars[109].code xor 25).toChar()
        chars[150] = (chars[98].code xor 40).toChar()
        chars[36] = (chars[49].code xor 5).toChar()
        chars[34] = (chars[47].code xor 22).toChar()
        chars[101] = (chars[64].code xor 0).toChar()
        chars[86] = (chars[145].code xor 55).toChar()
        chars[127] = (chars[104].code xor 42).toChar()
        chars[50] = (chars[18].code xor 10).toChar()
        chars[120] = (chars[158].code xor 90).toChar()
        // chars[159] was set from chars[100], which came from chars[102], so this slot traces back
        // through three copies and one xor.
        chars[111] = (chars[159].code xor 0).toChar()
        chars[19] = (chars[48].code xor 67).toChar()
        chars[152] = (chars[21].code xor 12).toChar()
        chars[1] = (chars[96].code xor 14).toChar()
        chars[71] = (chars[17].code xor 12).toChar()
        chars[106] = (chars[59].code xor 26).toChar()
        chars[162] = (chars[47].code xor 64).toChar()
        chars[147] = (chars[18].code xor 27).toChar()
        chars[157] = (chars[80].code xor 73).toChar()
        chars[56] = (chars[43].code xor 26).toChar()
        chars[128] = (chars[30].code xor 12).toChar()
        chars[93] = (chars[63].code xor 5).toChar()
        chars[54] = (chars[62].code xor 13).toChar()
        chars[5] = (chars[122].code xor 89).toChar()
        chars[35] = (chars[62].code xor 79).toChar()
        // The caller receives the array itself, not a copy, and turns it into a String straight
        // away, so later writes to this array would not change the trace name.
        return chars
    }
}
