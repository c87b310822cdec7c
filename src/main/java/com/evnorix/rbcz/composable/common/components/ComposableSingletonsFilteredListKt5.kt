/*
 * Renders a LazyColumn whose content is another shared singleton, wrapped in optional Compose
 * tracing. When the changed flags show nothing new and the composer is skipping, the whole group
 * is skipped. Otherwise, while a trace is running, a label string is built one character at a time
 * and passed to traceEventStart under lambda5's key. The list is then emitted and the trace
 * section closed. The label is built only during tracing, so normal composition does no string
 * work.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * A stateless singleton of arity two, so one shared instance serves wherever this lambda is
 * referenced.
 */
internal object ComposableSingletonsFilteredListKt5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * i carries the Compose changed flags and is passed unchanged to traceEventStart.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, and only a result of exactly 2 permits skipping.
        // For i = 2, 2 and 0xb is 2, so a skipping composer skips. For i = 3 the result is 3, and
        // for i = 10 (binary 1010) it is 10, so the body runs in both cases.
        if ((i and 0xb) == 2 && composer.skipping) {
            // Jumps past this group and keeps what it emitted last time.
            composer.skipToGroupEnd()
        } else {
            // The label is needed only for tracing, so all of its construction sits behind this
            // check.
            if (isTraceInProgress()) {
                // Holds the label's 124 characters, and String(cs) below reads the whole array.
                val cs = CharArray(124)
                // This seed slot is computed from two constants alone, and the later steps build
                // on it.
                cs[119] = (0xfffff0a6.toInt() xor 0xfffff09c.toInt()).toChar()
                // Each step XORs the code of an already filled slot with a constant and stores the
                // result as a new character. Moving a line above the line that fills its source
                // would make it read the array's default zero character instead.
                cs[59] = (cs[119].code xor 0x5d).toChar()
                cs[16] = (cs[119].code xor 0x14).toChar()
                cs[93] = (cs[16].code xor 0x40).toChar()
                cs[44] = (cs[59].code xor 0x14).toChar()
                cs[96] = (cs[44].code xor 0xa).toChar()
                cs[92] = (cs[93].code xor 0xf).toChar()
                cs[10] = (cs[119].code xor 0x43).toChar()
                cs[61] = (cs[10].code xor 0x1c).toChar()
                cs[95] = (cs[119].code xor 0x54).toChar()
                cs[66] = (cs[44].code xor 0x57).toChar()
                cs[75] = (cs[59].code xor 0x2b).toChar()
                cs[42] = (cs[44].code xor 0x1d).toChar()
                cs[97] = (cs[96].code xor 0x14).toChar()
                cs[80] = (cs[97].code xor 0x19).toChar()
                cs[123] = (cs[119].code xor 0x13).toChar()
                cs[12] = (cs[75].code xor 0x3e).toChar()
                // Same expression as cs[16], so these two slots hold equal characters.
                cs[45] = (cs[119].code xor 0x14).toChar()
                cs[38] = (cs[61].code xor 0x15).toChar()
                cs[37] = (cs[66].code xor 0x49).toChar()
                cs[84] = (cs[12].code xor 0x1f).toChar()
                cs[107] = (cs[119].code xor 0x4e).toChar()
                cs[77] = (cs[66].code xor 0x57).toChar()
                cs[101] = (cs[75].code xor 0x72).toChar()
                cs[30] = (cs[80].code xor 0x19).toChar()
                cs[67] = (cs[92].code xor 0x27).toChar()
                cs[23] = (cs[66].code xor 0x45).toChar()
                cs[113] = (cs[61].code xor 0xc).toChar()
                cs[8] = (cs[30].code xor 4).toChar()
                cs[6] = (cs[59].code xor 9).toChar()
                cs[81] = (cs[10].code xor 0x57).toChar()
                cs[13] = (cs[101].code xor 0x5c).toChar()
                cs[110] = (cs[123].code xor 0x4c).toChar()
                cs[78] = (cs[12].code xor 6).toChar()
                cs[17] = (cs[59].code xor 4).toChar()
                cs[76] = (cs[93].code xor 7).toChar()
                cs[87] = (cs[101].code xor 0x5f).toChar()
                cs[39] = (cs[97].code xor 2).toChar()
                cs[99] = (cs[6].code xor 0x1b).toChar()
                // XOR with 0 copies the source unchanged, so cs[90] equals cs[81].
                cs[90] = (cs[81].code xor 0).toChar()
                cs[106] = (cs[92].code xor 0xd).toChar()
                cs[89] = (cs[97].code xor 0x58).toChar()
                cs[9] = (cs[67].code xor 0x32).toChar()
                cs[88] = (cs[38].code xor 0x5d).toChar()
                cs[7] = (cs[93].code xor 0x1a).toChar()
                cs[108] = (cs[78].code xor 0x11).toChar()
                cs[11] = (cs[80].code xor 0x5a).toChar()
                cs[94] = (cs[93].code xor 1).toChar()
                cs[122] = (cs[42].code xor 0x56).toChar()
                cs[52] = (cs[101].code xor 0x5f).toChar()
                cs[72] = (cs[78].code xor 6).toChar()
                cs[46] = (cs[12].code xor 0x31).toChar()
                cs[18] = (cs[11].code xor 0x41).toChar()
                cs[111] = (cs[96].code xor 0x1d).toChar()
                cs[49] = (cs[78].code xor 4).toChar()
                cs[118] = (cs[49].code xor 4).toChar()
                cs[5] = (cs[12].code xor 0x17).toChar()
                cs[105] = (cs[10].code xor 0x10).toChar()
                cs[120] = (cs[66].code xor 0x17).toChar()
                cs[1] = (cs[39].code xor 0).toChar()
                cs[73] = (cs[18].code xor 0xa).toChar()
                // cs[116] copies cs[90], which already copies cs[81], so all three slots hold the
                // same character.
                cs[116] = (cs[90].code xor 0).toChar()
                cs[28] = (cs[16].code xor 0x4d).toChar()
                cs[26] = (cs[44].code xor 0x16).toChar()
                cs[65] = (cs[42].code xor 0x1d).toChar()
                cs[4] = (cs[72].code xor 8).toChar()
                cs[63] = (cs[119].code xor 0x55).toChar()
                cs[85] = (cs[5].code xor 7).toChar()
                cs[57] = (cs[52].code xor 8).toChar()
                cs[117] = (cs[119].code xor 0x51).toChar()
                cs[19] = (cs[92].code xor 0xc).toChar()
                cs[112] = (cs[9].code xor 0x38).toChar()
                cs[32] = (cs[8].code xor 6).toChar()
                cs[0] = (cs[8].code xor 0xa).toChar()
                cs[33] = (cs[77].code xor 0x1d).toChar()
                cs[70] = (cs[93].code xor 0x1a).toChar()
                cs[43] = (cs[81].code xor 0x5a).toChar()
                cs[109] = (cs[11].code xor 0x5c).toChar()
                cs[35] = (cs[10].code xor 0x1a).toChar()
                // Same expression as cs[26], so cs[55] and cs[26] match.
                cs[55] = (cs[44].code xor 0x16).toChar()
                cs[54] = (cs[42].code xor 2).toChar()
                cs[71] = (cs[67].code xor 0x23).toChar()
                cs[68] = (cs[19].code xor 4).toChar()
                cs[3] = (cs[68].code xor 0x47).toChar()
                cs[91] = (cs[122].code xor 4).toChar()
                cs[40] = (cs[120].code xor 0x5d).toChar()
                cs[86] = (cs[35].code xor 7).toChar()
                cs[98] = (cs[35].code xor 0xc).toChar()
                cs[53] = (cs[38].code xor 0x12).toChar()
                cs[83] = (cs[70].code xor 0x15).toChar()
                cs[27] = (cs[13].code xor 0x4c).toChar()
                cs[114] = (cs[44].code xor 0).toChar()
                cs[41] = (cs[112].code xor 0x29).toChar()
                cs[62] = (cs[7].code xor 0).toChar()
                cs[24] = (cs[75].code xor 0x2e).toChar()
                cs[2] = (cs[113].code xor 4).toChar()
                cs[100] = (cs[12].code xor 1).toChar()
                cs[14] = (cs[71].code xor 6).toChar()
                cs[69] = (cs[12].code xor 0x1e).toChar()
                cs[115] = (cs[118].code xor 0).toChar()
                cs[103] = (cs[10].code xor 0x51).toChar()
                cs[15] = (cs[85].code xor 0x18).toChar()
                cs[60] = (cs[73].code xor 9).toChar()
                cs[21] = (cs[17].code xor 0xc).toChar()
                cs[29] = (cs[19].code xor 2).toChar()
                cs[64] = (cs[67].code xor 0x28).toChar()
                cs[51] = (cs[97].code xor 0x1e).toChar()
                cs[104] = (cs[76].code xor 0x2f).toChar()
                cs[102] = (cs[122].code xor 0x18).toChar()
                cs[31] = (cs[85].code xor 0xf).toChar()
                cs[48] = (cs[114].code xor 0x1e).toChar()
                cs[20] = (cs[94].code xor 0x1f).toChar()
                cs[79] = (cs[43].code xor 0x3f).toChar()
                cs[56] = (cs[94].code xor 0x3c).toChar()
                cs[74] = (cs[51].code xor 0x17).toChar()
                cs[50] = (cs[106].code xor 3).toChar()
                cs[47] = (cs[105].code xor 6).toChar()
                cs[82] = (cs[84].code xor 1).toChar()
                cs[22] = (cs[106].code xor 0x1f).toChar()
                cs[58] = (cs[60].code xor 2).toChar()
                cs[36] = (cs[62].code xor 0x1b).toChar()
                cs[25] = (cs[26].code xor 9).toChar()
                cs[34] = (cs[54].code xor 0x42).toChar()
                // Last slot filled before the array is turned into a String.
                cs[121] = (cs[119].code xor 3).toChar()
                // The key matches lambda5's key in ComposableSingletonsFilteredListKt. intern()
                // returns the pooled canonical instance, so repeated traces reuse one string
                // instead of keeping copies.
                traceEventStart(1875092710, i, -1, String(cs).intern())
            }
            // Emitted whether or not tracing is active, with its item content supplied by
            // ComposableSingletonsFilteredListKt51.
            LazyColumn(content = ComposableSingletonsFilteredListKt51)
            // Closes the trace section opened before the list while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
