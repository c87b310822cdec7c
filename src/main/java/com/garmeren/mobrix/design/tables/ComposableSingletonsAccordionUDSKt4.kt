/*
 * Builds a vertical sample of three accordion rows whose header texts are made at run time by
 * private helper functions rather than written as literals. The module-internal lambda lays them
 * out in order: an expanded row with a caption, a leading trash icon and a trailing pill; an
 * expanded row with a name/value label and two side-by-side pills; and a collapsed row that reuses
 * the same name and value strings. Each helper fills a fixed-length CharArray from one integer
 * argument, and the lambda wraps the result in a String before handing it to the cell types. The
 * body of each accordion comes from lambda1, lambda2 and lambda3 of a separate singleton holder.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Stored as a composable lambda value rather than a function, so callers invoke it inside their
 * own composition; everything below, including all string building, runs again on each
 * recomposition.
 */
internal val accordionUDSSamples: @Composable () -> Unit = {
    Column {
        // The argument is an integer expression folded from constants, so each helper always
        // receives the same value and returns the same characters; intern() then yields the pooled
        // String instance for that content.
        val captionTitle = String(decodeCaptionTitle((0x1e0ec1e0 xor 0x28dd0fd) + 117)).intern()
        val captionText = String(decodeCaptionText((0x3d7fd4ce xor 0x4b1cc2bc) + 38)).intern()
        val captionLabel = ListCellUDSLabel.CaptionLabel(captionTitle, captionText)
        val headerPillText = String(decodeHeaderPillText((-109 - 1152151967) xor 0xbad577b4.toInt())).intern()
        val headerPill = ListCellUDSTrailing.Pill(headerPillText)
        val trashPainter = UdsIcon.Trash.painter()
        val iconDescription = String(decodeIconDescription((0x6ebb14b4 xor 0x5245ece1) + 36)).intern()
        val trashIcon = ListCellUDSLeading.Icon(trashPainter, iconDescription)
        // The first row starts expanded; its header takes label, leading icon and trailing pill
        // positionally, and its body is lambda1 from the singleton holder.
        AccordionUDS(
            AccordionListCellUDS(captionLabel, trashIcon, headerPill),
            initiallyExpanded = true,
            content = ComposableSingletonsAccordionUDSKt.lambda1,
        )

        // labelName and labelValue are also used by the third row, so changing these helpers
        // changes both the second and third headers.
        val labelName = String(decodeLabelName(1298015981 - -88847446 - 73)).intern()
        val labelValue = String(decodeLabelValue(939586424 + 481913617 - 32)).intern()
        val nameValueLabel = ListCellUDSLabel.LabelValue(labelName, labelValue)
        val leftPillText = String(decodeLeftPillText((6 - 550023337) xor 0xfa02f84b.toInt())).intern()
        val leftPill = ListCellUDSTrailing.Pill(leftPillText)
        val rightPillText = String(decodeRightPillText(1635394702 - -357036594 - 70)).intern()
        val rightPill = ListCellUDSTrailing.Pill(rightPillText)
        // The two pills are wrapped in one dual horizontal item so they fit the single trailing
        // slot, which is then passed by name because the leading slot is left out.
        val dualPills = ListCellUDSDualHorizontalItem(leftPill, rightPill)
        AccordionUDS(
            AccordionListCellUDS(nameValueLabel, trailing = dualPills),
            initiallyExpanded = true,
            content = ComposableSingletonsAccordionUDSKt.lambda2,
        )

        // A fresh LabelValue is built from the same two strings instead of reusing nameValueLabel,
        // so the collapsed row's header text matches the second row's.
        val collapsedLabel = ListCellUDSLabel.LabelValue(labelName, labelValue)
        // initiallyExpanded = false makes this the only one of the three rows that starts
        // collapsed, and its header has neither leading nor trailing content.
        AccordionUDS(
            AccordionListCellUDS(collapsedLabel),
            initiallyExpanded = false,
            content = ComposableSingletonsAccordionUDSKt.lambda3,
        )
    }
}

// Each decoder rebuilds an obfuscated string from its seed through a chain of XORs.
private fun decodeLeftPillText(k: Int): CharArray {
    val charArray = CharArray(6)
    // toChar() keeps only the low 16 bits of the Int, so the high bits of the constant and of the
    // argument do not affect the result.
    charArray[2] = (0xffffb77a.toInt() xor k).toChar()
    // XOR with 0 copies the character, so slots 2 and 3 always hold the same char.
    charArray[3] = (charArray[2].code xor 0).toChar()
    charArray[4] = (charArray[3].code xor 0x5d).toChar()
    charArray[1] = (charArray[4].code xor 0x58).toChar()
    charArray[0] = (charArray[2].code xor 0x3c).toChar()
    charArray[5] = (charArray[1].code xor 0x5b).toChar()
    return charArray
}

/**
 * Same pattern over 21 slots: slot 12 is seeded from the argument and every other slot is derived
 * from an already filled one, so all 21 characters depend on that single argument.
 */
private fun decodeCaptionTitle(k: Int): CharArray {
    val charArray = CharArray(21)
    charArray[12] = (0x11f6 xor k).toChar()
    charArray[15] = (charArray[12].code xor 5).toChar()
    charArray[18] = (charArray[15].code xor 8).toChar()
    charArray[13] = (charArray[15].code xor 0x41).toChar()
    charArray[8] = (charArray[13].code xor 0x4e).toChar()
    charArray[19] = (charArray[12].code xor 0xb).toChar()
    charArray[5] = (charArray[13].code xor 0x49).toChar()
    charArray[1] = (charArray[13].code xor 0x49).toChar()
    charArray[4] = (charArray[18].code xor 0x49).toChar()
    charArray[7] = (charArray[5].code xor 6).toChar()
    charArray[0] = (charArray[19].code xor 0x18).toChar()
    charArray[3] = (charArray[0].code xor 0x1f).toChar()
    charArray[17] = (charArray[5].code xor 0x1d).toChar()
    charArray[11] = (charArray[3].code xor 6).toChar()
    charArray[16] = (charArray[1].code xor 0x19).toChar()
    charArray[6] = (charArray[18].code xor 0xa).toChar()
    charArray[2] = (charArray[5].code xor 0x1d).toChar()
    charArray[20] = (charArray[2].code xor 0x1a).toChar()
    charArray[10] = (charArray[13].code xor 0x41).toChar()
    charArray[9] = (charArray[19].code xor 0x4f).toChar()
    charArray[14] = (charArray[2].code xor 0x17).toChar()
    return charArray
}

/**
 * Four slots; slot 3 copies slot 2 through XOR with 0, and slots 1 and 0 derive from those two.
 */
private fun decodeHeaderPillText(k: Int): CharArray {
    val charArray = CharArray(4)
    charArray[2] = (0xfffffa2c.toInt() xor k).toChar()
    charArray[3] = (charArray[2].code xor 0).toChar()
    charArray[1] = (charArray[2].code xor 5).toChar()
    charArray[0] = (charArray[3].code xor 0x3c).toChar()
    return charArray
}

/**
 * Five slots seeded at index 1; slot 2 is reached through slot 3, so slot 3 must be assigned
 * first.
 */
private fun decodeLabelValue(k: Int): CharArray {
    val charArray = CharArray(5)
    charArray[1] = (0x5e08 xor k).toChar()
    charArray[3] = (charArray[1].code xor 0x14).toChar()
    charArray[4] = (charArray[1].code xor 4).toChar()
    charArray[2] = (charArray[3].code xor 0x19).toChar()
    charArray[0] = (charArray[1].code xor 0x17).toChar()
    return charArray
}

/**
 * Nine slots seeded at index 3; slot 0 comes from slot 6, which comes from slot 7, giving a
 * three-step chain back to the seed.
 */
private fun decodeIconDescription(k: Int): CharArray {
    val charArray = CharArray(9)
    charArray[3] = (0xfffff81c.toInt() xor k).toChar()
    charArray[5] = (charArray[3].code xor 1).toChar()
    charArray[7] = (charArray[3].code xor 0x16).toChar()
    charArray[6] = (charArray[7].code xor 0x16).toChar()
    charArray[0] = (charArray[6].code xor 0x16).toChar()
    charArray[4] = (charArray[6].code xor 0x45).toChar()
    charArray[8] = (charArray[0].code xor 0x10).toChar()
    charArray[2] = (charArray[4].code xor 0x4d).toChar()
    charArray[1] = (charArray[7].code xor 0x1c).toChar()
    return charArray
}

/**
 * Eleven slots seeded at index 0, with most of the others derived directly from slots 8 and 6.
 */
private fun decodeLabelName(k: Int): CharArray {
    val charArray = CharArray(11)
    charArray[0] = (0xffffdab2.toInt() xor k).toChar()
    charArray[8] = (charArray[0].code xor 0x3a).toChar()
    charArray[6] = (charArray[0].code xor 0x1f).toChar()
    charArray[4] = (charArray[8].code xor 0x1d).toChar()
    charArray[1] = (charArray[6].code xor 0x32).toChar()
    charArray[9] = (charArray[6].code xor 0x3b).toChar()
    charArray[2] = (charArray[1].code xor 9).toChar()
    charArray[10] = (charArray[8].code xor 0x16).toChar()
    charArray[3] = (charArray[8].code xor 0x1e).toChar()
    charArray[5] = (charArray[3].code xor 0x4c).toChar()
    charArray[7] = (charArray[8].code xor 0x1d).toChar()
    return charArray
}

/**
 * Six slots seeded at index 0; slot 4 is set after slot 5 because it reads from it, and slot 3
 * copies slot 2.
 */
private fun decodeRightPillText(k: Int): CharArray {
    val charArray = CharArray(6)
    charArray[0] = (0x162a xor k).toChar()
    charArray[1] = (charArray[0].code xor 0x39).toChar()
    charArray[2] = (charArray[1].code xor 5).toChar()
    charArray[3] = (charArray[2].code xor 0).toChar()
    charArray[5] = (charArray[0].code xor 0x63).toChar()
    charArray[4] = (charArray[5].code xor 1).toChar()
    return charArray
}

/**
 * Twenty-four slots seeded at index 21; slots 11 and 10 are plain copies of slots 22 and 13
 * through XOR with 0.
 */
private fun decodeCaptionText(k: Int): CharArray {
    val charArray = CharArray(24)
    charArray[21] = (0x16f7 xor k).toChar()
    charArray[13] = (charArray[21].code xor 0xa).toChar()
    charArray[0] = (charArray[13].code xor 0x29).toChar()
    charArray[12] = (charArray[21].code xor 0xb).toChar()
    charArray[22] = (charArray[13].code xor 0xb).toChar()
    charArray[19] = (charArray[0].code xor 0x3f).toChar()
    charArray[20] = (charArray[13].code xor 0xc).toChar()
    charArray[18] = (charArray[13].code xor 0x17).toChar()
    charArray[8] = (charArray[0].code xor 0x34).toChar()
    charArray[1] = (charArray[22].code xor 0xf).toChar()
    charArray[15] = (charArray[22].code xor 0x4e).toChar()
    charArray[11] = (charArray[22].code xor 0).toChar()
    charArray[6] = (charArray[15].code xor 8).toChar()
    charArray[9] = (charArray[18].code xor 6).toChar()
    charArray[2] = (charArray[13].code xor 7).toChar()
    charArray[7] = (charArray[9].code xor 0x11).toChar()
    charArray[5] = (charArray[19].code xor 0x53).toChar()
    charArray[23] = (charArray[0].code xor 0x65).toChar()
    charArray[3] = (charArray[6].code xor 0x4d).toChar()
    charArray[16] = (charArray[5].code xor 0x56).toChar()
    charArray[14] = (charArray[2].code xor 6).toChar()
    charArray[4] = (charArray[22].code xor 2).toChar()
    charArray[10] = (charArray[13].code xor 0).toChar()
    charArray[17] = (charArray[0].code xor 0x29).toChar()
    return charArray
}
