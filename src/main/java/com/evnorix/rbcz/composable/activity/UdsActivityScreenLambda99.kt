/*
 * Supplies the content lambda for a navigation destination that shows the document-signing screen.
 * Each instance holds the nav controller and dark-mode State it was built with, and Compose
 * navigation calls invoke with the animated scope, the back-stack entry, the composer and the
 * change flags. While a composition trace is running, invoke builds a label, opens a trace
 * section, composes the screen and then closes the section. The screen call passes the composer, a
 * change mask and a default mask explicitly, and it gets the dark-mode argument from
 * readIsDarkMode applied to the captured State. The scope and entry arguments are never read.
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
import com.evnorix.rbcz.composable.feature.documents.DocumentSignScreen

/**
 * Has the same shape as the summary-screen lambda. Here, though, the State is given to
 * readIsDarkMode during composition and is not handed to the screen as it is.
 */
private class UdsActivityScreenLambda99(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * composer and changed come from the caller's composition. composer is forwarded as is into
     * the screen call below. changed is used only as the trace event's dirty mask, and the screen
     * gets a literal 0 instead.
     */
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The label is built only while tracing is active, so compositions without a trace skip
        // the array work entirely.
        if (isTraceInProgress()) {
            // Info string for the composition trace
            val traceChars = CharArray(117)
            // This is the seed slot, XORing two literal constants. Every later slot in this block
            // reads from a slot that was already set.
            traceChars[46] = (0x7a5d xor 0x7a29).toChar()
            traceChars[99] = (traceChars[46].code xor 2).toChar()
            traceChars[16] = (traceChars[99].code xor 0x58).toChar()
            traceChars[95] = (traceChars[46].code xor 0x35).toChar()
            traceChars[73] = (traceChars[46].code xor 0x19).toChar()
            traceChars[101] = (traceChars[46].code xor 0).toChar()
            traceChars[106] = (traceChars[101].code xor 0x11).toChar()
            traceChars[108] = (traceChars[99].code xor 0x18).toChar()
            traceChars[11] = (traceChars[16].code xor 0).toChar()
            traceChars[48] = (traceChars[16].code xor 0x7d).toChar()
            traceChars[71] = (traceChars[73].code xor 3).toChar()
            traceChars[60] = (traceChars[73].code xor 0x14).toChar()
            traceChars[57] = (traceChars[108].code xor 0).toChar()
            traceChars[43] = (traceChars[60].code xor 0x10).toChar()
            traceChars[19] = (traceChars[43].code xor 4).toChar()
            traceChars[78] = (traceChars[11].code xor 0).toChar()
            traceChars[116] = (traceChars[57].code xor 0x47).toChar()
            traceChars[83] = (traceChars[106].code xor 0xb).toChar()
            traceChars[88] = (traceChars[99].code xor 5).toChar()
            traceChars[15] = (traceChars[116].code xor 0x53).toChar()
            traceChars[9] = (traceChars[83].code xor 0x1a).toChar()
            traceChars[58] = (traceChars[71].code xor 1).toChar()
            traceChars[66] = (traceChars[57].code xor 0x40).toChar()
            traceChars[14] = (traceChars[106].code xor 6).toChar()
            traceChars[72] = (traceChars[58].code xor 0x16).toChar()
            traceChars[111] = (traceChars[116].code xor 0x5d).toChar()
            traceChars[100] = (traceChars[43].code xor 0).toChar()
            traceChars[81] = (traceChars[46].code xor 0x1a).toChar()
            traceChars[55] = (traceChars[48].code xor 0x6f).toChar()
            traceChars[26] = (traceChars[19].code xor 8).toChar()
            traceChars[30] = (traceChars[108].code xor 0x1a).toChar()
            traceChars[36] = (traceChars[30].code xor 0x5a).toChar()
            traceChars[54] = (traceChars[81].code xor 0x40).toChar()
            traceChars[113] = (traceChars[60].code xor 0x40).toChar()
            traceChars[52] = (traceChars[88].code xor 0x16).toChar()
            traceChars[38] = (traceChars[99].code xor 0x12).toChar()
            traceChars[84] = (traceChars[48].code xor 0x2a).toChar()
            traceChars[110] = (traceChars[60].code xor 0x12).toChar()
            traceChars[51] = (traceChars[72].code xor 0x1c).toChar()
            traceChars[76] = (traceChars[116].code xor 0x5a).toChar()
            traceChars[86] = (traceChars[11].code xor 0x41).toChar()
            traceChars[10] = (traceChars[48].code xor 0x2a).toChar()
            traceChars[103] = (traceChars[108].code xor 0x3d).toChar()
            traceChars[82] = (traceChars[83].code xor 1).toChar()
            traceChars[47] = (traceChars[9].code xor 0xd).toChar()
            traceChars[91] = (traceChars[46].code xor 0x5c).toChar()
            traceChars[102] = (traceChars[108].code xor 0x17).toChar()
            traceChars[3] = (traceChars[101].code xor 0x5a).toChar()
            traceChars[13] = (traceChars[113].code xor 0x5b).toChar()
            traceChars[2] = (traceChars[54].code xor 0x43).toChar()
            traceChars[53] = (traceChars[30].code xor 0x1a).toChar()
            traceChars[20] = (traceChars[19].code xor 0x1d).toChar()
            traceChars[42] = (traceChars[51].code xor 0x11).toChar()
            traceChars[22] = (traceChars[106].code xor 0x16).toChar()
            traceChars[97] = (traceChars[13].code xor 0x16).toChar()
            traceChars[34] = (traceChars[30].code xor 0).toChar()
            traceChars[59] = (traceChars[22].code xor 0x1d).toChar()
            traceChars[21] = (traceChars[22].code xor 0x1c).toChar()
            traceChars[31] = (traceChars[19].code xor 4).toChar()
            traceChars[5] = (traceChars[53].code xor 0xb).toChar()
            traceChars[68] = (traceChars[66].code xor 0x4f).toChar()
            traceChars[107] = (traceChars[10].code xor 0x1c).toChar()
            traceChars[87] = (traceChars[108].code xor 0x1b).toChar()
            traceChars[8] = (traceChars[5].code xor 0xc).toChar()
            traceChars[89] = (traceChars[110].code xor 0x55).toChar()
            traceChars[1] = (traceChars[9].code xor 0x1b).toChar()
            traceChars[12] = (traceChars[30].code xor 6).toChar()
            traceChars[74] = (traceChars[54].code xor 0x41).toChar()
            traceChars[85] = (traceChars[100].code xor 4).toChar()
            traceChars[64] = (traceChars[53].code xor 0x1d).toChar()
            traceChars[62] = (traceChars[111].code xor 0x1b).toChar()
            traceChars[112] = (traceChars[53].code xor 0x54).toChar()
            traceChars[40] = (traceChars[19].code xor 0x2c).toChar()
            traceChars[92] = (traceChars[89].code xor 0x6b).toChar()
            traceChars[56] = (traceChars[87].code xor 0x14).toChar()
            traceChars[41] = (traceChars[106].code xor 6).toChar()
            traceChars[80] = (traceChars[22].code xor 0x12).toChar()
            traceChars[70] = (traceChars[52].code xor 0xa).toChar()
            traceChars[77] = (traceChars[95].code xor 0x7f).toChar()
            traceChars[45] = (traceChars[116].code xor 0x40).toChar()
            traceChars[105] = (traceChars[43].code xor 0x1b).toChar()
            traceChars[39] = (traceChars[14].code xor 0x10).toChar()
            traceChars[114] = (traceChars[89].code xor 0xc).toChar()
            traceChars[79] = (traceChars[82].code xor 0x53).toChar()
            traceChars[23] = (traceChars[100].code xor 8).toChar()
            traceChars[94] = (traceChars[54].code xor 0x5d).toChar()
            traceChars[49] = (traceChars[55].code xor 0x5f).toChar()
            traceChars[6] = (traceChars[2].code xor 3).toChar()
            traceChars[35] = (traceChars[116].code xor 0x50).toChar()
            traceChars[27] = (traceChars[62].code xor 0x41).toChar()
            traceChars[98] = (traceChars[83].code xor 7).toChar()
            traceChars[17] = (traceChars[114].code xor 0x51).toChar()
            traceChars[24] = (traceChars[64].code xor 0x11).toChar()
            traceChars[44] = (traceChars[16].code xor 0x58).toChar()
            traceChars[33] = (traceChars[114].code xor 0x5b).toChar()
            traceChars[28] = (traceChars[102].code xor 0x18).toChar()
            traceChars[37] = (traceChars[60].code xor 0x2c).toChar()
            traceChars[61] = (traceChars[116].code xor 0x44).toChar()
            traceChars[96] = (traceChars[101].code xor 0x17).toChar()
            traceChars[75] = (traceChars[82].code xor 0x1a).toChar()
            traceChars[69] = (traceChars[38].code xor 0xa).toChar()
            traceChars[29] = (traceChars[36].code xor 0x4d).toChar()
            traceChars[0] = (traceChars[112].code xor 0x59).toChar()
            traceChars[63] = (traceChars[19].code xor 0x18).toChar()
            traceChars[32] = (traceChars[8].code xor 0x1f).toChar()
            traceChars[65] = (traceChars[40].code xor 0x7f).toChar()
            traceChars[90] = (traceChars[46].code xor 0x54).toChar()
            traceChars[109] = (traceChars[46].code xor 0x5a).toChar()
            traceChars[25] = (traceChars[36].code xor 0x42).toChar()
            traceChars[7] = (traceChars[103].code xor 0x27).toChar()
            traceChars[18] = (traceChars[95].code xor 0x2e).toChar()
            traceChars[104] = (traceChars[27].code xor 0x4d).toChar()
            traceChars[115] = (traceChars[56].code xor 0x53).toChar()
            traceChars[67] = (traceChars[75].code xor 0x49).toChar()
            traceChars[50] = (traceChars[34].code xor 6).toChar()
            traceChars[4] = (traceChars[82].code xor 0x15).toChar()
            traceChars[93] = (traceChars[13].code xor 6).toChar()
            // The key -587732069 tags this lambda's trace section, separately from the summary
            // lambda's key. changed is the first dirty mask and -1 the second, and the label is
            // interned so repeated compositions reuse one pooled String.
            traceEventStart(
                -587732069,
                changed,
                -1,
                String(traceChars).intern()
            )
        }
        // The arguments are passed by position in the composable calling form: the controller, the
        // dark-mode argument, null for the third parameter, the composer, 0 as the changed mask
        // and 4 as the default mask. Under the Compose default-mask convention, bit 2 (value 4)
        // marks the third parameter as absent, so the screen uses its own default instead of the
        // null. A changed mask of 0 gives no parameter-stability hints, so the screen checks its
        // inputs itself.
        DocumentSignScreen(
            this.navController,
            readIsDarkMode(this.isDarkModeDelegate),
            null,
            composer,
            0,
            4
        )
        // Closes the section opened by traceEventStart, once the signing screen has been composed.
        // This check is separate, so the end is recorded only if tracing is still active here.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
