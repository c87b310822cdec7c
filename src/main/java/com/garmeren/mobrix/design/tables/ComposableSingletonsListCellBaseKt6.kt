/*
 * Provides one shared four-argument composable function that renders a styled Text for a list
 * cell. invoke forwards to renderCell. renderCell skips when the flag test and the composer allow
 * it; otherwise it emits the Text, wrapped in trace events while Compose tracing is active. Both
 * strings it needs, the 4-char display text and the 120-char trace label, are rebuilt per call
 * from integer keys by private helpers. Those helpers fill char arrays by chained XOR steps.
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
 * Arity 4 given to Lambda matches the four Function4 parameters, so the object reports the same
 * arity as the function type it implements.
 */
internal class ComposableSingletonsListCellBaseKt6 : Lambda<Unit>(4),
    Function4<Boolean, ListCellUDSTestTags, Composer?, Int, Unit> {
    /**
     * Produces no value, only composer side effects. The mask test reads composer only when it
     * passes, since && short-circuits. Example: arg = 0x281 gives 0x281, which is not 128, so the
     * Text is always emitted. arg = 0x80 yields 128, so the composer's skipping flag decides.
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
            // Keeps the output from the previous composition and jumps past this group without
            // re-running the body.
            composer.skipToGroupEnd()
        } else {
            // The trace label is only built and interned while a trace is recording, so untraced
            // frames never fill the 120-slot array.
            if (isTraceInProgress()) {
                // The key is evaluated left to right, as the first constant minus the second, then
                // minus 127. Every char of the label depends on it.
                val cs1 = decryptSecondString(1426431045 - 719817622 - 127)
                // The arguments follow the Compose runtime signature: a key, then arg as the first
                // flags value, then -1 as the second, then the label.
                traceEventStart(312150220, arg, -1, String(cs1).intern())
            }
            // The 4-char display text comes from decryptFirstString. intern() returns the pooled
            // String, so every composition shares one instance.
            val cs1 = decryptFirstString((0x4a33eb03 xor 0x41a7ceef) - 55)
            // The typography comes from the theme through the current composer, so the Text
            // follows the active theme's style.
            Text(
                text = String(cs1).intern(),
                style = UnifiedDesignSystemTheme.instance.getTypography(composer, 6).textStyle()
            )
            // Ends the section started by traceEventStart; the two guarded calls must stay around
            // the Text so the trace brackets it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * This is the Function4 entry point; it only delegates, so edits to behaviour go in
     * renderCell.
     */
    override fun invoke(svg: Boolean, testTags: ListCellUDSTestTags, composer: Composer?, arg: Int) {
        renderCell(svg, testTags, composer, arg)
    }

    /**
     * Seeds n[3] from 9681 xor key. n[0] and n[1] come from n[3], and n[2] comes from n[0], so
     * n[0] must be set before n[2]. All 4 slots are filled.
     */
    private fun decryptFirstString(key: Int): CharArray {
        val n = CharArray(4)
        n[3] = (9681 xor key).toChar()
        n[0] = (n[3].code xor 8).toChar()
        n[2] = (n[0].code xor 0xd).toChar()
        n[1] = (n[3].code xor 1).toChar()
        return n
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsListCellBaseKt6()
    }

    /**
     * Seeds n[109] from 4177 xor key. Every later slot XORs a slot filled earlier with a small
     * constant, so reordering the lines would read unset zero chars and change the label.
     */
    private fun decryptSecondString(key: Int): CharArray {
        val n = CharArray(120)
        n[109] = (4177 xor key).toChar()
        n[92] = (n[109].code xor 0x18).toChar()
        n[27] = (n[92].code xor 0x1d).toChar()
        n[0] = (n[92].code xor 0x1a).toChar()
        n[51] = (n[27].code xor 0x37).toChar()
        n[116] = (n[0].code xor 0x54).toChar()
        n[108] = (n[116].code xor 0x75).toChar()
        n[30] = (n[27].code xor 0xd).toChar()
        n[113] = (n[27].code xor 0xf).toChar()
        n[19] = (n[0].code xor 0x4d).toChar()
        n[49] = (n[0].code xor 0xf).toChar()
        n[89] = (n[51].code xor 0x3d).toChar()
        n[38] = (n[92].code xor 0x1c).toChar()
        n[98] = (n[19].code xor 0xe).toChar()
        n[15] = (n[30].code xor 6).toChar()
        n[119] = (n[0].code xor 0x4a).toChar()
        n[80] = (n[113].code xor 9).toChar()
        n[28] = (n[51].code xor 0x36).toChar()
        n[14] = (n[28].code xor 0xc).toChar()
        n[75] = (n[30].code xor 0x1d).toChar()
        n[63] = (n[92].code xor 0x10).toChar()
        n[112] = (n[27].code xor 0x4a).toChar()
        n[60] = (n[98].code xor 0x53).toChar()
        n[103] = (n[89].code xor 0x1a).toChar()
        n[13] = (n[15].code xor 0x1b).toChar()
        n[44] = (n[0].code xor 0x13).toChar()
        n[46] = (n[89].code xor 0x1d).toChar()
        n[22] = (n[116].code xor 0x55).toChar()
        n[5] = (n[80].code xor 0).toChar()
        n[110] = (n[46].code xor 0).toChar()
        n[24] = (n[22].code xor 0xb).toChar()
        n[20] = (n[119].code xor 0x44).toChar()
        n[64] = (n[20].code xor 0x1e).toChar()
        n[39] = (n[92].code xor 0xa).toChar()
        n[107] = (n[112].code xor 0x42).toChar()
        n[104] = (n[64].code xor 0x30).toChar()
        n[7] = (n[63].code xor 7).toChar()
        n[8] = (n[15].code xor 0x1b).toChar()
        n[99] = (n[28].code xor 0x4d).toChar()
        n[96] = (n[108].code xor 0x31).toChar()
        n[48] = (n[99].code xor 0x4a).toChar()
        n[37] = (n[13].code xor 0x18).toChar()
        n[93] = (n[113].code xor 6).toChar()
        n[18] = (n[49].code xor 0).toChar()
        n[52] = (n[75].code xor 0x1d).toChar()
        n[32] = (n[60].code xor 0x1d).toChar()
        n[50] = (n[22].code xor 7).toChar()
        n[54] = (n[103].code xor 0x13).toChar()
        n[1] = (n[89].code xor 1).toChar()
        n[56] = (n[107].code xor 9).toChar()
        n[43] = (n[56].code xor 8).toChar()
        n[100] = (n[48].code xor 0x2e).toChar()
        n[114] = (n[43].code xor 0x19).toChar()
        n[67] = (n[112].code xor 0x4b).toChar()
        n[91] = (n[112].code xor 0x40).toChar()
        n[29] = (n[7].code xor 0x1d).toChar()
        n[33] = (n[108].code xor 0x6c).toChar()
        n[95] = (n[30].code xor 0x1c).toChar()
        n[73] = (n[33].code xor 0x4b).toChar()
        n[10] = (n[100].code xor 0x3e).toChar()
        // XOR with 0 makes n[88] an exact copy of the seed in n[109].
        n[88] = (n[109].code xor 0).toChar()
        n[4] = (n[27].code xor 0x16).toChar()
        n[101] = (n[119].code xor 0x40).toChar()
        n[57] = (n[39].code xor 7).toChar()
        n[118] = (n[39].code xor 0x42).toChar()
        n[47] = (n[15].code xor 0xe).toChar()
        n[40] = (n[24].code xor 0x47).toChar()
        n[66] = (n[89].code xor 0x2d).toChar()
        n[97] = (n[64].code xor 0x4d).toChar()
        n[70] = (n[52].code xor 0x2b).toChar()
        n[84] = (n[10].code xor 0x43).toChar()
        n[86] = (n[54].code xor 0x49).toChar()
        n[72] = (n[92].code xor 0xa).toChar()
        n[77] = (n[19].code xor 0x42).toChar()
        n[12] = (n[114].code xor 0x15).toChar()
        n[35] = (n[101].code xor 8).toChar()
        n[65] = (n[72].code xor 7).toChar()
        n[106] = (n[98].code xor 0x4c).toChar()
        n[36] = (n[13].code xor 0x16).toChar()
        n[105] = (n[103].code xor 0x11).toChar()
        n[11] = (n[36].code xor 0xc).toChar()
        n[85] = (n[18].code xor 0x58).toChar()
        n[25] = (n[99].code xor 0x50).toChar()
        n[31] = (n[49].code xor 0xb).toChar()
        n[81] = (n[50].code xor 1).toChar()
        n[117] = (n[15].code xor 0x58).toChar()
        n[115] = (n[40].code xor 0x14).toChar()
        n[34] = (n[24].code xor 0x1d).toChar()
        n[23] = (n[18].code xor 0x1e).toChar()
        n[41] = (n[60].code xor 0x30).toChar()
        n[71] = (n[15].code xor 0xe).toChar()
        n[59] = (n[36].code xor 0xc).toChar()
        n[53] = (n[105].code xor 0xb).toChar()
        n[78] = (n[32].code xor 0xf).toChar()
        n[3] = (n[27].code xor 0x4a).toChar()
        n[102] = (n[91].code xor 0x1d).toChar()
        n[62] = (n[99].code xor 0x64).toChar()
        n[74] = (n[62].code xor 7).toChar()
        n[9] = (n[77].code xor 9).toChar()
        n[21] = (n[36].code xor 0xd).toChar()
        n[55] = (n[1].code xor 3).toChar()
        n[45] = (n[78].code xor 0xe).toChar()
        n[17] = (n[32].code xor 0xf).toChar()
        n[61] = (n[89].code xor 0x4a).toChar()
        n[83] = (n[85].code xor 0x19).toChar()
        n[16] = (n[57].code xor 0x1a).toChar()
        n[68] = (n[8].code xor 0x18).toChar()
        n[79] = (n[110].code xor 0x1e).toChar()
        n[58] = (n[44].code xor 0x1f).toChar()
        n[6] = (n[32].code xor 7).toChar()
        n[94] = (n[35].code xor 0xe).toChar()
        n[82] = (n[41].code xor 0x22).toChar()
        n[76] = (n[18].code xor 0x42).toChar()
        n[42] = (n[0].code xor 0xc).toChar()
        n[90] = (n[31].code xor 8).toChar()
        n[2] = (n[28].code xor 8).toChar()
        n[111] = (n[106].code xor 9).toChar()
        n[26] = (n[76].code xor 0).toChar()
        n[69] = (n[27].code xor 8).toChar()
        n[87] = (n[10].code xor 0x4e).toChar()
        // Hands back the filled array; the caller turns it into an interned String for the trace
        // label.
        return n
    }
}
