/*
 * Defines a field-free singleton lambda used as composable content that takes a Composer and a
 * changed bitmask. If the masked change bits equal 2 and the composer is skipping, the call skips
 * to the group end. Otherwise it records an empty trace section. The section name is a 105-char
 * string assembled slot by slot through XOR chains, and it is assembled only while tracing is
 * active.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

// Empty composable content; it only emits trace events when tracing is active.
internal object ComposableSingletonsChipKt14 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The result depends only on the arguments, the composer's skipping flag and the global
     * tracing state; no value is returned besides Unit.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // 0xb keeps bits 0, 1 and 3, and skipping needs the masked value to be exactly 2: changed
        // 2 skips if the composer allows it, but 0 gives 0 and 14 gives 10, so both run the else
        // branch. Because of short-circuiting, composer!! is reached only when the mask matches
        // and throws if composer is null then.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // The group's previously recorded contents stay as they were.
            composer.skipToGroupEnd()
        } else {
            // The array work below runs only under this check, so untraced compositions pay
            // nothing for the name.
            if (isTraceInProgress()) {
                // All 105 slots start as the zero char, and String(cs) takes the whole array, so
                // the name length is fixed at 105.
                val cs = CharArray(105)
                // Both literals share their upper 16 bits, so XOR clears them and the seed fits a
                // Char; toChar keeps only the low 16 bits in any case.
                cs[61] = (0xffffe77e.toInt() xor 0xffffe710.toInt()).toChar()
                cs[68] = (cs[61].code xor 0x25).toChar()
                cs[3] = (cs[61].code xor 0x40).toChar()
                cs[100] = (cs[3].code xor 0x14).toChar()
                cs[91] = (cs[68].code xor 0x6b).toChar()
                cs[69] = (cs[61].code xor 0x1a).toChar()
                cs[13] = (cs[3].code xor 0x5a).toChar()
                // XOR with the same key twice cancels: cs[13] is cs[3] XOR 0x5a, so cs[42] equals
                // cs[3]. cs[79] likewise equals cs[3] through cs[41] and 0x5d.
                cs[42] = (cs[13].code xor 0x5a).toChar()
                cs[104] = (cs[61].code xor 0x47).toChar()
                cs[41] = (cs[3].code xor 0x5d).toChar()
                cs[98] = (cs[104].code xor 0x42).toChar()
                cs[103] = (cs[91].code xor 0x11).toChar()
                cs[28] = (cs[61].code xor 0xb).toChar()
                // cs[48] reads cs[28], which is set on the line above; moving this line higher
                // would read the zero char.
                cs[48] = (cs[28].code xor 0x16).toChar()
                cs[29] = (cs[61].code xor 0x1d).toChar()
                // XOR with 0 copies cs[61] into cs[36]; cs[44], cs[70] and cs[93] below are plain
                // copies too.
                cs[36] = (cs[61].code xor 0).toChar()
                cs[79] = (cs[41].code xor 0x5d).toChar()
                cs[18] = (cs[61].code xor 2).toChar()
                cs[99] = (cs[104].code xor 0x5d).toChar()
                cs[60] = (cs[13].code xor 0x1b).toChar()
                cs[94] = (cs[69].code xor 0x1c).toChar()
                cs[33] = (cs[28].code xor 0x4b).toChar()
                cs[54] = (cs[41].code xor 0x1a).toChar()
                cs[76] = (cs[54].code xor 8).toChar()
                cs[43] = (cs[28].code xor 0x26).toChar()
                cs[86] = (cs[69].code xor 0x19).toChar()
                cs[30] = (cs[103].code xor 0x58).toChar()
                cs[67] = (cs[42].code xor 0x5e).toChar()
                cs[4] = (cs[29].code xor 1).toChar()
                cs[83] = (cs[103].code xor 0x5e).toChar()
                cs[31] = (cs[60].code xor 8).toChar()
                cs[59] = (cs[104].code xor 0x5d).toChar()
                cs[49] = (cs[29].code xor 0x12).toChar()
                cs[73] = (cs[42].code xor 0x43).toChar()
                cs[17] = (cs[68].code xor 0x2a).toChar()
                cs[92] = (cs[30].code xor 0x41).toChar()
                cs[74] = (cs[43].code xor 0x21).toChar()
                cs[62] = (cs[30].code xor 0x1a).toChar()
                cs[10] = (cs[104].code xor 0x5b).toChar()
                cs[1] = (cs[41].code xor 0x1c).toChar()
                cs[23] = (cs[74].code xor 0x10).toChar()
                cs[55] = (cs[92].code xor 0x46).toChar()
                cs[12] = (cs[4].code xor 0x13).toChar()
                cs[53] = (cs[30].code xor 0x3a).toChar()
                cs[38] = (cs[3].code xor 0x5c).toChar()
                cs[24] = (cs[1].code xor 6).toChar()
                cs[45] = (cs[67].code xor 0x1d).toChar()
                cs[21] = (cs[99].code xor 0x1b).toChar()
                cs[58] = (cs[79].code xor 0x4b).toChar()
                cs[72] = (cs[99].code xor 0x15).toChar()
                cs[5] = (cs[92].code xor 0x4a).toChar()
                cs[15] = (cs[74].code xor 0xd).toChar()
                cs[19] = (cs[104].code xor 7).toChar()
                cs[46] = (cs[4].code xor 2).toChar()
                cs[8] = (cs[3].code xor 0x5a).toChar()
                cs[27] = (cs[28].code xor 1).toChar()
                cs[32] = (cs[5].code xor 0xc).toChar()
                cs[71] = (cs[43].code xor 0x2f).toChar()
                cs[95] = (cs[58].code xor 0xc).toChar()
                // cs[51] repeats the formula of cs[18] (cs[61] XOR 2), so the two slots are equal.
                cs[51] = (cs[61].code xor 2).toChar()
                cs[90] = (cs[55].code xor 0x50).toChar()
                cs[16] = (cs[53].code xor 0x3d).toChar()
                cs[66] = (cs[49].code xor 8).toChar()
                cs[78] = (cs[15].code xor 0x5a).toChar()
                cs[102] = (cs[92].code xor 0x1c).toChar()
                cs[22] = (cs[4].code xor 0x10).toChar()
                cs[11] = (cs[1].code xor 1).toChar()
                cs[39] = (cs[62].code xor 0x1c).toChar()
                cs[84] = (cs[13].code xor 0x1a).toChar()
                cs[96] = (cs[4].code xor 2).toChar()
                cs[65] = (cs[86].code xor 5).toChar()
                cs[35] = (cs[68].code xor 0x24).toChar()
                cs[20] = (cs[22].code xor 0xf).toChar()
                cs[89] = (cs[20].code xor 0x1e).toChar()
                cs[2] = (cs[5].code xor 0xf).toChar()
                cs[87] = (cs[29].code xor 0x1c).toChar()
                cs[81] = (cs[100].code xor 0x5b).toChar()
                cs[97] = (cs[18].code xor 0x42).toChar()
                cs[25] = (cs[72].code xor 0x19).toChar()
                cs[101] = (cs[1].code xor 0x58).toChar()
                cs[75] = (cs[103].code xor 0x55).toChar()
                cs[44] = (cs[35].code xor 0).toChar()
                cs[56] = (cs[103].code xor 0x56).toChar()
                cs[7] = (cs[5].code xor 0xc).toChar()
                cs[52] = (cs[104].code xor 0x4c).toChar()
                cs[26] = (cs[31].code xor 0x49).toChar()
                cs[70] = (cs[97].code xor 0).toChar()
                cs[82] = (cs[83].code xor 1).toChar()
                cs[77] = (cs[32].code xor 0x43).toChar()
                cs[88] = (cs[82].code xor 0x1b).toChar()
                cs[14] = (cs[53].code xor 0x3a).toChar()
                cs[64] = (cs[21].code xor 0x2c).toChar()
                cs[6] = (cs[41].code xor 0x1a).toChar()
                cs[63] = (cs[2].code xor 0x49).toChar()
                cs[40] = (cs[27].code xor 8).toChar()
                cs[80] = (cs[91].code xor 0x1c).toChar()
                cs[0] = (cs[2].code xor 0xe).toChar()
                cs[57] = (cs[14].code xor 5).toChar()
                cs[9] = (cs[3].code xor 0x4b).toChar()
                cs[93] = (cs[64].code xor 0).toChar()
                cs[34] = (cs[57].code xor 0xf).toChar()
                cs[85] = (cs[88].code xor 0xc).toChar()
                cs[37] = (cs[79].code xor 0x5a).toChar()
                cs[50] = (cs[65].code xor 0xa).toChar()
                cs[47] = (cs[9].code xor 0xa).toChar()
                // 1124907133 keys this trace section; changed goes in as the first dirty value and
                // -1 as the second. intern() yields the pooled String, so the same reference is
                // passed each time.
                traceEventStart(1124907133, changed, -1, String(cs).intern())
            }
            // The tracing flag is read again; traceEventEnd pairs with the traceEventStart above
            // and closes a section that contains no emitted content.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
