/*
 * Places a BaseContentLayout aligned to Alignment.TopCenter, whose two slot arguments come from
 * getLambda7 and getLambda8 of ComposableSingletonsContentScrollLayoutKt. invoke either skips the
 * group when Compose reports unchanged inputs, or builds the trace name inline and emits the
 * layout between optional trace events. The trace name is a 133-character array filled from one
 * seed character by a chain of XORs, each step reading a slot set on an earlier line. The object
 * holds no state, so one shared instance serves every call.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment

import kotlin.jvm.internal.Lambda

/**
 * Shows a scrollable content layout aligned to the top center.
 */
internal object ComposableSingletonsContentScrollLayoutKt9 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Called by Compose with only the composer and changed flags. There is no scope receiver,
     * unlike the three-argument Box content lambda.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when the changed bits under mask 0xb equal 2 and the composer is skipping. For
        // example, changed = 2 gives 2 and 0xb = 2, so the group may be skipped, while changed = 3
        // gives 3 and 0xb = 3, so the layout is emitted again. A null composer throws at `!!`
        // whenever the mask test passes.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The whole array is built inside this branch, so the character work happens only
            // while a trace is being recorded.
            if (isTraceInProgress()) {
                // Fixed size of 133 slots, which is also the length of the resulting String, since
                // String(cs) uses the entire array.
                val cs = CharArray(133)
                // Both constants share the 0xffff high half, which cancels in the XOR, and toChar
                // keeps only the low 16 bits. So the seed depends on the low halves alone, and no
                // key is passed in.
                cs[31] = (0xffffd157.toInt() xor 0xffffd130.toInt()).toChar()
                cs[3] = (cs[31].code xor 0x49).toChar()
                cs[99] = (cs[3].code xor 0x43).toChar()
                cs[61] = (cs[31].code xor 0x43).toChar()
                cs[62] = (cs[99].code xor 0x2e).toChar()
                cs[1] = (cs[61].code xor 0x4b).toChar()
                cs[43] = (cs[62].code xor 0x2e).toChar()
                cs[78] = (cs[31].code xor 8).toChar()
                cs[114] = (cs[61].code xor 0x47).toChar()
                cs[44] = (cs[61].code xor 0x54).toChar()
                cs[34] = (cs[31].code xor 0xb).toChar()
                cs[125] = (cs[78].code xor 0x41).toChar()
                cs[102] = (cs[125].code xor 0x5d).toChar()
                cs[27] = (cs[114].code xor 7).toChar()
                cs[82] = (cs[125].code xor 0x5a).toChar()
                cs[16] = (cs[78].code xor 1).toChar()
                cs[123] = (cs[78].code xor 0x1a).toChar()
                cs[117] = (cs[114].code xor 0xf).toChar()
                cs[116] = (cs[44].code xor 0x1f).toChar()
                cs[70] = (cs[43].code xor 0xe).toChar()
                cs[42] = (cs[61].code xor 0x4b).toChar()
                cs[66] = (cs[16].code xor 0xb).toChar()
                cs[40] = (cs[78].code xor 0x41).toChar()
                cs[115] = (cs[34].code xor 0x1e).toChar()
                cs[100] = (cs[61].code xor 0x4b).toChar()
                cs[24] = (cs[99].code xor 4).toChar()
                cs[12] = (cs[31].code xor 6).toChar()
                cs[87] = (cs[78].code xor 0xd).toChar()
                cs[8] = (cs[66].code xor 0x11).toChar()
                cs[67] = (cs[3].code xor 0x40).toChar()
                cs[39] = (cs[87].code xor 0x16).toChar()
                cs[33] = (cs[24].code xor 0x47).toChar()
                cs[28] = (cs[117].code xor 9).toChar()
                cs[132] = (cs[39].code xor 0x5d).toChar()
                cs[56] = (cs[100].code xor 0xa).toChar()
                cs[88] = (cs[115].code xor 0x16).toChar()
                cs[14] = (cs[61].code xor 0x4d).toChar()
                cs[127] = (cs[87].code xor 0x16).toChar()
                cs[90] = (cs[33].code xor 3).toChar()
                cs[45] = (cs[56].code xor 0xa).toChar()
                cs[30] = (cs[115].code xor 0x1b).toChar()
                cs[103] = (cs[78].code xor 0x51).toChar()
                cs[25] = (cs[14].code xor 0x11).toChar()
                cs[120] = (cs[33].code xor 0x4f).toChar()
                cs[109] = (cs[14].code xor 0x1d).toChar()
                cs[64] = (cs[78].code xor 1).toChar()
                cs[85] = (cs[39].code xor 0x15).toChar()
                cs[130] = (cs[25].code xor 0x4d).toChar()
                cs[18] = (cs[8].code xor 0x18).toChar()
                cs[9] = (cs[30].code xor 0xc).toChar()
                cs[60] = (cs[70].code xor 0x10).toChar()
                cs[93] = (cs[85].code xor 0x5d).toChar()
                cs[21] = (cs[67].code xor 1).toChar()
                cs[5] = (cs[66].code xor 7).toChar()
                cs[108] = (cs[78].code xor 1).toChar()
                cs[23] = (cs[16].code xor 0x1c).toChar()
                cs[80] = (cs[125].code xor 0x5a).toChar()
                cs[69] = (cs[56].code xor 0x36).toChar()
                cs[68] = (cs[3].code xor 0x5a).toChar()
                cs[86] = (cs[69].code xor 0x3e).toChar()
                cs[72] = (cs[25].code xor 0x17).toChar()
                cs[13] = (cs[25].code xor 0xc).toChar()
                cs[38] = (cs[90].code xor 0x58).toChar()
                // XOR with 0 copies cs[85] unchanged. The other `xor 0` lines likewise duplicate a
                // slot.
                cs[94] = (cs[85].code xor 0).toChar()
                cs[7] = (cs[9].code xor 0xb).toChar()
                cs[55] = (cs[94].code xor 0xd).toChar()
                cs[22] = (cs[120].code xor 3).toChar()
                cs[98] = (cs[28].code xor 0x1c).toChar()
                cs[122] = (cs[127].code xor 0x1b).toChar()
                cs[2] = (cs[25].code xor 0x15).toChar()
                cs[107] = (cs[93].code xor 0x53).toChar()
                cs[6] = (cs[82].code xor 0x1d).toChar()
                cs[104] = (cs[31].code xor 0x47).toChar()
                cs[101] = (cs[28].code xor 0x10).toChar()
                cs[118] = (cs[67].code xor 2).toChar()
                cs[26] = (cs[12].code xor 0x4f).toChar()
                cs[84] = (cs[122].code xor 3).toChar()
                cs[91] = (cs[102].code xor 0x4a).toChar()
                cs[4] = (cs[90].code xor 0x5f).toChar()
                cs[74] = (cs[33].code xor 0x42).toChar()
                cs[53] = (cs[87].code xor 0xc).toChar()
                cs[128] = (cs[74].code xor 0x56).toChar()
                cs[95] = (cs[26].code xor 0x40).toChar()
                cs[76] = (cs[24].code xor 8).toChar()
                cs[112] = (cs[16].code xor 0x1a).toChar()
                cs[20] = (cs[98].code xor 0x14).toChar()
                cs[75] = (cs[120].code xor 0x2d).toChar()
                cs[105] = (cs[43].code xor 0x45).toChar()
                cs[121] = (cs[114].code xor 0x1a).toChar()
                cs[77] = (cs[9].code xor 0x1c).toChar()
                cs[83] = (cs[60].code xor 0x5d).toChar()
                cs[124] = (cs[56].code xor 0x11).toChar()
                cs[41] = (cs[84].code xor 0x2f).toChar()
                cs[49] = (cs[31].code xor 0xb).toChar()
                cs[51] = (cs[25].code xor 0x2b).toChar()
                cs[59] = (cs[56].code xor 0xb).toChar()
                cs[11] = (cs[49].code xor 2).toChar()
                cs[106] = (cs[9].code xor 0x26).toChar()
                cs[73] = (cs[5].code xor 0xe).toChar()
                cs[35] = (cs[7].code xor 0xf).toChar()
                cs[65] = (cs[13].code xor 0).toChar()
                cs[36] = (cs[95].code xor 0x17).toChar()
                cs[19] = (cs[115].code xor 0x5c).toChar()
                cs[50] = (cs[55].code xor 9).toChar()
                cs[58] = (cs[123].code xor 0x1a).toChar()
                cs[89] = (cs[98].code xor 0x18).toChar()
                cs[110] = (cs[130].code xor 0x50).toChar()
                cs[46] = (cs[45].code xor 0x1c).toChar()
                cs[81] = (cs[99].code xor 0x26).toChar()
                cs[57] = (cs[75].code xor 0x38).toChar()
                // cs[96] becomes an exact copy of cs[78].
                cs[96] = (cs[78].code xor 0).toChar()
                cs[119] = (cs[34].code xor 0x20).toChar()
                cs[29] = (cs[28].code xor 0x16).toChar()
                cs[131] = (cs[44].code xor 0x48).toChar()
                cs[92] = (cs[49].code xor 0x42).toChar()
                cs[79] = (cs[73].code xor 0x19).toChar()
                cs[52] = (cs[12].code xor 8).toChar()
                cs[47] = (cs[30].code xor 8).toChar()
                cs[113] = (cs[52].code xor 0x3a).toChar()
                cs[129] = (cs[105].code xor 0x19).toChar()
                cs[37] = (cs[117].code xor 3).toChar()
                cs[32] = (cs[91].code xor 0x57).toChar()
                cs[17] = (cs[41].code xor 0x22).toChar()
                cs[71] = (cs[41].code xor 0x31).toChar()
                cs[15] = (cs[108].code xor 1).toChar()
                cs[63] = (cs[127].code xor 0x1b).toChar()
                cs[48] = (cs[91].code xor 0x5b).toChar()
                cs[126] = (cs[45].code xor 4).toChar()
                cs[97] = (cs[6].code xor 7).toChar()
                cs[111] = (cs[21].code xor 1).toChar()
                cs[0] = (cs[30].code xor 0xa).toChar()
                cs[10] = (cs[97].code xor 0x1c).toChar()
                // Final slot assignment before the name is used.
                cs[54] = (cs[119].code xor 0x2b).toChar()
                // The interned name is passed as the trace event's info string together with the
                // changed flags. traceEventEnd below closes this event.
                traceEventStart(-823194136, changed, -1, String(cs).intern())
            }
            // The third argument of the BaseContentLayout call below.
            val topCenter = Alignment.TopCenter
            // Both slot arguments are read from this one object, so the layout receives whatever
            // getLambda7 and getLambda8 return at composition time.
            val singletons = ComposableSingletonsContentScrollLayoutKt
            // Positional call. Null, false and true fill the remaining parameters, and the
            // trailing 1769904 and 25 are Int flags passed through to BaseContentLayout. Changing
            // the argument list means these flags must be kept aligned with it.
            BaseContentLayout(null, singletons.getLambda7(), topCenter, null, false, true, singletons.getLambda8(), composer, 1769904, 25)
            // Closes the trace event only when tracing is active, matching the guarded start
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
