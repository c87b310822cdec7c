/*
 * Provides a stateless singleton lambda that Compose can call as content with a Composer and a
 * changed bitmask. When the masked bits report no change and the composer is skipping, it skips to
 * the group end. Otherwise it opens a trace section and closes it straight away, emitting nothing
 * in between. The section name is a 105-char string built from XOR chains over a char array, and
 * it is built only while tracing is on.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

// Empty composable content; it only emits trace events when tracing is active.
internal object ComposableSingletonsChipKt13 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Holds no fields, so each call depends only on its arguments, the composer's skipping state
     * and the global tracing flag; it returns Unit on every path.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // The mask 0xb keeps bits 0, 1 and 3 of changed, and only a masked value of 2 allows
        // skipping: changed 2 or 6 gives 2, while 3 gives 3 and 10 gives 10, so those run the else
        // branch. && short-circuits, so composer is dereferenced only when the mask matches, and
        // !! throws if it is null there.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Keeps the group's earlier recorded contents in place instead of running the body
            // again.
            composer.skipToGroupEnd()
        } else {
            // This check comes before the array is allocated, so the name is built only when a
            // trace is being recorded.
            if (isTraceInProgress()) {
                // A new CharArray starts with every slot at the zero char; String(cs) below uses
                // all 105 slots, so the name always has 105 chars.
                val cs = CharArray(105)
                // The seed slot comes from two 16-bit literals, so their XOR already fits a Char;
                // later slots are derived from other slots.
                cs[38] = (0x417c xor 0x410e).toChar()
                // Order matters: cs[40] reads cs[38] from the line above, and moving it higher
                // would read the zero char instead.
                cs[40] = (cs[38].code xor 0x1e).toChar()
                cs[11] = (cs[40].code xor 2).toChar()
                cs[13] = (cs[40].code xor 0x18).toChar()
                cs[103] = (cs[40].code xor 0x5c).toChar()
                cs[5] = (cs[11].code xor 0xc).toChar()
                cs[17] = (cs[40].code xor 0xd).toChar()
                cs[59] = (cs[103].code xor 0x44).toChar()
                cs[80] = (cs[40].code xor 0x50).toChar()
                cs[102] = (cs[40].code xor 0x58).toChar()
                cs[44] = (cs[13].code xor 0x1b).toChar()
                cs[64] = (cs[13].code xor 0x37).toChar()
                cs[21] = (cs[80].code xor 0x53).toChar()
                cs[75] = (cs[80].code xor 0x58).toChar()
                cs[4] = (cs[64].code xor 0x31).toChar()
                cs[104] = (cs[44].code xor 0x46).toChar()
                cs[20] = (cs[104].code xor 0x44).toChar()
                cs[66] = (cs[21].code xor 6).toChar()
                // cs[71] uses the same formula as cs[40], cs[38] XOR 0x1e, so the two slots hold
                // the same char.
                cs[71] = (cs[38].code xor 0x1e).toChar()
                cs[74] = (cs[13].code xor 0x16).toChar()
                cs[68] = (cs[44].code xor 0x24).toChar()
                cs[98] = (cs[17].code xor 0xa).toChar()
                // XOR with 0 copies the slot, so cs[82] equals cs[11]; cs[15] and cs[22] below are
                // copies in the same way.
                cs[82] = (cs[11].code xor 0).toChar()
                cs[16] = (cs[20].code xor 3).toChar()
                cs[31] = (cs[20].code xor 0xa).toChar()
                cs[15] = (cs[21].code xor 0).toChar()
                cs[65] = (cs[80].code xor 0x54).toChar()
                cs[50] = (cs[20].code xor 0xf).toChar()
                cs[55] = (cs[59].code xor 0x1a).toChar()
                cs[51] = (cs[17].code xor 0xd).toChar()
                cs[56] = (cs[44].code xor 8).toChar()
                cs[46] = (cs[102].code xor 0x44).toChar()
                cs[76] = (cs[65].code xor 9).toChar()
                cs[84] = (cs[46].code xor 0x1e).toChar()
                cs[61] = (cs[38].code xor 0x1c).toChar()
                cs[78] = (cs[11].code xor 0x5a).toChar()
                cs[87] = (cs[5].code xor 0xd).toChar()
                cs[95] = (cs[74].code xor 0xb).toChar()
                cs[70] = (cs[76].code xor 0x4f).toChar()
                cs[9] = (cs[68].code xor 0x2e).toChar()
                cs[99] = (cs[55].code xor 0x1a).toChar()
                cs[25] = (cs[13].code xor 0xc).toChar()
                cs[35] = (cs[51].code xor 3).toChar()
                cs[85] = (cs[68].code xor 0x32).toChar()
                cs[73] = (cs[44].code xor 2).toChar()
                cs[41] = (cs[87].code xor 0x1c).toChar()
                cs[101] = (cs[4].code xor 0x45).toChar()
                cs[33] = (cs[95].code xor 0x47).toChar()
                cs[54] = (cs[50].code xor 0xb).toChar()
                cs[30] = (cs[65].code xor 1).toChar()
                cs[89] = (cs[68].code xor 0x38).toChar()
                cs[43] = (cs[4].code xor 0x31).toChar()
                cs[83] = (cs[73].code xor 2).toChar()
                cs[53] = (cs[95].code xor 0x3a).toChar()
                cs[69] = (cs[16].code xor 0x1a).toChar()
                cs[7] = (cs[46].code xor 0x1e).toChar()
                cs[37] = (cs[7].code xor 0x1a).toChar()
                cs[10] = (cs[76].code xor 0x13).toChar()
                cs[94] = (cs[101].code xor 0x5f).toChar()
                cs[0] = (cs[54].code xor 0xa).toChar()
                cs[39] = (cs[30].code xor 6).toChar()
                cs[88] = (cs[15].code xor 0x1a).toChar()
                cs[58] = (cs[74].code xor 7).toChar()
                cs[19] = (cs[58].code xor 0x4b).toChar()
                cs[8] = (cs[30].code xor 0x1d).toChar()
                cs[6] = (cs[17].code xor 8).toChar()
                cs[91] = (cs[39].code xor 0x4f).toChar()
                cs[97] = (cs[80].code xor 0x12).toChar()
                cs[29] = (cs[4].code xor 1).toChar()
                cs[32] = (cs[66].code xor 7).toChar()
                cs[77] = (cs[50].code xor 0x4f).toChar()
                cs[60] = (cs[7].code xor 1).toChar()
                cs[2] = (cs[77].code xor 0x40).toChar()
                cs[24] = (cs[51].code xor 5).toChar()
                cs[22] = (cs[50].code xor 0).toChar()
                cs[42] = (cs[68].code xor 0x65).toChar()
                cs[92] = (cs[44].code xor 0x47).toChar()
                cs[18] = (cs[65].code xor 4).toChar()
                cs[67] = (cs[15].code xor 0x1f).toChar()
                cs[86] = (cs[58].code xor 8).toChar()
                cs[100] = (cs[33].code xor 0x14).toChar()
                cs[63] = (cs[46].code xor 0x54).toChar()
                cs[26] = (cs[25].code xor 0x56).toChar()
                cs[48] = (cs[100].code xor 0x49).toChar()
                cs[1] = (cs[75].code xor 0xb).toChar()
                cs[57] = (cs[9].code xor 9).toChar()
                cs[34] = (cs[2].code xor 0xe).toChar()
                cs[14] = (cs[34].code xor 0xa).toChar()
                cs[47] = (cs[40].code xor 3).toChar()
                cs[23] = (cs[31].code xor 0x15).toChar()
                cs[12] = (cs[43].code xor 0x22).toChar()
                cs[79] = (cs[75].code xor 0x4a).toChar()
                cs[27] = (cs[39].code xor 0xb).toChar()
                cs[3] = (cs[41].code xor 0x5d).toChar()
                cs[96] = (cs[35].code xor 0x1f).toChar()
                cs[28] = (cs[16].code xor 0xb).toChar()
                cs[93] = (cs[14].code xor 0x2a).toChar()
                cs[49] = (cs[28].code xor 4).toChar()
                cs[62] = (cs[63].code xor 0x57).toChar()
                cs[45] = (cs[58].code xor 8).toChar()
                cs[72] = (cs[80].code xor 0x5d).toChar()
                cs[36] = (cs[23].code xor 0x1c).toChar()
                cs[52] = (cs[10].code xor 0x17).toChar()
                cs[81] = (cs[41].code xor 0x12).toChar()
                cs[90] = (cs[13].code xor 0x4a).toChar()
                // The key 1847258524 marks this group's trace section; changed is passed as the
                // first dirty value and -1 as the second. intern() returns the pooled instance, so
                // repeated calls give the tracer the same String reference.
                traceEventStart(1847258524, changed, -1, String(cs).intern())
            }
            // Tracing is checked again rather than reusing the first result; traceEventEnd closes
            // the section that traceEventStart opened, with nothing emitted between them.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
