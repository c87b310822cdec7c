/*
 * Provides a two-argument composable lambda that takes a Composer and a change bitmask. It skips
 * its group when the caller reports no change and the composer allows skipping; otherwise it only
 * emits trace events. While a Compose trace runs, the start event's info text is built in a
 * 119-slot char array: one slot is seeded from two constants, and every later assignment XORs an
 * already-filled slot with a constant, so the lines depend on their order. No UI is emitted
 * between the start and end events.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) declares arity 2, matching the Composer and Int parameters; as an object, one instance
 * serves every call.
 */
internal object ComposableSingletonsChipChoiceKt1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, so changed = 6 masks to 2 and may skip, while
        // changed = 3 masks to 3 and takes the else branch. The composer must be non-null whenever
        // the mask gives 2, because !! throws there; otherwise it is never dereferenced.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Skipping jumps past this group's content and does no tracing.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Trace info string is assembled at runtime
                val cs = CharArray(119)
                // 0xffff83ae exceeds Int.MAX_VALUE, so both literals are Long and toInt() keeps
                // their low 32 bits. Their shared upper bits cancel in the XOR, leaving a value
                // below 0x100, and toChar turns it into the seed that every later slot derives
                // from.
                cs[19] = (0xffff83ae.toInt() xor 0xffff83c3.toInt()).toChar()
                // Each slot reads one filled on an earlier line, so moving a line above its source
                // would read the array's default NUL char. Every XOR constant here is below 0x80,
                // so every slot keeps the seed's bits above the lowest seven.
                cs[99] = (cs[19].code xor 0x53).toChar()
                cs[86] = (cs[19].code xor 0x40).toChar()
                cs[1] = (cs[86].code xor 0x42).toChar()
                cs[66] = (cs[1].code xor 0x4b).toChar()
                // XOR undoes itself: cs[99] is cs[19] xor 0x53, so xoring again with 0x53 makes
                // cs[31] equal cs[19].
                cs[31] = (cs[99].code xor 0x53).toChar()
                cs[114] = (cs[19].code xor 0x19).toChar()
                cs[117] = (cs[1].code xor 0x5e).toChar()
                cs[84] = (cs[117].code xor 0x55).toChar()
                cs[12] = (cs[84].code xor 0x16).toChar()
                cs[97] = (cs[1].code xor 0x1a).toChar()
                cs[29] = (cs[12].code xor 0x1d).toChar()
                cs[98] = (cs[99].code xor 0x4d).toChar()
                cs[50] = (cs[114].code xor 0x1b).toChar()
                cs[77] = (cs[31].code xor 0x26).toChar()
                cs[101] = (cs[31].code xor 0x45).toChar()
                // cs[50] is cs[114] xor 0x1b, so this second xor 0x1b makes cs[7] a copy of
                // cs[114].
                cs[7] = (cs[50].code xor 0x1b).toChar()
                // The same cancellation with 0x45 makes cs[2] equal cs[31], and therefore cs[19].
                cs[2] = (cs[101].code xor 0x45).toChar()
                cs[39] = (cs[114].code xor 0x1b).toChar()
                cs[21] = (cs[98].code xor 0x1c).toChar()
                cs[100] = (cs[99].code xor 0x1e).toChar()
                cs[33] = (cs[100].code xor 0x4e).toChar()
                cs[25] = (cs[86].code xor 0x41).toChar()
                cs[42] = (cs[50].code xor 1).toChar()
                cs[51] = (cs[39].code xor 0x1c).toChar()
                cs[105] = (cs[99].code xor 0x4e).toChar()
                cs[69] = (cs[12].code xor 0x1b).toChar()
                cs[110] = (cs[117].code xor 0x52).toChar()
                cs[59] = (cs[25].code xor 0xb).toChar()
                cs[61] = (cs[77].code xor 0x2e).toChar()
                cs[52] = (cs[61].code xor 4).toChar()
                cs[13] = (cs[59].code xor 5).toChar()
                cs[83] = (cs[39].code xor 0xd).toChar()
                cs[106] = (cs[33].code xor 0x2d).toChar()
                cs[43] = (cs[29].code xor 0x1b).toChar()
                // XOR with 1 flips only the lowest bit, so cs[118] differs from cs[101] in that
                // bit alone.
                cs[118] = (cs[101].code xor 1).toChar()
                cs[0] = (cs[2].code xor 0xe).toChar()
                cs[88] = (cs[69].code xor 0x47).toChar()
                cs[20] = (cs[33].code xor 0x1e).toChar()
                cs[17] = (cs[13].code xor 1).toChar()
                cs[67] = (cs[77].code xor 8).toChar()
                cs[47] = (cs[110].code xor 0xc).toChar()
                cs[73] = (cs[17].code xor 0xc).toChar()
                cs[41] = (cs[1].code xor 0xa).toChar()
                cs[55] = (cs[100].code xor 0x45).toChar()
                cs[72] = (cs[7].code xor 0x1c).toChar()
                cs[90] = (cs[97].code xor 0x14).toChar()
                cs[10] = (cs[50].code xor 0x16).toChar()
                cs[76] = (cs[105].code xor 0x15).toChar()
                // XOR with 0 copies the source unchanged, so cs[96] equals cs[73]; cs[9] is built
                // the same way from cs[114].
                cs[96] = (cs[73].code xor 0).toChar()
                cs[44] = (cs[114].code xor 7).toChar()
                cs[28] = (cs[106].code xor 0x20).toChar()
                cs[89] = (cs[44].code xor 0x4f).toChar()
                cs[23] = (cs[117].code xor 0x50).toChar()
                cs[16] = (cs[97].code xor 0x5b).toChar()
                cs[35] = (cs[98].code xor 0x10).toChar()
                cs[63] = (cs[28].code xor 0xc).toChar()
                cs[37] = (cs[12].code xor 0x1f).toChar()
                cs[4] = (cs[16].code xor 0x54).toChar()
                cs[57] = (cs[97].code xor 0x1c).toChar()
                cs[109] = (cs[83].code xor 0xb).toChar()
                cs[36] = (cs[97].code xor 0x1a).toChar()
                cs[94] = (cs[55].code xor 0x1c).toChar()
                cs[115] = (cs[12].code xor 0x48).toChar()
                cs[95] = (cs[90].code xor 0xc).toChar()
                cs[107] = (cs[10].code xor 0x11).toChar()
                cs[58] = (cs[114].code xor 0x1a).toChar()
                cs[108] = (cs[16].code xor 0x41).toChar()
                cs[78] = (cs[35].code xor 0x17).toChar()
                cs[27] = (cs[29].code xor 0x41).toChar()
                cs[54] = (cs[52].code xor 0xd).toChar()
                cs[32] = (cs[77].code xor 0x24).toChar()
                cs[91] = (cs[12].code xor 0x1c).toChar()
                cs[38] = (cs[90].code xor 0x11).toChar()
                cs[62] = (cs[1].code xor 0x1b).toChar()
                cs[9] = (cs[114].code xor 0).toChar()
                cs[22] = (cs[90].code xor 0x12).toChar()
                cs[46] = (cs[32].code xor 0x2c).toChar()
                cs[103] = (cs[28].code xor 0xb).toChar()
                cs[40] = (cs[57].code xor 7).toChar()
                cs[81] = (cs[28].code xor 2).toChar()
                cs[74] = (cs[7].code xor 0x1d).toChar()
                cs[64] = (cs[13].code xor 0xc).toChar()
                cs[116] = (cs[101].code xor 0x11).toChar()
                cs[113] = (cs[118].code xor 0x42).toChar()
                cs[102] = (cs[42].code xor 0x2d).toChar()
                cs[56] = (cs[73].code xor 0x3c).toChar()
                cs[70] = (cs[35].code xor 0x13).toChar()
                cs[87] = (cs[115].code xor 0xb).toChar()
                cs[26] = (cs[89].code xor 0x59).toChar()
                cs[30] = (cs[10].code xor 0x14).toChar()
                cs[79] = (cs[9].code xor 0x5a).toChar()
                cs[92] = (cs[20].code xor 0x1f).toChar()
                cs[15] = (cs[44].code xor 9).toChar()
                cs[3] = (cs[92].code xor 0x41).toChar()
                cs[75] = (cs[108].code xor 0xc).toChar()
                cs[85] = (cs[46].code xor 0x22).toChar()
                cs[34] = (cs[96].code xor 0x41).toChar()
                cs[60] = (cs[76].code xor 9).toChar()
                cs[111] = (cs[51].code xor 0x16).toChar()
                // cs[102] was cs[42] xor 0x2d, so cs[93] ends up equal to cs[42].
                cs[93] = (cs[102].code xor 0x2d).toChar()
                cs[53] = (cs[98].code xor 0x11).toChar()
                cs[65] = (cs[41].code xor 0x16).toChar()
                // cs[111] is cs[39] xor 0x1c xor 0x16, and 0x1c xor 0x16 is 0xa, so xoring with
                // 0xa makes cs[18] equal cs[39].
                cs[18] = (cs[111].code xor 0xa).toChar()
                cs[71] = (cs[114].code xor 0x37).toChar()
                cs[5] = (cs[3].code xor 0x4b).toChar()
                cs[82] = (cs[58].code xor 3).toChar()
                cs[49] = (cs[76].code xor 0x15).toChar()
                cs[6] = (cs[95].code xor 3).toChar()
                cs[80] = (cs[41].code xor 9).toChar()
                cs[68] = (cs[53].code xor 0xa).toChar()
                cs[24] = (cs[0].code xor 1).toChar()
                cs[48] = (cs[17].code xor 0xe).toChar()
                cs[11] = (cs[106].code xor 0x6d).toChar()
                cs[112] = (cs[49].code xor 0x5e).toChar()
                // Another lowest-bit flip, so cs[104] differs from cs[107] in bit 0 only.
                cs[104] = (cs[107].code xor 1).toChar()
                cs[45] = (cs[74].code xor 0x47).toChar()
                cs[14] = (cs[16].code xor 0x4d).toChar()
                cs[8] = (cs[28].code xor 0xa).toChar()
                // String(cs) copies the whole array, and intern() returns the pooled instance, so
                // repeated traces share one String even though the array is rebuilt on every call.
                // The key and the changed mask are passed through to the trace.
                traceEventStart(-1867764262, changed, -1, String(cs).intern())
            }
            // Tracing is checked again instead of reusing the first result, so the end event is
            // sent only if a trace is running at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
