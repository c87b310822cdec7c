/*
 * Defines a leading chat toolbar value that draws one required icon and up to two optional icons
 * as clickable, tinted images in a single row. The three ToolIcon values are fixed when the object
 * is built. renderToolBar reads their resource id, label and click handler during composition, and
 * derives each icon's test tag from the caller's tag. equals and hashCode compare the three icons
 * as values, and toString builds its text from character arrays filled at call time.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Holds the three icon slots. Only primaryIcon is required, so a toolbar always shows at least one
 * icon and at most three.
 */
public class ChatToolBarLeading(
    public val primaryIcon: ToolIcon,
    public val secondaryIcon: ToolIcon?,
    public val tertiaryIcon: ToolIcon?,
) : ChatToolBarLeadingInterface {
    /**
     * Must run inside composition, because the theme values and painterResource are read from the
     * composition. testTag is the base tag, and each icon appends its own one-character suffix to
     * it.
     */
    @Composable
    public fun renderToolBar(testTag: String) {
        // The row keeps the icons' semantics, so accessibility services get each icon's
        // contentDescription as its label, together with its click action.
        Row(
            modifier = Modifier
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The colors are read once here, so all three icons share the same tint.
            val colors = UnifiedDesignSystemTheme.colors
            val tintColor = colors.iconColor()

            // painterResource resolves iconResId into a painter; a resource id that does not exist
            // fails at this point.
            val primaryIconPainter = painterResource(this@ChatToolBarLeading.primaryIcon.iconResId)
            // In the modifier chain, the first padding sits outside the clip and clickable, so the
            // gap is not part of the touch area. The clip comes before clickable so the press
            // ripple stays inside the rounded shape. The last padding lies inside the clickable
            // area and makes the touch target larger than the icon. The primary icon only gets an
            // end gap, which spaces it from the icon on its right.
            Icon(
                painter = primaryIconPainter,
                contentDescription = this@ChatToolBarLeading.primaryIcon.label,
                modifier = Modifier
                    .padding(end = UnifiedDesignSystemTheme.spaces.iconGap())
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius()))
                    .clickable(
                        onClick = this@ChatToolBarLeading.primaryIcon.onClick
                    )
                    .padding(UnifiedDesignSystemTheme.spaces.iconPadding())
                    .testTag(testTag + String(primaryTagSuffix(573889296 - -886581027 - 116)).intern()),
                tint = tintColor,
            )

            // The property is copied into a local so that the null check smart-casts it to a
            // non-null ToolIcon. When it is null, nothing is drawn and the row's SpaceEvenly
            // arrangement spreads out the remaining icons.
            val secondaryIcon = this@ChatToolBarLeading.secondaryIcon
            if (secondaryIcon != null) {
                val secondaryIconPainter = painterResource(secondaryIcon.iconResId)
                // The middle icon gets the gap on both sides, since it can have neighbours on the
                // left and the right.
                Icon(
                    painter = secondaryIconPainter,
                    contentDescription = secondaryIcon.label,
                    modifier = Modifier
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.iconGap())
                        .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius()))
                        .clickable(
                            onClick = secondaryIcon.onClick
                        )
                        .padding(UnifiedDesignSystemTheme.spaces.iconPadding())
                        .testTag(testTag + String(secondaryTagSuffix(1295060793 + 183216608 - 78)).intern()),
                    tint = tintColor,
                )
            }

            // This is the same null handling as for the secondary icon. When the tertiary icon is
            // present without a secondary one, it sits directly after the primary icon.
            val tertiaryIcon = this@ChatToolBarLeading.tertiaryIcon
            if (tertiaryIcon != null) {
                val tertiaryIconPainter = painterResource(tertiaryIcon.iconResId)
                // Only a start gap is used, because this icon is the last one in the row.
                Icon(
                    painter = tertiaryIconPainter,
                    contentDescription = tertiaryIcon.label,
                    modifier = Modifier
                        .padding(start = UnifiedDesignSystemTheme.spaces.iconGap())
                        .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius()))
                        .clickable(
                            onClick = tertiaryIcon.onClick
                        )
                        .padding(UnifiedDesignSystemTheme.spaces.iconPadding())
                        .testTag(testTag + String(tertiaryTagSuffix((16 - 2111135115) xor 0xc01e44cc.toInt())).intern()),
                    tint = tintColor,
                )
            }
        }
    }

    /**
     * Two toolbars are equal when all three slots are equal under ToolIcon's own equals. A slot
     * that is null on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatToolBarLeading) return false

        if (this.primaryIcon != other.primaryIcon) return false
        if (this.secondaryIcon != other.secondaryIcon) return false
        if (this.tertiaryIcon != other.tertiaryIcon) return false

        return true
    }

    /**
     * This matches equals: each slot is combined with the usual multiply-by-31 scheme, and a null
     * slot counts as 0. For example, if the primary hash is 5, the secondary is null and the
     * tertiary hash is 2, the result is 5, then 155, then 4807.
     */
    override fun hashCode(): Int {
        var result = this.primaryIcon.hashCode()
        result = 31 * result + (this.secondaryIcon?.hashCode() ?: 0)
        result = 31 * result + (this.tertiaryIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * The properties are copied into locals and then joined between four fixed text segments.
     * String concatenation turns a null icon into the text "null".
     */
    override fun toString(): String {
        val primaryIcon = this.primaryIcon
        val secondaryIcon = this.secondaryIcon
        val tertiaryIcon = this.tertiaryIcon

        val openingChars = CharArray(32)
        openingChars[31] = (0xfffffc5e xor 0xfffffc63).toInt().toChar()
        openingChars[21] = (openingChars[31].code xor 0x5c).toChar()
        openingChars[26] = (openingChars[31].code xor 0x74).toChar()
        openingChars[2] = (openingChars[31].code xor 0x5c).toChar()
        openingChars[29] = (openingChars[26].code xor 0x27).toChar()
        openingChars[28] = (openingChars[2].code xor 0xe).toChar()
        openingChars[30] = (openingChars[29].code xor 0x5f).toChar()
        openingChars[27] = (openingChars[30].code xor 0x52).toChar()
        openingChars[13] = (openingChars[26].code xor 0x28).toChar()
        openingChars[8] = (openingChars[30].code xor 0x73).toChar()
        openingChars[10] = (openingChars[13].code xor 0x13).toChar()
        openingChars[18] = (openingChars[13].code xor 0x49).toChar()
        openingChars[1] = (openingChars[21].code xor 9).toChar()
        openingChars[6] = (openingChars[26].code xor 0x26).toChar()
        openingChars[17] = (openingChars[28].code xor 8).toChar()
        openingChars[14] = (openingChars[2].code xor 5).toChar()
        openingChars[24] = (openingChars[1].code xor 6).toChar()
        openingChars[4] = (openingChars[21].code xor 0x35).toChar()
        openingChars[5] = (openingChars[14].code xor 0xb).toChar()
        openingChars[9] = (openingChars[27].code xor 2).toChar()
        openingChars[0] = (openingChars[18].code xor 0x6b).toChar()
        openingChars[20] = (openingChars[10].code xor 0x17).toChar()
        openingChars[15] = (openingChars[6].code xor 6).toChar()
        openingChars[11] = (openingChars[20].code xor 0x29).toChar()
        openingChars[19] = (openingChars[31].code xor 0x51).toChar()
        openingChars[16] = (openingChars[20].code xor 0xb).toChar()
        openingChars[25] = (openingChars[18].code xor 0x4f).toChar()
        openingChars[12] = (openingChars[19].code xor 9).toChar()
        openingChars[23] = (openingChars[30].code xor 0x58).toChar()
        openingChars[22] = (openingChars[13].code xor 5).toChar()
        openingChars[3] = (openingChars[9].code xor 0x15).toChar()
        openingChars[7] = (openingChars[1].code xor 4).toChar()
        // intern returns the pooled instance of the string, so repeated calls share one String
        // object.
        val opening = String(openingChars).intern()

        // Fifteen characters are built the same way, starting from slot 11.
        val secondChars = CharArray(15)
        secondChars[11] = (0xbe3 xor 0xb8c).toChar()
        secondChars[6] = (secondChars[11].code xor 6).toChar()
        secondChars[10] = (secondChars[11].code xor 0xc).toChar()
        secondChars[1] = (secondChars[6].code xor 0x49).toChar()
        secondChars[13] = (secondChars[11].code xor 0x5d).toChar()
        secondChars[5] = (secondChars[13].code xor 0x56).toChar()
        secondChars[4] = (secondChars[5].code xor 5).toChar()
        secondChars[0] = (secondChars[13].code xor 0x1e).toChar()
        secondChars[9] = (secondChars[1].code xor 0x69).toChar()
        secondChars[12] = (secondChars[11].code xor 1).toChar()
        secondChars[3] = (secondChars[12].code xor 0xb).toChar()
        secondChars[2] = (secondChars[6].code xor 5).toChar()
        secondChars[7] = (secondChars[0].code xor 0x42).toChar()
        secondChars[14] = (secondChars[1].code xor 0x1d).toChar()
        secondChars[8] = (secondChars[11].code xor 8).toChar()
        val second = String(secondChars).intern()

        // Fifteen characters are built the same way, starting from slot 1.
        val thirdChars = CharArray(15)
        thirdChars[1] = (0x6b56 xor 0x6b76).toChar()
        thirdChars[2] = (thirdChars[1].code xor 0x4c).toChar()
        thirdChars[9] = (thirdChars[2].code xor 0x25).toChar()
        thirdChars[12] = (thirdChars[9].code xor 0x27).toChar()
        thirdChars[0] = (thirdChars[2].code xor 0x40).toChar()
        thirdChars[13] = (thirdChars[9].code xor 0x7a).toChar()
        thirdChars[6] = (thirdChars[12].code xor 7).toChar()
        thirdChars[14] = (thirdChars[12].code xor 0x53).toChar()
        thirdChars[10] = (thirdChars[9].code xor 0x2a).toChar()
        thirdChars[3] = (thirdChars[1].code xor 0x45).toChar()
        thirdChars[11] = (thirdChars[3].code xor 0xa).toChar()
        thirdChars[7] = (thirdChars[9].code xor 0x27).toChar()
        thirdChars[8] = (thirdChars[14].code xor 0x5a).toChar()
        thirdChars[5] = (thirdChars[13].code xor 0x57).toChar()
        thirdChars[4] = (thirdChars[12].code xor 0xf).toChar()
        val third = String(thirdChars).intern()

        // The closing segment is a single character built from one XOR.
        val closingChars = charArrayOf((0xffff8ad5 xor 0xffff8afc).toInt().toChar())
        // The result joins opening, primary, second, secondary, third, tertiary and closing in
        // exactly that order.
        return opening + primaryIcon + second + secondaryIcon + third + tertiaryIcon + String(closingChars).intern()
    }

    // Builds the test tag suffix of the secondary icon.
    private fun secondaryTagSuffix(seed: Int): CharArray {
        // toChar keeps only the low 16 bits of the XOR result, so the high bits of the constant
        // and the seed drop out.
        return charArrayOf((0xffffb8f9.toInt() xor seed).toChar())
    }

    // Builds the test tag suffix of the primary icon.
    private fun primaryTagSuffix(seed: Int): CharArray {
        // The seed passed in by the caller is XORed with a small constant, and the low 16 bits
        // become the single suffix character.
        return charArrayOf((0x18e xor seed).toChar())
    }

    // Builds the test tag suffix of the tertiary icon.
    private fun tertiaryTagSuffix(seed: Int): CharArray {
        // This works like the other suffix builders. Because the suffix is a single character,
        // tags differ from the base tag in exactly one trailing character.
        return charArrayOf((0xffffe67a.toInt() xor seed).toChar())
    }
}
