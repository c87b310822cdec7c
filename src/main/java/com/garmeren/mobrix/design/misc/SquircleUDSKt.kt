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
    val shape = shapeType.createShape(style, size)
    val containerColor = style.getContainerColor(palette).value
    val contentColor = style.getContentColor(palette).value
    val textStyle = style.getTextStyle(size).value
    val badgeSize = size.getBadgeSize()

    // Uses the same condition as the badge below, so the corner is cut out only when a badge is
    // actually drawn.
    val badgeClipModifier = if (hasBadge && !skeleton) size.badgeClipModifier(
        isBottomBadge = isBottomBadge,
        radius = 2.dp
    ) else Modifier

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        decorateContent(
            contentColor,
            textStyle,
        ) {
            // Order matters: clipping before shimmer and background keeps both inside the shape,
            // and padding after background lets the fill cover the padding.
            Box(
                modifier = Modifier
                    .then(badgeClipModifier)
                    .thenComposableIf(!skeleton) {
                        // there is no border for skeleton state
                        borderModifier(
                            style = style,
                            shape = shape
                        )
                    }
                    .clip(shape)
                    .shimmer(
                        isSkeletonState = skeleton,
                        skeletonContentDescription = skeletonContentDescription.resolveComposable()
                    )
                    .background(containerColor.applyDisabledColor(enabled = enabled))
                    .padding(all = style.getPadding(size).value)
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

        // No badge is shown while the skeleton placeholder is displayed.
        if (hasBadge && !skeleton) {
            // decide which corner of the button to draw the badge
            val edge = if (isBottomBadge) Alignment.BottomEnd else Alignment.TopEnd
            // Pushes the badge outward by badgeSize, above the top edge or below the bottom edge,
            // and the x offset pushes it past the end edge.
            val yOffset = if (isBottomBadge) badgeSize else -badgeSize
            val modifier = Modifier
                .align(edge)
                .offset(
                    x = badgeSize,
                    y = yOffset
                )

            // Small squircles get the extra-small badge; every other size gets the small badge.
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
