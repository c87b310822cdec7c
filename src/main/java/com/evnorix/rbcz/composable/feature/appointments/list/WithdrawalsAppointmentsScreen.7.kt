package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelWithTopCaptionAndBottomColored
import com.evnorix.rbcz.composable.feature.appointments.createPreviewBranch
import com.evnorix.rbcz.composable.feature.appointments.createPreviewWithdrawalModel
import java.util.Date

// Sample list with two appointments and one withdrawal.
private fun getSampleWithdrawalAppointments(): List<WithdrawalAppointmentList> {
    // The id is a one-character string made by XORing two constants. intern() returns the pooled
    // instance, so equal sample ids share one object.
    val firstId = String(charArrayOf((0xfffff6d4.toInt() xor 0xfffff6e5.toInt()).toChar())).intern()
    val firstBranch = createPreviewBranch()
    // Start and end both take the current time from separate calls, so the sample slot spans zero
    // or a few milliseconds.
    val firstStart = Date()
    val firstEnd = Date()
    val firstTitleChars = CharArray(14)
    firstTitleChars[5] = (0xffff93a1.toInt() xor 0xffff93ef.toInt()).toChar()
    firstTitleChars[0] = (firstTitleChars[5].code xor 0x1e).toChar()
    firstTitleChars[9] = (firstTitleChars[5].code xor 0x26).toChar()
    firstTitleChars[10] = (firstTitleChars[0].code xor 0x3c).toChar()
    firstTitleChars[3] = (firstTitleChars[0].code xor 0x31).toChar()
    firstTitleChars[13] = (firstTitleChars[10].code xor 2).toChar()
    firstTitleChars[8] = (firstTitleChars[5].code xor 0x21).toChar()
    firstTitleChars[12] = (firstTitleChars[13].code xor 0xf).toChar()
    firstTitleChars[7] = (firstTitleChars[0].code xor 0x23).toChar()
    firstTitleChars[1] = (firstTitleChars[12].code xor 4).toChar()
    firstTitleChars[2] = (firstTitleChars[10].code xor 0x1c).toChar()
    firstTitleChars[4] = (firstTitleChars[13].code xor 0x4e).toChar()
    firstTitleChars[6] = (firstTitleChars[10].code xor 3).toChar()
    firstTitleChars[11] = (firstTitleChars[2].code xor 4).toChar()
    val firstTitle = String(firstTitleChars).intern()
    // The seed is a constant expression in 32-bit Int arithmetic. It gives the same value on every
    // run, and any change to it changes every character the builder derives from it.
    val firstSubtitle = String(firstSampleTextChars((101 - 1231516828) xor 0x84f925f5.toInt())).intern()
    // This uses the same write-once rule as the title: each slot reads only slots set above it.
    val firstDescriptionChars = CharArray(13)
    firstDescriptionChars[7] = (0x2170 xor 0x2150).toChar()
    // XOR with 0 copies the value, so slots 5 and 7 always hold the same character.
    firstDescriptionChars[5] = (firstDescriptionChars[7].code xor 0).toChar()
    firstDescriptionChars[2] = (firstDescriptionChars[5].code xor 0x1a).toChar()
    firstDescriptionChars[0] = (firstDescriptionChars[5].code xor 0x11).toChar()
    firstDescriptionChars[6] = (firstDescriptionChars[5].code xor 0xd).toChar()
    firstDescriptionChars[3] = (firstDescriptionChars[0].code xor 5).toChar()
    firstDescriptionChars[4] = (firstDescriptionChars[7].code xor 0x15).toChar()
    firstDescriptionChars[1] = (firstDescriptionChars[0].code xor 6).toChar()
    firstDescriptionChars[10] = (firstDescriptionChars[7].code xor 0x1a).toChar()
    firstDescriptionChars[9] = (firstDescriptionChars[10].code xor 2).toChar()
    firstDescriptionChars[12] = (firstDescriptionChars[7].code xor 0x15).toChar()
    firstDescriptionChars[11] = (firstDescriptionChars[10].code xor 0xe).toChar()
    firstDescriptionChars[8] = (firstDescriptionChars[3].code xor 5).toChar()
    val firstDescription = String(firstDescriptionChars).intern()
    // The arguments are positional and the last three are all Strings, so swapping title, subtitle
    // or description still compiles but moves the text to another field.
    val firstModel = WithdrawalAppointmentListItem.AppointmentModel(
        firstId,
        firstBranch,
        firstStart,
        firstEnd,
        firstTitle,
        firstSubtitle,
        firstDescription
    )
    val first = WithdrawalAppointmentList(firstModel)
    // The second id is built like the first, from two XORed constants. It must differ from firstId
    // if the list relies on ids to tell items apart.
    val secondId = String(charArrayOf((0xffff9973.toInt() xor 0xffff9942.toInt()).toChar())).intern()
    val secondBranch = createPreviewBranch()
    val secondStart = Date()
    val secondEnd = Date()
    // Each of the 13 slots is written once from a slot already set, so statement order matters
    // here too.
    val secondTitleChars = CharArray(13)
    secondTitleChars[7] = (0x19cb xor 0x1984).toChar()
    secondTitleChars[3] = (secondTitleChars[7].code xor 0x21).toChar()
    secondTitleChars[10] = (secondTitleChars[3].code xor 0x163).toChar()
    secondTitleChars[4] = (secondTitleChars[7].code xor 0x3b).toChar()
    secondTitleChars[1] = (secondTitleChars[10].code xor 0x17f).toChar()
    secondTitleChars[12] = (secondTitleChars[3].code xor 0xf).toChar()
    secondTitleChars[0] = (secondTitleChars[7].code xor 9).toChar()
    secondTitleChars[11] = (secondTitleChars[7].code xor 0x24).toChar()
    secondTitleChars[8] = (secondTitleChars[1].code xor 0x1f).toChar()
    secondTitleChars[5] = (secondTitleChars[1].code xor 0x13).toChar()
    secondTitleChars[9] = (secondTitleChars[8].code xor 0x8c).toChar()
    secondTitleChars[6] = (secondTitleChars[9].code xor 0xc1).toChar()
    secondTitleChars[2] = (secondTitleChars[3].code xor 0xf).toChar()
    val secondTitle = String(secondTitleChars).intern()
    val secondSubtitle = String(secondSampleTextChars(707391407 - 443668744 - 119)).intern()
    val secondDescriptionChars = CharArray(13)
    // Several slots are exact copies through XOR with 0: slot 0 equals slot 8, and slots 1 and 11
    // equal slot 3. Slots 4 and 12 both come from slot 8 with the same mask, so they are equal as
    // well.
    secondDescriptionChars[6] = (0x6a94 xor 0x6ab9).toChar()
    secondDescriptionChars[8] = (secondDescriptionChars[6].code xor 0x1c).toChar()
    secondDescriptionChars[0] = (secondDescriptionChars[8].code xor 0).toChar()
    secondDescriptionChars[3] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[1] = (secondDescriptionChars[3].code xor 0).toChar()
    secondDescriptionChars[11] = (secondDescriptionChars[3].code xor 0).toChar()
    secondDescriptionChars[7] = (secondDescriptionChars[11].code xor 0x10).toChar()
    secondDescriptionChars[2] = (secondDescriptionChars[11].code xor 0xa).toChar()
    secondDescriptionChars[9] = (secondDescriptionChars[11].code xor 1).toChar()
    secondDescriptionChars[10] = (secondDescriptionChars[6].code xor 0x17).toChar()
    secondDescriptionChars[4] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[12] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[5] = (secondDescriptionChars[8].code xor 0x11).toChar()
    val secondDescription = String(secondDescriptionChars).intern()
    val secondModel = WithdrawalAppointmentListItem.AppointmentModel(
        secondId,
        secondBranch,
        secondStart,
        secondEnd,
        secondTitle,
        secondSubtitle,
        secondDescription
    )
    val second = WithdrawalAppointmentList(secondModel)
    val withdrawalModel = createPreviewWithdrawalModel()
    // Only withdrawal is passed, by name, so every other constructor parameter falls back to its
    // default.
    val third = WithdrawalAppointmentList(withdrawal = withdrawalModel)
    // The order is fixed: the two appointments first, then the withdrawal entry last.
    return listOf(first, second, third)
}

/**
 * This is composable because it reads theme colours, so it can only run inside a composition. The
 * street line uses the primary text colour. The caption and the bottom line both use
 * textSecondary.
 */
@Composable
private fun createBranchLabel(caption: String, branch: Branch?): ListCellUDSLabel {
    val primaryTextColor = UnifiedDesignSystemTheme.colors.textPrimary
    // Falls back to an empty street when the branch or its address is missing
    val streetAndNumber = branch?.address?.streetAndNumber
        ?: String(emptyTextChars(1302740701 + 223554454 - 49)).intern()
    val secondaryTextColor = UnifiedDesignSystemTheme.colors.textSecondary
    // This stays null when the branch or its address is missing, and it is passed on as null with
    // no fallback.
    val zipCodeCity = branch?.address?.formattedZipCodeCity
    val bottomTextColor = UnifiedDesignSystemTheme.colors.textSecondary
    // The arguments are positional: street first, caption second, then the zip/city line, and the
    // colours in bottom, primary, secondary order. Swapping two adjacent arguments of the same
    // type compiles without error.
    return ListCellUDSLabelWithTopCaptionAndBottomColored(
        streetAndNumber,
        caption,
        zipCodeCity,
        bottomTextColor,
        primaryTextColor,
        secondaryTextColor
    )
}

@Composable
private fun createSquircleLeading(@DrawableRes iconRes: Int): ListCellUDSLeading {
    val palette = SquirclePalette.Subtle
    val size = SquircleSize.Large
    val shapeType = SquircleShapeType.Rounded
    // The second positional argument is passed as null, and the style values are given by name.
    return ListCellUDSLeading.Squircle(
        iconRes,
        null,
        palette = palette,
        size = size,
        shapeType = shapeType
    )
}

// Always yields an empty character array.
private fun emptyTextChars(seed: Int): CharArray {
    return CharArray(0)
}

// Builds a 124-character table derived from the given seed.
private fun longTextChars(seed: Int): CharArray {
    val chars = CharArray(124)
    // toChar() keeps only the low 16 bits. For example, seed 0 gives slot 111 = 0xc43e, and each
    // bit flipped in the seed's low 16 bits flips the same bit in every slot.
    chars[111] = (0xffffc43e.toInt() xor seed).toChar()
    chars[110] = (chars[111].code xor 0x30).toChar()
    chars[65] = (chars[110].code xor 0x20).toChar()
    chars[26] = (chars[65].code xor 0x16).toChar()
    chars[6] = (chars[111].code xor 0xd).toChar()
    chars[98] = (chars[6].code xor 0x2f).toChar()
    chars[71] = (chars[111].code xor 0x20).toChar()
    chars[13] = (chars[111].code xor 1).toChar()
    chars[32] = (chars[26].code xor 0x10).toChar()
    chars[104] = (chars[13].code xor 0x16).toChar()
    chars[92] = (chars[104].code xor 6).toChar()
    chars[49] = (chars[92].code xor 0x1e).toChar()
    chars[95] = (chars[111].code xor 2).toChar()
    chars[5] = (chars[98].code xor 0x24).toChar()
    chars[67] = (chars[13].code xor 0xf).toChar()
    chars[87] = (chars[111].code xor 0x34).toChar()
    chars[48] = (chars[5].code xor 0x4b).toChar()
    chars[100] = (chars[95].code xor 0x11).toChar()
    chars[74] = (chars[110].code xor 0x27).toChar()
    chars[83] = (chars[74].code xor 0x11).toChar()
    chars[56] = (chars[74].code xor 4).toChar()
    chars[41] = (chars[92].code xor 0x1c).toChar()
    chars[108] = (chars[110].code xor 0x27).toChar()
    chars[30] = (chars[100].code xor 0x11).toChar()
    chars[53] = (chars[87].code xor 0x79).toChar()
    chars[120] = (chars[30].code xor 0x55).toChar()
    chars[88] = (chars[56].code xor 0x19).toChar()
    chars[17] = (chars[104].code xor 0x17).toChar()
    chars[42] = (chars[6].code xor 0x1a).toChar()
    chars[66] = (chars[13].code xor 0x27).toChar()
    chars[35] = (chars[17].code xor 0x4d).toChar()
    chars[57] = (chars[13].code xor 0xd).toChar()
    chars[101] = (chars[53].code xor 0x41).toChar()
    chars[16] = (chars[95].code xor 0x4f).toChar()
    // XOR with 0 copies the value. Slot 116 equals slot 35, and slots 63 and 69 are copies of
    // slots 115 and 9 in the same way.
    chars[116] = (chars[35].code xor 0).toChar()
    chars[115] = (chars[87].code xor 0x39).toChar()
    chars[122] = (chars[67].code xor 0x5d).toChar()
    chars[107] = (chars[30].code xor 0xf).toChar()
    chars[22] = (chars[71].code xor 0x30).toChar()
    chars[64] = (chars[92].code xor 6).toChar()
    chars[86] = (chars[5].code xor 0x4d).toChar()
    chars[29] = (chars[35].code xor 0x4b).toChar()
    chars[63] = (chars[115].code xor 0).toChar()
    chars[33] = (chars[53].code xor 0x5c).toChar()
    chars[99] = (chars[86].code xor 0x58).toChar()
    chars[45] = (chars[53].code xor 0x40).toChar()
    chars[119] = (chars[63].code xor 0x54).toChar()
    chars[73] = (chars[66].code xor 0x2b).toChar()
    chars[114] = (chars[110].code xor 0x36).toChar()
    chars[7] = (chars[122].code xor 0x44).toChar()
    chars[82] = (chars[49].code xor 5).toChar()
    chars[25] = (chars[30].code xor 0xd).toChar()
    chars[39] = (chars[83].code xor 0xa).toChar()
    chars[85] = (chars[30].code xor 0x41).toChar()
    chars[123] = (chars[88].code xor 0x40).toChar()
    chars[4] = (chars[63].code xor 0x14).toChar()
    chars[113] = (chars[42].code xor 0x11).toChar()
    chars[96] = (chars[100].code xor 0x1c).toChar()
    chars[97] = (chars[99].code xor 3).toChar()
    chars[9] = (chars[26].code xor 0x11).toChar()
    chars[70] = (chars[82].code xor 0x10).toChar()
    chars[68] = (chars[35].code xor 0x5e).toChar()
    chars[3] = (chars[49].code xor 0x42).toChar()
    chars[19] = (chars[119].code xor 0x57).toChar()
    chars[43] = (chars[74].code xor 0x19).toChar()
    chars[23] = (chars[108].code xor 0x15).toChar()
    chars[69] = (chars[9].code xor 0).toChar()
    chars[20] = (chars[7].code xor 4).toChar()
    chars[112] = (chars[16].code xor 0x5c).toChar()
    chars[79] = (chars[57].code xor 0x1d).toChar()
    chars[81] = (chars[30].code xor 0x17).toChar()
    chars[50] = (chars[53].code xor 0x47).toChar()
    chars[103] = (chars[120].code xor 0x5a).toChar()
    chars[0] = (chars[63].code xor 0xd).toChar()
    chars[14] = (chars[26].code xor 6).toChar()
    chars[38] = (chars[25].code xor 0x1c).toChar()
    chars[40] = (chars[39].code xor 6).toChar()
    chars[59] = (chars[69].code xor 0x1a).toChar()
    chars[18] = (chars[82].code xor 6).toChar()
    chars[21] = (chars[116].code xor 0x41).toChar()
    chars[121] = (chars[82].code xor 0x59).toChar()
    chars[52] = (chars[53].code xor 0x5a).toChar()
    chars[37] = (chars[35].code xor 0x5e).toChar()
    chars[105] = (chars[97].code xor 0x1e).toChar()
    chars[15] = (chars[43].code xor 0x17).toChar()
    chars[80] = (chars[92].code xor 0x17).toChar()
    chars[77] = (chars[13].code xor 0x16).toChar()
    chars[8] = (chars[23].code xor 8).toChar()
    chars[10] = (chars[43].code xor 0x14).toChar()
    chars[106] = (chars[120].code xor 0x51).toChar()
    chars[58] = (chars[92].code xor 0x1b).toChar()
    chars[109] = (chars[66].code xor 0x36).toChar()
    chars[11] = (chars[49].code xor 0x42).toChar()
    chars[54] = (chars[106].code xor 0x24).toChar()
    chars[90] = (chars[11].code xor 0x46).toChar()
    chars[24] = (chars[100].code xor 0x12).toChar()
    chars[91] = (chars[6].code xor 0xa).toChar()
    chars[46] = (chars[70].code xor 0xd).toChar()
    chars[60] = (chars[123].code xor 0x5d).toChar()
    chars[36] = (chars[111].code xor 2).toChar()
    chars[34] = (chars[37].code xor 0x15).toChar()
    chars[93] = (chars[11].code xor 0x4f).toChar()
    chars[76] = (chars[99].code xor 0x1e).toChar()
    chars[61] = (chars[21].code xor 2).toChar()
    chars[55] = (chars[86].code xor 0x58).toChar()
    chars[27] = (chars[100].code xor 0x5e).toChar()
    chars[118] = (chars[87].code xor 0x23).toChar()
    chars[51] = (chars[107].code xor 0x1d).toChar()
    chars[89] = (chars[111].code xor 0x17).toChar()
    chars[2] = (chars[25].code xor 1).toChar()
    chars[44] = (chars[7].code xor 0x11).toChar()
    chars[72] = (chars[104].code xor 0x1b).toChar()
    chars[12] = (chars[53].code xor 0x5c).toChar()
    chars[78] = (chars[76].code xor 0x3e).toChar()
    chars[94] = (chars[82].code xor 0x1e).toChar()
    chars[28] = (chars[90].code xor 0xe).toChar()
    chars[117] = (chars[92].code xor 0x19).toChar()
    chars[47] = (chars[32].code xor 6).toChar()
    chars[75] = (chars[12].code xor 0x17).toChar()
    chars[102] = (chars[3].code xor 0x47).toChar()
    chars[1] = (chars[123].code xor 0x46).toChar()
    chars[84] = (chars[17].code xor 0x14).toChar()
    chars[31] = (chars[112].code xor 6).toChar()
    chars[62] = (chars[2].code xor 8).toChar()
    return chars
}
