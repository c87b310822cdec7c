/*
 * Shows a SuccessScreen without the logo and supplies its secondary button name, title and primary
 * action type as strings rebuilt at call time from integer seeds. The class keeps no state.
 * Callers reach it through its companion instance and call it through the invoke operator inside
 * composition. Each seed is computed with Int arithmetic and XOR, passed to one private
 * character-array builder, turned into a String and interned, then handed to SuccessScreen by
 * parameter name. Nothing is cached, so each recomposition rebuilds all three strings.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

/**
 * Holds no fields, so the companion's single instance serves every call.
 */
internal class ComposableSingletonsDoneScreenKt8 {
    /**
     * Because invoke is marked Composable, it can only be called from code that is itself
     * composing.
     */
    @Composable
    operator fun invoke() {
        // 0xCA14AD74 is above Int.MAX_VALUE, so Kotlin types it as Long, and .toInt() keeps its
        // low 32 bits as a negative Int before the XOR. The left side, 103 minus 1993132921, is
        // -1993132818 and fits in Int. The interned result is the pooled instance for that text.
        val s = String(decodeSecond((103 - 1993132921) xor 0xCA14AD74.toInt())).intern()
        // Both hex literals are below 0x80000000, so they are already Int and need no conversion.
        // Their XOR has a top byte of 0x78 with the sign bit clear, so adding 44 cannot overflow
        // before the value seeds the 14-char builder.
        val s2 = String(decodeThird((0x6F798620 xor 0x17CC91B7) + 44)).intern()
        // 0xC945FBE6 also needs .toInt() because it is a Long literal. The third string is built
        // inline after s and s2, and named arguments bind each string to its parameter regardless
        // of their order.
        SuccessScreen(showLogo = false, secondaryButtonName = s, title = s2, primaryActionType = String(decodeFourth((5 - 513007545) xor 0xC945FBE6.toInt())).intern())
    }

    companion object {
        /**
         * Created once when the companion is initialized and shared by all callers, since invoke
         * keeps no per-instance data.
         */
        val instance = ComposableSingletonsDoneScreenKt8()
    }

    // Each decoder rebuilds an obfuscated string from the given seed.
    private fun decodeFirst(j: Int) = CharArray(116).apply {this[97]=(j xor 31934).toChar();this[103]=(this[97].code xor 75).toChar();this[85]=(this[103].code xor 95).toChar();this[101]=(this[97].code xor 77).toChar();this[49]=(this[85].code xor 94).toChar();this[80]=(this[103].code xor 7).toChar();this[32]=(this[103].code xor 12).toChar();this[102]=(this[85].code xor 111).toChar();this[8]=(this[102].code xor 58).toChar();this[20]=(this[102].code xor 35).toChar();this[37]=(this[102].code xor 33).toChar();this[2]=(this[20].code xor 29).toChar();this[114]=(this[85].code xor 12).toChar();this[28]=(this[97].code xor 75).toChar();this[81]=(this[37].code xor 19).toChar();this[7]=(this[81].code xor 21).toChar();this[63]=(this[32].code xor 43).toChar();this[47]=(this[101].code xor 22).toChar();this[93]=(this[2].code xor 24).toChar();this[53]=(this[37].code xor 27).toChar();this[66]=(this[47].code xor 22).toChar();this[21]=(this[47].code xor 28).toChar();this[3]=(this[102].code xor 125).toChar();this[105]=(this[103].code xor 6).toChar();this[51]=(this[20].code xor 21).toChar();this[88]=(this[37].code xor 29).toChar();this[74]=(this[20].code xor 4).toChar();this[10]=(this[7].code xor 13).toChar();this[45]=(this[2].code xor 29).toChar();this[107]=(this[21].code xor 1).toChar();this[26]=(this[8].code xor 12).toChar();this[94]=(this[20].code xor 3).toChar();this[30]=(this[49].code xor 15).toChar();this[55]=(this[105].code xor 2).toChar();this[71]=(this[49].code xor 7).toChar();this[29]=(this[10].code xor 22).toChar();this[52]=(this[71].code xor 54).toChar();this[108]=(this[30].code xor 67).toChar();this[84]=(this[26].code xor 75).toChar();this[16]=(this[66].code xor 75).toChar();this[104]=(this[108].code xor 92).toChar();this[110]=(this[30].code xor 25).toChar();this[34]=(this[28].code xor 77).toChar();this[57]=(this[63].code xor 33).toChar();this[18]=(this[80].code xor 11).toChar();this[15]=(this[108].code xor 84).toChar();this[61]=(this[32].code xor 28).toChar();this[19]=(this[84].code xor 67).toChar();this[54]=(this[20].code xor 30).toChar();this[76]=(this[20].code xor 28).toChar();this[68]=(this[34].code xor 77).toChar();this[60]=(this[34].code xor 64).toChar();this[1]=(this[71].code xor 10).toChar();this[12]=(this[76].code xor 30).toChar();this[13]=(this[93].code xor 23).toChar();this[5]=(this[16].code xor 75).toChar();this[70]=(this[93].code xor 16).toChar();this[75]=(this[30].code xor 67).toChar();this[4]=(this[10].code xor 3).toChar();this[23]=(this[57].code xor 4).toChar();this[48]=(this[12].code xor 19).toChar();this[0]=(this[108].code xor 77).toChar();this[56]=(this[93].code xor 25).toChar();this[64]=(this[57].code xor 10).toChar();this[22]=(this[84].code xor 93).toChar();this[42]=(this[15].code xor 57).toChar();this[24]=(this[110].code xor 22).toChar();this[62]=(this[1].code xor 75).toChar();this[115]=(this[10].code xor 80).toChar();this[9]=(this[0].code xor 23).toChar();this[33]=(this[28].code xor 13).toChar();this[38]=(this[3].code xor 75).toChar();this[100]=(this[9].code xor 26).toChar();this[6]=(this[94].code xor 29).toChar();this[11]=(this[94].code xor 93).toChar();this[109]=(this[81].code xor 10).toChar();this[77]=(this[28].code xor 2).toChar();this[58]=(this[8].code xor 29).toChar();this[46]=(this[20].code xor 31).toChar();this[35]=(this[4].code xor 9).toChar();this[106]=(this[84].code xor 75).toChar();this[95]=(this[20].code xor 78).toChar();this[14]=(this[77].code xor 2).toChar();this[41]=(this[5].code xor 75).toChar();this[78]=(this[97].code xor 69).toChar();this[112]=(this[101].code xor 81).toChar();this[50]=(this[51].code xor 9).toChar();this[96]=(this[23].code xor 65).toChar();this[91]=(this[45].code xor 29).toChar();this[99]=(this[53].code xor 6).toChar();this[40]=(this[64].code xor 1).toChar();this[98]=(this[95].code xor 122).toChar();this[73]=(this[24].code xor 41).toChar();this[17]=(this[76].code xor 15).toChar();this[111]=(this[115].code xor 19).toChar();this[72]=(this[61].code xor 29).toChar();this[25]=(this[64].code xor 3).toChar();this[83]=(this[68].code xor 81).toChar();this[65]=(this[96].code xor 78).toChar();this[27]=(this[11].code xor 0).toChar();this[92]=(this[101].code xor 10).toChar();this[43]=(this[114].code xor 95).toChar();this[86]=(this[111].code xor 91).toChar();this[90]=(this[33].code xor 23).toChar();this[59]=(this[41].code xor 65).toChar();this[69]=(this[98].code xor 54).toChar();this[113]=(this[112].code xor 12).toChar();this[39]=(this[108].code xor 75).toChar();this[87]=(this[51].code xor 11).toChar();this[36]=(this[62].code xor 71).toChar();this[44]=(this[108].code xor 67).toChar();this[67]=(this[78].code xor 62).toChar();this[31]=(this[96].code xor 77).toChar();this[79]=(this[2].code xor 15).toChar();this[82]=(this[51].code xor 72).toChar();this[89]=(this[6].code xor 0).toChar()}
    /**
     * Builds 31 chars starting from slot 28. Many slots derive from slot 28 directly and others
     * through chains, such as 28 to 17 to 3 to 24. The statements must keep this order, or a read
     * would see the default zero char. Slot 26 equals slot 10 and slot 14 equals slot 24, since
     * each is XORed with 0.
     */
    private fun decodeSecond(j: Int) = CharArray(31).apply {this[28]=(j xor 39414).toChar();this[17]=(this[28].code xor 8).toChar();this[22]=(this[28].code xor 15).toChar();this[10]=(this[28].code xor 10).toChar();this[3]=(this[17].code xor 1).toChar();this[25]=(this[10].code xor 21).toChar();this[24]=(this[3].code xor 22).toChar();this[16]=(this[28].code xor 9).toChar();this[26]=(this[10].code xor 0).toChar();this[14]=(this[24].code xor 0).toChar();this[7]=(this[24].code xor 29).toChar();this[20]=(this[7].code xor 27).toChar();this[8]=(this[17].code xor 3).toChar();this[9]=(this[26].code xor 70).toChar();this[6]=(this[14].code xor 26).toChar();this[2]=(this[24].code xor 30).toChar();this[4]=(this[6].code xor 29).toChar();this[19]=(this[9].code xor 83).toChar();this[11]=(this[14].code xor 26).toChar();this[30]=(this[24].code xor 10).toChar();this[1]=(this[9].code xor 79).toChar();this[12]=(this[22].code xor 13).toChar();this[29]=(this[10].code xor 10).toChar();this[27]=(this[9].code xor 85).toChar();this[18]=(this[7].code xor 78).toChar();this[13]=(this[10].code xor 15).toChar();this[15]=(this[2].code xor 5).toChar();this[5]=(this[12].code xor 6).toChar();this[23]=(this[30].code xor 28).toChar();this[0]=(this[6].code xor 58).toChar();this[21]=(this[2].code xor 14).toChar()}
    /**
     * Seeds slot 13 first. Slots 1 and 8 are both slot 13 XOR 27, and slots 4 and 9 are both slot
     * 0 XOR 115, so each pair always holds the same char.
     */
    private fun decodeThird(j: Int) = CharArray(14).apply {this[13]=(j xor 6071).toChar();this[0]=(this[13].code xor 39).toChar();this[8]=(this[13].code xor 27).toChar();this[3]=(this[0].code xor 54).toChar();this[10]=(this[13].code xor 0).toChar();this[6]=(this[3].code xor 11).toChar();this[1]=(this[13].code xor 27).toChar();this[12]=(this[8].code xor 23).toChar();this[2]=(this[10].code xor 25).toChar();this[4]=(this[0].code xor 115).toChar();this[9]=(this[0].code xor 115).toChar();this[5]=(this[8].code xor 6).toChar();this[11]=(this[13].code xor 17).toChar();this[7]=(this[8].code xor 9).toChar()}
    /**
     * Builds five chars seeded at slot 3. Slot 0 is read from slot 3 as well, and slot 1 comes
     * through slots 2 and 4, all of which are written before use.
     */
    private fun decodeFourth(j: Int) = CharArray(5).apply {this[3]=(j xor 56281).toChar();this[2]=(this[3].code xor 28).toChar();this[4]=(this[2].code xor 10).toChar();this[1]=(this[4].code xor 9).toChar();this[0]=(this[3].code xor 48).toChar()}
}
