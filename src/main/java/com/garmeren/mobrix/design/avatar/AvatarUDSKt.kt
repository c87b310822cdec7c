/*
 * Draws circular avatars for the design system and a labelled avatar variant that sits beside a
 * badge. AvatarUDS forwards to AvatarUDSInternal, which builds one Box whose modifier chain
 * handles the skeleton and click, the size, an optional border and either a plain circular
 * background or a badge cut-out drawn by drawWithSplitExt. Inside the Box a single content slot is
 * chosen: an image, a placeholder icon or placeholder text. badgePosition supplies the cut-out's
 * corner to drawWithSplitExt, and AvatarWithTextUDS stacks an avatar in a BadgeBox above a
 * two-line label. The remaining functions are preview and sample content.
 */
package com.garmeren.mobrix.design.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badgebox.BadgeBox
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.applyClickAndSkeleton
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.icons.logo.UdsIconLogo

/**
 * Preview entry point; the sample is wrapped in designSystemTheme so the theme values it reads are
 * available.
 */
@Preview
@Composable
fun AvatarPreview() {
    designSystemTheme {
        AvatarUDSSample()
    }
}

/**
 * Displays an avatar in the UNIFIED Design System (UDS).
 *
 * An avatar is a circular visual representation of a person or entity, displayed as either
 * an image, an icon placeholder or a placeholder text. A skeleton loading state and an
 * optional click callback are supported.
 *
 * @param contentDescription Semantic description of the avatar image for accessibility.
 *   Null if the avatar is decorative.
 * @param placeHolderIcon The drawable resource asset for the fallback icon shown when
 *   no [painter] is provided and [placeHolderText] is null.
 * @param style Background and content color of the avatar.
 * @param size Size preset of the avatar.
 * @param hasBadge Whether space for a badge is cut out of the avatar (only for
 *   [AvatarSize.XSmall] and [AvatarSize.Small]).
 * @param isBottomBadge Whether the badge cut-out sits at the bottom (true) or the top (false).
 * @param painter Optional [Painter] to display as the avatar image.
 *   Takes priority over [placeHolderText].
 * @param placeHolderText Optional text to display as a placeholder.
 *   Used when [painter] is null.
 * @param skeleton When true, shows a shimmer placeholder effect, indicating the avatar
 *   state is loading.
 * @param skeletonContentDescription A [Localizer] providing a content description for assistive technologies
 *   when [skeleton] is true.
 * @param onClick Optional click callback.
 */
@Composable
fun AvatarUDS(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes placeHolderIcon: Int = R.drawable.ui_ic_man_outlined,
    style: AvatarStyle = AvatarStyle.AccentSolid,
    size: AvatarSize = AvatarSize.Small,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    testTags: AvatarUDSTestTag = AvatarUDSTestTag(),
    painter: Painter? = null,
    placeHolderText: String? = null,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    // Always passes enabled = true and leaves backgroundBaseColor at its default of null, so
    // callers of this public entry point never get the grayscale filter or the base fill under the
    // image.
    AvatarUDSInternal(
        modifier = modifier,
        contentDescription = contentDescription,
        placeHolderIcon = placeHolderIcon,
        style = style,
        size = size,
        hasBadge = hasBadge,
        isBottomBadge = isBottomBadge,
        painter = painter,
        placeHolderText = placeHolderText,
        enabled = true,
        testTags = testTags,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick,
    )
}

/**
 * Shared renderer: colors are resolved from the style first, the outer Box's modifier chain shapes
 * and paints the circle, and the content slot picks image, then icon, then text. The extra
 * parameters enabled and backgroundBaseColor exist only here and drive the grayscale filter, the
 * overlay color and the fill drawn under an image.
 */
@Composable
fun AvatarUDSInternal(
    modifier: Modifier = Modifier,
    contentDescription: String?,
    @DrawableRes placeHolderIcon: Int,
    style: AvatarStyle,
    size: AvatarSize,
    hasBadge: Boolean,
    isBottomBadge: Boolean,
    painter: Painter?,
    placeHolderText: String?,
    enabled: Boolean,
    testTags: AvatarUDSTestTag = AvatarUDSTestTag(),
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    backgroundBaseColor: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    val avatarBorderColor = style.borderColor()
    // The background depends on enabled and an optional base color; it is used by both the plain
    // background and the split drawing, so it is resolved once here.
    val avatarBackgroundColor = style.resolveBackgroundColor(enabled, backgroundBaseColor)

    // The badge cut-out applies only to XSmall and Small; for any other size hasBadge has no
    // visual effect and the avatar gets the plain circular background.
    val hasBadgeAndRequiresSplit = hasBadge && (size == AvatarSize.XSmall || size == AvatarSize.Small)

    Box(
        modifier = modifier
            .applyClickAndSkeleton(
                visible = skeleton,
                shape = CircleShape,
                shimmerContentDescription = skeletonContentDescription.resolveComposable(),
                onClick = onClick,
            )
            .size(size.size())
            .thenComposableIf(avatarBorderColor != Color.Transparent) {
                // The border is drawn only when the style's border color is not Transparent,
                // giving a 1 dp ring on the same CircleShape as the background.
                Modifier.border(
                    BorderStroke(
                        width = 1.dp,
                        color = avatarBorderColor,
                    ), CircleShape)
            }
            .then(
                if (hasBadgeAndRequiresSplit) {
                    // The cut-out diameter follows the avatar size: the small spacing token for
                    // XSmall and the medium token for Small.
                    val badgeSize = if (size == AvatarSize.XSmall) {
                        UnifiedDesignSystemTheme.spaces.small
                    } else {
                        UnifiedDesignSystemTheme.spaces.medium
                    }
                    // The split modifier paints the background itself (transparent when an image
                    // is present), so no separate background modifier is added in this branch.
                    Modifier.drawWithSplitExt(
                        badgeSize = badgeSize,
                        backgroundColor = avatarBackgroundColor,
                        isBottomBadge = isBottomBadge,
                        hasImage = painter != null,
                    )
                } else {
                    // With an image the background is transparent so the picture is not tinted or
                    // hidden behind a fill; otherwise the style's resolved background fills the
                    // circle.
                    Modifier.background(
                        color = if(painter != null) Color.Transparent else avatarBackgroundColor ,
                        shape = CircleShape
                    )
                }
            )
            .semantics { testTag = testTags.testTagFrame },
        contentAlignment = Alignment.Center,
    ) {
        // Branch order sets priority: a painter wins even if placeHolderText is set, the icon is
        // used only when both painter and text are null, and text is shown otherwise; for example
        // painter = null with text "AB" reaches the Text branch.
        when {
            painter != null -> {
                // Drawn before the Image so it sits underneath, which matters when the image has
                // transparent areas, such as a logo shown with Inside scaling.
                backgroundBaseColor?.let { baseColor ->
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(baseColor)
                            .fillMaxSize()
                    ) {}
                }
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .semantics { testTag = testTags.testTagImage }
                        .fillMaxSize()
                        .clip(CircleShape),
                    contentScale = when (style) {
                        // Logo images are scaled to fit without cropping; every other style crops
                        // the image to fill the circle.
                        AvatarStyle.Logo -> ContentScale.Inside
                        else -> ContentScale.Crop
                    },
                    colorFilter = when (enabled) {
                        true -> null
                        // When disabled, the image is drawn with zero saturation, which renders it
                        // in grayscale.
                        false -> ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                    },
                )
                // The overlay is drawn after the Image, so it tints the picture; nothing is drawn
                // when the style returns null for the current enabled state.
                style.resolveOverlayColor(enabled)?.let { overlayColor ->
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(overlayColor)
                            .fillMaxSize()
                    ) {}
                }
            }
            placeHolderText == null -> {
                // The icon uses the same square size on both axes from the size preset and is
                // tinted with the style's content color.
                Icon(
                    painter = painterResource(placeHolderIcon),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .semantics { testTag = testTags.testTagIcon }
                        .size(width = size.iconSize(), height = size.iconSize()),
                    tint = style.resolveContentColor(enabled),
                )
            }
            else -> {
                // Placeholder text is centered and styled per size preset; the text is not
                // truncated here, so the caller must keep it short enough to fit the circle.
                Text(
                    text = placeHolderText,
                    modifier = Modifier.semantics { testTag = testTags.testTagText },
                    color = style.resolveContentColor(enabled),
                    textAlign = TextAlign.Center,
                    style = size.textStyle(),
                )
            }
        }
    }
}

@Composable
internal fun AvatarUDSSample() {
    // Sample with an accent, Small, filled-icon avatar inside a BadgeBox that uses its own
    // defaults.
    BadgeBox(
        content = {
            AvatarUDS(
                modifier = Modifier,
                painter = null,
                style = AvatarStyle.AccentSolid,
                size = AvatarSize.Small,
                placeHolderIcon = R.drawable.ui_ic_man_filled,
                hasBadge = false,
            )
        },
    )
}

@Composable
fun AvatarWithTextSample() {
    // The label comes from sampleLabelChars with the seed computed inline; the result is interned
    // before use.
    AvatarWithTextUDS(
        showBadge = true,
        painter = UdsIconLogo.LogoSymbolFramed.logoPainter(),
        style = AvatarStyle.AccentSolid,
        label = String(sampleLabelChars(1309947742 - 772696951 + 114)).intern(),
    )
}

/**
 * Label sits under a Small avatar; skeleton, click handling, the base test tag and merged
 * semantics with a Button role are all on the Column, so the avatar and label are announced and
 * clicked as one element.
 */
@Composable
fun AvatarWithTextUDS(
    modifier: Modifier = Modifier,
    label: String,
    contentDescription: String? = null,
    showBadge: Boolean = false,
    @DrawableRes placeHolderIcon: Int = R.drawable.ui_ic_man_outlined,
    style: AvatarStyle = AvatarStyle.AccentSolid,
    testTags: AvatarWithTextTestTag = AvatarWithTextTestTag(),
    painter: Painter? = null,
    placeHolderText: String? = null,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .applyClickAndSkeleton(
                visible = skeleton,
                shape = CircleShape,
                shimmerContentDescription = skeletonContentDescription.resolveComposable(),
                onClick = onClick,
            )
            .testTag(testTags.testTagBase)
            .semantics(mergeDescendants = true) {
                // Merging descendants folds the image description and label text into this single
                // Button node.
                role = Role.Button
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // showBadge drives both the BadgeBox badge and the avatar's hasBadge, and size is fixed to
        // Small, so the cut-out is always drawn when a badge shows; isBottomBadge = false places
        // it at the top to match the badge.
        BadgeBox(
            badgeStyle = BadgeStyle.Danger,
            isAvatar = true,
            showBadge = showBadge,
            content = {
                AvatarUDS(
                    contentDescription = contentDescription,
                    painter = painter,
                    style = style,
                    size = AvatarSize.Small,
                    placeHolderIcon = placeHolderIcon,
                    placeHolderText = placeHolderText,
                    hasBadge = showBadge,
                    isBottomBadge = false,
                    modifier = Modifier
                        .semantics { testTag = testTags.testTagImage }
                )
            },
        )

        // Small vertical gap between the avatar and the label.
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.small))

        // Fixed width keeps the label centered under the avatar; longer labels wrap to at most two
        // lines and then end with an ellipsis.
        Text(
            text = label,
            modifier = Modifier
                .width(UnifiedDesignSystemTheme.spaces.large)
                .semantics { testTag = testTags.testTagText},
            color = UnifiedDesignSystemTheme.colors.textDefault,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = UnifiedDesignSystemTheme.typography.label,
        )
    }
}

/**
 * Replaces the plain background when a badge needs room: the circle and the avatar content are
 * drawn with a round area near the badge corner clipped away.
 */
private fun Modifier.drawWithSplitExt(
    badgeSize: Dp,
    backgroundColor: Color,
    isBottomBadge: Boolean,
    hasImage: Boolean,
): Modifier {
    return this.drawWithContent {
        // The avatar width is truncated to whole pixels and used for both axes, which assumes a
        // square avatar, as .size() produces.
        val (innerStartCircleOffsetX, innerStartCircleOffsetY) = badgePosition(
            size = size.width.toInt(),
            shrink = badgeSize.toPx().toInt(),
            isBottomBadge = isBottomBadge,
        )

        // The clipped ring extends past the badge box: left and right by the full padding, the top
        // edge by half the padding and the bottom by the full padding.
        val outerPadding = 2.dp
        val path = Path()
        // A full 360-degree arc over the oval's bounds traces a closed ellipse, which is the shape
        // removed from the drawing.
        path.addArc(
            oval = androidx.compose.ui.geometry.Rect(
                topLeft = Offset(
                    x = innerStartCircleOffsetX - outerPadding.toPx(),
                    y = innerStartCircleOffsetY - outerPadding.toPx().let { it / 2 },
                ),
                bottomRight = Offset(
                    x = innerStartCircleOffsetX + badgeSize.toPx() + outerPadding.toPx(),
                    y = innerStartCircleOffsetY + badgeSize.toPx() + outerPadding.toPx(),
                ),
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 360f,
        )

        // Everything, including the content, is drawn outside the badge cut-out
        clipPath(path, ClipOp.Difference) {
            val path = Path()
            // The avatar's own circle, inscribed in the full draw area.
            path.addOval(Rect(Offset.Zero, size))
            // Fill is transparent when an image is present, mirroring the plain-background branch
            // so the image is not covered.
            drawPath(path = path, color = if(hasImage) Color.Transparent else backgroundColor, style = Fill)
            // Drawing the content inside the clip makes the image, icon or text lose the cut-out
            // area too, not just the background.
            this@drawWithContent.drawContent()
        }
    }
}

// Top-left corner of the badge cut-out inside an avatar of the given width
private fun badgePosition(
    size: Int,
    shrink: Int,
    isBottomBadge: Boolean,
): Pair<Float, Float> {
    // The cut-out starts 95% of a badge width in from the right edge, so it overhangs the avatar
    // slightly; for width 32 px and badge 16 px: 32 - 15.2 = 16.8.
    val innerStartCircleOffsetX = size - (shrink * 0.95f)
    // Bottom placement reuses the X value for Y, the mirror corner on the diagonal, so in the same
    // example Y = 16.8.
    val innerStartCircleOffsetY = if(isBottomBadge) {
        innerStartCircleOffsetX
    } else {
        -shrink / 4f
    }
    return innerStartCircleOffsetX to innerStartCircleOffsetY
}

/**
 * Builds the 13 characters of the sample label from one seed. cs[10] is derived from the seed, and
 * every other slot is an XOR of an already-filled slot with a constant, so the assignments must
 * stay in this order; any change to the seed changes every character.
 */
private fun sampleLabelChars(seed: Int): CharArray {
    val cs = CharArray(13)
    cs[10] = (0xffffcc2a.toInt() xor seed).toChar()
    cs[12] = (cs[10].code xor 0x8e).toChar()
    cs[9] = (cs[12].code xor 0x8b).toChar()
    cs[3] = (cs[12].code xor 0xdd).toChar()
    cs[6] = (cs[10].code xor 0x112).toChar()
    cs[8] = (cs[6].code xor 0x10e).toChar()
    cs[7] = (cs[9].code xor 0x18).toChar()
    cs[2] = (cs[10].code xor 0x1d).toChar()
    cs[1] = (cs[10].code xor 0x92).toChar()
    cs[0] = (cs[3].code xor 0x6a).toChar()
    cs[4] = (cs[2].code xor 0x38).toChar()
    cs[5] = (cs[8].code xor 6).toChar()
    cs[11] = (cs[0].code xor 0x21).toChar()
    return cs
}
