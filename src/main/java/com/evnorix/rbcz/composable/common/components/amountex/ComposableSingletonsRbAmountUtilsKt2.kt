/*
 * Supplies one shared lambda of type (Composer, Int) -> Unit that emits amountKeyboardLayout with
 * fixed arguments. Each call first decides from the changed mask and composer.skipping whether it
 * may skip. If it may, it jumps to the end of its group. Otherwise it opens a trace section when
 * tracing is active, using a 135-character label built by a chain of XOR steps, calls
 * amountKeyboardLayout, and closes the section. The object has no fields, so calls share no state
 * apart from the composer.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A singleton object implementing the two-argument function type, so the same instance serves
 * every use site without creating a new lambda.
 */
internal object ComposableSingletonsRbAmountUtilsKt2 : (Composer, Int) -> Unit {

    /**
     * Unlike the spacer lambda, this one takes a non-null Composer, because it reads
     * composer.skipping and calls skipToGroupEnd directly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Masking changed with 0xb keeps bits 0, 1 and 3. Content is skipped only when that masked
        // value is exactly 2 and the composer reports skipping. For example, changed = 2 or
        // changed = 6 both give 2 and may skip, while changed = 0 gives 0 and changed = 3 gives 3,
        // so those always run the body.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The label chain below is evaluated only while a trace is in progress; otherwise the
            // body goes straight to amountKeyboardLayout.
            if (isTraceInProgress()) {
                // The trace label is assembled at runtime
                val label = CharArray(135)
                // Seed of the chain: the only slot computed from two constants alone, and the one
                // every other slot ultimately derives from.
                label[95] = (0xffffcd60.toInt() xor 0xffffcd02.toInt()).toChar()
                label[115] = (label[95].code xor 0).toChar()
                label[81] = (label[115].code xor 0x17).toChar()
                label[89] = (label[81].code xor 0x3e).toChar()
                label[46] = (label[115].code xor 3).toChar()
                label[82] = (label[115].code xor 0xc).toChar()
                label[105] = (label[82].code xor 0).toChar()
                label[44] = (label[89].code xor 0x38).toChar()
                label[24] = (label[89].code xor 0x29).toChar()
                label[92] = (label[44].code xor 0x1f).toChar()
                label[100] = (label[46].code xor 0x4f).toChar()
                label[54] = (label[44].code xor 0x5d).toChar()
                label[30] = (label[24].code xor 0xf).toChar()
                label[106] = (label[92].code xor 0x15).toChar()
                label[86] = (label[105].code xor 7).toChar()
                label[117] = (label[86].code xor 4).toChar()
                label[71] = (label[82].code xor 0x1a).toChar()
                label[1] = (label[71].code xor 0x1b).toChar()
                label[70] = (label[81].code xor 0x10).toChar()
                label[59] = (label[1].code xor 0).toChar()
                label[121] = (label[115].code xor 0x16).toChar()
                label[74] = (label[30].code xor 0x1e).toChar()
                label[65] = (label[89].code xor 0x18).toChar()
                label[111] = (label[117].code xor 0x53).toChar()
                label[78] = (label[89].code xor 0xa).toChar()
                label[15] = (label[100].code xor 0x54).toChar()
                label[41] = (label[81].code xor 0x10).toChar()
                label[129] = (label[65].code xor 0x27).toChar()
                label[35] = (label[70].code xor 6).toChar()
                label[131] = (label[129].code xor 0x45).toChar()
                label[38] = (label[54].code xor 0x5e).toChar()
                label[63] = (label[111].code xor 0x52).toChar()
                label[32] = (label[54].code xor 0x41).toChar()
                label[14] = (label[129].code xor 0x17).toChar()
                label[109] = (label[74].code xor 6).toChar()
                label[2] = (label[129].code xor 0x19).toChar()
                label[75] = (label[81].code xor 0x51).toChar()
                // Slot 0 is filled well into the chain, so array position and assignment order are
                // unrelated; only the dependency order between lines must be kept.
                label[0] = (label[95].code xor 1).toChar()
                label[93] = (label[70].code xor 4).toChar()
                label[87] = (label[81].code xor 0x19).toChar()
                label[56] = (label[93].code xor 0xe).toChar()
                label[134] = (label[86].code xor 0x40).toChar()
                label[28] = (label[82].code xor 0xd).toChar()
                label[13] = (label[71].code xor 0x16).toChar()
                label[19] = (label[117].code xor 0).toChar()
                label[67] = (label[71].code xor 0x1a).toChar()
                label[112] = (label[75].code xor 4).toChar()
                label[64] = (label[100].code xor 0x4b).toChar()
                label[127] = (label[112].code xor 0xe).toChar()
                label[36] = (label[131].code xor 0x5e).toChar()
                label[116] = (label[121].code xor 0x35).toChar()
                label[8] = (label[67].code xor 7).toChar()
                label[118] = (label[54].code xor 0x41).toChar()
                label[119] = (label[15].code xor 0xf).toChar()
                label[51] = (label[15].code xor 0xe).toChar()
                label[80] = (label[59].code xor 0).toChar()
                label[33] = (label[131].code xor 0x5f).toChar()
                label[73] = (label[0].code xor 0xd).toChar()
                label[91] = (label[73].code xor 0x40).toChar()
                label[12] = (label[109].code xor 7).toChar()
                label[16] = (label[38].code xor 0x5e).toChar()
                label[66] = (label[63].code xor 5).toChar()
                label[113] = (label[91].code xor 6).toChar()
                label[11] = (label[95].code xor 0x4c).toChar()
                label[50] = (label[44].code xor 0x1d).toChar()
                label[103] = (label[71].code xor 0x1a).toChar()
                label[23] = (label[91].code xor 0x4f).toChar()
                label[27] = (label[86].code xor 0x47).toChar()
                label[42] = (label[117].code xor 3).toChar()
                label[4] = (label[86].code xor 0x13).toChar()
                label[25] = (label[105].code xor 2).toChar()
                label[107] = (label[12].code xor 0x1f).toChar()
                label[83] = (label[50].code xor 0x1a).toChar()
                label[22] = (label[67].code xor 0x1d).toChar()
                label[34] = (label[112].code xor 0xe).toChar()
                // Another copy by XOR with 0: slot 125 gets the same character as slot 25.
                label[125] = (label[25].code xor 0).toChar()
                label[88] = (label[63].code xor 0x1f).toChar()
                label[128] = (label[64].code xor 0xe).toChar()
                label[132] = (label[27].code xor 0x1b).toChar()
                label[122] = (label[125].code xor 0x39).toChar()
                label[123] = (label[65].code xor 0x27).toChar()
                label[104] = (label[71].code xor 0x1b).toChar()
                label[21] = (label[42].code xor 1).toChar()
                label[40] = (label[111].code xor 0x50).toChar()
                label[94] = (label[112].code xor 0x4d).toChar()
                label[5] = (label[92].code xor 9).toChar()
                label[72] = (label[59].code xor 0).toChar()
                label[79] = (label[82].code xor 3).toChar()
                label[84] = (label[128].code xor 0x3e).toChar()
                label[9] = (label[46].code xor 0x15).toChar()
                label[29] = (label[119].code xor 0x1a).toChar()
                label[130] = (label[91].code xor 0x14).toChar()
                label[96] = (label[117].code xor 9).toChar()
                label[68] = (label[74].code xor 0x14).toChar()
                label[26] = (label[16].code xor 0x4b).toChar()
                label[48] = (label[122].code xor 0x3a).toChar()
                label[98] = (label[96].code xor 0x49).toChar()
                label[126] = (label[51].code xor 7).toChar()
                label[37] = (label[111].code xor 0x53).toChar()
                label[133] = (label[70].code xor 0x53).toChar()
                label[69] = (label[134].code xor 0x45).toChar()
                label[58] = (label[48].code xor 0x1f).toChar()
                label[49] = (label[115].code xor 0x17).toChar()
                label[77] = (label[130].code xor 0x58).toChar()
                label[31] = (label[15].code xor 0x17).toChar()
                label[108] = (label[134].code xor 0x46).toChar()
                label[120] = (label[122].code xor 0x3b).toChar()
                label[7] = (label[122].code xor 0x21).toChar()
                label[43] = (label[71].code xor 0).toChar()
                label[47] = (label[0].code xor 0xe).toChar()
                label[57] = (label[30].code xor 0).toChar()
                label[97] = (label[24].code xor 3).toChar()
                label[101] = (label[0].code xor 0x5f).toChar()
                label[62] = (label[122].code xor 0x37).toChar()
                label[61] = (label[50].code xor 0xf).toChar()
                label[18] = (label[29].code xor 0).toChar()
                label[110] = (label[125].code xor 0x1f).toChar()
                label[6] = (label[107].code xor 3).toChar()
                label[60] = (label[121].code xor 7).toChar()
                label[90] = (label[33].code xor 0x1a).toChar()
                label[76] = (label[40].code xor 0x3c).toChar()
                label[3] = (label[63].code xor 0x42).toChar()
                label[102] = (label[132].code xor 0x54).toChar()
                label[53] = (label[56].code xor 0x17).toChar()
                label[124] = (label[111].code xor 0x57).toChar()
                label[39] = (label[74].code xor 0x1c).toChar()
                label[20] = (label[128].code xor 0x1b).toChar()
                label[45] = (label[8].code xor 0x47).toChar()
                label[114] = (label[95].code xor 0x30).toChar()
                label[52] = (label[127].code xor 0x4b).toChar()
                label[85] = (label[64].code xor 0x11).toChar()
                label[17] = (label[83].code xor 0x17).toChar()
                label[55] = (label[120].code xor 0x2d).toChar()
                label[10] = (label[22].code xor 0xa).toChar()
                // The final assignment in the chain; the label is complete only after this line.
                label[99] = (label[18].code xor 0x5d).toChar()
                // String(label) builds the label from all 135 slots, and intern() returns the
                // pooled instance for that content. The fixed integer key, the incoming changed
                // mask and -1 are passed with the label to open the section.
                traceEventStart(-1749691719, changed, -1, String(label).intern())
            }
            // Called with fixed arguments true, null and 54 together with the composer, so every
            // non-skipped invocation produces the same call.
            amountKeyboardLayout(true, null, composer, 54)
            // Tracing is checked again before closing the section opened by traceEventStart.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken only when the masked changed value is 2 and the composer is skipping;
            // skipToGroupEnd moves the composer past this group's content instead of emitting it
            // again, and no trace section is opened on this path.
            composer.skipToGroupEnd()
        }
    }
}
