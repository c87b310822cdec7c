/*
 * Composes NewAppointmentPage2Screen once with fixed sample inputs, and skips the work entirely
 * when Compose reports that nothing has changed. On a full pass it may first open a trace section.
 * It then loads topics through getTopics, creates a nav controller and builds two text arguments
 * from character arrays. It passes all of these to the screen, together with the three empty
 * callback singletons from the sibling $1$1, $1$2 and $1$3 objects. Those callbacks ignore their
 * input, so interacting with the rendered screen changes no state, and any trace section opened
 * before the screen call is closed after it under the same tracing check.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import kotlin.jvm.internal.Lambda

// Renders NewAppointmentPage2Screen with the second topic of the list selected.
internal object `ComposableSingletons$NewAppointmentPage2ScreenKt$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Compose calls this with its composer and a changed bitmask. The annotation marks the content
     * as targeting the UI applier used for layout nodes, so only UI-tree composables belong
     * inside.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, and skipping is queried only when the result is
        // 2. For changed = 6, 6 and 0xb = 2, so the pass may skip. For changed = 0 or 3 the result
        // is 0 or 3, and the body always runs. Because of the short-circuiting &&, composer is
        // dereferenced with !! only after the mask check passes.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Keeps the output of the previous composition as it is. Nothing below runs on this
            // path, so no topics are loaded and no trace event is recorded.
            composer.skipToGroupEnd()
        } else {
            // The trace name is built only while a trace is being recorded, so ordinary frames
            // never pay for the 172-step array fill below.
            if (isTraceInProgress()) {
                // Each slot is written once. The first comes from two constants, and every later
                // one is an earlier-filled slot XORed with a constant. The lines form a dependency
                // chain, so moving one above the line that fills the slot it reads would make it
                // read the CharArray default of zero and change the name.
                val cs = CharArray(172)
                // Slot 148 seeds the chain, and every other slot derives from it either directly
                // or through intermediate slots.
                cs[148] = (0xffff8b5a xor 0xffff8b2e).toInt().toChar()
                // XOR with 0 copies a slot, so slots 98 and 148 always hold the same character, as
                // do 93 and 144 further down.
                cs[98] = (cs[148].code xor 0).toChar()
                cs[109] = (cs[98].code xor 0x17).toChar()
                cs[171] = (cs[148].code xor 0x5d).toChar()
                cs[60] = (cs[171].code xor 0x40).toChar()
                cs[91] = (cs[148].code xor 3).toChar()
                cs[32] = (cs[91].code xor 2).toChar()
                cs[144] = (cs[60].code xor 0x19).toChar()
                cs[89] = (cs[144].code xor 0x3e).toChar()
                cs[14] = (cs[32].code xor 0x16).toChar()
                cs[138] = (cs[171].code xor 1).toChar()
                cs[149] = (cs[98].code xor 0x19).toChar()
                cs[141] = (cs[171].code xor 0x5e).toChar()
                cs[12] = (cs[109].code xor 0x11).toChar()
                cs[15] = (cs[171].code xor 0x53).toChar()
                cs[170] = (cs[138].code xor 0x10).toChar()
                cs[24] = (cs[91].code xor 0x15).toChar()
                cs[93] = (cs[144].code xor 0).toChar()
                cs[69] = (cs[14].code xor 0xc).toChar()
                cs[2] = (cs[149].code xor 0).toChar()
                cs[136] = (cs[12].code xor 0x4c).toChar()
                cs[7] = (cs[136].code xor 0x4a).toChar()
                cs[43] = (cs[91].code xor 0x1a).toChar()
                cs[5] = (cs[136].code xor 0x5b).toChar()
                cs[22] = (cs[171].code xor 0x5a).toChar()
                cs[97] = (cs[22].code xor 0x1d).toChar()
                cs[18] = (cs[97].code xor 1).toChar()
                cs[117] = (cs[2].code xor 1).toChar()
                cs[47] = (cs[97].code xor 0x1d).toChar()
                cs[46] = (cs[22].code xor 7).toChar()
                cs[134] = (cs[15].code xor 0xf).toChar()
                cs[131] = (cs[43].code xor 0x14).toChar()
                cs[132] = (cs[131].code xor 0x14).toChar()
                cs[30] = (cs[43].code xor 0xc).toChar()
                cs[118] = (cs[148].code xor 0x15).toChar()
                cs[120] = (cs[148].code xor 0x16).toChar()
                cs[38] = (cs[2].code xor 0x1d).toChar()
                cs[8] = (cs[89].code xor 0x27).toChar()
                cs[59] = (cs[47].code xor 0x1c).toChar()
                cs[1] = (cs[120].code xor 0xd).toChar()
                cs[158] = (cs[8].code xor 0x3a).toChar()
                cs[124] = (cs[5].code xor 0x54).toChar()
                cs[11] = (cs[91].code xor 0x59).toChar()
                cs[108] = (cs[98].code xor 0x27).toChar()
                cs[85] = (cs[7].code xor 0x1b).toChar()
                cs[168] = (cs[59].code xor 0x5e).toChar()
                cs[146] = (cs[15].code xor 0x13).toChar()
                cs[145] = (cs[18].code xor 0).toChar()
                cs[162] = (cs[131].code xor 0x1c).toChar()
                cs[88] = (cs[149].code xor 0x49).toChar()
                cs[157] = (cs[12].code xor 0x40).toChar()
                cs[96] = (cs[91].code xor 0x1e).toChar()
                cs[66] = (cs[136].code xor 0x4a).toChar()
                cs[101] = (cs[43].code xor 3).toChar()
                cs[23] = (cs[66].code xor 0x15).toChar()
                cs[41] = (cs[157].code xor 0x5c).toChar()
                cs[100] = (cs[146].code xor 0xc).toChar()
                cs[135] = (cs[138].code xor 0x5b).toChar()
                cs[113] = (cs[88].code xor 0x4a).toChar()
                cs[128] = (cs[149].code xor 3).toChar()
                cs[90] = (cs[146].code xor 0xc).toChar()
                cs[71] = (cs[117].code xor 0x1c).toChar()
                cs[143] = (cs[11].code xor 0x5e).toChar()
                cs[155] = (cs[38].code xor 0x17).toChar()
                cs[28] = (cs[47].code xor 0x15).toChar()
                cs[99] = (cs[143].code xor 0x1d).toChar()
                cs[64] = (cs[69].code xor 0xa).toChar()
                cs[31] = (cs[108].code xor 0x27).toChar()
                cs[0] = (cs[108].code xor 0x30).toChar()
                cs[42] = (cs[90].code xor 0x11).toChar()
                cs[33] = (cs[12].code xor 0).toChar()
                cs[84] = (cs[1].code xor 0x1b).toChar()
                cs[35] = (cs[71].code xor 0x5e).toChar()
                cs[161] = (cs[85].code xor 0xa).toChar()
                cs[125] = (cs[99].code xor 0x43).toChar()
                cs[129] = (cs[18].code xor 0).toChar()
                cs[80] = (cs[143].code xor 0x1e).toChar()
                cs[4] = (cs[141].code xor 0xd).toChar()
                cs[45] = (cs[85].code xor 1).toChar()
                cs[74] = (cs[134].code xor 0x14).toChar()
                cs[165] = (cs[22].code xor 0x18).toChar()
                cs[86] = (cs[135].code xor 0x1d).toChar()
                cs[61] = (cs[8].code xor 7).toChar()
                cs[79] = (cs[100].code xor 0xc).toChar()
                cs[58] = (cs[93].code xor 0).toChar()
                cs[103] = (cs[5].code xor 0x35).toChar()
                cs[25] = (cs[42].code xor 0x18).toChar()
                cs[140] = (cs[93].code xor 0x15).toChar()
                cs[55] = (cs[0].code xor 0x4d).toChar()
                cs[26] = (cs[100].code xor 0).toChar()
                cs[167] = (cs[146].code xor 0x53).toChar()
                cs[115] = (cs[93].code xor 4).toChar()
                cs[68] = (cs[170].code xor 0x7b).toChar()
                cs[169] = (cs[100].code xor 0x52).toChar()
                cs[54] = (cs[145].code xor 0xa).toChar()
                cs[3] = (cs[86].code xor 0x40).toChar()
                cs[110] = (cs[54].code xor 0x17).toChar()
                cs[65] = (cs[161].code xor 0xb).toChar()
                cs[16] = (cs[93].code xor 0x5e).toChar()
                cs[78] = (cs[14].code xor 0x30).toChar()
                cs[20] = (cs[5].code xor 0x15).toChar()
                cs[166] = (cs[88].code xor 0x50).toChar()
                cs[114] = (cs[165].code xor 0x20).toChar()
                cs[153] = (cs[134].code xor 0x25).toChar()
                cs[29] = (cs[145].code xor 0xa).toChar()
                cs[152] = (cs[131].code xor 0xd).toChar()
                cs[159] = (cs[80].code xor 0xd).toChar()
                cs[147] = (cs[33].code xor 0x1c).toChar()
                cs[34] = (cs[78].code xor 0x36).toChar()
                cs[76] = (cs[161].code xor 9).toChar()
                cs[36] = (cs[61].code xor 0xf).toChar()
                cs[116] = (cs[11].code xor 0).toChar()
                cs[94] = (cs[113].code xor 0x1e).toChar()
                cs[50] = (cs[35].code xor 0x5c).toChar()
                cs[127] = (cs[41].code xor 0xf).toChar()
                cs[111] = (cs[66].code xor 0x11).toChar()
                cs[13] = (cs[101].code xor 0xc).toChar()
                cs[17] = (cs[167].code xor 0x59).toChar()
                cs[6] = (cs[129].code xor 1).toChar()
                cs[63] = (cs[24].code xor 0xf).toChar()
                cs[126] = (cs[79].code xor 0x55).toChar()
                cs[10] = (cs[140].code xor 0x1c).toChar()
                cs[137] = (cs[111].code xor 0x45).toChar()
                cs[95] = (cs[24].code xor 0xd).toChar()
                cs[154] = (cs[109].code xor 2).toChar()
                cs[75] = (cs[98].code xor 0x16).toChar()
                cs[9] = (cs[118].code xor 0x15).toChar()
                cs[21] = (cs[46].code xor 0x1b).toChar()
                cs[39] = (cs[125].code xor 0x41).toChar()
                cs[48] = (cs[24].code xor 0x4c).toChar()
                cs[105] = (cs[66].code xor 0x13).toChar()
                cs[70] = (cs[20].code xor 0x1d).toChar()
                cs[87] = (cs[124].code xor 0x42).toChar()
                cs[139] = (cs[7].code xor 0x3a).toChar()
                cs[27] = (cs[108].code xor 0x7d).toChar()
                cs[133] = (cs[47].code xor 0x1c).toChar()
                cs[92] = (cs[8].code xor 0x28).toChar()
                cs[130] = (cs[147].code xor 0).toChar()
                cs[151] = (cs[27].code xor 0x40).toChar()
                cs[19] = (cs[75].code xor 0xf).toChar()
                cs[150] = (cs[162].code xor 0).toChar()
                cs[102] = (cs[78].code xor 0x27).toChar()
                cs[163] = (cs[18].code xor 1).toChar()
                cs[73] = (cs[111].code xor 0x16).toChar()
                cs[122] = (cs[126].code xor 0x5d).toChar()
                cs[121] = (cs[143].code xor 0x14).toChar()
                cs[142] = (cs[105].code xor 0x26).toChar()
                cs[67] = (cs[69].code xor 0x41).toChar()
                cs[62] = (cs[21].code xor 0x1b).toChar()
                cs[83] = (cs[73].code xor 0x16).toChar()
                cs[37] = (cs[154].code xor 0x11).toChar()
                cs[104] = (cs[59].code xor 0xe).toChar()
                cs[49] = (cs[18].code xor 0xc).toChar()
                cs[82] = (cs[23].code xor 0xd).toChar()
                cs[123] = (cs[103].code xor 0x7d).toChar()
                cs[112] = (cs[91].code xor 0x12).toChar()
                cs[52] = (cs[24].code xor 3).toChar()
                cs[164] = (cs[140].code xor 0x4b).toChar()
                cs[156] = (cs[152].code xor 0x11).toChar()
                cs[81] = (cs[146].code xor 0xe).toChar()
                cs[56] = (cs[36].code xor 0).toChar()
                cs[77] = (cs[155].code xor 2).toChar()
                cs[119] = (cs[155].code xor 0xa).toChar()
                cs[106] = (cs[130].code xor 0xb).toChar()
                cs[160] = (cs[158].code xor 0x21).toChar()
                cs[44] = (cs[75].code xor 7).toChar()
                cs[57] = (cs[43].code xor 0x1d).toChar()
                cs[51] = (cs[77].code xor 0).toChar()
                cs[72] = (cs[84].code xor 0x1b).toChar()
                cs[107] = (cs[81].code xor 0x55).toChar()
                cs[40] = (cs[69].code xor 6).toChar()
                cs[53] = (cs[94].code xor 4).toChar()
                // Receives a fixed key, the incoming changed mask, -1 and the assembled name.
                // Interning means recompositions that rebuild an equal name share a single String
                // instance.
                traceEventStart(607323827, changed, -1, String(cs).intern())
            }
            // getTopics supplies the sample list. The screen receives both the whole list and the
            // element at index 1, so the selected topic is always one of the offered topics.
            val topics = getTopics()
            // The empty array registers no navigators beyond the library defaults. The controller
            // is remembered in this composition, so later recompositions reuse the same instance
            // instead of creating a new one.
            val navController = rememberNavController(arrayOf<Navigator<*>>(), composer, 8)
            // Builds the two-character text. Slot 1 comes from constants and slot 0 from slot 1,
            // so these two assignments must stay in this order.
            val cs = CharArray(2)
            cs[1] = (0xffffac0f xor 0xffffac7c).toInt().toChar()
            cs[0] = (cs[1].code xor 0x10).toChar()
            // This interned text becomes the screen's second argument.
            val text = String(cs).intern()
            // Index 1 needs the list to hold at least two topics, otherwise the lookup fails
            // before the screen is composed.
            val topic = topics[1]
            // Builds a 67-character argument in the same way as the trace name, with each slot
            // read from one assigned above it. Unlike the trace name, this array is rebuilt on
            // every pass that does not skip, whether or not tracing is active.
            val cs1 = CharArray(67)
            // Slot 31 is the only slot taken from constants, and every other slot in this array
            // traces back to it.
            cs1[31] = (0x637f xor 0x635f).toChar()
            cs1[47] = (cs1[31].code xor 0x4b).toChar()
            cs1[33] = (cs1[47].code xor 0x61).toChar()
            cs1[24] = (cs1[31].code xor 0x41).toChar()
            cs1[63] = (cs1[24].code xor 4).toChar()
            cs1[61] = (cs1[47].code xor 0xa).toChar()
            cs1[56] = (cs1[31].code xor 0x4d).toChar()
            cs1[22] = (cs1[47].code xor 6).toChar()
            cs1[55] = (cs1[47].code xor 0xa).toChar()
            cs1[11] = (cs1[61].code xor 5).toChar()
            cs1[18] = (cs1[31].code xor 0x4f).toChar()
            cs1[59] = (cs1[22].code xor 0x4d).toChar()
            cs1[44] = (cs1[56].code xor 0xc).toChar()
            cs1[26] = (cs1[31].code xor 0x52).toChar()
            // Slots 38, 55 and 61 are each slot 47 XOR 0xa, and slot 41 copies slot 61, so these
            // four slots always match.
            cs1[38] = (cs1[47].code xor 0xa).toChar()
            cs1[36] = (cs1[11].code xor 0x1e).toChar()
            cs1[25] = (cs1[36].code xor 0x5a).toChar()
            cs1[15] = (cs1[47].code xor 0x5a).toChar()
            cs1[4] = (cs1[31].code xor 0x41).toChar()
            cs1[27] = (cs1[26].code xor 0x13).toChar()
            cs1[35] = (cs1[63].code xor 0xa).toChar()
            cs1[43] = (cs1[27].code xor 0x13).toChar()
            cs1[28] = (cs1[63].code xor 1).toChar()
            cs1[16] = (cs1[44].code xor 0x6b).toChar()
            cs1[58] = (cs1[36].code xor 0x1b).toChar()
            cs1[5] = (cs1[33].code xor 0x67).toChar()
            cs1[45] = (cs1[5].code xor 9).toChar()
            cs1[20] = (cs1[58].code xor 0xf).toChar()
            cs1[65] = (cs1[55].code xor 0x41).toChar()
            cs1[6] = (cs1[24].code xor 0xa).toChar()
            cs1[17] = (cs1[56].code xor 0x3d).toChar()
            // XOR with 0 makes slot 21 a copy of slot 24.
            cs1[21] = (cs1[24].code xor 0).toChar()
            cs1[12] = (cs1[28].code xor 1).toChar()
            cs1[48] = (cs1[17].code xor 0x70).toChar()
            cs1[8] = (cs1[16].code xor 0x2a).toChar()
            cs1[52] = (cs1[16].code xor 0x65).toChar()
            cs1[1] = (cs1[45].code xor 0xb).toChar()
            cs1[3] = (cs1[47].code xor 5).toChar()
            cs1[37] = (cs1[48].code xor 0x4e).toChar()
            cs1[34] = (cs1[45].code xor 0x34).toChar()
            cs1[66] = (cs1[28].code xor 0x50).toChar()
            cs1[40] = (cs1[52].code xor 4).toChar()
            cs1[54] = (cs1[12].code xor 0xb).toChar()
            cs1[13] = (cs1[36].code xor 0x11).toChar()
            cs1[50] = (cs1[37].code xor 0x64).toChar()
            cs1[49] = (cs1[17].code xor 0x63).toChar()
            cs1[0] = (cs1[25].code xor 0x70).toChar()
            cs1[14] = (cs1[44].code xor 0x41).toChar()
            cs1[64] = (cs1[33].code xor 0x61).toChar()
            cs1[30] = (cs1[56].code xor 6).toChar()
            cs1[53] = (cs1[40].code xor 0x11).toChar()
            cs1[41] = (cs1[61].code xor 0).toChar()
            cs1[23] = (cs1[35].code xor 4).toChar()
            cs1[57] = (cs1[56].code xor 6).toChar()
            cs1[62] = (cs1[40].code xor 0xf).toChar()
            cs1[46] = (cs1[3].code xor 0xb).toChar()
            cs1[2] = (cs1[12].code xor 0x1f).toChar()
            cs1[10] = (cs1[50].code xor 0x6b).toChar()
            cs1[60] = (cs1[36].code xor 8).toChar()
            cs1[29] = (cs1[56].code xor 8).toChar()
            cs1[9] = (cs1[48].code xor 0x52).toChar()
            cs1[32] = (cs1[11].code xor 0x56).toChar()
            cs1[7] = (cs1[15].code xor 0x50).toChar()
            cs1[19] = (cs1[34].code xor 0x2a).toChar()
            cs1[39] = (cs1[14].code xor 0x4d).toChar()
            cs1[42] = (cs1[43].code xor 0x52).toChar()
            cs1[51] = (cs1[8].code xor 0x70).toChar()
            // The arguments are, in order: the nav controller, the two-character text, the
            // selected topic, a literal false, the full list, the Topic callback, the 67-character
            // string, the String callback, the no-argument callback, the composer and a fixed
            // integer. The three callbacks are stateless singletons, so the same instances are
            // passed on every recomposition and none of them reacts to input.
            NewAppointmentPage2Screen(
                navController,
                text,
                topic,
                false,
                topics,
                `ComposableSingletons$NewAppointmentPage2ScreenKt$1$1`,
                String(cs1).intern(),
                `ComposableSingletons$NewAppointmentPage2ScreenKt$1$2`,
                `ComposableSingletons$NewAppointmentPage2ScreenKt$1$3`,
                composer,
                115051576
            )
            // Closes the section opened before the array fill. Both calls check isTraceInProgress,
            // so a pass made outside tracing records neither the start nor the end.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
