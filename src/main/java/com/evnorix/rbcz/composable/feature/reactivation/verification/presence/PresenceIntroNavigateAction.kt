/*
 * Zero-argument action that writes one debug log line and then navigates to the reactivation
 * verification route. The line is the supplied prefix followed by a 76-character text that is
 * built at runtime from XOR operations on an array of chars. Each invocation rebuilds that text
 * from scratch, and nothing is cached between calls. As a data class, two instances holding the
 * same prefix and controller compare equal.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.DebugLog

/**
 * Implements () -> Unit so an instance can be passed wherever a plain click or navigation lambda
 * is expected.
 */
private data class PresenceIntroNavigateAction(
    private val debugPrefix: String,
    private val navController: NavHostController
) : () -> Unit
{
    /**
     * Logs the navigation and navigates to the reactivation verification screen.
     */
    override operator fun invoke()
    {
        // Each of the 76 indices is assigned exactly once below, so no slot keeps the initial zero
        // character. A slot must be set before any later line reads it, so reordering these lines
        // changes the text.
        val cs = CharArray(76)
        // Seed value: the two constants share their high bits, which cancel in the XOR. Every
        // other slot is derived from this one through chains of XORs.
        cs[10] = (0xffffce3e.toInt() xor 0xffffce47.toInt()).toChar()
        cs[33] = (cs[10].code xor 0x3c).toChar()
        cs[39] = (cs[10].code xor 0x59).toChar()
        cs[2] = (cs[33].code xor 0x2b).toChar()
        // XOR with zero copies the source character unchanged.
        cs[14] = (cs[33].code xor 0).toChar()
        cs[70] = (cs[10].code xor 0x1a).toChar()
        cs[26] = (cs[70].code xor 0x11).toChar()
        cs[9] = (cs[2].code xor 0xd).toChar()
        cs[65] = (cs[39].code xor 0x45).toChar()
        cs[7] = (cs[33].code xor 0x23).toChar()
        cs[5] = (cs[26].code xor 0x3e).toChar()
        cs[8] = (cs[65].code xor 0).toChar()
        cs[53] = (cs[26].code xor 0x17).toChar()
        cs[6] = (cs[7].code xor 0xf).toChar()
        cs[30] = (cs[5].code xor 2).toChar()
        cs[47] = (cs[8].code xor 0).toChar()
        cs[28] = (cs[33].code xor 0x65).toChar()
        cs[60] = (cs[33].code xor 0x31).toChar()
        cs[37] = (cs[10].code xor 0x3c).toChar()
        cs[38] = (cs[53].code xor 0x49).toChar()
        cs[3] = (cs[5].code xor 0x25).toChar()
        cs[50] = (cs[28].code xor 0x4f).toChar()
        cs[62] = (cs[5].code xor 0x23).toChar()
        cs[66] = (cs[53].code xor 0x17).toChar()
        cs[73] = (cs[62].code xor 6).toChar()
        cs[13] = (cs[7].code xor 3).toChar()
        cs[19] = (cs[60].code xor 0x3b).toChar()
        cs[29] = (cs[73].code xor 0x26).toChar()
        cs[74] = (cs[10].code xor 0x16).toChar()
        cs[42] = (cs[3].code xor 0x1f).toChar()
        cs[55] = (cs[42].code xor 0x15).toChar()
        cs[49] = (cs[53].code xor 0x11).toChar()
        cs[4] = (cs[5].code xor 0x38).toChar()
        cs[59] = (cs[29].code xor 0x2e).toChar()
        cs[57] = (cs[38].code xor 0x45).toChar()
        cs[0] = (cs[8].code xor 0x45).toChar()
        cs[31] = (cs[74].code xor 0x30).toChar()
        cs[63] = (cs[62].code xor 1).toChar()
        cs[54] = (cs[3].code xor 8).toChar()
        cs[18] = (cs[63].code xor 0x1a).toChar()
        cs[67] = (cs[74].code xor 6).toChar()
        cs[15] = (cs[2].code xor 0x18).toChar()
        cs[56] = (cs[33].code xor 0x31).toChar()
        cs[11] = (cs[60].code xor 0x17).toChar()
        cs[12] = (cs[50].code xor 3).toChar()
        cs[46] = (cs[14].code xor 0x31).toChar()
        cs[23] = (cs[73].code xor 0x1b).toChar()
        cs[43] = (cs[55].code xor 0xa).toChar()
        cs[69] = (cs[66].code xor 0x1b).toChar()
        cs[41] = (cs[23].code xor 0x13).toChar()
        cs[71] = (cs[28].code xor 0x41).toChar()
        cs[1] = (cs[33].code xor 0xc).toChar()
        cs[58] = (cs[49].code xor 2).toChar()
        cs[61] = (cs[2].code xor 7).toChar()
        cs[22] = (cs[10].code xor 0x1c).toChar()
        cs[16] = (cs[73].code xor 0xc).toChar()
        cs[64] = (cs[47].code xor 0x33).toChar()
        cs[75] = (cs[42].code xor 0x18).toChar()
        cs[48] = (cs[55].code xor 0x43).toChar()
        cs[21] = (cs[57].code xor 0x1a).toChar()
        cs[24] = (cs[47].code xor 0x13).toChar()
        cs[51] = (cs[41].code xor 0x41).toChar()
        cs[17] = (cs[57].code xor 7).toChar()
        cs[27] = (cs[4].code xor 0x58).toChar()
        cs[35] = (cs[24].code xor 0x23).toChar()
        cs[52] = (cs[61].code xor 0x3b).toChar()
        cs[45] = (cs[19].code xor 0x2e).toChar()
        cs[34] = (cs[42].code xor 0x25).toChar()
        cs[32] = (cs[29].code xor 0x1d).toChar()
        cs[40] = (cs[71].code xor 0xf).toChar()
        cs[68] = (cs[4].code xor 0x12).toChar()
        cs[20] = (cs[63].code xor 0xc).toChar()
        cs[36] = (cs[16].code xor 0x28).toChar()
        cs[72] = (cs[29].code xor 0x3b).toChar()
        cs[25] = (cs[3].code xor 0xc).toChar()
        cs[44] = (cs[66].code xor 0x15).toChar()
        // The assembled text is used only in this log line, and the route below does not depend on
        // it.
        DebugLog.debug(debugPrefix + String(cs))
        // This runs after logging, so the line is written even if navigate throws because the
        // route is not in the controller's graph.
        navController.navigate(NavigationScreen.ReactivationVerification.instance.route)
    }
}
