package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.util.allThemesColumnUDS
import com.garmeren.mobrix.design.util.udsIconLogoPainter
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.icons.logo.UdsIconLogo

/**
 * Example of a [SquircleIconButton] rendered with a UDS icon,
 * solid palette, large size and a danger badge.
 */
@Composable
private fun SquircleIconExample() {
    // onClick is an empty lambda because this example only renders the button and reacts to
    // nothing.
    SquircleIconButton(
        iconRes = UdsIcon.Trash.resId,
        palette = SquirclePalette.Solid,
        size = SquircleSize.Large,
        style = SquircleUDSDefaults.iconStyle(),
        shapeType = SquircleShapeType.Rounded,
        filled = true,
        badgeStyle = BadgeStyle.Danger,
        onClick = {},
    )
}

/**
 * Example of a [SquircleWithPainter] rendered with the framed UDS logo,
 * subtle palette, circle shape and an accent badge.
 */
@Composable
private fun SquircleImageExample() {
    val logoPainter = udsIconLogoPainter(UdsIconLogo.LogoSymbolFramed)
    // Only this painter variant passes bordered = true; the icon example sets no border.
    SquircleWithPainter(
        painter = logoPainter,
        palette = SquirclePalette.Subtle,
        size = SquircleSize.Large,
        style = SquircleUDSDefaults.imageStyle(),
        shapeType = SquircleShapeType.Circle,
        filled = true,
        bordered = true,
        badgeStyle = BadgeStyle.Accent,
        onClick = {},
    )
}

@Preview
@Composable
fun SquircleInfographicPreview() {
    // The preview content goes into allThemesColumnUDS as a lambda, so that helper decides which
    // themes it is drawn under.
    allThemesColumnUDS { SquircleUDSCharPreview() }
}
