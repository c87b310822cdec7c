/*
 * Holds one composable lambda, created once and stored on a singleton, which Compose calls with a
 * Composer and a bit field of change flags. The lambda either skips its group or renders
 * IconButtonUDSExample. When tracing is active, it wraps the render in a start and end trace
 * event. Control runs from the skip check, through an optional trace start whose label is built
 * from a char array, to the example call and the matching trace end. The object keeps no mutable
 * state, so every caller shares the same lambda instance and group key.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The field below is initialized once, when the object is first accessed, and is reused by every
 * composition that refers to it.
 */
object ComposableSingletonsIconButtonKt {
    @JvmField
    val iconButtonContent: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 894629292,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // This reuses the group's previous output, so IconButtonUDSExample is not called on
            // this pass.
            composer.skipToGroupEnd()
        } else {
            // The label is built only while tracing, so the normal path never allocates the
            // 115-char array or runs the XOR steps.
            if (isTraceInProgress()) {
                // The trace label is assembled at runtime from an encoded char table
                val cs = CharArray(115)
                // This entry comes from two constants alone. Converting the Int to Char keeps only
                // its low 16 bits.
                cs[13] = (0xffffdfe5.toInt() xor 0xffffdf91.toInt()).toChar()
                cs[112] = (cs[13].code xor 0x45).toChar()
                cs[44] = (cs[112].code xor 0x41).toChar()
                // XOR with 0 copies the source entry unchanged.
                cs[36] = (cs[13].code xor 0).toChar()
                cs[0] = (cs[112].code xor 0x52).toChar()
                cs[57] = (cs[112].code xor 0x45).toChar()
                cs[86] = (cs[112].code xor 0x5f).toChar()
                cs[101] = (cs[36].code xor 0x36).toChar()
                cs[54] = (cs[86].code xor 9).toChar()
                cs[30] = (cs[112].code xor 0x58).toChar()
                cs[104] = (cs[112].code xor 0x45).toChar()
                cs[22] = (cs[104].code xor 0x16).toChar()
                cs[97] = (cs[22].code xor 0x2b).toChar()
                cs[75] = (cs[112].code xor 0x5d).toChar()
                cs[68] = (cs[57].code xor 0).toChar()
                cs[48] = (cs[44].code xor 0x12).toChar()
                cs[105] = (cs[30].code xor 6).toChar()
                cs[81] = (cs[97].code xor 0x64).toChar()
                cs[25] = (cs[86].code xor 0x16).toChar()
                cs[49] = (cs[44].code xor 0x1c).toChar()
                cs[66] = (cs[13].code xor 0x36).toChar()
                cs[87] = (cs[86].code xor 1).toChar()
                cs[91] = (cs[105].code xor 0).toChar()
                cs[110] = (cs[68].code xor 0x4e).toChar()
                cs[40] = (cs[13].code xor 0x5a).toChar()
                cs[4] = (cs[110].code xor 0x48).toChar()
                cs[82] = (cs[91].code xor 0x5e).toChar()
                cs[3] = (cs[36].code xor 0x5a).toChar()
                cs[107] = (cs[82].code xor 0x1f).toChar()
                cs[71] = (cs[86].code xor 0).toChar()
                cs[95] = (cs[48].code xor 0x42).toChar()
                cs[27] = (cs[101].code xor 0x26).toChar()
                cs[77] = (cs[97].code xor 0x24).toChar()
                cs[113] = (cs[66].code xor 0x72).toChar()
                cs[21] = (cs[4].code xor 0x1d).toChar()
                cs[92] = (cs[48].code xor 0x17).toChar()
                cs[42] = (cs[97].code xor 0x26).toChar()
                cs[18] = (cs[71].code xor 2).toChar()
                cs[109] = (cs[105].code xor 0x1b).toChar()
                cs[94] = (cs[48].code xor 0x5c).toChar()
                cs[32] = (cs[75].code xor 2).toChar()
                cs[39] = (cs[68].code xor 0x1a).toChar()
                cs[17] = (cs[75].code xor 0xd).toChar()
                cs[60] = (cs[105].code xor 0x1c).toChar()
                cs[78] = (cs[42].code xor 0xd).toChar()
                cs[100] = (cs[48].code xor 0xc).toChar()
                cs[31] = (cs[104].code xor 0x13).toChar()
                cs[55] = (cs[18].code xor 0).toChar()
                cs[20] = (cs[48].code xor 0xf).toChar()
                cs[80] = (cs[20].code xor 0xc).toChar()
                cs[38] = (cs[110].code xor 0x55).toChar()
                cs[79] = (cs[21].code xor 0xb).toChar()
                cs[108] = (cs[54].code xor 0xc).toChar()
                cs[37] = (cs[109].code xor 0).toChar()
                cs[53] = (cs[105].code xor 1).toChar()
                cs[83] = (cs[78].code xor 0x4c).toChar()
                cs[72] = (cs[101].code xor 9).toChar()
                cs[59] = (cs[36].code xor 0x1a).toChar()
                cs[58] = (cs[112].code xor 0x5e).toChar()
                cs[73] = (cs[55].code xor 0x18).toChar()
                cs[12] = (cs[105].code xor 0xe).toChar()
                cs[98] = (cs[104].code xor 0x17).toChar()
                cs[10] = (cs[4].code xor 0).toChar()
                cs[15] = (cs[37].code xor 0x1b).toChar()
                cs[111] = (cs[48].code xor 0x57).toChar()
                cs[85] = (cs[53].code xor 0xf).toChar()
                cs[61] = (cs[49].code xor 0x48).toChar()
                cs[1] = (cs[0].code xor 0xc).toChar()
                cs[99] = (cs[68].code xor 0x1b).toChar()
                cs[24] = (cs[72].code xor 0x22).toChar()
                cs[33] = (cs[86].code xor 0x40).toChar()
                cs[67] = (cs[82].code xor 0x44).toChar()
                cs[16] = (cs[21].code xor 1).toChar()
                cs[50] = (cs[18].code xor 9).toChar()
                cs[70] = (cs[107].code xor 0x41).toChar()
                cs[88] = (cs[25].code xor 0x16).toChar()
                cs[62] = (cs[91].code xor 0x26).toChar()
                cs[52] = (cs[86].code xor 7).toChar()
                cs[64] = (cs[32].code xor 1).toChar()
                cs[11] = (cs[16].code xor 0).toChar()
                cs[76] = (cs[107].code xor 0x4f).toChar()
                cs[14] = (cs[109].code xor 0x1d).toChar()
                cs[47] = (cs[64].code xor 0xe).toChar()
                cs[2] = (cs[105].code xor 2).toChar()
                cs[28] = (cs[85].code xor 4).toChar()
                cs[8] = (cs[15].code xor 0x1b).toChar()
                cs[102] = (cs[67].code xor 0).toChar()
                cs[56] = (cs[58].code xor 0xa).toChar()
                cs[103] = (cs[60].code xor 7).toChar()
                cs[89] = (cs[28].code xor 0x1c).toChar()
                cs[65] = (cs[30].code xor 7).toChar()
                cs[43] = (cs[109].code xor 0x19).toChar()
                cs[35] = (cs[94].code xor 0x4b).toChar()
                cs[26] = (cs[47].code xor 0x4f).toChar()
                cs[114] = (cs[55].code xor 0x45).toChar()
                cs[90] = (cs[75].code xor 1).toChar()
                cs[106] = (cs[111].code xor 0x5b).toChar()
                cs[19] = (cs[44].code xor 0x5e).toChar()
                cs[93] = (cs[30].code xor 0x1a).toChar()
                cs[84] = (cs[15].code xor 0x53).toChar()
                cs[6] = (cs[62].code xor 0x20).toChar()
                cs[29] = (cs[3].code xor 0x5d).toChar()
                cs[7] = (cs[102].code xor 0x1b).toChar()
                cs[69] = (cs[73].code xor 0).toChar()
                cs[5] = (cs[8].code xor 0x16).toChar()
                cs[74] = (cs[56].code xor 0x4b).toChar()
                cs[51] = (cs[91].code xor 0x3c).toChar()
                cs[96] = (cs[38].code xor 0x47).toChar()
                cs[9] = (cs[55].code xor 9).toChar()
                cs[63] = (cs[62].code xor 0x2a).toChar()
                cs[41] = (cs[71].code xor 0x2d).toChar()
                cs[23] = (cs[55].code xor 0x1e).toChar()
                cs[34] = (cs[29].code xor 0x11).toChar()
                cs[46] = (cs[79].code xor 0x17).toChar()
                cs[45] = (cs[15].code xor 0).toChar()
                // The arguments are the same group key, the incoming change flags, -1 in the
                // second flag slot, and the label. intern() returns the pooled String instance
                // equal to the assembled text.
                traceEventStart(894629292, changed, -1, String(cs).intern())
            }
            // The call passes 0 as the change flags, so the example makes its own skip decision
            // with the same composer threaded through.
            IconButtonUDSExample(composer, 0)
            // Tracing is checked a second time instead of reusing the first result. If tracing
            // turns on or off between the two checks, an end event may be sent without a start, or
            // a start may be left without an end.
            if (isTraceInProgress()) {
                // This closes the event opened by traceEventStart for this group.
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
