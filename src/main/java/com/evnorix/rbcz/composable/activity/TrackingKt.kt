/*
 * Maps the destination a NavController reaches to an analytics call. A shared value string is
 * built first, then each listed activation route builds its own key string and hands it to
 * AnalyticsManager.requireNameAndValue. Every string comes from filling a fixed-size char array.
 * One slot is seeded by XORing two constants, and each other slot is then derived by XORing an
 * already-filled slot with a small constant. A destination whose route matches no branch produces
 * no call.
 */
package com.evnorix.rbcz.composable.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.session.AnalyticsManager

// Reports the activation screens to analytics; event texts are assembled from encoded characters.
fun NavController.trackDestination(destination: NavDestination, arguments: Bundle?){
    val name = CharArray(15).let { cs ->
        cs[6] = (0xffffeac7 xor 0xffffeaa2).toInt().toChar()
        // cs[6] is the seed and every later step descends from it, so changing the seed changes
        // the whole string. Its two Long literals share their upper bits, so the XOR cancels them
        // before toInt().toChar().
        cs[4] = (cs[6].code xor 0x17).toChar()
        cs[9] = (cs[6].code xor 4).toChar()
        cs[10] = (cs[4].code xor 0x1c).toChar()
        cs[14] = (cs[6].code xor 2).toChar()
        cs[8] = (cs[6].code xor 0x27).toChar()
        cs[5] = (cs[14].code xor 9).toChar()
        cs[1] = (cs[9].code xor 0xf).toChar()
        cs[3] = (cs[1].code xor 0xb).toChar()
        cs[13] = (cs[9].code xor 0xf).toChar()
        cs[2] = (cs[4].code xor 6).toChar()
        cs[0] = (cs[10].code xor 0x27).toChar()
        cs[11] = (cs[2].code xor 0x1f).toChar()
        cs[7] = (cs[14].code xor 0x13).toChar()
        cs[12] = (cs[11].code xor 2).toChar()
        // intern() returns the pooled instance, so equal texts built on repeated calls share one
        // String object.
        String(cs).intern()
    }
    // The route is compared by equality against each screen's route, and the first matching branch
    // runs.
    when(val route = destination.route){
        NavigationScreen.ActivationChooseType.route -> {
            // This uses the same scheme with 16 slots seeded at cs[2]; each of the 16 slots is
            // assigned exactly once.
            val key = CharArray(16).let { cs ->
                cs[2] = (0xffff890d xor 0xffff8979).toInt().toChar()
                cs[3] = (cs[2].code xor 0x1d).toChar()
                cs[0] = (cs[3].code xor 0x28).toChar()
                cs[14] = (cs[3].code xor 6).toChar()
                cs[7] = (cs[14].code xor 6).toChar()
                cs[6] = (cs[14].code xor 0x1b).toChar()
                cs[8] = (cs[3].code xor 6).toChar()
                cs[11] = (cs[2].code xor 0x11).toChar()
                cs[12] = (cs[3].code xor 0x1d).toChar()
                cs[15] = (cs[12].code xor 0x10).toChar()
                cs[10] = (cs[8].code xor 0x22).toChar()
                cs[5] = (cs[11].code xor 4).toChar()
                cs[13] = (cs[6].code xor 0x1c).toChar()
                cs[4] = (cs[15].code xor 0x12).toChar()
                cs[9] = (cs[12].code xor 0x1a).toChar()
                cs[1] = (cs[13].code xor 0xb).toChar()
                String(cs).intern()
            }
            // This branch passes its key as both arguments, while the other branches pair their
            // key with the shared name.
            AnalyticsManager.requireNameAndValue(key, key)
        }
        NavigationScreen.ActivationIbIntro.route -> {
            // This is a 27-slot key seeded at cs[20]. A step that XORs with 0 just copies a slot,
            // so cs[6] and cs[2] end up equal to cs[17].
            val key = CharArray(27).let { cs ->
                cs[20] = (0xffffef51 xor 0xffffef3f).toInt().toChar()
                cs[17] = (cs[20].code xor 0x1a).toChar()
                cs[5] = (cs[17].code xor 0x15).toChar()
                cs[6] = (cs[17].code xor 0).toChar()
                cs[4] = (cs[17].code xor 2).toChar()
                cs[25] = (cs[4].code xor 6).toChar()
                cs[23] = (cs[20].code xor 0x1a).toChar()
                cs[9] = (cs[5].code xor 0xf).toChar()
                cs[0] = (cs[5].code xor 0x20).toChar()
                cs[13] = (cs[20].code xor 0x1a).toChar()
                cs[2] = (cs[6].code xor 0).toChar()
                cs[3] = (cs[13].code xor 0x1d).toChar()
                cs[15] = (cs[13].code xor 1).toChar()
                cs[26] = (cs[4].code xor 0x47).toChar()
                cs[10] = (cs[26].code xor 0x78).toChar()
                cs[14] = (cs[4].code xor 4).toChar()
                cs[8] = (cs[26].code xor 0x5e).toChar()
                cs[1] = (cs[17].code xor 0x17).toChar()
                cs[21] = (cs[23].code xor 7).toChar()
                cs[12] = (cs[9].code xor 0x1d).toChar()
                cs[19] = (cs[0].code xor 0x2e).toChar()
                cs[7] = (cs[15].code xor 0x1c).toChar()
                cs[16] = (cs[15].code xor 0x16).toChar()
                cs[24] = (cs[13].code xor 0x11).toChar()
                cs[11] = (cs[14].code xor 0x1c).toChar()
                cs[22] = (cs[19].code xor 0x3c).toChar()
                cs[18] = (cs[13].code xor 0x1d).toChar()
                String(cs).intern()
            }
            AnalyticsManager.requireNameAndValue(key, name)
        }
        // This branch's key is seeded from two Int literals rather than Longs, so .toChar() is
        // applied directly without toInt().
        NavigationScreen.ActivationIbQr.route,
        NavigationScreen.ActivationIbIntro.route -> {
            val key = CharArray(27).let { cs ->
                cs[5] = (0xc8b xor 0xcea).toChar()
                cs[7] = (cs[5].code xor 8).toChar()
                cs[0] = (cs[5].code xor 0x20).toChar()
                cs[2] = (cs[7].code xor 0x1d).toChar()
                cs[14] = (cs[0].code xor 0x33).toChar()
                cs[1] = (cs[14].code xor 0x11).toChar()
                cs[20] = (cs[5].code xor 0xf).toChar()
                cs[16] = (cs[7].code xor 0xa).toChar()
                cs[19] = (cs[1].code xor 0xc).toChar()
                cs[4] = (cs[0].code xor 0x37).toChar()
                cs[18] = (cs[19].code xor 6).toChar()
                cs[22] = (cs[4].code xor 0x25).toChar()
                cs[15] = (cs[14].code xor 7).toChar()
                cs[3] = (cs[20].code xor 7).toChar()
                cs[6] = (cs[22].code xor 0x27).toChar()
                cs[24] = (cs[2].code xor 0x11).toChar()
                cs[11] = (cs[3].code xor 7).toChar()
                cs[8] = (cs[7].code xor 6).toChar()
                cs[9] = (cs[8].code xor 1).toChar()
                cs[25] = (cs[2].code xor 4).toChar()
                cs[13] = (cs[22].code xor 0x27).toChar()
                cs[10] = (cs[0].code xor 8).toChar()
                cs[17] = (cs[14].code xor 6).toChar()
                cs[21] = (cs[3].code xor 0x1a).toChar()
                cs[12] = (cs[10].code xor 0x3a).toChar()
                cs[23] = (cs[17].code xor 0).toChar()
                cs[26] = (cs[12].code xor 0x41).toChar()
                String(cs).intern()
            }
            // The same shared name is sent as for the intro branch, so only the key tells these
            // events apart.
            AnalyticsManager.requireNameAndValue(key, name)
        }
    }
}
