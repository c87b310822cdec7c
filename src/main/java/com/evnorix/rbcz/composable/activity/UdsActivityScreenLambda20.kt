/*
 * Supplies the composable body for one navigation destination. When Compose invokes it with the
 * animation scope, back-stack entry, composer and changed flags, it renders
 * PaymentRecipientPickerScreen opened on the TEMPLATES tab, using the navigation controller
 * captured at construction. The call is wrapped in a Compose trace start and end. The trace label
 * is rebuilt character by character by the companion's traceInfoChars, but only while a trace is
 * being recorded, so ordinary frames skip that work. The controller is the only state an instance
 * holds, and each invocation is independent of the previous one.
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
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * The controller is the sole field, and each invoke hands it straight to the screen. Extending
 * Lambda with arity 4 and implementing Function4 let the instance be passed wherever a
 * four-argument composable content function is expected.
 */
internal class UdsActivityScreenLambda20(private val navController: RbNavHostController) :
    Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        // The label is built only inside this check, so no char array or string is allocated when
        // no trace is running.
        if (isTraceInProgress()) {
            // The key works out to 344316000 + 303765402 - 84 = 648081318 and seeds
            // traceInfoChars. The -1 fills the second dirty-mask slot. intern() returns the pooled
            // instance of the built string, so repeated traces share one object.
            traceEventStart(1892239076, changed, -1, String(traceInfoChars(344316000 + 303765402 - 84)).intern())
        }
        // Only the first three arguments take effect as written. The final 504 is the defaults
        // mask, binary 111111000. Its set bits 3 through 8 make the callee apply its own declared
        // defaults for the parameters at positions 3 to 8. The 432 before it is the changed mask
        // passed along with the composer.
        PaymentRecipientPickerScreen(navController, PaymentRecipientPickerTab.TEMPLATES, false, false, false, false, false, false, null, composer, 432, 504)
        // The check is repeated rather than remembered, so the end event is emitted under the same
        // condition as the start event.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        // Builds the trace info text from the given key.
        private fun traceInfoChars(key: Int): CharArray {
            // The size 117 fixes the label length. Any index not assigned below keeps the zero
            // character a new CharArray starts with.
            val chars = CharArray(117)
            // This is the seed. The key is XORed with a fixed constant, and toChar keeps only the
            // low 16 bits, so the key's upper bits have no effect past this point. Each following
            // line reads one element already set on an earlier line and XORs it with a small
            // constant. The assignment order therefore matters: moving a line above the line that
            // sets its source would read a zero character instead.
            chars[39] = (0xffffefd5.toInt() xor key).toChar()
            chars[28] = (chars[39].code xor 0x12).toChar()
            chars[8] = (chars[28].code xor 8).toChar()
            chars[29] = (chars[28].code xor 2).toChar()
            chars[51] = (chars[39].code xor 0x16).toChar()
            chars[84] = (chars[51].code xor 0x1c).toChar()
            chars[82] = (chars[39].code xor 0x1c).toChar()
            chars[98] = (chars[51].code xor 0xc).toChar()
            chars[10] = (chars[28].code xor 0x18).toChar()
            chars[54] = (chars[29].code xor 0x4d).toChar()
            chars[87] = (chars[29].code xor 0x16).toChar()
            chars[78] = (chars[10].code xor 0x57).toChar()
            chars[2] = (chars[8].code xor 4).toChar()
            chars[70] = (chars[51].code xor 0xa).toChar()
            chars[15] = (chars[70].code xor 0x15).toChar()
            chars[52] = (chars[82].code xor 0xa).toChar()
            chars[34] = (chars[10].code xor 0xd).toChar()
            chars[5] = (chars[34].code xor 0x11).toChar()
            chars[62] = (chars[51].code xor 0xa).toChar()
            chars[72] = (chars[8].code xor 0x10).toChar()
            chars[109] = (chars[62].code xor 0x41).toChar()
            chars[21] = (chars[87].code xor 0x1a).toChar()
            chars[12] = (chars[34].code xor 6).toChar()
            chars[69] = (chars[28].code xor 0xf).toChar()
            chars[9] = (chars[2].code xor 0x19).toChar()
            chars[67] = (chars[12].code xor 0x4e).toChar()
            chars[50] = (chars[82].code xor 0x1d).toChar()
            chars[99] = (chars[8].code xor 0x1f).toChar()
            chars[13] = (chars[99].code xor 0x14).toChar()
            chars[94] = (chars[98].code xor 0x1a).toChar()
            chars[14] = (chars[15].code xor 0x19).toChar()
            // XOR with 0 copies the value, so indices 58 and 21 end up holding the same character.
            // The same holds for 43 and 8 and for 30 and 46.
            chars[58] = (chars[21].code xor 0).toChar()
            chars[19] = (chars[98].code xor 4).toChar()
            chars[46] = (chars[67].code xor 0x48).toChar()
            chars[86] = (chars[50].code xor 0x1d).toChar()
            chars[22] = (chars[28].code xor 0x12).toChar()
            chars[83] = (chars[39].code xor 0x1d).toChar()
            chars[57] = (chars[10].code xor 0x17).toChar()
            chars[76] = (chars[21].code xor 0x1c).toChar()
            chars[17] = (chars[86].code xor 0xc).toChar()
            chars[43] = (chars[8].code xor 0).toChar()
            chars[66] = (chars[51].code xor 0x4b).toChar()
            chars[63] = (chars[46].code xor 1).toChar()
            chars[88] = (chars[78].code xor 0x5d).toChar()
            chars[40] = (chars[19].code xor 0x2c).toChar()
            chars[30] = (chars[46].code xor 0).toChar()
            chars[36] = (chars[34].code xor 0x5a).toChar()
            chars[3] = (chars[62].code xor 0x41).toChar()
            chars[116] = (chars[46].code xor 0x5d).toChar()
            chars[64] = (chars[83].code xor 0x1d).toChar()
            chars[105] = (chars[116].code xor 0x5b).toChar()
            chars[26] = (chars[84].code xor 0x1c).toChar()
            chars[77] = (chars[19].code xor 0x53).toChar()
            chars[27] = (chars[64].code xor 0x5d).toChar()
            chars[7] = (chars[72].code xor 0xd).toChar()
            chars[106] = (chars[10].code xor 0x1c).toChar()
            chars[114] = (chars[72].code xor 0x49).toChar()
            chars[73] = (chars[57].code xor 3).toChar()
            chars[41] = (chars[88].code xor 0x10).toChar()
            chars[112] = (chars[34].code xor 0x4e).toChar()
            chars[6] = (chars[39].code xor 0x1d).toChar()
            chars[85] = (chars[88].code xor 0x1e).toChar()
            chars[11] = (chars[6].code xor 0x40).toChar()
            chars[97] = (chars[63].code xor 1).toChar()
            chars[56] = (chars[77].code xor 0x5f).toChar()
            chars[37] = (chars[39].code xor 0x26).toChar()
            chars[100] = (chars[109].code xor 0x47).toChar()
            chars[90] = (chars[54].code xor 0xe).toChar()
            chars[38] = (chars[51].code xor 1).toChar()
            chars[25] = (chars[76].code xor 0x1f).toChar()
            chars[115] = (chars[3].code xor 0x1d).toChar()
            chars[61] = (chars[15].code xor 0x17).toChar()
            chars[111] = (chars[77].code xor 0x4a).toChar()
            chars[33] = (chars[115].code xor 0x5a).toChar()
            chars[95] = (chars[6].code xor 0x2f).toChar()
            chars[18] = (chars[9].code xor 0x1b).toChar()
            chars[60] = (chars[77].code xor 0x47).toChar()
            chars[23] = (chars[40].code xor 0x20).toChar()
            chars[53] = (chars[21].code xor 1).toChar()
            chars[1] = (chars[25].code xor 3).toChar()
            chars[108] = (chars[23].code xor 0xf).toChar()
            chars[93] = (chars[34].code xor 0x10).toChar()
            chars[101] = (chars[17].code xor 0x17).toChar()
            chars[48] = (chars[95].code xor 0x12).toChar()
            chars[44] = (chars[3].code xor 0x58).toChar()
            chars[91] = (chars[34].code xor 0x5c).toChar()
            chars[107] = (chars[48].code xor 0x36).toChar()
            chars[68] = (chars[101].code xor 0x15).toChar()
            chars[81] = (chars[109].code xor 0x40).toChar()
            chars[113] = (chars[7].code xor 0x41).toChar()
            chars[24] = (chars[113].code xor 0x57).toChar()
            chars[80] = (chars[38].code xor 5).toChar()
            chars[0] = (chars[106].code xor 6).toChar()
            chars[31] = (chars[17].code xor 0xa).toChar()
            chars[92] = (chars[94].code xor 0x26).toChar()
            chars[89] = (chars[72].code xor 0x47).toChar()
            chars[55] = (chars[17].code xor 0x5f).toChar()
            chars[96] = (chars[89].code xor 0x5d).toChar()
            chars[65] = (chars[72].code xor 0x47).toChar()
            chars[45] = (chars[0].code xor 0xa).toChar()
            chars[35] = (chars[3].code xor 0x57).toChar()
            chars[110] = (chars[105].code xor 0x19).toChar()
            chars[59] = (chars[30].code xor 0x1a).toChar()
            chars[49] = (chars[91].code xor 0x4b).toChar()
            chars[79] = (chars[18].code xor 0x53).toChar()
            chars[32] = (chars[17].code xor 0x15).toChar()
            chars[74] = (chars[113].code xor 0x5a).toChar()
            chars[4] = (chars[68].code xor 0x1b).toChar()
            chars[16] = (chars[100].code xor 0x47).toChar()
            chars[104] = (chars[80].code xor 2).toChar()
            chars[42] = (chars[68].code xor 0x15).toChar()
            chars[20] = (chars[80].code xor 0x11).toChar()
            chars[102] = (chars[17].code xor 0x1a).toChar()
            chars[103] = (chars[62].code xor 0x3c).toChar()
            chars[75] = (chars[64].code xor 6).toChar()
            chars[47] = (chars[90].code xor 0x59).toChar()
            chars[71] = (chars[90].code xor 0x4e).toChar()
            // The caller owns the returned array and turns it into a String right away.
            return chars
        }
    }
}
