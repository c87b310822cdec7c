/*
 * Renders RbClubOfferDetailScreen with a fixed six-character string and false, unless the Compose
 * skip check allows the body to be skipped. While tracing is active, it builds a 143-character
 * trace info string inline and wraps the screen call in traceEventStart and traceEventEnd under
 * key 98380297. Both strings come from XOR chains seeded by literal constants, so neither depends
 * on the composer or on the changed flags. Only the six-character screen argument is rebuilt on
 * every pass that is not skipped; the trace string is built only while tracing.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A stateless singleton implementing (Composer, Int) -> Unit, so it can be stored and passed
 * around as a composable function value.
 */
internal object RbClubOfferDetailPreviewLambda : (Composer, Int) -> Unit {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the same skip rule as the main-page preview: the masked flags must equal 2 and the
        // composer must allow skipping. For example, changed=2 skips, while changed=3 recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The array is allocated and filled inside the tracing check, so when no trace is
                // recording the 143 XOR assignments are never executed.
                val cs = CharArray(143)
                // The seed is the XOR of two literals rather than a function parameter, so the
                // trace string is identical on every call. Every other slot derives from this one
                // through a chain of XORs, so each statement must come after the statement that
                // fills its source slot.
                cs[137] = (0x6bfc xor 0x6b88).toChar()
                // XOR with 0 copies cs[137]; slots 59, 77 and 9 therefore all equal the seed char.
                cs[59] = (cs[137].code xor 0).toChar()
                cs[77] = (cs[59].code xor 0).toChar()
                cs[99] = (cs[137].code xor 0x48).toChar()
                cs[75] = (cs[77].code xor 0x30).toChar()
                cs[109] = (cs[59].code xor 0x4a).toChar()
                cs[41] = (cs[137].code xor 0x16).toChar()
                cs[38] = (cs[109].code xor 0x5d).toChar()
                cs[14] = (cs[41].code xor 1).toChar()
                cs[114] = (cs[77].code xor 0x37).toChar()
                cs[90] = (cs[99].code xor 0x50).toChar()
                cs[50] = (cs[38].code xor 1).toChar()
                cs[15] = (cs[137].code xor 0xe).toChar()
                cs[13] = (cs[90].code xor 0xe).toChar()
                cs[140] = (cs[59].code xor 0x41).toChar()
                cs[108] = (cs[15].code xor 9).toChar()
                cs[3] = (cs[13].code xor 0x4c).toChar()
                cs[98] = (cs[109].code xor 0x10).toChar()
                cs[130] = (cs[13].code xor 1).toChar()
                cs[36] = (cs[90].code xor 0x1e).toChar()
                cs[85] = (cs[41].code xor 7).toChar()
                cs[29] = (cs[3].code xor 0x4b).toChar()
                cs[30] = (cs[108].code xor 0x12).toChar()
                cs[97] = (cs[130].code xor 0x52).toChar()
                cs[9] = (cs[137].code xor 0).toChar()
                cs[1] = (cs[114].code xor 0x2c).toChar()
                cs[22] = (cs[99].code xor 0x4f).toChar()
                cs[103] = (cs[137].code xor 0x1a).toChar()
                cs[118] = (cs[36].code xor 0x3d).toChar()
                cs[80] = (cs[90].code xor 0).toChar()
                cs[128] = (cs[38].code xor 0xf).toChar()
                cs[44] = (cs[118].code xor 0x20).toChar()
                cs[125] = (cs[90].code xor 0x18).toChar()
                cs[48] = (cs[3].code xor 0x5d).toChar()
                cs[2] = (cs[98].code xor 0x43).toChar()
                cs[62] = (cs[1].code xor 0x1c).toChar()
                cs[27] = (cs[75].code xor 0x6a).toChar()
                cs[131] = (cs[30].code xor 0x13).toChar()
                cs[65] = (cs[97].code xor 0x53).toChar()
                cs[116] = (cs[44].code xor 0x1a).toChar()
                cs[53] = (cs[90].code xor 0x3f).toChar()
                cs[81] = (cs[36].code xor 0x21).toChar()
                cs[71] = (cs[14].code xor 5).toChar()
                cs[47] = (cs[75].code xor 0x2b).toChar()
                cs[139] = (cs[90].code xor 0x5b).toChar()
                cs[113] = (cs[53].code xor 0x31).toChar()
                cs[105] = (cs[30].code xor 0xc).toChar()
                cs[67] = (cs[99].code xor 0x50).toChar()
                cs[17] = (cs[9].code xor 0x17).toChar()
                cs[95] = (cs[85].code xor 4).toChar()
                cs[18] = (cs[62].code xor 0x1c).toChar()
                cs[123] = (cs[1].code xor 0x2b).toChar()
                cs[26] = (cs[53].code xor 0x36).toChar()
                cs[31] = (cs[67].code xor 0x18).toChar()
                cs[11] = (cs[113].code xor 0x4c).toChar()
                cs[73] = (cs[85].code xor 0).toChar()
                cs[111] = (cs[95].code xor 0x49).toChar()
                cs[93] = (cs[130].code xor 1).toChar()
                cs[34] = (cs[62].code xor 0x16).toChar()
                cs[127] = (cs[11].code xor 0x47).toChar()
                cs[61] = (cs[41].code xor 0xc).toChar()
                cs[129] = (cs[44].code xor 0x3c).toChar()
                cs[40] = (cs[81].code xor 0x26).toChar()
                cs[63] = (cs[31].code xor 0x50).toChar()
                cs[78] = (cs[127].code xor 8).toChar()
                cs[136] = (cs[114].code xor 0x28).toChar()
                cs[25] = (cs[61].code xor 2).toChar()
                cs[56] = (cs[41].code xor 5).toChar()
                cs[106] = (cs[25].code xor 3).toChar()
                cs[33] = (cs[1].code xor 0x1d).toChar()
                cs[35] = (cs[123].code xor 0x6a).toChar()
                cs[89] = (cs[113].code xor 0x4c).toChar()
                cs[0] = (cs[40].code xor 0x16).toChar()
                cs[58] = (cs[81].code xor 0x36).toChar()
                cs[82] = (cs[140].code xor 0x56).toChar()
                cs[23] = (cs[81].code xor 0x32).toChar()
                cs[122] = (cs[38].code xor 0x11).toChar()
                cs[72] = (cs[122].code xor 0x14).toChar()
                cs[138] = (cs[116].code xor 0x4f).toChar()
                cs[10] = (cs[127].code xor 0x10).toChar()
                cs[60] = (cs[29].code xor 0xa).toChar()
                cs[100] = (cs[36].code xor 0x13).toChar()
                cs[104] = (cs[18].code xor 0x16).toChar()
                cs[28] = (cs[40].code xor 0x13).toChar()
                cs[42] = (cs[0].code xor 0x4d).toChar()
                cs[16] = (cs[99].code xor 0x12).toChar()
                cs[96] = (cs[127].code xor 0x44).toChar()
                cs[107] = (cs[28].code xor 0x13).toChar()
                cs[37] = (cs[42].code xor 0x4c).toChar()
                cs[101] = (cs[123].code xor 0x2a).toChar()
                cs[8] = (cs[3].code xor 0x47).toChar()
                cs[46] = (cs[31].code xor 4).toChar()
                // Slot 142 is the last index in the array. It is filled from slot 27, which was
                // set much earlier from slot 75.
                cs[142] = (cs[27].code xor 7).toChar()
                cs[69] = (cs[93].code xor 0).toChar()
                cs[126] = (cs[130].code xor 2).toChar()
                cs[132] = (cs[127].code xor 0xc).toChar()
                cs[39] = (cs[56].code xor 0xb).toChar()
                cs[92] = (cs[42].code xor 0x43).toChar()
                cs[121] = (cs[42].code xor 0x4b).toChar()
                cs[94] = (cs[38].code xor 7).toChar()
                cs[55] = (cs[41].code xor 0xc).toChar()
                cs[117] = (cs[30].code xor 3).toChar()
                cs[49] = (cs[99].code xor 0x5d).toChar()
                cs[110] = (cs[97].code xor 0x11).toChar()
                cs[79] = (cs[69].code xor 0xb).toChar()
                cs[83] = (cs[95].code xor 0x13).toChar()
                cs[124] = (cs[140].code xor 0x50).toChar()
                cs[32] = (cs[96].code xor 0x58).toChar()
                cs[74] = (cs[123].code xor 0x36).toChar()
                cs[120] = (cs[93].code xor 4).toChar()
                cs[64] = (cs[92].code xor 0x3f).toChar()
                cs[45] = (cs[30].code xor 0xc).toChar()
                cs[19] = (cs[69].code xor 0xf).toChar()
                cs[21] = (cs[33].code xor 0x1d).toChar()
                cs[7] = (cs[78].code xor 0x15).toChar()
                cs[102] = (cs[36].code xor 0x1d).toChar()
                cs[66] = (cs[46].code xor 0x33).toChar()
                cs[86] = (cs[1].code xor 1).toChar()
                cs[91] = (cs[66].code xor 0x22).toChar()
                cs[133] = (cs[59].code xor 0x11).toChar()
                cs[119] = (cs[22].code xor 0x15).toChar()
                cs[57] = (cs[104].code xor 0x15).toChar()
                cs[68] = (cs[69].code xor 0x17).toChar()
                cs[134] = (cs[39].code xor 2).toChar()
                cs[20] = (cs[9].code xor 4).toChar()
                cs[12] = (cs[79].code xor 0x1b).toChar()
                cs[70] = (cs[46].code xor 0x3f).toChar()
                cs[84] = (cs[131].code xor 0x17).toChar()
                cs[76] = (cs[26].code xor 0).toChar()
                cs[51] = (cs[138].code xor 0x56).toChar()
                cs[6] = (cs[106].code xor 1).toChar()
                cs[88] = (cs[45].code xor 0x19).toChar()
                cs[5] = (cs[101].code xor 0xb).toChar()
                cs[24] = (cs[83].code xor 0x10).toChar()
                cs[54] = (cs[90].code xor 5).toChar()
                cs[43] = (cs[39].code xor 0x2f).toChar()
                cs[52] = (cs[46].code xor 0x15).toChar()
                cs[135] = (cs[56].code xor 0x49).toChar()
                cs[141] = (cs[83].code xor 0x43).toChar()
                cs[87] = (cs[96].code xor 0x66).toChar()
                cs[112] = (cs[3].code xor 0x7c).toChar()
                cs[115] = (cs[74].code xor 0x1e).toChar()
                // This is the final assignment; after it, the array is complete and is turned into
                // a String in the next statement.
                cs[4] = (cs[31].code xor 0xe).toChar()
                // traceEventStart uses the same key as the matching end event below; the info
                // string is interned so that repeated traced compositions share one String
                // instance.
                traceEventStart(98380297, changed, -1, String(cs).intern())
            }
            // decodeText runs on every composition that is not skipped, unlike the trace string.
            // Interning means each call passes the screen the same canonical String. The final 54
            // is a fixed int passed after the composer.
            RbClubOfferDetailScreen(String(decodeText()).intern(), false, composer, 54)
            // Emits the end event only if tracing is still active, pairing it with the start event
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated character sequence passed to the offer detail screen
    private fun decodeText(): CharArray =
        CharArray(6).apply {
            // Both literals exceed the Int range, so Kotlin types them as Long. Their XOR clears
            // the high bits they share and leaves a small value, which toInt() and then toChar()
            // turn into the seed character for slot 2.
            this[2] = (0xffffac7a xor 0xffffac49).toInt().toChar()
            // Slots 1 and 3 come from slot 2, slots 0 and 5 come from slot 1, and slot 4 comes
            // from slot 5. Slot 4 must therefore be assigned after slot 5, or it would XOR against
            // an unset char.
            this[1] = (this[2].code xor 1).toChar()
            this[3] = (this[2].code xor 7).toChar()
            this[0] = (this[1].code xor 3).toChar()
            this[5] = (this[1].code xor 4).toChar()
            // All six chars trace back to slot 2 through XOR steps, so changing the seed constant
            // shifts every character by the same XOR delta. The apply block returns the filled
            // array itself.
            this[4] = (this[5].code xor 3).toChar()
        }
}
