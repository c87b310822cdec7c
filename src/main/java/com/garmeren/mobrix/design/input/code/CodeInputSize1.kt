package com.garmeren.mobrix.design.input.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Pre-defined text style for use with [CodeInput].
 */
object CodeInputSize1 {

    /**
     * Pre-defined text style for use with [CodeInput].
     *
     * @return Pre-defined text style for use with [CodeInput].
     */
    @Composable
    fun getTextStyle(): TextStyle {
        // Merging with plus lets the theme's code input color override any color set in the
        // typography style, while keeping its other attributes.
        return UnifiedDesignSystemTheme.typography.codeInputTextStyle()
            .plus(
                TextStyle(
                    color = UnifiedDesignSystemTheme.colors.codeInputTextColor(),
                )
            )
    }
}
