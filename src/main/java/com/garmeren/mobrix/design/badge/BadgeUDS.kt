package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A round badge with a count; [withBorder] rings it in the surface colour to lift it off an icon.
 */
@Composable
fun Badge(
    digit: Int,
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.Danger,
    withBorder: Boolean = false,
    size: BadgeSize = BadgeSize.Medium,
) {
    val borderModifier = if (withBorder) {
        Modifier.border(1.dp, BadgeUDSBorderColor.SurfaceBackground.color(), CircleShape)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = size.minSize(), minHeight = size.minSize())
            .then(borderModifier)
            .background(style.backgroundColor(), CircleShape)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = digit.toString(), color = style.contentColor(), style = size.textStyle(), maxLines = 1)
    }
}

/**
 * A dot that marks news without a count.
 */
@Composable
fun ExtraSmallBadgeUDS(
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.Danger,
) {
    Box(modifier = modifier.size(8.dp).background(style.backgroundColor(), CircleShape))
}

/**
 * A larger dot that marks news without a count, for larger elements.
 */
@Composable
fun SmallBadgeUDS(
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.Danger,
) {
    Box(modifier = modifier.size(12.dp).background(style.backgroundColor(), CircleShape))
}

/**
 * A round badge that shows an icon instead of a count; [outline] rings it in the surface colour to
 * lift it off the content below.
 */
@Composable
fun IconBadge(
    @DrawableRes iconId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.Danger,
    size: BadgeSize = BadgeSize.Medium,
    outline: Boolean = false,
) {
    val borderModifier = if (outline) {
        Modifier.border(1.dp, BadgeUDSBorderColor.SurfaceBackground.color(), CircleShape)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .size(size.minSize())
            .then(borderModifier)
            .background(style.backgroundColor(), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize()),
            tint = style.contentColor(),
        )
    }
}
