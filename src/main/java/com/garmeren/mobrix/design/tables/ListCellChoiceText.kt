/*
 * Holds up to three optional rich-text values for a choice list cell and builds a composable that
 * stacks them as subtitle, then label, then caption. Each block is emitted only when its value is
 * non-null. Spacing and the label colour depend on which of the other values are present, so the
 * getters are read again inside the composable. Equality, hashing and the text form cover all
 * three fields.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

public class ListCellChoiceText(
    private val subtitle: RichText? = null,
    private val caption: RichText? = null,
    private val label: RichText? = null
) {
    /**
     * Returns a fresh lambda on each call. The caller supplies the test-tag provider at
     * composition time, and its subtitle, label and caption tags are attached to the matching
     * blocks.
     */
    public fun content(): @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit {
            return { enabled: Boolean, forAutomatedTesting: Boolean, dataProvider: ListCellChoiceUDSTestTags ->
            getSubtitle()?.let {
                RichTextBlock(
                    text = it,
                    componentStyle = RichTextComponentStyle.ListCellChoiceSubtitle,
                    modifier = Modifier
                        .testTag(dataProvider.subtitleTag)
                        .let { modifier ->
                            if (getLabel() != null || getCaption() != null)
                                // The subtitle gets a 2.dp bottom gap only when a label or caption
                                // follows it, so a lone subtitle has no trailing space. When only
                                // a caption follows, this gap adds to the caption's own 2.dp top
                                // gap for 4.dp in total.
                                modifier.padding(bottom = 2.dp)
                            else
                                modifier
                        }
                )
            }
            // The label carries no padding of its own; the gaps around it come from the subtitle's
            // bottom padding and the caption's top padding.
            getLabel()?.let {
                // The label colour switches to the with-subtitle variant whenever a subtitle is
                // present, so the same label renders differently depending on its neighbour.
                RichTextBlock(
                    text = it,
                    componentStyle = RichTextComponentStyle.ListCellChoiceLabel,
                    modifier = Modifier
                        .testTag(dataProvider.labelTag),
                    textColor = if (getSubtitle() == null) UnifiedDesignSystemTheme.colors.choiceLabelColor()
                        else UnifiedDesignSystemTheme.colors.choiceLabelColorWithSubtitle()
                )
            }
            getCaption()?.let {
                RichTextBlock(
                    text = it,
                    componentStyle = RichTextComponentStyle.ListCellChoiceCaption,
                    modifier = Modifier
                        .testTag(dataProvider.captionTag)
                        .let { modifier ->
                            if (getLabel() != null || getSubtitle() != null)
                                // This mirrors the subtitle rule: the caption gets a 2.dp top gap
                                // only when some block sits above it.
                                modifier.padding(top = 2.dp)
                            else
                                modifier
                        }
                )
            }
             }
        }

    public fun getCaption(): RichText? {
        return caption
    }

    public fun getLabel(): RichText? {
        return label
    }

    public fun getSubtitle(): RichText? {
        return subtitle
    }

    /**
     * Two instances are equal when all three fields are pairwise equal, with null matching only
     * null, which keeps this consistent with hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListCellChoiceText) return false

        if (subtitle != other.subtitle) return false
        if (caption != other.caption) return false
        if (label != other.label) return false

        return true
     }

    public override fun hashCode(): Int {
        // A null field contributes 0. For example, subtitle hash 1, null caption and label hash 2
        // give 1, then 31 * 1 + 0 = 31, then 31 * 31 + 2 = 963.
        var result = subtitle?.hashCode() ?: 0
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
     }

    public override fun toString(): String {
        // The literal parts are assembled from encoded char arrays
        val chars1 = CharArray(28)
        // Only the first character comes from a constant; every later one is XORed from a slot
        // already set. The assignment order therefore matters, because reading an unset slot would
        // give the zero character.
        chars1[16] = (0x4ee8 xor 0x4e90).toChar()
        chars1[18] = (chars1[16].code xor 0x50).toChar()
        chars1[20] = (chars1[16].code xor 0xd).toChar()
        chars1[19] = (chars1[18].code xor 0x5b).toChar()
        chars1[27] = (chars1[16].code xor 0x45).toChar()
        chars1[15] = (chars1[16].code xor 0x1d).toChar()
        chars1[8] = (chars1[15].code xor 0x26).toChar()
        chars1[9] = (chars1[19].code xor 0x1b).toChar()
        chars1[22] = (chars1[16].code xor 0xc).toChar()
        chars1[13] = (chars1[27].code xor 0x58).toChar()
        chars1[12] = (chars1[13].code xor 6).toChar()
        chars1[2] = (chars1[13].code xor 0x16).toChar()
        chars1[4] = (chars1[13].code xor 0x26).toChar()
        chars1[25] = (chars1[22].code xor 0x18).toChar()
        chars1[24] = (chars1[22].code xor 0).toChar()
        chars1[21] = (chars1[2].code xor 0x11).toChar()
        chars1[17] = (chars1[24].code xor 0).toChar()
        chars1[7] = (chars1[9].code xor 4).toChar()
        chars1[0] = (chars1[9].code xor 0x24).toChar()
        chars1[3] = (chars1[24].code xor 0).toChar()
        chars1[10] = (chars1[2].code xor 0x1c).toChar()
        chars1[6] = (chars1[3].code xor 0x18).toChar()
        chars1[11] = (chars1[7].code xor 5).toChar()
        chars1[14] = (chars1[13].code xor 0x31).toChar()
        chars1[23] = (chars1[22].code xor 0x1d).toChar()
        chars1[5] = (chars1[10].code xor 0xa).toChar()
        chars1[26] = (chars1[18].code xor 0x4d).toChar()
        chars1[1] = (chars1[20].code xor 0x1c).toChar()
        // String(CharArray) copies the characters, and intern returns the pooled instance for that
        // content.
        val part1 = String(chars1).intern()

        val chars2 = CharArray(8)
        chars2[1] = (0x71a0 xor 0x7180).toChar()
        chars2[0] = (chars2[1].code xor 0xc).toChar()
        chars2[2] = (chars2[1].code xor 0x4c).toChar()
        chars2[4] = (chars2[2].code xor 0xe).toChar()
        chars2[6] = (chars2[2].code xor 0).toChar()
        chars2[5] = (chars2[6].code xor 9).toChar()
        chars2[3] = (chars2[1].code xor 0x41).toChar()
        chars2[7] = (chars2[3].code xor 0x5c).toChar()
        val part2 = String(chars2).intern()

        val chars3 = CharArray(10)
        chars3[5] = (0x5d49 xor 0x5d3d).toChar()
        chars3[1] = (chars3[5].code xor 0x54).toChar()
        chars3[8] = (chars3[1].code xor 0x4e).toChar()
        chars3[3] = (chars3[5].code xor 0x15).toChar()
        chars3[9] = (chars3[5].code xor 0x49).toChar()
        chars3[4] = (chars3[5].code xor 4).toChar()
        chars3[6] = (chars3[1].code xor 0x49).toChar()
        chars3[0] = (chars3[5].code xor 0x58).toChar()
        chars3[7] = (chars3[8].code xor 1).toChar()
        chars3[2] = (chars3[4].code xor 0x13).toChar()
        val part3 = String(chars3).intern()

        val chars4 = charArrayOf((0x6bf2 xor 0x6bdb).toChar())
        val part4 = String(chars4).intern()

        // Kotlin's toString on a nullable receiver returns "null" for a missing field, so building
        // this string does not throw when fields are absent.
        return part1 + subtitle.toString() + part2 + caption.toString() + part3 + label.toString() + part4
     }
}
