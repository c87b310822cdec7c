/*
 * Holds one cached composable lambda for the deferred payment summary screen. That lambda emits
 * four shared summary fields in a fixed order: paymentSummaryNoteField, dueDateField,
 * paymentSummaryMessageForMeField and paymentSummaryVsField. It is created once by
 * composableLambdaInstance and read through summaryScreenLambda. When invoked, summaryFields
 * either skips its group or calls the four fields, wrapping them in trace events only while
 * tracing is active. The trace name is rebuilt from an integer key by this object's own
 * traceNameChars, which works like the one in the deferred payment screen singleton but builds a
 * 162-character array rooted at a different index.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evnorix.rbcz.composable.feature.payment.base.dueDateField
import com.evnorix.rbcz.composable.feature.payment.base.paymentSummaryMessageForMeField
import com.evnorix.rbcz.composable.feature.payment.base.paymentSummaryNoteField
import com.evnorix.rbcz.composable.feature.payment.base.paymentSummaryVsField

object ComposableSingletonsDeferredPaymentSummaryScreenKt {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var summaryScreenLambdaInstance: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1987322048, false) { composer: Composer, changed: Int ->
            summaryFields(composer, changed)
        } as Function2<Composer, Int, Unit>

    /**
     * Getter with no caching of its own: each read returns the current
     * summaryScreenLambdaInstance.
     */
    val summaryScreenLambda: Function2<Composer, Int, Unit>
        get() = summaryScreenLambdaInstance

    /**
     * Emits the summary fields for one composition pass, using the given Composer and change
     * bitmask.
     */
    private fun summaryFields(composer: Composer, changed: Int) {
        // Same skip rule as the recipient cell. The lambda is skipped only if changed and 0xb
        // equals 2 and the composer is skipping. With changed = 0, the masked value is 0, so all
        // four fields are emitted.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace name is constructed only inside this check. intern() returns a single
            // shared instance for equal names across traced passes.
            if (isTraceInProgress()) {
                // The key is (-81 - 696369844) XORed with 0xa7b88162 read as an Int, computed at
                // run time. Because traceNameChars truncates to a Char, only the low 16 bits of
                // that result matter.
                val chars = traceNameChars((-81 - 696369844) xor 0xa7b88162.toInt())
                traceEventStart(1987322048, changed, -1, String(chars).intern())
            }
            // Default mask 15 is 0b1111, so all four parameters fall back to the callee's
            // defaults, and the false and nulls passed here are not used.
            paymentSummaryNoteField(false, null, null, null, composer, 0, 15)
            // Mask 1 sets bit 0, so dueDateField also uses its own default instead of the false
            // shown.
            dueDateField(false, composer, 0, 1)
            // Mask 3 sets bits 0 and 1, so both parameters take the callee's defaults.
            paymentSummaryMessageForMeField(false, null, composer, 0, 3)
            // Mask 2 sets only bit 1, so here the false is actually passed and only the second
            // parameter is defaulted. Unlike the other three calls, which pass 0, this one passes
            // a change mask of 6.
            paymentSummaryVsField(false, null, composer, 6, 2)
            // Ends the trace event begun above, under the same tracing check as the start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Builds the characters of the trace event name.
    private fun traceNameChars(key: Int): CharArray {
        val chars = CharArray(162)
        // Only this line reads key: it is XORed with a fixed constant and truncated to 16 bits by
        // toChar. Every following line XORs an entry already set above with a small constant, so
        // all entries derive from chars[11]. This only holds if the lines stay in order; an entry
        // read before it is set would contribute zero.
        chars[11] = (0xffffbdb7.toInt() xor key).toChar()
        // Each step XORs by a small constant, so a changed root character changes every entry
        // derived from it.
        chars[99] = (chars[11].code xor 75).toChar()
        chars[73] = (chars[99].code xor 65).toChar()
        chars[125] = (chars[11].code xor 14).toChar()
        chars[18] = (chars[73].code xor 75).toChar()
        chars[84] = (chars[18].code xor 22).toChar()
        chars[149] = (chars[11].code xor 125).toChar()
        chars[59] = (chars[84].code xor 24).toChar()
        chars[58] = (chars[125].code xor 83).toChar()
        chars[129] = (chars[149].code xor 53).toChar()
        chars[154] = (chars[73].code xor 74).toChar()
        chars[23] = (chars[11].code xor 79).toChar()
        chars[89] = (chars[99].code xor 54).toChar()
        chars[32] = (chars[129].code xor 19).toChar()
        chars[68] = (chars[129].code xor 3).toChar()
        chars[130] = (chars[154].code xor 11).toChar()
        chars[158] = (chars[32].code xor 79).toChar()
        chars[1] = (chars[154].code xor 1).toChar()
        chars[83] = (chars[154].code xor 15).toChar()
        chars[147] = (chars[32].code xor 7).toChar()
        chars[0] = (chars[59].code xor 2).toChar()
        chars[38] = (chars[129].code xor 31).toChar()
        chars[19] = (chars[129].code xor 11).toChar()
        chars[48] = (chars[158].code xor 72).toChar()
        chars[95] = (chars[99].code xor 28).toChar()
        chars[44] = (chars[38].code xor 29).toChar()
        // XOR with 0 copies the value unchanged, so chars[29] equals chars[68].
        chars[29] = (chars[68].code xor 0).toChar()
        chars[132] = (chars[1].code xor 29).toChar()
        chars[60] = (chars[99].code xor 7).toChar()
        chars[127] = (chars[18].code xor 43).toChar()
        chars[53] = (chars[99].code xor 38).toChar()
        chars[141] = (chars[68].code xor 17).toChar()
        chars[119] = (chars[89].code xor 42).toChar()
        chars[34] = (chars[60].code xor 7).toChar()
        chars[74] = (chars[149].code xor 23).toChar()
        chars[160] = (chars[44].code xor 84).toChar()
        chars[43] = (chars[99].code xor 75).toChar()
        chars[39] = (chars[99].code xor 8).toChar()
        chars[140] = (chars[84].code xor 23).toChar()
        chars[5] = (chars[43].code xor 75).toChar()
        chars[120] = (chars[68].code xor 8).toChar()
        chars[25] = (chars[60].code xor 14).toChar()
        chars[16] = (chars[125].code xor 14).toChar()
        chars[88] = (chars[74].code xor 48).toChar()
        chars[121] = (chars[59].code xor 14).toChar()
        chars[50] = (chars[5].code xor 0).toChar()
        chars[105] = (chars[127].code xor 40).toChar()
        chars[78] = (chars[39].code xor 31).toChar()
        chars[72] = (chars[53].code xor 48).toChar()
        chars[6] = (chars[160].code xor 94).toChar()
        chars[122] = (chars[129].code xor 19).toChar()
        // chars[16] and chars[27] are both chars[125] xor 14, so they are equal.
        chars[27] = (chars[125].code xor 14).toChar()
        chars[24] = (chars[25].code xor 14).toChar()
        chars[94] = (chars[59].code xor 19).toChar()
        chars[114] = (chars[44].code xor 88).toChar()
        chars[81] = (chars[18].code xor 11).toChar()
        chars[106] = (chars[94].code xor 19).toChar()
        chars[104] = (chars[24].code xor 76).toChar()
        chars[124] = (chars[44].code xor 90).toChar()
        chars[98] = (chars[114].code xor 78).toChar()
        chars[91] = (chars[129].code xor 11).toChar()
        chars[113] = (chars[149].code xor 125).toChar()
        chars[77] = (chars[18].code xor 10).toChar()
        chars[7] = (chars[58].code xor 7).toChar()
        chars[102] = (chars[44].code xor 47).toChar()
        chars[76] = (chars[68].code xor 3).toChar()
        chars[128] = (chars[60].code xor 7).toChar()
        chars[63] = (chars[113].code xor 125).toChar()
        chars[138] = (chars[18].code xor 2).toChar()
        chars[66] = (chars[1].code xor 8).toChar()
        chars[13] = (chars[138].code xor 15).toChar()
        chars[115] = (chars[7].code xor 21).toChar()
        chars[153] = (chars[6].code xor 11).toChar()
        chars[85] = (chars[153].code xor 8).toChar()
        chars[42] = (chars[128].code xor 17).toChar()
        chars[79] = (chars[85].code xor 31).toChar()
        chars[55] = (chars[95].code xor 20).toChar()
        chars[47] = (chars[94].code xor 23).toChar()
        chars[17] = (chars[91].code xor 14).toChar()
        chars[144] = (chars[66].code xor 10).toChar()
        chars[112] = (chars[55].code xor 92).toChar()
        chars[20] = (chars[141].code xor 4).toChar()
        chars[133] = (chars[74].code xor 33).toChar()
        chars[36] = (chars[89].code xor 35).toChar()
        chars[22] = (chars[99].code xor 22).toChar()
        chars[10] = (chars[99].code xor 28).toChar()
        chars[9] = (chars[79].code xor 6).toChar()
        chars[31] = (chars[47].code xor 17).toChar()
        // chars[152] copies chars[34], which was itself derived from chars[60] xor 7.
        chars[152] = (chars[34].code xor 0).toChar()
        chars[51] = (chars[83].code xor 5).toChar()
        chars[107] = (chars[7].code xor 25).toChar()
        chars[110] = (chars[160].code xor 81).toChar()
        chars[40] = (chars[53].code xor 38).toChar()
        chars[159] = (chars[6].code xor 92).toChar()
        chars[156] = (chars[124].code xor 85).toChar()
        chars[49] = (chars[120].code xor 31).toChar()
        chars[131] = (chars[66].code xor 21).toChar()
        chars[54] = (chars[106].code xor 14).toChar()
        chars[80] = (chars[83].code xor 4).toChar()
        chars[117] = (chars[158].code xor 85).toChar()
        chars[161] = (chars[16].code xor 7).toChar()
        chars[103] = (chars[68].code xor 17).toChar()
        chars[137] = (chars[11].code xor 87).toChar()
        chars[70] = (chars[149].code xor 60).toChar()
        chars[92] = (chars[104].code xor 67).toChar()
        chars[116] = (chars[1].code xor 1).toChar()
        chars[62] = (chars[20].code xor 21).toChar()
        chars[21] = (chars[32].code xor 26).toChar()
        chars[35] = (chars[40].code xor 75).toChar()
        chars[12] = (chars[116].code xor 28).toChar()
        chars[37] = (chars[16].code xor 79).toChar()
        chars[3] = (chars[22].code xor 93).toChar()
        chars[26] = (chars[32].code xor 16).toChar()
        chars[143] = (chars[156].code xor 30).toChar()
        chars[46] = (chars[144].code xor 11).toChar()
        chars[135] = (chars[54].code xor 63).toChar()
        chars[69] = (chars[135].code xor 36).toChar()
        chars[118] = (chars[40].code xor 11).toChar()
        chars[28] = (chars[130].code xor 3).toChar()
        chars[90] = (chars[36].code xor 5).toChar()
        chars[2] = (chars[161].code xor 68).toChar()
        chars[139] = (chars[112].code xor 84).toChar()
        chars[67] = (chars[80].code xor 9).toChar()
        chars[136] = (chars[42].code xor 21).toChar()
        chars[142] = (chars[92].code xor 62).toChar()
        chars[101] = (chars[44].code xor 10).toChar()
        chars[93] = (chars[25].code xor 13).toChar()
        chars[64] = (chars[114].code xor 85).toChar()
        chars[146] = (chars[131].code xor 19).toChar()
        chars[123] = (chars[76].code xor 21).toChar()
        chars[45] = (chars[1].code xor 10).toChar()
        chars[134] = (chars[105].code xor 8).toChar()
        chars[8] = (chars[9].code xor 29).toChar()
        chars[41] = (chars[107].code xor 3).toChar()
        chars[75] = (chars[95].code xor 28).toChar()
        chars[109] = (chars[121].code xor 11).toChar()
        chars[14] = (chars[95].code xor 26).toChar()
        chars[126] = (chars[83].code xor 73).toChar()
        chars[148] = (chars[78].code xor 11).toChar()
        chars[157] = (chars[67].code xor 24).toChar()
        chars[71] = (chars[142].code xor 61).toChar()
        chars[111] = (chars[77].code xor 72).toChar()
        chars[100] = (chars[58].code xor 22).toChar()
        chars[155] = (chars[19].code xor 67).toChar()
        chars[145] = (chars[118].code xor 3).toChar()
        chars[4] = (chars[148].code xor 3).toChar()
        chars[33] = (chars[130].code xor 23).toChar()
        chars[96] = (chars[142].code xor 0).toChar()
        chars[82] = (chars[99].code xor 53).toChar()
        chars[30] = (chars[114].code xor 93).toChar()
        chars[150] = (chars[147].code xor 17).toChar()
        chars[65] = (chars[89].code xor 61).toChar()
        chars[87] = (chars[122].code xor 27).toChar()
        chars[52] = (chars[147].code xor 92).toChar()
        chars[15] = (chars[73].code xor 94).toChar()
        chars[108] = (chars[53].code xor 33).toChar()
        chars[61] = (chars[60].code xor 14).toChar()
        chars[151] = (chars[71].code xor 28).toChar()
        chars[56] = (chars[145].code xor 29).toChar()
        chars[86] = (chars[138].code xor 8).toChar()
        chars[57] = (chars[45].code xor 10).toChar()
        chars[97] = (chars[131].code xor 17).toChar()
        // The array is returned unchanged. The caller wraps it in a String, so the character
        // positions come from the indices written above, not from the order of the lines.
        return chars
    }
}
