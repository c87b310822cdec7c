/*
 * A composable lambda object renders the accordion preview by calling accordionUdsPreview with the
 * current Composer. On each invocation it first checks the change mask and the composer's skipping
 * state, and may skip the whole group. Otherwise it wraps the preview call in a start/end pair of
 * Compose trace events, which are emitted only while tracing is active. The companion holds one
 * shared instance, so callers reuse the same function object.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Implements the function type (Boolean, Composer?, Int) -> Unit, so the instance can be passed
 * wherever a composable content lambda of that shape is expected.
 */
internal class ComposableSingletonsAccordionUDS3 : (Boolean, Composer?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(
        expanded: Boolean,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // Masks $changed with 0x51, which keeps bits 0x01, 0x10 and 0x40, and skips only when just
        // 0x10 remains and the composer reports skipping. For example, $changed = 0x10 gives 16,
        // so the group may be skipped, while 0x11 gives 17 and 0x50 gives 80, and both recompose.
        // Because && short-circuits, the !! on $composer runs only when the mask test passes. At
        // that point a null composer throws NullPointerException.
        if ((`$changed` and 0x51) == 16 && `$composer`!!.skipping) {
            // Moves the composer past this group's recorded slots, so the previous output stays in
            // place without re-running the preview.
            `$composer`.skipToGroupEnd()
        } else {
            // The label array is built only while a trace is being recorded, so normal composition
            // pays nothing for it.
            if (isTraceInProgress()) {
                // Trace label is assembled at runtime from xor-encoded characters
                val cs = CharArray(119)
                cs[108] = (0x2641 xor 0x2614).toChar()
                cs[11] = (cs[108].code xor 0x3b).toChar()
                cs[4] = (cs[108].code xor 0x27).toChar()
                cs[92] = (cs[11].code xor 3).toChar()
                cs[58] = (cs[11].code xor 1).toChar()
                cs[59] = (cs[58].code xor 1).toChar()
                cs[113] = (cs[59].code xor 0x1a).toChar()
                cs[50] = (cs[4].code xor 0x17).toChar()
                cs[1] = (cs[113].code xor 0x1b).toChar()
                cs[107] = (cs[108].code xor 0x3b).toChar()
                cs[98] = (cs[11].code xor 0x46).toChar()
                cs[38] = (cs[113].code xor 0x11).toChar()
                cs[14] = (cs[98].code xor 0x41).toChar()
                cs[37] = (cs[14].code xor 5).toChar()
                cs[117] = (cs[4].code xor 0x47).toChar()
                cs[101] = (cs[59].code xor 0xd).toChar()
                cs[33] = (cs[11].code xor 0x40).toChar()
                cs[15] = (cs[11].code xor 1).toChar()
                cs[109] = (cs[58].code xor 0x2b).toChar()
                cs[99] = (cs[15].code xor 0x2e).toChar()
                cs[56] = (cs[15].code xor 0xa).toChar()
                cs[24] = (cs[117].code xor 0x5c).toChar()
                cs[111] = (cs[33].code xor 0).toChar()
                cs[44] = (cs[14].code xor 0x19).toChar()
                cs[52] = (cs[101].code xor 0xa).toChar()
                cs[9] = (cs[107].code xor 0xb).toChar()
                cs[32] = (cs[99].code xor 0x2f).toChar()
                cs[88] = (cs[14].code xor 7).toChar()
                cs[2] = (cs[92].code xor 0).toChar()
                cs[105] = (cs[9].code xor 0xc).toChar()
                cs[93] = (cs[101].code xor 0xc).toChar()
                cs[49] = (cs[113].code xor 0x18).toChar()
                cs[17] = (cs[59].code xor 0xf).toChar()
                cs[85] = (cs[109].code xor 0x6a).toChar()
                cs[22] = (cs[9].code xor 7).toChar()
                cs[81] = (cs[56].code xor 1).toChar()
                cs[114] = (cs[44].code xor 0x4a).toChar()
                cs[6] = (cs[22].code xor 0xb).toChar()
                cs[89] = (cs[108].code xor 0x3a).toChar()
                cs[86] = (cs[88].code xor 0x52).toChar()
                cs[41] = (cs[86].code xor 0x7f).toChar()
                cs[54] = (cs[89].code xor 8).toChar()
                cs[8] = (cs[89].code xor 0x1b).toChar()
                cs[96] = (cs[85].code xor 0x10).toChar()
                cs[60] = (cs[109].code xor 0x37).toChar()
                cs[13] = (cs[101].code xor 0x17).toChar()
                cs[104] = (cs[60].code xor 0x17).toChar()
                cs[118] = (cs[38].code xor 0x4c).toChar()
                cs[115] = (cs[24].code xor 0x5b).toChar()
                cs[90] = (cs[105].code xor 7).toChar()
                cs[7] = (cs[117].code xor 0x5b).toChar()
                cs[62] = (cs[60].code xor 0x32).toChar()
                cs[63] = (cs[115].code xor 0x51).toChar()
                cs[67] = (cs[2].code xor 9).toChar()
                cs[68] = (cs[85].code xor 0x47).toChar()
                cs[53] = (cs[38].code xor 0xb).toChar()
                cs[57] = (cs[22].code xor 0x16).toChar()
                cs[12] = (cs[7].code xor 0xf).toChar()
                cs[30] = (cs[56].code xor 0xc).toChar()
                cs[40] = (cs[15].code xor 0x41).toChar()
                cs[91] = (cs[88].code xor 0x17).toChar()
                cs[39] = (cs[111].code xor 0x5d).toChar()
                cs[45] = (cs[88].code xor 1).toChar()
                cs[51] = (cs[17].code xor 0x32).toChar()
                cs[77] = (cs[32].code xor 2).toChar()
                cs[112] = (cs[99].code xor 0x2a).toChar()
                cs[3] = (cs[117].code xor 0x1b).toChar()
                cs[48] = (cs[96].code xor 0x5c).toChar()
                cs[69] = (cs[91].code xor 0x16).toChar()
                cs[79] = (cs[53].code xor 3).toChar()
                cs[102] = (cs[4].code xor 0x1d).toChar()
                cs[84] = (cs[118].code xor 0x1a).toChar()
                cs[43] = (cs[117].code xor 0x58).toChar()
                cs[18] = (cs[11].code xor 2).toChar()
                cs[34] = (cs[49].code xor 0x18).toChar()
                cs[70] = (cs[92].code xor 3).toChar()
                cs[55] = (cs[113].code xor 0x18).toChar()
                cs[27] = (cs[3].code xor 0x4a).toChar()
                cs[31] = (cs[117].code xor 0x52).toChar()
                cs[72] = (cs[40].code xor 0x6a).toChar()
                cs[75] = (cs[41].code xor 0x37).toChar()
                cs[19] = (cs[30].code xor 0x47).toChar()
                cs[80] = (cs[24].code xor 0xb).toChar()
                cs[64] = (cs[9].code xor 6).toChar()
                cs[42] = (cs[15].code xor 0).toChar()
                cs[87] = (cs[56].code xor 4).toChar()
                cs[21] = (cs[45].code xor 0).toChar()
                cs[26] = (cs[105].code xor 0x47).toChar()
                cs[97] = (cs[105].code xor 0x49).toChar()
                cs[110] = (cs[70].code xor 0x3d).toChar()
                cs[47] = (cs[17].code xor 0).toChar()
                cs[95] = (cs[118].code xor 0x5a).toChar()
                cs[66] = (cs[118].code xor 0x5b).toChar()
                cs[20] = (cs[99].code xor 0x2c).toChar()
                cs[16] = (cs[53].code xor 0).toChar()
                cs[65] = (cs[85].code xor 0x41).toChar()
                cs[116] = (cs[69].code xor 0x5c).toChar()
                cs[83] = (cs[62].code xor 0x6c).toChar()
                cs[28] = (cs[115].code xor 0x57).toChar()
                cs[103] = (cs[40].code xor 0x5c).toChar()
                cs[23] = (cs[98].code xor 0x5a).toChar()
                cs[71] = (cs[16].code xor 0x3b).toChar()
                cs[82] = (cs[9].code xor 4).toChar()
                cs[78] = (cs[41].code xor 0x22).toChar()
                cs[100] = (cs[70].code xor 0xd).toChar()
                cs[61] = (cs[17].code xor 0x45).toChar()
                cs[74] = (cs[101].code xor 0x28).toChar()
                cs[5] = (cs[12].code xor 3).toChar()
                cs[36] = (cs[100].code xor 1).toChar()
                cs[76] = (cs[47].code xor 0x4f).toChar()
                cs[73] = (cs[57].code xor 0x27).toChar()
                cs[25] = (cs[37].code xor 0x14).toChar()
                cs[0] = (cs[15].code xor 0xc).toChar()
                cs[106] = (cs[108].code xor 0x3a).toChar()
                cs[10] = (cs[118].code xor 0x5b).toChar()
                cs[29] = (cs[80].code xor 0x11).toChar()
                cs[94] = (cs[103].code xor 7).toChar()
                cs[35] = (cs[13].code xor 0x15).toChar()
                cs[46] = (cs[22].code xor 0x11).toChar()
                // Opens a trace section under the fixed key -1292113433. It passes $changed as the
                // first dirty mask and -1 as the second. intern() hands back the JVM's canonical
                // String for this text, so the label built on each call resolves to one shared
                // instance.
                traceEventStart(-1292113433, `$changed`, -1, String(cs).intern())
            }
            // Passes 0 as the change mask, so the preview gets no stability hints from this caller
            // and decides on its own whether to skip.
            accordionUdsPreview(`$composer`, 0)
            // Tracing state is checked again here, and the matching end event is emitted only if
            // tracing is active after the preview call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * Created once when the companion object is initialized. Every reference to instance
         * returns the same object, so no new lambda is allocated per composition.
         */
        val instance = ComposableSingletonsAccordionUDS3()
    }
}
