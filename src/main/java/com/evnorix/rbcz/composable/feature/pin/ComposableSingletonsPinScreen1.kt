/*
 * Holds one composable function object that draws PinScreen with a fixed set of arguments, so it
 * can be passed wherever a (Composer?, Int) -> Unit content lambda is expected. Each call either
 * skips, when the change flags and the composer say nothing changed, or opens an optional trace
 * section, calls PinScreen and closes the section. The text values are not literals: private
 * helpers each rebuild a char array from an integer seed through XOR chains, and invoke turns each
 * array into an interned String. The lambda arguments are other singleton objects referenced by
 * name.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.progress.ProgressBarColor

// Composable lambda that renders PinScreen with fixed arguments.
internal object ComposableSingletonsPinScreen1 : (Composer?, Int) -> Unit {

    /**
     * Called by the Compose runtime with the active composer and the caller's change flags;
     * composer!! is reached only when the flag test passes, because && short-circuits.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Masks bits 0, 1 and 3 of changed with 0xb; skipping needs exactly 2 plus
        // composer.skipping, e.g. changed = 6 masks to 2 and may skip, while changed = 3 masks to
        // 3 and always recomposes.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Moves the composer past this group without running PinScreen, so the previous output
            // stays in place.
            composer.skipToGroupEnd()
        } else {
            // The trace info string is rebuilt only while a trace is running, so the 112-char
            // helper costs nothing otherwise.
            if (isTraceInProgress()) {
                // Passes the change flags and the rebuilt, interned info string into the trace
                // section.
                traceEventStart(-1992089112, changed, -1, String(traceInfoChars((0x29ca39ab xor 0x6bb4b8d9) + 86)).intern())
            }
            // Arguments are positional and must match PinScreen's parameter order; the four
            // strings are rebuilt on every recomposition and interned, so repeated calls give the
            // same String instance, and composer plus the trailing four integers are passed
            // through as they are.
            PinScreen(null, null, ProgressBarColor.ACCENT, null, String(firstTextChars((37 - 863658651) xor 0xc5e8e6e7.toInt())).intern(), String(secondTextChars(172826812 - -1130146560 + 47)).intern(), String(thirdTextChars(1420308253 + 640375461 - 64)).intern(), ComposableSingletonsPinScreen1_1, false, null, null, null, ComposableSingletonsPinScreen1_2, ComposableSingletonsPinScreen1_3, false, false, 3, false, false, false, false, false, String(fourthTextChars(107064832 - -1934896453 + 118)).intern(), false, null, ComposableSingletonsPinScreen1_4, composer, 14377344, 819465600, 196998, 27578123)
            // Paired with traceEventStart; both ends test isTraceInProgress on their own.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated trace source information from a seed.
    private fun traceInfoChars(i: Int): CharArray {
        // Slots are filled in dependency order: cs[60] comes from the seed, and each later slot is
        // an already filled slot XOR a constant, so one seed fixes every assigned char.
        val cs = CharArray(112)
        // toChar keeps only the low 16 bits, so the upper bits of 0xffff81ec and of the seed drop
        // out.
        cs[60] = (0xffff81ec.toInt() xor i).toChar()
        cs[79] = (cs[60].code xor 9).toChar()
        cs[47] = (cs[79].code xor 0x4f).toChar()
        cs[23] = (cs[79].code xor 0x4c).toChar()
        cs[6] = (cs[47].code xor 0xc).toChar()
        cs[30] = (cs[79].code xor 0x4c).toChar()
        cs[109] = (cs[6].code xor 0x59).toChar()
        cs[90] = (cs[30].code xor 0x14).toChar()
        cs[27] = (cs[109].code xor 0x19).toChar()
        cs[49] = (cs[109].code xor 0x52).toChar()
        cs[8] = (cs[47].code xor 0xb).toChar()
        cs[18] = (cs[30].code xor 0xe).toChar()
        cs[3] = (cs[23].code xor 0x4f).toChar()
        cs[5] = (cs[6].code xor 0xb).toChar()
        cs[25] = (cs[5].code xor 9).toChar()
        cs[62] = (cs[18].code xor 6).toChar()
        cs[32] = (cs[3].code xor 0x5b).toChar()
        cs[42] = (cs[23].code xor 0xc).toChar()
        cs[57] = (cs[90].code xor 0x1a).toChar()
        cs[105] = (cs[47].code xor 9).toChar()
        cs[74] = (cs[25].code xor 0xd).toChar()
        cs[9] = (cs[8].code xor 0x1d).toChar()
        cs[10] = (cs[47].code xor 0x1b).toChar()
        cs[94] = (cs[109].code xor 0x1f).toChar()
        cs[48] = (cs[49].code xor 9).toChar()
        cs[36] = (cs[32].code xor 5).toChar()
        cs[4] = (cs[9].code xor 0xe).toChar()
        cs[34] = (cs[36].code xor 0x15).toChar()
        cs[83] = (cs[94].code xor 0x49).toChar()
        cs[51] = (cs[25].code xor 5).toChar()
        cs[67] = (cs[79].code xor 0x48).toChar()
        cs[87] = (cs[42].code xor 0x14).toChar()
        cs[16] = (cs[6].code xor 0x40).toChar()
        cs[50] = (cs[87].code xor 0x2a).toChar()
        cs[111] = (cs[49].code xor 0x4c).toChar()
        cs[13] = (cs[94].code xor 0x4a).toChar()
        cs[110] = (cs[16].code xor 0x1a).toChar()
        cs[29] = (cs[25].code xor 9).toChar()
        cs[64] = (cs[9].code xor 0x27).toChar()
        cs[43] = (cs[74].code xor 0x11).toChar()
        cs[7] = (cs[62].code xor 0x1d).toChar()
        cs[31] = (cs[32].code xor 1).toChar()
        cs[2] = (cs[110].code xor 0x59).toChar()
        cs[95] = (cs[30].code xor 0x31).toChar()
        cs[92] = (cs[90].code xor 0x4b).toChar()
        cs[68] = (cs[3].code xor 0x4b).toChar()
        cs[107] = (cs[3].code xor 0x14).toChar()
        cs[93] = (cs[23].code xor 0x41).toChar()
        cs[58] = (cs[83].code xor 0xf).toChar()
        cs[61] = (cs[47].code xor 0x32).toChar()
        cs[38] = (cs[74].code xor 0xf).toChar()
        cs[106] = (cs[58].code xor 0x1a).toChar()
        cs[91] = (cs[92].code xor 0x4d).toChar()
        cs[19] = (cs[107].code xor 0x57).toChar()
        cs[96] = (cs[4].code xor 0x13).toChar()
        cs[88] = (cs[29].code xor 8).toChar()
        cs[52] = (cs[79].code xor 0x43).toChar()
        cs[81] = (cs[94].code xor 6).toChar()
        cs[80] = (cs[10].code xor 0x48).toChar()
        cs[39] = (cs[7].code xor 0x5a).toChar()
        cs[56] = (cs[38].code xor 0x1a).toChar()
        cs[40] = (cs[83].code xor 0x22).toChar()
        cs[72] = (cs[105].code xor 0x45).toChar()
        cs[77] = (cs[74].code xor 5).toChar()
        cs[75] = (cs[61].code xor 0x3d).toChar()
        // XOR with 0 just copies cs[18] into cs[21].
        cs[21] = (cs[18].code xor 0).toChar()
        cs[11] = (cs[68].code xor 0x4b).toChar()
        cs[20] = (cs[111].code xor 0x59).toChar()
        cs[55] = (cs[21].code xor 0xa).toChar()
        cs[65] = (cs[61].code xor 0x33).toChar()
        cs[59] = (cs[105].code xor 0x18).toChar()
        cs[100] = (cs[47].code xor 0x10).toChar()
        cs[24] = (cs[39].code xor 0x4c).toChar()
        cs[22] = (cs[48].code xor 0x1f).toChar()
        cs[28] = (cs[81].code xor 0x48).toChar()
        // Another XOR with 0, making cs[84] equal to cs[58]; cs[86] later copies cs[84] the same
        // way.
        cs[84] = (cs[58].code xor 0).toChar()
        cs[12] = (cs[55].code xor 0x17).toChar()
        cs[37] = (cs[60].code xor 0x4d).toChar()
        cs[82] = (cs[92].code xor 2).toChar()
        cs[46] = (cs[36].code xor 0x11).toChar()
        cs[41] = (cs[107].code xor 0x55).toChar()
        cs[1] = (cs[20].code xor 0x1f).toChar()
        cs[102] = (cs[16].code xor 0x4b).toChar()
        cs[73] = (cs[52].code xor 2).toChar()
        cs[14] = (cs[6].code xor 0xd).toChar()
        cs[45] = (cs[40].code xor 0x30).toChar()
        cs[108] = (cs[48].code xor 0x5f).toChar()
        cs[89] = (cs[10].code xor 0x16).toChar()
        cs[86] = (cs[84].code xor 0).toChar()
        cs[99] = (cs[37].code xor 0xa).toChar()
        cs[78] = (cs[14].code xor 2).toChar()
        cs[97] = (cs[89].code xor 1).toChar()
        cs[44] = (cs[62].code xor 6).toChar()
        cs[103] = (cs[55].code xor 0xb).toChar()
        cs[35] = (cs[34].code xor 0x4b).toChar()
        cs[101] = (cs[46].code xor 4).toChar()
        cs[26] = (cs[28].code xor 3).toChar()
        cs[70] = (cs[110].code xor 0x7f).toChar()
        cs[17] = (cs[62].code xor 0xa).toChar()
        cs[53] = (cs[34].code xor 2).toChar()
        cs[54] = (cs[70].code xor 0x27).toChar()
        cs[66] = (cs[82].code xor 0x4e).toChar()
        cs[104] = (cs[50].code xor 0x7d).toChar()
        cs[63] = (cs[51].code xor 7).toChar()
        cs[98] = (cs[93].code xor 0x73).toChar()
        cs[71] = (cs[99].code xor 0x17).toChar()
        cs[15] = (cs[8].code xor 0x13).toChar()
        cs[85] = (cs[11].code xor 0x41).toChar()
        cs[0] = (cs[48].code xor 0xf).toChar()
        cs[69] = (cs[41].code xor 1).toChar()
        cs[76] = (cs[29].code xor 7).toChar()
        cs[33] = (cs[22].code xor 1).toChar()
        // A new array is returned on each call; invoke wraps it in a String and interns it.
        return cs
    }

    // Rebuilds the third obfuscated text argument from a seed.
    private fun thirdTextChars(i: Int): CharArray {
        // cs[2] comes from the seed; cs[1] and cs[0] differ from it only by XOR 1 and XOR 2, so
        // all three code points share the same bits above bit 1.
        val cs = CharArray(3)
        cs[2] = (0xffff89b1.toInt() xor i).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[0] = (cs[2].code xor 2).toChar()
        return cs
    }

    // Rebuilds the first obfuscated text argument from a seed.
    private fun firstTextChars(i: Int): CharArray {
        // Twenty-eight slots, seeded through cs[5] and chained mostly through cs[0], cs[6] and
        // cs[7]; as above, each line needs its source slot filled first.
        val cs = CharArray(28)
        cs[5] = (0x7b4d xor i).toChar()
        cs[0] = (cs[5].code xor 0x65).toChar()
        cs[6] = (cs[0].code xor 0x16).toChar()
        cs[19] = (cs[0].code xor 0x22).toChar()
        cs[7] = (cs[6].code xor 0x7e).toChar()
        cs[3] = (cs[6].code xor 0x36).toChar()
        cs[10] = (cs[0].code xor 0xb).toChar()
        cs[1] = (cs[6].code xor 0x3d).toChar()
        cs[11] = (cs[7].code xor 0xd).toChar()
        cs[14] = (cs[6].code xor 0x73).toChar()
        cs[25] = (cs[6].code xor 0x32).toChar()
        cs[26] = (cs[7].code xor 0x44).toChar()
        cs[27] = (cs[25].code xor 0xd).toChar()
        cs[4] = (cs[0].code xor 0x37).toChar()
        cs[15] = (cs[7].code xor 0x4e).toChar()
        cs[24] = (cs[25].code xor 0xc).toChar()
        cs[18] = (cs[0].code xor 0x2b).toChar()
        cs[16] = (cs[4].code xor 0x1a).toChar()
        cs[20] = (cs[26].code xor 0xc).toChar()
        cs[23] = (cs[3].code xor 0x48).toChar()
        cs[22] = (cs[1].code xor 0xb).toChar()
        cs[21] = (cs[23].code xor 0xd).toChar()
        cs[17] = (cs[6].code xor 0x32).toChar()
        cs[9] = (cs[23].code xor 0x64).toChar()
        cs[2] = (cs[19].code xor 0x13).toChar()
        cs[8] = (cs[9].code xor 0x19).toChar()
        cs[12] = (cs[14].code xor 0x54).toChar()
        cs[13] = (cs[6].code xor 0x3c).toChar()
        return cs
    }

    // Rebuilds the second obfuscated text argument from a seed.
    private fun secondTextChars(i: Int): CharArray {
        // cs[3] comes from the seed, and every other slot is derived from cs[4] with a different
        // XOR constant.
        val cs = CharArray(5)
        cs[3] = (0xffffcb98.toInt() xor i).toChar()
        cs[4] = (cs[3].code xor 0x16).toChar()
        cs[1] = (cs[4].code xor 9).toChar()
        cs[0] = (cs[4].code xor 0x26).toChar()
        cs[2] = (cs[4].code xor 0xa).toChar()
        return cs
    }

    // Rebuilds the fourth text argument, which is empty.
    private fun fourthTextChars(i: Int): CharArray {
        // Ignores i and returns a zero-length array, so the seed arithmetic at the call site has
        // no effect on this argument.
        return CharArray(0)
    }
}
