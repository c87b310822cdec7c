/*
 * Pairs each widget header size with a composable lambda that reads its text style from the design
 * system typography when called.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The lambda can only be called inside composition, and each call fetches the style from the
 * current theme rather than storing it.
 */
enum class WidgetHeaderSize(val textStyle: @Composable () -> TextStyle) {
    Default(
        textStyle = { UnifiedDesignSystemTheme.typography.widgetHeaderDefault() }
    ),
    Large(
        textStyle = { UnifiedDesignSystemTheme.typography.widgetHeaderLarge() }
    )
}
