/*
 * Provides one stateless lambda object that renders WithdrawalAppointmentContent with
 * WithdrawalAppointmentUiState.Validating as the first argument and null as the second, following
 * the Compose runtime's skip and tracing protocol. A call to invoke either skips the group or
 * composes the content between an optional traceEventStart and traceEventEnd pair. The trace label
 * is rebuilt on each traced call by xorDecodeChars from a constant seed, then converted to a
 * String and interned. No fields exist, so the single instance carries no state between
 * compositions.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState

/**
 * As a Kotlin object implementing (Composer?, Int) -> Unit, this type has exactly one instance,
 * which can be used wherever a function of that type is expected.
 */
internal object ComposableSingletonsNewWithdrawalPage2ScreenKt6 : (Composer?, Int) -> Unit {

    /**
     * changed is forwarded to traceEventStart and composer to the content call. Apart from the
     * skip test, neither value is inspected.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Skipping requires changed and 0xb to equal exactly 2 and the composer to report
        // skipping. && evaluates composer!! only after the mask test succeeds, and a null composer
        // then throws NullPointerException. With changed = 3, for instance, 3 and 0xb = 3, so the
        // content is composed.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // skipToGroupEnd keeps this group's previous output rather than running the content
            // again.
            composer.skipToGroupEnd()
        } else {
            // Building the label is done only while tracing is active, so normal compositions skip
            // the whole xorDecodeChars call.
            if (isTraceInProgress()) {
                // The seed is 706035342 + 187001046 + 3 = 893036391, well inside Int range.
                val cs = xorDecodeChars(706035342 + 187001046 + 3)
                // String(cs) builds a new String from the chars, and intern() swaps it for the
                // pooled instance with equal contents, so every traced call passes one shared
                // reference.
                traceEventStart(1760822148, changed, -1, String(cs).intern())
            }
            // Here the state comes first and the second argument is null. The trailing 6 and 30
            // are passed through unchanged.
            WithdrawalAppointmentContent(WithdrawalAppointmentUiState.Validating, null, false, false, false, composer,
                    6, 30)
            // This check matches the traceEventStart above, so the trace section opened before the
            // content is closed after it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated trace label from the given seed.
    private fun xorDecodeChars(k: Int): CharArray {
        val buf = CharArray(169)
        // 0xffffa704 is a Long literal, and toInt() keeps its low 32 bits. After the XOR with k,
        // toChar keeps only the low 16 bits, so only 0xa704 and the low 16 bits of k shape this
        // char. Every other slot is derived from it.
        buf[14] = (0xffffa704.toInt() xor k).toChar()
        buf[164] = (buf[14].code xor 0x59).toChar()
        buf[109] = (buf[164].code xor 0x5f).toChar()
        // Chained XORs collapse: buf[120] = buf[14] xor 0x59 xor 0x5f xor 4. Since 0x59 xor 0x5f =
        // 6 and 6 xor 4 = 2, buf[120] = buf[14] xor 2.
        buf[120] = (buf[109].code xor 4).toChar()
        buf[12] = (buf[109].code xor 0x17).toChar()
        // XORing twice with 0x17 cancels out, so buf[54] = buf[12] xor 0x17 = buf[109] xor 0x17
        // xor 0x17 = buf[109].
        buf[54] = (buf[12].code xor 0x17).toChar()
        // buf[47] here and buf[22] further down both take buf[164] xor 0x49, so they always hold
        // the same char.
        buf[47] = (buf[164].code xor 0x49).toChar()
        buf[59] = (buf[12].code xor 0x1a).toChar()
        buf[165] = (buf[164].code xor 0xc).toChar()
        buf[111] = (buf[59].code xor 6).toChar()
        buf[115] = (buf[165].code xor 0x5a).toChar()
        buf[88] = (buf[14].code xor 0x2d).toChar()
        buf[155] = (buf[54].code xor 0x36).toChar()
        buf[7] = (buf[111].code xor 0x1a).toChar()
        buf[48] = (buf[165].code xor 0x18).toChar()
        buf[19] = (buf[48].code xor 0x43).toChar()
        buf[22] = (buf[164].code xor 0x49).toChar()
        buf[83] = (buf[120].code xor 0x15).toChar()
        buf[50] = (buf[7].code xor 6).toChar()
        buf[168] = (buf[59].code xor 0x41).toChar()
        buf[71] = (buf[115].code xor 3).toChar()
        buf[135] = (buf[50].code xor 0x52).toChar()
        buf[70] = (buf[50].code xor 2).toChar()
        buf[150] = (buf[109].code xor 0x35).toChar()
        buf[130] = (buf[150].code xor 0x3d).toChar()
        buf[20] = (buf[54].code xor 0x15).toChar()
        buf[157] = (buf[20].code xor 2).toChar()
        buf[30] = (buf[59].code xor 9).toChar()
        buf[68] = (buf[47].code xor 0x1c).toChar()
        buf[124] = (buf[83].code xor 0x48).toChar()
        buf[103] = (buf[59].code xor 0xf).toChar()
        buf[78] = (buf[54].code xor 0xc).toChar()
        buf[148] = (buf[164].code xor 0x5b).toChar()
        buf[158] = (buf[164].code xor 0x5f).toChar()
        buf[138] = (buf[155].code xor 0x36).toChar()
        buf[141] = (buf[30].code xor 8).toChar()
        buf[145] = (buf[54].code xor 0x17).toChar()
        // A constant of 0 copies the source, so buf[116] equals buf[120].
        buf[116] = (buf[120].code xor 0).toChar()
        buf[146] = (buf[7].code xor 0x15).toChar()
        buf[154] = (buf[30].code xor 0x53).toChar()
        buf[32] = (buf[138].code xor 0x10).toChar()
        buf[99] = (buf[146].code xor 0).toChar()
        buf[45] = (buf[22].code xor 0x1d).toChar()
        buf[122] = (buf[135].code xor 0x16).toChar()
        buf[60] = (buf[59].code xor 0xc).toChar()
        // buf[23] is a copy of buf[148], as is buf[102] below, since both use xor 0.
        buf[23] = (buf[148].code xor 0).toChar()
        buf[156] = (buf[48].code xor 0x4d).toChar()
        buf[147] = (buf[150].code xor 0x27).toChar()
        buf[28] = (buf[22].code xor 0x15).toChar()
        buf[162] = (buf[7].code xor 0x1f).toChar()
        buf[37] = (buf[99].code xor 0x11).toChar()
        buf[76] = (buf[116].code xor 4).toChar()
        buf[29] = (buf[30].code xor 4).toChar()
        buf[117] = (buf[47].code xor 0x1e).toChar()
        buf[35] = (buf[124].code xor 0x12).toChar()
        buf[16] = (buf[155].code xor 0x7d).toChar()
        buf[27] = (buf[12].code xor 0x5c).toChar()
        buf[96] = (buf[116].code xor 0x13).toChar()
        buf[136] = (buf[35].code xor 6).toChar()
        buf[41] = (buf[162].code xor 5).toChar()
        buf[92] = (buf[83].code xor 0x1d).toChar()
        buf[63] = (buf[162].code xor 0x1c).toChar()
        buf[72] = (buf[120].code xor 0x12).toChar()
        buf[97] = (buf[124].code xor 0x5d).toChar()
        buf[85] = (buf[70].code xor 0x1e).toChar()
        buf[114] = (buf[19].code xor 0x43).toChar()
        buf[163] = (buf[155].code xor 0x27).toChar()
        buf[139] = (buf[76].code xor 0x12).toChar()
        buf[87] = (buf[116].code xor 0x45).toChar()
        buf[95] = (buf[150].code xor 0x34).toChar()
        buf[53] = (buf[120].code xor 0x15).toChar()
        buf[6] = (buf[116].code xor 0xf).toChar()
        buf[102] = (buf[148].code xor 0).toChar()
        buf[57] = (buf[85].code xor 7).toChar()
        buf[89] = (buf[92].code xor 0xc).toChar()
        buf[94] = (buf[122].code xor 0x5e).toChar()
        buf[143] = (buf[136].code xor 0x40).toChar()
        buf[13] = (buf[23].code xor 3).toChar()
        buf[86] = (buf[136].code xor 0x5b).toChar()
        buf[18] = (buf[138].code xor 0xa).toChar()
        buf[151] = (buf[29].code xor 4).toChar()
        buf[4] = (buf[147].code xor 0xd).toChar()
        buf[152] = (buf[89].code xor 2).toChar()
        buf[113] = (buf[89].code xor 0x11).toChar()
        buf[104] = (buf[94].code xor 0xd).toChar()
        buf[77] = (buf[30].code xor 0x32).toChar()
        buf[33] = (buf[95].code xor 0x16).toChar()
        buf[40] = (buf[63].code xor 0x1e).toChar()
        buf[74] = (buf[77].code xor 0x31).toChar()
        buf[56] = (buf[154].code xor 0x45).toChar()
        buf[82] = (buf[40].code xor 0xc).toChar()
        buf[125] = (buf[78].code xor 8).toChar()
        buf[67] = (buf[77].code xor 0x10).toChar()
        buf[100] = (buf[50].code xor 0x1e).toChar()
        buf[140] = (buf[155].code xor 4).toChar()
        buf[128] = (buf[163].code xor 0x1a).toChar()
        buf[133] = (buf[87].code xor 0x57).toChar()
        buf[11] = (buf[48].code xor 0).toChar()
        buf[91] = (buf[156].code xor 0x34).toChar()
        buf[1] = (buf[16].code xor 0x41).toChar()
        buf[36] = (buf[133].code xor 0x12).toChar()
        buf[108] = (buf[29].code xor 0x17).toChar()
        buf[132] = (buf[148].code xor 0x14).toChar()
        buf[107] = (buf[104].code xor 6).toChar()
        buf[38] = (buf[125].code xor 0x11).toChar()
        buf[153] = (buf[162].code xor 0xe).toChar()
        buf[126] = (buf[148].code xor 0xf).toChar()
        buf[24] = (buf[141].code xor 0xb).toChar()
        buf[106] = (buf[74].code xor 0x31).toChar()
        buf[15] = (buf[32].code xor 0xf).toChar()
        buf[121] = (buf[11].code xor 3).toChar()
        buf[62] = (buf[103].code xor 6).toChar()
        buf[84] = (buf[85].code xor 1).toChar()
        buf[8] = (buf[11].code xor 0x47).toChar()
        buf[0] = (buf[133].code xor 0x10).toChar()
        buf[65] = (buf[76].code xor 9).toChar()
        buf[119] = (buf[138].code xor 1).toChar()
        buf[80] = (buf[78].code xor 0xe).toChar()
        buf[123] = (buf[163].code xor 0x5a).toChar()
        buf[118] = (buf[99].code xor 3).toChar()
        buf[81] = (buf[23].code xor 0xd).toChar()
        buf[127] = (buf[32].code xor 0x1a).toChar()
        buf[159] = (buf[116].code xor 4).toChar()
        buf[43] = (buf[19].code xor 0).toChar()
        buf[137] = (buf[89].code xor 0x2b).toChar()
        buf[44] = (buf[94].code xor 0xd).toChar()
        buf[90] = (buf[152].code xor 0x10).toChar()
        buf[73] = (buf[70].code xor 0x11).toChar()
        buf[161] = (buf[89].code xor 0x4b).toChar()
        buf[101] = (buf[14].code xor 0x33).toChar()
        buf[144] = (buf[88].code xor 0x2a).toChar()
        buf[58] = (buf[23].code xor 0x15).toChar()
        buf[42] = (buf[86].code xor 7).toChar()
        buf[2] = (buf[73].code xor 0xc).toChar()
        buf[52] = (buf[150].code xor 0x31).toChar()
        buf[5] = (buf[37].code xor 0x15).toChar()
        buf[131] = (buf[76].code xor 0xa).toChar()
        buf[166] = (buf[76].code xor 0x52).toChar()
        buf[61] = (buf[8].code xor 0x1b).toChar()
        buf[112] = (buf[121].code xor 0x66).toChar()
        buf[167] = (buf[54].code xor 0x5d).toChar()
        buf[21] = (buf[122].code xor 0x59).toChar()
        buf[79] = (buf[156].code xor 0xd).toChar()
        buf[55] = (buf[56].code xor 0x59).toChar()
        buf[105] = (buf[30].code xor 0x53).toChar()
        buf[17] = (buf[77].code xor 0x30).toChar()
        buf[66] = (buf[133].code xor 0x5d).toChar()
        buf[10] = (buf[96].code xor 0xb).toChar()
        buf[49] = (buf[145].code xor 0x11).toChar()
        buf[98] = (buf[60].code xor 0x13).toChar()
        buf[110] = (buf[33].code xor 0x17).toChar()
        buf[149] = (buf[108].code xor 0x1e).toChar()
        buf[93] = (buf[98].code xor 3).toChar()
        buf[75] = (buf[107].code xor 0xf).toChar()
        buf[64] = (buf[55].code xor 0x4f).toChar()
        buf[25] = (buf[132].code xor 0x19).toChar()
        buf[9] = (buf[111].code xor 0x1a).toChar()
        buf[160] = (buf[154].code xor 0x5c).toChar()
        buf[51] = (buf[41].code xor 0xb).toChar()
        buf[69] = (buf[18].code xor 2).toChar()
        buf[39] = (buf[43].code xor 2).toChar()
        buf[142] = (buf[18].code xor 0x1b).toChar()
        buf[3] = (buf[168].code xor 7).toChar()
        buf[46] = (buf[86].code xor 7).toChar()
        buf[31] = (buf[30].code xor 0x15).toChar()
        buf[26] = (buf[147].code xor 0x12).toChar()
        buf[34] = (buf[68].code xor 0xa).toChar()
        buf[129] = (buf[127].code xor 0x16).toChar()
        buf[134] = (buf[64].code xor 0x5f).toChar()
        // The filled array is returned directly, and invoke converts it into the interned trace
        // label.
        return buf
    }
}
