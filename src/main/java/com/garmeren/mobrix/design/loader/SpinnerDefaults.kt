package com.garmeren.mobrix.design.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Colors are read from the current theme.
 */
object SpinnerDefaults {
    /**
     * Returns the color for the spinner based on the [style] and the current theme.
     */
    @Composable
    fun spinnerColor(style: SpinnerStyle): Color =
        when (style) {
            SpinnerStyle.Default -> UnifiedDesignSystemTheme.colors.spinnerDefault()
            // OnAccent gives the same onAccent color to the spinner, its track, the label and the
            // icon, so nothing separates them by color; only Default picks a different theme color
            // for each part.
            SpinnerStyle.OnAccent -> UnifiedDesignSystemTheme.colors.onAccent()
        }

    /**
     * Returns the color for the spinner track based on the [style] and the current theme.
     */
    @Composable
    fun trackColor(style: SpinnerStyle): Color =
        when (style) {
            SpinnerStyle.Default -> UnifiedDesignSystemTheme.colors.spinnerTrack()
            SpinnerStyle.OnAccent -> UnifiedDesignSystemTheme.colors.onAccent()
        }

    /**
     * The text style for the spinner, taken from the current typography.
     */
    val textStyle: TextStyle
        /**
         * The annotation sits on the getter, so the style is read from the current typography on
         * every access and can only be read from composable code.
         */
        @Composable
        get() = UnifiedDesignSystemTheme.typography.spinnerLabel()

    /**
     * Default size for a spinner.
     */
    val smallSize: SpinnerSize.Small = SpinnerSize.Small

    /**
     * Default state for a spinner (loading).
     */
    val loadingState: SpinnerState = SpinnerState.Loading

    /**
     * Returns the color for the text label based on the [style] and the current theme.
     */
    @Composable
    fun labelColor(style: SpinnerStyle): Color =
        when (style) {
            SpinnerStyle.Default -> UnifiedDesignSystemTheme.colors.labelDefault()
            SpinnerStyle.OnAccent -> UnifiedDesignSystemTheme.colors.onAccent()
        }

    /**
     * Returns the color for the icon based on the [style] and the current theme.
     */
    @Composable
    fun iconColor(style: SpinnerStyle): Color =
        when (style) {
            SpinnerStyle.Default -> UnifiedDesignSystemTheme.colors.iconDefault()
            SpinnerStyle.OnAccent -> UnifiedDesignSystemTheme.colors.onAccent()
        }
}
