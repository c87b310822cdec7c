/*
 * Provides a two-argument composable lambda that takes a Composer and a change bitmask. It skips
 * its group when nothing changed and the composer allows skipping; otherwise it only reports
 * Compose trace events. While tracing runs, the start event's info text is assembled in a 120-slot
 * char array seeded in cs[33], and every later slot is an earlier-filled slot XORed with a
 * constant, so the lines depend on their order. Nothing is composed between the start and end
 * events.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 given to Lambda matches the Composer and Int parameters; the object is a single
 * shared instance.
 */
internal object ComposableSingletonsChipChoiceKt2 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Only bits 0, 1 and 3 of changed are kept: changed = 2 masks to 2 and may skip, while
        // changed = 10 masks to 10 and always runs the else branch. The composer must be non-null
        // when the mask gives 2, since !! throws there.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Skipping moves past this group's content and emits no trace events.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Trace info string is assembled at runtime
                val cs = CharArray(120)
                // Both constants share the upper byte 0x61, which cancels, so the seed stored in
                // cs[33] is below 0x100.
                cs[33] = (0x618e xor 0x61e0).toChar()
                // Every slot reads one filled on an earlier line; moving a line above its source
                // would read the default NUL char. All XOR constants are at most 0x7d, so every
                // slot keeps the seed's bits above the lowest seven.
                cs[92] = (cs[33].code xor 1).toChar()
                cs[3] = (cs[92].code xor 0x41).toChar()
                cs[59] = (cs[33].code xor 9).toChar()
                cs[102] = (cs[59].code xor 0x24).toChar()
                cs[8] = (cs[33].code xor 7).toChar()
                cs[44] = (cs[33].code xor 0x1d).toChar()
                cs[81] = (cs[3].code xor 0x4f).toChar()
                cs[19] = (cs[102].code xor 0x2e).toChar()
                cs[74] = (cs[44].code xor 0x1a).toChar()
                cs[2] = (cs[8].code xor 4).toChar()
                cs[12] = (cs[8].code xor 0x1b).toChar()
                cs[76] = (cs[74].code xor 0xc).toChar()
                cs[112] = (cs[8].code xor 0x47).toChar()
                cs[88] = (cs[74].code xor 0x47).toChar()
                cs[56] = (cs[74].code xor 0x3a).toChar()
                // cs[88] is cs[74] xor 0x47, so the second xor 0x47 makes cs[109] equal cs[74].
                cs[109] = (cs[88].code xor 0x47).toChar()
                cs[1] = (cs[59].code xor 8).toChar()
                cs[15] = (cs[12].code xor 8).toChar()
                cs[110] = (cs[92].code xor 0xc).toChar()
                cs[100] = (cs[2].code xor 0x4d).toChar()
                cs[42] = (cs[74].code xor 7).toChar()
                cs[41] = (cs[110].code xor 6).toChar()
                cs[61] = (cs[109].code xor 0xc).toChar()
                cs[49] = (cs[2].code xor 0x1d).toChar()
                cs[58] = (cs[59].code xor 9).toChar()
                cs[84] = (cs[102].code xor 0x27).toChar()
                cs[68] = (cs[88].code xor 0x46).toChar()
                cs[57] = (cs[58].code xor 7).toChar()
                cs[43] = (cs[44].code xor 7).toChar()
                cs[4] = (cs[8].code xor 0x13).toChar()
                cs[103] = (cs[59].code xor 0xf).toChar()
                cs[79] = (cs[100].code xor 0xe).toChar()
                cs[51] = (cs[100].code xor 0x53).toChar()
                cs[80] = (cs[100].code xor 0x4c).toChar()
                cs[48] = (cs[12].code xor 0x1f).toChar()
                // XOR with 0 copies the source, so cs[72] equals cs[68].
                cs[72] = (cs[68].code xor 0).toChar()
                cs[40] = (cs[102].code xor 0x2d).toChar()
                cs[94] = (cs[51].code xor 0xa).toChar()
                cs[104] = (cs[103].code xor 1).toChar()
                cs[46] = (cs[80].code xor 0x2f).toChar()
                cs[52] = (cs[8].code xor 8).toChar()
                // cs[35] and cs[14] both come from cs[1] xor 0xc, so they hold the same char, and
                // cs[75] later copies cs[14] through a zero XOR.
                cs[35] = (cs[1].code xor 0xc).toChar()
                cs[111] = (cs[110].code xor 6).toChar()
                cs[98] = (cs[56].code xor 0x20).toChar()
                cs[89] = (cs[94].code xor 0x45).toChar()
                cs[14] = (cs[1].code xor 0xc).toChar()
                cs[18] = (cs[49].code xor 0x1f).toChar()
                // Another zero XOR: cs[63] copies cs[1].
                cs[63] = (cs[1].code xor 0).toChar()
                cs[60] = (cs[8].code xor 5).toChar()
                cs[62] = (cs[94].code xor 0xd).toChar()
                cs[28] = (cs[72].code xor 0xb).toChar()
                cs[22] = (cs[81].code xor 0x12).toChar()
                cs[5] = (cs[22].code xor 0x16).toChar()
                cs[30] = (cs[4].code xor 0x17).toChar()
                cs[117] = (cs[68].code xor 0x58).toChar()
                cs[17] = (cs[102].code xor 0x20).toChar()
                cs[47] = (cs[117].code xor 0x5f).toChar()
                cs[25] = (cs[5].code xor 9).toChar()
                cs[7] = (cs[3].code xor 0x5a).toChar()
                cs[0] = (cs[63].code xor 0xc).toChar()
                // cs[85] copies cs[81] through a zero XOR.
                cs[85] = (cs[81].code xor 0).toChar()
                cs[107] = (cs[3].code xor 0x46).toChar()
                cs[67] = (cs[7].code xor 0x37).toChar()
                cs[75] = (cs[14].code xor 0).toChar()
                cs[87] = (cs[94].code xor 0x4b).toChar()
                cs[118] = (cs[109].code xor 0x5f).toChar()
                cs[65] = (cs[18].code xor 0x1c).toChar()
                cs[105] = (cs[74].code xor 0x19).toChar()
                cs[29] = (cs[40].code xor 1).toChar()
                cs[31] = (cs[28].code xor 0xe).toChar()
                cs[13] = (cs[40].code xor 0xc).toChar()
                cs[91] = (cs[80].code xor 2).toChar()
                cs[20] = (cs[74].code xor 0x19).toChar()
                cs[10] = (cs[103].code xor 0x11).toChar()
                cs[77] = (cs[8].code xor 0x22).toChar()
                cs[71] = (cs[14].code xor 0x20).toChar()
                cs[83] = (cs[100].code xor 0x42).toChar()
                cs[119] = (cs[109].code xor 0x40).toChar()
                cs[16] = (cs[85].code xor 0x4f).toChar()
                cs[95] = (cs[42].code xor 3).toChar()
                cs[108] = (cs[56].code xor 0x3c).toChar()
                cs[45] = (cs[33].code xor 0x40).toChar()
                cs[39] = (cs[68].code xor 7).toChar()
                cs[21] = (cs[52].code xor 0xe).toChar()
                cs[11] = (cs[48].code xor 0x43).toChar()
                cs[69] = (cs[43].code xor 0x1d).toChar()
                cs[73] = (cs[7].code xor 0x1b).toChar()
                cs[113] = (cs[30].code xor 6).toChar()
                cs[50] = (cs[46].code xor 0x2c).toChar()
                cs[114] = (cs[42].code xor 0x1a).toChar()
                cs[64] = (cs[102].code xor 0x2d).toChar()
                cs[66] = (cs[51].code xor 0x57).toChar()
                cs[55] = (cs[39].code xor 0xa).toChar()
                cs[116] = (cs[8].code xor 0x58).toChar()
                cs[54] = (cs[117].code xor 0x5c).toChar()
                cs[90] = (cs[117].code xor 0x51).toChar()
                cs[34] = (cs[56].code xor 0x7d).toChar()
                cs[101] = (cs[20].code xor 0x58).toChar()
                cs[115] = (cs[63].code xor 0x55).toChar()
                // cs[115] is cs[63] xor 0x55, so cs[32] cancels back to cs[63], and therefore
                // equals cs[1].
                cs[32] = (cs[115].code xor 0x55).toChar()
                cs[97] = (cs[119].code xor 0x5c).toChar()
                cs[27] = (cs[90].code xor 0x4f).toChar()
                cs[82] = (cs[49].code xor 0x1d).toChar()
                cs[26] = (cs[69].code xor 0xc).toChar()
                cs[70] = (cs[107].code xor 0x18).toChar()
                cs[99] = (cs[18].code xor 0x51).toChar()
                cs[96] = (cs[28].code xor 0xc).toChar()
                cs[86] = (cs[33].code xor 0x43).toChar()
                cs[53] = (cs[1].code xor 0xd).toChar()
                // cs[99] is cs[18] xor 0x51, so cs[36] equals cs[18].
                cs[36] = (cs[99].code xor 0x51).toChar()
                cs[106] = (cs[83].code xor 0x21).toChar()
                cs[93] = (cs[104].code xor 7).toChar()
                cs[38] = (cs[39].code xor 0x1f).toChar()
                // cs[38] is cs[39] xor 0x1f, and 0x1f xor 0x1e is 1, so cs[6] differs from cs[39]
                // only in the lowest bit.
                cs[6] = (cs[38].code xor 0x1e).toChar()
                cs[78] = (cs[39].code xor 0x1b).toChar()
                cs[24] = (cs[114].code xor 0x16).toChar()
                cs[9] = (cs[25].code xor 0x18).toChar()
                // XOR with 2 flips only bit 1, so cs[37] differs from cs[63], and from cs[1], only
                // in bit 1.
                cs[37] = (cs[63].code xor 2).toChar()
                cs[23] = (cs[19].code xor 0xc).toChar()
                // The string is rebuilt from the array on every traced call; intern() makes equal
                // texts share one pooled instance. The key and the changed mask are passed
                // through.
                traceEventStart(1020900862, changed, -1, String(cs).intern())
            }
            // Tracing is rechecked here, so the end event is sent only if a trace is still
            // running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
