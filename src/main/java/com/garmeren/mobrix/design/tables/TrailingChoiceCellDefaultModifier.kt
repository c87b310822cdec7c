/*
 * Extends a caller's modifier with start padding taken from the theme's spacing values.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object TrailingChoiceCellDefaultModifier {
    /**
     * Callable only during composition; padding chains after whatever the passed modifier already
     * holds.
     */
    @Composable
    operator fun invoke(modifier: Modifier) =
        modifier.padding(
            start = UnifiedDesignSystemTheme.instance.spaces.start,
        )
}
