package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * Draws one FAQ row. Tapping the row only reports its type through onShowBottomSheet, so the
 * caller decides what to open. showDivider defaults to true, so a caller must pass false
 * explicitly to drop the divider.
 */
@Composable
private fun faqItemContent(
    type: FaqType,
    showDivider: Boolean = true,
    onShowBottomSheet: (FaqType) -> Unit
) {
    // The when has no else branch, so it must cover every FaqType. A new FaqType value will not
    // compile until it gets its own question string here.
    val text = when (type) {
        FaqType.Faq1 -> stringResource(R.string.esg_co2_info_faq_q1)
        FaqType.Faq2 -> stringResource(R.string.esg_co2_info_faq_q2)
        FaqType.Faq3 -> stringResource(R.string.esg_co2_info_faq_q3)
        FaqType.Faq4 -> stringResource(R.string.esg_co2_info_faq_q4)
        FaqType.Faq5 -> stringResource(R.string.esg_co2_info_faq_q5)
        FaqType.Faq6 -> stringResource(R.string.esg_co2_info_faq_q6)
    }
    // The icon is passed with a null content description, so accessibility services treat it as
    // decorative. The label text is what gets announced for the row.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text),
        leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_info_outlined), null),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showDivider,
        onClick = { onShowBottomSheet(type) }
    )
}

// Builds a character table from the given seed by chained XOR.
private fun scrambledCharsA(i: Int): CharArray {
    // Every entry after arr[42] is built from an entry assigned on an earlier line. Reordering
    // these statements would read a slot that still holds the zero char and give different output.
    // toChar keeps only the low 16 bits, so seed bits above bit 15 never affect the table. Each
    // entry equals the seed's low 16 bits XORed with a fixed constant, so flipping one seed bit
    // flips that same bit in every entry.
    val arr = CharArray(79); arr[42] = (0xFFFFF71A.toInt() xor i).toChar(); arr[56] = (arr[42].code xor 0x0013).toChar()
    arr[11] = (arr[56].code xor 0x0049).toChar(); arr[46] = (arr[11].code xor 0x005C).toChar()
    arr[72] = (arr[56].code xor 0x000C).toChar(); arr[58] = (arr[72].code xor 0x001D).toChar()
    arr[16] = (arr[56].code xor 0x0049).toChar(); arr[6] = (arr[72].code xor 0x0005).toChar()
    arr[78] = (arr[46].code xor 0x005B).toChar(); arr[53] = (arr[16].code xor 0x0006).toChar()
    arr[73] = (arr[78].code xor 0x005D).toChar(); arr[31] = (arr[72].code xor 0x001F).toChar()
    arr[77] = (arr[72].code xor 0x0059).toChar(); arr[75] = (arr[77].code xor 0x0006).toChar()
    arr[13] = (arr[77].code xor 0x0050).toChar(); arr[15] = (arr[58].code xor 0x000C).toChar()
    arr[69] = (arr[78].code xor 0x004C).toChar(); arr[3] = (arr[46].code xor 0x005C).toChar()
    arr[4] = (arr[72].code xor 0x0011).toChar(); arr[22] = (arr[16].code xor 0x005D).toChar()
    arr[67] = (arr[11].code xor 0x005C).toChar(); arr[19] = (arr[16].code xor 0x0043).toChar()
    arr[74] = (arr[78].code xor 0x0013).toChar(); arr[18] = (arr[67].code xor 0x001D).toChar()
    arr[62] = (arr[72].code xor 0x0002).toChar(); arr[50] = (arr[3].code xor 0x004B).toChar()
    arr[37] = (arr[15].code xor 0x0009).toChar(); arr[70] = (arr[46].code xor 0x001C).toChar()
    arr[14] = (arr[74].code xor 0x0059).toChar(); arr[25] = (arr[42].code xor 0x0018).toChar()
    arr[51] = (arr[14].code xor 0x000E).toChar(); arr[1] = (arr[22].code xor 0x001C).toChar()
    arr[54] = (arr[53].code xor 0x006D).toChar(); arr[34] = (arr[54].code xor 0x0020).toChar()
    arr[28] = (arr[62].code xor 0x000F).toChar(); arr[7] = (arr[77].code xor 0x0046).toChar()
    arr[64] = (arr[42].code xor 0x0003).toChar(); arr[26] = (arr[64].code xor 0x0012).toChar()
    arr[0] = (arr[42].code xor 0x0017).toChar(); arr[59] = (arr[15].code xor 0x001F).toChar()
    arr[39] = (arr[4].code xor 0x0054).toChar(); arr[27] = (arr[78].code xor 0x0007).toChar()
    arr[57] = (arr[67].code xor 0x003D).toChar(); arr[36] = (arr[51].code xor 0x0008).toChar()
    arr[35] = (arr[54].code xor 0x006B).toChar(); arr[8] = (arr[25].code xor 0x0005).toChar()
    arr[52] = (arr[75].code xor 0x0014).toChar(); arr[48] = (arr[7].code xor 0x003D).toChar()
    // XOR with 0x0000 copies a value unchanged. arr[5] always equals arr[36], and arr[66] always
    // equals arr[14].
    arr[5] = (arr[36].code xor 0x0000).toChar(); arr[66] = (arr[14].code xor 0x0000).toChar()
    arr[2] = (arr[13].code xor 0x000F).toChar(); arr[24] = (arr[15].code xor 0x0018).toChar()
    arr[20] = (arr[78].code xor 0x0059).toChar(); arr[12] = (arr[31].code xor 0x0006).toChar()
    arr[76] = (arr[31].code xor 0x004D).toChar(); arr[60] = (arr[31].code xor 0x0006).toChar()
    arr[33] = (arr[31].code xor 0x0006).toChar(); arr[40] = (arr[50].code xor 0x0026).toChar()
    arr[17] = (arr[74].code xor 0x0059).toChar(); arr[10] = (arr[1].code xor 0x0016).toChar()
    arr[43] = (arr[18].code xor 0x000A).toChar(); arr[61] = (arr[75].code xor 0x0042).toChar()
    arr[44] = (arr[11].code xor 0x0049).toChar(); arr[23] = (arr[37].code xor 0x0012).toChar()
    arr[71] = (arr[58].code xor 0x0058).toChar(); arr[21] = (arr[64].code xor 0x0018).toChar()
    arr[55] = (arr[56].code xor 0x0014).toChar(); arr[32] = (arr[14].code xor 0x0016).toChar()
    arr[29] = (arr[60].code xor 0x0017).toChar(); arr[45] = (arr[70].code xor 0x0001).toChar()
    arr[63] = (arr[66].code xor 0x0006).toChar(); arr[9] = (arr[45].code xor 0x001B).toChar()
    arr[65] = (arr[45].code xor 0x003C).toChar(); arr[41] = (arr[17].code xor 0x0002).toChar()
    arr[68] = (arr[7].code xor 0x0011).toChar(); arr[49] = (arr[23].code xor 0x0015).toChar()
    arr[47] = (arr[23].code xor 0x0018).toChar(); arr[30] = (arr[49].code xor 0x0015).toChar()
    arr[38] = (arr[59].code xor 0x0002).toChar()
    return arr
}

// Builds a character table from the given seed by chained XOR.
private fun scrambledCharsB(i: Int): CharArray {
    // The same ordering rule applies here: each slot is derived from one filled on an earlier
    // line, starting from arr[56]. Only the low 16 bits of the seed matter. Every entry differs
    // from the seed by a fixed XOR constant.
    val arr = CharArray(85); arr[56] = (0x1D68 xor i).toChar(); arr[77] = (arr[56].code xor 0x004B).toChar()
    // arr[49] and arr[48] copy arr[56] unchanged, and arr[9], arr[50] and arr[75] are likewise
    // exact copies of other entries. Changing the constant on one link changes every entry derived
    // from it further down the chain.
    arr[49] = (arr[56].code xor 0x0000).toChar(); arr[47] = (arr[56].code xor 0x000D).toChar()
    arr[43] = (arr[49].code xor 0x0011).toChar(); arr[40] = (arr[56].code xor 0x0027).toChar()
    arr[44] = (arr[77].code xor 0x0041).toChar(); arr[33] = (arr[49].code xor 0x0017).toChar()
    arr[58] = (arr[77].code xor 0x000E).toChar(); arr[2] = (arr[33].code xor 0x001F).toChar()
    arr[48] = (arr[56].code xor 0x0000).toChar(); arr[19] = (arr[58].code xor 0x004D).toChar()
    arr[28] = (arr[56].code xor 0x0003).toChar(); arr[74] = (arr[2].code xor 0x0008).toChar()
    arr[45] = (arr[49].code xor 0x0008).toChar(); arr[3] = (arr[74].code xor 0x004B).toChar()
    arr[7] = (arr[45].code xor 0x0019).toChar(); arr[60] = (arr[56].code xor 0x0020).toChar()
    arr[22] = (arr[44].code xor 0x001C).toChar(); arr[42] = (arr[48].code xor 0x0011).toChar()
    arr[80] = (arr[7].code xor 0x004E).toChar(); arr[21] = (arr[7].code xor 0x001B).toChar()
    arr[0] = (arr[49].code xor 0x0006).toChar(); arr[52] = (arr[48].code xor 0x0004).toChar()
    arr[37] = (arr[19].code xor 0x001E).toChar(); arr[20] = (arr[40].code xor 0x0032).toChar()
    arr[25] = (arr[48].code xor 0x0009).toChar(); arr[66] = (arr[40].code xor 0x0030).toChar()
    arr[55] = (arr[80].code xor 0x004E).toChar(); arr[41] = (arr[47].code xor 0x0007).toChar()
    arr[64] = (arr[33].code xor 0x0004).toChar(); arr[5] = (arr[77].code xor 0x004B).toChar()
    arr[4] = (arr[43].code xor 0x000E).toChar(); arr[12] = (arr[41].code xor 0x001D).toChar()
    arr[1] = (arr[19].code xor 0x0002).toChar(); arr[6] = (arr[4].code xor 0x0014).toChar()
    arr[61] = (arr[55].code xor 0x0007).toChar(); arr[73] = (arr[47].code xor 0x001A).toChar()
    arr[38] = (arr[19].code xor 0x000A).toChar(); arr[18] = (arr[74].code xor 0x000A).toChar()
    arr[24] = (arr[64].code xor 0x0014).toChar(); arr[23] = (arr[20].code xor 0x0011).toChar()
    arr[81] = (arr[5].code xor 0x0052).toChar(); arr[16] = (arr[25].code xor 0x0042).toChar()
    arr[70] = (arr[7].code xor 0x0003).toChar(); arr[68] = (arr[24].code xor 0x000B).toChar()
    arr[62] = (arr[58].code xor 0x0047).toChar(); arr[57] = (arr[4].code xor 0x0017).toChar()
    arr[82] = (arr[49].code xor 0x005C).toChar(); arr[8] = (arr[73].code xor 0x001B).toChar()
    arr[76] = (arr[74].code xor 0x000B).toChar(); arr[78] = (arr[33].code xor 0x0019).toChar()
    arr[36] = (arr[3].code xor 0x004B).toChar(); arr[13] = (arr[73].code xor 0x0010).toChar()
    arr[72] = (arr[28].code xor 0x0005).toChar(); arr[15] = (arr[33].code xor 0x0008).toChar()
    arr[51] = (arr[18].code xor 0x0029).toChar(); arr[59] = (arr[78].code xor 0x0043).toChar()
    arr[65] = (arr[73].code xor 0x0017).toChar(); arr[17] = (arr[5].code xor 0x0006).toChar()
    arr[83] = (arr[64].code xor 0x004F).toChar(); arr[29] = (arr[17].code xor 0x0006).toChar()
    arr[9] = (arr[43].code xor 0x0000).toChar(); arr[79] = (arr[16].code xor 0x005A).toChar()
    arr[54] = (arr[76].code xor 0x0027).toChar(); arr[26] = (arr[51].code xor 0x0023).toChar()
    arr[50] = (arr[9].code xor 0x0000).toChar(); arr[14] = (arr[64].code xor 0x0015).toChar()
    arr[27] = (arr[15].code xor 0x0054).toChar(); arr[39] = (arr[49].code xor 0x004B).toChar()
    arr[34] = (arr[70].code xor 0x0012).toChar(); arr[30] = (arr[7].code xor 0x0015).toChar()
    arr[63] = (arr[14].code xor 0x002C).toChar(); arr[84] = (arr[15].code xor 0x0053).toChar()
    arr[75] = (arr[5].code xor 0x0000).toChar(); arr[53] = (arr[24].code xor 0x0013).toChar()
    arr[31] = (arr[49].code xor 0x0011).toChar(); arr[35] = (arr[6].code xor 0x0040).toChar()
    arr[10] = (arr[63].code xor 0x0036).toChar(); arr[69] = (arr[12].code xor 0x0017).toChar()
    arr[46] = (arr[73].code xor 0x0021).toChar(); arr[11] = (arr[59].code xor 0x0006).toChar()
    arr[67] = (arr[41].code xor 0x0019).toChar(); arr[71] = (arr[27].code xor 0x007D).toChar()
    arr[32] = (arr[11].code xor 0x005B).toChar()
    return arr
}

private fun scrambledCharsC(i: Int): CharArray = CharArray(0)
private fun scrambledCharsD(i: Int): CharArray = CharArray(0)
