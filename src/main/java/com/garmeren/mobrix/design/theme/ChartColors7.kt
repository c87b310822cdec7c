/*
 * Returns chartColor7 from UnifiedDesignSystemTheme.instance colors; callable only inside
 * composable functions.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

internal object ChartColors7 {
    @Composable
    fun getColor() = UnifiedDesignSystemTheme.instance.colors.chartColor7
}
