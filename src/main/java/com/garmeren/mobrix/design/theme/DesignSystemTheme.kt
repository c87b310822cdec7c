package com.garmeren.mobrix.design.theme

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group00
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group01
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group02
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group03
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group04
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group05
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group06
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group07
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group08
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group09
import com.garmeren.mobrix.design.theme.GroupedColors.VerticalGrouping.Group10
import com.garmeren.mobrix.design.theme.generated.ThemeRBIRetailDefaultColors

/**
 * Static local of the colours; designSystemTheme provides it.
 */
val LocalUnifiedDesignSystemColors = staticCompositionLocalOf<UnifiedDesignSystemColors> {
    error("No UnifiedDesignSystemColors provided: wrap the content in designSystemTheme")
}

val LocalUnifiedDesignSystemElevation = staticCompositionLocalOf { UnifiedDesignSystemElevation() }

val LocalUnifiedDesignSystemAnimations = staticCompositionLocalOf { UnifiedDesignSystemAnimations() }

/**
 * Whether the design system's components animate (false in tests and for users who turned
 * animations off).
 */
val LocalShowAnimations = staticCompositionLocalOf { true }

/**
 * Shadow depths of the design system's surfaces.
 */
@Immutable
class UnifiedDesignSystemElevation(
    val small: Dp = 1.dp,
    val card: Dp = 2.dp,
    val medium: Dp = 4.dp,
    val high: Dp = 8.dp,
) {
    // The names the components read elevations under.
    val defaultElevation: Dp get() = small
    fun dragged(): Dp = high
    val draggedElevation: Dp get() = high
    val low: Dp get() = small
    fun resting(): Dp = small
    val shadowLevel: Dp get() = medium
    val surface: Dp get() = card
    fun surfaceElevation(): Dp = card
}

/**
 * Raw (Lottie) resources of the animated icons; 0 where a theme has none.
 */
@Immutable
class UnifiedDesignSystemAnimations(
    @RawRes val arrowLoopAnimation: Int = 0,
    @RawRes val arrowCheckAnimation: Int = 0,
    @RawRes val icCheckedAnimation: Int = 0,
)

/**
 * The design system's theme: the retail colours (dark or light), typography, shapes, spaces,
 * elevation and animations, and a MaterialTheme made from them, provided to [content].
 *
 * @param darkTheme picks the dark or light retail colours when [colors] is not given.
 * @param colors the colour set; null takes the retail set for [darkTheme].
 * @param showAnimations whether components animate.
 */
@Composable
fun designSystemTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors? = null,
    showAnimations: Boolean = true,
    content: @Composable () -> Unit,
) {
    DesignSystemThemeInternal(
        customColors = colors ?: if (darkTheme) {
            ThemeRBIRetailDefaultColors.darkColorsDefault()
        } else {
            ThemeRBIRetailDefaultColors.lightColorsDefault()
        },
        showAnimations = showAnimations,
        content = content,
    )
}

@Composable
fun UnifiedDesignSystemTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = designSystemTheme(darkTheme = darkTheme, content = content)

@Composable
fun DesignSystemTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = designSystemTheme(darkTheme = useDarkTheme, content = content)

/**
 * Provides the spaces and shapes, then the typography, colours, elevation and animations (through
 * [ThemeDefinitionBody]) and the MaterialTheme.
 */
@Composable
internal fun DesignSystemThemeInternal(
    customColors: UnifiedDesignSystemColors,
    customTypography: UnifiedDesignSystemTypography = LocalUnifiedDesignSystemTypography.current,
    customShapes: UnifiedDesignSystemShapes = UnifiedDesignSystemShapes(),
    customSpaces: UnifiedDesignSystemSpaces = UnifiedDesignSystemSpaces(),
    customAnimations: UnifiedDesignSystemAnimations = UnifiedDesignSystemAnimations(),
    customElevation: UnifiedDesignSystemElevation = UnifiedDesignSystemElevation(),
    showAnimations: Boolean = true,
    content: @Composable () -> Unit,
) {
    ProvideUnifiedDesignSystemSpaces(customSpaces) {
        ProvideUnifiedDesignSystemShapes(customShapes) {
            ThemeDefinitionBody(
                typography = customTypography,
                colors = customColors,
                elevations = customElevation,
                animations = customAnimations,
                showAnimations = showAnimations,
                content = content,
            )()
        }
    }
}

@Composable
internal fun provideTypography(
    typography: UnifiedDesignSystemTypography,
    content: @Composable () -> Unit,
) = ProvideUnifiedDesignSystemTypography(typography, content)

/**
 * Keeps one colour set for the life of this call site and copies each new set into it, so the
 * provided object stays the same and only the readers of a changed colour recompose.
 */
@Composable
internal fun provideUnifiedDesignSystemColors(
    colors: UnifiedDesignSystemColors,
    content: @Composable () -> Unit,
) {
    val remembered = remember { colors }
    copyColors(remembered, colors)
    CompositionLocalProvider(LocalUnifiedDesignSystemColors provides remembered, content = content)
}

@Composable
internal fun ThemeContent(
    elevations: UnifiedDesignSystemElevation,
    animations: UnifiedDesignSystemAnimations,
    showAnimations: Boolean,
    content: @Composable () -> Unit,
) {
    ThemeElevatedContent(elevations, animations, showAnimations) {
        UnifiedDesignSystemContent(content)
    }
}

@Composable
fun ProvideElevation(
    elevations: UnifiedDesignSystemElevation,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(LocalUnifiedDesignSystemElevation provides elevations, content = content)

@Composable
fun ProvideUnifiedDesignSystemAnimationsWithFlag(
    animations: UnifiedDesignSystemAnimations,
    showAnimations: Boolean,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalUnifiedDesignSystemAnimations provides animations,
    LocalShowAnimations provides showAnimations,
    content = content,
)

/**
 * The Material colour scheme that Material components inside the theme use, made from the design
 * system's colours.
 */
@Composable
internal fun createColorScheme(): ColorScheme {
    val colors = UnifiedDesignSystemTheme.colors
    val base = if (colors.isDark) darkColorScheme() else lightColorScheme()
    return base.copy(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        secondary = colors.secondary,
        background = colors.background,
        onBackground = colors.textPrimary,
        surface = colors.surface,
        onSurface = colors.textPrimary,
        onSurfaceVariant = colors.textSecondary,
        error = colors.danger,
        outline = colors.divider,
    )
}

@Composable
internal fun provideUdsTextSelectionColors(content: @Composable () -> Unit) {
    val accent = UnifiedDesignSystemTheme.colors.accent
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(handleColor = accent, backgroundColor = accent.copy(alpha = 0.4f)),
        content = content,
    )
}

/**
 * Preview of a colour set: one swatch per infographic palette entry, under [themeContent].
 */
@Composable
fun ColorPalette(themeContent: @Composable () -> Unit) {
    designSystemTheme {
        themeContent()
        Column(Modifier.padding(UnifiedDesignSystemTheme.spaces.space6)) {
            listOf(Group00, Group01, Group02, Group03, Group04, Group05, Group06, Group07, Group08, Group09, Group10).forEach { group ->
                Row {
                    group.colors.forEach { color ->
                        Surface(modifier = Modifier.size(24.dp).background(color)) {}
                    }
                }
            }
        }
    }
}

@Composable
fun ElevationPreview() {
    designSystemTheme {
        val elevation = UnifiedDesignSystemTheme.elevation
        Column(Modifier.padding(UnifiedDesignSystemTheme.spaces.space6)) {
            listOf(elevation.small, elevation.card, elevation.medium, elevation.high).forEach {
                Surface(
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space3).size(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    shadowElevation = it,
                    color = UnifiedDesignSystemTheme.colors.surface,
                ) {}
            }
        }
    }
}
