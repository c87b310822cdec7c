/*
 * Builds pill styles for each tone by packing a container colour, a content colour and an optional
 * label text style into a DefaultPillStyle. Every default is read from UnifiedDesignSystemTheme,
 * so each function is composable and must be called during composition. Four tones (primary,
 * success, warning, error) derive their content colour from the container colour. The rest take
 * both colours from the theme, and the short-named functions only forward to one of the seven
 * factories.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

object PillUDSDefaults {

    /**
     * The content colour is read from the theme on its own, so passing only a custom
     * containerColor keeps the theme's content colour. That colour may not suit the new container.
     */
    @Composable
    fun defaultPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.defaultPillContainer(),
        contentColor: Color = UnifiedDesignSystemTheme.colors.defaultPillContent(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    /**
     * contentColor's default is computed from whatever containerColor ends up being. Overriding
     * only the container therefore also changes the default content colour, for example a custom
     * blue container gets the content colour the theme resolves for blue.
     */
    @Composable
    fun primaryPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.primaryPillContainer(),
        contentColor: Color = containerColor.resolveThemeContentColor(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    /**
     * Like the default style, both colours come separately from the theme, so override them
     * together when changing the container.
     */
    @Composable
    fun secondaryPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.secondaryPillContainer(),
        contentColor: Color = UnifiedDesignSystemTheme.colors.secondaryPillContent(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    @Composable
    fun successPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.successPillContainer(),
        contentColor: Color = containerColor.resolveThemeContentColor(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    @Composable
    fun warningPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.warningPillContainer(),
        contentColor: Color = containerColor.resolveThemeContentColor(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    @Composable
    fun errorPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.errorPillContainer(),
        contentColor: Color = containerColor.resolveThemeContentColor(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    /**
     * Same independent-colour pattern as the default and secondary styles.
     */
    @Composable
    fun neutralPillStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.neutralPillContainer(),
        contentColor: Color = UnifiedDesignSystemTheme.colors.neutralPillContent(),
        textStyle: TextStyle? = UnifiedDesignSystemTheme.typography.pillLabel()
    ): PillStyle = DefaultPillStyle(containerColor, contentColor, textStyle)

    /**
     * The default style under the short names the components call.
     */
    @Composable
    fun style(): PillStyle = defaultPillStyle()

    /**
     * Like style() and pillStyle(), this returns exactly defaultPillStyle() with all theme
     * defaults. Changing defaultPillStyle changes all three.
     */
    @Composable
    fun defaultStyle(): PillStyle = defaultPillStyle()

    @Composable
    fun pillStyle(): PillStyle = defaultPillStyle()

    /**
     * The alternate name maps to the secondary tone, not the default one.
     */
    @Composable
    fun pillStyleAlt(): PillStyle = secondaryPillStyle()

    /**
     * The styles under the names of the states they mark: a good or active state is a success, a
     * bad or failed one an error, one still in progress or on hold a warning.
     */
    @Composable
    fun successStyle(): PillStyle = successPillStyle()

    @Composable
    fun positiveStyle(): PillStyle = successPillStyle()

    @Composable
    fun activeStyle(): PillStyle = successPillStyle()

    @Composable
    fun errorStyle(): PillStyle = errorPillStyle()

    @Composable
    fun negativeStyle(): PillStyle = errorPillStyle()

    @Composable
    fun failureStyle(): PillStyle = errorPillStyle()

    /**
     * Only neutralStyle and transactionPillStyle resolve to the neutral tone.
     */
    @Composable
    fun neutralStyle(): PillStyle = neutralPillStyle()

    /**
     * processingStyle and holdPillStyle share the warning tone, so they always render identically.
     */
    @Composable
    fun processingStyle(): PillStyle = warningPillStyle()

    @Composable
    fun holdPillStyle(): PillStyle = warningPillStyle()

    @Composable
    fun transactionPillStyle(): PillStyle = neutralPillStyle()

    /**
     * Informational pills use the primary tone, whose content colour is resolved from its
     * container.
     */
    @Composable
    fun infoStyle(): PillStyle = primaryPillStyle()
}
