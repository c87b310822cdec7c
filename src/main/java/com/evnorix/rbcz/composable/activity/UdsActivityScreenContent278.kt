/*
 * Supplies the content for one navigation destination: each call passes the captured navigation
 * controller and the dark-mode State, through isDarkMode, to DownloadScreen. When a Compose tracer
 * is attached, invoke first rebuilds a 118-character label in a local array through a chain of XOR
 * steps. It then opens a trace section under a fixed key, emits the screen and closes the section.
 * The class holds only two read-only references, and the State object itself is kept and handed to
 * isDarkMode again on each call, so repeated invocations need no setup between them.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DownloadScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Captures the controller and the dark-mode State so the navigation host can call this object
 * again and again. Lambda(4) declares an arity of four, which matches the Function4 shape of a
 * composable content lambda that takes a scope receiver, one back-stack entry, the Composer and
 * the changed bitmask.
 */
private class UdsActivityScreenContent278(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) :
    Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The navigation host calls this each time the destination composes. The order is fixed:
     * optional trace start, then the screen call, then the matching trace end, so the section
     * brackets exactly the DownloadScreen composition. Here changed is only forwarded to the trace
     * event.
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // All of the label construction sits behind this check, so when no tracer is attached none
        // of the array work or string allocation runs.
        if (ComposerKt.isTraceInProgress()) {
            // A new array is created per traced call with every slot set to the zero char. The
            // slots are filled out of index order below, and String(traceKeyChars) later takes all
            // 118 of them, so any slot left unwritten would show up in the label as a zero char.
            val traceKeyChars: CharArray? = CharArray(118)
            // Seed slot built from two literals: the high bits the two constants share cancel in
            // the XOR, and the rest of the chain builds on the character stored here.
            traceKeyChars!![106] = (0xffffe6bd.toInt() xor 0xffffe6d8.toInt()).toChar()
            // From here on, each line reads a slot written above, XORs its code with a small
            // literal and stores the low 16 bits as a char. Because the reads depend on earlier
            // writes, moving a line above the one that fills its source slot would feed a zero
            // char into it.
            traceKeyChars[31] = (traceKeyChars[106]!!.code  xor 0xc).toChar()
            traceKeyChars[2] = (traceKeyChars[106]!!.code  xor 0x8).toChar()
            traceKeyChars[97] = (traceKeyChars[106]!!.code  xor 0x11).toChar()
            // Values pass through several hops. Slot 66 comes from 97, which came from 106, so
            // changing one literal alters every slot derived from it further down.
            traceKeyChars[66] = (traceKeyChars[97]!!.code  xor 0x5a).toChar()
            traceKeyChars[108] = (traceKeyChars[106]!!.code  xor 0xb).toChar()
            traceKeyChars[70] = (traceKeyChars[66]!!.code  xor 0x41).toChar()
            // XOR with 0x0 leaves the code unchanged, so this copies slot 70 into slot 74. Several
            // later lines use the same copying form.
            traceKeyChars[74] = (traceKeyChars[70]!!.code  xor 0x0).toChar()
            traceKeyChars[92] = (traceKeyChars[66]!!.code  xor 0x7b).toChar()
            traceKeyChars[37] = (traceKeyChars[92]!!.code  xor 0x0).toChar()
            traceKeyChars[22] = (traceKeyChars[70]!!.code  xor 0x1c).toChar()
            traceKeyChars[45] = (traceKeyChars[22]!!.code  xor 0x1a).toChar()
            traceKeyChars[79] = (traceKeyChars[45]!!.code  xor 0x55).toChar()
            traceKeyChars[54] = (traceKeyChars[66]!!.code  xor 0x0).toChar()
            traceKeyChars[63] = (traceKeyChars[97]!!.code  xor 0x1).toChar()
            traceKeyChars[81] = (traceKeyChars[70]!!.code  xor 0x1).toChar()
            traceKeyChars[73] = (traceKeyChars[108]!!.code  xor 0x3).toChar()
            traceKeyChars[36] = (traceKeyChars[74]!!.code  xor 0x41).toChar()
            traceKeyChars[78] = (traceKeyChars[54]!!.code  xor 0x0).toChar()
            traceKeyChars[19] = (traceKeyChars[70]!!.code  xor 0x2).toChar()
            traceKeyChars[61] = (traceKeyChars[19]!!.code  xor 0x0).toChar()
            traceKeyChars[109] = (traceKeyChars[92]!!.code  xor 0x7b).toChar()
            traceKeyChars[95] = (traceKeyChars[81]!!.code  xor 0x2f).toChar()
            traceKeyChars[57] = (traceKeyChars[45]!!.code  xor 0x7).toChar()
            traceKeyChars[110] = (traceKeyChars[79]!!.code  xor 0x57).toChar()
            traceKeyChars[88] = (traceKeyChars[54]!!.code  xor 0x5d).toChar()
            traceKeyChars[67] = (traceKeyChars[108]!!.code  xor 0x52).toChar()
            traceKeyChars[41] = (traceKeyChars[67]!!.code  xor 0x5f).toChar()
            traceKeyChars[83] = (traceKeyChars[70]!!.code  xor 0x1).toChar()
            traceKeyChars[4] = (traceKeyChars[57]!!.code  xor 0x14).toChar()
            traceKeyChars[111] = (traceKeyChars[61]!!.code  xor 0x19).toChar()
            traceKeyChars[68] = (traceKeyChars[92]!!.code  xor 0x34).toChar()
            traceKeyChars[21] = (traceKeyChars[4]!!.code  xor 0x15).toChar()
            traceKeyChars[8] = (traceKeyChars[45]!!.code  xor 0x0).toChar()
            traceKeyChars[55] = (traceKeyChars[63]!!.code  xor 0x49).toChar()
            traceKeyChars[50] = (traceKeyChars[73]!!.code  xor 0x1f).toChar()
            traceKeyChars[20] = (traceKeyChars[55]!!.code  xor 0x4c).toChar()
            traceKeyChars[26] = (traceKeyChars[95]!!.code  xor 0x24).toChar()
            traceKeyChars[3] = (traceKeyChars[20]!!.code  xor 0x5e).toChar()
            traceKeyChars[5] = (traceKeyChars[108]!!.code  xor 0xb).toChar()
            traceKeyChars[90] = (traceKeyChars[5]!!.code  xor 0x45).toChar()
            traceKeyChars[33] = (traceKeyChars[22]!!.code  xor 0x1a).toChar()
            traceKeyChars[28] = (traceKeyChars[2]!!.code  xor 0xc).toChar()
            traceKeyChars[76] = (traceKeyChars[78]!!.code  xor 0x5d).toChar()
            traceKeyChars[14] = (traceKeyChars[20]!!.code  xor 0x13).toChar()
            traceKeyChars[72] = (traceKeyChars[57]!!.code  xor 0x17).toChar()
            traceKeyChars[27] = (traceKeyChars[14]!!.code  xor 0x4d).toChar()
            traceKeyChars[82] = (traceKeyChars[61]!!.code  xor 0x2).toChar()
            traceKeyChars[69] = (traceKeyChars[108]!!.code  xor 0x0).toChar()
            traceKeyChars[77] = (traceKeyChars[2]!!.code  xor 0x53).toChar()
            traceKeyChars[116] = (traceKeyChars[72]!!.code  xor 0x4d).toChar()
            traceKeyChars[25] = (traceKeyChars[55]!!.code  xor 0x50).toChar()
            traceKeyChars[80] = (traceKeyChars[109]!!.code  xor 0x4f).toChar()
            traceKeyChars[60] = (traceKeyChars[80]!!.code  xor 0x18).toChar()
            traceKeyChars[35] = (traceKeyChars[5]!!.code  xor 0x1c).toChar()
            traceKeyChars[89] = (traceKeyChars[41]!!.code  xor 0x5d).toChar()
            traceKeyChars[105] = (traceKeyChars[92]!!.code  xor 0x27).toChar()
            traceKeyChars[117] = (traceKeyChars[69]!!.code  xor 0x47).toChar()
            traceKeyChars[10] = (traceKeyChars[22]!!.code  xor 0xa).toChar()
            traceKeyChars[58] = (traceKeyChars[63]!!.code  xor 0x1a).toChar()
            traceKeyChars[99] = (traceKeyChars[79]!!.code  xor 0x4a).toChar()
            traceKeyChars[18] = (traceKeyChars[67]!!.code  xor 0x53).toChar()
            traceKeyChars[85] = (traceKeyChars[50]!!.code  xor 0x1f).toChar()
            traceKeyChars[13] = (traceKeyChars[50]!!.code  xor 0x10).toChar()
            traceKeyChars[96] = (traceKeyChars[19]!!.code  xor 0xe).toChar()
            traceKeyChars[91] = (traceKeyChars[74]!!.code  xor 0x47).toChar()
            traceKeyChars[44] = (traceKeyChars[27]!!.code  xor 0x58).toChar()
            traceKeyChars[93] = (traceKeyChars[83]!!.code  xor 0xa).toChar()
            traceKeyChars[11] = (traceKeyChars[44]!!.code  xor 0x58).toChar()
            traceKeyChars[59] = (traceKeyChars[108]!!.code  xor 0x0).toChar()
            traceKeyChars[29] = (traceKeyChars[55]!!.code  xor 0x5f).toChar()
            traceKeyChars[87] = (traceKeyChars[73]!!.code  xor 0x18).toChar()
            traceKeyChars[48] = (traceKeyChars[13]!!.code  xor 0x31).toChar()
            traceKeyChars[32] = (traceKeyChars[8]!!.code  xor 0x1f).toChar()
            traceKeyChars[9] = (traceKeyChars[60]!!.code  xor 0xd).toChar()
            traceKeyChars[12] = (traceKeyChars[68]!!.code  xor 0x13).toChar()
            traceKeyChars[112] = (traceKeyChars[9]!!.code  xor 0x4e).toChar()
            traceKeyChars[7] = (traceKeyChars[73]!!.code  xor 0x19).toChar()
            traceKeyChars[100] = (traceKeyChars[5]!!.code  xor 0xc).toChar()
            traceKeyChars[46] = (traceKeyChars[67]!!.code  xor 0x48).toChar()
            traceKeyChars[15] = (traceKeyChars[74]!!.code  xor 0x15).toChar()
            traceKeyChars[84] = (traceKeyChars[31]!!.code  xor 0x10).toChar()
            traceKeyChars[104] = (traceKeyChars[67]!!.code  xor 0x5f).toChar()
            traceKeyChars[107] = (traceKeyChars[105]!!.code  xor 0x17).toChar()
            traceKeyChars[49] = (traceKeyChars[20]!!.code  xor 0x13).toChar()
            traceKeyChars[103] = (traceKeyChars[72]!!.code  xor 0x2a).toChar()
            traceKeyChars[52] = (traceKeyChars[95]!!.code  xor 0x24).toChar()
            traceKeyChars[1] = (traceKeyChars[46]!!.code  xor 0x1b).toChar()
            // Slot 0, the first character of the label, is filled late. A slot's position in the
            // array and its place in the write order are independent.
            traceKeyChars[0] = (traceKeyChars[14]!!.code  xor 0x0).toChar()
            traceKeyChars[75] = (traceKeyChars[54]!!.code  xor 0x5b).toChar()
            traceKeyChars[114] = (traceKeyChars[73]!!.code  xor 0x5a).toChar()
            traceKeyChars[23] = (traceKeyChars[10]!!.code  xor 0x18).toChar()
            traceKeyChars[17] = (traceKeyChars[31]!!.code  xor 0xa).toChar()
            traceKeyChars[94] = (traceKeyChars[4]!!.code  xor 0x9).toChar()
            traceKeyChars[39] = (traceKeyChars[100]!!.code  xor 0x1a).toChar()
            traceKeyChars[30] = (traceKeyChars[67]!!.code  xor 0x48).toChar()
            traceKeyChars[65] = (traceKeyChars[29]!!.code  xor 0x5d).toChar()
            traceKeyChars[42] = (traceKeyChars[7]!!.code  xor 0x0).toChar()
            traceKeyChars[34] = (traceKeyChars[112]!!.code  xor 0x4e).toChar()
            traceKeyChars[16] = (traceKeyChars[32]!!.code  xor 0x58).toChar()
            traceKeyChars[51] = (traceKeyChars[32]!!.code  xor 0x13).toChar()
            traceKeyChars[102] = (traceKeyChars[82]!!.code  xor 0x16).toChar()
            traceKeyChars[47] = (traceKeyChars[18]!!.code  xor 0x16).toChar()
            traceKeyChars[24] = (traceKeyChars[69]!!.code  xor 0xc).toChar()
            traceKeyChars[53] = (traceKeyChars[94]!!.code  xor 0x1d).toChar()
            traceKeyChars[38] = (traceKeyChars[85]!!.code  xor 0x9).toChar()
            traceKeyChars[40] = (traceKeyChars[52]!!.code  xor 0x24).toChar()
            traceKeyChars[64] = (traceKeyChars[48]!!.code  xor 0x20).toChar()
            traceKeyChars[56] = (traceKeyChars[107]!!.code  xor 0x4).toChar()
            traceKeyChars[115] = (traceKeyChars[66]!!.code  xor 0x16).toChar()
            traceKeyChars[98] = (traceKeyChars[27]!!.code  xor 0x47).toChar()
            traceKeyChars[71] = (traceKeyChars[36]!!.code  xor 0x40).toChar()
            traceKeyChars[113] = (traceKeyChars[97]!!.code  xor 0x45).toChar()
            traceKeyChars[62] = (traceKeyChars[87]!!.code  xor 0x1a).toChar()
            traceKeyChars[6] = (traceKeyChars[47]!!.code  xor 0x17).toChar()
            traceKeyChars[43] = (traceKeyChars[106]!!.code  xor 0xc).toChar()
            traceKeyChars[86] = (traceKeyChars[55]!!.code  xor 0x53).toChar()
            // This is the last assignment, and the array now holds the label that traceEventStart
            // receives.
            traceKeyChars[101] = (traceKeyChars[46]!!.code  xor 0x0).toChar()
            // Opens the trace section. The first integer is this lambda's fixed key, changed goes
            // in as the first dirty mask and -1 fills the second. The built label is the info
            // text, and intern() returns the pooled String instance, so repeated recompositions
            // with an equal label share one object.
            ComposerKt.traceEventStart(-1662312602,
                    changed,
                    -1,
                    String(traceKeyChars).intern())
        }

        // Emits the screen. The final 0 is the changed mask for DownloadScreen, which tells the
        // callee that nothing is known about its arguments, so it compares them itself when
        // deciding whether to skip.
        DownloadScreen(navController, isDarkMode(isDarkModeState), composer, 0)
        // Tracing is checked again rather than reusing the result from the top, so whether the end
        // event fires depends on the tracer state after the screen has composed.
        val traceInProgress = ComposerKt.isTraceInProgress()
        if (traceInProgress) {
            // Closes the section opened before DownloadScreen. Starts and ends must nest in pairs
            // for the trace to stay well formed.
            ComposerKt.traceEventEnd()
        }
    }
}
