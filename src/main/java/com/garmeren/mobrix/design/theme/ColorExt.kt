package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * [color] as it is, or with the theme's disabled alpha when not [enabled].
 */
@Composable
@ReadOnlyComposable
fun applyDisabledColor(color: Color, enabled: Boolean): Color =
    if (enabled) color else color.copy(alpha = color.alpha * UnifiedDesignSystemTheme.colors.disabledAlpha)

@Composable
@ReadOnlyComposable
@JvmName("applyDisabledColorOf")
fun Color.applyDisabledColor(enabled: Boolean): Color = applyDisabledColor(this, enabled)

/**
 * The colour with the theme's disabled alpha.
 */
@Composable
@ReadOnlyComposable
fun withDisabledAlpha(color: Color): Color = applyDisabledColor(color, false)

@Composable
@ReadOnlyComposable
@JvmName("withDisabledAlphaOf")
fun Color.withDisabledAlpha(): Color = applyDisabledColor(this, false)

/**
 * [baseColor] as it is, or with its alpha scaled by [disabledAlpha] when not [enabled].
 */
fun colorWithAlpha(baseColor: Color, enabled: Boolean, disabledAlpha: Float): Color =
    if (enabled) baseColor else baseColor.copy(alpha = baseColor.alpha * disabledAlpha)

@JvmName("colorWithAlphaOf")
fun Color.colorWithAlpha(enabled: Boolean, disabledAlpha: Float): Color = colorWithAlpha(this, enabled, disabledAlpha)

/**
 * Whether the colour is light, so content on it must be dark.
 */
val Color.isLight: Boolean
    get() = luminance() > 0.5f

@JvmName("isLightColor")
fun Color.isLight(): Boolean = isLight

/**
 * The content colour that reads well on [containerColor]: the dark text colour on a light
 * container, the light one on a dark container.
 */
@Composable
@ReadOnlyComposable
fun resolveThemeContentColor(containerColor: Color): Color {
    val colors = UnifiedDesignSystemTheme.colors
    val (onLight, onDark) = if (colors.isDark) colors.textInverse to colors.textPrimary else colors.textPrimary to colors.textInverse
    return if (containerColor.isLight) onLight else onDark
}

@Composable
@ReadOnlyComposable
@JvmName("resolveThemeContentColorOf")
fun Color.resolveThemeContentColor(): Color = resolveThemeContentColor(this)

/**
 * The container and content colours of the squircle (icon tile) styles.
 */
class SquircleColors(
    val defaultContainer: Color,
    val defaultContent: Color,
    val accentContainer: Color,
    val accentContent: Color,
    val borderContainer: Color,
    val borderContent: Color,
    val highlightContainer: Color,
    val highlightContent: Color,
    val outlineContainer: Color,
    val outlineContent: Color,
    val subtleContainer: Color,
    val subtleContent: Color,
    val tintContainer: Color,
    val tintContent: Color,
)
