package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Factories for SquircleStyle. The three differ only in their default colors. Sizes, padding and
 * text styles share the same defaults.
 */
object SquircleUDSDefaults {
    /**
     * Reads the current theme, so it can only run during composition. That is why the factories
     * that use it as a default are composable.
     */
    @Composable
    private fun defaultCornerSize(): Float {
        return UnifiedDesignSystemTheme.spaces.cornerSize()
    }

    @Composable
    private fun defaultTextStyle2(): TextStyle {
        return UnifiedDesignSystemTheme.typography.smallText()
    }

    /**
     * Defaults are evaluated on every call inside composition, so they follow the current
     * UnifiedDesignSystemTheme. Passing an argument overrides just that one value. Null text
     * styles are accepted and forwarded unchanged. Arguments go to DefaultSquircleStyle by
     * position, so their order must match its constructor.
     */
    @Composable
    fun createSquircleStyle(
        smallWidth: Float = defaultCornerSize(),
        largeWidth: Float = largeRadius(),
        smallHeight: Float = defaultDimensionOne(),
        largeHeight: Float = smallRadius(),
        smallPadding: Float = defaultDimensionTwo(),
        largePadding: Float = mediumRadius(),
        smallTextStyle: TextStyle? = defaultTextStyle2(),
        largeTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.subtleBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.subtleBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.solidBorder(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle =
        DefaultSquircleStyle(
            smallWidth,
            largeWidth,
            smallHeight,
            largeHeight,
            smallPadding,
            largePadding,
            smallTextStyle,
            largeTextStyle,
            subtleBorderColor,
            subtleBackgroundColor,
            solidBorderColor,
            solidBackgroundColor,
        )

    /**
     * Subtle and solid slots share the alternate border and background colors by default, so both
     * look the same unless colors are passed.
     */
    @Composable
    fun createSquircleStyleAlt(
        smallWidth: Float = defaultCornerSize(),
        largeWidth: Float = largeRadius(),
        smallHeight: Float = defaultDimensionOne(),
        largeHeight: Float = smallRadius(),
        smallPadding: Float = defaultDimensionTwo(),
        largePadding: Float = mediumRadius(),
        smallTextStyle: TextStyle? = defaultTextStyle2(),
        largeTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.alternateBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.alternateBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.alternateBorder(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.alternateBackground(),
    ): SquircleStyle =
        DefaultSquircleStyle(
            smallWidth,
            largeWidth,
            smallHeight,
            largeHeight,
            smallPadding,
            largePadding,
            smallTextStyle,
            largeTextStyle,
            subtleBorderColor,
            subtleBackgroundColor,
            solidBorderColor,
            solidBackgroundColor,
        )

    /**
     * Both borders default to secondaryBorder and both backgrounds to solidBackground, so subtle
     * and solid match by default.
     */
    @Composable
    fun createSquircleStyleSecondary(
        smallWidth: Float = defaultCornerSize(),
        largeWidth: Float = largeRadius(),
        smallHeight: Float = defaultDimensionOne(),
        largeHeight: Float = smallRadius(),
        smallPadding: Float = defaultDimensionTwo(),
        largePadding: Float = mediumRadius(),
        smallTextStyle: TextStyle? = defaultTextStyle2(),
        largeTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.secondaryBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.secondaryBorder(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle =
        DefaultSquircleStyle(
            smallWidth,
            largeWidth,
            smallHeight,
            largeHeight,
            smallPadding,
            largePadding,
            smallTextStyle,
            largeTextStyle,
            subtleBorderColor,
            subtleBackgroundColor,
            solidBorderColor,
            solidBackgroundColor,
        )
}
