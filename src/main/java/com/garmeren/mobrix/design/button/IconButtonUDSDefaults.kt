package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Colours of an icon button, enabled and disabled, and its border (none when null).
 */
@Immutable
class IconButtonColorsUDS(
    private val containerColor: Color,
    private val contentColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color,
    private val border: Brush?,
) {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) containerColor else disabledContainerColor)

    @Composable
    fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)

    @Composable
    fun brushState(): State<Brush?> = rememberUpdatedState(border)
}

object IconButtonUDSDefaults {

    private const val DISABLED_ALPHA = 0.38f

    @Composable
    fun colors(
        contentColor: Color = UnifiedDesignSystemTheme.colors.iconDefault,
        containerColor: Color = Color.Transparent,
        disabledContentColor: Color = contentColor.copy(alpha = DISABLED_ALPHA),
        disabledContainerColor: Color = containerColor,
        border: Brush? = null,
    ): IconButtonColorsUDS = IconButtonColorsUDS(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        border = border,
    )

    /** An icon on the surface colour (or on [containerColor]). */
    @Composable
    fun iconButtonColors(
        containerColor: Color = UnifiedDesignSystemTheme.colors.surface,
    ): IconButtonColorsUDS = colors(containerColor = containerColor)

    /** A light icon on the primary colour. */
    @Composable
    fun filledIconButtonColors(): IconButtonColorsUDS = colors(
        contentColor = UnifiedDesignSystemTheme.colors.textInverse,
        containerColor = UnifiedDesignSystemTheme.colors.primary,
        disabledContainerColor = UnifiedDesignSystemTheme.colors.primary.copy(alpha = DISABLED_ALPHA),
    )

    /** An icon with an outline border and no fill. */
    @Composable
    fun outlinedIconButtonColors(): IconButtonColorsUDS = colors(
        border = SolidColor(UnifiedDesignSystemTheme.colors.outline),
    )

    /** An icon with neither fill nor border. */
    @Composable
    fun transparentIconButtonColors(): IconButtonColorsUDS = colors()
}
