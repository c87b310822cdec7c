/*
 * Describes the leading element of a table cell as one of five variants, each of which turns its
 * stored settings into a composable through the shared content property. A caller reads content
 * and invokes it with the cell's enabled state and a test tag; every variant applies that tag to
 * the element it draws, while only Squircle and Icon make use of the enabled flag. Fallbacks for
 * null settings come from SquircleUDSDefaults or from UnifiedDesignSystemTheme.instance at
 * composition time. Avatar and Image define equality, hashing and their text form by hand instead
 * of being data classes.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.FlagEmojiAssets

sealed interface TableCellUDSLeadingIcon {

    /**
     * Each variant implements this as a getter returning a fresh lambda, so every read builds a
     * new one; the first argument is the cell's enabled state and the second is the tag handed to
     * Modifier.testTag.
     */
    val content: @Composable (enabled: Boolean, testTag: String) -> Unit

    /**
     * Draws a SquircleIconButton from a drawable resource. As a data class its equality also
     * covers modifier and onClick, and lambdas compare by identity, so two instances holding
     * separately created onClick lambdas are unequal.
     */
    data class Squircle(
        @param:DrawableRes val iconRes: Int,
        val contentDescription: String?,
        val modifier: Modifier = Modifier,
        val palette: SquirclePalette = SquirclePalette.Solid,
        val size: SquircleSize = SquircleSize.Large,
        val style: SquircleStyle? = null,
        val shapeType: SquircleShapeType? = null,
        val onClick: (() -> Unit)? = null,
    ) : TableCellUDSLeadingIcon {
        /**
         * enabled is forwarded to the button, and testTag is chained after the caller's modifier,
         * so the caller's modifiers come first. A null style falls back to
         * squircleStyleSecondary() and a null shapeType to defaultShapeType(); a null onClick is
         * passed on as is.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { enabled: Boolean, testTag: String ->
                SquircleIconButton(
                    drawableRes = iconRes,
                    enabled = enabled,
                    modifier = modifier.testTag(testTag),
                    palette = palette,
                    style = style ?: SquircleUDSDefaults.squircleStyleSecondary(),
                    size = size,
                    shape = shapeType ?: SquircleUDSDefaults.defaultShapeType(),
                    label = contentDescription,
                    onClick = onClick,
                )
            }
    }

    /**
     * Draws AvatarUDS with initials as placeholder text and an optional painter. It is a plain
     * class whose hand-written equals, hashCode and toString cover the same five constructor
     * properties.
     */
    class Avatar(
        val initials: String?,
        val painter: Painter? = null,
        val contentDescription: String? = null,
        val style: AvatarStyle = AvatarStyle.AccentSolid,
        val size: AvatarSize = AvatarSize.Small,
    ) : TableCellUDSLeadingIcon {
        /**
         * The enabled argument is ignored, so a disabled cell draws the avatar unchanged.
         * fillMaxHeight followed by wrapContentHeight stretches the slot to the row height and
         * then centres the avatar vertically inside it, since wrapContentHeight aligns to the
         * vertical centre by default.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { _: Boolean, testTag: String ->
                AvatarUDS(
                    modifier = Modifier
                        .testTag(testTag)
                        .fillMaxHeight()
                        .wrapContentHeight(),
                    placeHolderText = initials,
                    style = style,
                    size = size,
                    painter = painter,
                    contentDescription = contentDescription,
                )
            }

        /**
         * The identity check short-circuits comparing an instance with itself; after that, all
         * five properties are compared in declaration order and the first mismatch returns false.
         * Painters are compared with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Avatar) return false

            if (initials != other.initials) return false
            if (painter != other.painter) return false
            if (contentDescription != other.contentDescription) return false
            if (style != other.style) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the 31-multiplier scheme, where a null initials, painter or contentDescription
            // contributes 0. With all three null the steps give 0, 0, 0, then s for the style
            // hash, then 31*s + z with z as the size hash.
            var result = initials?.hashCode() ?: 0
            result = 31 * result + (painter?.hashCode() ?: 0)
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + style.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        /**
         * Builds five text pieces and one closing character at run time. Each char array is seeded
         * with one entry from an XOR of two constants, and every other entry is the XOR of an
         * already filled entry with a small constant, so the assignments must run in the order
         * written. Each array becomes an interned string, and these strings sit before initials,
         * painter, contentDescription, style and size, with the single-character array closing the
         * text.
         */
        override fun toString(): String {
            val first = CharArray(26)
            // Both literals exceed the Int range, so they are Long; their shared upper bits cancel
            // in the XOR, and toInt() then toChar() keep the low 16 bits as the character code.
            first[18] = (0xffffc1ba xor 0xffffc1c8).toInt().toChar()
            first[22] = (first[18].code xor 0x1b).toChar()
            first[3] = (first[22].code xor 0x1d).toChar()
            first[23] = (first[3].code xor 0x1b).toChar()
            first[13] = (first[22].code xor 0x1d).toChar()
            first[11] = (first[18].code xor 0x17).toChar()
            first[12] = (first[18].code xor 0x1c).toChar()
            first[14] = (first[23].code xor 0x2b).toChar()
            first[2] = (first[22].code xor 8).toChar()
            first[17] = (first[14].code xor 0x27).toChar()
            first[19] = (first[23].code xor 6).toChar()
            first[21] = (first[23].code xor 0x1b).toChar()
            first[5] = (first[18].code xor 0).toChar()
            first[10] = (first[13].code xor 0).toChar()
            first[6] = (first[13].code xor 0x5c).toChar()
            first[15] = (first[5].code xor 0x17).toChar()
            first[25] = (first[21].code xor 0x49).toChar()
            first[0] = (first[17].code xor 0x22).toChar()
            first[1] = (first[19].code xor 0x1f).toChar()
            first[24] = (first[0].code xor 0x2f).toChar()
            first[7] = (first[13].code xor 0x17).toChar()
            first[9] = (first[2].code xor 0xf).toChar()
            first[8] = (first[13].code xor 0x1b).toChar()
            first[16] = (first[9].code xor 0x1d).toChar()
            first[4] = (first[3].code xor 0x15).toChar()
            first[20] = (first[6].code xor 0x58).toChar()

            val second = CharArray(10)
            second[3] = (0xffffb834 xor 0xffffb855).toInt().toChar()
            second[0] = (second[3].code xor 0x4d).toChar()
            second[4] = (second[3].code xor 8).toChar()
            second[1] = (second[0].code xor 0xc).toChar()
            second[7] = (second[3].code xor 4).toChar()
            second[9] = (second[4].code xor 0x54).toChar()
            second[2] = (second[7].code xor 0x15).toChar()
            second[5] = (second[4].code xor 7).toChar()
            second[8] = (second[0].code xor 0x5e).toChar()
            second[6] = (second[3].code xor 0x15).toChar()

            val third = CharArray(18)
            // These seed literals fit in Int, so toChar applies directly without a toInt step.
            third[13] = (0x669d xor 0x66c9).toChar()
            third[9] = (third[13].code xor 0x38).toChar()
            third[4] = (third[9].code xor 0xd).toChar()
            third[14] = (third[13].code xor 0x31).toChar()
            third[7] = (third[4].code xor 0x29).toChar()
            third[2] = (third[14].code xor 0x15).toChar()
            third[3] = (third[7].code xor 0x24).toChar()
            third[6] = (third[7].code xor 0x2d).toChar()
            third[1] = (third[9].code xor 0x4c).toChar()
            third[0] = (third[3].code xor 0x40).toChar()
            third[11] = (third[13].code xor 0x31).toChar()
            third[10] = (third[1].code xor 0x44).toChar()
            third[15] = (third[3].code xor 0x14).toChar()
            third[17] = (third[7].code xor 0x75).toChar()
            third[12] = (third[4].code xor 0x13).toChar()
            third[16] = (third[17].code xor 0x49).toChar()
            third[5] = (third[4].code xor 2).toChar()
            third[8] = (third[17].code xor 0x52).toChar()

            val fourth = CharArray(8)
            fourth[6] = (0xffffe09b xor 0xffffe0fe).toInt().toChar()
            fourth[7] = (fourth[6].code xor 0x58).toChar()
            fourth[1] = (fourth[6].code xor 0x45).toChar()
            fourth[4] = (fourth[1].code xor 0x59).toChar()
            fourth[0] = (fourth[6].code xor 0x49).toChar()
            fourth[3] = (fourth[6].code xor 0x11).toChar()
            fourth[5] = (fourth[4].code xor 0x15).toChar()
            fourth[2] = (fourth[4].code xor 0xa).toChar()

            val fifth = CharArray(7)
            fifth[3] = (0xffffc874 xor 0xffffc81d).toInt().toChar()
            fifth[1] = (fifth[3].code xor 0x49).toChar()
            fifth[2] = (fifth[1].code xor 0x53).toChar()
            fifth[0] = (fifth[2].code xor 0x5f).toChar()
            fifth[4] = (fifth[0].code xor 0x56).toChar()
            fifth[5] = (fifth[1].code xor 0x45).toChar()
            fifth[6] = (fifth[0].code xor 0x11).toChar()

            val last = charArrayOf((0x6452 xor 0x647b).toChar())

            // String concatenation prints a null initials or contentDescription as "null", while
            // painter, style and size appear through their own toString.
            return String(first).intern() + initials + String(second).intern() + painter +
                String(third).intern() + contentDescription + String(fourth).intern() + style +
                String(fifth).intern() + size + String(last).intern()
        }
    }

    /**
     * Draws a Material 3 icon, tinted from the theme unless a tint is given.
     */
    data class Icon(
        val painter: Painter,
        val contentDescription: String?,
        val tint: Color? = null,
    ) : TableCellUDSLeadingIcon {
        /**
         * The fully qualified call is needed because inside class Icon the bare name Icon resolves
         * to this nested class. The tint falls back to the theme's iconDefault and is then passed
         * through applyDisabledColor with the enabled flag, which is the only place this variant
         * uses enabled. The size always comes from the theme's iconSize.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { enabled: Boolean, testTag: String ->
                val iconModifier = Modifier
                    .testTag(testTag)
                    .fillMaxHeight()
                    .wrapContentHeight()
                androidx.compose.material3.Icon(
                    modifier = iconModifier.size(UnifiedDesignSystemTheme.instance.spaces.iconSize),
                    painter = painter,
                    contentDescription = contentDescription,
                    tint = (tint ?: UnifiedDesignSystemTheme.instance.colors.iconDefault).applyDisabledColor(enabled)
                )
            }
    }

    /**
     * Draws a foundation Image at a given size, where a null size means the theme's imageSize. Its
     * hand-written equality and hash cover painter, contentDescription and size.
     */
    class Image(
        val painter: Painter,
        val contentDescription: String?,
        val size: Dp? = null,
    ) : TableCellUDSLeadingIcon {
        /**
         * The qualified androidx.compose.foundation.Image call keeps the name from resolving to
         * this nested Image class. enabled is ignored, so no disabled styling applies, and the
         * same fill-then-wrap height modifiers centre the image vertically in the row.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { _: Boolean, testTag: String ->
                val iconModifier = Modifier
                    .testTag(testTag)
                    .fillMaxHeight()
                    .wrapContentHeight()
                androidx.compose.foundation.Image(
                    modifier = iconModifier.size(size ?: UnifiedDesignSystemTheme.instance.spaces.imageSize),
                    painter = painter,
                    contentDescription = contentDescription,
                )
            }

        /**
         * After the identity short-circuit, the three properties are compared one by one, and a
         * null contentDescription or size equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (painter != other.painter) return false
            if (contentDescription != other.contentDescription) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            // painter is non-null, so it seeds the hash directly. With contentDescription and size
            // both null, the steps give p, 31*p, then 961*p, where p is the painter's hash.
            var result = painter.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + (size?.hashCode() ?: 0)
            return result
        }

        /**
         * Builds its text the same way as Avatar.toString, with three seeded pieces and a closing
         * character placed around painter, contentDescription and size in that order.
         */
        override fun toString(): String {
            val first = CharArray(14)
            first[10] = (0x410b xor 0x417f).toChar()
            first[1] = (first[10].code xor 0x19).toChar()
            first[6] = (first[1].code xor 0x1d).toChar()
            first[12] = (first[1].code xor 0x1f).toChar()
            first[5] = (first[10].code xor 0x5c).toChar()
            first[3] = (first[6].code xor 0x17).toChar()
            first[4] = (first[10].code xor 0x11).toChar()
            first[2] = (first[10].code xor 0x15).toChar()
            first[11] = (first[6].code xor 0x15).toChar()
            first[7] = (first[1].code xor 0xc).toChar()
            first[8] = (first[6].code xor 0x19).toChar()
            first[0] = (first[10].code xor 0x3d).toChar()
            first[13] = (first[0].code xor 0x74).toChar()
            first[9] = (first[7].code xor 0xf).toChar()

            val second = CharArray(21)
            second[18] = (0xffffb978 xor 0xffffb917).toInt().toChar()
            second[13] = (second[18].code xor 0x1d).toChar()
            second[12] = (second[13].code xor 0x11).toChar()
            second[14] = (second[13].code xor 0x1b).toChar()
            second[7] = (second[13].code xor 0x1c).toChar()
            second[6] = (second[14].code xor 0xc).toChar()
            second[17] = (second[13].code xor 0x1b).toChar()
            second[11] = (second[12].code xor 0x10).toChar()
            second[16] = (second[11].code xor 7).toChar()
            second[0] = (second[11].code xor 0x5f).toChar()
            second[1] = (second[14].code xor 0x49).toChar()
            second[10] = (second[17].code xor 0xc).toChar()
            second[19] = (second[6].code xor 0xb).toChar()
            second[9] = (second[16].code xor 0x30).toChar()
            second[5] = (second[9].code xor 0x30).toChar()
            second[15] = (second[14].code xor 0x19).toChar()
            second[3] = (second[1].code xor 0x4f).toChar()
            second[20] = (second[9].code xor 0x79).toChar()
            second[4] = (second[20].code xor 0x53).toChar()
            second[8] = (second[1].code xor 0x54).toChar()
            second[2] = (second[9].code xor 0x27).toChar()

            val third = CharArray(7)
            third[2] = (0xffffaf41 xor 0xffffaf32).toInt().toChar()
            third[0] = (third[2].code xor 0x5f).toChar()
            third[1] = (third[0].code xor 0xc).toChar()
            third[3] = (third[0].code xor 0x45).toChar()
            third[6] = (third[1].code xor 0x1d).toChar()
            third[4] = (third[0].code xor 0x56).toChar()
            third[5] = (third[3].code xor 0xc).toChar()

            val last = charArrayOf((0x5bfc xor 0x5bd5).toChar())

            return String(first).intern() + painter + String(second).intern() + contentDescription +
                String(third).intern() + size + String(last).intern()
        }
    }

    /**
     * Shows a flag emoji centred in a square box sized to the theme's imageSize.
     */
    data class Flag(
        val flag: FlagEmojiAssets.Flag,
        val textSize: TextUnit = DEFAULT_VALUE.sp
    ) : TableCellUDSLeadingIcon {

        companion object{
            /**
             * Default text size in sp, used when no textSize is given: 16 becomes 16.sp.
             */
            const val DEFAULT_VALUE = 16
        }

        /**
         * enabled is ignored. The box, not the emoji, carries the test tag and fixes the size, and
         * the emoji's font size is set separately from the box size.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { _: Boolean, testTag: String ->
                Box(
                    modifier = Modifier
                        .testTag(testTag)
                        .size(UnifiedDesignSystemTheme.instance.spaces.imageSize),
                    contentAlignment = Alignment.Center
                ) {
                    // Only fontSize is passed, and the Box's contentAlignment places the emoji in
                    // the centre.
                    flag.emojiView(
                        fontSize = textSize
                    )
                }
            }
    }

}
