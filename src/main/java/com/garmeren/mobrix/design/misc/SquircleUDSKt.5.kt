package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

/**
 * Draws a squircle whose content is the given painter. Every other parameter goes to the shared
 * base unchanged, so appearance and behaviour match the other squircle variants.
 */
@Composable
fun SquircleWithPainter(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.shape(),
    iconDescription: String? = null,
    hasBadge: Boolean = false,
    isBottomBadge: Boolean = false,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    testTags: SquircleUDSTestTag = SquircleUDSTestTag(),
    // Skeleton state and its description come from the surrounding skeleton provider by default.
    skeleton: Boolean = LocalSkeleton.current.skeleton,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    drawSquircleBase(
        modifier = modifier,
        enabled = enabled,
        palette = palette,
        size = size,
        style = style,
        shape = shape,
        hasBadge = hasBadge,
        isBottomBadge = isBottomBadge,
        badgeStyle = badgeStyle,
        testTags = testTags,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick,
    ) {
        // Crop fills the whole icon box and cuts off any overflow rather than leaving empty bands
        // when the painter's aspect ratio differs. The box size depends on both style and size.
        Image(
            painter = painter,
            contentDescription = iconDescription,
            modifier = Modifier
                .size(style.iconSize(size).value)
                .testTag(testTags.icon),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shows a small, rounded, secondary squircle with the initial '9' and a success badge.
 */
@Composable
private fun SquircleUDSCharPreview() {
    val size = SquircleSize.Small
    val shape = SquircleShapeType.Rounded
    val style = SquircleUDSDefaults.squircleStyleSecondary()
    val color = SquirclePalette.Solid
    SquircleInitial(
        character = '9',
        size = size,
        style = style,
        palette = color,
        shape = shape,
        hasBadge = true,
        badgeStyle = BadgeStyle.Success,
    )
}
