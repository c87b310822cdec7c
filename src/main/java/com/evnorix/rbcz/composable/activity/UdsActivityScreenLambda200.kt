/*
 * Supplies the composable body for the current-rates destination. When Compose invokes it with the
 * animation scope, back-stack entry, composer and changed flags, it renders CurrentRatesRoute with
 * the navigation controller captured at construction. Around that call it opens and closes a
 * Compose trace section. The label for that section is assembled inline, one character at a time,
 * only when a trace is being recorded, so untraced compositions pay nothing for it. The controller
 * is the only state the instance keeps, and every call goes through the same steps: start the
 * trace if active, render, end the trace if active.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesRoute
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * The single field holds the controller passed to CurrentRatesRoute on each call. Lambda arity 4
 * with Function4 lets navigation code store this object as a four-argument composable content
 * function.
 */
internal class UdsActivityScreenLambda200(private val navController: RbNavHostController) :
    Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        // Everything inside this block, including the 118-character buffer, runs only while
        // tracing is active.
        if (isTraceInProgress()) {
            // Builds the trace info text.
            val traceInfo = CharArray(118)
            // The seed needs no input: both constants share the same high bits, which cancel under
            // XOR, so only the low-bit difference remains. toChar then keeps the low 16 bits.
            traceInfo[44] = (0xffffc25d.toInt() xor 0xffffc22b.toInt()).toChar()
            // From here on, each line takes one element set on an earlier line and XORs it with a
            // small constant. Reordering a line above the line that sets its source would feed it
            // a zero character and change every value derived from it.
            traceInfo[61] = (traceInfo[44].code xor 0x1b).toChar()
            traceInfo[42] = (traceInfo[61].code xor 0x19).toChar()
            traceInfo[82] = (traceInfo[61].code xor 2).toChar()
            traceInfo[111] = (traceInfo[44].code xor 2).toChar()
            traceInfo[39] = (traceInfo[44].code xor 5).toChar()
            traceInfo[59] = (traceInfo[39].code xor 0x1d).toChar()
            traceInfo[58] = (traceInfo[39].code xor 0x1c).toChar()
            traceInfo[90] = (traceInfo[44].code xor 0x56).toChar()
            traceInfo[72] = (traceInfo[44].code xor 0xf).toChar()
            traceInfo[108] = (traceInfo[58].code xor 1).toChar()
            traceInfo[114] = (traceInfo[82].code xor 0x5b).toChar()
            traceInfo[34] = (traceInfo[90].code xor 0x54).toChar()
            traceInfo[65] = (traceInfo[111].code xor 0x4a).toChar()
            traceInfo[88] = (traceInfo[108].code xor 0x1d).toChar()
            traceInfo[106] = (traceInfo[90].code xor 0x45).toChar()
            traceInfo[81] = (traceInfo[59].code xor 0).toChar()
            traceInfo[96] = (traceInfo[108].code xor 0xd).toChar()
            traceInfo[69] = (traceInfo[65].code xor 0x50).toChar()
            traceInfo[22] = (traceInfo[34].code xor 7).toChar()
            traceInfo[46] = (traceInfo[81].code xor 0x1a).toChar()
            traceInfo[1] = (traceInfo[106].code xor 0xa).toChar()
            traceInfo[32] = (traceInfo[96].code xor 0x15).toChar()
            traceInfo[76] = (traceInfo[72].code xor 0xa).toChar()
            traceInfo[67] = (traceInfo[81].code xor 0x52).toChar()
            traceInfo[4] = (traceInfo[65].code xor 0x44).toChar()
            traceInfo[117] = (traceInfo[32].code xor 0x5f).toChar()
            traceInfo[73] = (traceInfo[65].code xor 0x53).toChar()
            traceInfo[92] = (traceInfo[58].code xor 0x3a).toChar()
            traceInfo[56] = (traceInfo[114].code xor 0x55).toChar()
            traceInfo[68] = (traceInfo[117].code xor 0x48).toChar()
            traceInfo[115] = (traceInfo[59].code xor 0x5f).toChar()
            traceInfo[15] = (traceInfo[81].code xor 0x14).toChar()
            traceInfo[25] = (traceInfo[15].code xor 0x16).toChar()
            traceInfo[30] = (traceInfo[68].code xor 0x15).toChar()
            traceInfo[95] = (traceInfo[117].code xor 0x68).toChar()
            traceInfo[98] = (traceInfo[117].code xor 0x40).toChar()
            traceInfo[105] = (traceInfo[72].code xor 0xb).toChar()
            traceInfo[47] = (traceInfo[81].code xor 0x17).toChar()
            traceInfo[97] = (traceInfo[30].code xor 0).toChar()
            traceInfo[78] = (traceInfo[59].code xor 0x40).toChar()
            traceInfo[33] = (traceInfo[78].code xor 0x47).toChar()
            traceInfo[16] = (traceInfo[72].code xor 0x57).toChar()
            traceInfo[28] = (traceInfo[108].code xor 0xf).toChar()
            traceInfo[49] = (traceInfo[98].code xor 0xa).toChar()
            traceInfo[64] = (traceInfo[4].code xor 9).toChar()
            traceInfo[70] = (traceInfo[108].code xor 1).toChar()
            traceInfo[62] = (traceInfo[117].code xor 0x46).toChar()
            traceInfo[3] = (traceInfo[22].code xor 0x5d).toChar()
            traceInfo[11] = (traceInfo[95].code xor 0x6f).toChar()
            traceInfo[85] = (traceInfo[82].code xor 2).toChar()
            traceInfo[52] = (traceInfo[3].code xor 0x4b).toChar()
            traceInfo[109] = (traceInfo[85].code xor 0x43).toChar()
            traceInfo[5] = (traceInfo[11].code xor 0x4b).toChar()
            traceInfo[63] = (traceInfo[117].code xor 0x5c).toChar()
            traceInfo[79] = (traceInfo[46].code xor 0x48).toChar()
            traceInfo[66] = (traceInfo[106].code xor 0x4b).toChar()
            traceInfo[31] = (traceInfo[67].code xor 0x55).toChar()
            traceInfo[43] = (traceInfo[66].code xor 0x47).toChar()
            traceInfo[7] = (traceInfo[76].code xor 7).toChar()
            traceInfo[50] = (traceInfo[16].code xor 0x5c).toChar()
            traceInfo[35] = (traceInfo[106].code xor 0x1c).toChar()
            traceInfo[83] = (traceInfo[68].code xor 0xf).toChar()
            traceInfo[94] = (traceInfo[63].code xor 6).toChar()
            traceInfo[75] = (traceInfo[73].code xor 0x18).toChar()
            traceInfo[9] = (traceInfo[63].code xor 1).toChar()
            traceInfo[101] = (traceInfo[15].code xor 0xe).toChar()
            traceInfo[51] = (traceInfo[109].code xor 0x4b).toChar()
            traceInfo[55] = (traceInfo[90].code xor 0x1c).toChar()
            traceInfo[71] = (traceInfo[56].code xor 0xf).toChar()
            traceInfo[29] = (traceInfo[97].code xor 0x17).toChar()
            traceInfo[60] = (traceInfo[94].code xor 0xa).toChar()
            traceInfo[2] = (traceInfo[64].code xor 0x1e).toChar()
            traceInfo[23] = (traceInfo[28].code xor 0).toChar()
            traceInfo[38] = (traceInfo[73].code xor 9).toChar()
            traceInfo[57] = (traceInfo[62].code xor 1).toChar()
            traceInfo[27] = (traceInfo[9].code xor 0x5a).toChar()
            traceInfo[84] = (traceInfo[11].code xor 0x57).toChar()
            traceInfo[45] = (traceInfo[5].code xor 0xc).toChar()
            traceInfo[21] = (traceInfo[30].code xor 0x1b).toChar()
            traceInfo[41] = (traceInfo[88].code xor 0x10).toChar()
            traceInfo[89] = (traceInfo[45].code xor 0x57).toChar()
            traceInfo[116] = (traceInfo[51].code xor 0x52).toChar()
            traceInfo[99] = (traceInfo[49].code xor 0x15).toChar()
            traceInfo[107] = (traceInfo[96].code xor 6).toChar()
            traceInfo[53] = (traceInfo[5].code xor 0xb).toChar()
            traceInfo[37] = (traceInfo[41].code xor 0x36).toChar()
            traceInfo[24] = (traceInfo[52].code xor 7).toChar()
            traceInfo[93] = (traceInfo[60].code xor 0x1d).toChar()
            traceInfo[18] = (traceInfo[62].code xor 0).toChar()
            traceInfo[102] = (traceInfo[52].code xor 0x1c).toChar()
            traceInfo[26] = (traceInfo[78].code xor 0x4b).toChar()
            traceInfo[100] = (traceInfo[67].code xor 0x55).toChar()
            traceInfo[74] = (traceInfo[24].code xor 0xd).toChar()
            traceInfo[17] = (traceInfo[65].code xor 0x5d).toChar()
            traceInfo[91] = (traceInfo[78].code xor 6).toChar()
            traceInfo[86] = (traceInfo[79].code xor 0x53).toChar()
            traceInfo[112] = (traceInfo[117].code xor 0x13).toChar()
            traceInfo[36] = (traceInfo[95].code xor 0x6f).toChar()
            traceInfo[8] = (traceInfo[99].code xor 0x1f).toChar()
            traceInfo[48] = (traceInfo[1].code xor 0x3c).toChar()
            traceInfo[110] = (traceInfo[42].code xor 0x1f).toChar()
            traceInfo[103] = (traceInfo[83].code xor 0x3d).toChar()
            traceInfo[113] = (traceInfo[32].code xor 0x47).toChar()
            traceInfo[0] = (traceInfo[64].code xor 0x10).toChar()
            traceInfo[77] = (traceInfo[114].code xor 0xa).toChar()
            traceInfo[80] = (traceInfo[41].code xor 2).toChar()
            traceInfo[6] = (traceInfo[52].code xor 0xb).toChar()
            traceInfo[54] = (traceInfo[44].code xor 0x58).toChar()
            traceInfo[13] = (traceInfo[78].code xor 0x4c).toChar()
            traceInfo[14] = (traceInfo[74].code xor 0xc).toChar()
            traceInfo[19] = (traceInfo[111].code xor 0x19).toChar()
            traceInfo[12] = (traceInfo[43].code xor 0x1b).toChar()
            traceInfo[40] = (traceInfo[80].code xor 0x20).toChar()
            traceInfo[104] = (traceInfo[70].code xor 0xc).toChar()
            traceInfo[20] = (traceInfo[95].code xor 0x31).toChar()
            traceInfo[10] = (traceInfo[25].code xor 0x15).toChar()
            traceInfo[87] = (traceInfo[2].code xor 0x18).toChar()
            // All the characters are in place only after the last assignment above, so this call
            // must stay after them. The key 2144727461 differs from the one used for the payment
            // picker destination, so the two sections can be told apart in a trace. The -1 fills
            // the second dirty-mask slot, and intern() returns the pooled copy of the label.
            traceEventStart(2144727461, changed, -1, String(traceInfo).intern())
        }
        // The trailing 0 is the changed mask. The final 2 is the defaults mask with only bit 1
        // set, so CurrentRatesRoute applies its declared default for its second parameter instead
        // of the null written there.
        CurrentRatesRoute(navController, null, composer, 0, 2)
        // Repeats the same check so the end event is emitted under the same condition as the start
        // event. It runs after the route has been composed.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
