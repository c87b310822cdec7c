/*
 * Holds shared composable lambdas for the amount component: the first four emit nothing, and
 * lambda5 draws a Material 3 Surface whose content is lambda4, so it shows an empty surface.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletons {

    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    val lambda3: @Composable () -> Unit = {}

    /**
     * lambda5 reads this field each time it composes, so any content placed here appears inside
     * that surface.
     */
    val lambda4: @Composable () -> Unit = {}

    // Wraps lambda4 in a surface filled with the design system's surface color
    val lambda5: @Composable () -> Unit = {
        androidx.compose.material3.Surface(
            color = UnifiedDesignSystemTheme.colors.surfaceColor,
            content = ComposableSingletons.lambda4
        )
    }

}
