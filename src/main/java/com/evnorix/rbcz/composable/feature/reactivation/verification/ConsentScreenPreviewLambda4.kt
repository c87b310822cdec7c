/*
 * Renders ConsentContent in one fixed state: both consent boxes are unchecked, no error is shown
 * and the checkbox is enabled. Each of its six callbacks is wired to a singleton lambda object.
 * Compose drives it through invoke, passing the composer and a change bitmask, and the body either
 * skips its group or renders. When tracing is active, the render is wrapped in a trace section.
 * The object holds no state, so every call that renders produces the same arguments. The trace key
 * -412587908 is the same key under which ReactivationVerificationConsentScreenLambdas registers
 * this object as lambda4.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Renders the consent content with fixed arguments and predefined callbacks.
 */
internal object ConsentScreenPreviewLambda4 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Entry point that Compose calls with the current composer and the changed bitmask. It takes
     * no other input, so whether it skips depends only on those flags and on the composer's own
     * skipping state.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips only when the masked bits equal 2 and the composer reports that it may skip.
        // Masking with 0xb keeps bits 0, 1 and 3. For example, changed = 2 gives 2 and can skip,
        // and changed = 6 also gives 2 because bit 2 is dropped. By contrast, changed = 3 gives 3
        // and always renders. Because && short-circuits, composer is dereferenced here only when
        // the mask matches, and the !! throws if it is null at that point.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // Leaves the previously emitted content in place and moves the composer past this
            // group without running the body.
            composer.skipToGroupEnd()
        } else {
            // The trace name is built only inside this guard, so the 190-element array and the
            // intern call cost nothing when no trace is being recorded.
            if (isTraceInProgress()) {
                val cs = CharArray(190)
                // Seed of the chain: this slot comes from two constants rather than from another
                // slot, and the lines after it build on it directly or indirectly.
                cs[171] = (0x5d26 xor 0x5d48).toChar()
                cs[99] = (cs[171].code xor 8).toChar()
                cs[119] = (cs[99].code xor 8).toChar()
                cs[118] = (cs[171].code xor 0xb).toChar()
                cs[10] = (cs[118].code xor 0x1c).toChar()
                cs[22] = (cs[119].code xor 0x1d).toChar()
                cs[24] = (cs[99].code xor 4).toChar()
                cs[145] = (cs[22].code xor 0x21).toChar()
                cs[124] = (cs[99].code xor 7).toChar()
                // Worked case: XOR with 1 flips only the lowest bit, so cs[55] differs from cs[24]
                // in bit 0 alone. Since cs[24] is cs[99] xor 4, cs[55] differs from cs[99] in bits
                // 0 and 2.
                cs[55] = (cs[24].code xor 1).toChar()
                cs[26] = (cs[99].code xor 3).toChar()
                cs[165] = (cs[55].code xor 0x17).toChar()
                cs[125] = (cs[165].code xor 0x19).toChar()
                cs[104] = (cs[125].code xor 4).toChar()
                cs[60] = (cs[26].code xor 0xb).toChar()
                cs[76] = (cs[124].code xor 0xd).toChar()
                cs[162] = (cs[145].code xor 0x3b).toChar()
                cs[79] = (cs[162].code xor 6).toChar()
                cs[187] = (cs[55].code xor 0x50).toChar()
                cs[15] = (cs[76].code xor 0x16).toChar()
                cs[180] = (cs[55].code xor 6).toChar()
                cs[13] = (cs[60].code xor 0xc).toChar()
                cs[11] = (cs[118].code xor 0x4b).toChar()
                cs[91] = (cs[24].code xor 0x16).toChar()
                cs[65] = (cs[180].code xor 0x15).toChar()
                // XOR with 0 leaves the value unchanged, so cs[126] ends up equal to cs[24]. The
                // same holds for the other xor 0 lines, such as cs[146] copying cs[158] and cs[71]
                // copying cs[111].
                cs[126] = (cs[24].code xor 0).toChar()
                cs[59] = (cs[171].code xor 1).toChar()
                cs[155] = (cs[65].code xor 0x1f).toChar()
                cs[135] = (cs[124].code xor 0xe).toChar()
                cs[90] = (cs[104].code xor 8).toChar()
                cs[69] = (cs[22].code xor 0x11).toChar()
                cs[105] = (cs[91].code xor 0x1b).toChar()
                cs[62] = (cs[59].code xor 0x2c).toChar()
                cs[136] = (cs[104].code xor 7).toChar()
                cs[42] = (cs[171].code xor 0x18).toChar()
                cs[82] = (cs[90].code xor 0x45).toChar()
                cs[100] = (cs[65].code xor 0x19).toChar()
                cs[2] = (cs[76].code xor 1).toChar()
                cs[158] = (cs[13].code xor 7).toChar()
                cs[117] = (cs[104].code xor 0xc).toChar()
                cs[44] = (cs[162].code xor 0x1d).toChar()
                cs[40] = (cs[11].code xor 0x5a).toChar()
                cs[36] = (cs[171].code xor 0x1c).toChar()
                cs[111] = (cs[82].code xor 0x41).toChar()
                cs[25] = (cs[119].code xor 2).toChar()
                cs[33] = (cs[76].code xor 0x1e).toChar()
                cs[64] = (cs[33].code xor 0x1f).toChar()
                cs[19] = (cs[62].code xor 0x2e).toChar()
                cs[49] = (cs[55].code xor 0x15).toChar()
                cs[131] = (cs[100].code xor 0x47).toChar()
                cs[140] = (cs[135].code xor 0x1a).toChar()
                cs[146] = (cs[158].code xor 0).toChar()
                cs[143] = (cs[104].code xor 0x49).toChar()
                cs[30] = (cs[44].code xor 0x15).toChar()
                cs[84] = (cs[60].code xor 0xb).toChar()
                cs[114] = (cs[82].code xor 0x77).toChar()
                cs[103] = (cs[55].code xor 0x17).toChar()
                cs[72] = (cs[44].code xor 0x27).toChar()
                cs[3] = (cs[25].code xor 0x42).toChar()
                cs[39] = (cs[140].code xor 0x16).toChar()
                cs[27] = (cs[26].code xor 0x4b).toChar()
                cs[47] = (cs[39].code xor 0xd).toChar()
                cs[183] = (cs[84].code xor 0xe).toChar()
                cs[175] = (cs[60].code xor 0x1a).toChar()
                cs[89] = (cs[158].code xor 0x13).toChar()
                cs[189] = (cs[180].code xor 0x4c).toChar()
                cs[139] = (cs[2].code xor 2).toChar()
                cs[78] = (cs[26].code xor 0x11).toChar()
                cs[58] = (cs[125].code xor 4).toChar()
                cs[71] = (cs[111].code xor 0).toChar()
                cs[167] = (cs[158].code xor 0xa).toChar()
                cs[35] = (cs[124].code xor 0x4f).toChar()
                cs[130] = (cs[143].code xor 0x14).toChar()
                cs[168] = (cs[189].code xor 0x47).toChar()
                cs[173] = (cs[62].code xor 0x26).toChar()
                cs[129] = (cs[15].code xor 0x57).toChar()
                cs[116] = (cs[162].code xor 0x1b).toChar()
                cs[81] = (cs[171].code xor 0x1d).toChar()
                cs[74] = (cs[81].code xor 0x1d).toChar()
                cs[176] = (cs[111].code xor 0x36).toChar()
                cs[21] = (cs[143].code xor 0x4f).toChar()
                cs[57] = (cs[103].code xor 0).toChar()
                cs[185] = (cs[116].code xor 0x48).toChar()
                cs[68] = (cs[135].code xor 0xe).toChar()
                cs[87] = (cs[100].code xor 0x1d).toChar()
                cs[148] = (cs[65].code xor 0x13).toChar()
                cs[61] = (cs[171].code xor 0x40).toChar()
                cs[45] = (cs[173].code xor 0xc).toChar()
                cs[86] = (cs[140].code xor 0x16).toChar()
                cs[83] = (cs[176].code xor 1).toChar()
                cs[107] = (cs[187].code xor 0x70).toChar()
                cs[121] = (cs[167].code xor 0x1b).toChar()
                cs[17] = (cs[57].code xor 0x17).toChar()
                cs[147] = (cs[22].code xor 0x12).toChar()
                cs[0] = (cs[89].code xor 0x15).toChar()
                cs[109] = (cs[68].code xor 0xf).toChar()
                cs[6] = (cs[82].code xor 0x4a).toChar()
                cs[18] = (cs[33].code xor 0x1d).toChar()
                cs[123] = (cs[124].code xor 0xd).toChar()
                cs[120] = (cs[22].code xor 0x38).toChar()
                cs[161] = (cs[22].code xor 0x15).toChar()
                cs[115] = (cs[125].code xor 0xe).toChar()
                cs[133] = (cs[3].code xor 0x4f).toChar()
                cs[43] = (cs[15].code xor 0x1b).toChar()
                cs[106] = (cs[103].code xor 0x1a).toChar()
                cs[34] = (cs[115].code xor 6).toChar()
                cs[38] = (cs[25].code xor 0xd).toChar()
                cs[112] = (cs[39].code xor 0xd).toChar()
                cs[101] = (cs[145].code xor 0x31).toChar()
                cs[174] = (cs[68].code xor 0xf).toChar()
                cs[1] = (cs[133].code xor 0xe).toChar()
                cs[181] = (cs[173].code xor 0xb).toChar()
                cs[163] = (cs[47].code xor 0xd).toChar()
                cs[77] = (cs[161].code xor 3).toChar()
                cs[97] = (cs[116].code xor 0).toChar()
                cs[177] = (cs[84].code xor 6).toChar()
                cs[29] = (cs[55].code xor 6).toChar()
                cs[153] = (cs[36].code xor 6).toChar()
                cs[137] = (cs[175].code xor 0xd).toChar()
                cs[172] = (cs[34].code xor 0x16).toChar()
                cs[93] = (cs[79].code xor 0).toChar()
                cs[52] = (cs[123].code xor 5).toChar()
                cs[128] = (cs[25].code xor 0xd).toChar()
                cs[127] = (cs[161].code xor 2).toChar()
                cs[28] = (cs[161].code xor 0).toChar()
                cs[164] = (cs[49].code xor 0x17).toChar()
                cs[96] = (cs[34].code xor 0).toChar()
                cs[8] = (cs[65].code xor 0x19).toChar()
                cs[170] = (cs[6].code xor 1).toChar()
                cs[80] = (cs[82].code xor 0x4a).toChar()
                cs[56] = (cs[58].code xor 8).toChar()
                cs[20] = (cs[168].code xor 0x1e).toChar()
                cs[182] = (cs[140].code xor 0x5b).toChar()
                cs[5] = (cs[2].code xor 8).toChar()
                cs[16] = (cs[25].code xor 0x42).toChar()
                cs[7] = (cs[185].code xor 0x4e).toChar()
                cs[122] = (cs[80].code xor 0x40).toChar()
                cs[150] = (cs[128].code xor 8).toChar()
                cs[186] = (cs[69].code xor 0x50).toChar()
                cs[46] = (cs[170].code xor 0).toChar()
                cs[63] = (cs[130].code xor 0x5b).toChar()
                cs[144] = (cs[126].code xor 0x4a).toChar()
                cs[54] = (cs[63].code xor 6).toChar()
                cs[142] = (cs[44].code xor 0x4a).toChar()
                cs[53] = (cs[105].code xor 9).toChar()
                cs[160] = (cs[183].code xor 2).toChar()
                cs[92] = (cs[129].code xor 0x44).toChar()
                cs[41] = (cs[109].code xor 7).toChar()
                cs[108] = (cs[54].code xor 6).toChar()
                cs[149] = (cs[81].code xor 7).toChar()
                cs[178] = (cs[137].code xor 0xb).toChar()
                cs[188] = (cs[173].code xor 0x53).toChar()
                cs[12] = (cs[107].code xor 0x31).toChar()
                cs[134] = (cs[144].code xor 0x46).toChar()
                cs[152] = (cs[86].code xor 2).toChar()
                cs[67] = (cs[104].code xor 0x1a).toChar()
                cs[32] = (cs[108].code xor 0x1a).toChar()
                cs[113] = (cs[41].code xor 0x1d).toChar()
                cs[159] = (cs[15].code xor 8).toChar()
                cs[31] = (cs[45].code xor 0x1d).toChar()
                cs[166] = (cs[136].code xor 7).toChar()
                cs[48] = (cs[64].code xor 0x43).toChar()
                cs[88] = (cs[29].code xor 0xc).toChar()
                cs[138] = (cs[92].code xor 4).toChar()
                cs[4] = (cs[173].code xor 0x1f).toChar()
                cs[85] = (cs[150].code xor 8).toChar()
                cs[132] = (cs[57].code xor 0x48).toChar()
                cs[66] = (cs[108].code xor 0).toChar()
                cs[179] = (cs[66].code xor 0xa).toChar()
                cs[70] = (cs[139].code xor 3).toChar()
                cs[141] = (cs[46].code xor 0x1c).toChar()
                cs[102] = (cs[122].code xor 0x4f).toChar()
                cs[110] = (cs[99].code xor 0x15).toChar()
                cs[94] = (cs[147].code xor 0xf).toChar()
                cs[156] = (cs[92].code xor 7).toChar()
                cs[73] = (cs[58].code xor 0).toChar()
                cs[157] = (cs[29].code xor 0x33).toChar()
                cs[184] = (cs[132].code xor 0x48).toChar()
                cs[151] = (cs[175].code xor 2).toChar()
                cs[95] = (cs[183].code xor 0x3d).toChar()
                cs[9] = (cs[65].code xor 4).toChar()
                cs[14] = (cs[120].code xor 0x28).toChar()
                cs[154] = (cs[112].code xor 7).toChar()
                cs[23] = (cs[56].code xor 0).toChar()
                cs[98] = (cs[10].code xor 0x10).toChar()
                cs[51] = (cs[64].code xor 0x1f).toChar()
                cs[37] = (cs[185].code xor 0x5f).toChar()
                cs[75] = (cs[79].code xor 8).toChar()
                cs[50] = (cs[101].code xor 6).toChar()
                // Last assignment before the array is turned into text. String(cs) below uses all
                // 190 slots, so the trace name is exactly 190 characters long.
                cs[169] = (cs[39].code xor 0x20).toChar()
                // Opens the trace section with key -412587908, passing the incoming changed flags
                // as the first dirty mask and -1 as the second. String(cs) copies the array into a
                // new string, and intern() returns the JVM's canonical instance for that text, so
                // repeated traces share one string object.
                traceEventStart(-412587908, changed, -1, String(cs).intern())
            }
            // Passes only literal values and singletons, so the rendered consent state is
            // identical on every call: both checked flags false, shouldShowError false and
            // checkboxEnabled true. Each callback is an INSTANCE singleton, so recompositions hand
            // ConsentContent the same function objects rather than new ones.
            ConsentContent(
                isChecked = false,
                isTermsChecked = false,
                shouldShowError = false,
                onTermsLinkClick = ConsentScreenPreviewLambda4_1.INSTANCE,
                onPrivacyLinkClick = ConsentScreenPreviewLambda4_2.INSTANCE,
                onLiabilityLinkClick = ConsentScreenPreviewLambda4_3.INSTANCE,
                checkboxEnabled = true,
                onTermsHyperlinkToggle = ConsentScreenPreviewLambda4_4.INSTANCE,
                onCheckedChange = ConsentScreenPreviewLambda4_5.INSTANCE,
                onDismiss = ConsentScreenPreviewLambda4_6.INSTANCE
            )
            // Rechecks the tracing flag instead of reusing the earlier result, then ends the
            // section opened by traceEventStart once ConsentContent has returned.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
