package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Defines the static message **style** & **intent** for Unified Design System components.
 */
public sealed class StaticMessageIntent(
    private val style: StaticMessageStyle,
    internal val colorProvider: @Composable () -> Color,
) {

    /**
     * Intent for general highlights, status indicators, or accents using the accent color.
     */
    public data object Accent : StaticMessageIntent(
        style = StaticMessageStyle.Solid,
        colorProvider = { AccentColorProvider() },
    ) {
        // Accent keeps Solid style but uses its own colors instead of the Solid branch:
        // containerAccent rather than containerSolid, and contentDefault rather than
        // contentOnSolid.
        @Composable
        override fun getContainerColor(): Color = UnifiedDesignSystemTheme.colors.containerAccent()

        @Composable
        override fun getContentColor(): Color = UnifiedDesignSystemTheme.colors.contentDefault()
    }

    /**
     * Intent for error or destructive messages.
     *
     * @property style static message style.
     */
    public data class Danger(private val style: StaticMessageStyle = StaticMessageStyle.Subtle) :
        StaticMessageIntent(style = style, colorProvider = { DangerColorProvider(style) }) {
        // Returns this data class's own style, which equals() and hashCode() also use, so Danger()
        // and Danger(StaticMessageStyle.Solid) are not equal.
        override fun getStyle(): StaticMessageStyle = style
    }

    /**
     * Intent for general informational messages or neutral status.
     *
     * @property style static message style.
     */
    public data class Info(private val style: StaticMessageStyle = StaticMessageStyle.Subtle) :
        StaticMessageIntent(style = style, colorProvider = { InfoColorProvider(style) }) {
        override fun getStyle(): StaticMessageStyle = style
    }

    /**
     * Intent for success or positive outcomes.
     *
     * @property style static message style.
     */
    public data class Success(private val style: StaticMessageStyle = StaticMessageStyle.Subtle) :
        StaticMessageIntent(style = style, colorProvider = { SuccessColorProvider(style) }) {
        override fun getStyle(): StaticMessageStyle = style
    }

    /**
     * Intent for warnings or cautionary messages.
     *
     * @property style static message style.
     */
    public data class Warning(private val style: StaticMessageStyle = StaticMessageStyle.Subtle) :
        StaticMessageIntent(style = style, colorProvider = { WarningColorProvider(style) }) {
        override fun getStyle(): StaticMessageStyle = style
    }

    /**
     * Indicates the style of the static message.
     */
    internal open fun getStyle(): StaticMessageStyle {
        // Only Accent falls back to this and gets the Solid style it passes up; the other intents
        // override it.
        return style
    }

    /**
     * Provides the **container color** for the static message.
     */
    @Composable
    internal open fun getContainerColor(): Color {
        // This `when` is an expression, so it must cover every StaticMessageStyle; a new style
        // will not compile until it is handled here and in getContentColor.
        return when (getStyle()) {
            StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.containerSubtle()
            StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.containerSolid()
        }
    }

    /**
     * Provides the **content color** for the static message.
     */
    @Composable
    internal open fun getContentColor(): Color {
        return when (getStyle()) {
            StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.contentDefault()
            StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.contentOnSolid()
        }
    }
}

/**
 * Runs only when colorProvider is invoked in composition, so the theme is read from the current
 * composition. Subtle uses the intent's own color; Solid falls back to contentDefault.
 */
@Composable
private fun DangerColorProvider(style: StaticMessageStyle): Color {
    return when (style) {
        StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.danger()
        StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.contentDefault()
    }
}

@Composable
private fun InfoColorProvider(style: StaticMessageStyle): Color {
    return when (style) {
        StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.info()
        StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.contentDefault()
    }
}

/**
 * Takes no style because Accent is always Solid, and it matches Accent's content color.
 */
@Composable
private fun AccentColorProvider(): Color {
    return UnifiedDesignSystemTheme.colors.contentDefault()
}

@Composable
private fun SuccessColorProvider(style: StaticMessageStyle): Color {
    return when (style) {
        StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.success()
        StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.contentDefault()
    }
}

@Composable
private fun WarningColorProvider(style: StaticMessageStyle): Color {
    return when (style) {
        StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.warning()
        StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.contentDefault()
    }
}
