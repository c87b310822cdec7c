/*
 * Holds one shared Compose lambda that draws SettingsScreen with fixed arguments and a
 * NavHostController built from the current Android context. The lambda is created once inside the
 * singleton object through composableLambdaInstance and reused wherever the field is read. On each
 * run it either skips or does three steps: it opens a trace section while tracing is active, calls
 * SettingsScreen, then closes that section. Two private helpers rebuild char arrays at run time:
 * one gives the trace label, the other a three-char string passed to SettingsScreen.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R

/**
 * A Kotlin object, so the field below is built once, when the object is first used, and every
 * reader gets the same instance. The lambda body captures no outside values, which is what lets
 * one instance serve every caller.
 */
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * composableLambdaInstance wraps the block under key 1032338162 with tracking turned off. The
     * result is cast to Function2<Composer, Int, Unit>, the shape callers invoke it with, and the
     * suppression covers that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    public val settingsScreenContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1032338162,
            false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, i: Int) {
                    // Skips only when the masked bits equal 2 and the composer allows skipping.
                    // Example: i = 2 gives 2 and 0xb = 2, so the group is skipped if
                    // composer.skipping is true. i = 3 gives 3, so the body runs even when
                    // skipping is allowed.
                    if ((i and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            // The label is built only while a trace is recording, so normal runs
                            // do none of the char work. The seed is a constant expression, so
                            // every build yields the same chars.
                            val cs = traceInfoChars((-41 - 1557093167) xor 0x9c947575.toInt())
                            // Uses the same key as composableLambdaInstance above, i as the first
                            // dirty value and -1 as the second. intern() returns the pooled
                            // String, so repeated runs share one instance.
                            traceEventStart(1032338162, i, -1, String(cs).intern())
                        }
                        // LocalContext is read through composer.consume. A new NavHostController
                        // is constructed from it on every run of this body, because the call is
                        // not wrapped in remember.
                        val controller = NavHostController(composer.consume(LocalContext))
                        // The three-char string from textArgumentChars becomes the fourteenth
                        // argument of SettingsScreen below.
                        val argumentChars = textArgumentChars(904724444 + 260110755 - 8)
                        // Eighteen positional values come first, then the Composer and three Int
                        // masks. The three Boolean lambdas ignore their argument and do nothing
                        // when invoked. Nothing here is named, so the order must match
                        // SettingsScreen's parameter list exactly.
                        SettingsScreen(
                            controller, true, true, false, { _: Boolean -> }, true, { _: Boolean -> }, false,
                            R.string.settings_select_language_czech, false, { _: Boolean -> }, true, true,
                            String(argumentChars).intern(), true, true, true, true, composer, 907767224, 14380470, 128
                        )
                        // Ends the trace section only when tracing is active, mirroring the
                        // guarded start above.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }

                private fun traceInfoChars(i: Int) = CharArray(127).apply {
                    this[2] = (0xffffd1b0.toInt() xor i).toChar()
                    this[62] = (this[2].code xor 2).toChar()
                    this[44] = (this[62].code xor 65).toChar()
                    // Every XOR constant in this function is below 0x80, so each written slot
                    // differs from slot 2 only in its low seven bits.
                    this[121] = (this[2].code xor 25).toChar()
                    this[9] = (this[62].code xor 27).toChar()
                    this[37] = (this[9].code xor 17).toChar()
                    this[123] = (this[121].code xor 67).toChar()
                    this[87] = (this[9].code xor 16).toChar()
                    this[28] = (this[37].code xor 3).toChar()
                    this[59] = (this[62].code xor 3).toChar()
                    this[94] = (this[62].code xor 1).toChar()
                    this[38] = (this[87].code xor 16).toChar()
                    this[116] = (this[59].code xor 9).toChar()
                    this[101] = (this[28].code xor 21).toChar()
                    this[6] = (this[2].code xor 3).toChar()
                    this[32] = (this[44].code xor 91).toChar()
                    this[67] = (this[101].code xor 22).toChar()
                    this[66] = (this[62].code xor 60).toChar()
                    this[64] = (this[116].code xor 22).toChar()
                    this[79] = (this[32].code xor 27).toChar()
                    this[47] = (this[101].code xor 30).toChar()
                    this[13] = (this[87].code xor 6).toChar()
                    this[53] = (this[62].code xor 3).toChar()
                    // XOR with 0 copies the code unchanged, so slot 82 equals slot 44. Slot 3 is a
                    // copy of slot 44 the same way, and slot 16 is a copy of slot 82.
                    this[82] = (this[44].code xor 0).toChar()
                    this[112] = (this[79].code xor 29).toChar()
                    this[63] = (this[44].code xor 64).toChar()
                    this[0] = (this[67].code xor 6).toChar()
                    this[70] = (this[44].code xor 71).toChar()
                    this[20] = (this[6].code xor 30).toChar()
                    this[24] = (this[112].code xor 17).toChar()
                    this[113] = (this[63].code xor 61).toChar()
                    this[73] = (this[37].code xor 22).toChar()
                    this[26] = (this[121].code xor 17).toChar()
                    this[30] = (this[47].code xor 12).toChar()
                    this[3] = (this[44].code xor 0).toChar()
                    this[29] = (this[70].code xor 12).toChar()
                    this[25] = (this[30].code xor 13).toChar()
                    this[35] = (this[101].code xor 93).toChar()
                    this[84] = (this[121].code xor 21).toChar()
                    this[10] = (this[84].code xor 24).toChar()
                    this[103] = (this[101].code xor 83).toChar()
                    this[36] = (this[79].code xor 29).toChar()
                    this[22] = (this[9].code xor 7).toChar()
                    this[71] = (this[84].code xor 15).toChar()
                    this[78] = (this[112].code xor 22).toChar()
                    this[97] = (this[36].code xor 10).toChar()
                    this[43] = (this[113].code xor 32).toChar()
                    this[12] = (this[37].code xor 23).toChar()
                    this[16] = (this[82].code xor 0).toChar()
                    this[95] = (this[22].code xor 28).toChar()
                    this[61] = (this[97].code xor 13).toChar()
                    this[77] = (this[101].code xor 22).toChar()
                    this[125] = (this[3].code xor 31).toChar()
                    this[11] = (this[112].code xor 93).toChar()
                    this[74] = (this[103].code xor 115).toChar()
                    this[46] = (this[82].code xor 65).toChar()
                    this[60] = (this[87].code xor 1).toChar()
                    this[115] = (this[71].code xor 28).toChar()
                    this[92] = (this[121].code xor 72).toChar()
                    this[56] = (this[37].code xor 12).toChar()
                    this[57] = (this[24].code xor 12).toChar()
                    this[4] = (this[32].code xor 15).toChar()
                    this[7] = (this[92].code xor 72).toChar()
                    this[93] = (this[73].code xor 18).toChar()
                    this[14] = (this[20].code xor 19).toChar()
                    this[119] = (this[95].code xor 65).toChar()
                    this[105] = (this[9].code xor 39).toChar()
                    this[102] = (this[113].code xor 109).toChar()
                    this[68] = (this[116].code xor 17).toChar()
                    this[117] = (this[60].code xor 0).toChar()
                    this[1] = (this[125].code xor 94).toChar()
                    this[52] = (this[63].code xor 12).toChar()
                    this[90] = (this[84].code xor 80).toChar()
                    this[96] = (this[36].code xor 29).toChar()
                    this[122] = (this[13].code xor 88).toChar()
                    this[51] = (this[6].code xor 15).toChar()
                    this[109] = (this[10].code xor 16).toChar()
                    this[120] = (this[84].code xor 10).toChar()
                    this[110] = (this[113].code xor 61).toChar()
                    this[91] = (this[101].code xor 93).toChar()
                    this[54] = (this[67].code xor 0).toChar()
                    this[41] = (this[97].code xor 23).toChar()
                    this[114] = (this[6].code xor 13).toChar()
                    this[39] = (this[68].code xor 0).toChar()
                    this[69] = (this[64].code xor 7).toChar()
                    this[126] = (this[6].code xor 71).toChar()
                    this[118] = (this[96].code xor 0).toChar()
                    this[124] = (this[20].code xor 70).toChar()
                    this[100] = (this[13].code xor 23).toChar()
                    this[81] = (this[6].code xor 26).toChar()
                    this[76] = (this[28].code xor 20).toChar()
                    this[49] = (this[67].code xor 10).toChar()
                    this[83] = (this[20].code xor 28).toChar()
                    this[80] = (this[10].code xor 50).toChar()
                    this[21] = (this[113].code xor 60).toChar()
                    this[98] = (this[21].code xor 2).toChar()
                    this[108] = (this[46].code xor 27).toChar()
                    this[8] = (this[91].code xor 71).toChar()
                    this[27] = (this[100].code xor 91).toChar()
                    this[88] = (this[53].code xor 13).toChar()
                    this[15] = (this[96].code xor 20).toChar()
                    this[75] = (this[2].code xor 14).toChar()
                    this[42] = (this[113].code xor 52).toChar()
                    this[107] = (this[67].code xor 17).toChar()
                    this[99] = (this[103].code xor 79).toChar()
                    this[104] = (this[78].code xor 77).toChar()
                    this[89] = (this[14].code xor 78).toChar()
                    this[45] = (this[61].code xor 55).toChar()
                    this[19] = (this[60].code xor 8).toChar()
                    this[34] = (this[98].code xor 8).toChar()
                    this[55] = (this[54].code xor 54).toChar()
                    this[17] = (this[75].code xor 0).toChar()
                    this[106] = (this[82].code xor 75).toChar()
                    this[86] = (this[49].code xor 13).toChar()
                    this[65] = (this[107].code xor 80).toChar()
                    this[72] = (this[81].code xor 19).toChar()
                    this[23] = (this[35].code xor 79).toChar()
                    this[48] = (this[92].code xor 76).toChar()
                    this[33] = (this[99].code xor 29).toChar()
                    this[58] = (this[0].code xor 4).toChar()
                    this[111] = (this[87].code xor 3).toChar()
                    this[40] = (this[63].code xor 7).toChar()
                    this[85] = (this[17].code xor 14).toChar()
                    this[31] = (this[7].code xor 0).toChar()
                    this[18] = (this[119].code xor 65).toChar()
                    this[5] = (this[44].code xor 75).toChar()
                    this[50] = (this[36].code xor 0).toChar()
                }

                // The seed goes into slot 1. Slots 2 and 0 are each XORed with 0, so all three
                // hold the same char and the string is that char three times. The 0xfffff916 upper
                // half is dropped by toChar, as in traceInfoChars.
                private fun textArgumentChars(i: Int) = CharArray(3).apply {
                    this[1] = (0xfffff916.toInt() xor i).toChar()
                    this[2] = (this[1].code xor 0).toChar()
                    this[0] = (this[2].code xor 0).toChar()
                }
            }
        ) as Function2<Composer, Int, Unit>
}
