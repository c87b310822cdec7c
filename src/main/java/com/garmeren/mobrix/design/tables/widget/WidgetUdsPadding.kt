/*
 * Exposes a modifier that pads content on all sides by the theme's widget spacing.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object WidgetUdsPadding {
    val themePaddingModifier
        /**
         * A composable getter reads the current theme on each access, so it works only during
         * composition.
         */
        @Composable get() = Modifier.padding(UnifiedDesignSystemTheme.spaces.widgetPadding)
}
