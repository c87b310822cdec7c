/*
 * Renders the club map destination inside a navigation host's animated content, as a four-argument
 * function object that the navigation graph can invoke. Each instance captures a navigation
 * controller and a view model when it is built, and hands both to RbClubMapScreen on every call.
 * When Compose tracing is active, invoke first assembles a section name from a character table and
 * opens a trace event, then draws the screen, then closes the event, so one start/end pair
 * brackets the screen's composition. No state is kept between calls beyond the two captured
 * references.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubMapScreen
import kotlin.jvm.internal.Lambda

/**
 * Passing 4 to Lambda records the arity, which has to agree with the four parameters of the
 * Function4 invoke below.
 */
internal class UdsActivityScreen3Lambda230(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The animated scope and back stack entry fit the destination signature but are unused; only
     * composer and changed reach the calls below.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The name is built only while a trace is being recorded, so ordinary compositions skip
        // the character work and allocation.
        if (isTraceInProgress()) {
            // A fresh 118-character buffer on each traced call; a slot holds the zero character
            // until one of the assignments below writes it.
            val cs2 = CharArray(118)
            // The only assignment built from literals alone: the XOR of two constants, narrowed to
            // Int and then Char, seeds the chain that every other slot derives from.
            cs2[108] = (0xfffff077 xor 0xfffff019).toInt().toChar()
            // Each following slot is an already written slot's code XORed with a small constant,
            // so a line must stay after the line that fills its source; moved earlier, it would
            // read the zero character and produce a different value.
            cs2[113] = (cs2[108].code xor 0x5f).toChar()
            cs2[110] = (cs2[113].code xor 0x5a).toChar()
            cs2[8] = (cs2[113].code xor 0x58).toChar()
            cs2[36] = (cs2[110].code xor 0x45).toChar()
            cs2[28] = (cs2[8].code xor 8).toChar()
            cs2[82] = (cs2[113].code xor 0x5e).toChar()
            cs2[43] = (cs2[110].code xor 2).toChar()
            cs2[39] = (cs2[36].code xor 0x5d).toChar()
            cs2[31] = (cs2[110].code xor 2).toChar()
            // XOR with 0 copies cs2[8] unchanged; other slots below are plain duplicates in the
            // same way.
            cs2[98] = (cs2[8].code xor 0).toChar()
            cs2[84] = (cs2[43].code xor 0x10).toChar()
            cs2[59] = (cs2[108].code xor 0).toChar()
            cs2[21] = (cs2[8].code xor 6).toChar()
            cs2[69] = (cs2[39].code xor 0x1d).toChar()
            cs2[104] = (cs2[59].code xor 0xd).toChar()
            cs2[79] = (cs2[39].code xor 0x4f).toChar()
            cs2[19] = (cs2[59].code xor 3).toChar()
            cs2[81] = (cs2[82].code xor 1).toChar()
            cs2[65] = (cs2[43].code xor 0x57).toChar()
            cs2[100] = (cs2[28].code xor 8).toChar()
            cs2[32] = (cs2[36].code xor 0x58).toChar()
            cs2[61] = (cs2[79].code xor 0x51).toChar()
            cs2[5] = (cs2[110].code xor 0xe).toChar()
            cs2[62] = (cs2[82].code xor 0).toChar()
            cs2[46] = (cs2[108].code xor 0x1a).toChar()
            cs2[17] = (cs2[21].code xor 0xc).toChar()
            cs2[38] = (cs2[32].code xor 0x12).toChar()
            cs2[78] = (cs2[17].code xor 0x4d).toChar()
            cs2[87] = (cs2[78].code xor 0x5b).toChar()
            cs2[52] = (cs2[84].code xor 0x1c).toChar()
            cs2[102] = (cs2[19].code xor 0x14).toChar()
            cs2[45] = (cs2[61].code xor 4).toChar()
            cs2[40] = (cs2[43].code xor 0x28).toChar()
            cs2[16] = (cs2[84].code xor 0x57).toChar()
            cs2[23] = (cs2[19].code xor 0xc).toChar()
            cs2[42] = (cs2[65].code xor 0x4a).toChar()
            cs2[25] = (cs2[98].code xor 5).toChar()
            cs2[63] = (cs2[39].code xor 6).toChar()
            cs2[11] = (cs2[65].code xor 0x10).toChar()
            cs2[37] = (cs2[25].code xor 0x39).toChar()
            cs2[35] = (cs2[5].code xor 0x1c).toChar()
            cs2[60] = (cs2[37].code xor 0x2c).toChar()
            cs2[29] = (cs2[78].code xor 0x4d).toChar()
            cs2[51] = (cs2[98].code xor 0xc).toChar()
            cs2[71] = (cs2[40].code xor 0x2f).toChar()
            cs2[109] = (cs2[43].code xor 0x47).toChar()
            cs2[34] = (cs2[46].code xor 0).toChar()
            cs2[83] = (cs2[46].code xor 0x1a).toChar()
            cs2[20] = (cs2[39].code xor 3).toChar()
            cs2[76] = (cs2[37].code xor 0x26).toChar()
            cs2[67] = (cs2[38].code xor 0x58).toChar()
            cs2[70] = (cs2[34].code xor 0x1b).toChar()
            cs2[96] = (cs2[42].code xor 0x17).toChar()
            cs2[101] = (cs2[78].code xor 0x5a).toChar()
            cs2[3] = (cs2[17].code xor 0x4d).toChar()
            cs2[66] = (cs2[8].code xor 0x47).toChar()
            cs2[75] = (cs2[61].code xor 0x18).toChar()
            cs2[27] = (cs2[75].code xor 0x5b).toChar()
            cs2[0] = (cs2[38].code xor 7).toChar()
            cs2[91] = (cs2[52].code xor 0x4d).toChar()
            cs2[103] = (cs2[35].code xor 0x2a).toChar()
            cs2[116] = (cs2[98].code xor 0x5a).toChar()
            cs2[1] = (cs2[96].code xor 0xc).toChar()
            cs2[12] = (cs2[27].code xor 0x5c).toChar()
            cs2[77] = (cs2[59].code xor 0x50).toChar()
            cs2[111] = (cs2[100].code xor 0x1d).toChar()
            cs2[68] = (cs2[12].code xor 0x13).toChar()
            cs2[92] = (cs2[16].code xor 0x7b).toChar()
            cs2[4] = (cs2[110].code xor 0x11).toChar()
            cs2[53] = (cs2[0].code xor 0xd).toChar()
            cs2[114] = (cs2[69].code xor 0x5b).toChar()
            cs2[48] = (cs2[43].code xor 0x3a).toChar()
            cs2[106] = (cs2[60].code xor 0x1c).toChar()
            cs2[85] = (cs2[79].code xor 0x51).toChar()
            cs2[54] = (cs2[111].code xor 0x5a).toChar()
            cs2[50] = (cs2[8].code xor 0x1b).toChar()
            cs2[14] = (cs2[100].code xor 0xa).toChar()
            cs2[88] = (cs2[60].code xor 0xa).toChar()
            cs2[13] = (cs2[71].code xor 0xc).toChar()
            cs2[89] = (cs2[102].code xor 0x47).toChar()
            cs2[80] = (cs2[40].code xor 0x20).toChar()
            cs2[55] = (cs2[31].code xor 0x55).toChar()
            cs2[74] = (cs2[75].code xor 0x1a).toChar()
            cs2[6] = (cs2[109].code xor 0x40).toChar()
            cs2[58] = (cs2[29].code xor 0xc).toChar()
            cs2[90] = (cs2[54].code xor 0xe).toChar()
            cs2[49] = (cs2[89].code xor 0x5d).toChar()
            cs2[107] = (cs2[38].code xor 1).toChar()
            cs2[73] = (cs2[43].code xor 4).toChar()
            cs2[24] = (cs2[6].code xor 0xc).toChar()
            cs2[95] = (cs2[31].code xor 0x28).toChar()
            cs2[105] = (cs2[75].code xor 7).toChar()
            cs2[7] = (cs2[80].code xor 0x15).toChar()
            cs2[97] = (cs2[73].code xor 0x19).toChar()
            cs2[33] = (cs2[68].code xor 8).toChar()
            cs2[72] = (cs2[90].code xor 0x59).toChar()
            cs2[64] = (cs2[96].code xor 0x10).toChar()
            cs2[9] = (cs2[88].code xor 7).toChar()
            cs2[22] = (cs2[36].code xor 0x5d).toChar()
            cs2[56] = (cs2[113].code xor 0x50).toChar()
            cs2[117] = (cs2[54].code xor 7).toChar()
            cs2[30] = (cs2[22].code xor 7).toChar()
            cs2[47] = (cs2[108].code xor 0x17).toChar()
            cs2[112] = (cs2[76].code xor 0x49).toChar()
            cs2[93] = (cs2[34].code xor 0x10).toChar()
            cs2[86] = (cs2[117].code xor 0x46).toChar()
            cs2[15] = (cs2[74].code xor 0x15).toChar()
            cs2[41] = (cs2[53].code xor 0xd).toChar()
            cs2[18] = (cs2[103].code xor 0x3c).toChar()
            cs2[10] = (cs2[62].code xor 0x16).toChar()
            cs2[94] = (cs2[105].code xor 1).toChar()
            cs2[99] = (cs2[10].code xor 0xf).toChar()
            cs2[2] = (cs2[22].code xor 0x1e).toChar()
            cs2[57] = (cs2[72].code xor 0x17).toChar()
            cs2[44] = (cs2[97].code xor 2).toChar()
            cs2[26] = (cs2[52].code xor 0).toChar()
            cs2[115] = (cs2[86].code xor 0x5a).toChar()
            // Opens a trace section under a fixed integer key, passing changed as the first dirty
            // mask and -1 for the second; intern returns the pooled String instance, so repeated
            // traced calls pass one shared object.
            traceEventStart(638959245, changed, -1, String(cs2).intern())
        }
        // The two nulls fill the third and fourth parameters, and the final 12 (binary 1100, bits
        // 2 and 3) marks exactly those positions as defaulted, so RbClubMapScreen uses its own
        // defaults for them; 64 is the changed mask for the supplied arguments.
        RbClubMapScreen(navController, viewModel, null, null, composer, 64, 12)
        // Closes the section opened above, keeping start and end balanced around the screen's
        // composition.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
