/*
 * Supplies one shared two-argument body that emits nothing into the composition. The runtime calls
 * invoke with its Composer and a bit-packed change flag. invoke either skips the group, or, only
 * while tracing runs, fills a 119-character label slot by slot, starts a trace event under a fixed
 * key and ends it straight away. No UI or state is written through the Composer, and the object
 * has no fields, so one instance serves all callers.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 2 matches the Function2 shape; both parameters come from the composition runtime.
 */
internal class ComposableSingletonsDetailScreenKt2 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    companion object {
        /**
         * As a static field with no getter, INSTANCE lets every use share this one stateless
         * object rather than build a new function.
         */
        @JvmField
        val INSTANCE = ComposableSingletonsDetailScreenKt2()
    }

    // Empty content: only skips when unchanged and reports itself to composition tracing.
    @OptIn(ComposeCompilerApi::class)
    override fun invoke(composer: Composer?, i: Int) {
        // Only bits 0, 1 and 3 of i are tested. A result of 2 (for example i = 2 or i = 6) allows
        // skipping, while i = 0 or i = 3 always runs the body. The non-null assertion is reached
        // only on the skip path, where a null composer would throw.
        if ((i and 0xb) == 2 && composer!!.skipping) {
            // Skips the rest of this group so the composer's position stays aligned with the group
            // it opened.
            composer.skipToGroupEnd()
        } else {
            // Keeps label construction out of untraced compositions entirely.
            if (isTraceInProgress()) {
                // Builds the trace label at runtime
                val cs = CharArray(119)
                // Seed char from XORing two constant ints. Each following line derives a slot from
                // one written earlier, so the order of these lines fixes the result.
                cs[94] = (0xffffb43e.toInt() xor 0xffffb451.toInt()).toChar()
                // cs[88] uses the same expression below, so cs[103] and cs[88] always hold one
                // char.
                cs[103] = (cs[94].code xor 0xe).toChar()
                cs[44] = (cs[94].code xor 2).toChar()
                cs[107] = (cs[94].code xor 0xc).toChar()
                // cs[44] = cs[94] xor 2, so xoring with 2 again makes cs[59] equal cs[94]. cs[1]
                // below copies it with xor 0.
                cs[59] = (cs[44].code xor 2).toChar()
                cs[38] = (cs[59].code xor 0xa).toChar()
                // cs[107] = cs[94] xor 0xc, so cs[29] returns to cs[94]'s char, as does cs[21]
                // through xor 0.
                cs[29] = (cs[107].code xor 0xc).toChar()
                cs[88] = (cs[94].code xor 0xe).toChar()
                cs[52] = (cs[94].code xor 0x3c).toChar()
                cs[106] = (cs[88].code xor 0x32).toChar()
                cs[73] = (cs[103].code xor 4).toChar()
                cs[76] = (cs[106].code xor 0x27).toChar()
                cs[21] = (cs[94].code xor 0).toChar()
                cs[36] = (cs[107].code xor 0).toChar()
                cs[97] = (cs[38].code xor 0x5b).toChar()
                cs[113] = (cs[52].code xor 0x38).toChar()
                cs[54] = (cs[73].code xor 0xb).toChar()
                cs[30] = (cs[97].code xor 0x53).toChar()
                cs[1] = (cs[59].code xor 0).toChar()
                cs[90] = (cs[30].code xor 2).toChar()
                cs[35] = (cs[30].code xor 0x1e).toChar()
                // cs[86] repeats this expression. cs[111] = cs[86] xor 0x40 then equals cs[94] xor
                // 1.
                cs[27] = (cs[59].code xor 0x41).toChar()
                cs[28] = (cs[44].code xor 0xe).toChar()
                cs[20] = (cs[73].code xor 0x15).toChar()
                cs[4] = (cs[97].code xor 0x44).toChar()
                cs[45] = (cs[1].code xor 0x1f).toChar()
                cs[89] = (cs[103].code xor 0xf).toChar()
                cs[116] = (cs[21].code xor 0x58).toChar()
                cs[64] = (cs[38].code xor 0).toChar()
                cs[112] = (cs[38].code xor 0x4b).toChar()
                cs[2] = (cs[59].code xor 2).toChar()
                cs[53] = (cs[1].code xor 6).toChar()
                cs[74] = (cs[107].code xor 0xd).toChar()
                cs[98] = (cs[36].code xor 0x43).toChar()
                cs[8] = (cs[64].code xor 0xc).toChar()
                cs[50] = (cs[52].code xor 0x3f).toChar()
                cs[41] = (cs[106].code xor 0x7d).toChar()
                cs[87] = (cs[64].code xor 0x59).toChar()
                // cs[50] = cs[52] xor 0x3f, so cs[69] ends up equal to cs[52].
                cs[69] = (cs[50].code xor 0x3f).toChar()
                cs[55] = (cs[50].code xor 0xb).toChar()
                cs[78] = (cs[29].code xor 3).toChar()
                cs[63] = (cs[103].code xor 0x25).toChar()
                cs[5] = (cs[2].code xor 8).toChar()
                cs[105] = (cs[113].code xor 7).toChar()
                cs[3] = (cs[20].code xor 0x5e).toChar()
                cs[51] = (cs[35].code xor 0x16).toChar()
                cs[48] = (cs[106].code xor 0x32).toChar()
                // Two 0x1e steps cancel: cs[35] = cs[30] xor 0x1e, so cs[31] (and cs[80] later)
                // equal cs[30].
                cs[31] = (cs[35].code xor 0x1e).toChar()
                cs[49] = (cs[50].code xor 0xe).toChar()
                cs[40] = (cs[53].code xor 7).toChar()
                cs[84] = (cs[45].code xor 0x5d).toChar()
                cs[47] = (cs[64].code xor 0x16).toChar()
                cs[95] = (cs[69].code xor 0x26).toChar()
                cs[96] = (cs[112].code xor 0x5d).toChar()
                cs[43] = (cs[36].code xor 0xc).toChar()
                cs[102] = (cs[31].code xor 0x19).toChar()
                cs[60] = (cs[30].code xor 3).toChar()
                cs[7] = (cs[28].code xor 0x17).toChar()
                cs[93] = (cs[52].code xor 0x3e).toChar()
                cs[100] = (cs[98].code xor 0x64).toChar()
                cs[16] = (cs[48].code xor 0x4f).toChar()
                cs[104] = (cs[31].code xor 4).toChar()
                cs[85] = (cs[4].code xor 0x48).toChar()
                cs[42] = (cs[16].code xor 0x6d).toChar()
                cs[118] = (cs[44].code xor 0x44).toChar()
                cs[22] = (cs[27].code xor 0x5d).toChar()
                cs[70] = (cs[116].code xor 0x54).toChar()
                cs[62] = (cs[7].code xor 0x50).toChar()
                cs[79] = (cs[90].code xor 0xe).toChar()
                cs[46] = (cs[98].code xor 0x4f).toChar()
                cs[65] = (cs[79].code xor 0x15).toChar()
                cs[117] = (cs[27].code xor 0x1b).toChar()
                cs[24] = (cs[38].code xor 7).toChar()
                cs[6] = (cs[52].code xor 0x3d).toChar()
                cs[86] = (cs[59].code xor 0x41).toChar()
                cs[37] = (cs[4].code xor 8).toChar()
                cs[14] = (cs[93].code xor 0xe).toChar()
                cs[13] = (cs[62].code xor 0x46).toChar()
                cs[61] = (cs[54].code xor 0x1d).toChar()
                cs[111] = (cs[86].code xor 0x40).toChar()
                cs[39] = (cs[20].code xor 0x15).toChar()
                cs[19] = (cs[105].code xor 1).toChar()
                cs[23] = (cs[76].code xor 0x15).toChar()
                cs[34] = (cs[112].code xor 0).toChar()
                cs[26] = (cs[90].code xor 0xa).toChar()
                cs[0] = (cs[53].code xor 0xa).toChar()
                cs[17] = (cs[59].code xor 0xc).toChar()
                cs[25] = (cs[50].code xor 0).toChar()
                cs[108] = (cs[116].code xor 0x45).toChar()
                // cs[0] = cs[53] xor 0xa, so this restores cs[53]'s char in cs[67].
                cs[67] = (cs[0].code xor 0xa).toChar()
                cs[71] = (cs[118].code xor 0x5b).toChar()
                cs[9] = (cs[88].code xor 0x15).toChar()
                cs[11] = (cs[7].code xor 0x5a).toChar()
                cs[114] = (cs[27].code xor 0x5a).toChar()
                cs[58] = (cs[29].code xor 0x1b).toChar()
                cs[81] = (cs[19].code xor 0xf).toChar()
                // cs[112] = cs[38] xor 0x4b, so cs[72] equals cs[38], which cs[64] also copies.
                cs[72] = (cs[112].code xor 0x4b).toChar()
                cs[18] = (cs[41].code xor 0x41).toChar()
                cs[101] = (cs[73].code xor 0).toChar()
                cs[75] = (cs[44].code xor 0x26).toChar()
                cs[56] = (cs[47].code xor 0x1f).toChar()
                cs[92] = (cs[67].code xor 0x10).toChar()
                cs[82] = (cs[41].code xor 0x4a).toChar()
                cs[15] = (cs[45].code xor 0xa).toChar()
                cs[110] = (cs[30].code xor 8).toChar()
                cs[12] = (cs[28].code xor 0x11).toChar()
                cs[77] = (cs[101].code xor 0x4b).toChar()
                cs[109] = (cs[25].code xor 9).toChar()
                cs[10] = (cs[61].code xor 0xa).toChar()
                cs[33] = (cs[8].code xor 7).toChar()
                cs[91] = (cs[93].code xor 3).toChar()
                cs[80] = (cs[35].code xor 0x1e).toChar()
                cs[32] = (cs[50].code xor 3).toChar()
                cs[57] = (cs[93].code xor 8).toChar()
                // cs[9] = cs[88] xor 0x15, so cs[83] equals cs[88] and therefore cs[103].
                cs[83] = (cs[9].code xor 0x15).toChar()
                cs[66] = (cs[1].code xor 0xe).toChar()
                cs[99] = (cs[100].code xor 0x6c).toChar()
                cs[68] = (cs[7].code xor 0x18).toChar()
                cs[115] = (cs[38].code xor 0x5f).toChar()
                // Always turns the full 119-char array into a String, with untouched slots left as
                // zero chars, then interns it. It passes the fixed key, the caller's flags i, and
                // -1 for the second dirty value.
                traceEventStart(-1988897922, i, -1, String(cs).intern())
            }
            // Checked again independently; the end follows the start with no work between them, so
            // the event marks an empty span.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
