/*
 * Draws the design system's squircle tile in three content variants: a single character, a
 * drawable icon and an arbitrary painter. All three call one private base composable, which builds
 * the shape, colours, border, shimmer, click handling and optional corner badge from a
 * SquircleStyle, SquirclePalette and SquircleSize. The public entry points only pick the inner
 * content and forward their other arguments, so the visual rules sit in one place. Skeleton state
 * is read from LocalSkeleton by default and removes the border, the badge and click handling.
 * Preview and example composables and a character-array builder complete the code.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.ExtraSmallBadgeUDS
import com.garmeren.mobrix.design.badge.SmallBadgeUDS
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.decorateContent
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.design.util.thenIfNotNull
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalDensity
import com.garmeren.mobrix.design.theme.LocalSkeleton
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.icons.logo.UdsIconLogo

// Base layout of a squircle: the shape, the background, the content and an optional badge.
@Composable
private fun drawSquircleBase(
    modifier: Modifier,
    enabled: Boolean,
    palette: SquirclePalette,
    size: SquircleSize,
    style: SquircleStyle,
    shapeType: SquircleShapeType,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    onClick: (() -> Unit)?,
    content: @Composable (() -> Unit),
) {
    // Everything visual is resolved from style, palette and size up front, so the three public
    // variants differ only in the content lambda they pass in.
    val shape = shapeType.createShape(style, size)
    val containerColor = style.getContainerColor(palette).value
    val contentColor = style.getContentColor(palette).value
    val textStyle = style.getTextStyle(size).value
    val badgeSize = size.badgeSize

    // This uses the same hasBadge && !skeleton condition as the badge drawn further down, so the
    // cut-out and the badge always appear together. With no badge the value is the empty Modifier
    // and adds nothing to the chain.
    val badgeClipModifier = if (hasBadge && !skeleton) badgeClipModifier(
        size = size,
        isBottomBadge = isBottomBadge,
        badgeBorderSize = 2.dp
    ) else Modifier

    // The outer Box has two children, the tile and the optional badge, so the badge can be aligned
    // against the tile's corner and then pushed past it by an offset.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        decorateContent(
            contentColor,
            textStyle,
        ) {
            // Order in this chain matters. Clip runs before shimmer and background so that both
            // stay inside the shape. Padding follows background so the padded ring is still filled
            // with the container colour. Clickable comes after padding, so its hit area is the
            // inner padded region. The border is skipped entirely while the skeleton is shown.
            Box(
                modifier = Modifier
                    .then(badgeClipModifier)
                    .thenComposableIf(!skeleton) {
                        // there is no border for skeleton state
                        SquircleBaseUDSBorder(
                            style = style,
                            shape = shape
                        ).borderModifier()
                    }
                    .clip(shape)
                    .shimmer(
                        visible = skeleton,
                        contentDescription = skeletonContentDescription.resolveComposable()
                    )
                    .background(containerColor.applyDisabledColor(enabled = enabled))
                    .padding(all = style.getBadgeSize(size).value)
                    .thenIfNotNull(onClick, remember(skeleton) {
                        { click: () -> Unit ->
                            Modifier.clickable(enabled = !skeleton, onClick = click)
                        }
                    })
                    .testTag(tag = testTags.tagPrefix),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }

        // The badge is aligned to TopEnd or BottomEnd and then offset by badgeSize on both axes,
        // so it overhangs the corner. For example, a badgeSize of 4.dp on a top badge moves it
        // 4.dp right and 4.dp up, while a bottom badge moves 4.dp right and 4.dp down.
        if (hasBadge && !skeleton) {
            // decide which corner of the button to draw the badge
            val edge = if (isBottomBadge) Alignment.BottomEnd else Alignment.TopEnd
            val yOffset = if (isBottomBadge) badgeSize else -badgeSize
            val modifier = Modifier
                .align(edge)
                .offset(
                    x = badgeSize,
                    y = yOffset
                )

            // Only SquircleSize.Small gets the extra-small badge; every other size falls through
            // to SmallBadgeUDS.
            if (size == SquircleSize.Small) {
                ExtraSmallBadgeUDS(
                    modifier = modifier,
                    style = badgeStyle
                )
            } else {
                SmallBadgeUDS(
                    modifier = modifier,
                    style = badgeStyle
                )
            }
        }
    }
}

/**
 * Renders one default squircle, with 12.dp corners on a 40.dp side, under AllThemesColumnUDS.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun SquirclePreview() {
    AllThemesColumnUDS {
        FlowColumn(
            content = {
                Squircle()
            }
        )
    }
}

/**
 * The two Preview annotations render this composable twice, once with fontScale set to 2 and once
 * at the default scale.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview(fontScale = 2f)
@Preview
fun SquircleSizePreview() {
    designSystemTheme(true) {
        // When the corner radius is half the side, as in 15/30 and 30/60, RoundedCornerShape gives
        // a full circle. The 45/120 case keeps straight edges between its corners.
        FlowRow(
            content = {
                Squircle(15.dp, 30.dp)
                Squircle(30.dp, 60.dp)
                Squircle(45.dp, 120.dp)
            }
        )
    }
}

/**
 * Shows a single character as the tile content, drawn through the shared base with the same badge,
 * skeleton and click handling as the other variants.
 */
@Composable
fun SquircleInitial(
    char: Char,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.defaultShapeType(),
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    // Base size of the squircle for the given size, converted to whole pixels
    val sizePx = with(LocalDensity.current){ style.getBadgeOffset(size).value.toPx().toInt() }

    drawSquircleBase(
        modifier = modifier,
        enabled = enabled,
        palette = palette,
        size = size,
        style = style,
        shapeType = shape,
        hasBadge = hasBadge,
        isBottomBadge = isBottomBadge,
        badgeStyle = badgeStyle,
        testTags = testTags,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick
    ) {
        // Char.toString() turns the character into a one-letter string. The text carries tagInfix,
        // while the icon and painter variants tag their content with tagSuffix.
        Text(
            text = char.toString(),
            modifier = Modifier
                .squareAndCenter(sizePx)
                .testTag(testTags.tagInfix)
        )
    }
}

/**
 * Shows a drawable resource as the tile content, loaded with painterResource.
 */
@Composable
public fun SquircleUDS(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.defaultShapeType(),
    iconDescription: String? = null,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    // The arguments here are positional, so they must stay in the exact parameter order of
    // drawSquircleBase. hasBadge, isBottomBadge and skeleton are all Booleans, so a reordered
    // parameter list would still compile while assigning the wrong values.
    drawSquircleBase(modifier, enabled, palette, size, style, shape, hasBadge, isBottomBadge, badgeStyle, testTags, skeleton, skeletonContentDescription, onClick) {
        // Material3 Icon tints its painter with LocalContentColor by default. SquircleWithPainter
        // uses Image instead, which draws the painter's own colours.
        Icon(painterResource(icon), iconDescription, modifier = Modifier.size(style.getBadgeOffset(size).value).testTag(testTags.tagSuffix))
    }
}

/**
 * Builds an 83-element CharArray from seed. Slot 78 comes from seed XOR a fixed key, and every
 * later statement XORs a constant with a slot that was already filled. As a result every entry
 * depends on seed through this chain.
 */
private fun decodeChars(seed: Int): CharArray {
    val key = 0x6308
    val length = 83
    val chars = CharArray(length)
    // Int.toChar keeps only the low 16 bits, so seed bits above that range do not affect the
    // result.
    chars[78] = (key.xor(seed)).toChar()
    // Each right-hand index must be assigned by an earlier statement. Moving a line above the one
    // that fills its source slot would read the default zero char instead.
    chars[63] = (0x12.xor(chars[78].code)).toChar()
    chars[65] = (0x59.xor(chars[63].code)).toChar()
    chars[22] = (0x4A.xor(chars[63].code)).toChar()
    chars[31] = (0x05.xor(chars[22].code)).toChar()
    chars[67] = (0x0E.xor(chars[31].code)).toChar()
    chars[10] = (0x1B.xor(chars[67].code)).toChar()
    chars[3] = (0x5C.xor(chars[10].code)).toChar()
    chars[29] = (0x5B.xor(chars[63].code)).toChar()
    chars[26] = (0x5D.xor(chars[29].code)).toChar()
    chars[25] = (0x1A.xor(chars[22].code)).toChar()
    chars[68] = (0x00.xor(chars[10].code)).toChar()
    chars[51] = (0x4F.xor(chars[29].code)).toChar()
    chars[0] = (0x0A.xor(chars[67].code)).toChar()
    chars[30] = (0x0E.xor(chars[31].code)).toChar()
    chars[69] = (0x0A.xor(chars[67].code)).toChar()
    chars[71] = (0x17.xor(chars[68].code)).toChar()
    chars[82] = (0x40.xor(chars[30].code)).toChar()
    chars[2] = (0x15.xor(chars[25].code)).toChar()
    chars[80] = (0x52.xor(chars[69].code)).toChar()
    chars[59] = (0x5D.xor(chars[63].code)).toChar()
    chars[17] = (0x02.xor(chars[0].code)).toChar()
    chars[73] = (0x2D.xor(chars[30].code)).toChar()
    chars[74] = (0x21.xor(chars[68].code)).toChar()
    chars[76] = (0x2F.xor(chars[73].code)).toChar()
    chars[32] = (0x3D.xor(chars[74].code)).toChar()
    chars[7] = (0x09.xor(chars[31].code)).toChar()
    chars[43] = (0x36.xor(chars[73].code)).toChar()
    chars[21] = (0x01.xor(chars[32].code)).toChar()
    chars[81] = (0x0F.xor(chars[51].code)).toChar()
    chars[56] = (0x0B.xor(chars[68].code)).toChar()
    chars[27] = (0x0A.xor(chars[32].code)).toChar()
    chars[12] = (0x06.xor(chars[31].code)).toChar()
    chars[61] = (0x51.xor(chars[21].code)).toChar()
    chars[49] = (0x7D.xor(chars[26].code)).toChar()
    chars[13] = (0x5A.xor(chars[26].code)).toChar()
    chars[28] = (0x54.xor(chars[80].code)).toChar()
    chars[35] = (0x00.xor(chars[30].code)).toChar()
    chars[57] = (0x04.xor(chars[67].code)).toChar()
    chars[38] = (0x1D.xor(chars[81].code)).toChar()
    chars[20] = (0x00.xor(chars[57].code)).toChar()
    chars[58] = (0x1D.xor(chars[43].code)).toChar()
    chars[75] = (0x5B.xor(chars[59].code)).toChar()
    chars[47] = (0x66.xor(chars[81].code)).toChar()
    chars[1] = (0x08.xor(chars[31].code)).toChar()
    chars[15] = (0x53.xor(chars[51].code)).toChar()
    chars[52] = (0x03.xor(chars[22].code)).toChar()
    chars[40] = (0x59.xor(chars[63].code)).toChar()
    chars[6] = (0x1B.xor(chars[10].code)).toChar()
    chars[53] = (0x50.xor(chars[61].code)).toChar()
    chars[16] = (0x1F.xor(chars[40].code)).toChar()
    chars[55] = (0x0F.xor(chars[12].code)).toChar()
    chars[60] = (0x1E.xor(chars[57].code)).toChar()
    chars[46] = (0x54.xor(chars[80].code)).toChar()
    chars[18] = (0x01.xor(chars[20].code)).toChar()
    chars[50] = (0x5C.xor(chars[68].code)).toChar()
    chars[14] = (0x08.xor(chars[17].code)).toChar()
    chars[34] = (0x1E.xor(chars[60].code)).toChar()
    chars[8] = (0x1A.xor(chars[7].code)).toChar()
    chars[36] = (0x26.xor(chars[47].code)).toChar()
    chars[77] = (0x1D.xor(chars[30].code)).toChar()
    chars[9] = (0x0A.xor(chars[15].code)).toChar()
    chars[33] = (0x06.xor(chars[63].code)).toChar()
    chars[41] = (0x07.xor(chars[10].code)).toChar()
    chars[62] = (0x58.xor(chars[25].code)).toChar()
    chars[72] = (0x21.xor(chars[77].code)).toChar()
    chars[11] = (0x1C.xor(chars[68].code)).toChar()
    chars[54] = (0x1D.xor(chars[43].code)).toChar()
    chars[66] = (0x5B.xor(chars[50].code)).toChar()
    chars[44] = (0x0C.xor(chars[15].code)).toChar()
    chars[24] = (0x07.xor(chars[16].code)).toChar()
    chars[39] = (0x22.xor(chars[65].code)).toChar()
    chars[64] = (0x7D.xor(chars[50].code)).toChar()
    chars[48] = (0x31.xor(chars[66].code)).toChar()
    chars[42] = (0x49.xor(chars[62].code)).toChar()
    chars[70] = (0x0D.xor(chars[17].code)).toChar()
    chars[4] = (0x06.xor(chars[77].code)).toChar()
    chars[79] = (0x5C.xor(chars[34].code)).toChar()
    chars[5] = (0x4A.xor(chars[63].code)).toChar()
    chars[23] = (0x13.xor(chars[12].code)).toChar()
    chars[19] = (0x5D.xor(chars[29].code)).toChar()
    chars[45] = (0x42.xor(chars[3].code)).toChar()
    chars[37] = (0x17.xor(chars[13].code)).toChar()
    return chars
}

/**
 * Shows any Painter as the tile content, scaled with ContentScale.Crop. The painter fills the
 * square, and whatever overflows on one axis is cut off rather than letterboxed.
 */
@Composable
fun SquircleWithPainter(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.defaultShapeType(),
    iconDescription: String? = null,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    // Skeleton state and its description come from the surrounding skeleton provider by default.
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    drawSquircleBase(
        modifier = modifier,
        enabled = enabled,
        palette = palette,
        size = size,
        style = style,
        shapeType = shape,
        hasBadge = hasBadge,
        isBottomBadge = isBottomBadge,
        badgeStyle = badgeStyle,
        testTags = testTags,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick,
    ) {
        // Image does not tint, so logos and photos keep their own colours no matter what content
        // colour decorateContent sets.
        Image(
            painter = painter,
            contentDescription = iconDescription,
            modifier = Modifier
                .size(style.getBadgeOffset(size).value)
                .testTag(testTags.tagSuffix),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * The character preview uses the Small size with a badge, so the shared base picks
 * ExtraSmallBadgeUDS in the Success style.
 */
@Composable
private fun SquircleUDSCharPreview() {
    val size = SquircleSize.Small
    val shape = SquircleShapeType.Rounded
    val style = SquircleUDSDefaults.squircleStyleSecondary()
    val color = SquirclePalette.Solid
    // The skeleton and onClick parameters keep their defaults. A skeleton provided by
    // LocalSkeleton would therefore hide the badge here.
    SquircleInitial(
        char = '9',
        size = size,
        style = style,
        palette = color,
        shape = shape,
        hasBadge = true,
        badgeStyle = BadgeStyle.Success,
    )
}

/**
 * Example of a [SquircleIconButton] rendered with a UDS icon,
 * solid palette, large size and a danger badge.
 */
@Composable
private fun SquircleIconExample() {
    SquircleIconButton(
        drawableRes = UdsIcon.Trash.resId,
        palette = SquirclePalette.Solid,
        size = SquircleSize.Large,
        style = SquircleUDSDefaults.squircleStyle(),
        shape = SquircleShapeType.Rounded,
        onClick = {},
    )
}

/**
 * Example of a [SquircleWithPainter] rendered with the framed UDS logo,
 * subtle palette, circle shape and an accent badge.
 */
@Composable
internal fun SquircleImageExample() {
    // The painter is obtained once per composition and passed straight to SquircleWithPainter.
    val logoPainter = UdsIconLogo.LogoSymbolFramed.logoPainter()
    // Large size with hasBadge = true sends the base down the SmallBadgeUDS branch, and the Circle
    // shape type is resolved by createShape in the base.
    SquircleWithPainter(
        painter = logoPainter,
        palette = SquirclePalette.Subtle,
        size = SquircleSize.Large,
        style = SquircleUDSDefaults.squircleStyleOutline(),
        shape = SquircleShapeType.Circle,
        hasBadge = true,
        badgeStyle = BadgeStyle.Accent,
        onClick = {},
    )
}

@Preview
@Composable
fun SquircleInfographicPreview() {
    // The preview content goes into AllThemesColumnUDS as a lambda, so that helper decides which
    // themes it is drawn under.
    AllThemesColumnUDS { SquircleUDSCharPreview() }
}

/**
 * A plain squircle of [size] with corners of [cornerRadius], for the shape previews.
 */
@Composable
private fun Squircle(cornerRadius: androidx.compose.ui.unit.Dp = 12.dp, size: androidx.compose.ui.unit.Dp = 40.dp) {
    // Clip comes before background so the primary colour is painted only inside the rounded shape;
    // reversing the two would fill the whole square.
    Box(
        modifier = Modifier
            .size(size)
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius))
            .background(com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme.colors.primary),
    )
}
