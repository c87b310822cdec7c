/*
 * Supplies the body of one lazy-list item on the dashboard as a three-argument function object
 * that Compose calls with the item scope, the active Composer and a change mask. Each call either
 * skips the whole group when the mask and the composer allow it, or reads loadingState and emits
 * one of two branches. While the state is true it shows a padded SmallLoading indicator, and once
 * it is false it shows DashboardLoadedContent, driven by navController and viewModel. The three
 * constructor values are captured once and read on every invocation, so the item follows later
 * changes of the loading state without needing a new instance. Trace start and end calls bracket
 * the work only while a trace is being recorded.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SmallLoading
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(3) records an arity of three, matching the Function3 interface. The LazyItemScope
 * argument is accepted but never used by the body, so every layout input comes from the three
 * captured fields.
 */
internal class RenderContentLambda(
    val navController: NavHostController,
    val viewModel: DashboardViewModel,
    val loadingState: State<Boolean>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * changed is the bit mask describing what may differ since the previous composition. Only bits
     * 0, 4 and 6, selected by mask 81, decide whether this call may skip.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 81) == 16 && composer.skipping) {
            // Skipping jumps past this group and keeps the previously emitted loader or content in
            // place. Nothing below runs, including the trace calls.
            composer.skipToGroupEnd()
        } else {
            // The trace name is built only while a trace is running, so the character-array work
            // below adds no cost to normal composition.
            if (isTraceInProgress()) {
                // 224979327 is the event key, changed is passed through, and -1 is given as the
                // second mask. The name argument is the String produced by the run block.
                traceEventStart(224979327, changed, -1, run {
                    // The name is assembled in a 165-slot array. The first slot comes from an XOR
                    // of two integer literals, and each later slot from an XOR of a slot assigned
                    // above it. The assignments must therefore stay in this order; otherwise a
                    // read would pick up a still-unset zero character.
                    val chars = CharArray(165)
                    chars[25] = (-21358 xor -21250).toChar()
                    chars[48] = (chars[25].code xor 31).toChar()
                    chars[89] = (chars[48].code xor 6).toChar()
                    chars[138] = (chars[89].code xor 6).toChar()
                    chars[126] = (chars[138].code xor 0).toChar()
                    chars[17] = (chars[138].code xor 16).toChar()
                    chars[105] = (chars[126].code xor 79).toChar()
                    chars[84] = (chars[105].code xor 83).toChar()
                    chars[52] = (chars[84].code xor 14).toChar()
                    chars[77] = (chars[126].code xor 6).toChar()
                    chars[109] = (chars[77].code xor 27).toChar()
                    chars[120] = (chars[138].code xor 28).toChar()
                    chars[153] = (chars[109].code xor 28).toChar()
                    chars[44] = (chars[17].code xor 7).toChar()
                    chars[141] = (chars[84].code xor 71).toChar()
                    chars[30] = (chars[105].code xor 93).toChar()
                    chars[103] = (chars[120].code xor 81).toChar()
                    chars[32] = (chars[44].code xor 17).toChar()
                    chars[163] = (chars[84].code xor 87).toChar()
                    chars[37] = (chars[153].code xor 19).toChar()
                    chars[50] = (chars[44].code xor 6).toChar()
                    chars[147] = (chars[138].code xor 28).toChar()
                    chars[121] = (chars[84].code xor 1).toChar()
                    chars[104] = (chars[25].code xor 66).toChar()
                    chars[78] = (chars[120].code xor 28).toChar()
                    chars[91] = (chars[120].code xor 81).toChar()
                    chars[113] = (chars[153].code xor 7).toChar()
                    chars[117] = (chars[37].code xor 93).toChar()
                    chars[164] = (chars[25].code xor 69).toChar()
                    chars[110] = (chars[113].code xor 12).toChar()
                    chars[61] = (chars[103].code xor 125).toChar()
                    chars[21] = (chars[103].code xor 81).toChar()
                    chars[73] = (chars[32].code xor 27).toChar()
                    chars[45] = (chars[44].code xor 74).toChar()
                    chars[149] = (chars[164].code xor 91).toChar()
                    chars[148] = (chars[147].code xor 14).toChar()
                    chars[9] = (chars[37].code xor 21).toChar()
                    chars[134] = (chars[148].code xor 24).toChar()
                    chars[1] = (chars[32].code xor 26).toChar()
                    chars[54] = (chars[37].code xor 5).toChar()
                    chars[64] = (chars[120].code xor 27).toChar()
                    chars[46] = (chars[109].code xor 42).toChar()
                    chars[10] = (chars[46].code xor 61).toChar()
                    chars[69] = (chars[149].code xor 78).toChar()
                    chars[102] = (chars[121].code xor 29).toChar()
                    chars[95] = (chars[21].code xor 1).toChar()
                    chars[11] = (chars[138].code xor 93).toChar()
                    chars[80] = (chars[141].code xor 6).toChar()
                    chars[49] = (chars[153].code xor 26).toChar()
                    chars[129] = (chars[77].code xor 73).toChar()
                    chars[40] = (chars[91].code xor 92).toChar()
                    chars[85] = (chars[126].code xor 29).toChar()
                    chars[56] = (chars[77].code xor 22).toChar()
                    chars[4] = (chars[134].code xor 3).toChar()
                    chars[68] = (chars[117].code xor 18).toChar()
                    chars[14] = (chars[113].code xor 22).toChar()
                    chars[41] = (chars[52].code xor 14).toChar()
                    chars[130] = (chars[163].code xor 89).toChar()
                    chars[92] = (chars[17].code xor 77).toChar()
                    chars[123] = (chars[73].code xor 3).toChar()
                    chars[81] = (chars[163].code xor 4).toChar()
                    chars[87] = (chars[123].code xor 0).toChar()
                    chars[47] = (chars[32].code xor 20).toChar()
                    chars[159] = (chars[104].code xor 90).toChar()
                    chars[100] = (chars[105].code xor 83).toChar()
                    chars[157] = (chars[153].code xor 92).toChar()
                    chars[160] = (chars[30].code xor 91).toChar()
                    chars[106] = (chars[163].code xor 89).toChar()
                    chars[139] = (chars[95].code xor 80).toChar()
                    chars[36] = (chars[91].code xor 90).toChar()
                    chars[97] = (chars[92].code xor 64).toChar()
                    chars[94] = (chars[56].code xor 2).toChar()
                    chars[67] = (chars[89].code xor 1).toChar()
                    chars[57] = (chars[78].code xor 1).toChar()
                    chars[74] = (chars[149].code xor 11).toChar()
                    chars[28] = (chars[11].code xor 72).toChar()
                    chars[60] = (chars[57].code xor 28).toChar()
                    chars[118] = (chars[105].code xor 93).toChar()
                    chars[66] = (chars[89].code xor 27).toChar()
                    chars[93] = (chars[102].code xor 79).toChar()
                    chars[133] = (chars[78].code xor 29).toChar()
                    chars[156] = (chars[95].code xor 0).toChar()
                    chars[132] = (chars[113].code xor 26).toChar()
                    chars[33] = (chars[103].code xor 76).toChar()
                    chars[119] = (chars[68].code xor 64).toChar()
                    chars[75] = (chars[77].code xor 24).toChar()
                    chars[20] = (chars[33].code xor 2).toChar()
                    chars[131] = (chars[60].code xor 0).toChar()
                    chars[150] = (chars[17].code xor 7).toChar()
                    chars[2] = (chars[163].code xor 85).toChar()
                    chars[143] = (chars[44].code xor 5).toChar()
                    chars[22] = (chars[138].code xor 0).toChar()
                    chars[55] = (chars[157].code xor 125).toChar()
                    chars[161] = (chars[97].code xor 91).toChar()
                    chars[42] = (chars[41].code xor 14).toChar()
                    chars[51] = (chars[41].code xor 0).toChar()
                    chars[155] = (chars[25].code xor 9).toChar()
                    chars[98] = (chars[40].code xor 27).toChar()
                    chars[86] = (chars[48].code xor 10).toChar()
                    chars[96] = (chars[48].code xor 28).toChar()
                    chars[140] = (chars[17].code xor 67).toChar()
                    chars[12] = (chars[4].code xor 8).toChar()
                    chars[151] = (chars[119].code xor 61).toChar()
                    chars[146] = (chars[113].code xor 23).toChar()
                    chars[5] = (chars[140].code xor 69).toChar()
                    chars[23] = (chars[40].code xor 3).toChar()
                    chars[128] = (chars[44].code xor 74).toChar()
                    chars[43] = (chars[155].code xor 23).toChar()
                    chars[76] = (chars[117].code xor 83).toChar()
                    chars[7] = (chars[131].code xor 26).toChar()
                    chars[72] = (chars[129].code xor 83).toChar()
                    chars[58] = (chars[160].code xor 95).toChar()
                    chars[8] = (chars[60].code xor 7).toChar()
                    chars[162] = (chars[87].code xor 85).toChar()
                    chars[83] = (chars[10].code xor 23).toChar()
                    chars[158] = (chars[156].code xor 5).toChar()
                    chars[108] = (chars[52].code xor 14).toChar()
                    chars[53] = (chars[54].code xor 22).toChar()
                    chars[154] = (chars[54].code xor 1).toChar()
                    chars[90] = (chars[41].code xor 28).toChar()
                    chars[38] = (chars[120].code xor 28).toChar()
                    chars[101] = (chars[69].code xor 73).toChar()
                    chars[27] = (chars[96].code xor 65).toChar()
                    chars[62] = (chars[60].code xor 1).toChar()
                    chars[70] = (chars[73].code xor 15).toChar()
                    chars[124] = (chars[149].code xor 29).toChar()
                    chars[13] = (chars[73].code xor 12).toChar()
                    chars[112] = (chars[128].code xor 65).toChar()
                    chars[88] = (chars[7].code xor 27).toChar()
                    chars[15] = (chars[85].code xor 20).toChar()
                    chars[16] = (chars[22].code xor 93).toChar()
                    chars[31] = (chars[113].code xor 1).toChar()
                    chars[63] = (chars[38].code xor 29).toChar()
                    chars[39] = (chars[163].code xor 80).toChar()
                    chars[107] = (chars[100].code xor 1).toChar()
                    chars[144] = (chars[33].code xor 1).toChar()
                    chars[111] = (chars[77].code xor 24).toChar()
                    chars[136] = (chars[60].code xor 1).toChar()
                    chars[34] = (chars[69].code xor 89).toChar()
                    chars[145] = (chars[102].code xor 27).toChar()
                    chars[99] = (chars[88].code xor 2).toChar()
                    chars[152] = (chars[99].code xor 14).toChar()
                    chars[24] = (chars[124].code xor 13).toChar()
                    chars[82] = (chars[74].code xor 24).toChar()
                    chars[137] = (chars[10].code xor 12).toChar()
                    chars[18] = (chars[99].code xor 2).toChar()
                    chars[115] = (chars[73].code xor 80).toChar()
                    chars[26] = (chars[49].code xor 13).toChar()
                    chars[71] = (chars[5].code xor 11).toChar()
                    chars[19] = (chars[164].code xor 68).toChar()
                    chars[35] = (chars[87].code xor 67).toChar()
                    chars[79] = (chars[80].code xor 16).toChar()
                    chars[125] = (chars[121].code xor 27).toChar()
                    chars[142] = (chars[17].code xor 39).toChar()
                    chars[29] = (chars[148].code xor 4).toChar()
                    chars[122] = (chars[70].code xor 24).toChar()
                    chars[127] = (chars[93].code xor 2).toChar()
                    chars[65] = (chars[72].code xor 10).toChar()
                    chars[114] = (chars[10].code xor 10).toChar()
                    chars[6] = (chars[150].code xor 10).toChar()
                    chars[135] = (chars[99].code xor 0).toChar()
                    chars[116] = (chars[46].code xor 106).toChar()
                    chars[59] = (chars[39].code xor 13).toChar()
                    chars[0] = (chars[127].code xor 93).toChar()
                    chars[3] = (chars[139].code xor 16).toChar()
                    // intern returns the pooled String for this text, so repeated traces share one
                    // canonical instance instead of each keeping its own copy.
                    String(chars).intern()
                })
            }
            // Reading loadingState.value here, during composition, subscribes this group to the
            // state. A change between true and false therefore recomposes the item and swaps the
            // branch.
            if (loadingState.value) {
                // Each branch sits in its own replace group with a distinct key: -1378942592 here
                // and -1378942323 below. Switching from loading to loaded thus replaces the slots
                // of one branch rather than trying to reuse them for the other.
                composer.startReplaceGroup(-1378942592)
                // Vertical padding comes from the theme's verticalSpacing, looked up through the
                // current composer, so the loader follows whatever dimensions the theme provides.
                SmallLoading(
                    Modifier.padding(
                        vertical = UnifiedDesignSystemTheme.dimensions(composer, UnifiedDesignSystemTheme.stability).verticalSpacing
                    ),
                    composer, 0, 0
                )
                // endReplaceGroup must pair with the startReplaceGroup above before any other
                // group begins, or the composer's group structure becomes unbalanced.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1378942323)
                // The loaded view receives the same navController and viewModel captured at
                // construction, so navigation and data both go through those instances.
                DashboardLoadedContent(navController, viewModel, composer, 72)
                composer.endReplaceGroup()
            }
            // This closes the event opened above. It is guarded by the same check so that, in the
            // usual case, an end is recorded only when a start was.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
