/*
 * Holds the optional current-account, saving-account, portfolio and credit-card widget data, and
 * renders it as text. toString builds five fixed label strings at run time, one character array
 * each, and interleaves them with the four properties. Every call rebuilds all five arrays before
 * concatenating, so nothing is cached between calls.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData

/**
 * portfolios and creditCards are var, so they can be reassigned after construction; the generated
 * equals, hashCode and copy, and this toString, all use whatever value they hold at the time of
 * the call.
 */
data class WidgetSettingsData(
    val currentAccount: CurrentAccountWidgetData? = null,
    val savingAccount: SavingAccountWidgetData? = null,
    var portfolios: List<PortfolioWidgetData>? = null,
    var creditCards: List<CreditCardWidgetData>? = null
) {

    // The labels are assembled from obfuscated character arrays.
    override fun toString(): String {
        val firstChars = CharArray(44)
        // Both constants are Int literals, so their XOR converts to a Char directly; this slot is
        // the one the rest of the array derives from.
        firstChars[43] = (0x61e0 xor 0x61dd).toChar()
        firstChars[39] = (firstChars[43].code xor 0x79).toChar()
        firstChars[26] = (firstChars[39].code xor 5).toChar()
        firstChars[22] = (firstChars[39].code xor 0x36).toChar()
        firstChars[18] = (firstChars[26].code xor 0x69).toChar()
        firstChars[5] = (firstChars[43].code xor 0x49).toChar()
        firstChars[23] = (firstChars[39].code xor 0x21).toChar()
        firstChars[42] = (firstChars[5].code xor 0x15).toChar()
        firstChars[40] = (firstChars[5].code xor 0x15).toChar()
        firstChars[8] = (firstChars[23].code xor 0x11).toChar()
        firstChars[17] = (firstChars[43].code xor 0x5c).toChar()
        firstChars[34] = (firstChars[42].code xor 8).toChar()
        firstChars[36] = (firstChars[34].code xor 0xe).toChar()
        firstChars[35] = (firstChars[18].code xor 0x4c).toChar()
        firstChars[30] = (firstChars[23].code xor 0x10).toChar()
        firstChars[14] = (firstChars[17].code xor 0x25).toChar()
        firstChars[19] = (firstChars[40].code xor 2).toChar()
        firstChars[10] = (firstChars[40].code xor 8).toChar()
        firstChars[11] = (firstChars[35].code xor 0xa).toChar()
        firstChars[3] = (firstChars[19].code xor 4).toChar()
        firstChars[41] = (firstChars[36].code xor 0x13).toChar()
        // XOR with 0 copies a character unchanged, so this slot equals slot 5; the other xor 0
        // lines in these arrays work the same way.
        firstChars[38] = (firstChars[5].code xor 0).toChar()
        firstChars[27] = (firstChars[42].code xor 2).toChar()
        firstChars[1] = (firstChars[8].code xor 0x1d).toChar()
        firstChars[29] = (firstChars[41].code xor 0x1b).toChar()
        firstChars[6] = (firstChars[8].code xor 0x27).toChar()
        firstChars[16] = (firstChars[40].code xor 0x15).toChar()
        firstChars[2] = (firstChars[1].code xor 0xd).toChar()
        firstChars[20] = (firstChars[22].code xor 7).toChar()
        firstChars[9] = (firstChars[23].code xor 0x11).toChar()
        firstChars[32] = (firstChars[3].code xor 0x13).toChar()
        firstChars[15] = (firstChars[14].code xor 0x25).toChar()
        firstChars[12] = (firstChars[30].code xor 0x12).toChar()
        firstChars[0] = (firstChars[34].code xor 0x3e).toChar()
        firstChars[21] = (firstChars[22].code xor 0).toChar()
        firstChars[28] = (firstChars[19].code xor 0).toChar()
        firstChars[24] = (firstChars[3].code xor 9).toChar()
        firstChars[31] = (firstChars[5].code xor 0x1a).toChar()
        firstChars[13] = (firstChars[39].code xor 0x37).toChar()
        firstChars[25] = (firstChars[8].code xor 0).toChar()
        firstChars[37] = (firstChars[28].code xor 6).toChar()
        firstChars[7] = (firstChars[19].code xor 6).toChar()
        firstChars[4] = (firstChars[26].code xor 0x24).toChar()
        firstChars[33] = (firstChars[17].code xor 0x36).toChar()

        // Second label, 26 characters, which goes between currentAccount and savingAccount in the
        // result.
        val secondChars = CharArray(26)
        // These literals exceed the Int range, so Kotlin types them as Long; toInt() and then
        // toChar() keep only the low 16 bits of the XOR as this array's starting character.
        secondChars[8] = (0xffff9c49 xor 0xffff9c08).toInt().toChar()
        secondChars[22] = (secondChars[8].code xor 0x20).toChar()
        secondChars[12] = (secondChars[22].code xor 0x14).toChar()
        secondChars[23] = (secondChars[8].code xor 0x35).toChar()
        secondChars[14] = (secondChars[12].code xor 1).toChar()
        secondChars[10] = (secondChars[12].code xor 0x16).toChar()
        secondChars[6] = (secondChars[12].code xor 0x1b).toChar()
        secondChars[16] = (secondChars[22].code xor 8).toChar()
        secondChars[1] = (secondChars[10].code xor 0x43).toChar()
        secondChars[18] = (secondChars[6].code xor 9).toChar()
        secondChars[17] = (secondChars[6].code xor 0xa).toChar()
        secondChars[15] = (secondChars[6].code xor 0x39).toChar()
        secondChars[25] = (secondChars[6].code xor 0x53).toChar()
        secondChars[7] = (secondChars[10].code xor 4).toChar()
        secondChars[3] = (secondChars[1].code xor 0x41).toChar()
        secondChars[5] = (secondChars[25].code xor 0x54).toChar()
        secondChars[0] = (secondChars[23].code xor 0x58).toChar()
        secondChars[19] = (secondChars[5].code xor 0xc).toChar()
        secondChars[24] = (secondChars[14].code xor 0x15).toChar()
        secondChars[20] = (secondChars[10].code xor 0x17).toChar()
        secondChars[4] = (secondChars[10].code xor 0x15).toChar()
        secondChars[9] = (secondChars[10].code xor 0).toChar()
        secondChars[11] = (secondChars[7].code xor 8).toChar()
        secondChars[2] = (secondChars[23].code xor 7).toChar()
        secondChars[13] = (secondChars[20].code xor 0x1a).toChar()
        secondChars[21] = (secondChars[25].code xor 0x79).toChar()

        // Third label, 22 characters, which goes between savingAccount and portfolios.
        val thirdChars = CharArray(22)
        // Same Long-to-Char narrowing as the second array's first statement, giving the slot the
        // remaining 21 are derived from.
        thirdChars[19] = (0xffff83be xor 0xffff83ca).toInt().toChar()
        thirdChars[11] = (thirdChars[19].code xor 0x23).toChar()
        thirdChars[2] = (thirdChars[11].code xor 0x27).toChar()
        thirdChars[14] = (thirdChars[2].code xor 0x17).toChar()
        thirdChars[10] = (thirdChars[2].code xor 0x1f).toChar()
        thirdChars[18] = (thirdChars[19].code xor 0x15).toChar()
        thirdChars[15] = (thirdChars[10].code xor 0xa).toChar()
        thirdChars[13] = (thirdChars[18].code xor 5).toChar()
        thirdChars[21] = (thirdChars[19].code xor 0x49).toChar()
        thirdChars[6] = (thirdChars[19].code xor 0x12).toChar()
        thirdChars[5] = (thirdChars[18].code xor 0x15).toChar()
        thirdChars[7] = (thirdChars[13].code xor 0xb).toChar()
        thirdChars[8] = (thirdChars[21].code xor 0x51).toChar()
        thirdChars[0] = (thirdChars[6].code xor 0x4a).toChar()
        thirdChars[4] = (thirdChars[7].code xor 0x1d).toChar()
        thirdChars[20] = (thirdChars[2].code xor 0x11).toChar()
        thirdChars[17] = (thirdChars[6].code xor 0x22).toChar()
        thirdChars[16] = (thirdChars[4].code xor 6).toChar()
        thirdChars[9] = (thirdChars[0].code xor 0x45).toChar()
        thirdChars[1] = (thirdChars[13].code xor 0x44).toChar()
        thirdChars[3] = (thirdChars[4].code xor 0x1d).toChar()
        thirdChars[12] = (thirdChars[10].code xor 6).toChar()

        // Fourth label, 24 characters, which goes between portfolios and creditCards; like the
        // first array it starts from Int literals.
        val fourthChars = CharArray(24)
        fourthChars[11] = (0x4bfe xor 0x4b9a).toChar()
        fourthChars[0] = (fourthChars[11].code xor 0x48).toChar()
        fourthChars[13] = (fourthChars[11].code xor 0xd).toChar()
        fourthChars[12] = (fourthChars[0].code xor 0x7b).toChar()
        fourthChars[21] = (fourthChars[12].code xor 0x23).toChar()
        fourthChars[8] = (fourthChars[0].code xor 0x6f).toChar()
        fourthChars[7] = (fourthChars[8].code xor 0x37).toChar()
        fourthChars[1] = (fourthChars[11].code xor 0x44).toChar()
        fourthChars[16] = (fourthChars[0].code xor 0x49).toChar()
        fourthChars[2] = (fourthChars[8].code xor 0x20).toChar()
        fourthChars[6] = (fourthChars[21].code xor 0x1d).toChar()
        fourthChars[14] = (fourthChars[12].code xor 0x33).toChar()
        fourthChars[19] = (fourthChars[7].code xor 0x30).toChar()
        fourthChars[10] = (fourthChars[21].code xor 6).toChar()
        fourthChars[22] = (fourthChars[12].code xor 0x36).toChar()
        fourthChars[3] = (fourthChars[6].code xor 0x1b).toChar()
        fourthChars[18] = (fourthChars[16].code xor 0x16).toChar()
        fourthChars[15] = (fourthChars[3].code xor 0x15).toChar()
        fourthChars[9] = (fourthChars[6].code xor 8).toChar()
        fourthChars[4] = (fourthChars[3].code xor 0x17).toChar()
        fourthChars[20] = (fourthChars[10].code xor 0x13).toChar()
        fourthChars[5] = (fourthChars[10].code xor 0x16).toChar()
        fourthChars[17] = (fourthChars[7].code xor 0).toChar()
        fourthChars[23] = (fourthChars[6].code xor 0x54).toChar()

        // A one-character closing label, using the same Long narrowing as the second and third
        // arrays.
        val lastChars = charArrayOf((0xffffb13d xor 0xffffb114).toInt().toChar())

        // Null properties print as "null", and the lists print through List.toString, which calls
        // each element's own toString. intern() returns the pooled instance of each label, so
        // repeated calls share one copy per distinct label string.
        return String(firstChars).intern() + currentAccount +
            String(secondChars).intern() + savingAccount +
            String(thirdChars).intern() + portfolios +
            String(fourthChars).intern() + creditCards +
            String(lastChars).intern()
    }
}
