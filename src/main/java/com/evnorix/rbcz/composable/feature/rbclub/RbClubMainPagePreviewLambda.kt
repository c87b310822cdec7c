/*
 * Renders RbClubMainPageScreen with fixed inputs: a remembered nav controller, empty lists,
 * constant flags and five fixed callback objects. Unless Compose allows it to skip, each call does
 * this work and, while tracing is active, brackets the screen call with traceEventStart and
 * traceEventEnd. The trace info string comes from decodeText, which builds its characters from a
 * single integer key. The object holds no state, so the one shared instance can be invoked from
 * any composition.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

/**
 * A stateless singleton, so the ComposableSingletons wrapper can hold one instance for the
 * lifetime of the process.
 */
internal object RbClubMainPagePreviewLambda : (Composer, Int) -> Unit {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed bits masked by 0xb equal exactly 2 and the
        // composer reports that skipping is allowed. For example, changed=2 gives 2 and 0xb = 2,
        // so it can skip, while changed=3 gives 3 and 0xb = 3, so the screen is composed again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The 137-character array is built only while tracing is active, so an ordinary
            // composition never pays the cost of that XOR chain.
            if (isTraceInProgress()) {
                // The key is a constant expression, so every call yields the same characters.
                val cs = decodeText((0x48fe9f18 xor 0x46e8ce5a) - 97)
                // intern() returns the canonical instance of the string, so repeated traced
                // compositions hand the trace API one shared String.
                traceEventStart(590395983, changed, -1, String(cs).intern())
            }
            // rememberNavController keeps the same controller across recompositions; the empty
            // array adds no extra navigators. After the twelve screen arguments come the composer
            // and two fixed ints.
            RbClubMainPageScreen(
                rememberNavController(arrayOf<Navigator<*>>(), composer, 8),
                emptyList(), true, true, emptyList(), true,
                RbClubMainPagePreviewFirstLambda,
                RbClubMainPagePreviewSecondLambda,
                RbClubMainPagePreviewThirdLambda,
                RbClubMainPagePreviewFourthLambda,
                RbClubMainPagePreviewFifthLambda,
                false, composer, 920350152, 54
            )
            // Checked again so that the end event is emitted only while tracing is active,
            // matching the start event above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the obfuscated character sequence from the given key
    private fun decodeText(key: Int): CharArray {
        // Only slot 135 reads the key directly. Every later slot is the XOR of a slot that was
        // already assigned with a constant, so the order of the statements matters: moving an
        // assignment above the one that fills its source would read a zero char.
        val cs = CharArray(137)
        // Because every other slot is reached only by XOR steps from this one, each output char
        // equals key xor 0x50d9 xor some constant. Changing the key therefore XORs all characters
        // by the same delta; for example, flipping bit 0 of the key flips bit 0 of every char.
        cs[135] = (0x50d9 xor key).toChar()
        cs[48] = (cs[135].code xor 0x4b).toChar()
        cs[108] = (cs[135].code xor 0x10).toChar()
        cs[68] = (cs[48].code xor 6).toChar()
        cs[78] = (cs[108].code xor 0x7b).toChar()
        cs[51] = (cs[135].code xor 0x54).toChar()
        cs[5] = (cs[51].code xor 9).toChar()
        cs[107] = (cs[51].code xor 0x4c).toChar()
        cs[19] = (cs[68].code xor 0x18).toChar()
        // XOR with 0 copies the value, so slots 2 and 19 always hold the same char; slots 69, 102,
        // 118 and 30 are copies made the same way.
        cs[2] = (cs[19].code xor 0).toChar()
        cs[22] = (cs[135].code xor 0x4b).toChar()
        cs[54] = (cs[48].code xor 0x1a).toChar()
        cs[110] = (cs[54].code xor 0xb).toChar()
        cs[115] = (cs[48].code xor 0x3e).toChar()
        cs[76] = (cs[5].code xor 2).toChar()
        cs[24] = (cs[19].code xor 0xf).toChar()
        cs[106] = (cs[135].code xor 6).toChar()
        cs[85] = (cs[68].code xor 1).toChar()
        cs[64] = (cs[2].code xor 0x3f).toChar()
        cs[28] = (cs[115].code xor 0x2b).toChar()
        cs[81] = (cs[64].code xor 0x37).toChar()
        cs[92] = (cs[19].code xor 0xc).toChar()
        cs[128] = (cs[28].code xor 8).toChar()
        cs[58] = (cs[78].code xor 0x36).toChar()
        cs[80] = (cs[135].code xor 0x4a).toChar()
        cs[127] = (cs[115].code xor 0x28).toChar()
        cs[21] = (cs[110].code xor 0xd).toChar()
        cs[102] = (cs[2].code xor 0).toChar()
        cs[55] = (cs[21].code xor 1).toChar()
        cs[4] = (cs[108].code xor 0x52).toChar()
        cs[9] = (cs[127].code xor 0x11).toChar()
        cs[112] = (cs[102].code xor 1).toChar()
        cs[44] = (cs[110].code xor 0xd).toChar()
        cs[45] = (cs[81].code xor 8).toChar()
        cs[20] = (cs[5].code xor 0x15).toChar()
        cs[42] = (cs[20].code xor 0x5e).toChar()
        cs[98] = (cs[24].code xor 0xc).toChar()
        cs[86] = (cs[107].code xor 0xe).toChar()
        cs[59] = (cs[64].code xor 0x26).toChar()
        cs[97] = (cs[110].code xor 3).toChar()
        cs[49] = (cs[4].code xor 0x1b).toChar()
        cs[89] = (cs[21].code xor 2).toChar()
        cs[118] = (cs[128].code xor 0).toChar()
        cs[88] = (cs[5].code xor 4).toChar()
        cs[79] = (cs[45].code xor 0xe).toChar()
        cs[32] = (cs[115].code xor 0x38).toChar()
        cs[91] = (cs[22].code xor 0x17).toChar()
        cs[120] = (cs[91].code xor 5).toChar()
        cs[121] = (cs[32].code xor 0x12).toChar()
        cs[17] = (cs[4].code xor 0x19).toChar()
        cs[136] = (cs[20].code xor 0x59).toChar()
        cs[99] = (cs[108].code xor 0x47).toChar()
        cs[47] = (cs[20].code xor 0x1f).toChar()
        cs[60] = (cs[48].code xor 0x1c).toChar()
        cs[57] = (cs[99].code xor 3).toChar()
        cs[31] = (cs[92].code xor 0x15).toChar()
        cs[123] = (cs[127].code xor 0x36).toChar()
        cs[30] = (cs[97].code xor 0).toChar()
        cs[82] = (cs[19].code xor 8).toChar()
        cs[61] = (cs[2].code xor 3).toChar()
        cs[114] = (cs[135].code xor 0x5a).toChar()
        cs[63] = (cs[54].code xor 0x4d).toChar()
        cs[119] = (cs[99].code xor 0x3f).toChar()
        cs[130] = (cs[48].code xor 0x18).toChar()
        cs[70] = (cs[79].code xor 0x2e).toChar()
        cs[96] = (cs[80].code xor 0x4e).toChar()
        cs[25] = (cs[102].code xor 1).toChar()
        cs[69] = (cs[114].code xor 0).toChar()
        cs[124] = (cs[106].code xor 0x5d).toChar()
        cs[23] = (cs[68].code xor 0x14).toChar()
        cs[15] = (cs[5].code xor 0x1f).toChar()
        cs[50] = (cs[28].code xor 4).toChar()
        cs[75] = (cs[15].code xor 0x1b).toChar()
        cs[46] = (cs[85].code xor 4).toChar()
        cs[105] = (cs[30].code xor 0x12).toChar()
        cs[10] = (cs[107].code xor 0x59).toChar()
        cs[33] = (cs[19].code xor 0x1f).toChar()
        cs[95] = (cs[55].code xor 0x40).toChar()
        cs[7] = (cs[28].code xor 0x12).toChar()
        cs[34] = (cs[44].code xor 0xa).toChar()
        cs[12] = (cs[9].code xor 6).toChar()
        cs[13] = (cs[98].code xor 0xc).toChar()
        cs[38] = (cs[110].code xor 1).toChar()
        cs[62] = (cs[97].code xor 0x12).toChar()
        cs[18] = (cs[127].code xor 0xa).toChar()
        cs[40] = (cs[99].code xor 0x1a).toChar()
        cs[43] = (cs[58].code xor 0x26).toChar()
        cs[39] = (cs[44].code xor 3).toChar()
        cs[52] = (cs[43].code xor 0x26).toChar()
        cs[87] = (cs[114].code xor 0xe).toChar()
        cs[100] = (cs[127].code xor 0xb).toChar()
        cs[65] = (cs[107].code xor 0x42).toChar()
        cs[16] = (cs[114].code xor 0x4c).toChar()
        cs[93] = (cs[61].code xor 0x43).toChar()
        cs[113] = (cs[120].code xor 0x14).toChar()
        cs[3] = (cs[15].code xor 0x54).toChar()
        cs[26] = (cs[136].code xor 0x4c).toChar()
        cs[125] = (cs[135].code xor 0x4a).toChar()
        cs[103] = (cs[96].code xor 0x53).toChar()
        cs[109] = (cs[128].code xor 0x3c).toChar()
        cs[133] = (cs[91].code xor 0x50).toChar()
        cs[66] = (cs[43].code xor 0).toChar()
        cs[41] = (cs[10].code xor 0x1b).toChar()
        cs[11] = (cs[33].code xor 0x5c).toChar()
        cs[14] = (cs[113].code xor 0x16).toChar()
        cs[0] = (cs[110].code xor 1).toChar()
        cs[131] = (cs[62].code xor 7).toChar()
        cs[117] = (cs[127].code xor 0xc).toChar()
        cs[27] = (cs[89].code xor 0x43).toChar()
        cs[83] = (cs[31].code xor 0x1a).toChar()
        cs[72] = (cs[5].code xor 0xc).toChar()
        cs[122] = (cs[50].code xor 7).toChar()
        cs[73] = (cs[92].code xor 0xf).toChar()
        cs[8] = (cs[99].code xor 6).toChar()
        cs[71] = (cs[10].code xor 0x18).toChar()
        cs[6] = (cs[76].code xor 9).toChar()
        cs[36] = (cs[39].code xor 0x1e).toChar()
        cs[104] = (cs[11].code xor 0x5b).toChar()
        cs[132] = (cs[108].code xor 0x12).toChar()
        cs[77] = (cs[113].code xor 0x10).toChar()
        cs[129] = (cs[119].code xor 0x7e).toChar()
        cs[67] = (cs[3].code xor 0x42).toChar()
        cs[134] = (cs[135].code xor 0xe).toChar()
        cs[37] = (cs[15].code xor 0x18).toChar()
        cs[111] = (cs[129].code xor 0x6d).toChar()
        cs[74] = (cs[27].code xor 0x7e).toChar()
        cs[1] = (cs[54].code xor 6).toChar()
        cs[35] = (cs[87].code xor 0x42).toChar()
        cs[116] = (cs[96].code xor 0x5d).toChar()
        cs[101] = (cs[5].code xor 0x1c).toChar()
        cs[126] = (cs[67].code xor 9).toChar()
        cs[53] = (cs[55].code xor 0x3d).toChar()
        cs[90] = (cs[80].code xor 0x10).toChar()
        cs[29] = (cs[12].code xor 0x17).toChar()
        cs[94] = (cs[26].code xor 0x56).toChar()
        cs[56] = (cs[23].code xor 6).toChar()
        // This is the last of the 137 assignments, which run from slot 135 onward. The array is
        // returned as is and the caller turns it into a String.
        cs[84] = (cs[133].code xor 0x7f).toChar()
        return cs
    }
}
