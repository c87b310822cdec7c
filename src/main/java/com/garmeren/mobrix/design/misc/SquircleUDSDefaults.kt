/*
 * Builds SquircleStyle values whose sizes, text styles and colours default to values read from
 * UnifiedDesignSystemTheme, and also fills CharArrays from an integer seed by chained XOR. Each
 * public factory evaluates its omitted arguments at call time and passes them by position to the
 * private Float-taking DefaultSquircleStyle. That function turns the six sizes into dp, replaces a
 * null text style with the theme's plain style and forwards everything to a Dp-taking overload.
 * The factories differ in which theme colours fill the four colour slots, and in which theme size
 * reaches which size slot. The table builders share no state, and each call returns a new array.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

object SquircleUDSDefaults {

    /**
     * Returns the theme's small spacing as a bare Float by unwrapping .value. The Float-taking
     * DefaultSquircleStyle turns it back into dp, so the number passes through unchanged: a small
     * spacing of 8 leaves here as 8f and comes back as 8.dp. The createSquircleStyle family puts
     * it in the largeHeight slot. The squircleStyle family passes it sixth, which is the
     * largePadding slot.
     */
    @Composable
    private fun smallRadius(): Float =
        UnifiedDesignSystemTheme.spaces.small.value

    /**
     * Medium spacing, unwrapped to a Float in the same way. The createSquircleStyle family puts it
     * last among the sizes (largePadding). The squircleStyle family and style() pass it fifth,
     * which is the smallPadding slot.
     */
    @Composable
    private fun mediumRadius(): Float =
        UnifiedDesignSystemTheme.spaces.medium.value

    /**
     * Large spacing as a Float. The createSquircleStyle family passes it second (largeWidth). The
     * squircleStyle family, via its smallCorner parameter, passes it fourth (largeHeight).
     */
    @Composable
    private fun largeRadius(): Float =
        UnifiedDesignSystemTheme.spaces.large.value

    /**
     * The theme's plain text style. It is the default for the second text-style slot in every
     * factory, and it is also what DefaultSquircleStyle substitutes for a null text style in
     * either slot. So passing null for the first text slot yields this style, not the smallText()
     * style that the default would give.
     */
    @Composable
    private fun defaultTextStyle(): TextStyle {
        return UnifiedDesignSystemTheme.typography.textStyle()
    }

    /**
     * dimensionOne() already yields a Float, so no .value unwrap is needed, unlike the spacing
     * getters. The createSquircleStyle family puts it third (smallHeight). The squircleStyle
     * family passes it second (largeWidth).
     */
    @Composable
    private fun defaultDimensionOne(): Float {
        return UnifiedDesignSystemTheme.spaces.dimensionOne()
    }

    /**
     * Also a plain Float from the theme. The createSquircleStyle family puts it fifth
     * (smallPadding). The squircleStyle family passes it third (smallHeight).
     */
    @Composable
    private fun defaultDimensionTwo(): Float {
        return UnifiedDesignSystemTheme.spaces.dimensionTwo()
    }

    /**
     * The corner size, unwrapped with .value. It is the only size that fills the same slot,
     * smallWidth (first), in every factory family.
     */
    @Composable
    private fun defaultCornerSize(): Float {
        return UnifiedDesignSystemTheme.spaces.cornerSize().value
    }

    /**
     * The theme's small text. It is the default for the first text-style slot everywhere. It is
     * not the null fallback, which is defaultTextStyle().
     */
    @Composable
    private fun defaultTextStyle2(): TextStyle {
        return UnifiedDesignSystemTheme.typography.smallText()
    }

    /**
     * The style from sizes given as dp numbers; a null text style falls back to the plain text
     * style of the theme.
     */
    @Composable
    private fun DefaultSquircleStyle(
        smallWidth: Float,
        largeWidth: Float,
        smallHeight: Float,
        largeHeight: Float,
        smallPadding: Float,
        largePadding: Float,
        smallTextStyle: TextStyle?,
        largeTextStyle: TextStyle?,
        subtleBorderColor: Color,
        subtleBackgroundColor: Color,
        solidBorderColor: Color,
        solidBackgroundColor: Color,
        tint: Color? = null,
    ): SquircleStyle = DefaultSquircleStyle(
        smallWidth.dp,
        largeWidth.dp,
        smallHeight.dp,
        largeHeight.dp,
        smallPadding.dp,
        largePadding.dp,
        smallTextStyle ?: defaultTextStyle(),
        largeTextStyle ?: defaultTextStyle(),
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
        tint,
    )

    /**
     * Arguments go positionally to DefaultSquircleStyle in declaration order, so each parameter
     * name here matches the slot it fills. Kotlin evaluates default expressions left to right and
     * only for omitted arguments; overriding a parameter therefore skips that theme read. Example:
     * createSquircleStyle(smallTextStyle = null) keeps every other default, but the first text
     * slot becomes textStyle() instead of smallText(). The tint is never passed, so it takes
     * DefaultSquircleStyle's null default.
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
     * Same sizes and text styles as createSquircleStyle. The subtle and solid colour pairs both
     * default to alternateBorder() and alternateBackground(), so both palettes come out identical
     * unless a caller overrides one of them.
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
     * Like createSquircleStyleAlt, both palettes share one default pair: secondaryBorder() for the
     * borders and solidBackground() for the fills. Overriding only the subtle pair leaves the
     * solid pair on these defaults.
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

    /**
     * Parameters map to slots by position, not by name. cornerSize fills smallWidth, largeCorner
     * fills largeWidth, mediumCorner fills smallHeight, smallCorner fills largeHeight,
     * mediumCornerRadius fills smallPadding, and smallCornerRadius fills largePadding. The
     * defaults therefore differ from createSquircleStyle: defaultDimensionOne() lands in
     * largeWidth here, but in smallHeight there. style() with no arguments delegates to this
     * function.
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.primarySubtleBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.primarySubtleBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.primarySolidBorder(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    /**
     * The default (primary role) style, or, with [backgroundColor], one filled with that colour in
     * both palettes; [iconColor] tints the icon (null keeps the icon's own colours).
     */
    @Composable
    fun style(
        backgroundColor: Color? = null,
        iconColor: Color? = null,
    ): SquircleStyle = if (backgroundColor == null && iconColor == null) {
        // With both arguments null, the else branch would pass exactly the same sizes, text styles
        // and colours as these defaults, with a null tint. The two branches must stay in step when
        // either set of defaults changes.
        squircleStyle()
    } else {
        // Repeats squircleStyle's default arguments in its slot order, replacing only both fill
        // colours and the tint. Example: style(backgroundColor = c) gives primary borders, c as
        // both the subtle and solid background, and a null tint. style(iconColor = t) keeps every
        // default colour and sets the tint to t.
        DefaultSquircleStyle(
            defaultCornerSize(),
            defaultDimensionOne(),
            defaultDimensionTwo(),
            largeRadius(),
            mediumRadius(),
            smallRadius(),
            defaultTextStyle2(),
            defaultTextStyle(),
            UnifiedDesignSystemTheme.colors.primarySubtleBorder(),
            backgroundColor ?: UnifiedDesignSystemTheme.colors.primarySubtleBackground(),
            UnifiedDesignSystemTheme.colors.primarySolidBorder(),
            backgroundColor ?: UnifiedDesignSystemTheme.colors.solidBackground(),
            iconColor,
        )
    }

    /**
     * Same slot order as squircleStyle. The subtle background and the solid border both default to
     * secondaryBackground(), while the solid background uses solidBackground(), as in the primary
     * and tertiary variants.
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.secondarySubtleBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.secondaryBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.secondaryBackground(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    /**
     * Same slot order as squircleStyle. The subtle border, subtle background and solid border come
     * from the tertiary theme colours, and the solid background defaults to the shared
     * solidBackground().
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.tertiarySubtleBorder(),
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.tertiarySubtleBackground(),
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.tertiarySolidBorder(),
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackground(),
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    /**
     * Reads colours as theme properties rather than through calls. The two palettes swap the pair:
     * the subtle style has an outline border on the background colour, and the solid style has a
     * background-coloured border on an outline fill.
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.outline,
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.background,
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.background,
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.outline,
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    /**
     * Same swap pattern as squircleStyleOutline, using border and surface: the subtle palette
     * draws a border-coloured edge on surface, and the solid palette draws a surface-coloured edge
     * on a border-coloured fill.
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.border,
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.surface,
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.surface,
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.border,
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    /**
     * Same swap pattern again, with border and sheetContainer standing in for border and surface.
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
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.border,
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.sheetContainer,
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.sheetContainer,
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.border,
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeCorner,
        mediumCorner,
        smallCorner,
        mediumCornerRadius,
        smallCornerRadius,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor,
    )

    @Composable
    fun defaultShapeType(): SquircleShapeType {
        return SquircleShapeType.Circle
    }

// Default
    @Composable
    fun defaultSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.defaultContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

// Accent
    @Composable
    fun accentSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.accentContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

    // Subtle
    @Composable
    fun subtleSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.subtleContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

    // Outline
    @Composable
    fun outlineSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.outlineContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

    // Border
    @Composable
    fun borderSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.borderContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

    // Highlight
    @Composable
    fun highlightSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.highlightContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

// Tint

    @Composable
    fun tintSquircleStyle(
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        mediumRadius: Float = mediumRadius(),
        textStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        primaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContainer,
        secondaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContent,
        tertiaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContent,
        quaternaryColor: Color = UnifiedDesignSystemTheme.colors.squircle.tintContainer
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        quaternaryColor
    )

    // Color
    @Composable
    fun colorSquircleStyle(
        containerColor: Color = Color.Transparent,
        cornerSize: Float = defaultCornerSize(),
        largeRadius: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        smallRadius: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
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
        cornerSize,
        largeRadius,
        dimensionOne,
        smallRadius,
        dimensionTwo,
        mediumRadius,
        textStyle,
        secondaryTextStyle,
        contentColor,
        tertiaryColor,
        borderColor,
        borderContentColor,
        color
    )

    /**
     * Takes sizes in createSquircleStyle's order: cornerSize fills smallWidth, radiusLarge fills
     * largeWidth, dimensionOne fills smallHeight, radiusSmall fills largeHeight, dimensionTwo
     * fills smallPadding and radiusMedium fills largePadding. The colour defaults read the
     * ...Color properties of the theme colours. These are separate members from the
     * subtleBorder()-style functions that createSquircleStyle calls, so the two factories need not
     * agree.
     */
    @Composable
    fun createStyle(
        cornerSize: Float = defaultCornerSize(),
        radiusLarge: Float = largeRadius(),
        dimensionOne: Float = defaultDimensionOne(),
        radiusSmall: Float = smallRadius(),
        dimensionTwo: Float = defaultDimensionTwo(),
        radiusMedium: Float = mediumRadius(),
        primaryTextStyle: TextStyle? = defaultTextStyle2(),
        secondaryTextStyle: TextStyle? = defaultTextStyle(),
        subtleBorderColor: Color = UnifiedDesignSystemTheme.colors.subtleBorderColor,
        subtleBackgroundColor: Color = UnifiedDesignSystemTheme.colors.subtleBackgroundColor,
        solidBorderColor: Color = UnifiedDesignSystemTheme.colors.solidBorderColor,
        solidBackgroundColor: Color = UnifiedDesignSystemTheme.colors.solidBackgroundColor
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize,
        radiusLarge,
        dimensionOne,
        radiusSmall,
        dimensionTwo,
        radiusMedium,
        primaryTextStyle,
        secondaryTextStyle,
        subtleBorderColor,
        subtleBackgroundColor,
        solidBorderColor,
        solidBackgroundColor
    )

    // Builds a 106-character table from the seed by chained XOR.
    private fun charsFromSeed(seed: Int): CharArray {

        val chars = CharArray(106)
        // Only this line reads the seed. Int xor followed by toChar() keeps just the low 16 bits,
        // so two seeds that differ only above bit 15 produce identical tables.
        chars[94] = (11105 xor seed).toChar()
        chars[105] = (chars[94].code xor 92).toChar()
        // Chained steps fold into one constant: chars[60] = chars[105] xor 71 = chars[94] xor (92
        // xor 71) = chars[94] xor 27. Likewise every assigned entry equals chars[94] xor a fixed
        // value, so flipping one bit of the seed flips that same bit in every entry.
        chars[60] = (chars[105].code xor 71).toChar()
        chars[37] = (chars[60].code xor 13).toChar()
        // chars[59] = chars[94] xor (27 xor 7) = chars[94] xor 28. Each constant in this builder
        // is below 128, so no step changes bits 7 to 15; every assigned entry shares those upper
        // bits with chars[94].
        chars[59] = (chars[60].code xor 7).toChar()
        chars[29] = (chars[94].code xor 6).toChar()
        chars[55] = (chars[29].code xor 31).toChar()
        chars[12] = (chars[59].code xor 8).toChar()
        chars[1] = (chars[105].code xor 70).toChar()
        chars[39] = (chars[59].code xor 58).toChar()
        chars[43] = (chars[55].code xor 30).toChar()
        chars[2] = (chars[29].code xor 30).toChar()
        chars[50] = (chars[59].code xor 45).toChar()
        chars[49] = (chars[55].code xor 63).toChar()
        // chars[81] = chars[29] xor 6, and chars[29] = chars[94] xor 6, so the two sixes cancel.
        // chars[81] holds the same character as chars[94] for any seed.
        chars[81] = (chars[29].code xor 6).toChar()
        chars[63] = (chars[81].code xor 18).toChar()
        chars[41] = (chars[60].code xor 27).toChar()
        chars[87] = (chars[2].code xor 56).toChar()
        chars[16] = (chars[55].code xor 2).toChar()
        chars[51] = (chars[105].code xor 76).toChar()
        chars[62] = (chars[81].code xor 26).toChar()
        // chars[46], chars[51], chars[76] and chars[86] are all computed as chars[105] xor 76, so
        // these four slots always hold the same character.
        chars[46] = (chars[105].code xor 76).toChar()
        chars[103] = (chars[55].code xor 89).toChar()
        chars[66] = (chars[103].code xor 69).toChar()
        chars[6] = (chars[105].code xor 64).toChar()
        chars[54] = (chars[12].code xor 20).toChar()
        chars[76] = (chars[105].code xor 76).toChar()
        chars[18] = (chars[12].code xor 13).toChar()
        chars[53] = (chars[6].code xor 8).toChar()
        chars[58] = (chars[6].code xor 71).toChar()
        chars[42] = (chars[87].code xor 60).toChar()
        chars[84] = (chars[76].code xor 6).toChar()
        chars[65] = (chars[60].code xor 15).toChar()
        chars[10] = (chars[94].code xor 7).toChar()
        chars[15] = (chars[53].code xor 14).toChar()
        chars[38] = (chars[84].code xor 77).toChar()
        chars[3] = (chars[18].code xor 66).toChar()
        chars[73] = (chars[94].code xor 1).toChar()
        chars[92] = (chars[87].code xor 51).toChar()
        chars[71] = (chars[42].code xor 80).toChar()
        // xor 0 is a plain copy, so chars[68] equals chars[42]. chars[35] and chars[6] are a
        // similar pair, both chars[105] xor 64.
        chars[68] = (chars[42].code xor 0).toChar()
        chars[45] = (chars[3].code xor 66).toChar()
        chars[61] = (chars[103].code xor 83).toChar()
        chars[100] = (chars[62].code xor 27).toChar()
        chars[35] = (chars[105].code xor 64).toChar()
        chars[88] = (chars[87].code xor 49).toChar()
        chars[19] = (chars[12].code xor 79).toChar()
        chars[101] = (chars[45].code xor 86).toChar()
        chars[8] = (chars[15].code xor 27).toChar()
        chars[21] = (chars[49].code xor 60).toChar()
        chars[82] = (chars[29].code xor 26).toChar()
        chars[97] = (chars[16].code xor 29).toChar()
        chars[40] = (chars[60].code xor 31).toChar()
        chars[27] = (chars[58].code xor 74).toChar()
        chars[85] = (chars[88].code xor 8).toChar()
        chars[44] = (chars[82].code xor 10).toChar()
        chars[102] = (chars[46].code xor 80).toChar()
        chars[24] = (chars[71].code xor 80).toChar()
        chars[99] = (chars[59].code xor 2).toChar()
        chars[33] = (chars[63].code xor 73).toChar()
        chars[69] = (chars[12].code xor 2).toChar()
        chars[25] = (chars[87].code xor 45).toChar()
        chars[14] = (chars[62].code xor 6).toChar()
        chars[13] = (chars[100].code xor 0).toChar()
        chars[23] = (chars[35].code xor 27).toChar()
        chars[75] = (chars[29].code xor 31).toChar()
        chars[4] = (chars[99].code xor 25).toChar()
        chars[52] = (chars[45].code xor 10).toChar()
        chars[79] = (chars[85].code xor 63).toChar()
        chars[96] = (chars[59].code xor 29).toChar()
        chars[95] = (chars[42].code xor 5).toChar()
        chars[78] = (chars[79].code xor 123).toChar()
        chars[64] = (chars[61].code xor 20).toChar()
        chars[89] = (chars[88].code xor 23).toChar()
        chars[67] = (chars[76].code xor 13).toChar()
        chars[93] = (chars[25].code xor 25).toChar()
        chars[5] = (chars[60].code xor 12).toChar()
        chars[34] = (chars[1].code xor 2).toChar()
        chars[47] = (chars[4].code xor 39).toChar()
        chars[72] = (chars[88].code xor 55).toChar()
        chars[31] = (chars[27].code xor 3).toChar()
        chars[86] = (chars[105].code xor 76).toChar()
        chars[56] = (chars[35].code xor 29).toChar()
        chars[98] = (chars[55].code xor 66).toChar()
        chars[36] = (chars[64].code xor 1).toChar()
        chars[22] = (chars[23].code xor 16).toChar()
        chars[28] = (chars[67].code xor 13).toChar()
        chars[9] = (chars[25].code xor 29).toChar()
        chars[32] = (chars[103].code xor 91).toChar()
        chars[70] = (chars[58].code xor 30).toChar()
        chars[80] = (chars[100].code xor 5).toChar()
        chars[0] = (chars[31].code xor 4).toChar()
        chars[7] = (chars[84].code xor 13).toChar()
        chars[30] = (chars[87].code xor 60).toChar()
        chars[91] = (chars[50].code xor 33).toChar()
        chars[74] = (chars[49].code xor 42).toChar()
        // chars[48] repeats the step that produced chars[50] (chars[59] xor 45), so the two slots
        // match for any seed.
        chars[48] = (chars[59].code xor 45).toChar()
        chars[83] = (chars[102].code xor 71).toChar()
        chars[90] = (chars[68].code xor 45).toChar()
        chars[77] = (chars[47].code xor 117).toChar()
        chars[104] = (chars[25].code xor 72).toChar()
        chars[57] = (chars[71].code xor 74).toChar()
        chars[11] = (chars[8].code xor 26).toChar()
        chars[17] = (chars[35].code xor 8).toChar()
        chars[26] = (chars[69].code xor 77).toChar()
        chars[20] = (chars[27].code xor 9).toChar()
        // Returns the array just built. A new one is allocated on every call, so a caller may
        // change its contents without affecting later calls.
        return chars
    }

    // Builds a 101-character table from the seed by chained XOR.
    private fun shortCharsFromSeed(seed: Int): CharArray {

        // Sized 101, so 100 is the largest legal index. Slot 100 is written near the end, from
        // chars[2], which depends on chars[21] and then chars[67]; all of those must be set first.
        val chars = CharArray(101)
        // 48596 xor seed, cut to 16 bits by toChar(), is the root from which every other entry is
        // derived. Seeds with equal low 16 bits yield equal tables.
        chars[75] = (48596 xor seed).toChar()
        chars[53] = (chars[75].code xor 16).toChar()
        chars[1] = (chars[75].code xor 30).toChar()
        chars[56] = (chars[75].code xor 5).toChar()
        chars[48] = (chars[75].code xor 53).toChar()
        chars[70] = (chars[53].code xor 13).toChar()
        chars[34] = (chars[75].code xor 28).toChar()
        chars[57] = (chars[34].code xor 30).toChar()
        chars[52] = (chars[34].code xor 11).toChar()
        // chars[64] folds to chars[75] xor 31. The steps are 28 (for chars[34]), then 11 (for
        // chars[52]), then 8, and 28 xor 11 xor 8 = 31.
        chars[64] = (chars[52].code xor 8).toChar()
        chars[23] = (chars[48].code xor 54).toChar()
        chars[26] = (chars[57].code xor 93).toChar()
        chars[93] = (chars[53].code xor 79).toChar()
        // chars[86] and chars[46] are both chars[53] xor 4, so they always match.
        chars[86] = (chars[53].code xor 4).toChar()
        chars[96] = (chars[34].code xor 87).toChar()
        chars[97] = (chars[23].code xor 67).toChar()
        chars[89] = (chars[96].code xor 79).toChar()
        chars[17] = (chars[52].code xor 7).toChar()
        chars[43] = (chars[70].code xor 30).toChar()
        chars[60] = (chars[57].code xor 6).toChar()
        chars[67] = (chars[1].code xor 60).toChar()
        chars[9] = (chars[57].code xor 22).toChar()
        chars[31] = (chars[9].code xor 2).toChar()
        chars[14] = (chars[53].code xor 8).toChar()
        chars[20] = (chars[97].code xor 92).toChar()
        chars[61] = (chars[1].code xor 27).toChar()
        chars[4] = (chars[60].code xor 7).toChar()
        chars[32] = (chars[96].code xor 84).toChar()
        chars[73] = (chars[4].code xor 90).toChar()
        chars[19] = (chars[9].code xor 75).toChar()
        // xor 0 copies chars[48] into chars[50]. The same copy pattern sets chars[35] from
        // chars[77] and chars[33] from chars[58].
        chars[50] = (chars[48].code xor 0).toChar()
        chars[36] = (chars[86].code xor 22).toChar()
        chars[77] = (chars[31].code xor 14).toChar()
        chars[72] = (chars[97].code xor 17).toChar()
        chars[81] = (chars[43].code xor 23).toChar()
        chars[21] = (chars[67].code xor 60).toChar()
        chars[78] = (chars[97].code xor 67).toChar()
        chars[66] = (chars[96].code xor 94).toChar()
        chars[45] = (chars[34].code xor 1).toChar()
        chars[98] = (chars[43].code xor 67).toChar()
        chars[95] = (chars[53].code xor 21).toChar()
        chars[29] = (chars[52].code xor 21).toChar()
        chars[82] = (chars[53].code xor 52).toChar()
        chars[35] = (chars[77].code xor 0).toChar()
        chars[83] = (chars[36].code xor 23).toChar()
        chars[49] = (chars[98].code xor 98).toChar()
        chars[91] = (chars[49].code xor 39).toChar()
        chars[37] = (chars[21].code xor 12).toChar()
        chars[58] = (chars[97].code xor 31).toChar()
        chars[22] = (chars[81].code xor 7).toChar()
        chars[74] = (chars[83].code xor 55).toChar()
        chars[69] = (chars[35].code xor 16).toChar()
        chars[62] = (chars[58].code xor 66).toChar()
        chars[27] = (chars[62].code xor 8).toChar()
        chars[8] = (chars[97].code xor 69).toChar()
        chars[33] = (chars[58].code xor 0).toChar()
        chars[42] = (chars[43].code xor 27).toChar()
        chars[51] = (chars[26].code xor 75).toChar()
        // chars[87] = chars[34] xor 11 repeats the step that produced chars[52], so chars[87] and
        // chars[52] are equal for any seed.
        chars[87] = (chars[34].code xor 11).toChar()
        chars[30] = (chars[19].code xor 71).toChar()
        chars[2] = (chars[21].code xor 2).toChar()
        chars[100] = (chars[2].code xor 68).toChar()
        chars[15] = (chars[17].code xor 14).toChar()
        chars[41] = (chars[87].code xor 19).toChar()
        chars[59] = (chars[49].code xor 60).toChar()
        chars[85] = (chars[59].code xor 43).toChar()
        chars[79] = (chars[81].code xor 6).toChar()
        chars[0] = (chars[75].code xor 18).toChar()
        chars[11] = (chars[91].code xor 26).toChar()
        chars[5] = (chars[48].code xor 38).toChar()
        chars[3] = (chars[29].code xor 93).toChar()
        chars[16] = (chars[21].code xor 1).toChar()
        chars[63] = (chars[20].code xor 4).toChar()
        chars[10] = (chars[14].code xor 27).toChar()
        chars[94] = (chars[72].code xor 75).toChar()
        chars[13] = (chars[10].code xor 6).toChar()
        chars[47] = (chars[48].code xor 17).toChar()
        chars[92] = (chars[31].code xor 20).toChar()
        chars[40] = (chars[83].code xor 21).toChar()
        chars[24] = (chars[4].code xor 27).toChar()
        chars[44] = (chars[92].code xor 16).toChar()
        chars[65] = (chars[69].code xor 28).toChar()
        chars[18] = (chars[4].code xor 30).toChar()
        chars[38] = (chars[86].code xor 75).toChar()
        // chars[6] and chars[42] are both chars[43] xor 27, so they hold one value.
        chars[6] = (chars[43].code xor 27).toChar()
        chars[39] = (chars[31].code xor 52).toChar()
        chars[55] = (chars[77].code xor 5).toChar()
        chars[28] = (chars[27].code xor 1).toChar()
        chars[71] = (chars[98].code xor 84).toChar()
        chars[68] = (chars[20].code xor 25).toChar()
        chars[54] = (chars[22].code xor 23).toChar()
        chars[12] = (chars[91].code xor 21).toChar()
        chars[25] = (chars[61].code xor 12).toChar()
        chars[88] = (chars[50].code xor 37).toChar()
        chars[76] = (chars[92].code xor 6).toChar()
        chars[99] = (chars[4].code xor 70).toChar()
        chars[90] = (chars[72].code xor 76).toChar()
        chars[84] = (chars[94].code xor 24).toChar()
        chars[80] = (chars[19].code xor 66).toChar()
        chars[46] = (chars[53].code xor 4).toChar()
        chars[7] = (chars[40].code xor 31).toChar()
        // Returns the freshly allocated array; nothing is kept between calls.
        return chars
    }

    // Builds another 106-character table from the seed by chained XOR.
    private fun altCharsFromSeed(seed: Int): CharArray {

        // 106 slots rooted at chars[60]; every other assigned slot derives from it through the
        // chain below.
        val chars = CharArray(106)
        // 18379 xor seed. toChar() drops the seed's upper 16 bits, so only its low half affects
        // the table.
        chars[60] = (18379 xor seed).toChar()
        chars[85] = (chars[60].code xor 2).toChar()
        // chars[9] = chars[60] xor 2 xor 9 = chars[60] xor 11. chars[46] and chars[86] later copy
        // chars[9] with xor 0.
        chars[9] = (chars[85].code xor 9).toChar()
        chars[57] = (chars[60].code xor 29).toChar()
        chars[25] = (chars[85].code xor 20).toChar()
        chars[103] = (chars[57].code xor 68).toChar()
        chars[56] = (chars[60].code xor 26).toChar()
        chars[64] = (chars[56].code xor 6).toChar()
        chars[58] = (chars[57].code xor 93).toChar()
        chars[1] = (chars[25].code xor 23).toChar()
        chars[105] = (chars[64].code xor 91).toChar()
        chars[55] = (chars[25].code xor 20).toChar()
        chars[15] = (chars[56].code xor 27).toChar()
        chars[84] = (chars[58].code xor 77).toChar()
        chars[69] = (chars[64].code xor 17).toChar()
        // chars[75] repeats chars[55]'s step (chars[25] xor 20). Hence chars[16] and chars[7]
        // (chars[75] xor 2) and chars[11] (chars[55] xor 2) all hold one value.
        chars[75] = (chars[25].code xor 20).toChar()
        chars[26] = (chars[56].code xor 90).toChar()
        chars[41] = (chars[84].code xor 22).toChar()
        chars[5] = (chars[25].code xor 26).toChar()
        chars[14] = (chars[1].code xor 6).toChar()
        chars[88] = (chars[69].code xor 7).toChar()
        chars[12] = (chars[15].code xor 14).toChar()
        chars[16] = (chars[75].code xor 2).toChar()
        // xor 0 copies chars[14] into chars[68]; chars[10] is copied from chars[23] in the same
        // way.
        chars[68] = (chars[14].code xor 0).toChar()
        chars[27] = (chars[75].code xor 8).toChar()
        chars[96] = (chars[103].code xor 67).toChar()
        chars[23] = (chars[12].code xor 19).toChar()
        chars[32] = (chars[68].code xor 7).toChar()
        chars[47] = (chars[1].code xor 58).toChar()
        chars[46] = (chars[9].code xor 0).toChar()
        chars[86] = (chars[9].code xor 0).toChar()
        chars[35] = (chars[64].code xor 27).toChar()
        chars[102] = (chars[15].code xor 90).toChar()
        chars[65] = (chars[105].code xor 72).toChar()
        chars[7] = (chars[75].code xor 2).toChar()
        chars[44] = (chars[9].code xor 6).toChar()
        chars[49] = (chars[88].code xor 55).toChar()
        chars[73] = (chars[60].code xor 26).toChar()
        chars[70] = (chars[44].code xor 82).toChar()
        chars[67] = (chars[75].code xor 4).toChar()
        chars[82] = (chars[5].code xor 11).toChar()
        chars[36] = (chars[1].code xor 28).toChar()
        chars[90] = (chars[55].code xor 40).toChar()
        chars[80] = (chars[69].code xor 18).toChar()
        chars[99] = (chars[1].code xor 4).toChar()
        chars[48] = (chars[70].code xor 117).toChar()
        // chars[24] and chars[82] are both chars[5] xor 11, and chars[33] and chars[19] are both
        // chars[82] xor 71, so each pair matches.
        chars[24] = (chars[5].code xor 11).toChar()
        chars[104] = (chars[60].code xor 87).toChar()
        chars[37] = (chars[47].code xor 54).toChar()
        chars[71] = (chars[49].code xor 99).toChar()
        chars[98] = (chars[70].code xor 31).toChar()
        chars[31] = (chars[15].code xor 8).toChar()
        chars[30] = (chars[88].code xor 13).toChar()
        chars[43] = (chars[37].code xor 17).toChar()
        chars[97] = (chars[31].code xor 20).toChar()
        chars[8] = (chars[102].code xor 65).toChar()
        chars[101] = (chars[35].code xor 83).toChar()
        chars[54] = (chars[16].code xor 27).toChar()
        chars[21] = (chars[5].code xor 13).toChar()
        chars[74] = (chars[99].code xor 18).toChar()
        chars[28] = (chars[74].code xor 28).toChar()
        chars[10] = (chars[23].code xor 0).toChar()
        chars[50] = (chars[80].code xor 53).toChar()
        chars[13] = (chars[105].code xor 93).toChar()
        chars[22] = (chars[28].code xor 7).toChar()
        chars[0] = (chars[74].code xor 26).toChar()
        chars[100] = (chars[49].code xor 39).toChar()
        chars[20] = (chars[22].code xor 15).toChar()
        chars[52] = (chars[84].code xor 5).toChar()
        chars[53] = (chars[73].code xor 21).toChar()
        chars[18] = (chars[20].code xor 1).toChar()
        chars[33] = (chars[82].code xor 71).toChar()
        chars[76] = (chars[64].code xor 23).toChar()
        chars[17] = (chars[88].code xor 5).toChar()
        chars[66] = (chars[67].code xor 24).toChar()
        chars[94] = (chars[30].code xor 28).toChar()
        chars[3] = (chars[20].code xor 67).toChar()
        chars[81] = (chars[15].code xor 26).toChar()
        // chars[91] repeats the step that made chars[28] (chars[74] xor 28), so the two are always
        // equal.
        chars[91] = (chars[74].code xor 28).toChar()
        chars[95] = (chars[80].code xor 29).toChar()
        chars[4] = (chars[15].code xor 29).toChar()
        chars[89] = (chars[76].code xor 22).toChar()
        chars[51] = (chars[4].code xor 23).toChar()
        chars[63] = (chars[49].code xor 52).toChar()
        chars[92] = (chars[74].code xor 31).toChar()
        chars[59] = (chars[37].code xor 10).toChar()
        chars[93] = (chars[4].code xor 19).toChar()
        chars[40] = (chars[68].code xor 24).toChar()
        chars[6] = (chars[80].code xor 24).toChar()
        chars[39] = (chars[24].code xor 58).toChar()
        chars[79] = (chars[44].code xor 48).toChar()
        chars[34] = (chars[23].code xor 31).toChar()
        chars[19] = (chars[82].code xor 71).toChar()
        chars[2] = (chars[13].code xor 25).toChar()
        chars[72] = (chars[95].code xor 63).toChar()
        chars[83] = (chars[97].code xor 1).toChar()
        chars[61] = (chars[30].code xor 15).toChar()
        chars[77] = (chars[65].code xor 65).toChar()
        chars[87] = (chars[90].code xor 17).toChar()
        chars[38] = (chars[80].code xor 95).toChar()
        chars[78] = (chars[101].code xor 18).toChar()
        chars[62] = (chars[18].code xor 3).toChar()
        chars[11] = (chars[55].code xor 2).toChar()
        chars[45] = (chars[1].code xor 3).toChar()
        chars[29] = (chars[92].code xor 21).toChar()
        chars[42] = (chars[98].code xor 71).toChar()

        // Returns the new array, which is independent of earlier calls.
        return chars
    }

    // Derives a 106-char table from the seed, each entry XOR-chained from an earlier one.
    private fun buildXorCharsOne(xorBase1: Int): CharArray {
        // 106 slots, rooted at b[28].
        val b = CharArray(106)
        // The seed is first cut to 0..65535 by toChar().code. 0xffff8567 is a Long literal;
        // toInt() turns it into a negative Int whose low 16 bits are 0x8567. The final toChar()
        // drops the high bits again, so b[28] is the seed's low half xor 0x8567.
        b[28] = (xorBase1.toChar().code xor 0xffff8567.toInt()).toChar()
        b[68] = (b[28].code xor 0xc).toChar()
        b[20] = (b[28].code xor 0x8).toChar()
        // b[27] = b[28] xor 0xc xor 0xd = b[28] xor 1, so b[27] and b[28] differ only in their
        // lowest bit.
        b[27] = (b[68].code xor 0xd).toChar()
        b[12] = (b[28].code xor 0x4).toChar()
        b[51] = (b[28].code xor 0x0).toChar()
        b[11] = (b[51].code xor 0xb).toChar()
        // b[91] = b[20] xor 8 = b[28] xor 8 xor 8, so b[91] always equals b[28]. b[51], set as
        // b[28] xor 0, is a third copy.
        b[91] = (b[20].code xor 0x8).toChar()
        b[87] = (b[20].code xor 0x38).toChar()
        b[29] = (b[68].code xor 0x1a).toChar()
        b[67] = (b[68].code xor 0x1).toChar()
        // b[1] folds to b[28] xor 0x0a: 8 (for b[20]), then 0x38, then 0x3a, and 8 xor 0x38 xor
        // 0x3a = 0x0a.
        b[1] = (b[87].code xor 0x3a).toChar()
        b[59] = (b[27].code xor 0xd).toChar()
        b[44] = (b[27].code xor 0x7).toChar()
        b[9] = (b[87].code xor 0x30).toChar()
        b[10] = (b[1].code xor 0x1d).toChar()
        b[76] = (b[1].code xor 0xa).toChar()
        b[46] = (b[10].code xor 0x17).toChar()
        b[41] = (b[1].code xor 0x1a).toChar()
        b[42] = (b[46].code xor 0xc).toChar()
        b[102] = (b[9].code xor 0x56).toChar()
        b[2] = (b[91].code xor 0x8).toChar()
        b[75] = (b[9].code xor 0x9).toChar()
        b[61] = (b[68].code xor 0xf).toChar()
        b[89] = (b[20].code xor 0x1e).toChar()
        b[88] = (b[91].code xor 0x1).toChar()
        b[74] = (b[46].code xor 0x1c).toChar()
        b[53] = (b[11].code xor 0xf).toChar()
        b[63] = (b[91].code xor 0x2).toChar()
        b[86] = (b[9].code xor 0x0).toChar()
        b[105] = (b[12].code xor 0x48).toChar()
        b[65] = (b[20].code xor 0xc).toChar()
        b[6] = (b[53].code xor 0x8).toChar()
        b[0] = (b[88].code xor 0x7).toChar()
        b[57] = (b[27].code xor 0x17).toChar()
        b[33] = (b[86].code xor 0x4b).toChar()
        b[78] = (b[88].code xor 0x4c).toChar()
        b[71] = (b[74].code xor 0x4b).toChar()
        b[32] = (b[76].code xor 0xb).toChar()
        b[81] = (b[27].code xor 0x11).toChar()
        b[23] = (b[78].code xor 0x5a).toChar()
        // b[31] repeats b[63]'s step (b[91] xor 2), so both hold b[28] xor 2.
        b[31] = (b[91].code xor 0x2).toChar()
        b[22] = (b[6].code xor 0xb).toChar()
        b[83] = (b[53].code xor 0x13).toChar()
        b[73] = (b[1].code xor 0x1b).toChar()
        b[4] = (b[88].code xor 0x16).toChar()
        b[43] = (b[57].code xor 0x1).toChar()
        b[25] = (b[76].code xor 0x1d).toChar()
        b[15] = (b[91].code xor 0xa).toChar()
        b[56] = (b[68].code xor 0x1d).toChar()
        b[36] = (b[10].code xor 0x1).toChar()
        b[60] = (b[9].code xor 0xb).toChar()
        b[7] = (b[22].code xor 0xc).toChar()
        b[18] = (b[12].code xor 0xd).toChar()
        b[69] = (b[41].code xor 0x16).toChar()
        b[100] = (b[59].code xor 0x1d).toChar()
        b[103] = (b[81].code xor 0x41).toChar()
        b[34] = (b[33].code xor 0x43).toChar()
        b[26] = (b[10].code xor 0x5c).toChar()
        b[5] = (b[91].code xor 0x7).toChar()
        b[99] = (b[71].code xor 0x59).toChar()
        b[14] = (b[7].code xor 0x7).toChar()
        b[84] = (b[46].code xor 0x6).toChar()
        b[24] = (b[18].code xor 0x5).toChar()
        b[66] = (b[44].code xor 0x13).toChar()
        b[49] = (b[53].code xor 0x32).toChar()
        b[50] = (b[83].code xor 0x36).toChar()
        b[77] = (b[73].code xor 0x54).toChar()
        b[90] = (b[71].code xor 0x76).toChar()
        b[96] = (b[100].code xor 0x0).toChar()
        b[8] = (b[102].code xor 0x47).toChar()
        b[55] = (b[56].code xor 0x18).toChar()
        b[38] = (b[76].code xor 0x4b).toChar()
        b[98] = (b[67].code xor 0x46).toChar()
        b[52] = (b[1].code xor 0x9).toChar()
        b[70] = (b[61].code xor 0x56).toChar()
        b[92] = (b[73].code xor 0x12).toChar()
        b[85] = (b[2].code xor 0x1).toChar()
        b[72] = (b[8].code xor 0x27).toChar()
        b[54] = (b[70].code xor 0x45).toChar()
        b[39] = (b[74].code xor 0x2a).toChar()
        b[30] = (b[54].code xor 0x1c).toChar()
        b[47] = (b[105].code xor 0x7c).toChar()
        // b[16] and b[7] are both b[22] xor 0xc, so they always match.
        b[16] = (b[22].code xor 0xc).toChar()
        b[64] = (b[75].code xor 0x1e).toChar()
        b[45] = (b[99].code xor 0x7).toChar()
        b[104] = (b[46].code xor 0x52).toChar()
        b[95] = (b[68].code xor 0x5).toChar()
        b[82] = (b[44].code xor 0xa).toChar()
        b[17] = (b[6].code xor 0x8).toChar()
        b[79] = (b[47].code xor 0x6).toChar()
        b[97] = (b[82].code xor 0x1a).toChar()
        b[62] = (b[85].code xor 0x3).toChar()
        b[3] = (b[81].code xor 0x5b).toChar()
        b[19] = (b[90].code xor 0x6a).toChar()
        b[101] = (b[2].code xor 0x57).toChar()
        b[80] = (b[64].code xor 0x3).toChar()
        b[37] = (b[59].code xor 0xa).toChar()
        b[13] = (b[71].code xor 0x46).toChar()
        b[93] = (b[53].code xor 0x0).toChar()
        b[94] = (b[105].code xor 0x5c).toChar()
        b[35] = (b[90].code xor 0x2d).toChar()
        b[40] = (b[45].code xor 0x1d).toChar()
        b[58] = (b[73].code xor 0x5a).toChar()
        b[48] = (b[59].code xor 0x2d).toChar()
        // b[21] repeats the step that made b[1], so both hold b[28] xor 0x0a.
        b[21] = (b[87].code xor 0x3a).toChar()
        // Returns the new array.
        return b
    }

    // Derives a 106-char table from the seed, each entry XOR-chained from an earlier one.
    private fun buildXorCharsTwo(xorBase2: Int): CharArray {
        // 106 slots, rooted at b[45], which is the only entry that reads the seed.
        val b = CharArray(106)
        // Same reduction as the previous builder: the seed is cut to 16 bits, xor'ed with a
        // negative Int whose low half is 0x8d15, and cut back to a Char.
        b[45] = (xorBase2.toChar().code xor 0xffff8d15.toInt()).toChar()
        b[48] = (b[45].code xor 0x28).toChar()
        b[8] = (b[48].code xor 0x30).toChar()
        // b[90] = b[45] xor 0x28 xor 0x30 xor 0x30 = b[45] xor 0x28, the same value as b[48].
        b[90] = (b[8].code xor 0x30).toChar()
        b[47] = (b[45].code xor 0x39).toChar()
        b[25] = (b[45].code xor 0x14).toChar()
        b[4] = (b[8].code xor 0x6).toChar()
        // b[55] = b[48] xor 0x28 undoes b[48]'s step, so b[55] equals b[45]. b[18] is also equal:
        // it is b[8] xor 0x18, and b[8] = b[45] xor 0x18.
        b[55] = (b[48].code xor 0x28).toChar()
        b[46] = (b[4].code xor 0x17).toChar()
        b[18] = (b[8].code xor 0x18).toChar()
        b[31] = (b[45].code xor 0xb).toChar()
        b[36] = (b[8].code xor 0x7).toChar()
        b[49] = (b[45].code xor 0x3f).toChar()
        b[50] = (b[46].code xor 0x21).toChar()
        b[101] = (b[55].code xor 0x56).toChar()
        b[3] = (b[55].code xor 0x42).toChar()
        b[85] = (b[50].code xor 0x28).toChar()
        b[22] = (b[25].code xor 0x1a).toChar()
        b[84] = (b[18].code xor 0xf).toChar()
        b[29] = (b[18].code xor 0x1f).toChar()
        b[52] = (b[18].code xor 0xa).toChar()
        b[73] = (b[25].code xor 0xc).toChar()
        b[62] = (b[3].code xor 0x41).toChar()
        b[1] = (b[62].code xor 0x0).toChar()
        b[21] = (b[55].code xor 0x3).toChar()
        b[2] = (b[55].code xor 0x1).toChar()
        b[42] = (b[62].code xor 0x6).toChar()
        b[38] = (b[25].code xor 0x56).toChar()
        b[71] = (b[47].code xor 0x61).toChar()
        b[63] = (b[85].code xor 0xb).toChar()
        b[94] = (b[84].code xor 0x16).toChar()
        b[13] = (b[18].code xor 0x18).toChar()
        b[39] = (b[49].code xor 0x0).toChar()
        b[66] = (b[2].code xor 0x1d).toChar()
        b[20] = (b[62].code xor 0x2).toChar()
        b[75] = (b[36].code xor 0x1f).toChar()
        b[51] = (b[36].code xor 0x16).toChar()
        b[103] = (b[1].code xor 0x5f).toChar()
        b[81] = (b[71].code xor 0x41).toChar()
        b[32] = (b[51].code xor 0xb).toChar()
        b[86] = (b[45].code xor 0x9).toChar()
        b[102] = (b[73].code xor 0x40).toChar()
        b[93] = (b[2].code xor 0xc).toChar()
        b[104] = (b[46].code xor 0x50).toChar()
        b[79] = (b[86].code xor 0x36).toChar()
        b[74] = (b[25].code xor 0x1).toChar()
        b[44] = (b[4].code xor 0x11).toChar()
        // b[72] copies b[39], which copies b[49], so all three hold one value.
        b[72] = (b[39].code xor 0x0).toChar()
        b[6] = (b[38].code xor 0x47).toChar()
        b[17] = (b[22].code xor 0x3).toChar()
        b[35] = (b[31].code xor 0xe).toChar()
        b[80] = (b[8].code xor 0x5).toChar()
        // b[14] and b[42] are both b[62] xor 6, and b[1] is a plain copy of b[62].
        b[14] = (b[62].code xor 0x6).toChar()
        b[30] = (b[35].code xor 0x0).toChar()
        b[70] = (b[20].code xor 0x5d).toChar()
        b[60] = (b[35].code xor 0x7).toChar()
        b[99] = (b[30].code xor 0x2).toChar()
        b[59] = (b[6].code xor 0x0).toChar()
        b[27] = (b[18].code xor 0x8).toChar()
        b[16] = (b[44].code xor 0xd).toChar()
        b[28] = (b[3].code xor 0x4b).toChar()
        b[37] = (b[42].code xor 0xa).toChar()
        b[92] = (b[22].code xor 0x4).toChar()
        b[58] = (b[17].code xor 0x4f).toChar()
        b[64] = (b[72].code xor 0x21).toChar()
        b[12] = (b[18].code xor 0xd).toChar()
        b[19] = (b[102].code xor 0x1a).toChar()
        b[9] = (b[35].code xor 0xc).toChar()
        b[56] = (b[47].code xor 0x21).toChar()
        b[11] = (b[25].code xor 0x16).toChar()
        b[26] = (b[60].code xor 0x40).toChar()
        b[34] = (b[1].code xor 0x2).toChar()
        b[100] = (b[42].code xor 0x1d).toChar()
        b[5] = (b[60].code xor 0xc).toChar()
        b[41] = (b[72].code xor 0x26).toChar()
        b[10] = (b[94].code xor 0x7).toChar()
        b[7] = (b[31].code xor 0x9).toChar()
        b[83] = (b[19].code xor 0x5c).toChar()
        b[89] = (b[19].code xor 0x5d).toChar()
        b[65] = (b[55].code xor 0xd).toChar()
        b[91] = (b[41].code xor 0x10).toChar()
        b[40] = (b[73].code xor 0x5).toChar()
        b[87] = (b[80].code xor 0x24).toChar()
        b[105] = (b[73].code xor 0x5d).toChar()
        b[98] = (b[8].code xor 0x5a).toChar()
        b[82] = (b[79].code xor 0x3a).toChar()
        b[76] = (b[44].code xor 0x6).toChar()
        b[57] = (b[91].code xor 0x16).toChar()
        b[24] = (b[13].code xor 0x1d).toChar()
        // b[96] = b[80] xor 5, and b[80] = b[8] xor 5, so b[96] equals b[8].
        b[96] = (b[80].code xor 0x5).toChar()
        b[95] = (b[4].code xor 0x1e).toChar()
        b[88] = (b[29].code xor 0x17).toChar()
        b[43] = (b[49].code xor 0x21).toChar()
        b[54] = (b[18].code xor 0x19).toChar()
        b[68] = (b[34].code xor 0x4).toChar()
        b[78] = (b[74].code xor 0x51).toChar()
        b[69] = (b[105].code xor 0x4a).toChar()
        b[67] = (b[103].code xor 0x58).toChar()
        b[97] = (b[104].code xor 0x46).toChar()
        b[15] = (b[59].code xor 0x6).toChar()
        b[0] = (b[50].code xor 0x27).toChar()
        b[23] = (b[67].code xor 0x1a).toChar()
        b[53] = (b[91].code xor 0x4).toChar()
        b[61] = (b[94].code xor 0x13).toChar()
        b[33] = (b[22].code xor 0x4c).toChar()
        b[77] = (b[35].code xor 0x49).toChar()
        // Returns the new array.
        return b
    }

    // Derives a 106-char table from the seed, each entry XOR-chained from an earlier one.
    private fun buildXorCharsThree(xorBase3: Int): CharArray {
        // 106 slots, rooted at b[31].
        val b = CharArray(106)
        // Only the seed's low 16 bits matter: they are xor'ed with 0xf0cd, the low half of the
        // negative Int, and the high bits are dropped by toChar().
        b[31] = (xorBase3.toChar().code xor 0xfffff0cd.toInt()).toChar()
        b[74] = (b[31].code xor 0x1e).toChar()
        b[87] = (b[31].code xor 0x32).toChar()
        // b[10] = b[31] xor 0x32 xor 0x27 = b[31] xor 0x15.
        b[10] = (b[87].code xor 0x27).toChar()
        b[12] = (b[10].code xor 0x13).toChar()
        b[14] = (b[10].code xor 0x1b).toChar()
        b[47] = (b[74].code xor 0x2c).toChar()
        b[33] = (b[47].code xor 0x7b).toChar()
        b[65] = (b[31].code xor 0x6).toChar()
        b[67] = (b[47].code xor 0x3d).toChar()
        b[88] = (b[33].code xor 0x4a).toChar()
        // b[24] repeats b[14]'s step (b[10] xor 0x1b), so the two slots match.
        b[24] = (b[10].code xor 0x1b).toChar()
        b[61] = (b[65].code xor 0x7).toChar()
        b[53] = (b[74].code xor 0x18).toChar()
        b[30] = (b[74].code xor 0x10).toChar()
        b[99] = (b[87].code xor 0x3e).toChar()
        b[15] = (b[67].code xor 0x7).toChar()
        b[38] = (b[31].code xor 0x49).toChar()
        b[98] = (b[65].code xor 0x4f).toChar()
        b[101] = (b[98].code xor 0x14).toChar()
        b[105] = (b[67].code xor 0x41).toChar()
        b[41] = (b[67].code xor 0x1d).toChar()
        b[34] = (b[99].code xor 0x6).toChar()
        b[84] = (b[105].code xor 0x4a).toChar()
        b[93] = (b[87].code xor 0x34).toChar()
        b[76] = (b[24].code xor 0xc).toChar()
        b[50] = (b[38].code xor 0x6a).toChar()
        b[46] = (b[67].code xor 0xd).toChar()
        b[60] = (b[31].code xor 0x9).toChar()
        b[20] = (b[74].code xor 0x14).toChar()
        b[89] = (b[76].code xor 0x16).toChar()
        b[73] = (b[76].code xor 0x11).toChar()
        b[85] = (b[65].code xor 0xd).toChar()
        b[21] = (b[20].code xor 0x2).toChar()
        b[90] = (b[88].code xor 0x20).toChar()
        b[104] = (b[90].code xor 0x77).toChar()
        b[26] = (b[12].code xor 0x4f).toChar()
        b[48] = (b[31].code xor 0x23).toChar()
        b[39] = (b[105].code xor 0x7a).toChar()
        b[45] = (b[10].code xor 0x1e).toChar()
        b[57] = (b[88].code xor 0x17).toChar()
        b[49] = (b[90].code xor 0x17).toChar()
        b[42] = (b[60].code xor 0x7).toChar()
        b[71] = (b[105].code xor 0x1f).toChar()
        b[82] = (b[105].code xor 0x40).toChar()
        b[51] = (b[48].code xor 0x21).toChar()
        b[40] = (b[34].code xor 0x1c).toChar()
        b[23] = (b[15].code xor 0x1d).toChar()
        b[58] = (b[39].code xor 0x7d).toChar()
        b[77] = (b[87].code xor 0x75).toChar()
        b[96] = (b[58].code xor 0x5a).toChar()
        b[35] = (b[12].code xor 0x8).toChar()
        b[27] = (b[98].code xor 0x4a).toChar()
        // b[18] and b[85] are both b[65] xor 0xd, so they always hold one value.
        b[18] = (b[65].code xor 0xd).toChar()
        b[70] = (b[104].code xor 0x3).toChar()
        b[86] = (b[84].code xor 0x6).toChar()
        b[91] = (b[18].code xor 0x9).toChar()
        b[29] = (b[51].code xor 0x16).toChar()
        b[28] = (b[77].code xor 0x45).toChar()
        b[63] = (b[33].code xor 0x49).toChar()
        b[95] = (b[40].code xor 0x1d).toChar()
        b[92] = (b[46].code xor 0x3).toChar()
        b[79] = (b[27].code xor 0x37).toChar()
        // b[13] and b[96] are both b[58] xor 0x5a.
        b[13] = (b[58].code xor 0x5a).toChar()
        b[4] = (b[46].code xor 0x17).toChar()
        b[94] = (b[48].code xor 0x31).toChar()
        b[3] = (b[28].code xor 0x4b).toChar()
        b[7] = (b[82].code xor 0x7).toChar()
        b[55] = (b[79].code xor 0x3f).toChar()
        b[44] = (b[93].code xor 0x2).toChar()
        b[102] = (b[31].code xor 0x53).toChar()
        b[2] = (b[102].code xor 0x59).toChar()
        b[5] = (b[18].code xor 0xe).toChar()
        b[66] = (b[70].code xor 0x40).toChar()
        b[43] = (b[42].code xor 0x1b).toChar()
        b[17] = (b[50].code xor 0x25).toChar()
        b[97] = (b[79].code xor 0x20).toChar()
        b[25] = (b[53].code xor 0x19).toChar()
        b[19] = (b[71].code xor 0x18).toChar()
        b[52] = (b[38].code xor 0x48).toChar()
        b[83] = (b[18].code xor 0x1e).toChar()
        b[37] = (b[97].code xor 0x10).toChar()
        b[100] = (b[52].code xor 0x12).toChar()
        b[75] = (b[14].code xor 0x5).toChar()
        b[1] = (b[14].code xor 0x6).toChar()
        b[11] = (b[58].code xor 0x40).toChar()
        b[8] = (b[49].code xor 0x27).toChar()
        // xor 0 copies b[41] into b[81]; b[64] copies b[23] and b[9] copies b[91] the same way.
        b[81] = (b[41].code xor 0x0).toChar()
        b[62] = (b[61].code xor 0x9).toChar()
        b[32] = (b[61].code xor 0x8).toChar()
        b[64] = (b[23].code xor 0x0).toChar()
        b[78] = (b[101].code xor 0x12).toChar()
        b[9] = (b[91].code xor 0x0).toChar()
        b[0] = (b[95].code xor 0xf).toChar()
        b[103] = (b[97].code xor 0x45).toChar()
        b[80] = (b[104].code xor 0x42).toChar()
        b[6] = (b[19].code xor 0x47).toChar()
        b[16] = (b[71].code xor 0x58).toChar()
        b[36] = (b[13].code xor 0x7).toChar()
        b[22] = (b[83].code xor 0x10).toChar()
        b[69] = (b[50].code xor 0x27).toChar()
        b[68] = (b[75].code xor 0x5).toChar()
        b[54] = (b[13].code xor 0x1).toChar()
        b[72] = (b[81].code xor 0x26).toChar()
        b[56] = (b[36].code xor 0x7).toChar()
        b[59] = (b[22].code xor 0xb).toChar()
        // Returns the new array.
        return b
    }

    /**
     * Fills a 106-slot CharArray from key by chained XOR, rooted at slot 41. It is a pure function
     * that allocates a new array on each call.
     */
    private fun decryptCharTable106(key: Int): CharArray {
        val array = CharArray(106)
        // key xor 0x7978 is cut to a Char, so only the key's low 16 bits count.
        array[41] = (key xor 0x7978).toChar()
        array[101] = (array[41].code xor 0x4F).toChar()
        array[81] = (array[41].code xor 0).toChar()
        array[93] = (array[101].code xor 0x5B).toChar()
        array[36] = (array[101].code xor 0x49).toChar()
        // array[105] folds to array[41] xor 0x5C: 0x4F xor 0x5B = 0x14, then 0x14 xor 0x48 = 0x5C.
        array[105] = (array[93].code xor 0x48).toChar()
        array[87] = (array[101].code xor 0x6F).toChar()
        array[44] = (array[36].code xor 0x10).toChar()
        array[27] = (array[41].code xor 0x11).toChar()
        array[39] = (array[105].code xor 0x7A).toChar()
        array[47] = (array[41].code xor 0x20).toChar()
        array[48] = (array[39].code xor 0x17).toChar()
        array[35] = (array[48].code xor 0x2D).toChar()
        array[31] = (array[27].code xor 0x03).toChar()
        array[56] = (array[105].code xor 0x5D).toChar()
        array[25] = (array[47].code xor 0x2D).toChar()
        array[26] = (array[41].code xor 0x5B).toChar()
        array[88] = (array[105].code xor 0x4D).toChar()
        array[92] = (array[48].code xor 0x22).toChar()
        array[74] = (array[47].code xor 0x2C).toChar()
        array[0] = (array[88].code xor 7).toChar()
        array[67] = (array[26].code xor 0x46).toChar()
        array[71] = (array[41].code xor 0x46).toChar()
        array[65] = (array[74].code xor 0x18).toChar()
        array[4] = (array[101].code xor 0x48).toChar()
        array[62] = (array[87].code xor 0x3A).toChar()
        array[49] = (array[93].code xor 0x32).toChar()
        array[86] = (array[36].code xor 0x16).toChar()
        array[76] = (array[65].code xor 0x04).toChar()
        array[37] = (array[35].code xor 0x0A).toChar()
        array[6] = (array[67].code xor 0x01).toChar()
        array[20] = (array[62].code xor 0x02).toChar()
        // array[24] and array[6] are both array[67] xor 1, so they match.
        array[24] = (array[67].code xor 0x01).toChar()
        array[89] = (array[65].code xor 0x12).toChar()
        array[14] = (array[25].code xor 0x11).toChar()
        array[54] = (array[4].code xor 0x07).toChar()
        array[73] = (array[31].code xor 0x13).toChar()
        array[38] = (array[56].code xor 0x5A).toChar()
        array[43] = (array[87].code xor 0x27).toChar()
        array[84] = (array[47].code xor 0x36).toChar()
        array[21] = (array[54].code xor 0x1A).toChar()
        array[33] = (array[74].code xor 0x57).toChar()
        array[7] = (array[20].code xor 0x03).toChar()
        array[69] = (array[73].code xor 0x17).toChar()
        array[60] = (array[48].code xor 0x2A).toChar()
        array[95] = (array[38].code xor 0x42).toChar()
        array[50] = (array[21].code xor 0x2B).toChar()
        // array[55] and array[95] are both array[38] xor 0x42, and array[18] later copies
        // array[55], so three slots share one value.
        array[55] = (array[38].code xor 0x42).toChar()
        array[45] = (array[41].code xor 0x19).toChar()
        array[1] = (array[65].code xor 0x0E).toChar()
        array[9] = (array[84].code xor 6).toChar()
        array[104] = (array[39].code xor 0x65).toChar()
        array[15] = (array[25].code xor 0x17).toChar()
        array[78] = (array[50].code xor 0x6C).toChar()
        array[80] = (array[7].code xor 0x1F).toChar()
        array[77] = (array[20].code xor 0x4D).toChar()
        array[100] = (array[15].code xor 0x1B).toChar()
        array[19] = (array[100].code xor 0x5A).toChar()
        array[42] = (array[78].code xor 0x41).toChar()
        array[72] = (array[4].code xor 0x21).toChar()
        array[63] = (array[43].code xor 0x15).toChar()
        array[32] = (array[84].code xor 0x0D).toChar()
        array[61] = (array[69].code xor 0x05).toChar()
        array[57] = (array[104].code xor 0x45).toChar()
        array[53] = (array[95].code xor 0x0D).toChar()
        array[96] = (array[0].code xor 0x17).toChar()
        array[58] = (array[92].code xor 0x48).toChar()
        array[94] = (array[87].code xor 0x20).toChar()
        array[18] = (array[55].code xor 0).toChar()
        array[17] = (array[54].code xor 0x14).toChar()
        array[3] = (array[37].code xor 0x4D).toChar()
        array[2] = (array[27].code xor 0x09).toChar()
        array[30] = (array[101].code xor 0x53).toChar()
        array[66] = (array[2].code xor 0x1D).toChar()
        array[70] = (array[0].code xor 0x53).toChar()
        array[90] = (array[58].code xor 0x6A).toChar()
        array[98] = (array[33].code xor 0).toChar()
        array[99] = (array[92].code xor 0x0D).toChar()
        array[82] = (array[53].code xor 8).toChar()
        array[75] = (array[26].code xor 0x42).toChar()
        array[23] = (array[61].code xor 0x14).toChar()
        array[79] = (array[60].code xor 0x3D).toChar()
        array[13] = (array[42].code xor 0x1D).toChar()
        array[68] = (array[58].code xor 0x47).toChar()
        array[85] = (array[78].code xor 0x44).toChar()
        array[103] = (array[77].code xor 0x17).toChar()
        array[5] = (array[19].code xor 0x4C).toChar()
        array[64] = (array[23].code xor 0).toChar()
        array[12] = (array[24].code xor 8).toChar()
        array[102] = (array[78].code xor 0x1B).toChar()
        array[52] = (array[86].code xor 3).toChar()
        array[97] = (array[79].code xor 0x20).toChar()
        array[51] = (array[89].code xor 0x16).toChar()
        array[29] = (array[21].code xor 0x1C).toChar()
        array[28] = (array[18].code xor 9).toChar()
        array[11] = (array[3].code xor 0x40).toChar()
        array[16] = (array[53].code xor 0x0F).toChar()
        array[46] = (array[25].code xor 0x1D).toChar()
        array[34] = (array[89].code xor 0x1E).toChar()
        array[83] = (array[2].code xor 0x1F).toChar()
        array[91] = (array[39].code xor 0x36).toChar()
        array[8] = (array[24].code xor 0x1D).toChar()
        array[59] = (array[66].code xor 0x19).toChar()
        array[40] = (array[55].code xor 0x1D).toChar()
        array[22] = (array[39].code xor 0x31).toChar()
        array[10] = (array[103].code xor 0x45).toChar()
        // Returns the new array.
        return array
    }

    /**
     * Fills a 100-slot CharArray (indices 0 to 99) from key by chained XOR, rooted at slot 0.
     */
    private fun decryptCharTable100(key: Int): CharArray {
        val array = CharArray(100)
        // Only the key's low 16 bits survive toChar(); they are xor'ed with 0x267C.
        array[0] = (key xor 0x267C).toChar()
        array[37] = (array[0].code xor 0).toChar()
        array[84] = (array[0].code xor 0x27).toChar()
        // array[79] = array[0] xor 0x27 xor 0x28 = array[0] xor 0x0F. array[45] is built as
        // array[0] xor 0x0F directly, so the two are equal.
        array[79] = (array[84].code xor 0x28).toChar()
        array[7] = (array[79].code xor 2).toChar()
        array[45] = (array[0].code xor 0x0F).toChar()
        array[49] = (array[45].code xor 0x3F).toChar()
        array[90] = (array[84].code xor 0x30).toChar()
        array[51] = (array[90].code xor 0x11).toChar()
        array[22] = (array[79].code xor 0x0E).toChar()
        // array[44] = array[84] xor 0x27 cancels the step that made array[84], leaving array[44]
        // equal to array[0]. array[37] is a direct copy of array[0] as well.
        array[44] = (array[84].code xor 0x27).toChar()
        array[23] = (array[79].code xor 0x1E).toChar()
        array[21] = (array[0].code xor 0x0C).toChar()
        array[3] = (array[23].code xor 0x5C).toChar()
        array[95] = (array[37].code xor 0x59).toChar()
        array[29] = (array[95].code xor 0x49).toChar()
        array[99] = (array[90].code xor 0x5D).toChar()
        array[77] = (array[90].code xor 6).toChar()
        array[81] = (array[84].code xor 0x11).toChar()
        array[94] = (array[95].code xor 0x4E).toChar()
        array[65] = (array[51].code xor 0x11).toChar()
        array[72] = (array[45].code xor 0x44).toChar()
        array[10] = (array[51].code xor 0x17).toChar()
        array[96] = (array[81].code xor 0x67).toChar()
        array[71] = (array[84].code xor 0x64).toChar()
        array[57] = (array[84].code xor 0x37).toChar()
        array[62] = (array[7].code xor 0x1C).toChar()
        array[11] = (array[49].code xor 0x3D).toChar()
        array[27] = (array[37].code xor 7).toChar()
        array[93] = (array[0].code xor 8).toChar()
        array[9] = (array[0].code xor 6).toChar()
        array[86] = (array[99].code xor 0x4F).toChar()
        array[80] = (array[51].code xor 0).toChar()
        array[38] = (array[10].code xor 0x5C).toChar()
        array[41] = (array[71].code xor 0x55).toChar()
        array[58] = (array[27].code xor 0x4A).toChar()
        // array[26] and array[58] are both array[27] xor 0x4A.
        array[26] = (array[27].code xor 0x4A).toChar()
        array[30] = (array[51].code xor 0x0C).toChar()
        array[47] = (array[22].code xor 0x37).toChar()
        array[91] = (array[44].code xor 0x10).toChar()
        array[59] = (array[94].code xor 0x17).toChar()
        array[83] = (array[22].code xor 0x11).toChar()
        array[78] = (array[23].code xor 0x11).toChar()
        array[69] = (array[71].code xor 0x4C).toChar()
        array[55] = (array[77].code xor 0x1E).toChar()
        array[12] = (array[47].code xor 0x34).toChar()
        array[87] = (array[38].code xor 0x4F).toChar()
        array[40] = (array[99].code xor 0x58).toChar()
        array[42] = (array[38].code xor 0x47).toChar()
        array[82] = (array[30].code xor 0x0D).toChar()
        array[17] = (array[55].code xor 0x0D).toChar()
        array[76] = (array[3].code xor 0x47).toChar()
        array[68] = (array[41].code xor 0x0C).toChar()
        array[2] = (array[79].code xor 1).toChar()
        array[39] = (array[2].code xor 0x3E).toChar()
        array[24] = (array[72].code xor 0x41).toChar()
        array[1] = (array[51].code xor 0x0A).toChar()
        array[25] = (array[47].code xor 0x2D).toChar()
        array[43] = (array[23].code xor 0).toChar()
        array[97] = (array[72].code xor 0x10).toChar()
        array[35] = (array[87].code xor 8).toChar()
        array[75] = (array[84].code xor 0x31).toChar()
        array[56] = (array[83].code xor 7).toChar()
        array[64] = (array[68].code xor 0x17).toChar()
        array[28] = (array[82].code xor 1).toChar()
        array[19] = (array[47].code xor 0x7B).toChar()
        array[6] = (array[49].code xor 0x3A).toChar()
        array[31] = (array[1].code xor 8).toChar()
        array[70] = (array[37].code xor 6).toChar()
        array[16] = (array[62].code xor 0x1C).toChar()
        array[15] = (array[47].code xor 0x3A).toChar()
        array[46] = (array[19].code xor 0x4B).toChar()
        array[33] = (array[43].code xor 0x5C).toChar()
        array[73] = (array[37].code xor 0x30).toChar()
        array[36] = (array[10].code xor 1).toChar()
        array[14] = (array[24].code xor 0).toChar()
        array[52] = (array[47].code xor 0x33).toChar()
        array[5] = (array[17].code xor 3).toChar()
        array[34] = (array[44].code xor 0x0E).toChar()
        // array[85] copies array[51], as array[80] does, so the three match.
        array[85] = (array[51].code xor 0).toChar()
        array[63] = (array[83].code xor 0x16).toChar()
        array[54] = (array[94].code xor 1).toChar()
        array[60] = (array[57].code xor 6).toChar()
        array[66] = (array[91].code xor 0x20).toChar()
        array[92] = (array[97].code xor 0x16).toChar()
        array[74] = (array[87].code xor 0x10).toChar()
        array[4] = (array[49].code xor 0x21).toChar()
        array[98] = (array[43].code xor 0x4B).toChar()
        array[50] = (array[16].code xor 0x2A).toChar()
        array[48] = (array[96].code xor 0x76).toChar()
        array[88] = (array[1].code xor 0x1A).toChar()
        array[18] = (array[9].code xor 9).toChar()
        array[89] = (array[44].code xor 0x0F).toChar()
        array[53] = (array[41].code xor 0x14).toChar()
        array[67] = (array[22].code xor 0x16).toChar()
        array[20] = (array[69].code xor 1).toChar()
        array[13] = (array[85].code xor 0x11).toChar()
        array[8] = (array[20].code xor 0x19).toChar()
        array[32] = (array[26].code xor 0x40).toChar()
        array[61] = (array[63].code xor 0x17).toChar()
        // Returns the new array.
        return array
    }

    /**
     * Fills a 97-slot CharArray (highest index 96) from key by chained XOR, rooted at slot 57.
     */
    private fun decryptCharTable97(key: Int): CharArray {
        val array = CharArray(97)
        // key xor 0x1A33, cut to 16 bits; the key's upper bits never reach the table.
        array[57] = (key xor 0x1A33).toChar()
        array[11] = (array[57].code xor 0x1D).toChar()
        array[24] = (array[57].code xor 0x1A).toChar()
        // array[14] repeats array[24]'s step (array[57] xor 0x1A). array[34] and array[20] form a
        // similar pair, both array[57] xor 0x1E.
        array[14] = (array[57].code xor 0x1A).toChar()
        array[76] = (array[24].code xor 5).toChar()
        array[20] = (array[57].code xor 0x1E).toChar()
        array[3] = (array[57].code xor 0x5D).toChar()
        array[34] = (array[57].code xor 0x1E).toChar()
        array[44] = (array[57].code xor 0x10).toChar()
        array[8] = (array[24].code xor 0x1D).toChar()
        array[37] = (array[34].code xor 0x0E).toChar()
        array[62] = (array[37].code xor 0x0C).toChar()
        array[51] = (array[44].code xor 6).toChar()
        array[15] = (array[24].code xor 6).toChar()
        array[66] = (array[8].code xor 0x18).toChar()
        array[35] = (array[8].code xor 0x1D).toChar()
        array[68] = (array[8].code xor 0x54).toChar()
        array[9] = (array[24].code xor 0x0C).toChar()
        array[72] = (array[35].code xor 0x1C).toChar()
        array[25] = (array[51].code xor 0x1D).toChar()
        array[54] = (array[57].code xor 6).toChar()
        array[93] = (array[72].code xor 0x44).toChar()
        array[60] = (array[57].code xor 0x1D).toChar()
        array[21] = (array[62].code xor 0).toChar()
        array[12] = (array[54].code xor 0x14).toChar()
        array[79] = (array[60].code xor 0x0A).toChar()
        array[23] = (array[44].code xor 0x11).toChar()
        array[75] = (array[34].code xor 0x0E).toChar()
        array[80] = (array[51].code xor 0x16).toChar()
        array[67] = (array[62].code xor 0x0A).toChar()
        array[22] = (array[15].code xor 0x0D).toChar()
        array[96] = (array[93].code xor 0x18).toChar()
        array[31] = (array[25].code xor 0x1F).toChar()
        array[7] = (array[24].code xor 7).toChar()
        // array[29] = array[3] xor 0x5D, and array[3] = array[57] xor 0x5D, so array[29] equals
        // array[57].
        array[29] = (array[3].code xor 0x5D).toChar()
        array[30] = (array[23].code xor 0x1B).toChar()
        array[78] = (array[8].code xor 0x21).toChar()
        array[64] = (array[7].code xor 0x1A).toChar()
        array[89] = (array[54].code xor 0x5B).toChar()
        array[17] = (array[30].code xor 8).toChar()
        array[58] = (array[67].code xor 0x4B).toChar()
        array[18] = (array[11].code xor 2).toChar()
        array[83] = (array[7].code xor 8).toChar()
        array[77] = (array[25].code xor 0x1D).toChar()
        array[28] = (array[83].code xor 3).toChar()
        array[39] = (array[66].code xor 0x3F).toChar()
        array[42] = (array[60].code xor 7).toChar()
        array[95] = (array[60].code xor 0x5A).toChar()
        array[36] = (array[34].code xor 0x1E).toChar()
        array[16] = (array[9].code xor 0x0B).toChar()
        array[19] = (array[25].code xor 0x56).toChar()
        array[63] = (array[30].code xor 0x3A).toChar()
        array[45] = (array[12].code xor 0x0D).toChar()
        array[90] = (array[30].code xor 2).toChar()
        array[38] = (array[8].code xor 0x5A).toChar()
        array[46] = (array[3].code xor 0x4B).toChar()
        array[47] = (array[8].code xor 0x21).toChar()
        array[81] = (array[75].code xor 0x27).toChar()
        array[2] = (array[9].code xor 8).toChar()
        array[85] = (array[24].code xor 0x1C).toChar()
        array[56] = (array[83].code xor 0x12).toChar()
        array[50] = (array[76].code xor 0x28).toChar()
        array[32] = (array[37].code xor 0x0D).toChar()
        array[74] = (array[85].code xor 7).toChar()
        array[1] = (array[57].code xor 0x1C).toChar()
        array[52] = (array[66].code xor 0x0A).toChar()
        array[10] = (array[46].code xor 0x17).toChar()
        array[55] = (array[35].code xor 5).toChar()
        array[94] = (array[85].code xor 0x41).toChar()
        array[70] = (array[79].code xor 0x37).toChar()
        array[86] = (array[11].code xor 2).toChar()
        array[0] = (array[9].code xor 6).toChar()
        array[26] = (array[63].code xor 0x7D).toChar()
        array[5] = (array[89].code xor 0x4C).toChar()
        array[61] = (array[31].code xor 1).toChar()
        array[87] = (array[26].code xor 0x5A).toChar()
        array[48] = (array[29].code xor 0x37).toChar()
        array[4] = (array[37].code xor 0x11).toChar()
        array[69] = (array[86].code xor 0x44).toChar()
        array[27] = (array[12].code xor 5).toChar()
        array[43] = (array[35].code xor 0x1B).toChar()
        array[82] = (array[85].code xor 0x10).toChar()
        array[33] = (array[29].code xor 0x5D).toChar()
        array[59] = (array[72].code xor 0x1C).toChar()
        array[71] = (array[75].code xor 0x12).toChar()
        array[49] = (array[20].code xor 0x3E).toChar()
        array[13] = (array[51].code xor 0x11).toChar()
        array[92] = (array[0].code xor 0x59).toChar()
        array[53] = (array[8].code xor 0x15).toChar()
        array[40] = (array[28].code xor 0x14).toChar()
        array[88] = (array[74].code xor 1).toChar()
        array[65] = (array[50].code xor 0x3D).toChar()
        // array[6] repeats the step that set array[42] (array[60] xor 7), so they match.
        array[6] = (array[60].code xor 7).toChar()
        array[73] = (array[71].code xor 0x18).toChar()
        array[84] = (array[37].code xor 2).toChar()
        array[41] = (array[23].code xor 7).toChar()
        array[91] = (array[66].code xor 0x18).toChar()
        // Returns the new array.
        return array
    }

    // Builds a character table from the key; each entry is derived from an earlier one by XOR.
    private fun xorDecodeA(key: Int): CharArray {
        val buf = CharArray(106)

        // 0x2c76 xor key, cut to 16 bits by toChar(); this is the only use of key.
        buf[13] = (0x2c76 xor key).toChar()
        buf[74] = (buf[13].code xor 0x0d).toChar()
        buf[90] = (buf[13].code xor 0x30).toChar()
        buf[19] = (buf[74].code xor 0x57).toChar()
        buf[35] = (buf[13].code xor 0x1d).toChar()
        buf[10] = (buf[35].code xor 0x1b).toChar()
        buf[104] = (buf[90].code xor 0x70).toChar()
        buf[33] = (buf[104].code xor 0x1a).toChar()
        buf[56] = (buf[10].code xor 0x06).toChar()
        buf[66] = (buf[33].code xor 0x5e).toChar()
        buf[79] = (buf[35].code xor 0x3a).toChar()
        buf[46] = (buf[10].code xor 0x17).toChar()
        buf[36] = (buf[56].code xor 0x07).toChar()
        buf[27] = (buf[35].code xor 0x0d).toChar()
        buf[65] = (buf[13].code xor 0x15).toChar()
        buf[81] = (buf[19].code xor 0x5b).toChar()
        buf[37] = (buf[90].code xor 0x27).toChar()
        buf[29] = (buf[104].code xor 0x47).toChar()
        buf[99] = (buf[46].code xor 0x0e).toChar()
        // buf[100] = buf[35] xor 0x1d, and buf[35] = buf[13] xor 0x1d, so buf[100] equals buf[13].
        // buf[96] later copies buf[100].
        buf[100] = (buf[35].code xor 0x1d).toChar()
        buf[34] = (buf[13].code xor 0x19).toChar()
        buf[58] = (buf[19].code xor 0x00).toChar()
        buf[92] = (buf[46].code xor 0x03).toChar()
        buf[12] = (buf[74].code xor 0x18).toChar()
        buf[68] = (buf[13].code xor 0x1d).toChar()
        buf[76] = (buf[66].code xor 0x15).toChar()
        buf[50] = (buf[90].code xor 0x00).toChar()
        buf[57] = (buf[66].code xor 0x03).toChar()
        // buf[3] repeats buf[19]'s step (buf[74] xor 0x57), and buf[58] copies buf[19], so three
        // slots share one value.
        buf[3] = (buf[74].code xor 0x57).toChar()
        buf[18] = (buf[36].code xor 0x1f).toChar()
        buf[64] = (buf[46].code xor 0x17).toChar()
        buf[85] = (buf[76].code xor 0x09).toChar()
        buf[47] = (buf[81].code xor 0x20).toChar()
        buf[21] = (buf[3].code xor 0x41).toChar()
        buf[52] = (buf[47].code xor 0x33).toChar()
        buf[44] = (buf[37].code xor 0x00).toChar()
        buf[23] = (buf[27].code xor 0x16).toChar()
        buf[61] = (buf[65].code xor 0x07).toChar()
        buf[6] = (buf[27].code xor 0x0d).toChar()
        buf[73] = (buf[99].code xor 0x1f).toChar()
        buf[96] = (buf[100].code xor 0x00).toChar()
        buf[94] = (buf[10].code xor 0x07).toChar()
        buf[8] = (buf[23].code xor 0x06).toChar()
        buf[14] = (buf[50].code xor 0x2d).toChar()
        buf[78] = (buf[68].code xor 0x41).toChar()
        buf[20] = (buf[27].code xor 0x09).toChar()
        buf[22] = (buf[6].code xor 0x0b).toChar()
        buf[41] = (buf[64].code xor 0x07).toChar()
        buf[105] = (buf[29].code xor 0x5a).toChar()
        buf[9] = (buf[58].code xor 0x4b).toChar()
        buf[15] = (buf[14].code xor 0x06).toChar()
        buf[55] = (buf[94].code xor 0x19).toChar()
        buf[45] = (buf[10].code xor 0x1e).toChar()
        buf[86] = (buf[65].code xor 0x04).toChar()
        buf[80] = (buf[15].code xor 0x1e).toChar()
        buf[53] = (buf[81].code xor 0x14).toChar()
        buf[25] = (buf[12].code xor 0x19).toChar()
        buf[60] = (buf[55].code xor 0x02).toChar()
        buf[91] = (buf[13].code xor 0x11).toChar()
        buf[88] = (buf[20].code xor 0x09).toChar()
        buf[28] = (buf[19].code xor 0x4b).toChar()
        buf[32] = (buf[19].code xor 0x40).toChar()
        buf[87] = (buf[86].code xor 0x30).toChar()
        buf[11] = (buf[64].code xor 0x1c).toChar()
        buf[1] = (buf[8].code xor 0x1b).toChar()
        buf[7] = (buf[21].code xor 0x01).toChar()
        buf[40] = (buf[28].code xor 0x14).toChar()
        buf[26] = (buf[29].code xor 0x5d).toChar()
        buf[63] = (buf[28].code xor 0x02).toChar()
        buf[72] = (buf[96].code xor 0x27).toChar()
        buf[42] = (buf[99].code xor 0x02).toChar()
        buf[75] = (buf[64].code xor 0x1e).toChar()
        buf[93] = (buf[6].code xor 0x08).toChar()
        buf[39] = (buf[58].code xor 0x7d).toChar()
        buf[43] = (buf[18].code xor 0x1e).toChar()
        // buf[51] and buf[46] are both buf[10] xor 0x17.
        buf[51] = (buf[10].code xor 0x17).toChar()
        buf[95] = (buf[23].code xor 0x1e).toChar()
        buf[84] = (buf[91].code xor 0x06).toChar()
        buf[16] = (buf[39].code xor 0x3d).toChar()
        buf[17] = (buf[7].code xor 0x0f).toChar()
        buf[5] = (buf[16].code xor 0x0c).toChar()
        buf[89] = (buf[32].code xor 0x1d).toChar()
        buf[30] = (buf[9].code xor 0x0c).toChar()
        buf[69] = (buf[34].code xor 0x0e).toChar()
        // buf[31] and buf[63] are both buf[28] xor 2.
        buf[31] = (buf[28].code xor 0x02).toChar()
        buf[71] = (buf[6].code xor 0x5c).toChar()
        buf[48] = (buf[26].code xor 0x6a).toChar()
        buf[2] = (buf[30].code xor 0x04).toChar()
        buf[83] = (buf[1].code xor 0x1d).toChar()
        buf[77] = (buf[41].code xor 0x55).toChar()
        buf[54] = (buf[89].code xor 0x06).toChar()
        buf[103] = (buf[39].code xor 0x60).toChar()
        buf[101] = (buf[91].code xor 0x5f).toChar()
        buf[4] = (buf[68].code xor 0x1b).toChar()
        buf[70] = (buf[84].code xor 0x53).toChar()
        buf[0] = (buf[12].code xor 0x02).toChar()
        buf[38] = (buf[17].code xor 0x4f).toChar()
        buf[59] = (buf[17].code xor 0x08).toChar()
        buf[97] = (buf[51].code xor 0x16).toChar()
        buf[62] = (buf[83].code xor 0x1d).toChar()
        buf[67] = (buf[15].code xor 0x07).toChar()
        buf[24] = (buf[2].code xor 0x04).toChar()
        buf[102] = (buf[14].code xor 0x5d).toChar()
        buf[49] = (buf[91].code xor 0x36).toChar()
        buf[82] = (buf[102].code xor 0x5d).toChar()
        buf[98] = (buf[94].code xor 0x5b).toChar()

        // Returns the new array.
        return buf
    }

    // Builds a character table from the key; each entry is derived from an earlier one by XOR.
    private fun xorDecodeB(key: Int): CharArray {
        // 100 slots rooted at buf[11].
        val buf = CharArray(100)

        // 0xffff8ce2 is a Long literal that toInt() turns into a negative Int. After the xor with
        // key, toChar() keeps the low 16 bits, so buf[11] is the key's low half xor 0x8ce2. The
        // key is not cut to 16 bits first, but the result is the same.
        buf[11] = (0xffff8ce2.toInt() xor key).toChar()
        buf[1] = (buf[11].code xor 0x01).toChar()
        buf[72] = (buf[1].code xor 0x47).toChar()
        // buf[15] = buf[72] xor 0x47, and buf[72] = buf[1] xor 0x47, so buf[15] equals buf[1],
        // which is buf[11] xor 1.
        buf[15] = (buf[72].code xor 0x47).toChar()
        buf[79] = (buf[15].code xor 0x03).toChar()
        buf[44] = (buf[72].code xor 0x4b).toChar()
        buf[60] = (buf[11].code xor 0x1b).toChar()
        buf[18] = (buf[1].code xor 0x03).toChar()
        buf[22] = (buf[72].code xor 0x4a).toChar()
        buf[23] = (buf[60].code xor 0x07).toChar()
        buf[29] = (buf[72].code xor 0x5b).toChar()
        buf[85] = (buf[29].code xor 0x16).toChar()
        buf[34] = (buf[22].code xor 0x0f).toChar()
        buf[76] = (buf[22].code xor 0x0b).toChar()
        buf[21] = (buf[60].code xor 0x1a).toChar()
        buf[52] = (buf[44].code xor 0x05).toChar()
        buf[53] = (buf[72].code xor 0x49).toChar()
        buf[98] = (buf[72].code xor 0x1a).toChar()
        buf[50] = (buf[85].code xor 0x21).toChar()
        buf[41] = (buf[18].code xor 0x19).toChar()
        buf[19] = (buf[85].code xor 0x4b).toChar()
        buf[40] = (buf[11].code xor 0x1f).toChar()
        buf[64] = (buf[21].code xor 0x1c).toChar()
        buf[27] = (buf[22].code xor 0x06).toChar()
        buf[74] = (buf[44].code xor 0x12).toChar()
        buf[28] = (buf[22].code xor 0x07).toChar()
        buf[55] = (buf[34].code xor 0x01).toChar()
        // xor 0 copies buf[28] into buf[9]. buf[45], buf[78], buf[67], buf[57], buf[63] and
        // buf[36] are copies of other entries in the same way.
        buf[9] = (buf[28].code xor 0x00).toChar()
        buf[77] = (buf[18].code xor 0x1e).toChar()
        buf[45] = (buf[55].code xor 0x00).toChar()
        buf[20] = (buf[60].code xor 0x18).toChar()
        buf[84] = (buf[79].code xor 0x28).toChar()
        buf[78] = (buf[44].code xor 0x00).toChar()
        buf[8] = (buf[29].code xor 0x07).toChar()
        buf[24] = (buf[20].code xor 0x04).toChar()
        buf[26] = (buf[22].code xor 0x4c).toChar()
        buf[17] = (buf[64].code xor 0x12).toChar()
        buf[3] = (buf[79].code xor 0x42).toChar()
        buf[0] = (buf[85].code xor 0x06).toChar()
        buf[33] = (buf[29].code xor 0x5d).toChar()
        buf[61] = (buf[22].code xor 0x01).toChar()
        buf[75] = (buf[1].code xor 0x1a).toChar()
        buf[46] = (buf[20].code xor 0x08).toChar()
        buf[54] = (buf[45].code xor 0x19).toChar()
        buf[62] = (buf[33].code xor 0x4d).toChar()
        buf[92] = (buf[27].code xor 0x4a).toChar()
        buf[13] = (buf[76].code xor 0x1d).toChar()
        buf[82] = (buf[8].code xor 0x10).toChar()
        buf[2] = (buf[19].code xor 0x43).toChar()
        buf[99] = (buf[75].code xor 0x5c).toChar()
        buf[7] = (buf[29].code xor 0x1d).toChar()
        buf[12] = (buf[45].code xor 0x0d).toChar()
        buf[88] = (buf[13].code xor 0x01).toChar()
        buf[86] = (buf[12].code xor 0x07).toChar()
        buf[43] = (buf[34].code xor 0x1f).toChar()
        buf[93] = (buf[29].code xor 0x18).toChar()
        buf[6] = (buf[78].code xor 0x0a).toChar()
        buf[67] = (buf[8].code xor 0x00).toChar()
        buf[49] = (buf[93].code xor 0x38).toChar()
        buf[37] = (buf[92].code xor 0x4d).toChar()
        buf[32] = (buf[27].code xor 0x0a).toChar()
        buf[58] = (buf[44].code xor 0x4d).toChar()
        buf[81] = (buf[24].code xor 0x3c).toChar()
        buf[97] = (buf[9].code xor 0x55).toChar()
        buf[35] = (buf[77].code xor 0x1b).toChar()
        buf[83] = (buf[45].code xor 0x1f).toChar()
        buf[42] = (buf[2].code xor 0x04).toChar()
        buf[38] = (buf[34].code xor 0x43).toChar()
        buf[68] = (buf[67].code xor 0x0d).toChar()
        buf[89] = (buf[84].code xor 0x28).toChar()
        buf[10] = (buf[49].code xor 0x21).toChar()
        buf[5] = (buf[28].code xor 0x07).toChar()
        buf[70] = (buf[37].code xor 0x06).toChar()
        buf[31] = (buf[3].code xor 0x49).toChar()
        buf[57] = (buf[83].code xor 0x00).toChar()
        buf[39] = (buf[99].code xor 0x7a).toChar()
        buf[80] = (buf[79].code xor 0x09).toChar()
        buf[94] = (buf[18].code xor 0x18).toChar()
        buf[90] = (buf[9].code xor 0x11).toChar()
        buf[95] = (buf[94].code xor 0x4e).toChar()
        buf[66] = (buf[92].code xor 0x7d).toChar()
        buf[87] = (buf[86].code xor 0x07).toChar()
        buf[4] = (buf[83].code xor 0x01).toChar()
        buf[51] = (buf[87].code xor 0x04).toChar()
        buf[14] = (buf[19].code xor 0x47).toChar()
        buf[16] = (buf[38].code xor 0x40).toChar()
        buf[73] = (buf[94].code xor 0x27).toChar()
        buf[56] = (buf[41].code xor 0x01).toChar()
        buf[69] = (buf[77].code xor 0x1e).toChar()
        buf[96] = (buf[11].code xor 0x5c).toChar()
        buf[91] = (buf[10].code xor 0x01).toChar()
        buf[63] = (buf[80].code xor 0x00).toChar()
        buf[30] = (buf[61].code xor 0x0a).toChar()
        // buf[65] repeats buf[29]'s step (buf[72] xor 0x5b), so the two are always equal.
        buf[65] = (buf[72].code xor 0x5b).toChar()
        buf[48] = (buf[14].code xor 0x2d).toChar()
        buf[59] = (buf[20].code xor 0x1e).toChar()
        buf[25] = (buf[40].code xor 0x09).toChar()
        buf[71] = (buf[73].code xor 0x73).toChar()
        buf[36] = (buf[91].code xor 0x00).toChar()
        buf[47] = (buf[43].code xor 0x27).toChar()

        // Returns the new array.
        return buf
    }

    // Builds a character table from the key; each entry is derived from an earlier one by XOR.
    private fun xorDecodeC(key: Int): CharArray {
        // 100 slots rooted at buf[99].
        val buf = CharArray(100)

        // Only the key's low 16 bits matter: they are xor'ed with 0x8c24, the low half of the
        // negative Int, and toChar() drops the rest.
        buf[99] = (0xffff8c24.toInt() xor key).toChar()
        buf[17] = (buf[99].code xor 0x48).toChar()
        buf[43] = (buf[99].code xor 0x5b).toChar()
        buf[21] = (buf[43].code xor 0x1d).toChar()
        buf[59] = (buf[99].code xor 0x5e).toChar()
        buf[85] = (buf[43].code xor 0x17).toChar()
        buf[75] = (buf[43].code xor 0x07).toChar()
        buf[78] = (buf[17].code xor 0x02).toChar()
        buf[10] = (buf[59].code xor 0x05).toChar()
        buf[84] = (buf[43].code xor 0x36).toChar()
        buf[9] = (buf[99].code xor 0x4c).toChar()
        buf[82] = (buf[75].code xor 0x11).toChar()
        buf[25] = (buf[99].code xor 0x51).toChar()
        buf[74] = (buf[17].code xor 0x10).toChar()
        buf[70] = (buf[74].code xor 0x14).toChar()
        buf[95] = (buf[9].code xor 0x5f).toChar()
        buf[37] = (buf[84].code xor 0x27).toChar()
        buf[33] = (buf[9].code xor 0x4b).toChar()
        buf[8] = (buf[17].code xor 0x15).toChar()
        buf[2] = (buf[84].code xor 0x29).toChar()
        buf[91] = (buf[10].code xor 0x01).toChar()
        buf[64] = (buf[43].code xor 0x1c).toChar()
        buf[28] = (buf[21].code xor 0x0a).toChar()
        buf[5] = (buf[9].code xor 0x07).toChar()
        // buf[80] and buf[9] are both buf[99] xor 0x4c, so they match.
        buf[80] = (buf[99].code xor 0x4c).toChar()
        buf[4] = (buf[5].code xor 0x10).toChar()
        buf[18] = (buf[21].code xor 0x03).toChar()
        buf[56] = (buf[95].code xor 0x4e).toChar()
        buf[38] = (buf[75].code xor 0x5b).toChar()
        buf[52] = (buf[84].code xor 0x22).toChar()
        buf[32] = (buf[18].code xor 0x02).toChar()
        buf[94] = (buf[75].code xor 0x01).toChar()
        // xor 0 copies buf[78] into buf[44]. buf[92], buf[62] and buf[76] are copies of other
        // entries in the same way.
        buf[44] = (buf[78].code xor 0x00).toChar()
        buf[23] = (buf[2].code xor 0x1f).toChar()
        buf[39] = (buf[9].code xor 0x36).toChar()
        buf[48] = (buf[99].code xor 0x6d).toChar()
        buf[46] = (buf[5].code xor 0x07).toChar()
        buf[27] = (buf[44].code xor 0x07).toChar()
        buf[54] = (buf[99].code xor 0x5c).toChar()
        buf[31] = (buf[56].code xor 0x13).toChar()
        buf[73] = (buf[52].code xor 0x35).toChar()
        buf[13] = (buf[32].code xor 0x1a).toChar()
        buf[35] = (buf[64].code xor 0x07).toChar()
        buf[47] = (buf[27].code xor 0x31).toChar()
        buf[26] = (buf[56].code xor 0x5a).toChar()
        buf[60] = (buf[78].code xor 0x02).toChar()
        buf[1] = (buf[94].code xor 0x1b).toChar()
        buf[3] = (buf[17].code xor 0x4f).toChar()
        buf[24] = (buf[1].code xor 0x06).toChar()
        buf[72] = (buf[59].code xor 0x5f).toChar()
        buf[98] = (buf[38].code xor 0x1f).toChar()
        buf[92] = (buf[38].code xor 0x00).toChar()
        buf[16] = (buf[37].code xor 0x0d).toChar()
        buf[61] = (buf[70].code xor 0x17).toChar()
        buf[36] = (buf[16].code xor 0x1d).toChar()
        buf[22] = (buf[61].code xor 0x10).toChar()
        buf[51] = (buf[94].code xor 0x11).toChar()
        buf[0] = (buf[4].code xor 0x11).toChar()
        buf[97] = (buf[60].code xor 0x52).toChar()
        buf[14] = (buf[73].code xor 0x3a).toChar()
        buf[58] = (buf[25].code xor 0x56).toChar()
        buf[87] = (buf[48].code xor 0x25).toChar()
        buf[63] = (buf[0].code xor 0x0a).toChar()
        buf[7] = (buf[97].code xor 0x5d).toChar()
        buf[62] = (buf[32].code xor 0x00).toChar()
        buf[30] = (buf[54].code xor 0x1c).toChar()
        buf[93] = (buf[85].code xor 0x0e).toChar()
        buf[67] = (buf[37].code xor 0x17).toChar()
        buf[69] = (buf[39].code xor 0x3f).toChar()
        buf[45] = (buf[3].code xor 0x42).toChar()
        buf[65] = (buf[82].code xor 0x03).toChar()
        buf[89] = (buf[74].code xor 0x1d).toChar()
        buf[41] = (buf[60].code xor 0x14).toChar()
        buf[77] = (buf[52].code xor 0x14).toChar()
        buf[96] = (buf[94].code xor 0x46).toChar()
        buf[53] = (buf[21].code xor 0x0e).toChar()
        buf[68] = (buf[95].code xor 0x43).toChar()
        buf[90] = (buf[74].code xor 0x05).toChar()
        buf[55] = (buf[14].code xor 0x05).toChar()
        buf[42] = (buf[59].code xor 0x1e).toChar()
        buf[49] = (buf[85].code xor 0x36).toChar()
        buf[81] = (buf[13].code xor 0x21).toChar()
        buf[79] = (buf[90].code xor 0x18).toChar()
        buf[19] = (buf[16].code xor 0x40).toChar()
        buf[34] = (buf[96].code xor 0x5f).toChar()
        buf[66] = (buf[60].code xor 0x32).toChar()
        buf[15] = (buf[27].code xor 0x0b).toChar()
        buf[29] = (buf[16].code xor 0x1d).toChar()
        buf[6] = (buf[48].code xor 0x2d).toChar()
        buf[20] = (buf[74].code xor 0x1c).toChar()
        buf[50] = (buf[14].code xor 0x2d).toChar()
        buf[86] = (buf[45].code xor 0x0a).toChar()
        buf[57] = (buf[96].code xor 0x41).toChar()
        buf[12] = (buf[44].code xor 0x02).toChar()
        buf[88] = (buf[22].code xor 0x17).toChar()
        buf[40] = (buf[28].code xor 0x14).toChar()
        buf[76] = (buf[24].code xor 0x00).toChar()
        buf[83] = (buf[3].code xor 0x5d).toChar()
        buf[71] = (buf[25].code xor 0x58).toChar()
        // buf[11] repeats buf[7]'s step (buf[97] xor 0x5d), so both hold one value.
        buf[11] = (buf[97].code xor 0x5d).toChar()

        // Returns the new array.
        return buf
    }

    /**
     * Fills a 106-slot CharArray from seed by chained XOR, rooted at slot 58. Each call allocates
     * its own array.
     */
    private fun buildXorCharTableA(seed: Int): CharArray {
        val chars = CharArray(106)
        // The seed's low 16 bits are xor'ed with 0xbe30, the low half of the negative Int, and the
        // upper bits are dropped by toChar().
        chars[58] = (0xffffbe30.toInt() xor seed).toChar()
        chars[81] = (chars[58].code xor 0x5b).toChar()
        chars[43] = (chars[81].code xor 0x7).toChar()
        chars[49] = (chars[81].code xor 0x26).toChar()
        // chars[54] and chars[81] are both chars[58] xor 0x5b. chars[3] and chars[98], set later
        // as chars[81] xor 0x5b, undo that step and equal chars[58].
        chars[54] = (chars[58].code xor 0x5b).toChar()
        chars[16] = (chars[58].code xor 0x40).toChar()
        chars[72] = (chars[49].code xor 0).toChar()
        chars[30] = (chars[16].code xor 0x7).toChar()
        chars[50] = (chars[54].code xor 0x31).toChar()
        chars[23] = (chars[49].code xor 0x21).toChar()
        chars[52] = (chars[16].code xor 0x8).toChar()
        chars[92] = (chars[81].code xor 0x13).toChar()
        chars[9] = (chars[50].code xor 0x21).toChar()
        chars[6] = (chars[43].code xor 0x1b).toChar()
        chars[29] = (chars[81].code xor 0x6).toChar()
        chars[40] = (chars[52].code xor 0x17).toChar()
        chars[77] = (chars[72].code xor 0x73).toChar()
        chars[101] = (chars[49].code xor 0x69).toChar()
        chars[90] = (chars[101].code xor 0x7e).toChar()
        chars[48] = (chars[58].code xor 0x6a).toChar()
        chars[56] = (chars[9].code xor 0x11).toChar()
        chars[95] = (chars[77].code xor 0x4c).toChar()
        chars[28] = (chars[49].code xor 0x36).toChar()
        chars[78] = (chars[23].code xor 0x5a).toChar()
        chars[1] = (chars[90].code xor 0x2b).toChar()
        chars[61] = (chars[29].code xor 0x15).toChar()
        chars[60] = (chars[101].code xor 0x54).toChar()
        chars[86] = (chars[58].code xor 0x4b).toChar()
        chars[87] = (chars[58].code xor 0x7b).toChar()
        chars[85] = (chars[30].code xor 0x5).toChar()
        chars[84] = (chars[48].code xor 0x27).toChar()
        chars[63] = (chars[48].code xor 0x23).toChar()
        chars[79] = (chars[92].code xor 0x35).toChar()
        chars[51] = (chars[56].code xor 0x11).toChar()
        chars[14] = (chars[92].code xor 0x0F).toChar()
        chars[70] = (chars[52].code xor 0x56).toChar()
        chars[10] = (chars[40].code xor 0x3).toChar()
        chars[104] = (chars[86].code xor 0x57).toChar()
        chars[13] = (chars[58].code xor 0x5a).toChar()
        chars[46] = (chars[79].code xor 0x36).toChar()
        chars[19] = (chars[61].code xor 0x48).toChar()
        chars[20] = (chars[9].code xor 0x8).toChar()
        chars[45] = (chars[16].code xor 0x2).toChar()
        chars[25] = (chars[14].code xor 0x11).toChar()
        chars[47] = (chars[40].code xor 0x24).toChar()
        chars[82] = (chars[70].code xor 0x59).toChar()
        chars[41] = (chars[25].code xor 0x0D).toChar()
        chars[35] = (chars[16].code xor 0x7).toChar()
        chars[57] = (chars[70].code xor 0x43).toChar()
        chars[0] = (chars[29].code xor 0x10).toChar()
        chars[88] = (chars[90].code xor 0x20).toChar()
        chars[100] = (chars[81].code xor 0x1).toChar()
        chars[89] = (chars[104].code xor 0x41).toChar()
        chars[83] = (chars[16].code xor 0x1c).toChar()
        chars[39] = (chars[83].code xor 0x21).toChar()
        chars[102] = (chars[92].code xor 0x52).toChar()
        chars[31] = (chars[40].code xor 0x16).toChar()
        chars[24] = (chars[78].code xor 0x41).toChar()
        chars[73] = (chars[100].code xor 0x0).toChar()
        chars[64] = (chars[56].code xor 0x6).toChar()
        chars[11] = (chars[51].code xor 0xb).toChar()
        chars[2] = (chars[43].code xor 0x1f).toChar()
        chars[62] = (chars[57].code xor 0x1c).toChar()
        chars[67] = (chars[89].code xor 0x1b).toChar()
        chars[103] = (chars[83].code xor 0x4b).toChar()
        chars[12] = (chars[73].code xor 0x15).toChar()
        chars[18] = (chars[62].code xor 0x3).toChar()
        chars[66] = (chars[43].code xor 0x2).toChar()
        chars[59] = (chars[57].code xor 0x1a).toChar()
        chars[7] = (chars[72].code xor 0x3d).toChar()
        chars[8] = (chars[67].code xor 0x1c).toChar()
        chars[3] = (chars[81].code xor 0x5b).toChar()
        chars[33] = (chars[43].code xor 0x5c).toChar()
        chars[42] = (chars[28].code xor 0xc).toChar()
        chars[105] = (chars[28].code xor 0x4c).toChar()
        chars[53] = (chars[14].code xor 0x8).toChar()
        // chars[34] repeats chars[2]'s step (chars[43] xor 0x1f), and chars[38] repeats
        // chars[33]'s (chars[43] xor 0x5c).
        chars[34] = (chars[43].code xor 0x1f).toChar()
        chars[44] = (chars[90].code xor 0x27).toChar()
        chars[26] = (chars[14].code xor 0x47).toChar()
        chars[36] = (chars[48].code xor 0x37).toChar()
        chars[71] = (chars[70].code xor 0x7).toChar()
        chars[94] = (chars[88].code xor 0x11).toChar()
        chars[5] = (chars[41].code xor 0x17).toChar()
        chars[91] = (chars[57].code xor 0x16).toChar()
        chars[27] = (chars[57].code xor 0x17).toChar()
        chars[98] = (chars[81].code xor 0x5b).toChar()
        chars[69] = (chars[29].code xor 0x10).toChar()
        chars[15] = (chars[47].code xor 0x3a).toChar()
        chars[68] = (chars[12].code xor 0x8).toChar()
        chars[65] = (chars[9].code xor 0x4).toChar()
        chars[17] = (chars[0].code xor 0x2).toChar()
        chars[75] = (chars[7].code xor 0x2).toChar()
        chars[21] = (chars[82].code xor 0x6).toChar()
        chars[32] = (chars[90].code xor 0x2a).toChar()
        chars[38] = (chars[43].code xor 0x5c).toChar()
        chars[93] = (chars[65].code xor 0).toChar()
        chars[37] = (chars[85].code xor 0x0f).toChar()
        chars[4] = (chars[23].code xor 0x0).toChar()
        chars[76] = (chars[66].code xor 0x15).toChar()
        chars[22] = (chars[60].code xor 0xc).toChar()
        chars[74] = (chars[1].code xor 0x16).toChar()
        chars[97] = (chars[68].code xor 0x1a).toChar()
        chars[96] = (chars[95].code xor 0x18).toChar()
        chars[55] = (chars[2].code xor 0x1).toChar()
        chars[80] = (chars[92].code xor 0x17).toChar()
        chars[99] = (chars[30].code xor 0x2).toChar()
        // Returns the new array.
        return chars
    }

    /**
     * Fills a 106-slot CharArray from seed by chained XOR, rooted at slot 31.
     */
    private fun buildXorCharTableB(seed: Int): CharArray {
        val chars = CharArray(106)
        // The seed's low 16 bits are xor'ed with 0xa625; toChar() keeps just those 16 bits.
        chars[31] = (0xffffa625.toInt() xor seed).toChar()
        chars[56] = (chars[31].code xor 0x13).toChar()
        // chars[82] = chars[31] xor 0x13 xor 0x1d = chars[31] xor 0x0e.
        chars[82] = (chars[56].code xor 0x1d).toChar()
        chars[72] = (chars[31].code xor 0x34).toChar()
        chars[54] = (chars[31].code xor 0x12).toChar()
        chars[9] = (chars[82].code xor 0xc).toChar()
        chars[83] = (chars[72].code xor 0x21).toChar()
        chars[11] = (chars[56].code xor 0x1a).toChar()
        // chars[91] and chars[9] are both chars[82] xor 0xc, and chars[68] copies chars[82]
        // itself.
        chars[91] = (chars[82].code xor 0xc).toChar()
        chars[1] = (chars[31].code xor 0x8).toChar()
        chars[6] = (chars[1].code xor 0x6).toChar()
        chars[22] = (chars[72].code xor 0x31).toChar()
        chars[19] = (chars[56].code xor 0x5a).toChar()
        chars[88] = (chars[22].code xor 0x6).toChar()
        chars[96] = (chars[22].code xor 0x16).toChar()
        chars[43] = (chars[11].code xor 0x1c).toChar()
        chars[15] = (chars[19].code xor 0x41).toChar()
        chars[50] = (chars[31].code xor 0x23).toChar()
        chars[41] = (chars[83].code xor 0x7).toChar()
        chars[74] = (chars[54].code xor 0xc).toChar()
        chars[34] = (chars[82].code xor 0x4).toChar()
        chars[2] = (chars[72].code xor 0x3e).toChar()
        chars[16] = (chars[82].code xor 0x7).toChar()
        chars[65] = (chars[16].code xor 0xf).toChar()
        chars[35] = (chars[2].code xor 0x4).toChar()
        chars[45] = (chars[41].code xor 0x19).toChar()
        chars[84] = (chars[83].code xor 0x11).toChar()
        chars[0] = (chars[2].code xor 0xe).toChar()
        chars[37] = (chars[43].code xor 0x11).toChar()
        chars[39] = (chars[0].code xor 0x30).toChar()
        chars[69] = (chars[15].code xor 0xc).toChar()
        chars[81] = (chars[54].code xor 0).toChar()
        chars[60] = (chars[11].code xor 0).toChar()
        chars[33] = (chars[84].code xor 0x4d).toChar()
        chars[95] = (chars[35].code xor 0x5).toChar()
        chars[10] = (chars[37].code xor 0x11).toChar()
        chars[67] = (chars[88].code xor 0xc).toChar()
        chars[51] = (chars[35].code xor 0xc).toChar()
        chars[97] = (chars[84].code xor 0x10).toChar()
        chars[53] = (chars[11].code xor 0xf).toChar()
        chars[4] = (chars[81].code xor 0x7).toChar()
        chars[38] = (chars[60].code xor 0x40).toChar()
        chars[98] = (chars[1].code xor 0x41).toChar()
        chars[75] = (chars[50].code xor 0x28).toChar()
        chars[58] = (chars[16].code xor 0x40).toChar()
        chars[77] = (chars[83].code xor 0x52).toChar()
        chars[57] = (chars[19].code xor 0x5d).toChar()
        chars[28] = (chars[0].code xor 0x6).toChar()
        chars[44] = (chars[58].code xor 0x4d).toChar()
        chars[92] = (chars[39].code xor 0x35).toChar()
        chars[85] = (chars[97].code xor 0x1f).toChar()
        chars[61] = (chars[50].code xor 0x22).toChar()
        chars[32] = (chars[53].code xor 0xf).toChar()
        chars[89] = (chars[44].code xor 0x10).toChar()
        // chars[3] repeats chars[98]'s step (chars[1] xor 0x41), so the two always match.
        chars[3] = (chars[1].code xor 0x41).toChar()
        chars[73] = (chars[44].code xor 0x17).toChar()
        chars[79] = (chars[28].code xor 0x36).toChar()
        chars[18] = (chars[28].code xor 0x9).toChar()
        chars[8] = (chars[38].code xor 0x5a).toChar()
        chars[23] = (chars[3].code xor 0x5c).toChar()
        chars[93] = (chars[97].code xor 0x12).toChar()
        chars[64] = (chars[37].code xor 0x11).toChar()
        chars[94] = (chars[6].code xor 0x1c).toChar()
        chars[80] = (chars[11].code xor 0x1f).toChar()
        chars[68] = (chars[82].code xor 0).toChar()
        chars[90] = (chars[4].code xor 0x36).toChar()
        chars[105] = (chars[98].code xor 0x7).toChar()
        chars[62] = (chars[3].code xor 0x41).toChar()
        chars[20] = (chars[19].code xor 0x43).toChar()
        chars[17] = (chars[68].code xor 0x8).toChar()
        chars[24] = (chars[72].code xor 0x3a).toChar()
        chars[12] = (chars[72].code xor 0x32).toChar()
        chars[49] = (chars[16].code xor 0x3d).toChar()
        chars[26] = (chars[8].code xor 0x5a).toChar()
        chars[5] = (chars[92].code xor 0x4).toChar()
        chars[47] = (chars[88].code xor 0x31).toChar()
        chars[66] = (chars[91].code xor 0x15).toChar()
        chars[25] = (chars[66].code xor 0x8).toChar()
        chars[99] = (chars[98].code xor 0x45).toChar()
        chars[30] = (chars[54].code xor 0x1c).toChar()
        chars[71] = (chars[77].code xor 0x11).toChar()
        chars[27] = (chars[24].code xor 0xd).toChar()
        chars[14] = (chars[85].code xor 0x5).toChar()
        chars[36] = (chars[90].code xor 0x37).toChar()
        chars[76] = (chars[35].code xor 0xc).toChar()
        chars[104] = (chars[25].code xor 0x40).toChar()
        chars[55] = (chars[2].code xor 0x1).toChar()
        chars[59] = (chars[104].code xor 0x51).toChar()
        chars[86] = (chars[16].code xor 0xb).toChar()
        chars[42] = (chars[26].code xor 0x47).toChar()
        chars[78] = (chars[18].code xor 0x44).toChar()
        chars[7] = (chars[57].code xor 0x1d).toChar()
        chars[63] = (chars[65].code xor 0x6).toChar()
        chars[48] = (chars[23].code xor 0x36).toChar()
        chars[40] = (chars[15].code xor 0x1e).toChar()
        chars[46] = (chars[55].code xor 0x9).toChar()
        chars[101] = (chars[99].code xor 0x51).toChar()
        chars[100] = (chars[45].code xor 0x18).toChar()
        chars[21] = (chars[60].code xor 0x1).toChar()
        chars[13] = (chars[3].code xor 0x5a).toChar()
        chars[70] = (chars[89].code xor 0x43).toChar()
        chars[103] = (chars[14].code xor 0x58).toChar()
        chars[52] = (chars[73].code xor 0x12).toChar()
        chars[102] = (chars[38].code xor 0x1d).toChar()
        chars[29] = (chars[102].code xor 0x40).toChar()
        chars[87] = (chars[47].code xor 0).toChar()
        // Returns the new array.
        return chars
    }

    /**
     * Fills a 106-slot CharArray from seed by chained XOR, rooted at slot 29.
     */
    private fun buildXorCharTableC(seed: Int): CharArray {
        val chars = CharArray(106)
        // 0x44bd fits in an Int without sign tricks; the xor with seed is cut to 16 bits by
        // toChar().
        chars[29] = (0x44bd xor seed).toChar()
        chars[41] = (chars[29].code xor 0x6).toChar()
        chars[9] = (chars[29].code xor 0x16).toChar()
        chars[80] = (chars[9].code xor 0x14).toChar()
        chars[79] = (chars[29].code xor 0x20).toChar()
        chars[95] = (chars[79].code xor 0x3f).toChar()
        chars[12] = (chars[80].code xor 0x10).toChar()
        chars[87] = (chars[12].code xor 0x34).toChar()
        chars[37] = (chars[9].code xor 0x6).toChar()
        chars[47] = (chars[95].code xor 0x39).toChar()
        chars[77] = (chars[95].code xor 0x4c).toChar()
        chars[11] = (chars[95].code xor 0x2).toChar()
        chars[90] = (chars[80].code xor 0x35).toChar()
        chars[101] = (chars[29].code xor 0x49).toChar()
        chars[31] = (chars[41].code xor 0x12).toChar()
        chars[6] = (chars[37].code xor 0xa).toChar()
        chars[81] = (chars[90].code xor 0x31).toChar()
        chars[23] = (chars[6].code xor 0x1b).toChar()
        chars[60] = (chars[23].code xor 0x1c).toChar()
        chars[0] = (chars[81].code xor 0x16).toChar()
        chars[54] = (chars[80].code xor 0x4).toChar()
        chars[19] = (chars[0].code xor 0x4d).toChar()
        chars[57] = (chars[19].code xor 0x5d).toChar()
        chars[96] = (chars[9].code xor 0x11).toChar()
        chars[105] = (chars[57].code xor 0x5a).toChar()
        chars[16] = (chars[29].code xor 0x1d).toChar()
        chars[28] = (chars[95].code xor 0x9).toChar()
        chars[42] = (chars[105].code xor 0x40).toChar()
        chars[103] = (chars[12].code xor 0x53).toChar()
        chars[99] = (chars[42].code xor 0x2).toChar()
        chars[93] = (chars[19].code xor 0x4f).toChar()
        chars[26] = (chars[60].code xor 0x40).toChar()
        chars[2] = (chars[12].code xor 0xc).toChar()
        chars[44] = (chars[99].code xor 0x8).toChar()
        chars[92] = (chars[95].code xor 0xa).toChar()
        chars[40] = (chars[44].code xor 0x12).toChar()
        chars[13] = (chars[47].code xor 0x21).toChar()
        chars[30] = (chars[54].code xor 0x1c).toChar()
        chars[51] = (chars[57].code xor 0x16).toChar()
        chars[17] = (chars[93].code xor 0).toChar()
        chars[8] = (chars[96].code xor 0).toChar()
        chars[5] = (chars[54].code xor 0x17).toChar()
        chars[70] = (chars[42].code xor 0x59).toChar()
        chars[55] = (chars[96].code xor 0x18).toChar()
        chars[63] = (chars[92].code xor 0x1).toChar()
        chars[39] = (chars[57].code xor 0x20).toChar()
        chars[27] = (chars[30].code xor 0xd).toChar()
        chars[86] = (chars[55].code xor 0x9).toChar()
        chars[104] = (chars[92].code xor 0x57).toChar()
        chars[20] = (chars[37].code xor 0xe).toChar()
        chars[59] = (chars[0].code xor 0xa).toChar()
        chars[67] = (chars[12].code xor 0x9).toChar()
        chars[46] = (chars[19].code xor 0x4b).toChar()
        // xor 0 makes chars[36] a copy of the root chars[29].
        chars[36] = (chars[29].code xor 0).toChar()
        chars[69] = (chars[51].code xor 0x6).toChar()
        chars[84] = (chars[77].code xor 0x43).toChar()
        chars[32] = (chars[101].code xor 0x54).toChar()
        chars[61] = (chars[96].code xor 0x12).toChar()
        chars[58] = (chars[80].code xor 0x5f).toChar()
        chars[25] = (chars[27].code xor 0x1c).toChar()
        chars[7] = (chars[93].code xor 0xf).toChar()
        // chars[72] and chars[79] are both chars[29] xor 0x20, so they match.
        chars[72] = (chars[29].code xor 0x20).toChar()
        chars[97] = (chars[58].code xor 0x5d).toChar()
        chars[62] = (chars[7].code xor 0x1).toChar()
        chars[74] = (chars[81].code xor 0xc).toChar()
        chars[34] = (chars[31].code xor 0xa).toChar()
        chars[56] = (chars[42].code xor 0x1d).toChar()
        chars[85] = (chars[11].code xor 0x2).toChar()
        chars[78] = (chars[54].code xor 0x5d).toChar()
        chars[75] = (chars[96].code xor 0x18).toChar()
        chars[82] = (chars[32].code xor 0x7).toChar()
        chars[53] = (chars[23].code xor 0x13).toChar()
        chars[35] = (chars[84].code xor 0xa).toChar()
        chars[88] = (chars[84].code xor 0x7).toChar()
        // chars[24] repeats chars[59]'s step (chars[0] xor 0xa).
        chars[24] = (chars[0].code xor 0xa).toChar()
        chars[38] = (chars[0].code xor 0x4d).toChar()
        chars[83] = (chars[16].code xor 0x1c).toChar()
        chars[73] = (chars[16].code xor 0x1a).toChar()
        chars[48] = (chars[8].code xor 0x30).toChar()
        chars[33] = (chars[58].code xor 0).toChar()
        chars[1] = (chars[92].code xor 0x9).toChar()
        chars[3] = (chars[81].code xor 0x5b).toChar()
        chars[15] = (chars[40].code xor 0x1e).toChar()
        chars[22] = (chars[11].code xor 0xc).toChar()
        chars[102] = (chars[46].code xor 0x50).toChar()
        chars[89] = (chars[26].code xor 0x5d).toChar()
        chars[18] = (chars[103].code xor 0x5e).toChar()
        chars[71] = (chars[0].code xor 0x5b).toChar()
        chars[76] = (chars[78].code xor 0x4d).toChar()
        chars[4] = (chars[101].code xor 0x48).toChar()
        chars[64] = (chars[103].code xor 0x40).toChar()
        chars[68] = (chars[70].code xor 0x59).toChar()
        chars[21] = (chars[31].code xor 0x8).toChar()
        chars[94] = (chars[76].code xor 0x10).toChar()
        chars[10] = (chars[68].code xor 0x1b).toChar()
        chars[45] = (chars[85].code xor 0).toChar()
        chars[49] = (chars[48].code xor 0x17).toChar()
        chars[98] = (chars[71].code xor 0x16).toChar()
        chars[50] = (chars[68].code xor 0x2d).toChar()
        chars[52] = (chars[5].code xor 0x4).toChar()
        chars[91] = (chars[67].code xor 0xd).toChar()
        chars[66] = (chars[95].code xor 0x1c).toChar()
        chars[43] = (chars[88].code xor 0x16).toChar()
        chars[100] = (chars[3].code xor 0x5a).toChar()
        chars[65] = (chars[8].code xor 0x15).toChar()
        chars[14] = (chars[92].code xor 0xf).toChar()
        // Returns the new array.
        return chars
    }

    /**
     * Fills a 99-slot CharArray (indices 0 to 98) from key by chained XOR, rooted at slot 88.
     */
    private fun primaryCharTable(key: Int): CharArray {
        val table = CharArray(99)
        // 32627 xor key, cut to 16 bits by toChar(); the key's high bits have no effect.
        table[88] = (32627 xor key).toChar()
        // toInt() on a Char gives its code, the same number that .code gives in the other
        // builders.
        table[59] = (table[88].toInt().xor(13)).toChar()
        table[20] = (table[59].toInt().xor(12)).toChar()
        table[41] = (table[59].toInt().xor(20)).toChar()
        table[23] = (table[41].toInt().xor(7)).toChar()
        table[19] = (table[88].toInt().xor(66)).toChar()
        table[56] = (table[23].toInt().xor(6)).toChar()
        // table[11] = table[88] xor 13 xor 15 = table[88] xor 2.
        table[11] = (table[59].toInt().xor(15)).toChar()
        table[69] = (table[88].toInt().xor(9)).toChar()
        // table[74] = table[23] xor 7, and table[23] = table[41] xor 7, so table[74] equals
        // table[41]. table[54] then copies table[74].
        table[74] = (table[23].toInt().xor(7)).toChar()
        table[50] = (table[19].toInt().xor(106)).toChar()
        table[54] = (table[74].toInt().xor(0)).toChar()
        table[29] = (table[69].toInt().xor(22)).toChar()
        table[92] = (table[23].toInt().xor(25)).toChar()
        table[98] = (table[11].toInt().xor(71)).toChar()
        table[18] = (table[54].toInt().xor(25)).toChar()
        table[57] = (table[23].toInt().xor(1)).toChar()
        table[36] = (table[50].toInt().xor(55)).toChar()
        table[34] = (table[74].toInt().xor(24)).toChar()
        table[65] = (table[11].toInt().xor(61)).toChar()
        table[97] = (table[88].toInt().xor(95)).toChar()
        table[46] = (table[29].toInt().xor(22)).toChar()
        table[33] = (table[36].toInt().xor(93)).toChar()
        table[5] = (table[57].toInt().xor(17)).toChar()
        table[61] = (table[36].toInt().xor(16)).toChar()
        table[81] = (table[69].toInt().xor(1)).toChar()
        table[82] = (table[20].toInt().xor(30)).toChar()
        table[55] = (table[81].toInt().xor(8)).toChar()
        table[68] = (table[98].toInt().xor(69)).toChar()
        table[35] = (table[5].toInt().xor(11)).toChar()
        table[62] = (table[81].toInt().xor(1)).toChar()
        table[27] = (table[98].toInt().xor(77)).toChar()
        table[64] = (table[65].toInt().xor(39)).toChar()
        table[15] = (table[54].toInt().xor(26)).toChar()
        table[17] = (table[62].toInt().xor(4)).toChar()
        table[43] = (table[61].toInt().xor(17)).toChar()
        table[76] = (table[23].toInt().xor(0)).toChar()
        table[96] = (table[34].toInt().xor(90)).toChar()
        table[1] = (table[34].toInt().xor(2)).toChar()
        table[72] = (table[82].toInt().xor(32)).toChar()
        table[94] = (table[69].toInt().xor(95)).toChar()
        table[44] = (table[74].toInt().xor(22)).toChar()
        table[22] = (table[55].toInt().xor(14)).toChar()
        table[4] = (table[44].toInt().xor(17)).toChar()
        table[40] = (table[11].toInt().xor(31)).toChar()
        table[9] = (table[41].toInt().xor(16)).toChar()
        table[13] = (table[9].toInt().xor(17)).toChar()
        table[6] = (table[33].toInt().xor(71)).toChar()
        // table[39] repeats table[65]'s step (table[11] xor 61). table[91] and table[38] form a
        // similar pair, both table[57] xor 93.
        table[39] = (table[11].toInt().xor(61)).toChar()
        table[30] = (table[9].toInt().xor(12)).toChar()
        table[70] = (table[34].toInt().xor(77)).toChar()
        table[32] = (table[96].toInt().xor(89)).toChar()
        table[31] = (table[72].toInt().xor(52)).toChar()
        table[77] = (table[31].toInt().xor(4)).toChar()
        table[8] = (table[72].toInt().xor(39)).toChar()
        table[3] = (table[41].toInt().xor(91)).toChar()
        table[60] = (table[98].toInt().xor(74)).toChar()
        table[7] = (table[46].toInt().xor(11)).toChar()
        table[2] = (table[82].toInt().xor(30)).toChar()
        table[87] = (table[65].toInt().xor(38)).toChar()
        table[58] = (table[60].toInt().xor(77)).toChar()
        table[0] = (table[97].toInt().xor(80)).toChar()
        table[26] = (table[5].toInt().xor(76)).toChar()
        table[79] = (table[61].toInt().xor(6)).toChar()
        table[73] = (table[7].toInt().xor(31)).toChar()
        table[51] = (table[4].toInt().xor(23)).toChar()
        table[38] = (table[57].toInt().xor(93)).toChar()
        table[75] = (table[64].toInt().xor(29)).toChar()
        table[80] = (table[32].toInt().xor(59)).toChar()
        table[85] = (table[81].toInt().xor(2)).toChar()
        table[71] = (table[73].toInt().xor(89)).toChar()
        table[42] = (table[3].toInt().xor(71)).toChar()
        table[53] = (table[8].toInt().xor(21)).toChar()
        table[67] = (table[18].toInt().xor(21)).toChar()
        table[45] = (table[85].toInt().xor(10)).toChar()
        table[48] = (table[32].toInt().xor(42)).toChar()
        table[66] = (table[43].toInt().xor(6)).toChar()
        table[25] = (table[41].toInt().xor(13)).toChar()
        table[28] = (table[1].toInt().xor(10)).toChar()
        table[10] = (table[6].toInt().xor(27)).toChar()
        table[49] = (table[42].toInt().xor(58)).toChar()
        table[47] = (table[69].toInt().xor(48)).toChar()
        table[52] = (table[22].toInt().xor(4)).toChar()
        table[84] = (table[50].toInt().xor(33)).toChar()
        table[12] = (table[18].toInt().xor(13)).toChar()
        table[37] = (table[80].toInt().xor(54)).toChar()
        table[78] = (table[57].toInt().xor(31)).toChar()
        table[63] = (table[84].toInt().xor(11)).toChar()
        table[86] = (table[44].toInt().xor(2)).toChar()
        table[95] = (table[7].toInt().xor(95)).toChar()
        table[91] = (table[57].toInt().xor(93)).toChar()
        table[90] = (table[88].toInt().xor(31)).toChar()
        table[93] = (table[50].toInt().xor(48)).toChar()
        table[83] = (table[28].toInt().xor(33)).toChar()
        table[89] = (table[42].toInt().xor(29)).toChar()
        table[16] = (table[23].toInt().xor(28)).toChar()
        table[14] = (table[65].toInt().xor(58)).toChar()
        table[21] = (table[40].toInt().xor(30)).toChar()
        table[24] = (table[47].toInt().xor(60)).toChar()
        // Returns the new array.
        return table
    }

    /**
     * Fills a 99-slot CharArray from key by chained XOR, rooted at slot 77.
     */
    private fun secondaryCharTable(key: Int): CharArray {
        val table = CharArray(99)
        // 6243 xor key, cut to 16 bits by toChar().
        table[77] = (6243 xor key).toChar()
        table[83] = (table[77].toInt().xor(39)).toChar()
        table[21] = (table[83].toInt().xor(43)).toChar()
        table[7] = (table[21].toInt().xor(1)).toChar()
        table[59] = (table[77].toInt().xor(7)).toChar()
        table[35] = (table[21].toInt().xor(6)).toChar()
        table[57] = (table[21].toInt().xor(28)).toChar()
        table[12] = (table[83].toInt().xor(37)).toChar()
        // table[1] = table[83] xor 43 repeats the step that set table[21], so the two are equal.
        table[1] = (table[83].toInt().xor(43)).toChar()
        table[42] = (table[21].toInt().xor(6)).toChar()
        table[82] = (table[21].toInt().xor(28)).toChar()
        table[89] = (table[21].toInt().xor(27)).toChar()
        table[94] = (table[1].toInt().xor(85)).toChar()
        table[49] = (table[35].toInt().xor(58)).toChar()
        table[16] = (table[57].toInt().xor(29)).toChar()
        table[26] = (table[49].toInt().xor(125)).toChar()
        table[5] = (table[1].toInt().xor(13)).toChar()
        table[43] = (table[12].toInt().xor(19)).toChar()
        table[36] = (table[35].toInt().xor(26)).toChar()
        table[58] = (table[77].toInt().xor(77)).toChar()
        table[14] = (table[16].toInt().xor(7)).toChar()
        table[60] = (table[82].toInt().xor(18)).toChar()
        table[47] = (table[1].toInt().xor(58)).toChar()
        table[98] = (table[58].toInt().xor(7)).toChar()
        table[13] = (table[83].toInt().xor(48)).toChar()
        table[72] = (table[57].toInt().xor(32)).toChar()
        table[78] = (table[13].toInt().xor(24)).toChar()
        table[62] = (table[59].toInt().xor(3)).toChar()
        table[76] = (table[57].toInt().xor(1)).toChar()
        table[96] = (table[82].toInt().xor(69)).toChar()
        table[2] = (table[49].toInt().xor(62)).toChar()
        table[71] = (table[77].toInt().xor(75)).toChar()
        table[11] = (table[89].toInt().xor(26)).toChar()
        table[70] = (table[1].toInt().xor(79)).toChar()
        table[95] = (table[43].toInt().xor(64)).toChar()
        table[67] = (table[59].toInt().xor(29)).toChar()
        table[28] = (table[11].toInt().xor(11)).toChar()
        table[66] = (table[43].toInt().xor(6)).toChar()
        table[32] = (table[60].toInt().xor(15)).toChar()
        table[8] = (table[49].toInt().xor(39)).toChar()
        table[41] = (table[47].toInt().xor(32)).toChar()
        table[37] = (table[95].toInt().xor(81)).toChar()
        // table[24] is table[21] xor 6, like table[35] and table[42]; table[6] is set the same way
        // later, so four slots share one value.
        table[24] = (table[21].toInt().xor(6)).toChar()
        table[88] = (table[49].toInt().xor(63)).toChar()
        table[63] = (table[59].toInt().xor(1)).toChar()
        table[27] = (table[41].toInt().xor(17)).toChar()
        table[53] = (table[35].toInt().xor(8)).toChar()
        table[61] = (table[36].toInt().xor(29)).toChar()
        table[80] = (table[8].toInt().xor(33)).toChar()
        table[93] = (table[98].toInt().xor(93)).toChar()
        table[50] = (table[36].toInt().xor(55)).toChar()
        table[90] = (table[95].toInt().xor(65)).toChar()
        table[3] = (table[70].toInt().xor(14)).toChar()
        table[64] = (table[1].toInt().xor(29)).toChar()
        table[30] = (table[59].toInt().xor(13)).toChar()
        table[85] = (table[37].toInt().xor(5)).toChar()
        table[75] = (table[72].toInt().xor(58)).toChar()
        table[0] = (table[49].toInt().xor(48)).toChar()
        table[9] = (table[3].toInt().xor(75)).toChar()
        table[38] = (table[8].toInt().xor(90)).toChar()
        table[22] = (table[21].toInt().xor(13)).toChar()
        table[56] = (table[9].toInt().xor(17)).toChar()
        table[69] = (table[24].toInt().xor(12)).toChar()
        table[92] = (table[53].toInt().xor(10)).toChar()
        table[23] = (table[41].toInt().xor(7)).toChar()
        table[74] = (table[42].toInt().xor(28)).toChar()
        // xor 0 makes table[86] a copy of table[12].
        table[86] = (table[12].toInt().xor(0)).toChar()
        table[18] = (table[23].toInt().xor(30)).toChar()
        table[46] = (table[5].toInt().xor(7)).toChar()
        table[87] = (table[67].toInt().xor(12)).toChar()
        table[91] = (table[2].toInt().xor(67)).toChar()
        table[31] = (table[83].toInt().xor(35)).toChar()
        table[44] = (table[89].toInt().xor(23)).toChar()
        table[81] = (table[47].toInt().xor(49)).toChar()
        table[17] = (table[49].toInt().xor(50)).toChar()
        table[65] = (table[22].toInt().xor(49)).toChar()
        table[20] = (table[67].toInt().xor(20)).toChar()
        table[10] = (table[20].toInt().xor(31)).toChar()
        table[48] = (table[90].toInt().xor(55)).toChar()
        table[39] = (table[95].toInt().xor(97)).toChar()
        table[55] = (table[62].toInt().xor(11)).toChar()
        table[97] = (table[11].toInt().xor(94)).toChar()
        table[84] = (table[50].toInt().xor(33)).toChar()
        table[33] = (table[71].toInt().xor(6)).toChar()
        table[45] = (table[82].toInt().xor(31)).toChar()
        table[79] = (table[53].toInt().xor(4)).toChar()
        table[73] = (table[8].toInt().xor(5)).toChar()
        table[34] = (table[10].toInt().xor(31)).toChar()
        table[4] = (table[85].toInt().xor(20)).toChar()
        table[29] = (table[83].toInt().xor(55)).toChar()
        table[6] = (table[21].toInt().xor(6)).toChar()
        table[15] = (table[50].toInt().xor(43)).toChar()
        table[52] = (table[6].toInt().xor(15)).toChar()
        table[19] = (table[11].toInt().xor(64)).toChar()
        table[25] = (table[33].toInt().xor(86)).toChar()
        table[51] = (table[72].toInt().xor(54)).toChar()
        table[40] = (table[30].toInt().xor(24)).toChar()
        table[68] = (table[43].toInt().xor(30)).toChar()
        table[54] = (table[32].toInt().xor(27)).toChar()
        // Returns the new array.
        return table
    }

    /**
     * Fills a 99-slot CharArray from key by chained XOR, rooted at slot 58.
     */
    private fun tertiaryCharTable(key: Int): CharArray {
        val table = CharArray(99)
        // 1338 xor key, cut to 16 bits by toChar().
        table[58] = (1338 xor key).toChar()
        table[54] = (table[58].toInt().xor(91)).toChar()
        // table[1] = table[58] xor 91 xor 26 = table[58] xor 65.
        table[1] = (table[54].toInt().xor(26)).toChar()
        table[74] = (table[54].toInt().xor(4)).toChar()
        table[35] = (table[74].toInt().xor(24)).toChar()
        table[5] = (table[74].toInt().xor(19)).toChar()
        table[62] = (table[58].toInt().xor(79)).toChar()
        table[32] = (table[58].toInt().xor(64)).toChar()
        table[84] = (table[62].toInt().xor(37)).toChar()
        table[43] = (table[35].toInt().xor(27)).toChar()
        table[98] = (table[54].toInt().xor(92)).toChar()
        table[81] = (table[62].toInt().xor(52)).toChar()
        table[52] = (table[1].toInt().xor(9)).toChar()
        table[47] = (table[32].toInt().xor(59)).toChar()
        table[14] = (table[81].toInt().xor(60)).toChar()
        table[9] = (table[5].toInt().xor(7)).toChar()
        table[50] = (table[5].toInt().xor(38)).toChar()
        table[20] = (table[9].toInt().xor(8)).toChar()
        table[56] = (table[98].toInt().xor(93)).toChar()
        table[15] = (table[56].toInt().xor(27)).toChar()
        table[22] = (table[52].toInt().xor(4)).toChar()
        table[59] = (table[98].toInt().xor(77)).toChar()
        table[11] = (table[54].toInt().xor(27)).toChar()
        table[89] = (table[50].toInt().xor(40)).toChar()
        table[13] = (table[89].toInt().xor(24)).toChar()
        table[49] = (table[5].toInt().xor(49)).toChar()
        table[30] = (table[54].toInt().xor(28)).toChar()
        table[93] = (table[9].toInt().xor(14)).toChar()
        // table[3] is a plain copy of the root table[58].
        table[3] = (table[58].toInt().xor(0)).toChar()
        table[68] = (table[5].toInt().xor(27)).toChar()
        table[36] = (table[59].toInt().xor(23)).toChar()
        table[69] = (table[35].toInt().xor(5)).toChar()
        table[17] = (table[5].toInt().xor(3)).toChar()
        table[12] = (table[54].toInt().xor(20)).toChar()
        table[37] = (table[54].toInt().xor(22)).toChar()
        table[60] = (table[56].toInt().xor(17)).toChar()
        table[6] = (table[37].toInt().xor(10)).toChar()
        table[25] = (table[60].toInt().xor(29)).toChar()
        table[8] = (table[20].toInt().xor(25)).toChar()
        table[90] = (table[32].toInt().xor(26)).toChar()
        table[40] = (table[8].toInt().xor(5)).toChar()
        table[92] = (table[6].toInt().xor(71)).toChar()
        table[18] = (table[22].toInt().xor(14)).toChar()
        table[7] = (table[68].toInt().xor(23)).toChar()
        table[39] = (table[7].toInt().xor(61)).toChar()
        table[33] = (table[17].toInt().xor(79)).toChar()
        table[51] = (table[6].toInt().xor(12)).toChar()
        table[21] = (table[69].toInt().xor(3)).toChar()
        table[10] = (table[37].toInt().xor(17)).toChar()
        table[83] = (table[25].toInt().xor(11)).toChar()
        table[94] = (table[74].toInt().xor(5)).toChar()
        table[44] = (table[30].toInt().xor(10)).toChar()
        table[46] = (table[50].toInt().xor(33)).toChar()
        table[4] = (table[46].toInt().xor(23)).toChar()
        table[55] = (table[21].toInt().xor(3)).toChar()
        table[91] = (table[50].toInt().xor(55)).toChar()
        table[38] = (table[93].toInt().xor(69)).toChar()
        table[2] = (table[4].toInt().xor(31)).toChar()
        table[41] = (table[6].toInt().xor(28)).toChar()
        table[78] = (table[68].toInt().xor(26)).toChar()
        table[72] = (table[44].toInt().xor(75)).toChar()
        table[31] = (table[9].toInt().xor(2)).toChar()
        table[96] = (table[60].toInt().xor(82)).toChar()
        table[67] = (table[46].toInt().xor(17)).toChar()
        table[77] = (table[15].toInt().xor(29)).toChar()
        table[65] = (table[13].toInt().xor(0)).toChar()
        table[86] = (table[96].toInt().xor(81)).toChar()
        table[80] = (table[47].toInt().xor(48)).toChar()
        table[34] = (table[2].toInt().xor(0)).toChar()
        table[48] = (table[93].toInt().xor(47)).toChar()
        table[73] = (table[37].toInt().xor(48)).toChar()
        table[70] = (table[32].toInt().xor(11)).toChar()
        table[45] = (table[15].toInt().xor(3)).toChar()
        table[24] = (table[62].toInt().xor(8)).toChar()
        table[64] = (table[77].toInt().xor(30)).toChar()
        table[61] = (table[93].toInt().xor(13)).toChar()
        table[27] = (table[35].toInt().xor(13)).toChar()
        table[42] = (table[92].toInt().xor(71)).toChar()
        table[76] = (table[35].toInt().xor(0)).toChar()
        table[53] = (table[13].toInt().xor(21)).toChar()
        table[79] = (table[74].toInt().xor(29)).toChar()
        table[28] = (table[43].toInt().xor(23)).toChar()
        table[97] = (table[76].toInt().xor(92)).toChar()
        table[23] = (table[70].toInt().xor(23)).toChar()
        table[85] = (table[28].toInt().xor(0)).toChar()
        table[75] = (table[49].toInt().xor(38)).toChar()
        table[16] = (table[42].toInt().xor(7)).toChar()
        table[19] = (table[98].toInt().xor(7)).toChar()
        table[57] = (table[1].toInt().xor(28)).toChar()
        table[88] = (table[67].toInt().xor(1)).toChar()
        table[87] = (table[15].toInt().xor(14)).toChar()
        table[95] = (table[46].toInt().xor(95)).toChar()
        // table[29] repeats table[57]'s step (table[1] xor 28), so both hold table[58] xor 93.
        table[29] = (table[1].toInt().xor(28)).toChar()
        table[26] = (table[74].toInt().xor(95)).toChar()
        table[0] = (table[38].toInt().xor(77)).toChar()
        table[82] = (table[72].toInt().xor(76)).toChar()
        table[66] = (table[67].toInt().xor(39)).toChar()
        table[63] = (table[67].toInt().xor(1)).toChar()
        table[71] = (table[84].toInt().xor(100)).toChar()
        // Returns the new array.
        return table
    }
}

// Composable getters that read default text style and dimension values from the unified design system theme.

// This file is an excerpt of the SquircleUDSDefaults object. It holds the squircle style factory
// and the character table builders. The members below are declared in other parts and used here:
// @Composable private val defaultCornerSize: Float
// @Composable private val largeRadius: Float
// @Composable private val defaultDimensionOne: Float
// @Composable private val smallRadius: Float
// @Composable private val defaultDimensionTwo: Float
// @Composable private val mediumRadius: Float
// @Composable private val defaultTextStyle2: TextStyle
// @Composable private val defaultTextStyle: TextStyle

// Private helpers that fill a character table by chaining XOR steps, starting from the given key.

// Private helpers that build XOR-derived character tables from a seed value.

// Private helpers that each build a 99-character table from a numeric key by chained XOR.
