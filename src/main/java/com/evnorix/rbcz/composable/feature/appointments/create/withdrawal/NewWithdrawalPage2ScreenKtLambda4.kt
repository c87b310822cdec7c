/*
 * Wraps a preset call to WithdrawalAppointmentContent in a singleton Function2 over the Composer
 * and the changed bitmask; here only the EnterAmountType.NOTES argument is passed explicitly.
 * invoke either skips the group or runs the call, and only when runtime tracing is active does it
 * open a trace section first and close it afterward. The trace label comes from traceInfoChars,
 * which expands one integer key into a 169-character buffer through chained xors, and is interned
 * before traceEventStart gets it. The object has no fields, so each call is independent.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * A single shared instance with arity two, matching the composer and changed parameters that
 * invoke declares.
 */
internal object NewWithdrawalPage2ScreenKtLambda4 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Skipping needs (changed and 0xb) to equal exactly 2 and the composer to report skipping. For
     * example, changed = 10 masks to 10 and changed = 0 masks to 0, so both run the body, while
     * changed = 2 may skip. composer is dereferenced with !! only in that masked-equals-2 case.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Leaves the group's earlier output untouched and moves the composer to the group's
            // end.
            composer.skipToGroupEnd()
        } else {
            // Building and interning the label costs 169 buffer writes, so it happens only while a
            // trace is recording.
            if (isTraceInProgress()) {
                // The key is a constant expression combining a subtraction with the signed value
                // of a 32-bit constant; traceInfoChars uses it only once, in the seed slot.
                val chars = traceInfoChars((-27 - 1583732885) xor 0xc964e506.toInt())
                // -760381772 is this group's trace key, the -1 fills the unused second dirty-flag
                // slot, and the interned label lets repeated traced calls share one String
                // instance.
                traceEventStart(-760381772, changed, -1, String(chars).intern())
            }
            // The default mask 29 is binary 11101, so parameters 0, 2, 3 and 4 fall back to their
            // declared defaults and the null, false, false and false passed for them are ignored.
            // Only parameter 1, EnterAmountType.NOTES, is explicit. The changed value 48 sets bits
            // 4 and 5, so that parameter's three-bit field at bits 4–6 holds 48 >> 4 = 3.
            WithdrawalAppointmentContent(null, EnterAmountType.NOTES, false, false, false, composer, 48, 29)
            // Closes the trace section only under the same condition that opened it, so the start
            // and end calls pair up.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Builds the trace info passed to traceEventStart.
    private fun traceInfoChars(key: Int): CharArray {
        // Slot 45 is seeded from key. Each later line derives one slot as another slot's code
        // xored with a constant, so the returned characters depend only on key.
        val chars = CharArray(169)
        // After the xor, toChar truncates the Int to its low 16 bits, so the high half of the
        // negative constant and of key is dropped.
        chars[45] = (0xffffc238.toInt() xor key).toChar()
        // Xor with 0 copies the character, so chars[111] equals chars[45], and chars[126] later
        // copies chars[45] the same way.
        chars[111] = (chars[45].code xor 0).toChar()
        // Applying xor 2 twice cancels out, so chars[6] and chars[79], each built as chars[115]
        // xor 2, both end up equal to chars[45].
        chars[115] = (chars[45].code xor 2).toChar()
        chars[157] = (chars[115].code xor 0x1e).toChar()
        chars[37] = (chars[111].code xor 0x1e).toChar()
        chars[43] = (chars[111].code xor 3).toChar()
        chars[153] = (chars[111].code xor 0xb).toChar()
        chars[146] = (chars[157].code xor 0x13).toChar()
        chars[40] = (chars[45].code xor 7).toChar()
        chars[42] = (chars[115].code xor 0x18).toChar()
        chars[62] = (chars[40].code xor 8).toChar()
        chars[46] = (chars[40].code xor 0x1d).toChar()
        chars[160] = (chars[46].code xor 0x1a).toChar()
        chars[158] = (chars[160].code xor 0xb).toChar()
        chars[79] = (chars[115].code xor 2).toChar()
        chars[168] = (chars[46].code xor 0x5d).toChar()
        // chars[131] is also chars[153] xor 0xa, so it always matches chars[1]. chars[120] and
        // chars[148] are both chars[1] xor 0xe, so they match each other too.
        chars[1] = (chars[153].code xor 0xa).toChar()
        chars[154] = (chars[157].code xor 0x40).toChar()
        chars[33] = (chars[79].code xor 0x1c).toChar()
        chars[51] = (chars[157].code xor 0x17).toChar()
        chars[31] = (chars[33].code xor 6).toChar()
        chars[145] = (chars[160].code xor 0x1c).toChar()
        chars[50] = (chars[40].code xor 0x1b).toChar()
        chars[144] = (chars[115].code xor 8).toChar()
        chars[7] = (chars[62].code xor 0x15).toChar()
        chars[107] = (chars[157].code xor 0x11).toChar()
        chars[131] = (chars[153].code xor 0xa).toChar()
        chars[165] = (chars[42].code xor 0x42).toChar()
        chars[55] = (chars[7].code xor 0x5a).toChar()
        chars[84] = (chars[55].code xor 0x41).toChar()
        // Another zero xor: chars[113] is a copy of chars[42], just as chars[159] copies
        // chars[104] and chars[110] copies chars[54].
        chars[113] = (chars[42].code xor 0).toChar()
        chars[32] = (chars[45].code xor 0x1b).toChar()
        chars[68] = (chars[158].code xor 0xa).toChar()
        chars[100] = (chars[1].code xor 3).toChar()
        chars[122] = (chars[165].code xor 2).toChar()
        chars[29] = (chars[146].code xor 4).toChar()
        chars[112] = (chars[111].code xor 0x25).toChar()
        chars[77] = (chars[144].code xor 0x37).toChar()
        chars[90] = (chars[144].code xor 0x13).toChar()
        chars[6] = (chars[115].code xor 2).toChar()
        chars[138] = (chars[32].code xor 0x10).toChar()
        chars[74] = (chars[37].code xor 0x12).toChar()
        chars[119] = (chars[153].code xor 1).toChar()
        chars[104] = (chars[43].code xor 8).toChar()
        chars[94] = (chars[90].code xor 0x1f).toChar()
        chars[129] = (chars[51].code xor 0x1c).toChar()
        chars[159] = (chars[104].code xor 0).toChar()
        chars[126] = (chars[45].code xor 0).toChar()
        chars[73] = (chars[100].code xor 0xd).toChar()
        chars[22] = (chars[119].code xor 0x17).toChar()
        chars[139] = (chars[129].code xor 0xe).toChar()
        chars[25] = (chars[131].code xor 3).toChar()
        chars[49] = (chars[77].code xor 0x30).toChar()
        chars[106] = (chars[84].code xor 0x3c).toChar()
        chars[91] = (chars[115].code xor 0x3b).toChar()
        chars[47] = (chars[32].code xor 6).toChar()
        chars[20] = (chars[129].code xor 9).toChar()
        chars[24] = (chars[22].code xor 0x11).toChar()
        chars[34] = (chars[126].code xor 0xb).toChar()
        chars[83] = (chars[144].code xor 0x10).toChar()
        chars[143] = (chars[157].code xor 0x1a).toChar()
        chars[136] = (chars[68].code xor 0x47).toChar()
        chars[5] = (chars[43].code xor 8).toChar()
        chars[140] = (chars[115].code xor 0x3b).toChar()
        chars[44] = (chars[45].code xor 0xb).toChar()
        chars[132] = (chars[143].code xor 0x1d).toChar()
        chars[63] = (chars[145].code xor 5).toChar()
        chars[69] = (chars[20].code xor 0x1d).toChar()
        chars[8] = (chars[46].code xor 0x1d).toChar()
        chars[57] = (chars[111].code xor 7).toChar()
        chars[30] = (chars[83].code xor 0x15).toChar()
        chars[87] = (chars[44].code xor 0x41).toChar()
        chars[78] = (chars[24].code xor 0xb).toChar()
        chars[75] = (chars[69].code xor 1).toChar()
        chars[9] = (chars[8].code xor 0x1d).toChar()
        chars[101] = (chars[30].code xor 0x31).toChar()
        chars[150] = (chars[139].code xor 0x27).toChar()
        chars[105] = (chars[112].code xor 0x79).toChar()
        chars[13] = (chars[158].code xor 7).toChar()
        chars[88] = (chars[24].code xor 0x2c).toChar()
        chars[155] = (chars[34].code xor 0x36).toChar()
        chars[66] = (chars[47].code xor 0x5d).toChar()
        chars[0] = (chars[168].code xor 0x4a).toChar()
        chars[125] = (chars[100].code xor 0xd).toChar()
        chars[56] = (chars[5].code xor 0x12).toChar()
        chars[118] = (chars[56].code xor 0x15).toChar()
        chars[86] = (chars[104].code xor 0x16).toChar()
        chars[41] = (chars[168].code xor 0x47).toChar()
        chars[19] = (chars[0].code xor 0xe).toChar()
        chars[53] = (chars[129].code xor 0xd).toChar()
        chars[133] = (chars[136].code xor 0x5b).toChar()
        chars[98] = (chars[106].code xor 0x24).toChar()
        chars[21] = (chars[45].code xor 1).toChar()
        chars[120] = (chars[1].code xor 0xe).toChar()
        chars[10] = (chars[153].code xor 0x1c).toChar()
        chars[82] = (chars[118].code xor 7).toChar()
        chars[3] = (chars[125].code xor 0x4f).toChar()
        chars[64] = (chars[104].code xor 4).toChar()
        chars[2] = (chars[107].code xor 0xe).toChar()
        chars[164] = (chars[122].code xor 0xe).toChar()
        chars[99] = (chars[126].code xor 0xf).toChar()
        chars[163] = (chars[168].code xor 0x5d).toChar()
        chars[152] = (chars[153].code xor 2).toChar()
        chars[76] = (chars[140].code xor 0x32).toChar()
        chars[80] = (chars[53].code xor 0x13).toChar()
        chars[54] = (chars[133].code xor 0x16).toChar()
        chars[67] = (chars[45].code xor 0x2d).toChar()
        // chars[67] is chars[45] xor 0x2d, and 0x2d xor 0x63 = 0x4e, so chars[135] is chars[45]
        // xor 0x4e.
        chars[135] = (chars[67].code xor 0x63).toChar()
        chars[102] = (chars[54].code xor 4).toChar()
        chars[58] = (chars[25].code xor 0x18).toChar()
        chars[167] = (chars[99].code xor 0x56).toChar()
        chars[128] = (chars[68].code xor 1).toChar()
        chars[151] = (chars[118].code xor 3).toChar()
        chars[161] = (chars[163].code xor 0x5a).toChar()
        chars[137] = (chars[101].code xor 0x1e).toChar()
        chars[127] = (chars[104].code xor 0xa).toChar()
        chars[109] = (chars[50].code xor 0x17).toChar()
        chars[116] = (chars[66].code xor 0x4f).toChar()
        chars[38] = (chars[126].code xor 0x1e).toChar()
        chars[97] = (chars[44].code xor 4).toChar()
        chars[149] = (chars[78].code xor 5).toChar()
        chars[85] = (chars[3].code xor 0x40).toChar()
        chars[28] = (chars[125].code xor 7).toChar()
        chars[18] = (chars[37].code xor 0x1f).toChar()
        chars[142] = (chars[77].code xor 0x27).toChar()
        chars[162] = (chars[122].code xor 0x5f).toChar()
        chars[14] = (chars[3].code xor 0x4d).toChar()
        chars[71] = (chars[73].code xor 0xe).toChar()
        chars[60] = (chars[20].code xor 0x14).toChar()
        chars[81] = (chars[28].code xor 0xa).toChar()
        chars[96] = (chars[74].code xor 0x10).toChar()
        chars[147] = (chars[91].code xor 0x20).toChar()
        chars[108] = (chars[94].code xor 0x1a).toChar()
        chars[36] = (chars[132].code xor 0x14).toChar()
        chars[48] = (chars[161].code xor 0).toChar()
        chars[124] = (chars[29].code xor 0x59).toChar()
        chars[110] = (chars[54].code xor 0).toChar()
        chars[27] = (chars[63].code xor 0x59).toChar()
        chars[61] = (chars[111].code xor 0x1c).toChar()
        chars[26] = (chars[101].code xor 0x35).toChar()
        chars[17] = (chars[149].code xor 0xf).toChar()
        chars[39] = (chars[1].code xor 0).toChar()
        chars[70] = (chars[147].code xor 7).toChar()
        chars[35] = (chars[90].code xor 0x59).toChar()
        chars[95] = (chars[104].code xor 1).toChar()
        chars[65] = (chars[144].code xor 8).toChar()
        chars[134] = (chars[60].code xor 0x5a).toChar()
        chars[103] = (chars[42].code xor 0x13).toChar()
        chars[92] = (chars[105].code xor 0x5b).toChar()
        chars[4] = (chars[37].code xor 0xa).toChar()
        chars[72] = (chars[4].code xor 9).toChar()
        chars[123] = (chars[136].code xor 6).toChar()
        chars[117] = (chars[34].code xor 8).toChar()
        chars[166] = (chars[112].code xor 0x7e).toChar()
        chars[121] = (chars[112].code xor 0x66).toChar()
        chars[93] = (chars[10].code xor 0xd).toChar()
        // This is chars[45] xor (0x2d xor 0x6d), which works out to chars[45] xor 0x40.
        chars[16] = (chars[67].code xor 0x6d).toChar()
        chars[15] = (chars[5].code xor 0x1f).toChar()
        chars[52] = (chars[110].code xor 4).toChar()
        chars[141] = (chars[28].code xor 0xf).toChar()
        chars[130] = (chars[142].code xor 0x19).toChar()
        chars[89] = (chars[103].code xor 2).toChar()
        chars[114] = (chars[52].code xor 0x4f).toChar()
        chars[12] = (chars[111].code xor 0x1c).toChar()
        chars[148] = (chars[1].code xor 0xe).toChar()
        chars[23] = (chars[49].code xor 2).toChar()
        chars[59] = (chars[109].code xor 0xd).toChar()
        chars[156] = (chars[5].code xor 6).toChar()
        // The chain runs 11 ← 92 ← 105 ← 112 ← 111 ← 45, and 0x47, 0x5b, 0x79 and 0x25 xor
        // together to 0x40. So chars[11] equals chars[45] xor 0x40, the same offset as chars[16].
        chars[11] = (chars[92].code xor 0x47).toChar()
        // The buffer is returned as built, and all 169 slots go into the String that the caller
        // interns.
        return chars
    }

}
