/*
 * Holds two prebuilt composable lambdas that each render ReactivationFailedScreen with an empty
 * callback: one passes false as the first argument and the other passes true. Each lambda is
 * wrapped by composableLambdaInstance under a fixed integer key. Each one first checks the changed
 * bitmask to decide whether it can skip its body. The second lambda also brackets its call with
 * traceEventStart and traceEventEnd while a trace is being recorded, and builds its trace label at
 * runtime from a character array. The getters return the current field values, so callers see any
 * reassignment of these var fields.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletonsReactivationFailedScreenKt {

    /**
     * lambda1 renders the screen with false and a no-op callback. Compose uses key 1138410747 to
     * identify this group across recompositions, so it must stay stable. The false argument is the
     * tracked flag of composableLambdaInstance.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(1138410747, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd keeps the output of the previous composition instead of calling the
            // screen again.
            composer.skipToGroupEnd()
        } else {
            // 54 is passed to the callee as its changed bitmask, and the {} callback does nothing
            // when it is invoked.
            ReactivationFailedScreen(false, {}, composer, 54)
        }
    } as Function2<Composer, Int, Unit>

    /**
     * lambda2 works like lambda1 but passes true and reports trace events under its own key,
     * 2019796117.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(2019796117, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is built only while a trace is active, so ordinary composition skips all
            // of the array work.
            if (isTraceInProgress()) {
                // Trace label assembled at runtime
                val cs = CharArray(163)
                // Seeds the chain from two constants. Every later line reads only an entry already
                // written on a line above it, so moving a line ahead of its source would read a
                // zero character and change the label.
                cs[125] = (0xfffffc84.toInt() xor 0xfffffce9.toInt()).toChar()
                cs[12] = (cs[125].code xor 0x1f).toChar()
                cs[156] = (cs[125].code xor 0x43).toChar()
                cs[84] = (cs[156].code xor 0x4b).toChar()
                cs[131] = (cs[12].code xor 0x5a).toChar()
                cs[137] = (cs[84].code xor 0xc).toChar()
                cs[116] = (cs[137].code xor 0x44).toChar()
                cs[140] = (cs[125].code xor 0x19).toChar()
                cs[70] = (cs[156].code xor 0x42).toChar()
                // XOR with 0 copies the source character unchanged.
                cs[158] = (cs[140].code xor 0).toChar()
                cs[1] = (cs[140].code xor 0x1b).toChar()
                cs[87] = (cs[12].code xor 6).toChar()
                cs[93] = (cs[1].code xor 0).toChar()
                cs[20] = (cs[70].code xor 0x1c).toChar()
                cs[67] = (cs[93].code xor 0x1c).toChar()
                cs[48] = (cs[131].code xor 6).toChar()
                cs[6] = (cs[12].code xor 0x1c).toChar()
                cs[135] = (cs[87].code xor 0x17).toChar()
                cs[7] = (cs[6].code xor 0x1a).toChar()
                cs[95] = (cs[87].code xor 0x32).toChar()
                cs[0] = (cs[87].code xor 0x17).toChar()
                cs[41] = (cs[70].code xor 5).toChar()
                cs[51] = (cs[67].code xor 1).toChar()
                cs[15] = (cs[125].code xor 0x17).toChar()
                cs[19] = (cs[67].code xor 0x1e).toChar()
                cs[83] = (cs[93].code xor 0x3d).toChar()
                cs[54] = (cs[131].code xor 0x41).toChar()
                cs[34] = (cs[131].code xor 0x4d).toChar()
                cs[68] = (cs[135].code xor 2).toChar()
                cs[145] = (cs[15].code xor 0x1b).toChar()
                cs[25] = (cs[135].code xor 0xf).toChar()
                cs[110] = (cs[68].code xor 0xd).toChar()
                cs[139] = (cs[6].code xor 0xf).toChar()
                cs[32] = (cs[87].code xor 1).toChar()
                cs[53] = (cs[137].code xor 0xf).toChar()
                cs[120] = (cs[83].code xor 0x33).toChar()
                cs[5] = (cs[51].code xor 0x17).toChar()
                cs[141] = (cs[32].code xor 0x1c).toChar()
                cs[44] = (cs[48].code xor 0x5a).toChar()
                cs[89] = (cs[95].code xor 0x30).toChar()
                cs[16] = (cs[131].code xor 6).toChar()
                cs[73] = (cs[135].code xor 0xa).toChar()
                cs[3] = (cs[156].code xor 0).toChar()
                cs[100] = (cs[6].code xor 0xa).toChar()
                cs[101] = (cs[53].code xor 0x35).toChar()
                cs[161] = (cs[95].code xor 0x77).toChar()
                cs[146] = (cs[135].code xor 0xa).toChar()
                cs[90] = (cs[48].code xor 0x4f).toChar()
                cs[11] = (cs[93].code xor 0x41).toChar()
                cs[18] = (cs[141].code xor 6).toChar()
                cs[157] = (cs[116].code xor 0x46).toChar()
                cs[86] = (cs[140].code xor 0x17).toChar()
                cs[88] = (cs[32].code xor 0x1c).toChar()
                cs[62] = (cs[131].code xor 0x6b).toChar()
                cs[121] = (cs[1].code xor 1).toChar()
                cs[27] = (cs[68].code xor 0x4f).toChar()
                cs[46] = (cs[62].code xor 0x2c).toChar()
                cs[111] = (cs[156].code xor 0x4f).toChar()
                cs[50] = (cs[1].code xor 0xa).toChar()
                cs[159] = (cs[73].code xor 0x53).toChar()
                cs[13] = (cs[73].code xor 0xb).toChar()
                cs[42] = (cs[32].code xor 3).toChar()
                cs[108] = (cs[20].code xor 4).toChar()
                cs[81] = (cs[13].code xor 0x11).toChar()
                cs[9] = (cs[116].code xor 0x59).toChar()
                cs[61] = (cs[70].code xor 0x42).toChar()
                cs[114] = (cs[50].code xor 1).toChar()
                cs[33] = (cs[120].code xor 0x13).toChar()
                cs[94] = (cs[9].code xor 0x1a).toChar()
                cs[130] = (cs[88].code xor 0x49).toChar()
                cs[82] = (cs[48].code xor 0xa).toChar()
                cs[71] = (cs[139].code xor 4).toChar()
                cs[150] = (cs[82].code xor 0x77).toChar()
                cs[154] = (cs[54].code xor 0xc).toChar()
                cs[45] = (cs[86].code xor 0xa).toChar()
                cs[153] = (cs[5].code xor 0).toChar()
                cs[22] = (cs[68].code xor 0x12).toChar()
                cs[149] = (cs[158].code xor 0x10).toChar()
                cs[30] = (cs[149].code xor 5).toChar()
                cs[8] = (cs[18].code xor 6).toChar()
                cs[75] = (cs[145].code xor 6).toChar()
                cs[151] = (cs[131].code xor 0x4b).toChar()
                cs[58] = (cs[161].code xor 0x58).toChar()
                cs[10] = (cs[30].code xor 0x18).toChar()
                cs[132] = (cs[141].code xor 0x3b).toChar()
                cs[66] = (cs[125].code xor 2).toChar()
                cs[112] = (cs[16].code xor 0x43).toChar()
                cs[47] = (cs[5].code xor 0xb).toChar()
                cs[64] = (cs[153].code xor 8).toChar()
                cs[29] = (cs[154].code xor 0).toChar()
                cs[56] = (cs[95].code xor 0x27).toChar()
                cs[122] = (cs[137].code xor 6).toChar()
                cs[115] = (cs[45].code xor 8).toChar()
                cs[43] = (cs[12].code xor 0x13).toChar()
                cs[152] = (cs[82].code xor 0x56).toChar()
                cs[2] = (cs[7].code xor 0x19).toChar()
                cs[77] = (cs[120].code xor 4).toChar()
                cs[31] = (cs[153].code xor 0x11).toChar()
                cs[57] = (cs[83].code xor 0x26).toChar()
                cs[49] = (cs[159].code xor 0x4c).toChar()
                cs[128] = (cs[110].code xor 0x1f).toChar()
                cs[104] = (cs[54].code xor 0xc).toChar()
                cs[55] = (cs[42].code xor 0x15).toChar()
                cs[65] = (cs[114].code xor 0x14).toChar()
                cs[102] = (cs[31].code xor 0x17).toChar()
                cs[91] = (cs[110].code xor 0x18).toChar()
                cs[78] = (cs[151].code xor 0x17).toChar()
                cs[162] = (cs[77].code xor 0x4c).toChar()
                cs[63] = (cs[50].code xor 0xa).toChar()
                cs[148] = (cs[48].code xor 0x4b).toChar()
                cs[37] = (cs[63].code xor 0xa).toChar()
                cs[59] = (cs[108].code xor 0x1b).toChar()
                cs[26] = (cs[42].code xor 0x13).toChar()
                cs[147] = (cs[7].code xor 0x18).toChar()
                cs[35] = (cs[152].code xor 0x5c).toChar()
                cs[52] = (cs[16].code xor 0x47).toChar()
                cs[74] = (cs[101].code xor 0x3d).toChar()
                cs[117] = (cs[62].code xor 0x71).toChar()
                cs[85] = (cs[68].code xor 0).toChar()
                cs[92] = (cs[64].code xor 4).toChar()
                cs[155] = (cs[88].code xor 7).toChar()
                cs[136] = (cs[132].code xor 0x26).toChar()
                cs[160] = (cs[20].code xor 0x44).toChar()
                cs[38] = (cs[9].code xor 0x15).toChar()
                cs[143] = (cs[58].code xor 7).toChar()
                cs[76] = (cs[0].code xor 0xf).toChar()
                cs[80] = (cs[48].code xor 0x40).toChar()
                cs[17] = (cs[25].code xor 0xf).toChar()
                cs[105] = (cs[157].code xor 0xe).toChar()
                cs[23] = (cs[110].code xor 0xd).toChar()
                cs[36] = (cs[70].code xor 0x1e).toChar()
                cs[124] = (cs[62].code xor 0x3a).toChar()
                cs[107] = (cs[13].code xor 0x29).toChar()
                cs[24] = (cs[82].code xor 0x46).toChar()
                cs[14] = (cs[157].code xor 8).toChar()
                cs[60] = (cs[27].code xor 0x40).toChar()
                cs[39] = (cs[104].code xor 6).toChar()
                cs[106] = (cs[8].code xor 7).toChar()
                cs[21] = (cs[2].code xor 2).toChar()
                cs[129] = (cs[21].code xor 0x51).toChar()
                cs[138] = (cs[130].code xor 0x56).toChar()
                cs[119] = (cs[149].code xor 0x58).toChar()
                cs[127] = (cs[8].code xor 0x1c).toChar()
                cs[69] = (cs[138].code xor 0x14).toChar()
                cs[72] = (cs[111].code xor 0x32).toChar()
                cs[118] = (cs[43].code xor 0x4f).toChar()
                cs[144] = (cs[29].code xor 0x23).toChar()
                cs[113] = (cs[130].code xor 0x42).toChar()
                cs[99] = (cs[45].code xor 0xc).toChar()
                cs[40] = (cs[128].code xor 7).toChar()
                cs[96] = (cs[84].code xor 4).toChar()
                cs[109] = (cs[113].code xor 0x4c).toChar()
                cs[123] = (cs[132].code xor 0x3c).toChar()
                cs[133] = (cs[86].code xor 6).toChar()
                cs[28] = (cs[78].code xor 0x12).toChar()
                cs[79] = (cs[9].code xor 0x1b).toChar()
                cs[126] = (cs[77].code xor 0xa).toChar()
                cs[98] = (cs[150].code xor 0x3f).toChar()
                cs[97] = (cs[55].code xor 0xa).toChar()
                cs[134] = (cs[59].code xor 0xe).toChar()
                cs[103] = (cs[66].code xor 0x1d).toChar()
                cs[4] = (cs[1].code xor 0x15).toChar()
                cs[142] = (cs[124].code xor 0x16).toChar()
                // traceEventStart receives the group key, the incoming changed mask, -1 as the
                // second dirty mask, and the label. intern lets repeated builds of the same text
                // share one String instance.
                traceEventStart(2019796117, changed, -1, String(cs).intern())
            }
            // Same call as in lambda1, except that it passes true.
            ReactivationFailedScreen(true, {}, composer, 54)
            // Closes the event opened above. isTraceInProgress is checked again here rather than
            // remembered from the start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Returns whatever lambda1 currently holds, because the field is a var that can be replaced.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    /**
     * Returns whatever lambda2 currently holds, on the same terms as getLambda1.
     */
    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }
}
