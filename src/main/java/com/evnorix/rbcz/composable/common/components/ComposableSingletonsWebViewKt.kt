/*
 * Holds one shared composable lambda, created once when the object is initialised, and a getter
 * that returns it. When Compose runs the lambda it passes a Composer and a flags int. The lambda
 * then either skips or renders WebPageScreen with a text value built in place. While a trace is
 * being recorded, that render is wrapped in matching trace start and end events. Both the trace
 * label and the screen's text are assembled character by character from char arrays, and neither
 * string is cached between runs.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * The lambda below is created during object initialisation, so the field and the getter hand every
 * caller the same instance, not a new lambda per call.
 */
object ComposableSingletonsWebViewKt {

    // Composable lambda that shows the web page screen with a fixed address.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var open: Function2<Composer, Int, Unit> = composableLambdaInstance(-48768354, false, fun(composer: Composer, i: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3 of the flags, and the body is skipped only if the
        // result is exactly 2 and the composer allows skipping. For example, i = 2 gives 2 and i =
        // 6 gives 6 and 11 = 2, so both may skip. i = 3 gives 3, so bit 0 forces the body to run.
        if ((i and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the output from the previous composition in place, and no string is
            // built.
            composer.skipToGroupEnd()
        } else {
            // The 113-character label is only built while tracing is active, so the per-character
            // work costs nothing in normal runs.
            if (isTraceInProgress()) {
                // Every entry is derived by XOR from an entry set on an earlier line, so these
                // assignments must keep their order. Moving one above its source would read an
                // unset zero char and change the label.
                val cArr = CharArray(113)
                // This is the only entry seeded from constants, and every other entry of this
                // array depends on it through the chain of XORs below.
                cArr[20] = (0x59e5 xor 0x5995).toChar()
                cArr[56] = (cArr[20].code xor 0x23).toChar()
                cArr[79] = (cArr[56].code xor 0x3e).toChar()
                cArr[52] = (cArr[79].code xor 0xc).toChar()
                cArr[43] = (cArr[20].code xor 4).toChar()
                cArr[66] = (cArr[79].code xor 0x49).toChar()
                cArr[30] = (cArr[43].code xor 0x19).toChar()
                cArr[46] = (cArr[43].code xor 0x37).toChar()
                cArr[23] = (cArr[66].code xor 0x45).toChar()
                cArr[19] = (cArr[23].code xor 0xc).toChar()
                cArr[64] = (cArr[23].code xor 0xf).toChar()
                cArr[112] = (cArr[66].code xor 0xd).toChar()
                cArr[103] = (cArr[52].code xor 8).toChar()
                cArr[42] = (cArr[43].code xor 0x1a).toChar()
                cArr[17] = (cArr[56].code xor 0x30).toChar()
                cArr[38] = (cArr[79].code xor 0x1d).toChar()
                cArr[54] = (cArr[19].code xor 1).toChar()
                cArr[51] = (cArr[54].code xor 0x1f).toChar()
                cArr[32] = (cArr[56].code xor 0x3c).toChar()
                cArr[67] = (cArr[64].code xor 0x39).toChar()
                cArr[78] = (cArr[30].code xor 0xc).toChar()
                cArr[0] = (cArr[52].code xor 2).toChar()
                cArr[73] = (cArr[78].code xor 0x16).toChar()
                cArr[96] = (cArr[79].code xor 0x53).toChar()
                cArr[35] = (cArr[38].code xor 0x13).toChar()
                cArr[57] = (cArr[42].code xor 7).toChar()
                cArr[99] = (cArr[79].code xor 0x3a).toChar()
                cArr[8] = (cArr[32].code xor 6).toChar()
                cArr[75] = (cArr[56].code xor 0x27).toChar()
                cArr[80] = (cArr[51].code xor 0x11).toChar()
                cArr[92] = (cArr[99].code xor 0x3a).toChar()
                cArr[40] = (cArr[75].code xor 0x1a).toChar()
                cArr[47] = (cArr[32].code xor 0).toChar()
                cArr[15] = (cArr[80].code xor 0x18).toChar()
                cArr[36] = (cArr[32].code xor 0).toChar()
                cArr[29] = (cArr[57].code xor 6).toChar()
                cArr[88] = (cArr[80].code xor 0xc).toChar()
                cArr[110] = (cArr[112].code xor 0x1e).toChar()
                cArr[74] = (cArr[42].code xor 0x25).toChar()
                cArr[28] = (cArr[0].code xor 0).toChar()
                cArr[60] = (cArr[35].code xor 0xf).toChar()
                cArr[14] = (cArr[52].code xor 2).toChar()
                cArr[55] = (cArr[19].code xor 8).toChar()
                cArr[83] = (cArr[54].code xor 0x41).toChar()
                cArr[81] = (cArr[54].code xor 8).toChar()
                cArr[11] = (cArr[40].code xor 0x40).toChar()
                cArr[48] = (cArr[60].code xor 1).toChar()
                cArr[59] = (cArr[55].code xor 2).toChar()
                cArr[24] = (cArr[83].code xor 0x4f).toChar()
                cArr[63] = (cArr[35].code xor 0xc).toChar()
                cArr[72] = (cArr[59].code xor 2).toChar()
                cArr[7] = (cArr[19].code xor 0x19).toChar()
                cArr[49] = (cArr[73].code xor 7).toChar()
                cArr[45] = (cArr[42].code xor 0x40).toChar()
                cArr[4] = (cArr[92].code xor 0x17).toChar()
                cArr[1] = (cArr[20].code xor 0x1f).toChar()
                cArr[109] = (cArr[56].code xor 0x69).toChar()
                cArr[5] = (cArr[103].code xor 0xc).toChar()
                cArr[94] = (cArr[17].code xor 0x16).toChar()
                cArr[77] = (cArr[19].code xor 1).toChar()
                cArr[13] = (cArr[48].code xor 0xf).toChar()
                cArr[22] = (cArr[64].code xor 0x1d).toChar()
                cArr[86] = (cArr[17].code xor 0x5f).toChar()
                cArr[98] = (cArr[86].code xor 0x14).toChar()
                cArr[70] = (cArr[24].code xor 0x34).toChar()
                cArr[50] = (cArr[45].code xor 0x41).toChar()
                cArr[6] = (cArr[43].code xor 0x1a).toChar()
                cArr[107] = (cArr[52].code xor 0xa).toChar()
                cArr[111] = (cArr[79].code xor 0x54).toChar()
                cArr[91] = (cArr[45].code xor 0x57).toChar()
                cArr[44] = (cArr[67].code xor 0x24).toChar()
                cArr[27] = (cArr[86].code xor 0x12).toChar()
                cArr[31] = (cArr[47].code xor 2).toChar()
                cArr[65] = (cArr[23].code xor 0x12).toChar()
                cArr[58] = (cArr[6].code xor 0).toChar()
                cArr[95] = (cArr[17].code xor 0x10).toChar()
                cArr[10] = (cArr[74].code xor 0x32).toChar()
                cArr[90] = (cArr[43].code xor 0x1a).toChar()
                cArr[37] = (cArr[77].code xor 1).toChar()
                cArr[87] = (cArr[37].code xor 0xc).toChar()
                cArr[93] = (cArr[49].code xor 0x1f).toChar()
                cArr[97] = (cArr[43].code xor 0x54).toChar()
                cArr[3] = (cArr[64].code xor 0x40).toChar()
                cArr[84] = (cArr[92].code xor 0x5c).toChar()
                cArr[39] = (cArr[70].code xor 0x39).toChar()
                cArr[2] = (cArr[50].code xor 2).toChar()
                cArr[34] = (cArr[39].code xor 0x41).toChar()
                cArr[69] = (cArr[34].code xor 0x4c).toChar()
                cArr[21] = (cArr[69].code xor 0xd).toChar()
                cArr[62] = (cArr[23].code xor 0x15).toChar()
                cArr[16] = (cArr[23].code xor 0x4f).toChar()
                cArr[68] = (cArr[44].code xor 0x16).toChar()
                cArr[25] = (cArr[88].code xor 2).toChar()
                cArr[41] = (cArr[43].code xor 0x11).toChar()
                cArr[105] = (cArr[21].code xor 0x18).toChar()
                cArr[101] = (cArr[109].code xor 0x58).toChar()
                cArr[102] = (cArr[39].code xor 0x39).toChar()
                cArr[108] = (cArr[36].code xor 0x1b).toChar()
                cArr[71] = (cArr[30].code xor 4).toChar()
                cArr[53] = (cArr[41].code xor 7).toChar()
                cArr[61] = (cArr[105].code xor 0x12).toChar()
                cArr[33] = (cArr[86].code xor 0x52).toChar()
                cArr[26] = (cArr[84].code xor 0x54).toChar()
                cArr[82] = (cArr[78].code xor 0).toChar()
                cArr[100] = (cArr[24].code xor 7).toChar()
                cArr[89] = (cArr[1].code xor 0).toChar()
                cArr[76] = (cArr[27].code xor 0).toChar()
                cArr[18] = (cArr[53].code xor 0xd).toChar()
                cArr[9] = (cArr[37].code xor 0x19).toChar()
                cArr[12] = (cArr[24].code xor 0x10).toChar()
                cArr[104] = (cArr[91].code xor 0x1c).toChar()
                cArr[106] = (cArr[88].code xor 0x40).toChar()
                cArr[85] = (cArr[109].code xor 0x14).toChar()
                // The label is interned before being passed, and -1 is passed as the third
                // argument alongside the same key and incoming flags.
                traceEventStart(-48768354, i, -1, String(cArr).intern())
            }
            // This array is rebuilt on every run of the body that is not skipped. The same
            // ordering rule as the label holds: each entry reads one set on an earlier line.
            val cArr = CharArray(41)
            // This is the seed for the second array. The two constants share their upper bits,
            // which cancel in the XOR, and the result is narrowed to a char.
            cArr[13] = (0xfffff078.toInt() xor 0xfffff014.toInt()).toChar()
            cArr[15] = (cArr[13].code xor 0x18).toChar()
            cArr[14] = (cArr[13].code xor 0x4c).toChar()
            cArr[40] = (cArr[15].code xor 7).toChar()
            cArr[17] = (cArr[13].code xor 0x14).toChar()
            cArr[8] = (cArr[17].code xor 0x19).toChar()
            cArr[30] = (cArr[40].code xor 1).toChar()
            cArr[0] = (cArr[17].code xor 0x2c).toChar()
            cArr[18] = (cArr[8].code xor 0x15).toChar()
            cArr[6] = (cArr[18].code xor 7).toChar()
            cArr[32] = (cArr[30].code xor 0x1c).toChar()
            cArr[3] = (cArr[15].code xor 7).toChar()
            cArr[39] = (cArr[17].code xor 0x1d).toChar()
            cArr[7] = (cArr[8].code xor 0x41).toChar()
            cArr[20] = (cArr[0].code xor 0x23).toChar()
            cArr[25] = (cArr[30].code xor 0x10).toChar()
            cArr[11] = (cArr[25].code xor 0x16).toChar()
            cArr[9] = (cArr[18].code xor 0x54).toChar()
            cArr[37] = (cArr[13].code xor 5).toChar()
            cArr[16] = (cArr[40].code xor 0x16).toChar()
            cArr[10] = (cArr[8].code xor 9).toChar()
            cArr[22] = (cArr[25].code xor 0x16).toChar()
            cArr[23] = (cArr[17].code xor 0x10).toChar()
            cArr[5] = (cArr[14].code xor 0x49).toChar()
            cArr[2] = (cArr[5].code xor 0).toChar()
            cArr[33] = (cArr[18].code xor 0x11).toChar()
            cArr[31] = (cArr[20].code xor 0x49).toChar()
            cArr[38] = (cArr[15].code xor 0x1a).toChar()
            cArr[35] = (cArr[32].code xor 0x4e).toChar()
            cArr[21] = (cArr[20].code xor 0x1e).toChar()
            cArr[26] = (cArr[31].code xor 0x4c).toChar()
            cArr[36] = (cArr[31].code xor 0x52).toChar()
            cArr[1] = (cArr[37].code xor 1).toChar()
            cArr[34] = (cArr[36].code xor 0x1b).toChar()
            cArr[29] = (cArr[15].code xor 0x16).toChar()
            cArr[24] = (cArr[37].code xor 0x55).toChar()
            cArr[28] = (cArr[21].code xor 0x55).toChar()
            cArr[19] = (cArr[34].code xor 0x57).toChar()
            cArr[4] = (cArr[28].code xor 0x1c).toChar()
            cArr[27] = (cArr[6].code xor 0x4d).toChar()
            cArr[12] = (cArr[2].code xor 4).toChar()
            // The assembled string is interned and passed as the screen's first argument, with the
            // bare Modifier object as the second. The final 54 is a fixed flags value that does
            // not depend on i, so this call site always passes the same flags.
            WebPageScreen(String(cArr).intern(), Modifier, composer, 54)
            // This closes the trace event opened above only when tracing is active, so each start
            // is paired with one end.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * This returns whatever the field holds at call time. Because the field is a public var,
     * assigning it changes what later callers of this getter receive.
     */
    fun getWebViewContent(): Function2<Composer, Int, Unit> {
        return open
    }
}
