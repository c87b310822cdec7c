/*
 * Supplies one shared lambda that takes an AnimatedVisibilityScope, a nullable Composer and a
 * changed mask, and emits a single GreySpacer sized from the theme's spacer size. When the Compose
 * runtime is tracing, invoke first builds a 135-character label through a chain of XOR steps and
 * opens a trace section with it. It then emits the spacer and closes the section again. The object
 * has no fields, so calls share no state of their own beyond what the composer and theme lookup
 * provide, and the spacer is emitted whether tracing is on or off.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GreySpacer

/**
 * Declared as an object implementing the three-argument function type, so one instance can be
 * handed around as a composable content lambda without allocating a new closure per use.
 */
internal object ComposableSingletonsRbAmountUtilsKt1 : (AnimatedVisibilityScope, Composer?, Int) -> Unit {

    /**
     * The scope parameter is never read in the body; changed is only forwarded to traceEventStart,
     * and composer is passed on to the theme lookup and to GreySpacer.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // The whole label-building chain sits inside this check, so when no trace is running none
        // of the 135 character computations are performed.
        if (isTraceInProgress()) {
            // The trace label is assembled at runtime
            val label = CharArray(135)
            // This slot is the seed of the chain: it is the only character computed purely from
            // two constants, and every other slot is derived from it directly or through other
            // slots.
            label[60] = (0xffffaff6.toInt() xor 0xffffaf85.toInt()).toChar()
            label[56] = (label[60].code xor 0x1c).toChar()
            // XOR with 0 leaves a value unchanged, so this simply copies slot 60 into slot 126;
            // the same copy pattern appears at several other lines with 0 as the constant.
            label[126] = (label[60].code xor 0).toChar()
            label[40] = (label[60].code xor 0x1d).toChar()
            label[63] = (label[60].code xor 0x1f).toChar()
            label[14] = (label[40].code xor 0xd).toChar()
            label[39] = (label[63].code xor 3).toChar()
            label[12] = (label[40].code xor 0x1c).toChar()
            label[107] = (label[14].code xor 0xe).toChar()
            label[59] = (label[39].code xor 0).toChar()
            label[114] = (label[126].code xor 0x21).toChar()
            label[15] = (label[14].code xor 0x19).toChar()
            label[74] = (label[107].code xor 0x1e).toChar()
            label[101] = (label[107].code xor 0x51).toChar()
            label[103] = (label[39].code xor 1).toChar()
            label[36] = (label[114].code xor 0x3d).toChar()
            label[65] = (label[74].code xor 0x20).toChar()
            label[28] = (label[65].code xor 0x30).toChar()
            label[77] = (label[39].code xor 0xd).toChar()
            label[69] = (label[60].code xor 0x1f).toChar()
            label[49] = (label[101].code xor 0x49).toChar()
            label[17] = (label[15].code xor 0x19).toChar()
            label[95] = (label[60].code xor 0x11).toChar()
            label[25] = (label[101].code xor 0x50).toChar()
            label[91] = (label[107].code xor 0x43).toChar()
            label[7] = (label[40].code xor 0x1a).toChar()
            label[105] = (label[126].code xor 0x1d).toChar()
            label[100] = (label[114].code xor 0x7c).toChar()
            label[47] = (label[14].code xor 0xe).toChar()
            label[96] = (label[14].code xor 7).toChar()
            label[50] = (label[91].code xor 0x40).toChar()
            label[46] = (label[96].code xor 5).toChar()
            label[32] = (label[77].code xor 0xd).toChar()
            label[121] = (label[17].code xor 0x17).toChar()
            label[37] = (label[50].code xor 3).toChar()
            label[51] = (label[100].code xor 0x5a).toChar()
            label[45] = (label[40].code xor 0x40).toChar()
            label[67] = (label[74].code xor 0x1d).toChar()
            label[11] = (label[101].code xor 0x12).toChar()
            label[34] = (label[32].code xor 0x41).toChar()
            label[108] = (label[77].code xor 0xd).toChar()
            label[19] = (label[37].code xor 0).toChar()
            // Another XOR with 0, so slot 1 ends up holding the same character as slot 36.
            label[1] = (label[36].code xor 0).toChar()
            label[58] = (label[39].code xor 0x1f).toChar()
            label[27] = (label[103].code xor 0x40).toChar()
            label[73] = (label[46].code xor 0xf).toChar()
            label[4] = (label[49].code xor 0xf).toChar()
            label[72] = (label[28].code xor 0xc).toChar()
            label[110] = (label[59].code xor 0x1c).toChar()
            label[66] = (label[34].code xor 0x47).toChar()
            label[109] = (label[107].code xor 0x18).toChar()
            label[26] = (label[77].code xor 7).toChar()
            label[42] = (label[45].code xor 0x40).toChar()
            label[24] = (label[40].code xor 0xc).toChar()
            label[134] = (label[45].code xor 7).toChar()
            label[10] = (label[19].code xor 0x14).toChar()
            label[97] = (label[17].code xor 2).toChar()
            label[130] = (label[4].code xor 0x40).toChar()
            label[48] = (label[32].code xor 0).toChar()
            label[23] = (label[42].code xor 0xf).toChar()
            label[124] = (label[11].code xor 0x47).toChar()
            label[118] = (label[126].code xor 0x1c).toChar()
            label[22] = (label[65].code xor 0x20).toChar()
            label[93] = (label[95].code xor 3).toChar()
            label[84] = (label[134].code xor 0x7c).toChar()
            label[21] = (label[50].code xor 1).toChar()
            label[98] = (label[45].code xor 3).toChar()
            label[62] = (label[51].code xor 0x16).toChar()
            label[88] = (label[91].code xor 0x5d).toChar()
            label[5] = (label[23].code xor 4).toChar()
            label[94] = (label[66].code xor 4).toChar()
            label[86] = (label[66].code xor 0).toChar()
            label[111] = (label[101].code xor 2).toChar()
            label[83] = (label[10].code xor 0xd).toChar()
            label[54] = (label[19].code xor 0x43).toChar()
            label[106] = (label[124].code xor 0x10).toChar()
            label[125] = (label[118].code xor 3).toChar()
            label[119] = (label[39].code xor 0x1a).toChar()
            label[44] = (label[77].code xor 0x11).toChar()
            label[76] = (label[86].code xor 0x3b).toChar()
            label[85] = (label[65].code xor 0x27).toChar()
            label[61] = (label[17].code xor 2).toChar()
            label[43] = (label[130].code xor 0x4e).toChar()
            label[82] = (label[1].code xor 1).toChar()
            label[71] = (label[72].code xor 0x1b).toChar()
            label[68] = (label[76].code xor 0x35).toChar()
            label[9] = (label[88].code xor 7).toChar()
            label[2] = (label[50].code xor 3).toChar()
            label[64] = (label[27].code xor 0x4b).toChar()
            label[90] = (label[21].code xor 0x1b).toChar()
            label[116] = (label[24].code xor 0x23).toChar()
            label[115] = (label[125].code xor 0xe).toChar()
            label[53] = (label[10].code xor 1).toChar()
            label[129] = (label[44].code xor 7).toChar()
            label[87] = (label[68].code xor 0xb).toChar()
            label[41] = (label[76].code xor 0x37).toChar()
            label[3] = (label[121].code xor 0x5a).toChar()
            label[20] = (label[115].code xor 0x12).toChar()
            // Slot 60 is used as a source again here, long after it was set; a slot may feed many
            // later slots, not just the next one.
            label[128] = (label[60].code xor 0x18).toChar()
            label[117] = (label[76].code xor 0x3f).toChar()
            label[57] = (label[60].code xor 0x1e).toChar()
            label[35] = (label[39].code xor 0xc).toChar()
            label[132] = (label[51].code xor 0x45).toChar()
            label[123] = (label[67].code xor 0x1a).toChar()
            label[30] = (label[121].code xor 0x19).toChar()
            label[18] = (label[54].code xor 0x41).toChar()
            label[99] = (label[41].code xor 0x54).toChar()
            label[80] = (label[3].code xor 0x41).toChar()
            label[112] = (label[34].code xor 0xe).toChar()
            label[122] = (label[4].code xor 0x2f).toChar()
            label[55] = (label[23].code xor 0x22).toChar()
            label[120] = (label[88].code xor 0x1d).toChar()
            label[102] = (label[40].code xor 0xf).toChar()
            label[8] = (label[4].code xor 0x13).toChar()
            label[104] = (label[85].code xor 0x1b).toChar()
            label[75] = (label[41].code xor 0x41).toChar()
            label[0] = (label[58].code xor 0x13).toChar()
            label[52] = (label[112].code xor 0x45).toChar()
            label[89] = (label[23].code xor 0x2a).toChar()
            label[133] = (label[64].code xor 0x55).toChar()
            label[13] = (label[7].code xor 0x16).toChar()
            label[81] = (label[14].code xor 0x16).toChar()
            label[29] = (label[57].code xor 2).toChar()
            label[92] = (label[74].code xor 0x1f).toChar()
            label[6] = (label[37].code xor 3).toChar()
            label[16] = (label[66].code xor 0x47).toChar()
            label[33] = (label[62].code xor 0xc).toChar()
            label[131] = (label[123].code xor 0x45).toChar()
            label[79] = (label[75].code xor 0x49).toChar()
            label[31] = (label[117].code xor 0).toChar()
            label[38] = (label[21].code xor 0x1f).toChar()
            label[70] = (label[119].code xor 0x10).toChar()
            label[127] = (label[33].code xor 0x40).toChar()
            label[113] = (label[39].code xor 0x47).toChar()
            // This is the last assignment in the chain; the array is complete only after this line
            // runs, so the string must not be built any earlier.
            label[78] = (label[43].code xor 0x35).toChar()
            traceEventStart(-1692185061, changed, -1, String(label).intern())
        }
        // The spacer call runs outside both trace checks, so it happens on every invocation. Its
        // third argument is read through Spaces.getInstance with the current composer and
        // UnifiedDesignSystemTheme.stable, so the value follows whatever theme is in effect for
        // this composition. The first two arguments are fixed at 0.dp, and 54 and 0 are passed as
        // constant trailing arguments.
        GreySpacer(0.dp, 0.dp, UnifiedDesignSystemTheme.Spaces.getInstance(composer, UnifiedDesignSystemTheme.stable).spacerSize, composer, 54, 0)
        // Tracing is checked a second time rather than reusing the earlier result, and
        // traceEventEnd closes the section opened by traceEventStart above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
