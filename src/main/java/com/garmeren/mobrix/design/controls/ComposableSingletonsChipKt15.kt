/*
 * Implements a stateless singleton lambda that Compose calls as content with a Composer and a
 * changed bitmask. A masked change value of 2 on a skipping composer makes the call skip to the
 * group end. Any other case opens and immediately closes a trace section with nothing emitted
 * inside it. The section's 105-char name comes from XOR chains over a char array and is computed
 * only while tracing runs.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

// Empty composable content; it only emits trace events when tracing is active.
internal object ComposableSingletonsChipKt15 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * No state is stored, so the outcome depends only on the arguments, the composer's skipping
     * flag and the tracing flag.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, and only 2 permits skipping: changed 6 masks to
        // 2, while 1 masks to 1 and 11 to 11, so those run the body. composer!! is evaluated only
        // after the mask matches and throws if composer is null at that point.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Leaves what the group recorded earlier untouched.
            composer.skipToGroupEnd()
        } else {
            // Guarding the array work here means the name is computed only when a trace will use
            // it.
            if (isTraceInProgress()) {
                // A fresh CharArray holds the zero char in every slot, and String(cs) converts all
                // 105 slots into the name.
                val cs = CharArray(105)
                // The two literals share their upper byte, so their XOR fits a Char as is; later
                // slots are built from this seed.
                cs[59] = (0x1034 xor 0x1040).toChar()
                cs[18] = (cs[59].code xor 0x18).toChar()
                // cs[18], cs[57] and cs[40] further down all use cs[59] XOR 0x18, so all three
                // slots hold the same char.
                cs[57] = (cs[59].code xor 0x18).toChar()
                cs[56] = (cs[57].code xor 0xb).toChar()
                cs[79] = (cs[56].code xor 0x49).toChar()
                cs[80] = (cs[18].code xor 0x50).toChar()
                cs[88] = (cs[59].code xor 1).toChar()
                cs[23] = (cs[57].code xor 0x1e).toChar()
                cs[28] = (cs[56].code xor 2).toChar()
                cs[15] = (cs[79].code xor 0x41).toChar()
                cs[75] = (cs[59].code xor 0x10).toChar()
                cs[49] = (cs[59].code xor 0x15).toChar()
                // cs[75] is cs[59] XOR 0x10, and XOR with 0x10 again cancels, so cs[99] equals
                // cs[59].
                cs[99] = (cs[75].code xor 0x10).toChar()
                cs[67] = (cs[56].code xor 0x17).toChar()
                // cs[76] repeats the formula of cs[49], so the two slots are equal.
                cs[76] = (cs[59].code xor 0x15).toChar()
                cs[27] = (cs[15].code xor 0xb).toChar()
                cs[52] = (cs[99].code xor 0x11).toChar()
                cs[64] = (cs[75].code xor 0x27).toChar()
                cs[46] = (cs[88].code xor 5).toChar()
                cs[0] = (cs[27].code xor 7).toChar()
                cs[26] = (cs[76].code xor 0x4f).toChar()
                cs[33] = (cs[88].code xor 0x5b).toChar()
                cs[73] = (cs[27].code xor 9).toChar()
                cs[43] = (cs[33].code xor 0x6d).toChar()
                cs[36] = (cs[76].code xor 0xf).toChar()
                cs[104] = (cs[59].code xor 0x5d).toChar()
                cs[97] = (cs[46].code xor 0x5e).toChar()
                // XOR with 0 copies cs[26] into cs[19]; cs[10], cs[86], cs[12], cs[11], cs[42],
                // cs[34] and cs[66] below are copies in the same way.
                cs[19] = (cs[26].code xor 0).toChar()
                cs[54] = (cs[88].code xor 0x1c).toChar()
                cs[9] = (cs[57].code xor 9).toChar()
                cs[24] = (cs[97].code xor 0x47).toChar()
                cs[2] = (cs[57].code xor 1).toChar()
                cs[96] = (cs[79].code xor 0x5e).toChar()
                cs[50] = (cs[2].code xor 0xf).toChar()
                cs[71] = (cs[54].code xor 5).toChar()
                cs[78] = (cs[104].code xor 0x1f).toChar()
                cs[44] = (cs[36].code xor 1).toChar()
                cs[62] = (cs[18].code xor 0x1f).toChar()
                cs[92] = (cs[23].code xor 0x5a).toChar()
                cs[70] = (cs[67].code xor 0x5e).toChar()
                cs[20] = (cs[54].code xor 4).toChar()
                cs[69] = (cs[70].code xor 0x5a).toChar()
                cs[53] = (cs[24].code xor 0x3a).toChar()
                cs[10] = (cs[23].code xor 0).toChar()
                cs[48] = (cs[79].code xor 0x5d).toChar()
                cs[77] = (cs[96].code xor 0x5d).toChar()
                cs[25] = (cs[79].code xor 0x56).toChar()
                cs[83] = (cs[75].code xor 0xb).toChar()
                cs[55] = (cs[18].code xor 2).toChar()
                cs[90] = (cs[44].code xor 0x51).toChar()
                cs[61] = (cs[15].code xor 1).toChar()
                cs[85] = (cs[97].code xor 0x57).toChar()
                cs[45] = (cs[64].code xor 0x2e).toChar()
                cs[84] = (cs[2].code xor 3).toChar()
                cs[68] = (cs[59].code xor 0x3f).toChar()
                cs[81] = (cs[2].code xor 0xc).toChar()
                cs[93] = (cs[28].code xor 0x26).toChar()
                cs[86] = (cs[20].code xor 0).toChar()
                cs[1] = (cs[36].code xor 1).toChar()
                cs[51] = (cs[62].code xor 0x1f).toChar()
                cs[87] = (cs[77].code xor 0x42).toChar()
                cs[35] = (cs[9].code xor 0xa).toChar()
                cs[58] = (cs[26].code xor 0x4b).toChar()
                cs[31] = (cs[33].code xor 0x49).toChar()
                cs[39] = (cs[96].code xor 0x1f).toChar()
                cs[12] = (cs[76].code xor 0).toChar()
                cs[95] = (cs[49].code xor 8).toChar()
                cs[29] = (cs[25].code xor 0xb).toChar()
                cs[60] = (cs[29].code xor 0x1c).toChar()
                cs[37] = (cs[79].code xor 0x5a).toChar()
                cs[82] = (cs[15].code xor 1).toChar()
                cs[11] = (cs[61].code xor 0).toChar()
                cs[7] = (cs[43].code xor 0x2d).toChar()
                cs[103] = (cs[70].code xor 0x1c).toChar()
                cs[14] = (cs[56].code xor 0xe).toChar()
                cs[42] = (cs[79].code xor 0).toChar()
                cs[22] = (cs[93].code xor 0x21).toChar()
                cs[5] = (cs[85].code xor 0x1b).toChar()
                cs[74] = (cs[103].code xor 0x50).toChar()
                cs[91] = (cs[51].code xor 0x4c).toChar()
                cs[40] = (cs[59].code xor 0x18).toChar()
                cs[65] = (cs[7].code xor 6).toChar()
                cs[102] = (cs[2].code xor 0x59).toChar()
                cs[4] = (cs[20].code xor 0x1f).toChar()
                cs[6] = (cs[28].code xor 0xc).toChar()
                cs[16] = (cs[2].code xor 3).toChar()
                cs[63] = (cs[96].code xor 0x54).toChar()
                cs[41] = (cs[2].code xor 0x1e).toChar()
                cs[38] = (cs[76].code xor 0x13).toChar()
                cs[47] = (cs[9].code xor 0xa).toChar()
                cs[98] = (cs[59].code xor 0x1f).toChar()
                cs[21] = (cs[28].code xor 0xa).toChar()
                cs[30] = (cs[65].code xor 1).toChar()
                cs[34] = (cs[0].code xor 0).toChar()
                cs[8] = (cs[28].code xor 0x11).toChar()
                cs[66] = (cs[30].code xor 0).toChar()
                cs[17] = (cs[58].code xor 4).toChar()
                cs[72] = (cs[33].code xor 0x4f).toChar()
                cs[100] = (cs[47].code xor 0x55).toChar()
                cs[3] = (cs[18].code xor 0x42).toChar()
                cs[32] = (cs[97].code xor 0x40).toChar()
                cs[94] = (cs[96].code xor 0x18).toChar()
                cs[89] = (cs[2].code xor 0x1e).toChar()
                cs[13] = (cs[44].code xor 0x1b).toChar()
                cs[101] = (cs[42].code xor 0x19).toChar()
                // -2055085075 keys this trace section; changed is the first dirty value and -1 the
                // second. intern() returns the pooled String, so repeated calls reuse one
                // reference.
                traceEventStart(-2055085075, changed, -1, String(cs).intern())
            }
            // A fresh tracing check decides whether to call traceEventEnd, which closes the
            // section opened by traceEventStart above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
