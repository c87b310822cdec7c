/*
 * Shows one DoneScreen set up as a warning with the logo visible, and gives it three button labels
 * that are built at call time from integer seeds instead of literals. The class keeps no state.
 * Callers reach it through its companion instance and call it like a function through the invoke
 * operator, which must run inside composition. Each seed is computed with Int arithmetic, passed
 * to a private character-array builder, made into a String and interned, then handed to DoneScreen
 * by parameter name. Nothing is cached, so every recomposition rebuilds all three labels.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

/**
 * Has no fields, so the single companion instance can serve every caller.
 */
internal class ComposableSingletonsDoneScreenKt7 {
    @Composable
    operator fun invoke() {
        // The seed is 581497661 minus -879736370, which is 1461234031, minus 61, giving
        // 1461233970. That is below Int.MAX_VALUE, so the arithmetic does not overflow. intern()
        // returns the pooled copy, so equal text from repeated calls resolves to one shared
        // String.
        val s = String(decodeThird(581497661 - -879736370 - 61)).intern()
        // Only the low 16 bits of this seed affect the result, because the builder XORs it with a
        // constant under 65536 and toChar keeps just the low 16 bits.
        val s2 = String(decodeFourth(2019135696 - 1308172055 + 112)).intern()
        // The third label is built inline while the arguments are evaluated, after s and s2. Named
        // arguments tie each label to its parameter, so reordering them at the call changes no
        // mapping.
        DoneScreen(type = DoneScreenType.Warning, showLogo = true, primaryButtonClip = s, primaryButtonName = s2, secondaryButtonName = String(decodeSecond(7160095 + 1560579887 + 67)).intern())
    }

    companion object {
        /**
         * Created once when the companion is initialized and shared by all callers, since invoke
         * reads no per-instance data.
         */
        val instance = ComposableSingletonsDoneScreenKt7()
    }

    // Each decoder rebuilds an obfuscated string from the given seed.
    private fun decodeFirst(j: Int) = CharArray(117).apply{this[18]=(j xor 21757).toChar();this[50]=(this[18].code xor 3).toChar();this[62]=(this[50].code xor 72).toChar();this[16]=(this[62].code xor 10).toChar();this[74]=(this[50].code xor 24).toChar();this[51]=(this[50].code xor 9).toChar();this[104]=(this[18].code xor 12).toChar();this[19]=(this[18].code xor 2).toChar();this[2]=(this[18].code xor 2).toChar();this[25]=(this[104].code xor 15).toChar();this[70]=(this[18].code xor 10).toChar();this[110]=(this[16].code xor 69).toChar();this[3]=(this[70].code xor 75).toChar();this[112]=(this[104].code xor 89).toChar();this[37]=(this[112].code xor 72).toChar();this[4]=(this[16].code xor 84).toChar();this[60]=(this[74].code xor 26).toChar();this[107]=(this[51].code xor 0).toChar();this[98]=(this[107].code xor 77).toChar();this[9]=(this[51].code xor 17).toChar();this[43]=(this[25].code xor 3).toChar();this[61]=(this[25].code xor 31).toChar();this[40]=(this[9].code xor 26).toChar();this[114]=(this[98].code xor 29).toChar();this[24]=(this[51].code xor 7).toChar();this[22]=(this[43].code xor 28).toChar();this[27]=(this[43].code xor 65).toChar();this[28]=(this[16].code xor 77).toChar();this[96]=(this[70].code xor 91).toChar();this[81]=(this[112].code xor 91).toChar();this[23]=(this[112].code xor 91).toChar();this[13]=(this[9].code xor 22).toChar();this[49]=(this[2].code xor 15).toChar();this[35]=(this[112].code xor 73).toChar();this[103]=(this[22].code xor 32).toChar();this[106]=(this[19].code xor 8).toChar();this[83]=(this[13].code xor 83).toChar();this[56]=(this[106].code xor 9).toChar();this[1]=(this[70].code xor 10).toChar();this[91]=(this[49].code xor 27).toChar();this[64]=(this[98].code xor 71).toChar();this[116]=(this[112].code xor 19).toChar();this[20]=(this[61].code xor 3).toChar();this[88]=(this[9].code xor 26).toChar();this[113]=(this[104].code xor 85).toChar();this[14]=(this[81].code xor 2).toChar();this[10]=(this[2].code xor 20).toChar();this[46]=(this[28].code xor 12).toChar();this[58]=(this[25].code xor 24).toChar();this[8]=(this[64].code xor 6).toChar();this[12]=(this[46].code xor 29).toChar();this[78]=(this[16].code xor 67).toChar();this[75]=(this[27].code xor 0).toChar();this[111]=(this[14].code xor 23).toChar();this[77]=(this[20].code xor 17).toChar();this[92]=(this[40].code xor 3).toChar();this[69]=(this[60].code xor 28).toChar();this[29]=(this[50].code xor 3).toChar();this[100]=(this[20].code xor 31).toChar();this[97]=(this[1].code xor 79).toChar();this[39]=(this[13].code xor 7).toChar();this[72]=(this[12].code xor 28).toChar();this[42]=(this[112].code xor 121).toChar();this[71]=(this[75].code xor 75).toChar();this[38]=(this[56].code xor 9).toChar();this[41]=(this[100].code xor 65).toChar();this[68]=(this[41].code xor 77).toChar();this[66]=(this[28].code xor 6).toChar();this[6]=(this[20].code xor 30).toChar();this[80]=(this[110].code xor 15).toChar();this[55]=(this[61].code xor 20).toChar();this[65]=(this[106].code xor 11).toChar();this[63]=(this[58].code xor 48).toChar();this[84]=(this[111].code xor 65).toChar();this[67]=(this[12].code xor 33).toChar();this[99]=(this[49].code xor 38).toChar();this[87]=(this[106].code xor 4).toChar();this[90]=(this[78].code xor 3).toChar();this[101]=(this[35].code xor 29).toChar();this[52]=(this[97].code xor 115).toChar();this[54]=(this[56].code xor 2).toChar();this[82]=(this[68].code xor 78).toChar();this[105]=(this[49].code xor 16).toChar();this[85]=(this[27].code xor 0).toChar();this[53]=(this[52].code xor 58).toChar();this[31]=(this[100].code xor 2).toChar();this[47]=(this[49].code xor 17).toChar();this[95]=(this[25].code xor 31).toChar();this[59]=(this[105].code xor 29).toChar();this[33]=(this[82].code xor 67).toChar();this[73]=(this[10].code xor 50).toChar();this[94]=(this[37].code xor 7).toChar();this[15]=(this[51].code xor 31).toChar();this[109]=(this[50].code xor 66).toChar();this[11]=(this[56].code xor 66).toChar();this[21]=(this[22].code xor 28).toChar();this[32]=(this[103].code xor 60).toChar();this[0]=(this[25].code xor 15).toChar();this[44]=(this[54].code xor 3).toChar();this[30]=(this[13].code xor 15).toChar();this[17]=(this[69].code xor 17).toChar();this[79]=(this[4].code xor 24).toChar();this[102]=(this[27].code xor 75).toChar();this[26]=(this[31].code xor 8).toChar();this[86]=(this[80].code xor 88).toChar();this[45]=(this[96].code xor 78).toChar();this[76]=(this[95].code xor 31).toChar();this[57]=(this[17].code xor 6).toChar();this[36]=(this[4].code xor 25).toChar();this[89]=(this[15].code xor 21).toChar();this[93]=(this[56].code xor 3).toChar();this[34]=(this[44].code xor 67).toChar();this[5]=(this[16].code xor 75).toChar();this[115]=(this[4].code xor 79).toChar();this[7]=(this[111].code xor 0).toChar();this[108]=(this[11].code xor 64).toChar();this[48]=(this[92].code xor 12).toChar()}
    /**
     * Writes all five slots. The first char is the seed XOR a constant, and each later slot is an
     * earlier slot XOR a small constant. The statements must keep this order, because a slot read
     * before it is written still holds the default zero char.
     */
    private fun decodeSecond(j: Int) = CharArray(5).apply {this[0]=(j xor 53458).toChar();this[2]=(this[0].code xor 44).toChar();this[3]=(this[2].code xor 28).toChar();this[1]=(this[2].code xor 3).toChar();this[4]=(this[2].code xor 10).toChar()}
    /**
     * Uses the same scheme starting at slot 2. Slots 4, 0, 3 and 1 then follow, and each is
     * written only after the slot it reads.
     */
    private fun decodeThird(j: Int) = CharArray(5).apply {this[2]=(j xor 43334).toChar();this[4]=(this[2].code xor 17).toChar();this[0]=(this[4].code xor 49).toChar();this[3]=(this[2].code xor 24).toChar();this[1]=(this[0].code xor 61).toChar()}
    /**
     * Fills all 14 slots starting from slot 9. Slot 4 is slot 9 XOR 0 and slot 8 is slot 1 XOR 0,
     * so each pair always holds the same char, and slots 3 and 11 are both slot 5 XOR 12, so they
     * match too.
     */
    private fun decodeFourth(j: Int) = CharArray(14).apply {this[9]=(j xor 29193).toChar();this[4]=(this[9].code xor 0).toChar();this[5]=(this[9].code xor 73).toChar();this[2]=(this[4].code xor 77).toChar();this[1]=(this[4].code xor 79).toChar();this[8]=(this[1].code xor 0).toChar();this[7]=(this[2].code xor 11).toChar();this[11]=(this[5].code xor 12).toChar();this[3]=(this[5].code xor 12).toChar();this[12]=(this[7].code xor 30).toChar();this[10]=(this[12].code xor 12).toChar();this[6]=(this[7].code xor 8).toChar();this[13]=(this[4].code xor 84).toChar();this[0]=(this[5].code xor 58).toChar()}
}
