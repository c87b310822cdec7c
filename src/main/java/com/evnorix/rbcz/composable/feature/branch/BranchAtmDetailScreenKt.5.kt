package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.dialog.alertDialog
import cz.rb.app.smartphonebanking.R

/**
 * Draws a row with a caption, a value and a trailing info icon. Tapping the icon only calls
 * onTooltipClick; showing any tooltip is left to the caller. Pass showDivider = false to drop the
 * divider under the row.
 */
@Composable
private fun ListCellWithTooltip(
    caption: String,
    label: String,
    onTooltipClick: () -> Unit,
    showDivider: Boolean = true
) {
    // The leading slot is filled with EmptyLeading and dividerIndent is 0.dp, so the divider
    // starts at the row's left edge.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(caption),
        leading = EmptyLeading,
        trailing = ListCellUDSDualHorizontalItem(
            label = ListCellUDSTrailing.Label(label),
            action = ListCellUDSTrailing.IconAction(
                icon = painterResource(id = R.drawable.ui_ic_info_outlined),
                contentDescription = String(decryptChunkThree(1317982612 - -200361484 - 71)).intern(),
                colorFilter = UnifiedDesignSystemTheme.colors.B0(),
                onClick = onTooltipClick
            )
        ),
        dividerIndent = 0.dp,
        showDivider = showDivider
    )
}

/**
 * The dialog has one button, labelled with button_close, and it runs onYesClick. Any state that
 * keeps the dialog on screen has to be cleared by the caller in that callback.
 */
@Composable
private fun TooltipAlertDialog(
    title: String,
    text: String,
    onYesClick: () -> Unit,
) {
    alertDialog(
        title,
        text,
        stringResource(id = R.string.button_close),
        onButtonClick = onYesClick
    )
}

// Rebuilds an obfuscated character table from the given key.
private fun buildSmallXorChars(key: Int): CharArray {
    // All 13 slots (0 to 12) are assigned exactly once.
    val d = CharArray(13)
    d[8] = (0x3B2A xor key).toChar()
    // XOR undoes itself: d[11] xor 0xA gives back d[8], so each step can be reversed from its
    // neighbour.
    d[11] = (d[8].code xor 0xA).toChar()
    d[0] = (d[11].code xor 0xB).toChar()
    d[7] = (d[8].code xor 0x1D).toChar()
    d[9] = (d[7].code xor 0x1E).toChar()
    d[5] = (d[8].code xor 0x01).toChar()
    d[12] = (d[0].code xor 0x1C).toChar()
    d[10] = (d[7].code xor 0x1E).toChar()
    d[1] = (d[5].code xor 0x0F).toChar()
    d[6] = (d[7].code xor 0x06).toChar()
    d[2] = (d[9].code xor 0x1A).toChar()
    d[3] = (d[5].code xor 0x2D).toChar()
    d[4] = (d[10].code xor 0x03).toChar()
    return d
}

/**
 * The 64 entries all trace back to the seed in d[26]. The same ordering rule applies: a line must
 * stay below the line that assigns the entry it reads.
 */
private fun buildLargeXorChars(key: Int): CharArray {
    val d = CharArray(64)
    d[26] = (0x04CB xor key).toChar()
    // XOR with 0x00 copies the value, so d[22] always equals d[26].
    d[22] = (d[26].code xor 0x00).toChar()
    d[12] = (d[22].code xor 0x73).toChar()
    d[13] = (d[22].code xor 0x54).toChar()
    d[17] = (d[22].code xor 0x6F).toChar()
    d[48] = (d[13].code xor 0x03).toChar()
    d[38] = (d[22].code xor 0x41).toChar()
    d[32] = (d[13].code xor 0x10).toChar()
    d[58] = (d[22].code xor 0x45).toChar()
    d[50] = (d[13].code xor 0x1B).toChar()
    d[27] = (d[50].code xor 0x1F).toChar()
    d[44] = (d[48].code xor 0x1B).toChar()
    d[16] = (d[27].code xor 0x15).toChar()
    d[31] = (d[44].code xor 0x05).toChar()
    d[11] = (d[50].code xor 0x03).toChar()
    d[15] = (d[11].code xor 0x1E).toChar()
    d[40] = (d[12].code xor 0x1F).toChar()
    d[54] = (d[26].code xor 0x73).toChar()
    d[63] = (d[12].code xor 0x21).toChar()
    d[0] = (d[11].code xor 0x22).toChar()
    d[23] = (d[16].code xor 0x12).toChar()
    d[24] = (d[22].code xor 0x41).toChar()
    d[53] = (d[38].code xor 0x0D).toChar()
    d[35] = (d[54].code xor 0x73).toChar()
    d[28] = (d[32].code xor 0x16).toChar()
    d[49] = (d[38].code xor 0x2C).toChar()
    d[34] = (d[12].code xor 0x37).toChar()
    d[7] = (d[15].code xor 0x3F).toChar()
    d[3] = (d[53].code xor 0x3A).toChar()
    d[57] = (d[31].code xor 0x1B).toChar()
    d[2] = (d[28].code xor 0x52).toChar()
    d[29] = (d[57].code xor 0x1D).toChar()
    d[6] = (d[54].code xor 0x24).toChar()
    d[20] = (d[3].code xor 0x33).toChar()
    d[45] = (d[32].code xor 0x32).toChar()
    d[61] = (d[63].code xor 0x1C).toChar()
    d[10] = (d[20].code xor 0x00).toChar()
    d[30] = (d[7].code xor 0x3B).toChar()
    d[42] = (d[30].code xor 0x15).toChar()
    d[25] = (d[6].code xor 0x04).toChar()
    d[4] = (d[57].code xor 0x1B).toChar()
    d[46] = (d[3].code xor 0x3F).toChar()
    d[21] = (d[42].code xor 0x11).toChar()
    d[8] = (d[34].code xor 0x0B).toChar()
    d[14] = (d[25].code xor 0x1C).toChar()
    d[56] = (d[26].code xor 0x4F).toChar()
    d[47] = (d[25].code xor 0x16).toChar()
    d[55] = (d[6].code xor 0x03).toChar()
    d[36] = (d[30].code xor 0x00).toChar()
    d[60] = (d[22].code xor 0x57).toChar()
    d[62] = (d[7].code xor 0x28).toChar()
    d[41] = (d[30].code xor 0x19).toChar()
    d[19] = (d[14].code xor 0x01).toChar()
    d[18] = (d[11].code xor 0x1B).toChar()
    d[37] = (d[40].code xor 0x25).toChar()
    d[1] = (d[11].code xor 0x03).toChar()
    d[39] = (d[27].code xor 0x50).toChar()
    d[51] = (d[31].code xor 0x0D).toChar()
    d[59] = (d[58].code xor 0x2A).toChar()
    d[52] = (d[13].code xor 0x11).toChar()
    d[33] = (d[50].code xor 0x0A).toChar()
    d[5] = (d[22].code xor 0x45).toChar()
    d[43] = (d[15].code xor 0x13).toChar()
    d[9] = (d[16].code xor 0x01).toChar()
    return d
}

private fun buildMediumXorChars(key: Int): CharArray {
    val d = CharArray(35)
    // 0xFFFFC7BA.toInt() is a negative Int, but after XOR with key, toChar keeps only the low 16
    // bits. The result is the same as 0xC7BA xor the low 16 bits of key.
    d[0] = (0xFFFFC7BA.toInt() xor key).toChar()
    d[11] = (d[0].code xor 0x36).toChar()
    d[27] = (d[11].code xor 0x15).toChar()
    d[7] = (d[27].code xor 0x15).toChar()
    d[9] = (d[27].code xor 0x25).toChar()
    d[19] = (d[7].code xor 0x11).toChar()
    d[2] = (d[0].code xor 0x23).toChar()
    d[31] = (d[7].code xor 0x5A).toChar()
    d[14] = (d[31].code xor 0x42).toChar()
    d[8] = (d[11].code xor 0x19).toChar()
    d[29] = (d[7].code xor 0x44).toChar()
    d[30] = (d[27].code xor 0x49).toChar()
    d[12] = (d[31].code xor 0x4F).toChar()
    d[33] = (d[8].code xor 0x43).toChar()
    d[20] = (d[9].code xor 0x2A).toChar()
    d[5] = (d[2].code xor 0x09).toChar()
    d[13] = (d[7].code xor 0x1D).toChar()
    d[25] = (d[33].code xor 0x4C).toChar()
    d[10] = (d[8].code xor 0x08).toChar()
    d[15] = (d[7].code xor 0x27).toChar()
    d[28] = (d[10].code xor 0x41).toChar()
    d[16] = (d[0].code xor 0x21).toChar()
    d[17] = (d[29].code xor 0x42).toChar()
    d[1] = (d[8].code xor 0x1F).toChar()
    d[3] = (d[2].code xor 0x0F).toChar()
    d[34] = (d[11].code xor 0x5D).toChar()
    d[26] = (d[9].code xor 0x20).toChar()
    d[18] = (d[29].code xor 0x55).toChar()
    d[6] = (d[10].code xor 0x24).toChar()
    d[24] = (d[19].code xor 0x08).toChar()
    d[22] = (d[30].code xor 0x44).toChar()
    d[21] = (d[12].code xor 0x45).toChar()
    // XOR with 0x00 makes d[32] a copy of d[31].
    d[32] = (d[31].code xor 0x00).toChar()
    d[4] = (d[33].code xor 0x4D).toChar()
    d[23] = (d[8].code xor 0x0C).toChar()
    return d
}

private fun buildLargestXorChars(key: Int): CharArray {
    val d = CharArray(98)
    // The seed sits in d[61] and every other of the 98 entries derives from it. As in
    // buildMediumXorChars, only 0xC7C5 and the low 16 bits of key affect the output.
    d[61] = (0xFFFFC7C5.toInt() xor key).toChar()
    d[89] = (d[61].code xor 0x01).toChar()
    d[82] = (d[61].code xor 0x06).toChar()
    d[94] = (d[89].code xor 0x5C).toChar()
    d[78] = (d[82].code xor 0x2D).toChar()
    d[6] = (d[78].code xor 0x2A).toChar()
    d[23] = (d[94].code xor 0x53).toChar()
    d[83] = (d[6].code xor 0x02).toChar()
    d[2] = (d[78].code xor 0x29).toChar()
    d[62] = (d[94].code xor 0x5C).toChar()
    d[35] = (d[78].code xor 0x6A).toChar()
    // XOR with 0x00 makes d[46] a copy of d[89]. d[38], d[50] and d[92] are copies made the same
    // way.
    d[46] = (d[89].code xor 0x00).toChar()
    d[72] = (d[2].code xor 0x03).toChar()
    d[18] = (d[2].code xor 0x02).toChar()
    d[74] = (d[94].code xor 0x5A).toChar()
    d[3] = (d[23].code xor 0x4F).toChar()
    d[39] = (d[3].code xor 0x40).toChar()
    d[65] = (d[23].code xor 0x0F).toChar()
    d[85] = (d[94].code xor 0x51).toChar()
    d[4] = (d[89].code xor 0x14).toChar()
    d[8] = (d[83].code xor 0x05).toChar()
    d[73] = (d[82].code xor 0x0A).toChar()
    d[57] = (d[83].code xor 0x05).toChar()
    d[52] = (d[94].code xor 0x51).toChar()
    d[59] = (d[74].code xor 0x06).toChar()
    d[66] = (d[85].code xor 0x17).toChar()
    d[26] = (d[78].code xor 0x21).toChar()
    d[51] = (d[52].code xor 0x10).toChar()
    d[7] = (d[74].code xor 0x1C).toChar()
    d[24] = (d[46].code xor 0x0C).toChar()
    d[30] = (d[74].code xor 0x09).toChar()
    d[17] = (d[52].code xor 0x00).toChar()
    d[70] = (d[18].code xor 0x1D).toChar()
    d[12] = (d[7].code xor 0x06).toChar()
    d[45] = (d[89].code xor 0x0F).toChar()
    d[91] = (d[8].code xor 0x02).toChar()
    d[64] = (d[70].code xor 0x17).toChar()
    d[9] = (d[64].code xor 0x11).toChar()
    d[10] = (d[64].code xor 0x1C).toChar()
    d[19] = (d[89].code xor 0x03).toChar()
    d[63] = (d[46].code xor 0x1A).toChar()
    d[95] = (d[23].code xor 0x58).toChar()
    d[76] = (d[89].code xor 0x1A).toChar()
    d[21] = (d[24].code xor 0x0D).toChar()
    d[48] = (d[19].code xor 0x05).toChar()
    d[47] = (d[59].code xor 0x0D).toChar()
    d[32] = (d[7].code xor 0x01).toChar()
    d[44] = (d[91].code xor 0x19).toChar()
    d[43] = (d[12].code xor 0x30).toChar()
    d[87] = (d[94].code xor 0x57).toChar()
    d[90] = (d[74].code xor 0x46).toChar()
    d[0] = (d[61].code xor 0x0C).toChar()
    d[96] = (d[8].code xor 0x5A).toChar()
    d[5] = (d[57].code xor 0x0C).toChar()
    d[16] = (d[21].code xor 0x41).toChar()
    d[53] = (d[66].code xor 0x06).toChar()
    d[28] = (d[96].code xor 0x55).toChar()
    d[60] = (d[96].code xor 0x70).toChar()
    d[13] = (d[7].code xor 0x16).toChar()
    d[56] = (d[30].code xor 0x15).toChar()
    d[22] = (d[12].code xor 0x01).toChar()
    d[93] = (d[53].code xor 0x48).toChar()
    d[41] = (d[9].code xor 0x1C).toChar()
    d[11] = (d[17].code xor 0x4D).toChar()
    d[68] = (d[65].code xor 0x46).toChar()
    d[92] = (d[9].code xor 0x00).toChar()
    d[88] = (d[13].code xor 0x07).toChar()
    d[40] = (d[19].code xor 0x0E).toChar()
    d[55] = (d[53].code xor 0x02).toChar()
    d[29] = (d[8].code xor 0x0C).toChar()
    d[37] = (d[13].code xor 0x10).toChar()
    d[80] = (d[18].code xor 0x1B).toChar()
    d[33] = (d[23].code xor 0x13).toChar()
    d[14] = (d[43].code xor 0x21).toChar()
    d[54] = (d[72].code xor 0x07).toChar()
    d[38] = (d[30].code xor 0x00).toChar()
    d[69] = (d[60].code xor 0x01).toChar()
    d[42] = (d[85].code xor 0x4D).toChar()
    d[67] = (d[85].code xor 0x43).toChar()
    d[75] = (d[60].code xor 0x02).toChar()
    d[58] = (d[17].code xor 0x0C).toChar()
    d[31] = (d[57].code xor 0x1D).toChar()
    d[20] = (d[10].code xor 0x09).toChar()
    d[15] = (d[72].code xor 0x14).toChar()
    d[50] = (d[29].code xor 0x00).toChar()
    d[84] = (d[3].code xor 0x7D).toChar()
    d[1] = (d[19].code xor 0x02).toChar()
    d[27] = (d[29].code xor 0x4B).toChar()
    d[86] = (d[96].code xor 0x41).toChar()
    d[79] = (d[56].code xor 0x11).toChar()
    d[36] = (d[91].code xor 0x09).toChar()
    d[97] = (d[21].code xor 0x46).toChar()
    d[71] = (d[64].code xor 0x04).toChar()
    d[77] = (d[27].code xor 0x43).toChar()
    d[49] = (d[71].code xor 0x25).toChar()
    d[81] = (d[51].code xor 0x12).toChar()
    d[34] = (d[54].code xor 0x0C).toChar()
    d[25] = (d[6].code xor 0x02).toChar()
    return d
}
