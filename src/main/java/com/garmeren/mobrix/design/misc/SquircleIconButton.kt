package com.garmeren.mobrix.design.misc

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * An icon in a squircle of the [style]'s colours for the [palette]; [label] describes the icon,
 * and with [onClick] the squircle is a button (inactive while not [enabled]).
 */
@Composable
fun SquircleIconButton(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: SquirclePalette = SquirclePalette.Solid,
    size: SquircleSize = SquircleSize.Small,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
    shape: SquircleShapeType = SquircleUDSDefaults.defaultShapeType(),
    label: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val side = if (size == SquircleSize.Large) 48.dp else 40.dp
    Box(
        modifier = modifier
            .size(side)
            .clip(shape.createShape(style, size))
            .background(style.getContainerColor(palette).value.applyDisabledColor(enabled))
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(drawableRes),
            contentDescription = label,
            modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
            tint = style.getContentColor(palette).value.applyDisabledColor(enabled),
        )
    }
}
