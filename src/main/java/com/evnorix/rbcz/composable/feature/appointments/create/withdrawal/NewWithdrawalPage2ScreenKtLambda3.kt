/*
 * Supplies a fixed, argument-free composable body as a singleton Function2 that takes the Composer
 * and the changed bitmask and calls WithdrawalAppointmentContent with one preset combination of
 * flags. invoke first runs Compose's skip check. If the body has to run and runtime tracing is
 * active, it wraps the content call in traceEventStart and traceEventEnd. The trace label is
 * rebuilt on each traced call by traceInfoChars, which fills a 169-character buffer from one
 * integer key through chained xor steps, and is interned before use. The object has no fields, so
 * nothing is kept between calls.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Being a singleton, every use shares one instance. Lambda(2) records an arity of two, which
 * matches Function2's composer and changed parameters.
 */
internal object NewWithdrawalPage2ScreenKtLambda3 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Masking changed with 0xb keeps bits 0, 1 and 3. Only a result of exactly 2, together with
     * composer.skipping, lets the group be skipped. For example, changed = 2 or 6 masks to 2 and
     * may skip, while changed = 3 masks to 3 and forces the body to run. The !! requires composer
     * to be non-null whenever the masked value is 2; for any other value the && stops before
     * composer is touched.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Jumps past this group so the content emitted earlier stays in place and the body is
            // not re-run.
            composer.skipToGroupEnd()
        } else {
            // The label is only built when tracing is on, so untraced recompositions skip the
            // 169-step buffer fill and the interning.
            if (isTraceInProgress()) {
                // The key is a constant expression, and traceInfoChars uses it exactly once, xored
                // into the seed slot.
                val chars = traceInfoChars(1903550476 - 368134186 - 93)
                // 1518998921 is this group's trace key. The -1 fills the second dirty-flag slot
                // because only one changed word exists here. intern() makes repeated builds of the
                // same label resolve to one shared String instance.
                traceEventStart(1518998921, changed, -1, String(chars).intern())
            }
            // Under Compose's calling convention the last two ints are the changed mask and the
            // default mask. The default mask 11 is binary 1011, so parameters 0, 1 and 3 take
            // their declared defaults and the null, null and false passed there are ignored; only
            // the two true values, for parameters 2 and 4, take effect. The changed value 24960
            // puts 3 into the three-bit fields of those same two parameters: 24960 >> 7 and 7 = 3,
            // and 24960 >> 13 and 7 = 3.
            WithdrawalAppointmentContent(null, null, true, false, true, composer, 24960, 11)
            // Ends the trace section under the same condition that opened it, so start and end
            // stay paired within one call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Builds the trace info passed to traceEventStart.
    private fun traceInfoChars(key: Int): CharArray {
        // Slot 85 is the only slot that reads key. Each later line sets one slot by xoring the
        // code of another slot with a constant, so the whole buffer depends on key alone.
        val chars = CharArray(169)
        // toInt() turns the 32-bit constant into a negative Int. After the xor with key, toChar
        // keeps only the low 16 bits, so the upper halves of both operands never affect the seed.
        chars[85] = (0xffff97eb.toInt() xor key).toChar()
        // Because xor undoes itself, chars[85] also equals chars[4] xor 0x14; the same inverse
        // holds for each link in the chain.
        chars[4] = (chars[85].code xor 0x14).toChar()
        chars[92] = (chars[4].code xor 0x13).toChar()
        chars[114] = (chars[92].code xor 0x47).toChar()
        // chars[96] is later computed from the same source with the same constant, so it always
        // holds the same character as chars[108].
        chars[108] = (chars[4].code xor 8).toChar()
        chars[20] = (chars[4].code xor 0xa).toChar()
        chars[31] = (chars[92].code xor 0x1d).toChar()
        chars[122] = (chars[108].code xor 0x41).toChar()
        chars[11] = (chars[20].code xor 0x5e).toChar()
        chars[93] = (chars[11].code xor 0x5a).toChar()
        chars[131] = (chars[11].code xor 0x41).toChar()
        chars[51] = (chars[131].code xor 0xa).toChar()
        chars[123] = (chars[51].code xor 0x4b).toChar()
        chars[56] = (chars[108].code xor 5).toChar()
        chars[155] = (chars[85].code xor 0x3d).toChar()
        chars[117] = (chars[131].code xor 2).toChar()
        chars[58] = (chars[155].code xor 0x27).toChar()
        chars[32] = (chars[51].code xor 0x10).toChar()
        chars[43] = (chars[122].code xor 0x5e).toChar()
        chars[47] = (chars[131].code xor 0x1c).toChar()
        chars[81] = (chars[123].code xor 0x42).toChar()
        chars[100] = (chars[43].code xor 1).toChar()
        chars[94] = (chars[117].code xor 5).toChar()
        // Xor with 0 copies the character, so chars[104] equals chars[51]; chars[69] copying
        // chars[117] and chars[72] copying chars[47] work the same way.
        chars[104] = (chars[51].code xor 0).toChar()
        chars[79] = (chars[43].code xor 3).toChar()
        chars[69] = (chars[117].code xor 0).toChar()
        chars[18] = (chars[69].code xor 2).toChar()
        chars[135] = (chars[56].code xor 0x57).toChar()
        chars[119] = (chars[131].code xor 0xb).toChar()
        chars[105] = (chars[69].code xor 0x5f).toChar()
        chars[17] = (chars[104].code xor 6).toChar()
        chars[130] = (chars[58].code xor 0x19).toChar()
        chars[96] = (chars[4].code xor 8).toChar()
        chars[22] = (chars[108].code xor 1).toChar()
        chars[44] = (chars[155].code xor 0x36).toChar()
        chars[147] = (chars[79].code xor 0x19).toChar()
        chars[72] = (chars[47].code xor 0).toChar()
        chars[97] = (chars[122].code xor 0x52).toChar()
        chars[86] = (chars[108].code xor 1).toChar()
        chars[153] = (chars[131].code xor 0xa).toChar()
        chars[40] = (chars[96].code xor 0x1b).toChar()
        chars[48] = (chars[117].code xor 0x43).toChar()
        chars[5] = (chars[96].code xor 0x17).toChar()
        chars[29] = (chars[69].code xor 8).toChar()
        chars[1] = (chars[29].code xor 0xa).toChar()
        chars[77] = (chars[131].code xor 0x3c).toChar()
        chars[138] = (chars[4].code xor 0x1f).toChar()
        // chars[116] is later built from chars[11] with the same 0x4f, so the two slots always
        // match.
        chars[64] = (chars[11].code xor 0x4f).toChar()
        chars[78] = (chars[96].code xor 0x1b).toChar()
        chars[110] = (chars[11].code xor 0x4b).toChar()
        chars[116] = (chars[11].code xor 0x4f).toChar()
        chars[70] = (chars[138].code xor 0x15).toChar()
        chars[121] = (chars[114].code xor 3).toChar()
        chars[89] = (chars[119].code xor 1).toChar()
        chars[60] = (chars[5].code xor 1).toChar()
        chars[8] = (chars[48].code xor 0x47).toChar()
        chars[30] = (chars[122].code xor 0x52).toChar()
        // chars[82] repeats this source and constant, so it equals chars[34]. Likewise chars[139]
        // equals chars[90], since both are chars[131] xor 0x18.
        chars[34] = (chars[56].code xor 0x12).toChar()
        chars[50] = (chars[8].code xor 0x1b).toChar()
        chars[90] = (chars[131].code xor 0x18).toChar()
        chars[157] = (chars[131].code xor 0x1d).toChar()
        chars[63] = (chars[44].code xor 0x12).toChar()
        chars[37] = (chars[135].code xor 0x50).toChar()
        chars[62] = (chars[43].code xor 0xc).toChar()
        chars[3] = (chars[121].code xor 3).toChar()
        chars[75] = (chars[147].code xor 0x1b).toChar()
        chars[67] = (chars[155].code xor 0x10).toChar()
        chars[163] = (chars[131].code xor 0x1b).toChar()
        chars[144] = (chars[40].code xor 0xd).toChar()
        chars[83] = (chars[122].code xor 0x47).toChar()
        chars[146] = (chars[70].code xor 0x11).toChar()
        chars[98] = (chars[29].code xor 0x12).toChar()
        chars[23] = (chars[155].code xor 0x32).toChar()
        chars[106] = (chars[30].code xor 0x32).toChar()
        chars[127] = (chars[17].code xor 0xc).toChar()
        chars[145] = (chars[106].code xor 0x21).toChar()
        chars[129] = (chars[94].code xor 0x11).toChar()
        chars[143] = (chars[135].code xor 0x48).toChar()
        chars[6] = (chars[94].code xor 6).toChar()
        chars[159] = (chars[50].code xor 0x17).toChar()
        chars[49] = (chars[119].code xor 7).toChar()
        chars[73] = (chars[31].code xor 0x15).toChar()
        chars[24] = (chars[157].code xor 0x10).toChar()
        chars[15] = (chars[69].code xor 0x17).toChar()
        chars[133] = (chars[116].code xor 0x12).toChar()
        chars[35] = (chars[81].code xor 0x42).toChar()
        chars[0] = (chars[81].code xor 0xf).toChar()
        chars[118] = (chars[43].code xor 0xf).toChar()
        chars[88] = (chars[155].code xor 0x1d).toChar()
        chars[165] = (chars[49].code xor 0x55).toChar()
        chars[25] = (chars[119].code xor 8).toChar()
        chars[107] = (chars[50].code xor 0x11).toChar()
        chars[112] = (chars[70].code xor 0x3b).toChar()
        chars[167] = (chars[23].code xor 0x57).toChar()
        chars[142] = (chars[32].code xor 1).toChar()
        chars[141] = (chars[94].code xor 1).toChar()
        chars[28] = (chars[37].code xor 0x16).toChar()
        chars[14] = (chars[64].code xor 2).toChar()
        chars[95] = (chars[89].code xor 1).toChar()
        chars[27] = (chars[127].code xor 0x41).toChar()
        chars[136] = (chars[116].code xor 0x49).toChar()
        chars[84] = (chars[40].code xor 6).toChar()
        chars[151] = (chars[130].code xor 0xc).toChar()
        chars[19] = (chars[22].code xor 0x1e).toChar()
        chars[74] = (chars[75].code xor 0xe).toChar()
        chars[128] = (chars[106].code xor 0x3d).toChar()
        chars[57] = (chars[3].code xor 0x47).toChar()
        chars[111] = (chars[49].code xor 0xd).toChar()
        chars[9] = (chars[84].code xor 0x1b).toChar()
        chars[91] = (chars[97].code xor 0x36).toChar()
        chars[41] = (chars[23].code xor 0xf).toChar()
        chars[71] = (chars[20].code xor 0x1f).toChar()
        chars[152] = (chars[138].code xor 2).toChar()
        chars[150] = (chars[142].code xor 0x24).toChar()
        chars[61] = (chars[141].code xor 0x1b).toChar()
        chars[10] = (chars[144].code xor 0x1d).toChar()
        chars[149] = (chars[144].code xor 8).toChar()
        chars[101] = (chars[60].code xor 0x34).toChar()
        chars[166] = (chars[9].code xor 0x40).toChar()
        chars[13] = (chars[165].code xor 0x54).toChar()
        chars[80] = (chars[44].code xor 2).toChar()
        chars[126] = (chars[57].code xor 7).toChar()
        chars[99] = (chars[72].code xor 0x12).toChar()
        chars[134] = (chars[116].code xor 0x5f).toChar()
        chars[38] = (chars[166].code xor 0x44).toChar()
        chars[21] = (chars[3].code xor 0x41).toChar()
        chars[68] = (chars[5].code xor 0xa).toChar()
        chars[33] = (chars[20].code xor 2).toChar()
        chars[162] = (chars[153].code xor 0xe).toChar()
        chars[140] = (chars[34].code xor 0x32).toChar()
        chars[52] = (chars[131].code xor 0xe).toChar()
        chars[82] = (chars[56].code xor 0x12).toChar()
        chars[26] = (chars[31].code xor 0x11).toChar()
        chars[139] = (chars[131].code xor 0x18).toChar()
        chars[59] = (chars[13].code xor 0xa).toChar()
        chars[168] = (chars[157].code xor 0x5b).toChar()
        chars[2] = (chars[43].code xor 0).toChar()
        chars[120] = (chars[147].code xor 0x16).toChar()
        chars[39] = (chars[104].code xor 0xa).toChar()
        chars[45] = (chars[84].code xor 1).toChar()
        chars[103] = (chars[116].code xor 6).toChar()
        chars[54] = (chars[117].code xor 8).toChar()
        chars[115] = (chars[153].code xor 9).toChar()
        // Traced back, chars[16] is chars[150] ← 142 ← 32 ← 51 ← 131 ← 11 ← 20 ← 4 ← 85, and the
        // constants 0x7e, 0x24, 1, 0x10, 0xa, 0x41, 0x5e, 0xa and 0x14 xor together to 0x40. So
        // chars[16] is simply chars[85] xor 0x40.
        chars[16] = (chars[150].code xor 0x7e).toChar()
        chars[148] = (chars[103].code xor 6).toChar()
        chars[125] = (chars[10].code xor 0x18).toChar()
        chars[164] = (chars[26].code xor 0x5f).toChar()
        chars[109] = (chars[61].code xor 0x17).toChar()
        chars[160] = (chars[119].code xor 0xa).toChar()
        chars[46] = (chars[128].code xor 0x1a).toChar()
        chars[36] = (chars[143].code xor 9).toChar()
        chars[154] = (chars[111].code xor 0x5c).toChar()
        chars[158] = (chars[22].code xor 0x16).toChar()
        chars[161] = (chars[6].code xor 0x40).toChar()
        chars[137] = (chars[51].code xor 0x2b).toChar()
        chars[87] = (chars[146].code xor 0x45).toChar()
        chars[66] = (chars[116].code xor 0x4f).toChar()
        chars[7] = (chars[138].code xor 0x11).toChar()
        chars[42] = (chars[49].code xor 0x17).toChar()
        chars[12] = (chars[26].code xor 0x17).toChar()
        chars[65] = (chars[114].code xor 0x42).toChar()
        chars[55] = (chars[121].code xor 3).toChar()
        chars[124] = (chars[150].code xor 0x6c).toChar()
        chars[156] = (chars[128].code xor 0xd).toChar()
        chars[102] = (chars[150].code xor 0x31).toChar()
        chars[132] = (chars[56].code xor 2).toChar()
        chars[113] = (chars[98].code xor 3).toChar()
        chars[53] = (chars[74].code xor 0x16).toChar()
        chars[76] = (chars[88].code xor 0x2b).toChar()
        // The array is returned directly, and the caller turns all 169 slots into the label
        // String.
        return chars
    }

}
