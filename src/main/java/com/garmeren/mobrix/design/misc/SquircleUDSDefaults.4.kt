package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Style factories for squircle components, one per color role. Every factory shares the same
 * geometry and text defaults and differs only in the four color defaults, so a change to one
 * geometry or text default has to be repeated in all six to keep the roles consistent.
 */
object SquircleUDSDefaults {
    /**
     * Primary role, where each of the four colors comes from its own primary theme accessor.
     * Default arguments are evaluated on every call, so overriding one value leaves the rest tied
     * to the theme and helpers.
     */
    @Composable
    fun squircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.primarySubtleBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.primarySubtleBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.primarySolidBorder(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Secondary role. Both subtleBackgroundColor and solidBorderColor default to
     * secondaryBackground(), so the solid border matches the subtle fill unless a caller passes
     * its own value.
     */
    @Composable
    fun squircleStyleSecondary(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.secondarySubtleBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.secondaryBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.secondaryBackground(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Tertiary role, with one tertiary accessor per color, like the primary role.
     * solidBackgroundColor is shared with every role except outline, surface and container.
     */
    @Composable
    fun squircleStyleTertiary(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.tertiarySubtleBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.tertiarySubtleBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.tertiarySolidBorder(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Outline role. The solid pair is the subtle pair swapped: the solid border takes the outline
     * background and the solid background takes the outline border. Changing either palette
     * accessor therefore affects both variants.
     */
    @Composable
    fun squircleStyleOutline(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().outlineBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().outlineBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().outlineBackground(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().outlineBorder(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Surface role, with the same swap between the subtle and solid colors as the outline role.
     */
    @Composable
    fun squircleStyleSurface(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().surfaceBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().surfaceBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().surfaceBackground(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().surfaceBorder(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Container role, with the same swap between the subtle and solid colors as the outline and
     * surface roles.
     */
    @Composable
    fun squircleStyleContainer(
        cornerSize: Float = defaultCornerSize(),
        largeCorner: Float = defaultDimensionOne(),
        mediumCorner: Float = defaultDimensionTwo(),
        smallCorner: Float = largeRadius(),
        mediumCornerRadius: Float = mediumRadius(),
        smallCornerRadius: Float = smallRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().containerBorder(),
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().containerBackground(),
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.palette().containerBackground(),
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.palette().containerBorder(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        largeCorner = largeCorner,
        mediumCorner = mediumCorner,
        smallCorner = smallCorner,
        mediumCornerRadius = mediumCornerRadius,
        smallCornerRadius = smallCornerRadius,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor,
    )

    /**
     * Shape used when no type is given. The result is fixed and does not depend on the theme or
     * any argument.
     */
    @Composable
    fun defaultShapeType(): SquircleShapeType {
        // Fixed result: always Circle.
        return SquircleShapeType.Circle
    }
}
