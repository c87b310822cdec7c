package com.garmeren.mobrix.design.input.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Pre-defined text style for use with [CodeInput].
 */
object CodeInputSize2 {

    /**
     * Pre-defined text style for use with [CodeInput].
     *
     * @return Pre-defined text style for use with [CodeInput].
     */
    @Composable
    fun getTextStyle(): TextStyle {
        // Same color override as CodeInputSize1; only the base typography differs, using the large
        // code input style.
        return UnifiedDesignSystemTheme.typography.codeInputLargeTextStyle()
            .plus(
                TextStyle(
                    color = UnifiedDesignSystemTheme.colors.codeInputTextColor(),
                )
            )
    }
}
