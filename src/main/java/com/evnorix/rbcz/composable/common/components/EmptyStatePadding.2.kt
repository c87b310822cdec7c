package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Default modifier transform for the empty state: vertical padding taken from the theme spacing.
internal class EmptyStatePadding private constructor() {
    companion object {
        internal val instance = EmptyStatePadding()
    }

    /**
     * Only top and bottom get the theme's content spacing; horizontal padding is left to the
     * caller's modifier.
     */
    @Composable
    operator fun invoke(modifier: Modifier) =
        modifier.padding(vertical = UnifiedDesignSystemTheme.instance.spaces.contentSpacing())
}
