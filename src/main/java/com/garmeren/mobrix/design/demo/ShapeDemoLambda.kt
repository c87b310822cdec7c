package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.ShapesPreview

/**
 * Shape demo lambda.
 */
object ShapeDemoLambda {

    /**
     * Render shape demonstration; the showcase renderer is not used.
     */
    val renderShapeDemo: @Composable (
        showcaseRenderer: @Composable (Boolean, @Composable () -> Unit) -> Unit
    ) -> Unit = { showcaseRenderer ->
        ShapesPreview()
    }

}
