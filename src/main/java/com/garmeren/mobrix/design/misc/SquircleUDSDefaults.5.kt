package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

/**
 * Default squircle styles built from the unified design system theme.
 */
object SquircleUDSDefaults {


// Default
    @Composable
    fun defaultSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

// Accent
    @Composable
    fun accentSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

    // Subtle
    @Composable
    fun subtleSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

    // Outline
    @Composable
    fun outlineSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

    // Border
    @Composable
    fun borderSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

    // Highlight
    @Composable
    fun highlightSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

// Tint

    @Composable
    fun tintSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = tertiaryColor,
        quaternaryColor = quaternaryColor
    )

    // Color
    @Composable
    fun colorSquircleStyle(
        containerColor: Color = Color.Transparent,
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = dimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = dimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        contentColor: Color =  containerColor,
        // A transparent container falls back to the theme colour instead of deriving one
        tertiaryColor: Color =
            if (containerColor == Color.Transparent)  UnifiedDesignSystemTheme.colors.contentOnTransparent
            else resolveThemeContentColor(contentColor) ,
        borderColor: Color =  containerColor,
        borderContentColor: Color = if (borderColor == Color.Transparent) UnifiedDesignSystemTheme.colors.contentOnTransparent
        else resolveThemeContentColor(borderColor),
        color: Color? = UnifiedDesignSystemTheme.colors.outline
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeRadius = largeRadius,
        dimensionOne = dimensionOne,
        smallRadius = smallRadius,
        dimensionTwo = dimensionTwo,
        mediumRadius = mediumRadius,
        textStyle = textStyle,
        secondaryTextStyle = secondaryTextStyle,
        primaryColor = contentColor,
        secondaryColor = tertiaryColor,
        tertiaryColor = borderColor,
        quaternaryColor = borderContentColor,
        quinaryColor = color
    )

}
