/*
 * Renders one themed Material 3 Text for a composition slot, building both the label and the trace
 * name at run time from integer seeds. invoke first decides whether the group can be skipped. If
 * it is not skipped, it opens a trace section while tracing is active, emits the Text with color
 * and style read from the shared UnifiedDesignSystemTheme instance, then closes the trace. The two
 * private decoders only return fresh char arrays to invoke and keep nothing between calls. Callers
 * reach the code through the single companion instance.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Declares no fields, so the one object held by the companion can serve every caller and every
 * recomposition without carrying state from one run to the next.
 */
internal class ComposableSingletonsStackKt7 {
    /**
     * Takes the active Composer and the changed-flags int that the runtime passes in; the result
     * is emitted UI, not a return value.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group
        if ((i and 0xb) == 2 && composer.skipping) {
            // Jumps past the end of this group so the output already in the composition stays as
            // it was. Example: i = 2 gives 2 and 0xb = 2, so the group is skipped when
            // composer.skipping is true. i = 3 gives 3 and 0xb = 3, so the body runs even while
            // skipping.
            composer.skipToGroupEnd()
        } else {
            // The name argument is decoded only inside this check, so compositions without an
            // active trace never build the 103-char array; the first number is the key handed to
            // the trace event.
            if (isTraceInProgress()) {
                traceEventStart(
                    2030483670,
                    i,
                    -1,
                    String(decodeLongText((0x46c4b5ae xor 0x283faabc) - 30)).intern()
                )
            }
            // Color and style are looked up through the composer on every run of the body, so a
            // theme value read by composition reaches this Text. intern() returns the pooled
            // String, so repeated runs hand Text the same instance for equal content.
            Text(
                text = String(
                    decodeShortText(
                        1436348864 - 251341863 + 35
                    )
                ).intern(), color = UnifiedDesignSystemTheme.instance.colors(
                    composer,
                    6
                ).textColor(), style = UnifiedDesignSystemTheme.instance.typography(
                    composer,
                    6
                ).textStyle()
            )
            // Closes the section opened by traceEventStart above, guarded by the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds a 5-char array from one seed. Only slot 3 takes the seed directly, through an XOR
     * with a constant; each other slot is an earlier slot XORed with a small constant. A different
     * seed therefore changes all five characters, while the constants fix how they differ from one
     * another. Int.toChar keeps only the low 16 bits, so the large value invoke passes still gives
     * one char per slot.
     */
    private fun decodeShortText(i: Int): CharArray {
        val cs = CharArray(5)
        cs[3] = (i xor -14904).toChar()
        cs[1] = (cs[3].code xor 17).toChar()
        cs[2] = (cs[1].code xor 22).toChar()
        cs[0] = (cs[2].code xor 39).toChar()
        cs[4] = (cs[1].code xor 87).toChar()
        return cs
    }

    /**
     * Applies the same scheme to 103 slots. Slot 47 is the only one derived from the seed, and
     * every later statement XORs a slot filled above it. The statement order carries meaning: a
     * slot read before it is written still holds code 0, and that would alter every char chained
     * from it.
     */
    private fun decodeLongText(i: Int): CharArray {
        val cs = CharArray(103)
        cs[47] = (i xor 7832).toChar()
        cs[74] = (cs[47].code xor 65).toChar()
        cs[37] = (cs[74].code xor 65).toChar()
        cs[93] = (cs[74].code xor 78).toChar()
        cs[40] = (cs[37].code xor 3).toChar()
        cs[35] = (cs[37].code xor 24).toChar()
        cs[94] = (cs[37].code xor 7).toChar()
        cs[63] = (cs[35].code xor 23).toChar()
        cs[76] = (cs[35].code xor 90).toChar()
        cs[81] = (cs[63].code xor 13).toChar()
        cs[78] = (cs[93].code xor 2).toChar()
        cs[28] = (cs[78].code xor 4).toChar()
        cs[82] = (cs[94].code xor 18).toChar()
        cs[9] = (cs[81].code xor 11).toChar()
        cs[25] = (cs[9].code xor 29).toChar()
        cs[39] = (cs[76].code xor 109).toChar()
        cs[91] = (cs[74].code xor 89).toChar()
        cs[7] = (cs[39].code xor 45).toChar()
        cs[51] = (cs[63].code xor 13).toChar()
        cs[90] = (cs[9].code xor 54).toChar()
        cs[72] = (cs[82].code xor 29).toChar()
        cs[34] = (cs[94].code xor 30).toChar()
        cs[92] = (cs[47].code xor 13).toChar()
        cs[22] = (cs[39].code xor 33).toChar()
        cs[56] = (cs[40].code xor 0).toChar()
        cs[77] = (cs[82].code xor 69).toChar()
        cs[46] = (cs[40].code xor 13).toChar()
        cs[99] = (cs[72].code xor 85).toChar()
        cs[79] = (cs[78].code xor 15).toChar()
        cs[68] = (cs[72].code xor 8).toChar()
        cs[86] = (cs[9].code xor 22).toChar()
        cs[31] = (cs[7].code xor 9).toChar()
        cs[66] = (cs[56].code xor 27).toChar()
        cs[38] = (cs[9].code xor 75).toChar()
        cs[102] = (cs[74].code xor 4).toChar()
        cs[50] = (cs[31].code xor 14).toChar()
        cs[3] = (cs[90].code xor 125).toChar()
        cs[70] = (cs[38].code xor 67).toChar()
        cs[23] = (cs[35].code xor 6).toChar()
        cs[11] = (cs[99].code xor 95).toChar()
        cs[42] = (cs[77].code xor 76).toChar()
        cs[24] = (cs[35].code xor 29).toChar()
        cs[55] = (cs[66].code xor 0).toChar()
        cs[41] = (cs[38].code xor 67).toChar()
        cs[83] = (cs[82].code xor 20).toChar()
        cs[43] = (cs[25].code xor 23).toChar()
        cs[98] = (cs[50].code xor 83).toChar()
        cs[84] = (cs[28].code xor 10).toChar()
        cs[54] = (cs[25].code xor 29).toChar()
        cs[18] = (cs[28].code xor 9).toChar()
        cs[53] = (cs[86].code xor 31).toChar()
        cs[61] = (cs[93].code xor 23).toChar()
        cs[26] = (cs[35].code xor 90).toChar()
        cs[2] = (cs[37].code xor 1).toChar()
        cs[75] = (cs[98].code xor 13).toChar()
        cs[62] = (cs[92].code xor 0).toChar()
        cs[12] = (cs[98].code xor 91).toChar()
        cs[32] = (cs[56].code xor 1).toChar()
        cs[65] = (cs[56].code xor 36).toChar()
        cs[45] = (cs[28].code xor 4).toChar()
        cs[8] = (cs[70].code xor 25).toChar()
        cs[64] = (cs[40].code xor 4).toChar()
        cs[71] = (cs[61].code xor 22).toChar()
        cs[19] = (cs[56].code xor 65).toChar()
        cs[69] = (cs[24].code xor 8).toChar()
        cs[57] = (cs[53].code xor 2).toChar()
        cs[17] = (cs[102].code xor 72).toChar()
        cs[85] = (cs[81].code xor 27).toChar()
        cs[100] = (cs[37].code xor 94).toChar()
        cs[96] = (cs[84].code xor 4).toChar()
        cs[30] = (cs[38].code xor 71).toChar()
        cs[48] = (cs[54].code xor 0).toChar()
        cs[49] = (cs[64].code xor 56).toChar()
        cs[87] = (cs[64].code xor 85).toChar()
        cs[101] = (cs[37].code xor 93).toChar()
        cs[16] = (cs[12].code xor 15).toChar()
        cs[1] = (cs[50].code xor 6).toChar()
        cs[0] = (cs[43].code xor 12).toChar()
        cs[95] = (cs[77].code xor 18).toChar()
        cs[60] = (cs[38].code xor 125).toChar()
        cs[59] = (cs[74].code xor 9).toChar()
        cs[80] = (cs[90].code xor 60).toChar()
        cs[33] = (cs[83].code xor 67).toChar()
        cs[88] = (cs[55].code xor 84).toChar()
        cs[58] = (cs[85].code xor 6).toChar()
        cs[6] = (cs[37].code xor 5).toChar()
        cs[10] = (cs[32].code xor 28).toChar()
        cs[4] = (cs[77].code xor 78).toChar()
        cs[5] = (cs[23].code xor 16).toChar()
        cs[67] = (cs[0].code xor 77).toChar()
        cs[29] = (cs[60].code xor 32).toChar()
        cs[52] = (cs[54].code xor 2).toChar()
        cs[36] = (cs[93].code xor 10).toChar()
        cs[27] = (cs[65].code xor 47).toChar()
        cs[89] = (cs[84].code xor 71).toChar()
        cs[15] = (cs[69].code xor 14).toChar()
        cs[20] = (cs[52].code xor 10).toChar()
        cs[73] = (cs[98].code xor 91).toChar()
        cs[14] = (cs[77].code xor 85).toChar()
        cs[13] = (cs[15].code xor 27).toChar()
        cs[97] = (cs[8].code xor 0).toChar()
        cs[44] = (cs[12].code xor 18).toChar()
        cs[21] = (cs[1].code xor 0).toChar()
        return cs
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsStackKt7()
    }
}
