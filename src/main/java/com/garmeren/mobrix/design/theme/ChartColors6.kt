/*
 * Returns chartColor6 from UnifiedDesignSystemTheme.instance colors; callable only inside
 * composable functions.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

internal object ChartColors6 {
    @Composable
    fun getColor() = UnifiedDesignSystemTheme.instance.colors.chartColor6
}
