/*
 * Supplies one four-argument composable function, held as a single static instance, that draws a
 * single styled Text inside a list cell. invoke hands every call to renderCell. renderCell either
 * lets the composer skip, or emits the Text and brackets it with Compose trace events while a
 * trace is recording. The displayed text and the trace label are rebuilt on each call: private
 * helpers fill char arrays by chained XOR steps from one integer key, and the result is turned
 * into an interned String.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.jvm.internal.Lambda

/**
 * Passing arity 4 to Lambda matches the four parameters of Function4 (Boolean,
 * ListCellUDSTestTags, Composer?, Int), so the arity reported for this object agrees with the
 * function type it is used as.
 */
internal class ComposableSingletonsListCellBaseKt5 : Lambda<Unit>(4),
    Function4<Boolean, ListCellUDSTestTags, Composer?, Int, Unit> {
    /**
     * Runs once per composition of the cell. The result is only the composer's side effects;
     * nothing is returned. Because && short-circuits, composer is dereferenced only when the flag
     * test passes. Example: arg = 0x80 gives 0x80 and 0x281 = 0x80 = 128, so the composer is asked
     * whether it is skipping. arg = 0x81 gives 0x81, which is not 128, so the Text is emitted
     * whatever the composer says.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderCell(
        svg: Boolean,
        testTags: ListCellUDSTestTags,
        composer: Composer?,
        arg: Int
    ) {
        // Skip recomposition when the inputs are unchanged
        if ((arg and 0x281) == 128 && composer!!.skipping) {
            // Leaves the previously emitted Text in place and moves the composer past this group
            // without running the body again.
            composer.skipToGroupEnd()
        } else {
            // The label is built only while a trace is recording, so the 120-slot array is not
            // filled on untraced frames.
            if (isTraceInProgress()) {
                // The key is recomputed from constants on every call; each char of the label
                // follows from it, so any change to this expression changes the whole label.
                val cs1 = decryptThirdString((0x5b960e15 xor 0xd06687c) + 82)
                // The Compose runtime signature takes a key, two flag ints and an info string;
                // here arg goes in as the first flags value and -1 as the second.
                traceEventStart(1919533063, arg, -1, String(cs1).intern())
            }
            // Builds the 7-char display text through decryptSecondString; intern() then returns
            // the pooled String, so repeated compositions share one instance.
            val cs1 = decryptSecondString((0x465d1682 xor 0x54b1158a) - 110)
            // The style is read from the theme typography through the current composer, so it
            // follows whatever theme the composition provides.
            Text(
                text = String(cs1).intern(),
                style = UnifiedDesignSystemTheme.instance.getTypography(composer, 6).textStyle()
            )
            // Closes the section opened by traceEventStart above; keep the two guarded calls
            // paired around the Text so the traced section covers it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * This is the Function4 entry point that callers use; it only forwards, so behaviour changes
     * belong in renderCell.
     */
    override fun invoke(svg: Boolean, testTags: ListCellUDSTestTags, composer: Composer?, arg: Int) {
        renderCell(svg, testTags, composer, arg)
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsListCellBaseKt5()
    }

    /**
     * Seeds n[4] from 767 xor key. Every other slot is then the XOR of an already filled slot with
     * a small constant, so the statements must keep this order: a line moved above the one that
     * fills its source would read the zero char. All 7 slots are assigned. XOR with 0, as for
     * n[2], copies n[5] unchanged.
     */
    private fun decryptSecondString(key: Int): CharArray {
        val n = CharArray(7)
        n[4] = (767 xor key).toChar()
        n[5] = (n[4].code xor 0xb).toChar()
        n[1] = (n[5].code xor 1).toChar()
        n[6] = (n[4].code xor 0x11).toChar()
        n[2] = (n[5].code xor 0).toChar()
        n[0] = (n[4].code xor 6).toChar()
        n[3] = (n[0].code xor 0x17).toChar()
        return n
    }

    /**
     * Uses the same chained scheme over a 120-slot array, seeded at n[3] from 26261 xor key. Each
     * assignment reads only slots set earlier in the method, so the order of lines is part of the
     * result.
     */
    private fun decryptThirdString(key: Int): CharArray {
        val n = CharArray(120)
        n[3] = (26261 xor key).toChar()
        n[43] = (n[3].code xor 0x43).toChar()
        n[37] = (n[43].code xor 1).toChar()
        n[21] = (n[43].code xor 2).toChar()
        n[22] = (n[21].code xor 0xd).toChar()
        n[90] = (n[22].code xor 0xd).toChar()
        n[54] = (n[90].code xor 8).toChar()
        n[31] = (n[54].code xor 0).toChar()
        n[44] = (n[22].code xor 0x12).toChar()
        // XOR with 0 makes n[2] an exact copy of n[43].
        n[2] = (n[43].code xor 0).toChar()
        n[29] = (n[2].code xor 0x1e).toChar()
        n[14] = (n[22].code xor 0xb).toChar()
        n[97] = (n[2].code xor 0x53).toChar()
        n[101] = (n[37].code xor 5).toChar()
        n[67] = (n[22].code xor 7).toChar()
        n[51] = (n[2].code xor 0x3e).toChar()
        n[74] = (n[29].code xor 0x38).toChar()
        n[88] = (n[67].code xor 4).toChar()
        n[38] = (n[67].code xor 0).toChar()
        n[55] = (n[3].code xor 0x42).toChar()
        n[70] = (n[14].code xor 0x2b).toChar()
        n[69] = (n[90].code xor 3).toChar()
        n[7] = (n[55].code xor 2).toChar()
        n[85] = (n[3].code xor 0x1d).toChar()
        n[114] = (n[90].code xor 0x1b).toChar()
        n[62] = (n[88].code xor 0x2d).toChar()
        n[84] = (n[69].code xor 0x5d).toChar()
        n[36] = (n[114].code xor 0x16).toChar()
        n[32] = (n[90].code xor 1).toChar()
        n[76] = (n[43].code xor 0x43).toChar()
        n[68] = (n[22].code xor 0xe).toChar()
        n[77] = (n[69].code xor 0).toChar()
        n[35] = (n[38].code xor 4).toChar()
        n[20] = (n[114].code xor 0x19).toChar()
        n[95] = (n[20].code xor 0x18).toChar()
        n[113] = (n[3].code xor 0x45).toChar()
        n[71] = (n[36].code xor 3).toChar()
        n[63] = (n[37].code xor 5).toChar()
        n[65] = (n[63].code xor 0x1d).toChar()
        n[104] = (n[51].code xor 0x10).toChar()
        n[26] = (n[114].code xor 0x5a).toChar()
        n[117] = (n[84].code xor 7).toChar()
        n[50] = (n[54].code xor 2).toChar()
        n[94] = (n[55].code xor 3).toChar()
        n[15] = (n[35].code xor 0xe).toChar()
        n[87] = (n[104].code xor 0x7f).toChar()
        n[81] = (n[94].code xor 0xb).toChar()
        n[91] = (n[84].code xor 0x5f).toChar()
        n[27] = (n[104].code xor 0x27).toChar()
        n[56] = (n[3].code xor 0x4b).toChar()
        n[60] = (n[21].code xor 0x1c).toChar()
        n[34] = (n[76].code xor 0x5a).toChar()
        n[57] = (n[90].code xor 0x1b).toChar()
        n[41] = (n[71].code xor 0x22).toChar()
        n[5] = (n[62].code xor 0x2e).toChar()
        n[30] = (n[62].code xor 0x25).toChar()
        n[93] = (n[87].code xor 0x51).toChar()
        n[10] = (n[35].code xor 0x13).toChar()
        n[45] = (n[76].code xor 0x41).toChar()
        n[75] = (n[90].code xor 0x1b).toChar()
        n[98] = (n[84].code xor 0x11).toChar()
        n[59] = (n[63].code xor 7).toChar()
        n[102] = (n[70].code xor 0x31).toChar()
        n[116] = (n[26].code xor 0x19).toChar()
        n[111] = (n[91].code xor 0xb).toChar()
        n[17] = (n[81].code xor 5).toChar()
        n[58] = (n[117].code xor 0x59).toChar()
        n[107] = (n[85].code xor 0x5f).toChar()
        n[18] = (n[15].code xor 3).toChar()
        n[106] = (n[22].code xor 0xe).toChar()
        n[118] = (n[93].code xor 0x59).toChar()
        n[52] = (n[43].code xor 4).toChar()
        n[92] = (n[117].code xor 0x4f).toChar()
        n[25] = (n[94].code xor 0x17).toChar()
        n[64] = (n[34].code xor 7).toChar()
        n[42] = (n[77].code xor 3).toChar()
        n[40] = (n[62].code xor 0x62).toChar()
        n[28] = (n[91].code xor 0xb).toChar()
        n[46] = (n[75].code xor 7).toChar()
        n[112] = (n[10].code xor 0x5c).toChar()
        n[47] = (n[84].code xor 0x50).toChar()
        n[4] = (n[112].code xor 0x5c).toChar()
        n[33] = (n[98].code xor 0xe).toChar()
        n[24] = (n[81].code xor 0xd).toChar()
        n[12] = (n[94].code xor 0xe).toChar()
        n[119] = (n[29].code xor 0x5a).toChar()
        n[66] = (n[113].code xor 0x28).toChar()
        n[78] = (n[47].code xor 0).toChar()
        n[80] = (n[114].code xor 0x16).toChar()
        n[109] = (n[51].code xor 0x32).toChar()
        n[39] = (n[76].code xor 0x5d).toChar()
        n[8] = (n[112].code xor 0x5a).toChar()
        n[72] = (n[12].code xor 0x12).toChar()
        n[16] = (n[10].code xor 0x1c).toChar()
        n[105] = (n[24].code xor 0xc).toChar()
        n[6] = (n[40].code xor 0x47).toChar()
        n[100] = (n[64].code xor 0x3f).toChar()
        n[99] = (n[14].code xor 0x41).toChar()
        n[1] = (n[94].code xor 0).toChar()
        n[89] = (n[31].code xor 9).toChar()
        n[9] = (n[46].code xor 0x16).toChar()
        n[103] = (n[64].code xor 7).toChar()
        n[0] = (n[33].code xor 0x4d).toChar()
        n[96] = (n[95].code xor 6).toChar()
        n[73] = (n[91].code xor 0xb).toChar()
        n[53] = (n[41].code xor 0x2d).toChar()
        n[11] = (n[24].code xor 7).toChar()
        n[110] = (n[74].code xor 0x38).toChar()
        n[83] = (n[101].code xor 0x44).toChar()
        n[48] = (n[22].code xor 0).toChar()
        n[19] = (n[119].code xor 7).toChar()
        n[49] = (n[102].code xor 0x1f).toChar()
        n[115] = (n[31].code xor 0x5d).toChar()
        n[79] = (n[81].code xor 9).toChar()
        n[61] = (n[116].code xor 0x13).toChar()
        n[82] = (n[38].code xor 4).toChar()
        n[13] = (n[19].code xor 0x5a).toChar()
        n[86] = (n[64].code xor 0x5d).toChar()
        n[23] = (n[48].code xor 0x10).toChar()
        n[108] = (n[88].code xor 0x23).toChar()
        // The array is returned as filled; the caller wraps it in a String and interns it.
        return n
    }
}
