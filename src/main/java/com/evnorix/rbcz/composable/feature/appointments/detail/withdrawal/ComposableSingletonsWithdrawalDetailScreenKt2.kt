/*
 * Supplies one reusable composable lambda that draws WithdrawalDetailScreen in its Data state. The
 * model is built for the CANCEL_ERROR cancel status, and the nav controller is remembered in the
 * current composition. The Compose runtime calls invoke with a composer and a changed bitmask, and
 * invoke either skips the whole group or draws the screen. When tracing is on, the draw is wrapped
 * in trace start and end events whose label comes from decodeChars. The constructor is private, so
 * the shared instance field is the only way to get the lambda.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.appointments.CancelPossibilityStatus
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 so the declared arity matches Function2. It holds no state, so one
 * instance can be reused by every composition that calls it.
 */
internal class ComposableSingletonsWithdrawalDetailScreenKt2 private constructor() : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Returns Unit and emits UI as a side effect through the composer. The changed flags and the
     * composer's skipping state decide whether any work happens.
     */
    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Masks with 0xb (binary 1011) and skips only when the result is exactly 2 and the
        // composer allows skipping. For example, changed = 6 gives 6 and 11 = 2, so it may skip,
        // while changed = 3 gives 3 and always draws. Because && short-circuits, the !! assertion
        // runs only when the mask test passes, so a null composer throws only on that path.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Jumps past everything the group emitted last time. The screen, the nav controller
            // lookup and both trace events are all bypassed.
            composer.skipToGroupEnd()
        } else {
            // The start and end events are gated on the same check, so no label is decoded and no
            // array is allocated when no trace is running.
            if (isTraceInProgress()) {
                // The seed is computed again on every traced call. The label text depends entirely
                // on it, because decodeChars derives every character from this one value.
                val chars = decodeChars((0x60ac91f4 xor 0x72f9b00b) + 50)
                // Passes the fixed key, the incoming changed flags and -1 for the second flag set.
                // intern returns the pooled copy of the decoded label, so repeated traces share
                // one string instance instead of keeping new copies.
                traceEventStart(2139293858, changed, -1, String(chars).intern())
            }
            // Only the nav controller and the UI state are passed; all other parameters keep their defaults.
            WithdrawalDetailScreen(
                rememberNavController(),
                uiState = WithdrawalDetailUiState.Data(
                    createPreviewModel(CancelPossibilityStatus.CANCEL_ERROR)
                )
            )
            // Closes the event opened above. It sits after the screen call so the traced span
            // covers the whole composition of the screen.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Holds the shared instance and the label builder, so invoke can reach decodeChars without any
     * per-call object.
     */
    companion object {
        @JvmField
        val instance = ComposableSingletonsWithdrawalDetailScreenKt2()

        // Rebuilds the obfuscated trace label character by character from the seed.
        private fun decodeChars(seed: Int): CharArray {
            // Every slot starts as char 0, and only slots that a statement below writes hold real
            // characters. String(chars) keeps the full length of 165, so any slot left at 0 still
            // ends up in the label.
            val charArray = CharArray(165)
            // Index 23 is the only slot that reads the seed. Each later slot is the XOR of an
            // already written slot and a constant, so every written char equals this one XORed
            // with some fixed value. A different seed therefore shifts all of them together.
            charArray[23] = (8784 xor seed).toChar()
            // Order matters: this line reads index 23, written just above. A statement moved ahead
            // of the slot it reads would pick up char 0 instead, which would change every char
            // derived from it afterwards.
            charArray[55] = (charArray[23].code xor 79).toChar()
            charArray[25] = (charArray[55].code xor 66).toChar()
            charArray[1] = (charArray[23].code xor 14).toChar()
            charArray[99] = (charArray[55].code xor 75).toChar()
            // XOR with 0 copies a char unchanged, so index 157 ends up equal to index 55 and to
            // nothing else derived from the seed.
            charArray[157] = (charArray[55].code xor 0).toChar()
            charArray[64] = (charArray[23].code xor 0).toChar()
            charArray[77] = (charArray[23].code xor 50).toChar()
            charArray[19] = (charArray[23].code xor 12).toChar()
            // Reads index 99, which depends on index 55, which depends on index 23. Chains like
            // this run several steps deep, so editing one constant also changes every slot further
            // down its chain.
            charArray[135] = (charArray[99].code xor 50).toChar()
            charArray[69] = (charArray[77].code xor 62).toChar()
            charArray[124] = (charArray[64].code xor 15).toChar()
            charArray[18] = (charArray[25].code xor 3).toChar()
            charArray[57] = (charArray[69].code xor 4).toChar()
            charArray[12] = (charArray[23].code xor 19).toChar()
            charArray[47] = (charArray[99].code xor 22).toChar()
            charArray[133] = (charArray[19].code xor 77).toChar()
            charArray[16] = (charArray[25].code xor 66).toChar()
            charArray[93] = (charArray[55].code xor 92).toChar()
            charArray[24] = (charArray[64].code xor 3).toChar()
            charArray[113] = (charArray[23].code xor 13).toChar()
            charArray[100] = (charArray[16].code xor 90).toChar()
            charArray[42] = (charArray[24].code xor 22).toChar()
            charArray[141] = (charArray[24].code xor 3).toChar()
            charArray[72] = (charArray[157].code xor 93).toChar()
            charArray[46] = (charArray[157].code xor 90).toChar()
            charArray[153] = (charArray[12].code xor 0).toChar()
            charArray[63] = (charArray[153].code xor 5).toChar()
            charArray[30] = (charArray[16].code xor 79).toChar()
            charArray[121] = (charArray[153].code xor 92).toChar()
            charArray[2] = (charArray[25].code xor 1).toChar()
            charArray[143] = (charArray[1].code xor 14).toChar()
            charArray[137] = (charArray[135].code xor 35).toChar()
            charArray[123] = (charArray[113].code xor 13).toChar()
            charArray[32] = (charArray[133].code xor 85).toChar()
            charArray[125] = (charArray[46].code xor 27).toChar()
            charArray[3] = (charArray[30].code xor 79).toChar()
            charArray[107] = (charArray[18].code xor 10).toChar()
            charArray[38] = (charArray[42].code xor 4).toChar()
            charArray[139] = (charArray[32].code xor 17).toChar()
            charArray[40] = (charArray[2].code xor 4).toChar()
            charArray[111] = (charArray[23].code xor 21).toChar()
            charArray[119] = (charArray[25].code xor 65).toChar()
            charArray[28] = (charArray[12].code xor 20).toChar()
            charArray[148] = (charArray[32].code xor 20).toChar()
            charArray[50] = (charArray[57].code xor 12).toChar()
            charArray[62] = (charArray[99].code xor 4).toChar()
            charArray[88] = (charArray[123].code xor 54).toChar()
            charArray[26] = (charArray[135].code xor 50).toChar()
            charArray[43] = (charArray[18].code xor 2).toChar()
            charArray[92] = (charArray[111].code xor 16).toChar()
            charArray[44] = (charArray[143].code xor 4).toChar()
            charArray[97] = (charArray[77].code xor 63).toChar()
            charArray[83] = (charArray[125].code xor 27).toChar()
            charArray[108] = (charArray[153].code xor 23).toChar()
            charArray[144] = (charArray[139].code xor 8).toChar()
            charArray[53] = (charArray[46].code xor 29).toChar()
            charArray[36] = (charArray[62].code xor 0).toChar()
            charArray[150] = (charArray[57].code xor 5).toChar()
            charArray[13] = (charArray[63].code xor 21).toChar()
            charArray[61] = (charArray[2].code xor 31).toChar()
            charArray[136] = (charArray[123].code xor 8).toChar()
            charArray[84] = (charArray[23].code xor 14).toChar()
            charArray[60] = (charArray[125].code xor 11).toChar()
            charArray[159] = (charArray[153].code xor 6).toChar()
            charArray[45] = (charArray[107].code xor 11).toChar()
            charArray[4] = (charArray[77].code xor 41).toChar()
            charArray[105] = (charArray[40].code xor 10).toChar()
            charArray[22] = (charArray[99].code xor 22).toChar()
            charArray[156] = (charArray[25].code xor 2).toChar()
            charArray[98] = (charArray[88].code xor 19).toChar()
            charArray[155] = (charArray[84].code xor 10).toChar()
            charArray[151] = (charArray[1].code xor 60).toChar()
            charArray[86] = (charArray[28].code xor 21).toChar()
            charArray[142] = (charArray[86].code xor 4).toChar()
            charArray[120] = (charArray[47].code xor 65).toChar()
            charArray[158] = (charArray[62].code xor 10).toChar()
            charArray[147] = (charArray[42].code xor 0).toChar()
            charArray[58] = (charArray[148].code xor 21).toChar()
            charArray[114] = (charArray[136].code xor 8).toChar()
            charArray[79] = (charArray[28].code xor 8).toChar()
            charArray[118] = (charArray[69].code xor 12).toChar()
            charArray[59] = (charArray[156].code xor 6).toChar()
            charArray[21] = (charArray[151].code xor 60).toChar()
            charArray[80] = (charArray[36].code xor 6).toChar()
            charArray[96] = (charArray[136].code xor 8).toChar()
            charArray[76] = (charArray[80].code xor 2).toChar()
            charArray[112] = (charArray[121].code xor 0).toChar()
            charArray[103] = (charArray[159].code xor 24).toChar()
            charArray[126] = (charArray[28].code xor 8).toChar()
            charArray[87] = (charArray[97].code xor 72).toChar()
            charArray[39] = (charArray[114].code xor 14).toChar()
            charArray[101] = (charArray[16].code xor 79).toChar()
            charArray[160] = (charArray[112].code xor 20).toChar()
            charArray[33] = (charArray[46].code xor 6).toChar()
            charArray[131] = (charArray[45].code xor 29).toChar()
            charArray[106] = (charArray[143].code xor 19).toChar()
            charArray[67] = (charArray[19].code xor 46).toChar()
            charArray[56] = (charArray[106].code xor 5).toChar()
            charArray[81] = (charArray[100].code xor 24).toChar()
            charArray[41] = (charArray[92].code xor 10).toChar()
            charArray[10] = (charArray[103].code xor 21).toChar()
            charArray[163] = (charArray[30].code xor 88).toChar()
            charArray[49] = (charArray[19].code xor 9).toChar()
            charArray[51] = (charArray[158].code xor 31).toChar()
            charArray[66] = (charArray[79].code xor 64).toChar()
            charArray[20] = (charArray[155].code xor 21).toChar()
            charArray[162] = (charArray[66].code xor 26).toChar()
            charArray[109] = (charArray[57].code xor 7).toChar()
            charArray[164] = (charArray[33].code xor 91).toChar()
            charArray[8] = (charArray[42].code xor 29).toChar()
            charArray[35] = (charArray[159].code xor 90).toChar()
            charArray[78] = (charArray[40].code xor 0).toChar()
            charArray[5] = (charArray[109].code xor 11).toChar()
            charArray[27] = (charArray[118].code xor 79).toChar()
            charArray[6] = (charArray[32].code xor 27).toChar()
            charArray[140] = (charArray[38].code xor 2).toChar()
            charArray[161] = (charArray[45].code xor 93).toChar()
            charArray[29] = (charArray[67].code xor 38).toChar()
            charArray[129] = (charArray[126].code xor 1).toChar()
            charArray[149] = (charArray[78].code xor 0).toChar()
            charArray[102] = (charArray[66].code xor 71).toChar()
            charArray[134] = (charArray[38].code xor 88).toChar()
            charArray[116] = (charArray[43].code xor 15).toChar()
            charArray[127] = (charArray[80].code xor 30).toChar()
            charArray[54] = (charArray[102].code xor 5).toChar()
            charArray[90] = (charArray[108].code xor 17).toChar()
            charArray[68] = (charArray[121].code xor 65).toChar()
            charArray[122] = (charArray[131].code xor 79).toChar()
            charArray[152] = (charArray[35].code xor 77).toChar()
            charArray[14] = (charArray[140].code xor 17).toChar()
            charArray[82] = (charArray[23].code xor 4).toChar()
            charArray[91] = (charArray[121].code xor 70).toChar()
            charArray[15] = (charArray[157].code xor 84).toChar()
            charArray[7] = (charArray[106].code xor 6).toChar()
            charArray[130] = (charArray[118].code xor 20).toChar()
            charArray[73] = (charArray[105].code xor 2).toChar()
            charArray[138] = (charArray[86].code xor 27).toChar()
            charArray[11] = (charArray[150].code xor 66).toChar()
            charArray[17] = (charArray[66].code xor 77).toChar()
            charArray[146] = (charArray[59].code xor 13).toChar()
            charArray[132] = (charArray[33].code xor 76).toChar()
            charArray[117] = (charArray[127].code xor 29).toChar()
            charArray[31] = (charArray[79].code xor 26).toChar()
            charArray[95] = (charArray[81].code xor 27).toChar()
            charArray[89] = (charArray[33].code xor 27).toChar()
            charArray[145] = (charArray[20].code xor 52).toChar()
            charArray[94] = (charArray[54].code xor 13).toChar()
            charArray[110] = (charArray[61].code xor 57).toChar()
            charArray[71] = (charArray[92].code xor 11).toChar()
            charArray[9] = (charArray[152].code xor 23).toChar()
            charArray[128] = (charArray[91].code xor 5).toChar()
            charArray[85] = (charArray[128].code xor 3).toChar()
            charArray[65] = (charArray[15].code xor 22).toChar()
            charArray[48] = (charArray[126].code xor 64).toChar()
            charArray[52] = (charArray[87].code xor 69).toChar()
            charArray[34] = (charArray[90].code xor 17).toChar()
            charArray[115] = (charArray[58].code xor 25).toChar()
            charArray[70] = (charArray[3].code xor 94).toChar()
            charArray[154] = (charArray[18].code xor 10).toChar()
            charArray[74] = (charArray[90].code xor 22).toChar()
            charArray[104] = (charArray[103].code xor 63).toChar()
            charArray[0] = (charArray[143].code xor 2).toChar()
            charArray[37] = (charArray[48].code xor 94).toChar()
            // This is also an XOR-with-0 copy, here of index 97, which is written earlier in the
            // sequence.
            charArray[75] = (charArray[97].code xor 0).toChar()
            // Returns the same array it filled. The caller wraps it in a String immediately, and
            // nothing here keeps a reference to it.
            return charArray
        }
    }
}
