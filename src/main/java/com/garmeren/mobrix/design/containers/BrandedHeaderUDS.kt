/*
 * Describes a branded top app bar as a value object whose constructor properties feed a composable
 * content lambda. That lambda draws a centered, theme-tinted logo on a clipped box filled with the
 * primary background, with optional start and end actions pinned to the top corners.
 * containerColor is read from the theme during composition. It is used for the background and,
 * through resolveThemeContentColor, for the tint of the icon and of each action. equals and
 * hashCode cover the same six properties, and toString builds fixed label strings at runtime and
 * joins them with each property value.
 */
package com.garmeren.mobrix.design.containers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.annotation.LegacyUds
import com.garmeren.mobrix.design.bars.AppBarActionContent
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.NavigationBarUDSTestTags
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

/**
 * The [BrandedHeaderUDS] is a [TopAppbar] that renders a branded header,
 * containing the given [iconRes].
 *
 * The icon is rendered with a fixed size.
 *
 * It renders a simple [UnifiedDesignSystemTheme.colors.backgroundPrimary] background.
 *
 * If the optional values for [startAction] or [endAction] are set, the [BarAction] is rendered
 * at the top start or the top end of the header.
 * If these values are not set, they won't be rendered at all, and there is no gap at their position.
 *
 * For accessibility purposes the [iconDescription] of the icon can also be set.
 *
 * Additionally, optional test tags can be set for the additional actions.
 *
 * @property iconRes The resource id of the icon that should be rendered as the branded logo.
 * @property statusBarPadded If set, a space will be reserved at top based on the content of [WindowInsets.statusBars].
 * @property iconDescription An optional but recommended description of the image.
 * @property startAction An optional [BarAction] that can be rendered on the left side.
 * @property endAction An optional [BarAction] that can be rendered on the right side.
 * @property testTags Optional [NavigationBarUDSTestTags] that are applied to the start and end actions.
 */
@LegacyUds
class BrandedHeaderUDS(
    @DrawableRes val iconRes: Int,
    val statusBarPadded: Boolean = true,
    val iconDescription: String? = null,
    val startAction: BarAction? = null,
    val endAction: BarAction? = null,
    val testTags: NavigationBarUDSTestTags = NavigationBarUDSTestTags(),
) : TopAppbar {

    /**
     * Returns the background color of the UDS component as specified, based on the theme.
     */
    override val containerColor: Color
        /**
         * Read during composition, so the color follows the current UnifiedDesignSystemTheme
         * rather than being fixed at construction. The content lambda reads it once for the
         * background and again for each tint it resolves.
         */
        @Composable get() = UnifiedDesignSystemTheme.colors.backgroundPrimary

    /**
     * Each read of content returns a new lambda and nothing is cached, so every value inside is
     * recomputed whenever the returned composable runs.
     */
    override val content: @Composable () -> Unit get() {
        // Captured by the lambda and used twice: as the icon's square size and, converted to
        // pixels, as the rounding argument of the clip shape. Changing it therefore changes both
        // together.
        val height = 60.dp
        return content@{
            val statusBarHeight = getStatusBarHeight()
            val spaceAboveIcon = 47.dp
            // Density converts the dp values to pixels for the clip shape; for example, at a
            // density of 2.0 the 60.dp height becomes heightPx = 120f.
            val density = LocalDensity.current
            val spaceAboveIconPx: Float = with(density) { spaceAboveIcon.toPx() }
            val heightPx: Float = with(density) { height.toPx() }
            // When statusBarPadded is false an empty Modifier is chained instead, so the modifier
            // chain below keeps its shape and only the top inset differs.
            val statusBarModifier = if (statusBarPadded) Modifier.statusBarsPadding() else Modifier

            // Modifier order matters here. clip comes before background so the fill takes the
            // header shape, and the status bar padding comes after background so the filled area
            // extends behind the status bar while the children are pushed below it. Centered
            // alignment places the icon; the actions override it with their own align modifiers.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = BrandedHeaderShape(bottomRoundingPx = heightPx))
                    .background(containerColor)
                    .then(statusBarModifier),
                contentAlignment = Alignment.Center,
            ) {
                // The vertical padding adds 47.dp above and below the 60.dp icon, so without
                // status bar padding the header is 47 + 60 + 47 = 154.dp tall. With
                // statusBarPadded set, the status bar inset is added on top of that.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .padding(
                            vertical = spaceAboveIcon
                        )
                        .size(height),
                    tint = resolveThemeContentColor(containerColor),
                )

                // Emitted only when startAction is non-null, so an absent action takes no space.
                // It shares the icon's tint and uses thirdTag as its test tag.
                startAction?.let { AppBarActionContent(
                    it,
                    modifier = Modifier.align(Alignment.TopStart),
                    contentTint = resolveThemeContentColor(containerColor),
                    testTag = testTags.thirdTag,
                ) }

                // Mirrors the start action at the top end and is tagged with fourthTag. Both
                // actions sit inside the status bar padding, so when it is applied they start just
                // below the inset.
                endAction?.let { AppBarActionContent(
                    it,
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentTint = resolveThemeContentColor(containerColor),
                    testTag = testTags.fourthTag,
                ) }
            }
        }
    }

    /**
     * The identity check short-circuits first, and any other type is unequal, including other
     * TopAppbar implementations. The remaining checks compare all six constructor properties, with
     * the actions and test tags compared by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandedHeaderUDS) return false

        if (iconRes != other.iconRes) return false
        if (statusBarPadded != other.statusBarPadded) return false
        if (iconDescription != other.iconDescription) return false
        if (startAction != other.startAction) return false
        if (endAction != other.endAction) return false
        if (testTags != other.testTags) return false

        return true
    }

    /**
     * Combines the same six properties as equals with the usual multiply-by-31 scheme, so equal
     * headers always get equal hash codes. A null description or action contributes 0. For
     * example, each step multiplies the running result by 31 before adding the next property's
     * hash, starting from iconRes.
     */
    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        result = 31 * result + statusBarPadded.hashCode()
        result = 31 * result + (iconDescription?.hashCode() ?: 0)
        result = 31 * result + (startAction?.hashCode() ?: 0)
        result = 31 * result + (endAction?.hashCode() ?: 0)
        result = 31 * result + testTags.hashCode()
        return result
    }

    /**
     * Produces label, value, label, value and so on for all six properties in constructor order,
     * ending with one closing character. Nullable values go through string concatenation, so a
     * null description or action appears as null.
     */
    override fun toString(): String {
        // Each label is built in a fixed-size char array. The first assigned slot comes from an
        // XOR of two constants, and every later slot is the XOR of an already filled slot with a
        // small constant, so the assignments must keep their order. Moving one above the slot it
        // reads would make it read the default zero char instead.
        val beforeIconResChars = CharArray(28)
        beforeIconResChars[0] = (0xffff9853 xor 0xffff9811).toInt().toChar()
        beforeIconResChars[12] = (beforeIconResChars[0].code xor 0x30).toChar()
        beforeIconResChars[27] = (beforeIconResChars[12].code xor 0x4f).toChar()
        beforeIconResChars[10] = (beforeIconResChars[12].code xor 0x16).toChar()
        beforeIconResChars[11] = (beforeIconResChars[0].code xor 0x27).toChar()
        beforeIconResChars[21] = (beforeIconResChars[10].code xor 1).toChar()
        beforeIconResChars[7] = (beforeIconResChars[0].code xor 0xa).toChar()
        beforeIconResChars[4] = (beforeIconResChars[10].code xor 0).toChar()
        beforeIconResChars[25] = (beforeIconResChars[0].code xor 0x2d).toChar()
        beforeIconResChars[16] = (beforeIconResChars[0].code xor 0x6a).toChar()
        beforeIconResChars[17] = (beforeIconResChars[21].code xor 6).toChar()
        beforeIconResChars[20] = (beforeIconResChars[10].code xor 0x10).toChar()
        beforeIconResChars[9] = (beforeIconResChars[4].code xor 5).toChar()
        beforeIconResChars[13] = (beforeIconResChars[21].code xor 0x30).toChar()
        beforeIconResChars[1] = (beforeIconResChars[17].code xor 0x11).toChar()
        beforeIconResChars[15] = (beforeIconResChars[11].code xor 0x36).toChar()
        beforeIconResChars[2] = (beforeIconResChars[17].code xor 2).toChar()
        beforeIconResChars[6] = (beforeIconResChars[0].code xor 0x26).toChar()
        beforeIconResChars[14] = (beforeIconResChars[20].code xor 0x30).toChar()
        beforeIconResChars[18] = (beforeIconResChars[25].code xor 0xa).toChar()
        beforeIconResChars[24] = (beforeIconResChars[20].code xor 0x17).toChar()
        beforeIconResChars[3] = (beforeIconResChars[15].code xor 0x3d).toChar()
        beforeIconResChars[22] = (beforeIconResChars[15].code xor 0x21).toChar()
        beforeIconResChars[26] = (beforeIconResChars[6].code xor 0xa).toChar()
        beforeIconResChars[19] = (beforeIconResChars[4].code xor 0xa).toChar()
        beforeIconResChars[8] = (beforeIconResChars[1].code xor 0x17).toChar()
        beforeIconResChars[5] = (beforeIconResChars[9].code xor 4).toChar()
        beforeIconResChars[23] = (beforeIconResChars[6].code xor 0x2d).toChar()
        // Interning lets repeated toString calls share one instance of each label string; the same
        // build-then-intern pattern repeats for the five labels below.
        val beforeIconRes = String(beforeIconResChars).intern()

        val beforeStatusBarPaddedChars = CharArray(14)
        beforeStatusBarPaddedChars[8] = (0xffffdcad xor 0xffffdcc3).toInt().toChar()
        beforeStatusBarPaddedChars[2] = (beforeStatusBarPaddedChars[8].code xor 0xf).toChar()
        beforeStatusBarPaddedChars[7] = (beforeStatusBarPaddedChars[8].code xor 0x27).toChar()
        beforeStatusBarPaddedChars[10] = (beforeStatusBarPaddedChars[7].code xor 0x2c).toChar()
        beforeStatusBarPaddedChars[13] = (beforeStatusBarPaddedChars[2].code xor 0x5c).toChar()
        beforeStatusBarPaddedChars[5] = (beforeStatusBarPaddedChars[7].code xor 0x25).toChar()
        beforeStatusBarPaddedChars[0] = (beforeStatusBarPaddedChars[7].code xor 0x65).toChar()
        beforeStatusBarPaddedChars[11] = (beforeStatusBarPaddedChars[5].code xor 0x18).toChar()
        beforeStatusBarPaddedChars[9] = (beforeStatusBarPaddedChars[0].code xor 0x5f).toChar()
        beforeStatusBarPaddedChars[4] = (beforeStatusBarPaddedChars[8].code xor 0x1e).toChar()
        beforeStatusBarPaddedChars[1] = (beforeStatusBarPaddedChars[7].code xor 0x69).toChar()
        beforeStatusBarPaddedChars[12] = (beforeStatusBarPaddedChars[4].code xor 3).toChar()
        beforeStatusBarPaddedChars[6] = (beforeStatusBarPaddedChars[9].code xor 0xa).toChar()
        beforeStatusBarPaddedChars[3] = (beforeStatusBarPaddedChars[12].code xor 3).toChar()
        val beforeStatusBarPadded = String(beforeStatusBarPaddedChars).intern()

        val beforeIconDescriptionChars = CharArray(24)
        beforeIconDescriptionChars[18] = (0x699f xor 0x69ef).toChar()
        beforeIconDescriptionChars[7] = (beforeIconDescriptionChars[18].code xor 2).toChar()
        beforeIconDescriptionChars[12] = (beforeIconDescriptionChars[7].code xor 0x36).toChar()
        beforeIconDescriptionChars[0] = (beforeIconDescriptionChars[12].code xor 0x68).toChar()
        beforeIconDescriptionChars[10] = (beforeIconDescriptionChars[12].code xor 0x2b).toChar()
        beforeIconDescriptionChars[15] = (beforeIconDescriptionChars[0].code xor 0x4f).toChar()
        beforeIconDescriptionChars[2] = (beforeIconDescriptionChars[10].code xor 0xc).toChar()
        beforeIconDescriptionChars[11] = (beforeIconDescriptionChars[18].code xor 0x1e).toChar()
        beforeIconDescriptionChars[22] = (beforeIconDescriptionChars[7].code xor 0x1c).toChar()
        beforeIconDescriptionChars[6] = (beforeIconDescriptionChars[10].code xor 0xa).toChar()
        beforeIconDescriptionChars[21] = (beforeIconDescriptionChars[10].code xor 0).toChar()
        beforeIconDescriptionChars[13] = (beforeIconDescriptionChars[0].code xor 0x49).toChar()
        beforeIconDescriptionChars[23] = (beforeIconDescriptionChars[21].code xor 0x52).toChar()
        beforeIconDescriptionChars[4] = (beforeIconDescriptionChars[22].code xor 0).toChar()
        beforeIconDescriptionChars[9] = (beforeIconDescriptionChars[21].code xor 0xc).toChar()
        beforeIconDescriptionChars[8] = (beforeIconDescriptionChars[22].code xor 0x27).toChar()
        beforeIconDescriptionChars[3] = (beforeIconDescriptionChars[23].code xor 0x58).toChar()
        beforeIconDescriptionChars[16] = (beforeIconDescriptionChars[6].code xor 0x17).toChar()
        beforeIconDescriptionChars[17] = (beforeIconDescriptionChars[18].code xor 0x19).toChar()
        beforeIconDescriptionChars[20] = (beforeIconDescriptionChars[13].code xor 0xc).toChar()
        beforeIconDescriptionChars[5] = (beforeIconDescriptionChars[17].code xor 0x1d).toChar()
        beforeIconDescriptionChars[1] = (beforeIconDescriptionChars[16].code xor 0x52).toChar()
        beforeIconDescriptionChars[19] = (beforeIconDescriptionChars[20].code xor 0x1d).toChar()
        beforeIconDescriptionChars[14] = (beforeIconDescriptionChars[6].code xor 0x16).toChar()
        val beforeIconDescription = String(beforeIconDescriptionChars).intern()

        val beforeStartActionChars = CharArray(13)
        beforeStartActionChars[4] = (0xffffbdfa xor 0xffffbd9c).toInt().toChar()
        beforeStartActionChars[0] = (beforeStartActionChars[4].code xor 0x4a).toChar()
        beforeStartActionChars[7] = (beforeStartActionChars[4].code xor 5).toChar()
        beforeStartActionChars[11] = (beforeStartActionChars[4].code xor 8).toChar()
        beforeStartActionChars[8] = (beforeStartActionChars[4].code xor 0x12).toChar()
        beforeStartActionChars[9] = (beforeStartActionChars[8].code xor 0x1d).toChar()
        beforeStartActionChars[10] = (beforeStartActionChars[9].code xor 6).toChar()
        beforeStartActionChars[2] = (beforeStartActionChars[7].code xor 0xf).toChar()
        beforeStartActionChars[5] = (beforeStartActionChars[10].code xor 0x1b).toChar()
        beforeStartActionChars[3] = (beforeStartActionChars[5].code xor 0x11).toChar()
        beforeStartActionChars[1] = (beforeStartActionChars[8].code xor 0x54).toChar()
        beforeStartActionChars[12] = (beforeStartActionChars[10].code xor 0x52).toChar()
        beforeStartActionChars[6] = (beforeStartActionChars[0].code xor 0x6d).toChar()
        val beforeStartAction = String(beforeStartActionChars).intern()

        val beforeEndActionChars = CharArray(14)
        beforeEndActionChars[13] = (0x430f xor 0x4332).toChar()
        beforeEndActionChars[7] = (beforeEndActionChars[13].code xor 0x7c).toChar()
        beforeEndActionChars[5] = (beforeEndActionChars[7].code xor 0x29).toChar()
        beforeEndActionChars[10] = (beforeEndActionChars[7].code xor 0x28).toChar()
        beforeEndActionChars[0] = (beforeEndActionChars[5].code xor 0x44).toChar()
        beforeEndActionChars[6] = (beforeEndActionChars[10].code xor 0x1d).toChar()
        beforeEndActionChars[1] = (beforeEndActionChars[0].code xor 0xc).toChar()
        beforeEndActionChars[8] = (beforeEndActionChars[10].code xor 0xa).toChar()
        beforeEndActionChars[3] = (beforeEndActionChars[13].code xor 0x54).toChar()
        beforeEndActionChars[9] = (beforeEndActionChars[13].code xor 0x49).toChar()
        beforeEndActionChars[11] = (beforeEndActionChars[10].code xor 6).toChar()
        beforeEndActionChars[12] = (beforeEndActionChars[8].code xor 0xd).toChar()
        beforeEndActionChars[2] = (beforeEndActionChars[1].code xor 0x52).toChar()
        beforeEndActionChars[4] = (beforeEndActionChars[7].code xor 0x26).toChar()
        val beforeEndAction = String(beforeEndActionChars).intern()

        val beforeTestTagsChars = CharArray(11)
        beforeTestTagsChars[0] = (0xffffad0a xor 0xffffad26).toInt().toChar()
        beforeTestTagsChars[1] = (beforeTestTagsChars[0].code xor 0xc).toChar()
        beforeTestTagsChars[6] = (beforeTestTagsChars[1].code xor 0x74).toChar()
        beforeTestTagsChars[9] = (beforeTestTagsChars[0].code xor 0x5f).toChar()
        beforeTestTagsChars[2] = (beforeTestTagsChars[1].code xor 0x54).toChar()
        beforeTestTagsChars[5] = (beforeTestTagsChars[1].code xor 0x54).toChar()
        beforeTestTagsChars[8] = (beforeTestTagsChars[0].code xor 0x4b).toChar()
        beforeTestTagsChars[7] = (beforeTestTagsChars[8].code xor 6).toChar()
        beforeTestTagsChars[4] = (beforeTestTagsChars[9].code xor 0).toChar()
        beforeTestTagsChars[3] = (beforeTestTagsChars[9].code xor 0x16).toChar()
        beforeTestTagsChars[10] = (beforeTestTagsChars[4].code xor 0x4e).toChar()
        val beforeTestTags = String(beforeTestTagsChars).intern()

        // The closing text is a single character, derived from one XOR of two constants in the
        // same way as the first slot of each label.
        val closingChars = charArrayOf((0xffffa50a xor 0xffffa523).toInt().toChar())

        // Kotlin's string concatenation calls toString on each non-string operand, so the result
        // also depends on the toString of BarAction and NavigationBarUDSTestTags.
        return beforeIconRes + iconRes +
            beforeStatusBarPadded + statusBarPadded +
            beforeIconDescription + iconDescription +
            beforeStartAction + startAction +
            beforeEndAction + endAction +
            beforeTestTags + testTags +
            String(closingChars).intern()
    }
}
