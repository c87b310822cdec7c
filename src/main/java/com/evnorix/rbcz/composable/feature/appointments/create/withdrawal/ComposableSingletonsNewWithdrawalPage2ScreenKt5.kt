/*
 * Provides one stateless lambda object that renders WithdrawalAppointmentContent with a null first
 * argument and EnterAmountType.NOTES, following the Compose runtime's skip and tracing protocol.
 * Each call to invoke first checks whether the group may be skipped. Otherwise it opens a trace
 * section when tracing is active, composes the content, and closes the section. The trace label is
 * rebuilt on every traced call by xorDecodeChars from a fixed integer seed, then turned into a
 * String and interned. Nothing is kept between calls, so the single object instance can be shared
 * by all callers.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Because it implements the (Composer?, Int) -> Unit function type, this object can be passed
 * wherever a function of that type is expected, and as a Kotlin object it has exactly one
 * instance.
 */
internal object ComposableSingletonsNewWithdrawalPage2ScreenKt5 : (Composer?, Int) -> Unit {

    /**
     * composer is handed to the content call and changed to traceEventStart. Apart from the skip
     * test below, neither value is interpreted here.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // The body is skipped only when both tests hold: the bits of changed under mask 0xb equal
        // exactly 2, and the composer reports skipping. Because && short-circuits, composer!! runs
        // only when the mask test passes, and a null composer then throws NullPointerException.
        // For example, changed = 0 gives 0 and 0xb = 0, so the test fails and the content is
        // composed without reading skipping.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // skipToGroupEnd tells the runtime to keep what this group produced last time instead
            // of running the content again.
            composer.skipToGroupEnd()
        } else {
            // The label is built only while a trace is being recorded, so untraced compositions
            // never pay for the 169-char rebuild in xorDecodeChars.
            if (isTraceInProgress()) {
                // The seed is a constant sum, 446550283 + 988102659 + 75 = 1434653017, which fits
                // in Int without overflow.
                val cs = xorDecodeChars(446550283 + 988102659 + 75)
                // String(cs) copies the chars into a new String, and intern() returns the pooled
                // instance for equal contents. Repeated traced calls therefore pass the same
                // String reference to traceEventStart.
                traceEventStart(228904620, changed, -1, String(cs).intern())
            }
            // The trailing 3120 and 21 are passed through unchanged, together with the composer
            // this lambda received.
            WithdrawalAppointmentContent(null, EnterAmountType.NOTES, false, true, false, composer, 3120, 21)
            // This second isTraceInProgress check pairs traceEventEnd with the traceEventStart
            // above, so the section opened before the content is closed after it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated trace label from the given seed.
    private fun xorDecodeChars(k: Int): CharArray {
        val buf = CharArray(169)
        // Only this slot reads k. Every later line XORs an already-set slot with a constant, so
        // each char ends up as buf[124] XOR a fixed value. toChar keeps only the low 16 bits, so
        // only the low 16 bits of k affect the result, and changing them shifts every slot at
        // once.
        buf[124] = (0x1165 xor k).toChar()
        buf[11] = (buf[124].code xor 0x12).toChar()
        // buf[17] and buf[49] both take buf[124] xor 0x5f, so the two slots always hold the same
        // char.
        buf[17] = (buf[124].code xor 0x5f).toChar()
        buf[49] = (buf[124].code xor 0x5f).toChar()
        buf[82] = (buf[124].code xor 0x59).toChar()
        // Chains compose by XOR. buf[152] reads buf[17], which reads buf[124], so buf[152] =
        // buf[124] xor 0x5f xor 4 = buf[124] xor 0x5b.
        buf[152] = (buf[17].code xor 4).toChar()
        // XOR with 0 leaves a code unchanged, so buf[103] is a plain copy of buf[152].
        buf[103] = (buf[152].code xor 0).toChar()
        buf[141] = (buf[49].code xor 0xa).toChar()
        buf[96] = (buf[141].code xor 0x1b).toChar()
        buf[133] = (buf[17].code xor 0x10).toChar()
        buf[128] = (buf[124].code xor 0x52).toChar()
        buf[95] = (buf[124].code xor 0x58).toChar()
        buf[138] = (buf[124].code xor 0x59).toChar()
        buf[158] = (buf[141].code xor 0xc).toChar()
        // buf[148] and the next line's buf[102] both take buf[152] xor 6, so they hold identical
        // chars.
        buf[148] = (buf[152].code xor 6).toChar()
        buf[102] = (buf[152].code xor 6).toChar()
        buf[145] = (buf[128].code xor 0x1c).toChar()
        buf[79] = (buf[95].code xor 0xa).toChar()
        buf[14] = (buf[79].code xor 0xd).toChar()
        buf[24] = (buf[145].code xor 0x10).toChar()
        buf[132] = (buf[145].code xor 7).toChar()
        buf[163] = (buf[95].code xor 0x10).toChar()
        buf[86] = (buf[103].code xor 0x14).toChar()
        // buf[6] copies buf[79] through xor 0, the same pattern as the other zero-constant lines
        // here.
        buf[6] = (buf[79].code xor 0).toChar()
        buf[164] = (buf[124].code xor 6).toChar()
        buf[121] = (buf[14].code xor 0x4e).toChar()
        buf[1] = (buf[102].code xor 0xe).toChar()
        buf[117] = (buf[79].code xor 3).toChar()
        buf[71] = (buf[82].code xor 0xa).toChar()
        buf[48] = (buf[124].code xor 0x12).toChar()
        buf[114] = (buf[145].code xor 0x5c).toChar()
        buf[7] = (buf[117].code xor 0x19).toChar()
        buf[9] = (buf[24].code xor 0x16).toChar()
        buf[36] = (buf[124].code xor 0x5d).toChar()
        buf[139] = (buf[132].code xor 2).toChar()
        buf[107] = (buf[133].code xor 0x10).toChar()
        buf[58] = (buf[128].code xor 0x1a).toChar()
        buf[108] = (buf[141].code xor 0x1b).toChar()
        buf[109] = (buf[114].code xor 0x4b).toChar()
        buf[104] = (buf[124].code xor 0x59).toChar()
        buf[8] = (buf[1].code xor 6).toChar()
        buf[27] = (buf[104].code xor 0x4b).toChar()
        buf[72] = (buf[9].code xor 7).toChar()
        buf[33] = (buf[8].code xor 0x1b).toChar()
        buf[80] = (buf[14].code xor 4).toChar()
        buf[155] = (buf[108].code xor 0x21).toChar()
        buf[55] = (buf[163].code xor 0x5a).toChar()
        buf[66] = (buf[103].code xor 0x49).toChar()
        buf[19] = (buf[102].code xor 0xc).toChar()
        buf[3] = (buf[102].code xor 0x4f).toChar()
        buf[153] = (buf[48].code xor 0x4b).toChar()
        buf[154] = (buf[71].code xor 0x5d).toChar()
        buf[37] = (buf[141].code xor 0x19).toChar()
        buf[46] = (buf[8].code xor 0x1d).toChar()
        buf[35] = (buf[27].code xor 0).toChar()
        buf[20] = (buf[79].code xor 0x1e).toChar()
        buf[88] = (buf[19].code xor 0x23).toChar()
        buf[54] = (buf[24].code xor 7).toChar()
        buf[21] = (buf[86].code xor 0x1c).toChar()
        buf[160] = (buf[46].code xor 0x1a).toChar()
        buf[142] = (buf[117].code xor 0x19).toChar()
        buf[146] = (buf[133].code xor 0x12).toChar()
        buf[105] = (buf[153].code xor 0x57).toChar()
        buf[43] = (buf[11].code xor 0x43).toChar()
        buf[59] = (buf[148].code xor 9).toChar()
        buf[162] = (buf[88].code xor 0x25).toChar()
        buf[136] = (buf[37].code xor 0x58).toChar()
        buf[15] = (buf[102].code xor 0x1b).toChar()
        buf[81] = (buf[104].code xor 9).toChar()
        buf[89] = (buf[162].code xor 0xe).toChar()
        buf[87] = (buf[153].code xor 0x41).toChar()
        buf[149] = (buf[153].code xor 9).toChar()
        buf[127] = (buf[104].code xor 0xa).toChar()
        buf[115] = (buf[80].code xor 0xb).toChar()
        buf[60] = (buf[48].code xor 0x4a).toChar()
        buf[129] = (buf[80].code xor 0x1e).toChar()
        buf[165] = (buf[127].code xor 0x59).toChar()
        buf[118] = (buf[48].code xor 0x4c).toChar()
        buf[25] = (buf[96].code xor 0x1e).toChar()
        buf[62] = (buf[129].code xor 0x18).toChar()
        buf[44] = (buf[109].code xor 0).toChar()
        buf[122] = (buf[109].code xor 0x50).toChar()
        buf[63] = (buf[80].code xor 0x10).toChar()
        buf[140] = (buf[141].code xor 0x3e).toChar()
        buf[26] = (buf[104].code xor 0).toChar()
        buf[134] = (buf[103].code xor 0x59).toChar()
        buf[106] = (buf[164].code xor 0x69).toChar()
        buf[120] = (buf[145].code xor 0x13).toChar()
        buf[23] = (buf[88].code xor 0x2f).toChar()
        buf[83] = (buf[23].code xor 0x15).toChar()
        buf[135] = (buf[62].code xor 0x41).toChar()
        buf[94] = (buf[33].code xor 0x1a).toChar()
        buf[64] = (buf[118].code xor 3).toChar()
        buf[34] = (buf[102].code xor 4).toChar()
        buf[166] = (buf[11].code xor 0x18).toChar()
        buf[84] = (buf[146].code xor 0xe).toChar()
        buf[10] = (buf[149].code xor 0x15).toChar()
        buf[69] = (buf[46].code xor 0x19).toChar()
        buf[167] = (buf[155].code xor 0x64).toChar()
        buf[97] = (buf[63].code xor 0x16).toChar()
        buf[70] = (buf[148].code xor 0x11).toChar()
        buf[42] = (buf[135].code xor 0x54).toChar()
        buf[68] = (buf[24].code xor 0xd).toChar()
        buf[113] = (buf[64].code xor 0x15).toChar()
        buf[51] = (buf[135].code xor 0x45).toChar()
        buf[18] = (buf[109].code xor 0xa).toChar()
        buf[16] = (buf[160].code xor 0x40).toChar()
        buf[47] = (buf[114].code xor 0x5d).toChar()
        buf[112] = (buf[1].code xor 0x24).toChar()
        buf[131] = (buf[141].code xor 6).toChar()
        buf[0] = (buf[132].code xor 0x16).toChar()
        buf[41] = (buf[145].code xor 0x1c).toChar()
        buf[32] = (buf[94].code xor 0x1d).toChar()
        buf[110] = (buf[62].code xor 4).toChar()
        buf[57] = (buf[132].code xor 0x1c).toChar()
        buf[126] = (buf[102].code xor 0xf).toChar()
        buf[28] = (buf[60].code xor 2).toChar()
        buf[143] = (buf[117].code xor 5).toChar()
        buf[73] = (buf[118].code xor 3).toChar()
        buf[31] = (buf[58].code xor 0).toChar()
        buf[61] = (buf[80].code xor 0x15).toChar()
        buf[123] = (buf[16].code xor 0).toChar()
        buf[91] = (buf[152].code xor 0x30).toChar()
        buf[144] = (buf[129].code xor 0x1d).toChar()
        buf[12] = (buf[143].code xor 0x1a).toChar()
        buf[13] = (buf[28].code xor 4).toChar()
        buf[168] = (buf[0].code xor 0x4a).toChar()
        buf[93] = (buf[57].code xor 0x1d).toChar()
        buf[150] = (buf[115].code xor 0x3c).toChar()
        buf[52] = (buf[0].code xor 2).toChar()
        buf[78] = (buf[120].code xor 8).toChar()
        buf[67] = (buf[96].code xor 0x31).toChar()
        buf[100] = (buf[72].code xor 0x1f).toChar()
        buf[29] = (buf[79].code xor 0xb).toChar()
        buf[147] = (buf[91].code xor 0x20).toChar()
        buf[130] = (buf[34].code xor 8).toChar()
        buf[90] = (buf[100].code xor 0x1b).toChar()
        buf[22] = (buf[91].code xor 0x24).toChar()
        buf[2] = (buf[31].code xor 0x19).toChar()
        buf[159] = (buf[103].code xor 2).toChar()
        buf[65] = (buf[108].code xor 0x1e).toChar()
        buf[85] = (buf[65].code xor 2).toChar()
        buf[39] = (buf[54].code xor 0xa).toChar()
        buf[116] = (buf[102].code xor 0).toChar()
        buf[5] = (buf[49].code xor 6).toChar()
        buf[74] = (buf[160].code xor 0xc).toChar()
        buf[56] = (buf[20].code xor 7).toChar()
        buf[111] = (buf[23].code xor 0xf).toChar()
        buf[76] = (buf[59].code xor 0xd).toChar()
        buf[151] = (buf[68].code xor 0xe).toChar()
        buf[45] = (buf[145].code xor 0x1c).toChar()
        buf[157] = (buf[117].code xor 0x1f).toChar()
        buf[92] = (buf[11].code xor 0x47).toChar()
        buf[30] = (buf[47].code xor 0x12).toChar()
        buf[99] = (buf[91].code xor 0x36).toChar()
        buf[40] = (buf[84].code xor 6).toChar()
        buf[75] = (buf[25].code xor 0).toChar()
        buf[4] = (buf[24].code xor 0x18).toChar()
        buf[38] = (buf[110].code xor 0x15).toChar()
        buf[77] = (buf[57].code xor 0x3a).toChar()
        buf[156] = (buf[60].code xor 7).toChar()
        buf[50] = (buf[105].code xor 0x40).toChar()
        buf[98] = (buf[140].code xor 0x20).toChar()
        buf[161] = (buf[115].code xor 0x42).toChar()
        buf[119] = (buf[155].code xor 0x37).toChar()
        buf[125] = (buf[74].code xor 3).toChar()
        buf[137] = (buf[38].code xor 0x3e).toChar()
        buf[101] = (buf[106].code xor 3).toChar()
        buf[53] = (buf[97].code xor 0x15).toChar()
        // The array is returned as filled, and invoke wraps it into the trace label String.
        return buf
    }
}
