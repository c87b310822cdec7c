/*
 * Keeps composable lambdas as shared object values; surfaceContent wraps the empty Row of
 * contentLambda in a Surface tinted with the theme's surface background color.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsListCellChoice {
    val contentLambda: @Composable () -> Unit = ({ Row(Modifier) {} })

    /**
     * Accepts two Boolean arguments, ignores both and emits nothing.
     */
    val choiceLambda: @Composable ((Boolean, Boolean) -> Unit) = ({ _: Boolean, _: Boolean -> })

    val surfaceContent: @Composable () -> Unit = {
        Surface(color = UnifiedDesignSystemTheme.colors.surfaceBackground(), content = ComposableSingletonsListCellChoice.contentLambda)
    }
}
