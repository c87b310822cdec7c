package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Colours and text styles of the small button (ButtonSmallUDS) in its variants.
 */
object ButtonSmallUDSDefaults {

    /** Padding around the leading and trailing images. */
    val defaultPadding: Dp = 2.dp

    /**
     * Background, content and border colours of a small button; a button that can't be clicked
     * (disabled, loading, skeleton) shows them with the theme's disabled alpha.
     */
    @Immutable
    class ButtonSmallColorsUDS(
        val containerColor: Color,
        val contentColor: Color,
        val borderColor: Color? = null,
    ) {
        @Composable
        fun backgroundColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(if (containerColor.alpha == 0f) containerColor else containerColor.applyDisabledColor(enabled))

        @Composable
        fun contentColor(enabled: Boolean): State<Color> = rememberUpdatedState(contentColor.applyDisabledColor(enabled))

        @Composable
        fun brush(): State<Brush?> = rememberUpdatedState(borderColor?.let { SolidColor(it) })
    }

    @Composable
    fun primaryColors(): ButtonSmallColorsUDS =
        ButtonSmallColorsUDS(UnifiedDesignSystemTheme.colors.primary, UnifiedDesignSystemTheme.colors.onPrimary)

    @Composable
    fun secondaryColors(): ButtonSmallColorsUDS =
        ButtonSmallColorsUDS(UnifiedDesignSystemTheme.colors.accent, UnifiedDesignSystemTheme.colors.textInverse)

    @Composable
    fun tertiaryColors(): ButtonSmallColorsUDS =
        ButtonSmallColorsUDS(UnifiedDesignSystemTheme.colors.surface, UnifiedDesignSystemTheme.colors.textPrimary)

    @Composable
    fun outlinedColors(): ButtonSmallColorsUDS = ButtonSmallColorsUDS(
        Color.Transparent,
        UnifiedDesignSystemTheme.colors.textPrimary,
        UnifiedDesignSystemTheme.colors.textPrimary,
    )

    @Composable
    fun ghostColors(): ButtonSmallColorsUDS =
        ButtonSmallColorsUDS(Color.Transparent, UnifiedDesignSystemTheme.colors.accent)

    @Composable
    fun disabledColors(
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(false),
    ): ButtonSmallColorsUDS = ButtonSmallColorsUDS(
        UnifiedDesignSystemTheme.colors.surface.applyDisabledColor(false),
        contentColor,
    )

    @Composable
    fun colors(): ButtonSmallColorsUDS = secondaryColors()

    @Composable
    fun buttonColors(): ButtonSmallColorsUDS = secondaryColors()

    @Composable
    fun textColors(): ButtonSmallColorsUDS = ghostColors()

    @Composable
    fun textStyle(): TextStyle = UnifiedDesignSystemTheme.typography.buttonSmall

    @Composable
    fun linkStyle(): TextStyle = UnifiedDesignSystemTheme.typography.linkSmall

    @Composable
    fun outlinedStyle(): TextStyle = UnifiedDesignSystemTheme.typography.buttonSmall
}
