package com.garmeren.mobrix.design.misc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

/**
 * Shows one character inside a squircle; every other parameter goes to SquircleUDS unchanged.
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
    val sizePx = with(LocalDensity.current){ style.drawSquircleBaseSize(size).value.toPx().toInt() }

    SquircleUDS(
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
        onClick = onClick
    ) {
        // The text is sized from the same style and size given to SquircleUDS, in whole pixels.
        // For example, a 40dp base at density 2.625 gives 105px, and any fraction is dropped by
        // toInt. It carries its own tag from testTags.textTag.
        Text(
            text = char.toString(),
            modifier = Modifier
                .squircleModifier(sizePx)
                .testTag(testTags.textTag)
        )
    }
}
