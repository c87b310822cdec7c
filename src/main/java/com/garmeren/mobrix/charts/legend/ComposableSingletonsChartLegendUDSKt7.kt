/*
 * Draws a Surface whose colour is the theme's surface background and whose content is a lambda
 * kept on another singleton, so callers reuse one object.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsChartLegendUDSKt7 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, i: Int) {
        // The colour is fetched with the composer passed in, so it is read at composition time
        // rather than fixed once.
        Surface(
            color = UnifiedDesignSystemTheme.instance.getColors(composer, UnifiedDesignSystemTheme.stableFlags).surfaceBackground(),
            content = ComposableSingletonsChartLegendUDSKt.instance.composableLambda6
        )
    }

    companion object {
        /**
         * Created once when the companion is initialised and shared by every caller.
         */
        val instance: ComposableSingletonsChartLegendUDSKt7 = ComposableSingletonsChartLegendUDSKt7()
    }
}
