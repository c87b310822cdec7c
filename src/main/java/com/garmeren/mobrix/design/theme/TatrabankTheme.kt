package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.generated.ThemeTatraDefaultColors

/**
 * @param darkTheme User preference for dark theme if device has it enabled
 * @param colors [UnifiedDesignSystemColors] that defines the color system for TatrabankTheme.
 * @param typography [UnifiedDesignSystemTypography] that defines the typography system for TatrabankTheme.
 * @param shapes [UnifiedDesignSystemShapes] that defines the shapes system for TatrabankTheme.
 * @param spaces [UnifiedDesignSystemSpaces] that defines the spacing system for TatrabankTheme.
 * @param content The content for which this theme would be used for.
 */
@Composable
@Deprecated("Use `DesignSystemTheme` instead.",
    ReplaceWith("DesignSystemTheme", "com.garmeren.mobrix.design.theme.DesignSystemTheme")
)
/**
 * Always shows animations. The default `colors` follows `darkTheme`, but passing `colors`
 * explicitly means `darkTheme` no longer affects them.
 */
public fun TatrabankTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors =
        if (darkTheme) ThemeTatraDefaultColors.darkColorsDefault() else ThemeTatraDefaultColors.lightColorsDefault(),
    typography: UnifiedDesignSystemTypography = TatrabankTypographyDefault,
    shapes: UnifiedDesignSystemShapes = TatrabankShapesDefault,
    spaces: UnifiedDesignSystemSpaces = UnifiedDesignSystemTheme.spaces,
    content: @Composable () -> Unit
    ) {
    // The `true` is positional and fills `showAnimations`, so this call depends on that parameter
    // staying just before `content`.
    TatrabankThemeWithAnimations(darkTheme, colors, typography, shapes, spaces, true, content)
}

/**
 * @param darkTheme User preference for dark theme if device has it enabled
 * @param colors [UnifiedDesignSystemColors] that defines the color system for TatrabankTheme.
 * @param typography [UnifiedDesignSystemTypography] that defines the typography system for TatrabankTheme.
 * @param shapes [UnifiedDesignSystemShapes] that defines the shapes system for TatrabankTheme.
 * @param spaces [UnifiedDesignSystemSpaces] that defines the spacing system for TatrabankTheme.
 * @param content The content for which this theme would be used for.
 * @param showAnimations Whether to show animations or not.
 */
@Composable
public fun TatrabankThemeWithAnimations(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors =
        if (darkTheme) ThemeTatraDefaultColors.darkColorsDefault() else ThemeTatraDefaultColors.lightColorsDefault(),
    typography: UnifiedDesignSystemTypography = TatrabankTypographyDefault,
    shapes: UnifiedDesignSystemShapes = TatrabankShapesDefault,
    spaces: UnifiedDesignSystemSpaces = UnifiedDesignSystemTheme.spaces,
    showAnimations: Boolean = true,
    content: @Composable () -> Unit
    ) {
    // These animation resources are fixed: callers cannot override them, and they are the same in
    // light and dark mode.
    val tatrabankAnimations = UnifiedDesignSystemAnimations(
        arrowLoopAnimation = R.raw.arrow_check_tatra,
        arrowCheckAnimation = R.raw.tb_chip_checkmark,
        icCheckedAnimation = R.raw.tb_feedback_icon
        )
    DesignSystemThemeInternal(
        customColors = colors,
        customTypography = typography,
        customShapes = shapes,
        customSpaces = spaces,
        customAnimations = tatrabankAnimations,
        showAnimations = showAnimations,
        content = content,
        )
}

/**
 * Built once and shared by every typography that the getter below creates.
 */
private val boldFontFamily = FontFamily(
    Font(R.font.nimbus_sans_dot_bold)
    )

private val regularFontFamily = FontFamily(
    Font(R.font.nimbus_sans_dot_regu)
    )

/**
 * This getter builds a new typography on every read. Bold is used for headings and buttons, and
 * regular for all other text.
 */
private val TatrabankTypographyDefault: UnifiedDesignSystemTypography
    get() {
        val headlineFont = boldFontFamily

        return createTypography(
            headingsFontFamily = headlineFont,
            defaultFontFamily = regularFontFamily,
            buttonsFontFamily = boldFontFamily,
            )
    }

/**
 * This also builds a new value on every read. The default and large radii are both 8.dp, while the
 * small radius is 4.dp.
 */
private val TatrabankShapesDefault: UnifiedDesignSystemShapes
    get() {
        return UnifiedDesignSystemShapes(
            small = RoundedCornerShape(4.dp),
            medium = RoundedCornerShape(8.dp),
            large = RoundedCornerShape(8.dp),
            )
    }
