/*
 * Supplies the content for the activation destination: every invocation forwards the captured
 * navigation controller and the dark-mode State, through isDarkMode, to ActivateScreen. Trace
 * support wraps that single call. If a tracer is attached, a 118-character label is rebuilt in a
 * local array by a chain of XOR steps and reported with traceEventStart under a fixed key, and
 * traceEventEnd follows the screen. The class holds only two read-only references, so the same
 * instance can be invoked for each recomposition of the destination.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.ActivateScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Constructed with the two values the destination needs. The Lambda base with arity 4 and the
 * Function4 interface together let it be stored and called as a composable content function that
 * takes the animation scope, the back-stack entry, the Composer and the changed bits.
 */
private class UdsActivityScreenContent279(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) :
    Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Each call runs three steps in order: an optional trace start, the ActivateScreen call and
     * the matching trace end. The Composer received here is forwarded unchanged to ActivateScreen,
     * and changed is used only as a trace argument.
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        // Guards the label building, so that outside tracing invoke goes straight to the screen
        // call and no array is allocated.
        if (ComposerKt.isTraceInProgress()) {
            // A zero-filled array is created for each traced call. Slots are written in a
            // scattered order and the final String takes all 118 characters, so the write sequence
            // below decides each character's content while the index decides its position.
            val traceKeyChars: CharArray? = CharArray(118)
            // This is the only line built from two literals. They share their high byte, which the
            // XOR removes, and the result seeds slot 48 for the chain that follows.
            traceKeyChars!![48] = (0x4483 xor 0x44d0).toChar()
            // Following lines take an earlier slot's code, XOR it with a literal and keep the low
            // 16 bits as a char. Reading a slot before it is written would yield the zero char, so
            // the sequence must keep its order.
            traceKeyChars[4] = (traceKeyChars[48]!!.code  xor 0x29).toChar()
            traceKeyChars[72] = (traceKeyChars[48]!!.code  xor 0x2a).toChar()
            traceKeyChars[44] = (traceKeyChars[48]!!.code  xor 0x25).toChar()
            // Dependencies chain: slot 21 derives from 44, which derives from 48, so editing one
            // literal changes the slots built from it later.
            traceKeyChars[21] = (traceKeyChars[44]!!.code  xor 0x19).toChar()
            traceKeyChars[28] = (traceKeyChars[44]!!.code  xor 0x17).toChar()
            traceKeyChars[71] = (traceKeyChars[72]!!.code  xor 0x17).toChar()
            traceKeyChars[9] = (traceKeyChars[72]!!.code  xor 0xd).toChar()
            traceKeyChars[57] = (traceKeyChars[72]!!.code  xor 0x17).toChar()
            traceKeyChars[105] = (traceKeyChars[28]!!.code  xor 0x13).toChar()
            // XOR with 0x0 copies slot 21 into slot 86 without change.
            traceKeyChars[86] = (traceKeyChars[21]!!.code  xor 0x0).toChar()
            traceKeyChars[40] = (traceKeyChars[72]!!.code  xor 0x38).toChar()
            traceKeyChars[93] = (traceKeyChars[57]!!.code  xor 0xa).toChar()
            traceKeyChars[70] = (traceKeyChars[21]!!.code  xor 0x0).toChar()
            traceKeyChars[55] = (traceKeyChars[93]!!.code  xor 0x58).toChar()
            traceKeyChars[52] = (traceKeyChars[55]!!.code  xor 0x59).toChar()
            traceKeyChars[113] = (traceKeyChars[28]!!.code  xor 0x50).toChar()
            traceKeyChars[83] = (traceKeyChars[93]!!.code  xor 0xa).toChar()
            traceKeyChars[31] = (traceKeyChars[70]!!.code  xor 0x6).toChar()
            traceKeyChars[60] = (traceKeyChars[52]!!.code  xor 0x1c).toChar()
            traceKeyChars[7] = (traceKeyChars[40]!!.code  xor 0x35).toChar()
            traceKeyChars[41] = (traceKeyChars[105]!!.code  xor 0x11).toChar()
            traceKeyChars[103] = (traceKeyChars[113]!!.code  xor 0x62).toChar()
            traceKeyChars[68] = (traceKeyChars[83]!!.code  xor 0xf).toChar()
            traceKeyChars[36] = (traceKeyChars[72]!!.code  xor 0x57).toChar()
            traceKeyChars[12] = (traceKeyChars[70]!!.code  xor 0x1d).toChar()
            traceKeyChars[81] = (traceKeyChars[44]!!.code  xor 0x18).toChar()
            traceKeyChars[84] = (traceKeyChars[40]!!.code  xor 0x38).toChar()
            traceKeyChars[63] = (traceKeyChars[83]!!.code  xor 0x1b).toChar()
            traceKeyChars[25] = (traceKeyChars[48]!!.code  xor 0x3f).toChar()
            traceKeyChars[11] = (traceKeyChars[60]!!.code  xor 0x57).toChar()
            traceKeyChars[91] = (traceKeyChars[36]!!.code  xor 0x6).toChar()
            traceKeyChars[66] = (traceKeyChars[60]!!.code  xor 0x57).toChar()
            traceKeyChars[19] = (traceKeyChars[68]!!.code  xor 0xc).toChar()
            traceKeyChars[106] = (traceKeyChars[66]!!.code  xor 0x4b).toChar()
            traceKeyChars[46] = (traceKeyChars[19]!!.code  xor 0x19).toChar()
            traceKeyChars[27] = (traceKeyChars[81]!!.code  xor 0x40).toChar()
            traceKeyChars[96] = (traceKeyChars[7]!!.code  xor 0x17).toChar()
            traceKeyChars[14] = (traceKeyChars[66]!!.code  xor 0x4d).toChar()
            traceKeyChars[110] = (traceKeyChars[40]!!.code  xor 0x2a).toChar()
            traceKeyChars[17] = (traceKeyChars[110]!!.code  xor 0x8).toChar()
            traceKeyChars[42] = (traceKeyChars[83]!!.code  xor 0x1a).toChar()
            traceKeyChars[26] = (traceKeyChars[4]!!.code  xor 0x1f).toChar()
            traceKeyChars[67] = (traceKeyChars[42]!!.code  xor 0x48).toChar()
            traceKeyChars[49] = (traceKeyChars[103]!!.code  xor 0x30).toChar()
            traceKeyChars[37] = (traceKeyChars[26]!!.code  xor 0x30).toChar()
            traceKeyChars[6] = (traceKeyChars[103]!!.code  xor 0x3d).toChar()
            traceKeyChars[59] = (traceKeyChars[42]!!.code  xor 0x1a).toChar()
            traceKeyChars[5] = (traceKeyChars[41]!!.code  xor 0x6).toChar()
            traceKeyChars[97] = (traceKeyChars[9]!!.code  xor 0x0).toChar()
            traceKeyChars[79] = (traceKeyChars[21]!!.code  xor 0x53).toChar()
            traceKeyChars[87] = (traceKeyChars[42]!!.code  xor 0x1).toChar()
            traceKeyChars[101] = (traceKeyChars[70]!!.code  xor 0x1b).toChar()
            traceKeyChars[115] = (traceKeyChars[84]!!.code  xor 0x40).toChar()
            traceKeyChars[111] = (traceKeyChars[19]!!.code  xor 0x19).toChar()
            traceKeyChars[89] = (traceKeyChars[41]!!.code  xor 0x5d).toChar()
            traceKeyChars[2] = (traceKeyChars[46]!!.code  xor 0x19).toChar()
            traceKeyChars[114] = (traceKeyChars[66]!!.code  xor 0x19).toChar()
            traceKeyChars[53] = (traceKeyChars[4]!!.code  xor 0x14).toChar()
            traceKeyChars[35] = (traceKeyChars[44]!!.code  xor 0xf).toChar()
            traceKeyChars[61] = (traceKeyChars[26]!!.code  xor 0x8).toChar()
            traceKeyChars[64] = (traceKeyChars[17]!!.code  xor 0x10).toChar()
            traceKeyChars[75] = (traceKeyChars[11]!!.code  xor 0x5b).toChar()
            traceKeyChars[33] = (traceKeyChars[6]!!.code  xor 0x7).toChar()
            traceKeyChars[108] = (traceKeyChars[60]!!.code  xor 0x17).toChar()
            traceKeyChars[56] = (traceKeyChars[7]!!.code  xor 0x15).toChar()
            traceKeyChars[54] = (traceKeyChars[70]!!.code  xor 0x41).toChar()
            traceKeyChars[90] = (traceKeyChars[41]!!.code  xor 0x43).toChar()
            traceKeyChars[45] = (traceKeyChars[59]!!.code  xor 0x7).toChar()
            traceKeyChars[109] = (traceKeyChars[57]!!.code  xor 0x40).toChar()
            traceKeyChars[69] = (traceKeyChars[64]!!.code  xor 0x1d).toChar()
            traceKeyChars[94] = (traceKeyChars[55]!!.code  xor 0x4f).toChar()
            traceKeyChars[73] = (traceKeyChars[17]!!.code  xor 0xe).toChar()
            traceKeyChars[32] = (traceKeyChars[41]!!.code  xor 0x15).toChar()
            traceKeyChars[82] = (traceKeyChars[91]!!.code  xor 0x47).toChar()
            // Slot 0, the label's first character, is filled only here, long after slots that
            // follow it in the array.
            traceKeyChars[0] = (traceKeyChars[89]!!.code  xor 0x5d).toChar()
            traceKeyChars[3] = (traceKeyChars[12]!!.code  xor 0x5c).toChar()
            traceKeyChars[80] = (traceKeyChars[63]!!.code  xor 0x14).toChar()
            traceKeyChars[24] = (traceKeyChars[97]!!.code  xor 0x16).toChar()
            traceKeyChars[117] = (traceKeyChars[59]!!.code  xor 0x47).toChar()
            traceKeyChars[76] = (traceKeyChars[36]!!.code  xor 0x5d).toChar()
            traceKeyChars[95] = (traceKeyChars[67]!!.code  xor 0x7d).toChar()
            traceKeyChars[43] = (traceKeyChars[115]!!.code  xor 0x50).toChar()
            traceKeyChars[1] = (traceKeyChars[80]!!.code  xor 0xe).toChar()
            traceKeyChars[74] = (traceKeyChars[56]!!.code  xor 0xe).toChar()
            traceKeyChars[10] = (traceKeyChars[37]!!.code  xor 0x2c).toChar()
            traceKeyChars[99] = (traceKeyChars[67]!!.code  xor 0x4a).toChar()
            traceKeyChars[22] = (traceKeyChars[25]!!.code  xor 0x1f).toChar()
            traceKeyChars[8] = (traceKeyChars[11]!!.code  xor 0x47).toChar()
            traceKeyChars[62] = (traceKeyChars[72]!!.code  xor 0x16).toChar()
            traceKeyChars[51] = (traceKeyChars[90]!!.code  xor 0x45).toChar()
            traceKeyChars[112] = (traceKeyChars[55]!!.code  xor 0x6).toChar()
            traceKeyChars[47] = (traceKeyChars[117]!!.code  xor 0x50).toChar()
            traceKeyChars[98] = (traceKeyChars[109]!!.code  xor 0x47).toChar()
            traceKeyChars[77] = (traceKeyChars[113]!!.code  xor 0xf).toChar()
            traceKeyChars[15] = (traceKeyChars[76]!!.code  xor 0x9).toChar()
            traceKeyChars[18] = (traceKeyChars[51]!!.code  xor 0xa).toChar()
            traceKeyChars[78] = (traceKeyChars[57]!!.code  xor 0x40).toChar()
            traceKeyChars[34] = (traceKeyChars[117]!!.code  xor 0x5d).toChar()
            traceKeyChars[16] = (traceKeyChars[9]!!.code  xor 0x5a).toChar()
            traceKeyChars[65] = (traceKeyChars[31]!!.code  xor 0x57).toChar()
            traceKeyChars[92] = (traceKeyChars[55]!!.code  xor 0x69).toChar()
            traceKeyChars[102] = (traceKeyChars[64]!!.code  xor 0xa).toChar()
            traceKeyChars[107] = (traceKeyChars[27]!!.code  xor 0x4b).toChar()
            traceKeyChars[13] = (traceKeyChars[89]!!.code  xor 0x5c).toChar()
            traceKeyChars[116] = (traceKeyChars[115]!!.code  xor 0x8).toChar()
            traceKeyChars[88] = (traceKeyChars[51]!!.code  xor 0x16).toChar()
            traceKeyChars[29] = (traceKeyChars[45]!!.code  xor 0xa).toChar()
            traceKeyChars[38] = (traceKeyChars[60]!!.code  xor 0x1d).toChar()
            traceKeyChars[50] = (traceKeyChars[7]!!.code  xor 0x6).toChar()
            traceKeyChars[30] = (traceKeyChars[96]!!.code  xor 0x17).toChar()
            traceKeyChars[104] = (traceKeyChars[57]!!.code  xor 0xd).toChar()
            traceKeyChars[58] = (traceKeyChars[77]!!.code  xor 0x51).toChar()
            traceKeyChars[85] = (traceKeyChars[59]!!.code  xor 0x3).toChar()
            traceKeyChars[23] = (traceKeyChars[86]!!.code  xor 0xe).toChar()
            traceKeyChars[20] = (traceKeyChars[17]!!.code  xor 0x13).toChar()
            traceKeyChars[100] = (traceKeyChars[65]!!.code  xor 0x57).toChar()
            // This is the final write, and after it the array is turned into the label.
            traceKeyChars[39] = (traceKeyChars[53]!!.code  xor 0x1d).toChar()
            // Starts the trace section with this lambda's own fixed key. Changed is passed as the
            // first dirty mask, -1 as the second, and the interned label as the info text, so
            // equal labels from repeated calls resolve to the single pooled String.
            ComposerKt.traceEventStart(-1115919961,
                    changed,
                    -1,
                    String(traceKeyChars).intern())
        }

        // Emits the activation screen with 0 as its changed mask, meaning the callee treats all
        // its arguments as uncertain and checks them itself before skipping.
        ActivateScreen(navController, isDarkMode(isDarkModeState), composer, 0)
        // The tracing flag is read afresh after the screen rather than taken from the check at the
        // top.
        val traceInProgress = ComposerKt.isTraceInProgress()
        if (traceInProgress) {
            // Ends the section begun before ActivateScreen so start and end events stay paired.
            ComposerKt.traceEventEnd()
        }
    }
}
