/*
 * Provides a Compose preview lambda for the blocked screen, which calls BlockedScreenContent with
 * a string built at run time, the value 0, a PreviewBaseActivityViewModelDelegateImpl, false and
 * an empty callback. The string comes from decodeShortChars, which derives six characters from one
 * integer seed through a fixed chain of XOR steps. decodeLongChars fills a 119-character array the
 * same way from its own seed. In both helpers each character is computed from one set on an
 * earlier line, so the order of the assignments is what makes the result correct.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.activity.PreviewBaseActivityViewModelDelegateImpl

object ComposableSingletons {
    @JvmField
    var blockedScreenPreview: @Composable () -> Unit = {
        BlockedScreenContent(String(decodeShortChars((0x25929e17 xor 0x2e53ca49) + 2)).intern(), 0, PreviewBaseActivityViewModelDelegateImpl(), false, {})
    }

    /**
     * Reads the field at call time, so a lambda assigned to blockedScreenPreview after startup is
     * the one returned, not the initial one.
     */
    fun getBlockedScreenPreview(): @Composable () -> Unit = blockedScreenPreview

    // Rebuilds an obfuscated string by XOR-chaining its characters from a seed.
    private fun decodeShortChars(i: Int): CharArray = CharArray(6).also { cs ->
        cs[1] = (0x5405 xor i).toChar()
        cs[2] = (cs[1].code xor 4).toChar()
        cs[0] = (cs[1].code xor 0x2d).toChar()
        cs[3] = (cs[0].code xor 0x2c).toChar()
        cs[5] = (cs[2].code xor 0x13).toChar()
        // XOR with 0 copies cs[1] unchanged, so cs[4] always equals cs[1].
        cs[4] = (cs[1].code xor 0).toChar()
    }

    // Rebuilds an obfuscated string by XOR-chaining its characters from a seed.
    private fun decodeLongChars(i: Int): CharArray = CharArray(119).also { cs ->
        cs[15] = (0x5beb xor i).toChar()
        // The chain is rooted at cs[15], set from the seed on the line above. As in the short
        // helper, every later character is cs[15] XOR a constant, so a seed change of d shifts all
        // of them by d.
        cs[48] = (cs[15].code xor 0x16).toChar()
        cs[47] = (cs[48].code xor 0x0e).toChar()
        cs[32] = (cs[48].code xor 0x19).toChar()
        cs[104] = (cs[15].code xor 0x1f).toChar()
        cs[107] = (cs[48].code xor 0x0f).toChar()
        cs[65] = (cs[107].code xor 8).toChar()
        cs[37] = (cs[48].code xor 5).toChar()
        cs[40] = (cs[47].code xor 0x21).toChar()
        cs[7] = (cs[37].code xor 0x1d).toChar()
        cs[30] = (cs[107].code xor 2).toChar()
        cs[25] = (cs[107].code xor 0x0f).toChar()
        cs[81] = (cs[40].code xor 0x27).toChar()
        cs[79] = (cs[7].code xor 0x19).toChar()
        cs[4] = (cs[30].code xor 0x1b).toChar()
        cs[41] = (cs[47].code xor 0x0d).toChar()
        cs[53] = (cs[47].code xor 5).toChar()
        cs[51] = (cs[30].code xor 8).toChar()
        cs[9] = (cs[48].code xor 0x18).toChar()
        cs[50] = (cs[41].code xor 0x3c).toChar()
        cs[108] = (cs[4].code xor 8).toChar()
        cs[59] = (cs[9].code xor 7).toChar()
        cs[87] = (cs[107].code xor 2).toChar()
        cs[23] = (cs[48].code xor 0x0d).toChar()
        cs[31] = (cs[32].code xor 1).toChar()
        cs[67] = (cs[15].code xor 0x1e).toChar()
        cs[68] = (cs[65].code xor 0x38).toChar()
        cs[88] = (cs[65].code xor 5).toChar()
        cs[66] = (cs[51].code xor 0x0c).toChar()
        cs[98] = (cs[59].code xor 0x5b).toChar()
        cs[72] = (cs[30].code xor 4).toChar()
        cs[63] = (cs[68].code xor 0x3c).toChar()
        // XOR with 0 makes cs[114] an exact copy of cs[7], which must already be set.
        cs[114] = (cs[7].code xor 0).toChar()
        cs[70] = (cs[63].code xor 0x1d).toChar()
        cs[92] = (cs[15].code xor 0x17).toChar()
        cs[112] = (cs[98].code xor 6).toChar()
        cs[105] = (cs[114].code xor 0x10).toChar()
        cs[27] = (cs[15].code xor 0x54).toChar()
        cs[54] = (cs[98].code xor 0x44).toChar()
        cs[43] = (cs[47].code xor 0x12).toChar()
        cs[12] = (cs[27].code xor 0x5c).toChar()
        cs[46] = (cs[27].code xor 0x4f).toChar()
        cs[117] = (cs[59].code xor 0x43).toChar()
        cs[103] = (cs[12].code xor 0x19).toChar()
        cs[58] = (cs[40].code xor 0x2d).toChar()
        cs[55] = (cs[67].code xor 1).toChar()
        cs[56] = (cs[30].code xor 0x15).toChar()
        cs[16] = (cs[50].code xor 0x7d).toChar()
        cs[74] = (cs[15].code xor 0x31).toChar()
        cs[36] = (cs[15].code xor 0xa).toChar()
        cs[5] = (cs[47].code xor 7).toChar()
        cs[96] = (cs[16].code xor 0x10).toChar()
        cs[80] = (cs[65].code xor 9).toChar()
        cs[115] = (cs[47].code xor 0x58).toChar()
        cs[97] = (cs[47].code xor 0x42).toChar()
        cs[71] = (cs[56].code xor 0x11).toChar()
        cs[95] = (cs[108].code xor 1).toChar()
        cs[78] = (cs[96].code xor 0x5f).toChar()
        cs[13] = (cs[97].code xor 0x42).toChar()
        cs[118] = (cs[41].code xor 0x46).toChar()
        cs[83] = (cs[97].code xor 0x0d).toChar()
        cs[101] = (cs[115].code xor 0x55).toChar()
        cs[77] = (cs[13].code xor 0x0e).toChar()
        cs[61] = (cs[48].code xor 0x2e).toChar()
        cs[102] = (cs[104].code xor 6).toChar()
        cs[69] = (cs[13].code xor 1).toChar()
        cs[10] = (cs[15].code xor 3).toChar()
        cs[39] = (cs[68].code xor 0x7d).toChar()
        cs[86] = (cs[55].code xor 0x59).toChar()
        cs[52] = (cs[108].code xor 0x1c).toChar()
        cs[29] = (cs[67].code xor 1).toChar()
        cs[91] = (cs[117].code xor 0x49).toChar()
        cs[35] = (cs[12].code xor 0x5c).toChar()
        cs[57] = (cs[36].code xor 0x1f).toChar()
        cs[62] = (cs[72].code xor 9).toChar()
        cs[8] = (cs[7].code xor 0x1d).toChar()
        cs[18] = (cs[98].code xor 0x47).toChar()
        cs[38] = (cs[71].code xor 0x0b).toChar()
        cs[85] = (cs[95].code xor 0x5d).toChar()
        cs[111] = (cs[79].code xor 3).toChar()
        cs[24] = (cs[12].code xor 0x10).toChar()
        cs[106] = (cs[23].code xor 0x32).toChar()
        cs[110] = (cs[57].code xor 0x0a).toChar()
        cs[82] = (cs[104].code xor 4).toChar()
        cs[49] = (cs[92].code xor 8).toChar()
        cs[75] = (cs[37].code xor 0x1d).toChar()
        cs[109] = (cs[98].code xor 0x4d).toChar()
        cs[64] = (cs[9].code xor 0x17).toChar()
        cs[93] = (cs[51].code xor 6).toChar()
        cs[6] = (cs[59].code xor 0x1d).toChar()
        cs[2] = (cs[25].code xor 1).toChar()
        cs[113] = (cs[64].code xor 8).toChar()
        cs[84] = (cs[102].code xor 0x52).toChar()
        cs[17] = (cs[66].code xor 6).toChar()
        cs[21] = (cs[61].code xor 0x2d).toChar()
        cs[76] = (cs[117].code xor 0x1e).toChar()
        cs[60] = (cs[55].code xor 0x41).toChar()
        cs[22] = (cs[23].code xor 0x12).toChar()
        cs[14] = (cs[59].code xor 0x10).toChar()
        cs[26] = (cs[41].code xor 0x0a).toChar()
        cs[3] = (cs[69].code xor 0x4d).toChar()
        cs[28] = (cs[52].code xor 8).toChar()
        cs[73] = (cs[48].code xor 2).toChar()
        cs[42] = (cs[112].code xor 0x43).toChar()
        cs[94] = (cs[9].code xor 1).toChar()
        cs[45] = (cs[85].code xor 0x5d).toChar()
        cs[100] = (cs[75].code xor 0x18).toChar()
        cs[99] = (cs[15].code xor 0x38).toChar()
        cs[33] = (cs[98].code xor 0x5a).toChar()
        cs[19] = (cs[72].code xor 8).toChar()
        cs[20] = (cs[95].code xor 3).toChar()
        cs[44] = (cs[2].code xor 2).toChar()
        cs[0] = (cs[18].code xor 0x0c).toChar()
        cs[116] = (cs[22].code xor 0x4b).toChar()
        cs[11] = (cs[111].code xor 0x40).toChar()
        cs[34] = (cs[32].code xor 0x10).toChar()
        // cs[1] is one of the last positions filled because it depends on cs[56]. Any reordering
        // must keep each source assignment above the line that reads it.
        cs[1] = (cs[56].code xor 0x1b).toChar()
        cs[90] = (cs[104].code xor 0x0b).toChar()
        cs[89] = (cs[96].code xor 0x51).toChar()
    }
}
