/*
 * Holds one shared Compose lambda that draws AccountsBottomSheetHeader with its flag set to true.
 * The lambda lives in a singleton object and is built once through composableLambdaInstance under
 * key 135044341. On each run it first checks the change mask and the composer for a skip. If it
 * does not skip and tracing is active, it builds a trace label inline from a 141-slot char array
 * and opens a trace section. It then draws the header and closes the section under the same
 * tracing check.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader

/**
 * Kotlin object: its one field is built when the object is first used, and every reader shares
 * that instance. The lambda captures nothing from outside, so sharing it changes no behaviour.
 */
object `ComposableSingletons$WidgetsSettingsScreenKt` {
    /**
     * Tracking is turned off in the composableLambdaInstance call. The cast to Function2<Composer,
     * Int, Unit> gives callers a plain composable-lambda shape, and the suppression covers that
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    public val widgetsSettingsScreenContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            135044341,
            false,
            object : Function2<Composer, Int, Unit> {
                // Receives the active Composer and the change mask i. The header call and the
                // trace calls all use this Composer, so the body must run inside a composition.
                override fun invoke(composer: Composer, i: Int) {
                    // Only bits 0, 1 and 3 of i are compared. Example: i = 2 or i = 6 both mask to
                    // 2 and may skip when the composer allows it. i = 3 masks to 3, so the header
                    // is redrawn.
                    if ((i and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The whole label build sits inside this check, so when no trace is
                        // recording none of the array work below happens.
                        if (isTraceInProgress()) {
                            // The label is built inline, not in a helper, and takes no argument:
                            // every slot follows from fixed constants, so each build gives the
                            // same 141 chars.
                            val cs = CharArray(141)
                            // Both constants share the 0xffff upper half, so that half cancels in
                            // the XOR. toChar then keeps the low 16 bits for slot 117, the root
                            // that every later slot is derived from.
                            cs[117] = (0xffffe4c5.toInt() xor 0xffffe4b1.toInt()).toChar()
                            cs[1] = (cs[117].code xor 0x1b).toChar()
                            // XOR with 0 is a plain copy. Slot 102 equals slot 1, which is slot
                            // 117 XOR 0x1b. So slot 102 is also slot 117 XOR 0x1b, a two-step
                            // worked case of how each slot traces back to the seed.
                            cs[102] = (cs[1].code xor 0).toChar()
                            cs[126] = (cs[1].code xor 0x1c).toChar()
                            cs[66] = (cs[117].code xor 0x23).toChar()
                            cs[68] = (cs[126].code xor 0x17).toChar()
                            cs[91] = (cs[68].code xor 5).toChar()
                            cs[86] = (cs[91].code xor 0xf).toChar()
                            cs[33] = (cs[86].code xor 0x1c).toChar()
                            cs[6] = (cs[91].code xor 0xf).toChar()
                            cs[97] = (cs[91].code xor 0x50).toChar()
                            cs[31] = (cs[68].code xor 0x10).toChar()
                            cs[79] = (cs[68].code xor 3).toChar()
                            cs[0] = (cs[86].code xor 0xd).toChar()
                            cs[99] = (cs[1].code xor 0x53).toChar()
                            cs[45] = (cs[91].code xor 0x22).toChar()
                            cs[37] = (cs[97].code xor 0x54).toChar()
                            cs[2] = (cs[68].code xor 9).toChar()
                            cs[100] = (cs[31].code xor 0x15).toChar()
                            cs[23] = (cs[66].code xor 0x36).toChar()
                            cs[14] = (cs[1].code xor 0xc).toChar()
                            // Another XOR with 0, so slot 125 holds the same char as slot 79.
                            cs[125] = (cs[79].code xor 0).toChar()
                            cs[123] = (cs[126].code xor 0x1a).toChar()
                            cs[38] = (cs[2].code xor 0x19).toChar()
                            cs[128] = (cs[23].code xor 2).toChar()
                            cs[87] = (cs[126].code xor 0x38).toChar()
                            cs[69] = (cs[86].code xor 9).toChar()
                            // All constants in this block stay below 0x80, so every slot differs
                            // from slot 117 only in its low seven bits.
                            cs[139] = (cs[125].code xor 0x56).toChar()
                            cs[80] = (cs[97].code xor 0x42).toChar()
                            cs[134] = (cs[69].code xor 0xc).toChar()
                            cs[43] = (cs[91].code xor 0x12).toChar()
                            cs[107] = (cs[43].code xor 6).toChar()
                            cs[70] = (cs[91].code xor 4).toChar()
                            cs[127] = (cs[43].code xor 0x20).toChar()
                            cs[83] = (cs[79].code xor 0x15).toChar()
                            cs[131] = (cs[134].code xor 0xe).toChar()
                            cs[112] = (cs[37].code xor 0x32).toChar()
                            cs[104] = (cs[2].code xor 0x14).toChar()
                            cs[73] = (cs[69].code xor 0x34).toChar()
                            cs[52] = (cs[107].code xor 0x17).toChar()
                            cs[137] = (cs[31].code xor 0x45).toChar()
                            cs[21] = (cs[68].code xor 0xb).toChar()
                            cs[35] = (cs[21].code xor 0x41).toChar()
                            cs[129] = (cs[91].code xor 0x13).toChar()
                            cs[3] = (cs[134].code xor 0x45).toChar()
                            cs[94] = (cs[86].code xor 0xa).toChar()
                            cs[77] = (cs[79].code xor 0xe).toChar()
                            cs[51] = (cs[123].code xor 8).toChar()
                            cs[101] = (cs[52].code xor 0xc).toChar()
                            cs[32] = (cs[69].code xor 0x12).toChar()
                            cs[19] = (cs[117].code xor 0x19).toChar()
                            cs[44] = (cs[6].code xor 0x40).toChar()
                            cs[140] = (cs[126].code xor 0x5a).toChar()
                            cs[9] = (cs[99].code xor 0x48).toChar()
                            // Slot 132 is a copy of slot 86, since XOR with 0 leaves the code as
                            // it is.
                            cs[132] = (cs[86].code xor 0).toChar()
                            cs[138] = (cs[100].code xor 0x54).toChar()
                            cs[96] = (cs[102].code xor 0x42).toChar()
                            cs[110] = (cs[86].code xor 0x4e).toChar()
                            cs[34] = (cs[137].code xor 0x54).toChar()
                            cs[57] = (cs[45].code xor 0x2d).toChar()
                            cs[67] = (cs[57].code xor 7).toChar()
                            cs[105] = (cs[100].code xor 0xc).toChar()
                            cs[46] = (cs[138].code xor 0x5a).toChar()
                            cs[11] = (cs[123].code xor 0x47).toChar()
                            cs[15] = (cs[68].code xor 0x1e).toChar()
                            cs[29] = (cs[91].code xor 4).toChar()
                            cs[106] = (cs[138].code xor 0x5a).toChar()
                            cs[119] = (cs[138].code xor 0x66).toChar()
                            cs[114] = (cs[123].code xor 0xd).toChar()
                            cs[108] = (cs[97].code xor 0x42).toChar()
                            cs[64] = (cs[44].code xor 0x5d).toChar()
                            cs[18] = (cs[15].code xor 0x15).toChar()
                            cs[12] = (cs[138].code xor 0x47).toChar()
                            // Slot 93 copies slot 52, the same way slot 88 copies slot 38 and slot
                            // 71 copies slot 9 further down.
                            cs[93] = (cs[52].code xor 0).toChar()
                            cs[133] = (cs[125].code xor 0x49).toChar()
                            cs[50] = (cs[46].code xor 0x1c).toChar()
                            cs[124] = (cs[94].code xor 0xa).toChar()
                            cs[13] = (cs[44].code xor 0x4c).toChar()
                            cs[115] = (cs[99].code xor 0x5b).toChar()
                            cs[48] = (cs[51].code xor 0x11).toChar()
                            cs[88] = (cs[38].code xor 0).toChar()
                            cs[78] = (cs[45].code xor 0x2d).toChar()
                            cs[8] = (cs[15].code xor 0x13).toChar()
                            cs[71] = (cs[9].code xor 0).toChar()
                            cs[61] = (cs[15].code xor 0xe).toChar()
                            cs[47] = (cs[104].code xor 0x14).toChar()
                            cs[20] = (cs[114].code xor 0x14).toChar()
                            cs[7] = (cs[123].code xor 0x1d).toChar()
                            cs[81] = (cs[91].code xor 0x32).toChar()
                            cs[53] = (cs[73].code xor 0x3f).toChar()
                            // Slot 92 copies slot 19, which is slot 117 XOR 0x19.
                            cs[92] = (cs[19].code xor 0).toChar()
                            cs[17] = (cs[88].code xor 0x17).toChar()
                            cs[121] = (cs[52].code xor 0x16).toChar()
                            cs[36] = (cs[126].code xor 0).toChar()
                            cs[26] = (cs[38].code xor 0x11).toChar()
                            cs[75] = (cs[67].code xor 0x1d).toChar()
                            cs[136] = (cs[140].code xor 0x13).toChar()
                            cs[10] = (cs[117].code xor 0xd).toChar()
                            cs[130] = (cs[126].code xor 0x16).toChar()
                            cs[113] = (cs[68].code xor 0xd).toChar()
                            cs[82] = (cs[107].code xor 0x16).toChar()
                            cs[135] = (cs[131].code xor 0x11).toChar()
                            cs[85] = (cs[104].code xor 0x1c).toChar()
                            // Slot 27 is the end of a ten-step chain back to slot 117 (135, 131,
                            // 134, 69, 86, 91, 68, 126, 1). Changing any constant along that path
                            // changes slot 27 too.
                            cs[27] = (cs[135].code xor 0x5a).toChar()
                            cs[62] = (cs[48].code xor 0x1f).toChar()
                            cs[111] = (cs[110].code xor 8).toChar()
                            cs[95] = (cs[113].code xor 8).toChar()
                            cs[90] = (cs[31].code xor 0x18).toChar()
                            cs[55] = (cs[87].code xor 0x18).toChar()
                            cs[24] = (cs[48].code xor 0x12).toChar()
                            cs[120] = (cs[91].code xor 4).toChar()
                            cs[54] = (cs[15].code xor 0x1f).toChar()
                            cs[63] = (cs[11].code xor 0x40).toChar()
                            cs[22] = (cs[100].code xor 0x12).toChar()
                            cs[109] = (cs[73].code xor 0x6d).toChar()
                            cs[5] = (cs[69].code xor 2).toChar()
                            cs[28] = (cs[31].code xor 0x12).toChar()
                            cs[40] = (cs[37].code xor 0xc).toChar()
                            cs[118] = (cs[63].code xor 0x1d).toChar()
                            cs[4] = (cs[95].code xor 0x1b).toChar()
                            cs[58] = (cs[10].code xor 0x1e).toChar()
                            cs[116] = (cs[135].code xor 0x11).toChar()
                            cs[103] = (cs[52].code xor 0xc).toChar()
                            cs[89] = (cs[9].code xor 0x5a).toChar()
                            cs[41] = (cs[133].code xor 0x40).toChar()
                            cs[16] = (cs[103].code xor 0x40).toChar()
                            cs[72] = (cs[77].code xor 0x1a).toChar()
                            cs[65] = (cs[23].code xor 0x45).toChar()
                            cs[122] = (cs[119].code xor 0x27).toChar()
                            cs[59] = (cs[105].code xor 1).toChar()
                            cs[98] = (cs[73].code xor 0x7d).toChar()
                            cs[84] = (cs[59].code xor 9).toChar()
                            cs[60] = (cs[16].code xor 0x4b).toChar()
                            cs[49] = (cs[65].code xor 0x4b).toChar()
                            cs[74] = (cs[136].code xor 0x5f).toChar()
                            cs[25] = (cs[33].code xor 0x1e).toChar()
                            cs[39] = (cs[138].code xor 0x41).toChar()
                            cs[76] = (cs[100].code xor 0x15).toChar()
                            cs[42] = (cs[34].code xor 2).toChar()
                            cs[30] = (cs[121].code xor 0x15).toChar()
                            cs[56] = (cs[89].code xor 0x47).toChar()
                            // The trace key matches the composableLambdaInstance key. -1 is passed
                            // as the second dirty value, and intern() lets repeated runs reuse one
                            // pooled String.
                            traceEventStart(135044341, i, -1, String(cs).intern())
                        }
                        // Draws the header with true as its one value. 6 is the change mask passed
                        // for the call, and the trailing 0 marks no parameter as defaulted.
                        AccountsBottomSheetHeader(true, composer, 6, 0)
                        // Closes the trace section only while tracing is active, mirroring the
                        // guarded start.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
}
