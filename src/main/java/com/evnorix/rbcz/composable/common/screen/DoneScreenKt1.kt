/*
 * Renders a success screen as a shared, skippable composable lambda. When the Compose runtime
 * invokes it, it either skips or rebuilds a title, a description and two button labels from seeded
 * character-building helpers, then passes them with a 0.7f size to DoneScreenKt.SuccessScreen.
 * Each helper allocates a fixed-length char array, fills one slot from the seed and derives the
 * rest by XOR from slots already written, so the order of statements inside a helper matters.
 * Tracing brackets the work only while a trace is in progress, and the strings are rebuilt and
 * interned on every call that is not skipped, with nothing cached in fields.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches Function2, which takes a nullable Composer and the changed bitmask. The class
 * reads no fields in invoke, so one instance serves every caller.
 */
internal class `ComposableSingletons$DoneScreenKt$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * INSTANCE is the single object handed out to callers. Extra instances would behave
     * identically because invoke depends only on its arguments.
     */
    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$DoneScreenKt$1`()
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // When the low bits of changed equal 2 and the composer reports it can skip, the earlier
        // output is kept and nothing below runs. composer is non-null-asserted only on this path,
        // because && stops before it when the mask differs.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The 116-char trace label is built only while a trace is active, so ordinary frames
            // pay nothing for it.
            if (isTraceInProgress()) {
                val traceInfo = traceInfoChars((0x3cda240b xor 0x5b81f547) + 36)
                // The label is interned so that repeated frames share one pooled String, and it is
                // passed alongside the changed value and -1.
                traceEventStart(-1123460538, changed, -1, String(traceInfo).intern())
            }
            // Each seed is a constant integer expression evaluated on every call. Changing any
            // operand changes every character the matching helper returns, because all of its
            // slots derive from the seeded one.
            val titleChars = titleChars((29 - 699288059) xor 0xbf13d116.toInt())
            val title = String(titleChars).intern()
            // Passed as SuccessScreen's third argument; it is declared Float? but is never null
            // here.
            val size: Float? = 0.7f
            val descChars = descChars(524282313 - 212044442 - 31)
            val desc = String(descChars).intern()
            val buttonLabel2Chars = buttonLabel2Chars(1163406175 - 827870503 - 69)
            val buttonLabel2 = String(buttonLabel2Chars).intern()
            val buttonLabelChars = buttonLabelChars((0x4be832d9 xor 0x74c474a2) - 38)
            // Arguments are positional, so their order must match SuccessScreen's parameter list
            // exactly. The nulls and false flags fill the slots not set here, and the composer is
            // followed by three fixed integers that are passed along unchanged.
            DoneScreenKt.SuccessScreen(
                false, title, size, null, desc, buttonLabel2, null, null, String(buttonLabelChars).intern(), null, null, null, null,
                null, false, false, null, null, composer, 100884918, 0, 261832
            )
            // Closes the event opened above. Both calls sit behind the same isTraceInProgress
            // check, so they pair up as long as tracing state stays the same during the call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Slot 1 is seeded first, then slots 2, 0, 3 and 4 are set in that order, each from a slot
     * already written. For example, slot 2 is slot 1 with its two lowest bits flipped (xor 3), and
     * slot 0 is built from slot 2. Moving slot 0's line above slot 2's would make it read a zero
     * char.
     */
    private fun buttonLabelChars(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[1] = (0x4639 xor seed).toChar()
        chars[2] = (chars[1].code xor 3).toChar()
        chars[0] = (chars[2].code xor 0x2c).toChar()
        chars[3] = (chars[1].code xor 0x1f).toChar()
        chars[4] = (chars[3].code xor 0x16).toChar()
        return chars
    }

    /**
     * Slot 13 is seeded by XORing a constant whose high bits are set; toChar keeps only the low 16
     * bits, so the high bits are dropped. Every other slot chains back to slot 13 through earlier
     * writes. For example, slot 71 is slot 13 xor 7 and slot 24 is slot 71 xor 7, so slot 24
     * always equals slot 13. Any slot the chain never writes keeps the default zero char.
     */
    private fun traceInfoChars(seed: Int): CharArray {
        val chars = CharArray(116)
        chars[13] = (0xffffd112.toInt() xor seed).toChar()
        chars[108] = (chars[13].code xor 0x4c).toChar()
        chars[71] = (chars[13].code xor 7).toChar()
        // xor 0 makes slot 5 an exact copy of slot 71, so the two always match whatever the seed.
        chars[5] = (chars[71].code xor 0).toChar()
        chars[1] = (chars[5].code xor 0xa).toChar()
        chars[80] = (chars[13].code xor 6).toChar()
        chars[60] = (chars[80].code xor 0xa).toChar()
        chars[68] = (chars[80].code xor 7).toChar()
        chars[98] = (chars[108].code xor 0x6a).toChar()
        chars[54] = (chars[1].code xor 1).toChar()
        chars[107] = (chars[98].code xor 0x2a).toChar()
        chars[114] = (chars[98].code xor 0x71).toChar()
        chars[78] = (chars[71].code xor 8).toChar()
        chars[82] = (chars[68].code xor 0x4e).toChar()
        chars[48] = (chars[107].code xor 0xf).toChar()
        chars[87] = (chars[80].code xor 0xa).toChar()
        chars[20] = (chars[1].code xor 0x1f).toChar()
        chars[66] = (chars[54].code xor 0xb).toChar()
        chars[86] = (chars[5].code xor 4).toChar()
        chars[93] = (chars[87].code xor 0x1b).toChar()
        chars[22] = (chars[20].code xor 3).toChar()
        chars[89] = (chars[87].code xor 0).toChar()
        chars[45] = (chars[71].code xor 0x15).toChar()
        chars[46] = (chars[86].code xor 0xe).toChar()
        chars[52] = (chars[80].code xor 0x37).toChar()
        chars[41] = (chars[71].code xor 0x4b).toChar()
        chars[105] = (chars[87].code xor 0xb).toChar()
        chars[102] = (chars[89].code xor 0x3d).toChar()
        chars[104] = (chars[71].code xor 0x17).toChar()
        chars[51] = (chars[22].code xor 0x16).toChar()
        chars[81] = (chars[87].code xor 0xf).toChar()
        chars[112] = (chars[81].code xor 0x55).toChar()
        chars[53] = (chars[20].code xor 0x19).toChar()
        chars[10] = (chars[114].code xor 0x4c).toChar()
        chars[8] = (chars[46].code xor 6).toChar()
        chars[47] = (chars[20].code xor 3).toChar()
        chars[16] = (chars[104].code xor 0x5c).toChar()
        chars[39] = (chars[60].code xor 0xb).toChar()
        chars[0] = (chars[81].code xor 2).toChar()
        chars[24] = (chars[71].code xor 7).toChar()
        chars[90] = (chars[98].code xor 0x3d).toChar()
        chars[110] = (chars[0].code xor 0x17).toChar()
        chars[23] = (chars[80].code xor 5).toChar()
        chars[55] = (chars[66].code xor 2).toChar()
        chars[115] = (chars[82].code xor 4).toChar()
        chars[88] = (chars[16].code xor 0x41).toChar()
        chars[85] = (chars[81].code xor 0x5d).toChar()
        chars[69] = (chars[110].code xor 6).toChar()
        chars[95] = (chars[0].code xor 0x5d).toChar()
        chars[50] = (chars[95].code xor 0x52).toChar()
        chars[101] = (chars[68].code xor 6).toChar()
        chars[21] = (chars[10].code xor 0x16).toChar()
        chars[30] = (chars[23].code xor 0xc).toChar()
        chars[12] = (chars[110].code xor 6).toChar()
        chars[25] = (chars[60].code xor 2).toChar()
        chars[72] = (chars[50].code xor 2).toChar()
        chars[35] = (chars[107].code xor 0x1d).toChar()
        chars[27] = (chars[13].code xor 0x4c).toChar()
        chars[91] = (chars[46].code xor 2).toChar()
        chars[111] = (chars[35].code xor 0x49).toChar()
        chars[75] = (chars[78].code xor 0x43).toChar()
        chars[59] = (chars[93].code xor 0x1a).toChar()
        chars[97] = (chars[101].code xor 0x4d).toChar()
        chars[61] = (chars[105].code xor 0x16).toChar()
        chars[14] = (chars[71].code xor 6).toChar()
        chars[31] = (chars[8].code xor 4).toChar()
        chars[6] = (chars[23].code xor 0xf).toChar()
        chars[67] = (chars[81].code xor 0x32).toChar()
        chars[11] = (chars[112].code xor 0x1a).toChar()
        chars[84] = (chars[30].code xor 0x43).toChar()
        chars[36] = (chars[0].code xor 0).toChar()
        chars[2] = (chars[82].code xor 0x40).toChar()
        chars[65] = (chars[6].code xor 0).toChar()
        chars[106] = (chars[14].code xor 6).toChar()
        chars[29] = (chars[106].code xor 0xa).toChar()
        chars[17] = (chars[107].code xor 0xd).toChar()
        chars[83] = (chars[101].code xor 0x54).toChar()
        chars[73] = (chars[93].code xor 0x3e).toChar()
        chars[42] = (chars[1].code xor 0x2c).toChar()
        chars[4] = (chars[98].code xor 0x3e).toChar()
        chars[77] = (chars[107].code xor 0xf).toChar()
        chars[103] = (chars[22].code xor 0x10).toChar()
        chars[62] = (chars[10].code xor 0x5d).toChar()
        chars[113] = (chars[24].code xor 0x54).toChar()
        chars[92] = (chars[52].code xor 0x3c).toChar()
        chars[43] = (chars[60].code xor 1).toChar()
        chars[28] = (chars[72].code xor 0xd).toChar()
        chars[57] = (chars[10].code xor 0x1c).toChar()
        chars[34] = (chars[1].code xor 0x41).toChar()
        chars[19] = (chars[28].code xor 0xe).toChar()
        chars[33] = (chars[39].code xor 0xb).toChar()
        chars[64] = (chars[27].code xor 0x41).toChar()
        chars[99] = (chars[67].code xor 0x3c).toChar()
        chars[26] = (chars[2].code xor 8).toChar()
        chars[76] = (chars[72].code xor 2).toChar()
        chars[15] = (chars[73].code xor 0x31).toChar()
        chars[18] = (chars[98].code xor 0x2b).toChar()
        chars[109] = (chars[104].code xor 0x19).toChar()
        chars[74] = (chars[64].code xor 0x1b).toChar()
        chars[37] = (chars[11].code xor 0x5c).toChar()
        chars[70] = (chars[115].code xor 0x4c).toChar()
        chars[9] = (chars[22].code xor 7).toChar()
        chars[49] = (chars[109].code xor 9).toChar()
        chars[79] = (chars[102].code xor 0x31).toChar()
        chars[7] = (chars[29].code xor 0x1b).toChar()
        chars[38] = (chars[81].code xor 4).toChar()
        chars[63] = (chars[93].code xor 0x31).toChar()
        chars[100] = (chars[109].code xor 5).toChar()
        chars[56] = (chars[86].code xor 0xd).toChar()
        chars[44] = (chars[88].code xor 2).toChar()
        chars[94] = (chars[45].code xor 3).toChar()
        chars[58] = (chars[56].code xor 0x18).toChar()
        chars[32] = (chars[7].code xor 0x1b).toChar()
        chars[96] = (chars[67].code xor 0x73).toChar()
        chars[3] = (chars[64].code xor 0x41).toChar()
        chars[40] = (chars[64].code xor 1).toChar()
        return chars
    }

    /**
     * All fourteen slots, 0 through 13, are written once each, starting from slot 13. Slot 0
     * derives from slot 13 and slot 12 from slot 0, so those three writes must stay in that order.
     */
    private fun buttonLabel2Chars(seed: Int): CharArray {
        val chars = CharArray(14)
        // As with the other seeded slots, only the low 16 bits of this XOR survive toChar.
        chars[13] = (0xffffdd87.toInt() xor seed).toChar()
        chars[0] = (chars[13].code xor 0x27).toChar()
        chars[12] = (chars[0].code xor 0x2b).toChar()
        chars[2] = (chars[0].code xor 0x3e).toChar()
        chars[6] = (chars[12].code xor 0x16).toChar()
        chars[3] = (chars[12].code xor 0x1d).toChar()
        chars[1] = (chars[3].code xor 0xa).toChar()
        chars[4] = (chars[13].code xor 0x54).toChar()
        chars[9] = (chars[2].code xor 0x4d).toChar()
        chars[10] = (chars[12].code xor 0xc).toChar()
        chars[11] = (chars[9].code xor 0x45).toChar()
        chars[5] = (chars[9].code xor 0x49).toChar()
        chars[8] = (chars[13].code xor 0x1b).toChar()
        chars[7] = (chars[4].code xor 0x46).toChar()
        return chars
    }

    /**
     * All six slots are written. Slot 4 copies slot 1 (xor 0), and slot 3 differs from slot 4 only
     * in its lowest bit, so slot 3's code point sits directly next to those of slots 1 and 4
     * whatever the seed.
     */
    private fun titleChars(seed: Int): CharArray {
        val chars = CharArray(6)
        chars[1] = (0x6751 xor seed).toChar()
        chars[4] = (chars[1].code xor 0).toChar()
        chars[3] = (chars[4].code xor 1).toChar()
        chars[2] = (chars[4].code xor 4).toChar()
        chars[5] = (chars[3].code xor 0x16).toChar()
        chars[0] = (chars[4].code xor 0x2d).toChar()
        return chars
    }

    /**
     * All 31 slots, 0 through 30, are written, chained from slot 27. Slots 14 and 24 are both slot
     * 16 xor 0x16, so they always hold the same char, and slot 3 is an exact copy of slot 16.
     */
    private fun descChars(seed: Int): CharArray {
        val chars = CharArray(31)
        // The seed is a full Int, but toChar keeps only the low 16 bits of this XOR, so any higher
        // bits of seed have no effect on the result.
        chars[27] = (0x5f65 xor seed).toChar()
        chars[30] = (chars[27].code xor 0xc).toChar()
        chars[2] = (chars[30].code xor 0x14).toChar()
        chars[5] = (chars[30].code xor 0x11).toChar()
        chars[25] = (chars[30].code xor 0xa).toChar()
        chars[16] = (chars[2].code xor 8).toChar()
        chars[26] = (chars[30].code xor 0x1f).toChar()
        chars[7] = (chars[26].code xor 8).toChar()
        chars[1] = (chars[25].code xor 0x1c).toChar()
        chars[21] = (chars[25].code xor 0x10).toChar()
        chars[19] = (chars[27].code xor 6).toChar()
        chars[8] = (chars[2].code xor 0xa).toChar()
        chars[20] = (chars[1].code xor 0x1a).toChar()
        chars[9] = (chars[5].code xor 0x48).toChar()
        chars[10] = (chars[19].code xor 0x15).toChar()
        chars[15] = (chars[20].code xor 0x1d).toChar()
        chars[4] = (chars[26].code xor 0x12).toChar()
        chars[24] = (chars[16].code xor 0x16).toChar()
        chars[14] = (chars[16].code xor 0x16).toChar()
        chars[22] = (chars[10].code xor 5).toChar()
        chars[23] = (chars[27].code xor 0x10).toChar()
        chars[29] = (chars[5].code xor 4).toChar()
        chars[28] = (chars[16].code xor 9).toChar()
        chars[0] = (chars[25].code xor 0x20).toChar()
        chars[3] = (chars[16].code xor 0).toChar()
        chars[12] = (chars[23].code xor 0xb).toChar()
        chars[17] = (chars[29].code xor 8).toChar()
        chars[6] = (chars[26].code xor 0xf).toChar()
        chars[18] = (chars[0].code xor 0x73).toChar()
        chars[13] = (chars[12].code xor 7).toChar()
        chars[11] = (chars[29].code xor 5).toChar()
        return chars
    }
}
