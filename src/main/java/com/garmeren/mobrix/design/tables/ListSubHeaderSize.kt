/*
 * Defines three list sub-header sizes, each pairing a theme text style, read only when called from
 * a composable, with a casing rule for the title.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

enum class ListSubHeaderSize(
    val textStyle: @Composable () -> TextStyle,
) {
    Large({ UnifiedDesignSystemTheme.typography.subHeaderLarge() }),
    Medium({ UnifiedDesignSystemTheme.typography.subHeaderMedium() }),
    Small({ UnifiedDesignSystemTheme.typography.subHeaderSmall() }),
    ;

    /**
     * Large keeps the title as given; Medium and Small uppercase it, so "Recent" becomes "RECENT".
     */
    fun formatTitle(title: String) = when (this) {
        ListSubHeaderSize.Large -> title
        ListSubHeaderSize.Medium,
        ListSubHeaderSize.Small -> title.uppercase()
    }
}
