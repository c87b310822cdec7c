/*
 * Supplies one shared two-argument body that emits nothing into the composition. The runtime calls
 * invoke with its Composer and a bit-packed change flag. invoke either skips the group, or, only
 * while composition tracing is on, builds a 119-character label and opens and at once closes a
 * trace event with it. Neither branch writes UI or state through the Composer, and the class holds
 * no fields, so one instance serves every caller.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 so its reported arity matches the Function2 it implements; invoke
 * takes the nullable Composer plus the change flags.
 */
internal class ComposableSingletonsDetailScreenKt1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsDetailScreenKt1()
    }

    // Empty content: only skips when unchanged and reports itself to composition tracing.
    @OptIn(ComposeCompilerApi::class)
    override fun invoke(composer: Composer?, i: Int) {
        // 0xb is binary 1011, so the test passes only when bit 1 is set and bits 0 and 3 are
        // clear; bit 2 is ignored. For example, i = 2 or i = 6 gives 2 and may skip, while i = 3
        // gives 3 and always runs the else branch. composer is only dereferenced when the mask
        // matches, so a null composer there throws.
        if ((i and 0xb) == 2 && composer!!.skipping) {
            // Moves the composer past this group without running the body, keeping its position in
            // step.
            composer.skipToGroupEnd()
        } else {
            // The label is built only inside this check, so no array or string is allocated while
            // tracing is off.
            if (isTraceInProgress()) {
                // Builds the trace label at runtime
                val cs = CharArray(119)
                // Seed slot: the XOR of two constant ints, truncated to a char. Every later line
                // reads only slots already written above it. Moving a line earlier would read the
                // array's zero char and change the label.
                cs[86] = (0xffffedd3.toInt() xor 0xffffedfd.toInt()).toChar()
                // cs[111] is computed the same way on the next line, so it always equals cs[54].
                cs[54] = (cs[86].code xor 0x40).toChar()
                cs[111] = (cs[86].code xor 0x40).toChar()
                cs[53] = (cs[54].code xor 7).toChar()
                cs[5] = (cs[54].code xor 0xb).toChar()
                cs[95] = (cs[53].code xor 0x1c).toChar()
                cs[117] = (cs[54].code xor 0x5d).toChar()
                // Both steps use 0xb and cancel out: cs[5] = cs[54] xor 0xb, so cs[89] equals
                // cs[54].
                cs[89] = (cs[5].code xor 0xb).toChar()
                // cs[53] = cs[54] xor 7, so this gives back cs[54]'s char. cs[6] on the next line
                // gets the same value.
                cs[33] = (cs[53].code xor 7).toChar()
                cs[6] = (cs[53].code xor 7).toChar()
                cs[69] = (cs[86].code xor 0x7d).toChar()
                cs[39] = (cs[95].code xor 0x10).toChar()
                cs[43] = (cs[53].code xor 6).toChar()
                cs[100] = (cs[117].code xor 0x77).toChar()
                cs[52] = (cs[95].code xor 0x26).toChar()
                cs[109] = (cs[53].code xor 0xc).toChar()
                cs[51] = (cs[100].code xor 0x21).toChar()
                cs[108] = (cs[43].code xor 0x1d).toChar()
                cs[80] = (cs[95].code xor 0x18).toChar()
                cs[64] = (cs[100].code xor 0x21).toChar()
                cs[90] = (cs[6].code xor 1).toChar()
                cs[79] = (cs[5].code xor 4).toChar()
                cs[75] = (cs[80].code xor 0x26).toChar()
                // cs[33] xor 7 reverses the earlier xor 7, so cs[67] equals cs[53].
                cs[67] = (cs[33].code xor 7).toChar()
                cs[14] = (cs[111].code xor 0xd).toChar()
                cs[61] = (cs[95].code xor 6).toChar()
                cs[60] = (cs[64].code xor 0xb).toChar()
                cs[36] = (cs[64].code xor 6).toChar()
                cs[48] = (cs[14].code xor 2).toChar()
                cs[13] = (cs[86].code xor 0x4c).toChar()
                cs[17] = (cs[80].code xor 0xe).toChar()
                cs[1] = (cs[100].code xor 0x2b).toChar()
                cs[0] = (cs[39].code xor 6).toChar()
                cs[23] = (cs[109].code xor 4).toChar()
                cs[112] = (cs[13].code xor 0x4c).toChar()
                cs[74] = (cs[52].code xor 0x3d).toChar()
                cs[78] = (cs[69].code xor 0x3f).toChar()
                cs[94] = (cs[79].code xor 0xe).toChar()
                cs[22] = (cs[17].code xor 0x10).toChar()
                cs[10] = (cs[75].code xor 0x32).toChar()
                cs[98] = (cs[1].code xor 0x4f).toChar()
                cs[26] = (cs[17].code xor 6).toChar()
                cs[8] = (cs[69].code xor 0x3a).toChar()
                cs[105] = (cs[60].code xor 2).toChar()
                cs[116] = (cs[43].code xor 0x58).toChar()
                // cs[94] = cs[79] xor 0xe, so xoring with 0xe again makes cs[66] equal cs[79].
                cs[66] = (cs[94].code xor 0xe).toChar()
                cs[115] = (cs[111].code xor 0x54).toChar()
                cs[84] = (cs[100].code xor 0x69).toChar()
                cs[88] = (cs[67].code xor 8).toChar()
                // cs[70] repeats this expression, so cs[31] and cs[70] match. Since cs[17] =
                // cs[80] xor 0xe, both also equal cs[80].
                cs[31] = (cs[17].code xor 0xe).toChar()
                // XOR with 0 copies a slot. cs[40] duplicates cs[6], and the same pattern recurs
                // for cs[27], cs[68], cs[77] and cs[38].
                cs[40] = (cs[6].code xor 0).toChar()
                cs[63] = (cs[94].code xor 0x2b).toChar()
                cs[27] = (cs[86].code xor 0).toChar()
                cs[62] = (cs[1].code xor 0x4b).toChar()
                cs[71] = (cs[48].code xor 0x13).toChar()
                cs[9] = (cs[95].code xor 1).toChar()
                cs[99] = (cs[39].code xor 0x4d).toChar()
                cs[59] = (cs[6].code xor 1).toChar()
                cs[45] = (cs[53].code xor 0x19).toChar()
                cs[41] = (cs[60].code xor 0x40).toChar()
                cs[73] = (cs[111].code xor 0xb).toChar()
                cs[29] = (cs[10].code xor 0x16).toChar()
                cs[18] = (cs[69].code xor 0x3c).toChar()
                cs[30] = (cs[116].code xor 0x5a).toChar()
                cs[103] = (cs[73].code xor 4).toChar()
                cs[3] = (cs[69].code xor 0x7d).toChar()
                cs[34] = (cs[109].code xor 0x4b).toChar()
                cs[20] = (cs[27].code xor 0x5e).toChar()
                cs[7] = (cs[17].code xor 0x17).toChar()
                cs[58] = (cs[48].code xor 0x15).toChar()
                cs[49] = (cs[29].code xor 0xd).toChar()
                cs[102] = (cs[5].code xor 0x11).toChar()
                cs[118] = (cs[63].code xor 0x6d).toChar()
                cs[35] = (cs[54].code xor 0x1d).toChar()
                cs[70] = (cs[80].code xor 0xe).toChar()
                cs[16] = (cs[74].code xor 0x40).toChar()
                cs[19] = (cs[116].code xor 0x5a).toChar()
                cs[21] = (cs[14].code xor 0xc).toChar()
                cs[11] = (cs[116].code xor 0x19).toChar()
                cs[55] = (cs[45].code xor 0x17).toChar()
                cs[57] = (cs[59].code xor 0xa).toChar()
                cs[25] = (cs[18].code xor 3).toChar()
                cs[65] = (cs[98].code xor 0x54).toChar()
                cs[85] = (cs[58].code xor 0x45).toChar()
                cs[28] = (cs[43].code xor 0xc).toChar()
                cs[56] = (cs[61].code xor 0x1f).toChar()
                cs[97] = (cs[69].code xor 0x6d).toChar()
                cs[107] = (cs[6].code xor 0xd).toChar()
                cs[44] = (cs[71].code xor 0x1f).toChar()
                cs[47] = (cs[19].code xor 0x1e).toChar()
                cs[50] = (cs[73].code xor 9).toChar()
                cs[92] = (cs[34].code xor 0x57).toChar()
                cs[113] = (cs[11].code xor 0x45).toChar()
                cs[2] = (cs[28].code xor 0xe).toChar()
                cs[93] = (cs[53].code xor 4).toChar()
                cs[106] = (cs[35].code xor 0x20).toChar()
                cs[4] = (cs[22].code xor 9).toChar()
                cs[114] = (cs[100].code xor 0x30).toChar()
                cs[24] = (cs[62].code xor 0x46).toChar()
                cs[32] = (cs[51].code xor 0xa).toChar()
                cs[42] = (cs[51].code xor 0x26).toChar()
                cs[76] = (cs[16].code xor 0x5a).toChar()
                // cs[16] = cs[74] xor 0x40, so cs[91] ends up equal to cs[74].
                cs[91] = (cs[16].code xor 0x40).toChar()
                cs[68] = (cs[56].code xor 0).toChar()
                cs[12] = (cs[73].code xor 0x17).toChar()
                cs[83] = (cs[114].code xor 0x15).toChar()
                cs[87] = (cs[17].code xor 0x5f).toChar()
                cs[101] = (cs[71].code xor 0x17).toChar()
                cs[110] = (cs[68].code xor 9).toChar()
                cs[15] = (cs[11].code xor 0x54).toChar()
                cs[96] = (cs[34].code xor 0x5d).toChar()
                cs[82] = (cs[67].code xor 0xd).toChar()
                cs[77] = (cs[112].code xor 0).toChar()
                cs[72] = (cs[76].code xor 0x11).toChar()
                cs[37] = (cs[35].code xor 1).toChar()
                cs[81] = (cs[16].code xor 0x4c).toChar()
                cs[104] = (cs[113].code xor 2).toChar()
                cs[38] = (cs[39].code xor 0).toChar()
                cs[46] = (cs[114].code xor 0x1b).toChar()
                // String(cs) always spans all 119 slots, because CharArray starts zero-filled.
                // intern returns the pooled instance, so repeated traces share one String. The
                // call passes the fixed key, the incoming flags i as the first dirty value and -1
                // as the second.
                traceEventStart(-1309928244, i, -1, String(cs).intern())
            }
            // Tracing is re-checked on its own, and the end comes straight after the start, so the
            // traced span covers no work.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
