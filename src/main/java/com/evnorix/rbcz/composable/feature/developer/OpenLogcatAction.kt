/*
 * Callback that logs a warning through DebugLog and then navigates to the developer logcat route.
 * The warning text is rebuilt and interned on every call. logMessageChars fills a 27-character
 * array in which one character is XOR of a constant with the seed, and every other character is
 * XORed from a slot already filled.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.navigation.NavController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.DebugLog

internal class OpenLogcatAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        // The warning is logged before navigation, so it is emitted even if navigate throws.
        DebugLog.warn(String(logMessageChars(1697599350 - 306319991 - 57)).intern())
        navController.navigate(NavigationScreen.DeveloperLogLogcat.route)
    }

    // Assembles the log message from a seed, character by character
    private fun logMessageChars(seed: Int): CharArray {
        // Statement order matters, because each slot reads one assigned earlier and an unassigned
        // slot would read as char zero. toChar keeps only the low 16 bits, so only those bits of
        // the seed affect the text.
        val cs = CharArray(27)
        cs[20] = (0x3ca4 xor seed).toChar()
        cs[24] = (cs[20].code xor 0xb).toChar()
        cs[4] = (cs[20].code xor 0).toChar()
        cs[8] = (cs[24].code xor 0x19).toChar()
        cs[9] = (cs[24].code xor 0x47).toChar()
        cs[1] = (cs[20].code xor 0x18).toChar()
        cs[14] = (cs[1].code xor 0xe).toChar()
        cs[22] = (cs[14].code xor 0x1a).toChar()
        cs[13] = (cs[8].code xor 2).toChar()
        cs[17] = (cs[9].code xor 0x41).toChar()
        cs[6] = (cs[4].code xor 3).toChar()
        cs[0] = (cs[20].code xor 1).toChar()
        cs[11] = (cs[13].code xor 0x1f).toChar()
        cs[21] = (cs[13].code xor 0x13).toChar()
        cs[7] = (cs[4].code xor 0x12).toChar()
        cs[23] = (cs[20].code xor 9).toChar()
        cs[5] = (cs[11].code xor 0x43).toChar()
        cs[3] = (cs[24].code xor 0x1b).toChar()
        cs[2] = (cs[4].code xor 0x4c).toChar()
        cs[16] = (cs[5].code xor 0x46).toChar()
        cs[25] = (cs[22].code xor 0).toChar()
        cs[10] = (cs[4].code xor 0x11).toChar()
        cs[12] = (cs[0].code xor 2).toChar()
        cs[18] = (cs[10].code xor 0x1d).toChar()
        cs[19] = (cs[25].code xor 0xb).toChar()
        cs[26] = (cs[10].code xor 0x14).toChar()
        cs[15] = (cs[24].code xor 0x19).toChar()
        return cs
    }
}
