package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Padding follows base, so any size or background set in base includes the padded space.
 */
internal object EmptyStatePadding {
    // Only the vertical padding comes from the theme; horizontal keeps its default.
    @Composable
    operator fun invoke(base: Modifier): Modifier =
        base.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalPadding)
}
