/*
 * Renders the map cluster destination for a navigation host's animated content as a four-argument
 * function object. Its only captured state is the navigation controller, which goes straight to
 * RbClubMapClusterScreen on each call. While tracing is active, the screen call is wrapped in one
 * trace section whose name is rebuilt from a character table on every invocation. Outside tracing,
 * invoke does nothing but call the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubMapClusterScreen
import kotlin.jvm.internal.Lambda

/**
 * The arity 4 given to Lambda must agree with the four parameters of invoke.
 */
internal class UdsActivityScreen3Lambda231(
    private val navController: RbNavHostController,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * scope and entry are unused; changed is read only by the trace call, while the screen
     * receives 0 in its place.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Skipped when no trace is recording, which avoids allocating the buffer and the string.
        if (isTraceInProgress()) {
            // A new 118-character buffer per traced call; unwritten slots read as the zero
            // character.
            val cs2 = CharArray(118)
            // The only assignment built from literals alone; every other slot traces back to this
            // seed through chains of XORs.
            cs2[74] = (0xffffb49d xor 0xffffb4f2).toInt().toChar()
            // Each later line XORs the code of a slot that is already filled, so the order of
            // these assignments must be kept; a line placed before its source would read the zero
            // character and yield a different value.
            cs2[99] = (cs2[74].code xor 0x19).toChar()
            cs2[63] = (cs2[99].code xor 3).toChar()
            cs2[36] = (cs2[99].code xor 0x58).toChar()
            // XOR with 0 makes cs2[32] an exact copy of cs2[99]; the same pattern duplicates other
            // slots further down.
            cs2[32] = (cs2[99].code xor 0).toChar()
            cs2[14] = (cs2[99].code xor 0x15).toChar()
            cs2[34] = (cs2[14].code xor 0x17).toChar()
            cs2[39] = (cs2[34].code xor 7).toChar()
            cs2[22] = (cs2[74].code xor 0x1c).toChar()
            cs2[2] = (cs2[74].code xor 2).toChar()
            cs2[110] = (cs2[14].code xor 8).toChar()
            cs2[28] = (cs2[14].code xor 2).toChar()
            cs2[106] = (cs2[22].code xor 0x16).toChar()
            cs2[111] = (cs2[34].code xor 0).toChar()
            cs2[89] = (cs2[32].code xor 0x48).toChar()
            cs2[59] = (cs2[111].code xor 0x1a).toChar()
            cs2[5] = (cs2[111].code xor 0x11).toChar()
            cs2[50] = (cs2[99].code xor 4).toChar()
            cs2[62] = (cs2[106].code xor 0xa).toChar()
            cs2[10] = (cs2[74].code xor 0x16).toChar()
            cs2[87] = (cs2[110].code xor 0x1e).toChar()
            cs2[58] = (cs2[34].code xor 0x1b).toChar()
            cs2[26] = (cs2[87].code xor 0x10).toChar()
            cs2[45] = (cs2[22].code xor 0x1a).toChar()
            cs2[90] = (cs2[22].code xor 0x53).toChar()
            cs2[76] = (cs2[90].code xor 0x53).toChar()
            cs2[9] = (cs2[99].code xor 2).toChar()
            cs2[0] = (cs2[10].code xor 0x1a).toChar()
            cs2[47] = (cs2[110].code xor 0x12).toChar()
            cs2[117] = (cs2[58].code xor 0x46).toChar()
            cs2[80] = (cs2[87].code xor 0x14).toChar()
            cs2[66] = (cs2[22].code xor 0x5d).toChar()
            cs2[8] = (cs2[22].code xor 0x1a).toChar()
            cs2[60] = (cs2[2].code xor 0x14).toChar()
            cs2[7] = (cs2[99].code xor 2).toChar()
            cs2[81] = (cs2[34].code xor 0x1a).toChar()
            cs2[68] = (cs2[90].code xor 0x41).toChar()
            cs2[91] = (cs2[59].code xor 0x46).toChar()
            cs2[35] = (cs2[63].code xor 0xc).toChar()
            cs2[100] = (cs2[89].code xor 0x57).toChar()
            cs2[21] = (cs2[22].code xor 0x1c).toChar()
            cs2[71] = (cs2[111].code xor 0x1a).toChar()
            cs2[97] = (cs2[2].code xor 0x19).toChar()
            cs2[101] = (cs2[68].code xor 0x15).toChar()
            cs2[19] = (cs2[87].code xor 0x18).toChar()
            cs2[83] = (cs2[50].code xor 0x1c).toChar()
            cs2[11] = (cs2[35].code xor 0x57).toChar()
            cs2[56] = (cs2[11].code xor 0x4f).toChar()
            cs2[88] = (cs2[8].code xor 0x1a).toChar()
            cs2[55] = (cs2[91].code xor 0x14).toChar()
            cs2[54] = (cs2[39].code xor 0x5d).toChar()
            cs2[73] = (cs2[80].code xor 0xc).toChar()
            cs2[27] = (cs2[81].code xor 0x40).toChar()
            cs2[98] = (cs2[7].code xor 0x1d).toChar()
            cs2[48] = (cs2[9].code xor 0x27).toChar()
            cs2[6] = (cs2[54].code xor 0x40).toChar()
            cs2[41] = (cs2[101].code xor 0x17).toChar()
            cs2[33] = (cs2[88].code xor 0x1a).toChar()
            cs2[17] = (cs2[63].code xor 0x16).toChar()
            cs2[109] = (cs2[97].code xor 0x5a).toChar()
            cs2[112] = (cs2[68].code xor 0x5b).toChar()
            cs2[49] = (cs2[41].code xor 0).toChar()
            cs2[96] = (cs2[28].code xor 2).toChar()
            cs2[78] = (cs2[39].code xor 0x5d).toChar()
            cs2[40] = (cs2[71].code xor 0x2f).toChar()
            cs2[65] = (cs2[0].code xor 0x5d).toChar()
            cs2[29] = (cs2[112].code xor 0x59).toChar()
            cs2[67] = (cs2[100].code xor 0x55).toChar()
            cs2[103] = (cs2[45].code xor 0x3a).toChar()
            cs2[85] = (cs2[2].code xor 0).toChar()
            cs2[108] = (cs2[50].code xor 0x1c).toChar()
            cs2[84] = (cs2[9].code xor 0xd).toChar()
            cs2[104] = (cs2[6].code xor 0xd).toChar()
            cs2[20] = (cs2[81].code xor 0x1e).toChar()
            cs2[116] = (cs2[65].code xor 9).toChar()
            cs2[1] = (cs2[62].code xor 0).toChar()
            cs2[51] = (cs2[1].code xor 0xa).toChar()
            cs2[102] = (cs2[1].code xor 0x16).toChar()
            cs2[92] = (cs2[80].code xor 0x34).toChar()
            cs2[115] = (cs2[35].code xor 0x4c).toChar()
            cs2[94] = (cs2[76].code xor 0).toChar()
            cs2[70] = (cs2[87].code xor 0x1a).toChar()
            cs2[12] = (cs2[115].code xor 0x47).toChar()
            cs2[46] = (cs2[45].code xor 0x1d).toChar()
            cs2[24] = (cs2[76].code xor 0x11).toChar()
            cs2[86] = (cs2[29].code xor 0xc).toChar()
            cs2[31] = (cs2[21].code xor 6).toChar()
            cs2[38] = (cs2[51].code xor 1).toChar()
            cs2[69] = (cs2[55].code xor 0x52).toChar()
            cs2[25] = (cs2[29].code xor 0xf).toChar()
            cs2[95] = (cs2[111].code xor 0x35).toChar()
            cs2[18] = (cs2[11].code xor 0x41).toChar()
            cs2[57] = (cs2[88].code xor 0x1d).toChar()
            cs2[23] = (cs2[81].code xor 0xf).toChar()
            cs2[52] = (cs2[51].code xor 0).toChar()
            cs2[43] = (cs2[6].code xor 7).toChar()
            cs2[64] = (cs2[116].code xor 0x44).toChar()
            cs2[4] = (cs2[67].code xor 0x46).toChar()
            cs2[75] = (cs2[71].code xor 0x1b).toChar()
            cs2[37] = (cs2[31].code xor 0x3c).toChar()
            cs2[42] = (cs2[48].code xor 0x27).toChar()
            cs2[13] = (cs2[6].code xor 0xc).toChar()
            cs2[44] = (cs2[116].code xor 0x41).toChar()
            cs2[107] = (cs2[47].code xor 0x1c).toChar()
            cs2[105] = (cs2[85].code xor 0x1f).toChar()
            cs2[53] = (cs2[24].code xor 0xc).toChar()
            cs2[72] = (cs2[106].code xor 0x1c).toChar()
            cs2[113] = (cs2[7].code xor 0x45).toChar()
            cs2[114] = (cs2[25].code xor 0x59).toChar()
            cs2[82] = (cs2[60].code xor 0x16).toChar()
            cs2[93] = (cs2[44].code xor 0x12).toChar()
            cs2[3] = (cs2[74].code xor 0x41).toChar()
            cs2[79] = (cs2[4].code xor 0x46).toChar()
            cs2[16] = (cs2[57].code xor 0x40).toChar()
            cs2[77] = (cs2[27].code xor 0x10).toChar()
            cs2[30] = (cs2[64].code xor 7).toChar()
            cs2[61] = (cs2[17].code xor 0xe).toChar()
            cs2[15] = (cs2[32].code xor 0xc).toChar()
            // The key differs from the one the map screen uses, so traces keep the two
            // destinations apart; as there, the second dirty mask is -1 and the name is interned
            // to a single pooled instance.
            traceEventStart(-225304541, changed, -1, String(cs2).intern())
        }
        // 0 is passed as the changed mask, so no argument is marked as known unchanged, and
        // RbClubMapClusterScreen does its own comparisons on recomposition.
        RbClubMapClusterScreen(navController, composer, 0)
        // Ends the section opened above, so the start and end calls stay paired around the screen.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
