/*
 * Holds the data for one tooltip: its tip content, an optional painter and label, a composable
 * that yields its color, and where its pointer sits. It works like a hand-written data class. Both
 * equals and hashCode read the same five properties in the same order, so instances that equals
 * accepts get the same hash, as long as each property's own hashCode agrees with its equals.
 * toString joins fixed text pieces, built at runtime from character arrays, with each property's
 * own text.
 */
package com.evnorix.rbcz.composable.common.components.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class TooltipContent(
    val tipContent: TipContent,
    val painter: Painter? = null,
    val label: String? = null,
    val content: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.tooltipColor },
    val pointerPosition: TooltipPointerPosition = TooltipPointerPosition.TOP_CENTER,
) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // The identity check skips all field comparisons when an instance is compared with itself.
        if (this === other) return true
        // Any other type, including null, is unequal; the class is final by default, so no
        // subclass can make equals asymmetric.
        if (other !is TooltipContent) return false
        if (tipContent != other.tipContent) return false
        // Painter and label are nullable; != treats two nulls as equal and null against non-null
        // as unequal.
        if (painter != other.painter) return false
        if (label != other.label) return false
        // A function value's equals is normally identity, so two instances holding separately
        // created lambdas compare unequal even if both return the same color.
        if (content != other.content) return false
        return pointerPosition == other.pointerPosition
    }

    override fun hashCode(): Int {
        // Expanded, the two statements give 31^4·tip + 31^3·painter + 31^2·label + 31·content +
        // position, with a null painter or label counted as 0 and Int overflow wrapping silently;
        // e.g. hashes tip=1, painter null, label null, content=2, position=3 give result 961 and a
        // final 31*(29791+2)+3 = 923586.
        val result =
            (31 * tipContent.hashCode() + (painter?.hashCode() ?: 0)) * 31 + (label?.hashCode() ?: 0)
        return 31 * (31 * result + content.hashCode()) + pointerPosition.hashCode()
    }

    override fun toString(): String {
        // Text pieces are assembled from xor-encoded characters
        val prefixChars = CharArray(26)
        // Each slot is set from a constant xor or from a slot assigned earlier, so these lines
        // must keep their order; a line moved above the slot it reads would pick up the array's
        // initial zero char. The first constants exceed Int range, so they are Long values
        // narrowed with toInt before toChar.
        prefixChars[17] = (0xffffb689 xor 0xffffb6f9).toInt().toChar()
        prefixChars[5] = (prefixChars[17].code xor 0x19).toChar()
        prefixChars[11] = (prefixChars[17].code xor 0x15).toChar()
        prefixChars[25] = (prefixChars[11].code xor 0x58).toChar()
        prefixChars[15] = (prefixChars[11].code xor 0x11).toChar()
        prefixChars[21] = (prefixChars[25].code xor 0x49).toChar()
        prefixChars[4] = (prefixChars[17].code xor 4).toChar()
        prefixChars[14] = (prefixChars[21].code xor 0x5c).toChar()
        prefixChars[7] = (prefixChars[25].code xor 0x7e).toChar()
        prefixChars[2] = (prefixChars[14].code xor 0x47).toChar()
        prefixChars[3] = (prefixChars[2].code xor 3).toChar()
        prefixChars[24] = (prefixChars[25].code xor 0x49).toChar()
        prefixChars[19] = (prefixChars[2].code xor 0).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0).toChar()
        prefixChars[23] = (prefixChars[21].code xor 0x1a).toChar()
        prefixChars[22] = (prefixChars[13].code xor 0x11).toChar()
        prefixChars[16] = (prefixChars[23].code xor 7).toChar()
        prefixChars[8] = (prefixChars[24].code xor 0x1b).toChar()
        prefixChars[10] = (prefixChars[11].code xor 0x11).toChar()
        prefixChars[0] = (prefixChars[8].code xor 0x3b).toChar()
        prefixChars[20] = (prefixChars[22].code xor 0xb).toChar()
        prefixChars[1] = (prefixChars[2].code xor 0).toChar()
        prefixChars[6] = (prefixChars[14].code xor 0x58).toChar()
        prefixChars[9] = (prefixChars[3].code xor 2).toChar()
        prefixChars[12] = (prefixChars[24].code xor 0x1a).toChar()
        prefixChars[18] = (prefixChars[20].code xor 0x2d).toChar()
        // intern returns the pooled canonical String instance for this text.
        val prefix = String(prefixChars).intern()
        val tipContentText = tipContent.toString()
        val afterTipContentChars = CharArray(8)
        afterTipContentChars[7] = (0x609e xor 0x60a3).toChar()
        afterTipContentChars[5] = (afterTipContentChars[7].code xor 0x54).toChar()
        afterTipContentChars[4] = (afterTipContentChars[7].code xor 0x59).toChar()
        afterTipContentChars[1] = (afterTipContentChars[5].code xor 0x49).toChar()
        afterTipContentChars[2] = (afterTipContentChars[5].code xor 4).toChar()
        afterTipContentChars[3] = (afterTipContentChars[5].code xor 0xc).toChar()
        afterTipContentChars[6] = (afterTipContentChars[4].code xor 5).toChar()
        afterTipContentChars[0] = (afterTipContentChars[5].code xor 0x45).toChar()
        val afterTipContent = String(afterTipContentChars).intern()
        // For a null painter the nullable toString extension yields the text null instead of
        // throwing.
        val painterText = painter.toString()
        val afterPainterChars = CharArray(26)
        afterPainterChars[16] = (0xffffece6 xor 0xffffec95).toInt().toChar()
        afterPainterChars[11] = (afterPainterChars[16].code xor 0x16).toChar()
        afterPainterChars[19] = (afterPainterChars[11].code xor 0xc).toChar()
        afterPainterChars[23] = (afterPainterChars[19].code xor 6).toChar()
        afterPainterChars[20] = (afterPainterChars[19].code xor 0x19).toChar()
        afterPainterChars[7] = (afterPainterChars[16].code xor 0x30).toChar()
        afterPainterChars[22] = (afterPainterChars[7].code xor 0x2a).toChar()
        afterPainterChars[18] = (afterPainterChars[11].code xor 0x17).toChar()
        afterPainterChars[21] = (afterPainterChars[20].code xor 4).toChar()
        afterPainterChars[5] = (afterPainterChars[23].code xor 6).toChar()
        afterPainterChars[1] = (afterPainterChars[20].code xor 0x50).toChar()
        afterPainterChars[6] = (afterPainterChars[23].code xor 0xe).toChar()
        afterPainterChars[9] = (afterPainterChars[7].code xor 0x2d).toChar()
        afterPainterChars[24] = (afterPainterChars[22].code xor 7).toChar()
        afterPainterChars[12] = (afterPainterChars[22].code xor 7).toChar()
        afterPainterChars[17] = (afterPainterChars[5].code xor 0xa).toChar()
        afterPainterChars[14] = (afterPainterChars[7].code xor 7).toChar()
        afterPainterChars[25] = (afterPainterChars[16].code xor 0x4e).toChar()
        afterPainterChars[0] = (afterPainterChars[17].code xor 0x4f).toChar()
        afterPainterChars[3] = (afterPainterChars[25].code xor 0x58).toChar()
        afterPainterChars[13] = (afterPainterChars[7].code xor 0x37).toChar()
        afterPainterChars[15] = (afterPainterChars[23].code xor 0xa).toChar()
        afterPainterChars[10] = (afterPainterChars[22].code xor 0x1d).toChar()
        afterPainterChars[2] = (afterPainterChars[15].code xor 8).toChar()
        afterPainterChars[4] = (afterPainterChars[6].code xor 5).toChar()
        afterPainterChars[8] = (afterPainterChars[16].code xor 0x1c).toChar()
        val afterPainter = String(afterPainterChars).intern()
        val afterLabelChars = CharArray(13)
        afterLabelChars[4] = (0xffff8951 xor 0xffff8932).toInt().toChar()
        afterLabelChars[2] = (afterLabelChars[4].code xor 1).toChar()
        afterLabelChars[9] = (afterLabelChars[2].code xor 0x17).toChar()
        afterLabelChars[10] = (afterLabelChars[2].code xor 0xc).toChar()
        afterLabelChars[5] = (afterLabelChars[4].code xor 8).toChar()
        afterLabelChars[8] = (afterLabelChars[10].code xor 1).toChar()
        afterLabelChars[1] = (afterLabelChars[9].code xor 0x55).toChar()
        afterLabelChars[11] = (afterLabelChars[5].code xor 0xf).toChar()
        afterLabelChars[0] = (afterLabelChars[9].code xor 0x59).toChar()
        afterLabelChars[12] = (afterLabelChars[1].code xor 0x1d).toChar()
        afterLabelChars[6] = (afterLabelChars[5].code xor 0xc).toChar()
        afterLabelChars[3] = (afterLabelChars[12].code xor 0x5c).toChar()
        afterLabelChars[7] = (afterLabelChars[9].code xor 7).toChar()
        val afterLabel = String(afterLabelChars).intern()
        // This prints the function object itself; the lambda is not invoked, so no color is
        // resolved and no composition is needed here.
        val contentText = content.toString()
        val afterContentChars = CharArray(18)
        afterContentChars[1] = (0x1aef xor 0x1acf).toChar()
        afterContentChars[11] = (afterContentChars[1].code xor 0x53).toChar()
        afterContentChars[6] = (afterContentChars[11].code xor 7).toChar()
        afterContentChars[16] = (afterContentChars[1].code xor 0x4e).toChar()
        afterContentChars[8] = (afterContentChars[16].code xor 0x1c).toChar()
        afterContentChars[5] = (afterContentChars[8].code xor 0x1c).toChar()
        afterContentChars[17] = (afterContentChars[11].code xor 0x4e).toChar()
        afterContentChars[9] = (afterContentChars[6].code xor 0x24).toChar()
        afterContentChars[0] = (afterContentChars[6].code xor 0x58).toChar()
        afterContentChars[10] = (afterContentChars[1].code xor 0x4f).toChar()
        afterContentChars[14] = (afterContentChars[0].code xor 0x45).toChar()
        afterContentChars[7] = (afterContentChars[14].code xor 0xc).toChar()
        afterContentChars[4] = (afterContentChars[10].code xor 6).toChar()
        afterContentChars[15] = (afterContentChars[17].code xor 0x52).toChar()
        afterContentChars[12] = (afterContentChars[15].code xor 6).toChar()
        afterContentChars[3] = (afterContentChars[7].code xor 0xa).toChar()
        afterContentChars[2] = (afterContentChars[9].code xor 0x20).toChar()
        afterContentChars[13] = (afterContentChars[14].code xor 0x1d).toChar()
        val afterContent = String(afterContentChars).intern()
        // This gives the constant name, such as TOP_CENTER, since the enum does not override
        // toString.
        val pointerPositionText = pointerPosition.toString()
        val suffixChars = charArrayOf((0x2be0 xor 0x2bc9).toChar())
        // Concatenation order fixes the output layout: each property's text sits between two
        // computed pieces, and a null label is appended as the text null.
        return prefix + tipContentText + afterTipContent + painterText + afterPainter + label +
            afterLabel + contentText + afterContent + pointerPositionText + String(suffixChars).intern()
    }
}
