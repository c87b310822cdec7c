package com.garmeren.mobrix.charts.legend

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Shows the fourth composable lambda on a surface in the theme's surface colour.
 */
object ComposableLambda5 {
    @Composable
    operator fun invoke() {
        // The content lambda comes from the shared singleton, so this object only adds the surface
        // colour.
        Surface(
            color = UnifiedDesignSystemTheme.colors.surface,
            content = `ComposableSingletons$ChartLegendUDSKt`.instance.composableLambda4
        )

    }

}
