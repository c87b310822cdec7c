/*
 * Renders two transaction-summary composables with fixed sample figures.
 * TransactionsHistorySummaryLambda is itself a composable function value. Its invoke builds one
 * TransactionsSummaryItemData and passes it to TransactionsHistorySummary as the only row.
 * TransactionsSummaryWithPercentageLambda does the same for TransactionsSummaryWithPercentage and
 * adds percentage figures. The id, zone id and currency texts are not literals: each comes from a
 * private helper that turns an integer seed into a CharArray by XOR, which is then wrapped in a
 * String and interned. Nothing is shared between calls, and each invoke rebuilds every value.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

object TransactionsHistorySummaryLambda: @Composable () -> Unit {
    // Decoders for the scrambled string constants; each rebuilds its characters from the seed.
    private fun emptyChars(seed: Int): CharArray = charArrayOf()

    /**
     * Int.toChar keeps only the low 16 bits, so the high bits of the seed are dropped. For
     * example, 0x12345 would become the char 0x2345.
     */
    private fun singleChar(seed: Int): CharArray = charArrayOf((0x22e7 xor seed).toChar())

    /**
     * Builds the three chars backward. Only index 2 reads the seed, and each earlier slot is XORed
     * from the slot after it, so these assignments must run in this order.
     */
    private fun unscrambleChars3(seed: Int): CharArray {
        val result = CharArray(3)
        result[2] = (0xffff8c61.toInt() xor seed).toChar()
        result[1] = (result[2].code xor 0x11).toChar()
        // Since 0x11 xor 0x19 is 0x08, result[0] always equals result[2] xor 0x08. Changing 0x11
        // shifts both result[1] and result[0].
        result[0] = (result[1].code xor 0x19).toChar()
        return result
    }

    @Composable
    override fun invoke() {
        // The id comes from emptyChars, which ignores its seed, so it is empty for any seed.
        // BigDecimal.valueOf(Double) goes through Double.toString, so 35427.42 keeps exactly that
        // value at scale 2 rather than the double's binary expansion. The date is today in the
        // zone built from the seed, so the shown date changes day to day. ZoneId.of throws if the
        // built text is not a valid zone id. isFirst and isLast are both true because this single
        // item is the whole list.
        TransactionsHistorySummary(
            data = TransactionsSummaryItemData(
                id = String(emptyChars((-42 - 62910295) xor 0xb4379d01.toInt())).intern(),
                date = LocalDate.now(ZoneId.of(String(singleChar((21 - 262048737) xor 0x9de75689.toInt())).intern())),
                credit = BigDecimal.valueOf(35427.42),
                debit = BigDecimal.valueOf(-12005.53),
                total = BigDecimal.ZERO,
                currency = String(unscrambleChars3(1735482289 - 911069173 + 110)).intern()),
            isFirst = true, isLast = true
        )
    }
}

/**
 * Unlike the object above, this class does not implement a function type. Its invoke is a plain
 * member that must be called on an instance from a composable context.
 */
internal class TransactionsSummaryWithPercentageLambda{
    @Composable
    fun invoke() {
        // Sends one item with fixed credit, debit and percentages. sumDifference is set to zero,
        // not computed from credit and debit. month is today's date in the zone built by
        // decodeChars1.
        TransactionsSummaryWithPercentage(
            TransactionsSummaryItemData(
                id = String(emptyCharArray((0x3f6190e8 xor 0x4f45fa3c) + 122)).intern(),
                month = LocalDate.now(ZoneId.of(String(decodeChars1(1945630310 - 921090247 - 116)).intern())),
                credit = BigDecimal.valueOf(35427.42),
                debit = BigDecimal.valueOf(-12005.53),
                sumDifference = BigDecimal.ZERO,
                currency = String(decodeChars3(155562341 + 164393986 - 53)).intern(),
                creditPercentage = BigDecimal.valueOf(12.24),
                debitPercentage = BigDecimal.valueOf(-7.06)
            )
        )
    }

    // Each decodeChars function rebuilds an obfuscated string from the given seed.
    private fun decodeChars4(seed: Int) = CharArray(4).let {
        // it[0] is the only slot taken from the seed. Every other slot is it[0] XORed with a small
        // constant, so it[0] must be set first, while the last three lines can run in any order.
        it[0] = (0xfffffd9a.toInt() xor seed).toChar()
        it[1] = (it[0].code xor 31).toChar()
        it[2] = (it[0].code xor 8).toChar()
        it[3] = (it[0].code xor 21).toChar()
        it
    }

    private fun decodeChars3(seed: Int) = CharArray(3).let {
        // it[1] is the anchor here. it[2] is it[1] xor 17, and it[0] is it[1] xor 25, since 17 xor
        // 8 is 25. So it[1] must be set before the other two.
        it[1] = (9576 xor seed).toChar()
        it[2] = (it[1].code xor 17).toChar()
        it[0] = (it[2].code xor 8).toChar()
        it
    }

    private fun decodeChars8(seed: Int) = CharArray(8).let {
        // Starts from it[2], the only slot that reads the seed. Later lines read slots filled
        // above them; for example, it[3] needs it[6]. An unfilled slot reads as char 0, so
        // reordering these lines changes the result.
        it[2] = (0xfffff5ad.toInt() xor seed).toChar()
        it[6] = (it[2].code xor 89).toChar()
        it[0] = (it[2].code xor 25).toChar()
        it[3] = (it[6].code xor 6).toChar()
        it[1] = (it[2].code xor 24).toChar()
        it[5] = (it[0].code xor 64).toChar()
        it[7] = (it[6].code xor 7).toChar()
        // XOR with 0 copies it[6], so it[4] and it[6] always hold the same char.
        it[4] = (it[6].code xor 0).toChar()
        it
    }

    private fun decodeChars12(seed: Int) = CharArray(12).let {
        // Same scheme, with it[4] as the seed slot. it[8] and it[10] are both it[4] xor 75, so
        // they always match.
        it[4] = (0xffffbaf1.toInt() xor seed).toChar()
        it[10] = (it[4].code xor 75).toChar()
        it[3] = (it[10].code xor 91).toChar()
        it[11] = (it[4].code xor 76).toChar()
        it[2] = (it[10].code xor 66).toChar()
        it[7] = (it[3].code xor 93).toChar()
        it[0] = (it[2].code xor 26).toChar()
        it[8] = (it[4].code xor 75).toChar()
        it[5] = (it[8].code xor 97).toChar()
        it[9] = (it[7].code xor 6).toChar()
        it[1] = (it[11].code xor 72).toChar()
        it[6] = (it[2].code xor 10).toChar()
        it
    }

    /**
     * Uses also instead of let; either way the array itself is returned, with its single char set
     * from 0x3d71 xor seed.
     */
    private fun decodeChars1(seed: Int) = CharArray(1).also {
        it[0] = (0x3d71 xor seed).toChar()
    }

    private fun decodeChars152(seed: Int) = CharArray(152).let {
        // Fills all 152 slots starting from it[123], the only slot read from the seed. Each later
        // line reads a slot set on an earlier line. Because an unset slot reads as char 0, moving
        // a line above its source silently changes the output.
        it[123] = (12370 xor seed).toChar()
        // XOR with 0 copies the char, so it[97], it[101] and it[23] all equal it[123]. The same
        // holds for the pairs it[88]/it[89], it[132]/it[78], it[128]/it[109], it[12]/it[119] and
        // it[53]/it[24].
        it[97] = (it[123].code xor 0).toChar()
        it[5] = (it[97].code xor 4).toChar()
        it[118] = (it[97].code xor 53).toChar()
        it[77] = (it[123].code xor 15).toChar()
        it[2] = (it[5].code xor 8).toChar()
        it[99] = (it[5].code xor 7).toChar()
        it[139] = (it[118].code xor 57).toChar()
        it[75] = (it[123].code xor 8).toChar()
        it[60] = (it[75].code xor 5).toChar()
        it[61] = (it[118].code xor 49).toChar()
        it[110] = (it[60].code xor 21).toChar()
        it[67] = (it[110].code xor 45).toChar()
        it[127] = (it[2].code xor 2).toChar()
        it[119] = (it[75].code xor 27).toChar()
        it[150] = (it[99].code xor 85).toChar()
        it[46] = (it[77].code xor 45).toChar()
        it[129] = (it[67].code xor 39).toChar()
        it[26] = (it[77].code xor 11).toChar()
        it[22] = (it[118].code xor 39).toChar()
        it[25] = (it[150].code xor 91).toChar()
        it[32] = (it[118].code xor 59).toChar()
        it[19] = (it[77].code xor 3).toChar()
        it[13] = (it[19].code xor 15).toChar()
        it[79] = (it[118].code xor 28).toChar()
        it[29] = (it[46].code xor 44).toChar()
        it[109] = (it[22].code xor 29).toChar()
        it[114] = (it[32].code xor 28).toChar()
        it[0] = (it[29].code xor 12).toChar()
        it[27] = (it[129].code xor 93).toChar()
        it[143] = (it[77].code xor 23).toChar()
        it[126] = (it[67].code xor 61).toChar()
        it[71] = (it[127].code xor 28).toChar()
        it[43] = (it[114].code xor 7).toChar()
        it[45] = (it[43].code xor 90).toChar()
        it[137] = (it[61].code xor 54).toChar()
        it[1] = (it[114].code xor 28).toChar()
        it[48] = (it[123].code xor 12).toChar()
        it[107] = (it[25].code xor 2).toChar()
        it[98] = (it[13].code xor 15).toChar()
        it[64] = (it[143].code xor 23).toChar()
        it[102] = (it[118].code xor 121).toChar()
        it[8] = (it[1].code xor 6).toChar()
        it[89] = (it[64].code xor 3).toChar()
        it[33] = (it[46].code xor 45).toChar()
        it[36] = (it[119].code xor 29).toChar()
        it[101] = (it[123].code xor 0).toChar()
        it[56] = (it[46].code xor 16).toChar()
        it[69] = (it[89].code xor 12).toChar()
        it[44] = (it[27].code xor 93).toChar()
        it[65] = (it[61].code xor 22).toChar()
        it[30] = (it[25].code xor 1).toChar()
        it[144] = (it[33].code xor 64).toChar()
        it[16] = (it[56].code xor 125).toChar()
        it[38] = (it[75].code xor 25).toChar()
        it[73] = (it[126].code xor 10).toChar()
        it[92] = (it[114].code xor 10).toChar()
        it[103] = (it[98].code xor 95).toChar()
        it[11] = (it[8].code xor 71).toChar()
        it[83] = (it[123].code xor 14).toChar()
        it[78] = (it[60].code xor 31).toChar()
        it[52] = (it[64].code xor 15).toChar()
        it[24] = (it[109].code xor 12).toChar()
        it[122] = (it[127].code xor 28).toChar()
        it[18] = (it[2].code xor 2).toChar()
        it[112] = (it[16].code xor 65).toChar()
        it[105] = (it[24].code xor 94).toChar()
        it[141] = (it[143].code xor 24).toChar()
        it[81] = (it[75].code xor 26).toChar()
        it[115] = (it[89].code xor 83).toChar()
        it[55] = (it[81].code xor 22).toChar()
        it[14] = (it[46].code xor 32).toChar()
        it[72] = (it[143].code xor 24).toChar()
        it[88] = (it[89].code xor 0).toChar()
        it[85] = (it[22].code xor 10).toChar()
        it[74] = (it[123].code xor 21).toChar()
        it[87] = (it[52].code xor 20).toChar()
        it[148] = (it[143].code xor 79).toChar()
        it[70] = (it[0].code xor 13).toChar()
        it[59] = (it[16].code xor 73).toChar()
        it[58] = (it[19].code xor 3).toChar()
        it[140] = (it[56].code xor 62).toChar()
        it[17] = (it[52].code xor 2).toChar()
        it[76] = (it[129].code xor 28).toChar()
        it[90] = (it[59].code xor 6).toChar()
        it[106] = (it[8].code xor 8).toChar()
        it[49] = (it[60].code xor 28).toChar()
        it[4] = (it[26].code xor 31).toChar()
        it[151] = (it[56].code xor 122).toChar()
        it[149] = (it[2].code xor 90).toChar()
        it[111] = (it[97].code xor 12).toChar()
        it[132] = (it[78].code xor 0).toChar()
        it[116] = (it[30].code xor 77).toChar()
        it[47] = (it[123].code xor 14).toChar()
        it[121] = (it[123].code xor 15).toChar()
        it[108] = (it[140].code xor 2).toChar()
        it[66] = (it[44].code xor 87).toChar()
        it[82] = (it[107].code xor 26).toChar()
        it[128] = (it[109].code xor 0).toChar()
        it[145] = (it[97].code xor 10).toChar()
        it[23] = (it[97].code xor 0).toChar()
        it[12] = (it[119].code xor 0).toChar()
        it[9] = (it[61].code xor 17).toChar()
        it[86] = (it[92].code xor 42).toChar()
        it[34] = (it[14].code xor 77).toChar()
        it[117] = (it[29].code xor 71).toChar()
        it[40] = (it[111].code xor 3).toChar()
        it[100] = (it[86].code xor 55).toChar()
        it[7] = (it[27].code xor 90).toChar()
        it[80] = (it[48].code xor 4).toChar()
        it[95] = (it[14].code xor 77).toChar()
        it[124] = (it[81].code xor 16).toChar()
        it[142] = (it[61].code xor 23).toChar()
        it[20] = (it[129].code xor 3).toChar()
        it[57] = (it[12].code xor 27).toChar()
        it[94] = (it[121].code xor 26).toChar()
        it[54] = (it[56].code xor 63).toChar()
        it[50] = (it[121].code xor 1).toChar()
        it[41] = (it[115].code xor 91).toChar()
        it[134] = (it[82].code xor 27).toChar()
        it[125] = (it[54].code xor 24).toChar()
        it[93] = (it[74].code xor 63).toChar()
        it[51] = (it[55].code xor 22).toChar()
        it[35] = (it[47].code xor 12).toChar()
        it[68] = (it[18].code xor 29).toChar()
        it[131] = (it[78].code xor 26).toChar()
        it[62] = (it[34].code xor 90).toChar()
        it[84] = (it[71].code xor 1).toChar()
        it[120] = (it[93].code xor 42).toChar()
        it[6] = (it[18].code xor 1).toChar()
        it[146] = (it[151].code xor 93).toChar()
        it[10] = (it[139].code xor 20).toChar()
        it[15] = (it[12].code xor 8).toChar()
        it[136] = (it[0].code xor 26).toChar()
        it[21] = (it[77].code xor 1).toChar()
        it[39] = (it[58].code xor 1).toChar()
        it[135] = (it[94].code xor 6).toChar()
        it[138] = (it[38].code xor 5).toChar()
        it[133] = (it[139].code xor 25).toChar()
        it[63] = (it[54].code xor 3).toChar()
        it[147] = (it[46].code xor 121).toChar()
        it[113] = (it[67].code xor 33).toChar()
        it[53] = (it[24].code xor 0).toChar()
        it[28] = (it[133].code xor 23).toChar()
        it[42] = (it[7].code xor 26).toChar()
        it[104] = (it[120].code xor 79).toChar()
        it[3] = (it[113].code xor 91).toChar()
        it[130] = (it[7].code xor 60).toChar()
        it[91] = (it[85].code xor 11).toChar()
        it[96] = (it[39].code xor 3).toChar()
        it[31] = (it[8].code xor 4).toChar()
        it[37] = (it[73].code xor 14).toChar()
        // let returns its lambda's last expression, so the filled array is the result.
        it
    }

    /**
     * Ignores the seed and returns a zero-length array, as emptyChars does in the object above, so
     * the id built from it is empty for any seed.
     */
    private fun emptyCharArray(seed: Int) = CharArray(0)

}
