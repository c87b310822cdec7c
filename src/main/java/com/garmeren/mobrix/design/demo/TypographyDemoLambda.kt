package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.TypographyPreviewContent

/**
 * Typography demo lambda.
 */
object TypographyDemoLambda {

    /**
     * Render typography demonstration; the showcase renderer is not used.
     */
    val renderTypographyDemo: @Composable (
        showcaseRenderer: @Composable (Boolean, @Composable () -> Unit) -> Unit
    ) -> Unit = { showcaseRenderer ->
        TypographyPreviewContent()
    }

}
