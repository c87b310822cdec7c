/*
 * Supplies the content lambda for a navigation destination that shows the document-for-upload
 * summary screen. Each instance holds the nav controller and dark-mode State it was built with,
 * and Compose navigation calls invoke with the animated scope, the back-stack entry, the composer
 * and the change flags. While a composition trace is running, invoke builds a label, opens a trace
 * section, composes the screen and then closes the section. Without a trace it only composes the
 * screen. The scope and entry arguments are never read, so the screen's inputs come only from the
 * two captured fields.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.documents.forupload.DocumentForUploadSummaryScreen

/**
 * Captures the controller and the dark-mode State once, when the destination is set up. The screen
 * is then handed the same two objects on each recomposition of this destination. Passing the State
 * itself, rather than its current Boolean, leaves the reading of the value to the screen.
 */
private class UdsActivityScreenLambda98(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * The four parameters follow the Function4 shape that a composable destination lambda takes
     * once compiled. Only changed is used, and only as the dirty mask for the trace event. scope,
     * entry and composer go unread here, because the screen call below passes its arguments by
     * name.
     */
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The label is built only while tracing is active. Otherwise, each composition would
        // allocate and fill a 117-char array that nothing reads.
        if (isTraceInProgress()) {
            // Info string for the composition trace
            val traceChars = CharArray(117)
            // This is the seed slot, the only one computed from two literal constants. Each later
            // slot is computed from a slot that was set earlier.
            traceChars[88] = (0xffffa7c0 xor 0xffffa7b3).toInt().toChar()
            traceChars[48] = (traceChars[88].code xor 0x20).toChar()
            traceChars[56] = (traceChars[48].code xor 0x32).toChar()
            traceChars[107] = (traceChars[88].code xor 0x16).toChar()
            traceChars[5] = (traceChars[88].code xor 0x16).toChar()
            traceChars[55] = (traceChars[88].code xor 0x4f).toChar()
            traceChars[108] = (traceChars[88].code xor 0x1d).toChar()
            traceChars[89] = (traceChars[56].code xor 0x5f).toChar()
            traceChars[26] = (traceChars[88].code xor 0x16).toChar()
            traceChars[45] = (traceChars[5].code xor 0xc).toChar()
            traceChars[65] = (traceChars[89].code xor 0).toChar()
            traceChars[78] = (traceChars[88].code xor 0x5d).toChar()
            traceChars[20] = (traceChars[108].code xor 0x1e).toChar()
            traceChars[93] = (traceChars[56].code xor 5).toChar()
            traceChars[77] = (traceChars[20].code xor 0x4e).toChar()
            traceChars[14] = (traceChars[65].code xor 0x5d).toChar()
            traceChars[34] = (traceChars[20].code xor 4).toChar()
            traceChars[23] = (traceChars[56].code xor 0).toChar()
            traceChars[3] = (traceChars[65].code xor 0x10).toChar()
            traceChars[30] = (traceChars[93].code xor 0x10).toChar()
            traceChars[99] = (traceChars[26].code xor 0x13).toChar()
            traceChars[27] = (traceChars[5].code xor 0x4b).toChar()
            traceChars[24] = (traceChars[99].code xor 0x14).toChar()
            traceChars[33] = (traceChars[3].code xor 0x47).toChar()
            traceChars[37] = (traceChars[30].code xor 0x21).toChar()
            traceChars[113] = (traceChars[48].code xor 0x6a).toChar()
            traceChars[43] = (traceChars[78].code xor 0x47).toChar()
            traceChars[94] = (traceChars[99].code xor 5).toChar()
            traceChars[106] = (traceChars[107].code xor 0).toChar()
            traceChars[41] = (traceChars[23].code xor 2).toChar()
            traceChars[105] = (traceChars[14].code xor 0x11).toChar()
            traceChars[25] = (traceChars[106].code xor 9).toChar()
            traceChars[109] = (traceChars[43].code xor 0x47).toChar()
            traceChars[44] = (traceChars[106].code xor 0x13).toChar()
            traceChars[66] = (traceChars[27].code xor 0).toChar()
            traceChars[96] = (traceChars[26].code xor 6).toChar()
            traceChars[64] = (traceChars[56].code xor 0x12).toChar()
            traceChars[102] = (traceChars[41].code xor 0x1a).toChar()
            traceChars[8] = (traceChars[20].code xor 0x19).toChar()
            traceChars[111] = (traceChars[99].code xor 2).toChar()
            traceChars[68] = (traceChars[109].code xor 0x4f).toChar()
            traceChars[36] = (traceChars[43].code xor 0x47).toChar()
            traceChars[100] = (traceChars[94].code xor 0x1a).toChar()
            traceChars[101] = (traceChars[107].code xor 0x11).toChar()
            traceChars[110] = (traceChars[34].code xor 0x1f).toChar()
            traceChars[2] = (traceChars[44].code xor 0x1b).toChar()
            traceChars[42] = (traceChars[93].code xor 0x10).toChar()
            traceChars[22] = (traceChars[33].code xor 0x1a).toChar()
            traceChars[116] = (traceChars[27].code xor 7).toChar()
            traceChars[28] = (traceChars[64].code xor 0x12).toChar()
            traceChars[75] = (traceChars[94].code xor 6).toChar()
            traceChars[58] = (traceChars[68].code xor 0xe).toChar()
            traceChars[15] = (traceChars[88].code xor 9).toChar()
            traceChars[39] = (traceChars[109].code xor 0x5d).toChar()
            traceChars[104] = (traceChars[102].code xor 0x1a).toChar()
            traceChars[57] = (traceChars[23].code xor 0xf).toChar()
            traceChars[19] = (traceChars[94].code xor 0x1e).toChar()
            traceChars[72] = (traceChars[42].code xor 0xd).toChar()
            traceChars[47] = (traceChars[113].code xor 0x40).toChar()
            traceChars[87] = (traceChars[58].code xor 0x1a).toChar()
            traceChars[10] = (traceChars[27].code xor 0x57).toChar()
            traceChars[21] = (traceChars[36].code xor 0x41).toChar()
            traceChars[6] = (traceChars[88].code xor 0x1d).toChar()
            traceChars[38] = (traceChars[5].code xor 1).toChar()
            traceChars[18] = (traceChars[39].code xor 0x1c).toChar()
            traceChars[73] = (traceChars[68].code xor 0xc).toChar()
            traceChars[60] = (traceChars[23].code xor 0x18).toChar()
            traceChars[53] = (traceChars[87].code xor 0x1b).toChar()
            traceChars[11] = (traceChars[2].code xor 0x43).toChar()
            traceChars[85] = (traceChars[45].code xor 4).toChar()
            traceChars[9] = (traceChars[85].code xor 0x19).toChar()
            traceChars[46] = (traceChars[101].code xor 0).toChar()
            traceChars[76] = (traceChars[30].code xor 7).toChar()
            traceChars[51] = (traceChars[30].code xor 0x11).toChar()
            traceChars[98] = (traceChars[77].code xor 0x57).toChar()
            traceChars[81] = (traceChars[51].code xor 0xb).toChar()
            traceChars[61] = (traceChars[51].code xor 8).toChar()
            traceChars[112] = (traceChars[93].code xor 0x5e).toChar()
            traceChars[92] = (traceChars[61].code xor 0x38).toChar()
            traceChars[40] = (traceChars[75].code xor 0x34).toChar()
            traceChars[80] = (traceChars[98].code xor 8).toChar()
            traceChars[79] = (traceChars[5].code xor 0x59).toChar()
            traceChars[49] = (traceChars[93].code xor 7).toChar()
            traceChars[67] = (traceChars[45].code xor 0x55).toChar()
            traceChars[17] = (traceChars[55].code xor 0x5f).toChar()
            traceChars[35] = (traceChars[105].code xor 0xb).toChar()
            traceChars[4] = (traceChars[43].code xor 0x13).toChar()
            traceChars[32] = (traceChars[40].code xor 0x37).toChar()
            traceChars[103] = (traceChars[6].code xor 0x3d).toChar()
            traceChars[63] = (traceChars[37].code xor 0x20).toChar()
            traceChars[74] = (traceChars[112].code xor 0x55).toChar()
            traceChars[70] = (traceChars[10].code xor 0x16).toChar()
            traceChars[71] = (traceChars[24].code xor 0xc).toChar()
            traceChars[54] = (traceChars[4].code xor 0x54).toChar()
            traceChars[97] = (traceChars[93].code xor 0x10).toChar()
            traceChars[50] = (traceChars[20].code xor 2).toChar()
            traceChars[29] = (traceChars[34].code xor 0x17).toChar()
            traceChars[12] = (traceChars[116].code xor 0x5b).toChar()
            traceChars[1] = (traceChars[112].code xor 0x55).toChar()
            traceChars[114] = (traceChars[67].code xor 0xd).toChar()
            traceChars[86] = (traceChars[87].code xor 0x1a).toChar()
            traceChars[84] = (traceChars[41].code xor 0x1a).toChar()
            traceChars[95] = (traceChars[65].code xor 0x7f).toChar()
            traceChars[7] = (traceChars[106].code xor 0x11).toChar()
            traceChars[90] = (traceChars[39].code xor 0x53).toChar()
            traceChars[62] = (traceChars[77].code xor 0x51).toChar()
            traceChars[115] = (traceChars[102].code xor 0x4c).toChar()
            traceChars[0] = (traceChars[98].code xor 0xa).toChar()
            traceChars[59] = (traceChars[99].code xor 0x18).toChar()
            traceChars[82] = (traceChars[38].code xor 0xb).toChar()
            traceChars[91] = (traceChars[97].code xor 0x5c).toChar()
            traceChars[13] = (traceChars[34].code xor 0x16).toChar()
            traceChars[69] = (traceChars[103].code xor 0x3d).toChar()
            traceChars[16] = (traceChars[74].code xor 0x41).toChar()
            traceChars[83] = (traceChars[103].code xor 0x3d).toChar()
            traceChars[31] = (traceChars[85].code xor 4).toChar()
            traceChars[52] = (traceChars[6].code xor 0xb).toChar()
            // The key -1134124710 tags this lambda's trace section, changed is passed as the first
            // dirty mask and -1 as the second. intern() returns the pooled instance of the label,
            // so equal labels from repeated compositions share one String object.
            traceEventStart(
                -1134124710,
                changed,
                -1,
                String(traceChars).intern()
            )
        }
        // The screen reads the dark-mode State itself and keeps its own default view model. The
        // Compose compiler supplies the composer and change flags for this call.
        DocumentForUploadSummaryScreen(
            navController = this.navController,
            isDarkModeState = this.isDarkModeDelegate
        )
        // This is checked again, not carried over from the start guard, so the end call happens
        // only when tracing is active at this point. It closes the section opened above, once the
        // summary screen has been composed.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
