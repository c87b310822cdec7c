/*
 * Wraps a ChipFilterPreview call in one stored composable lambda, held by a singleton object.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal object ChipPreviewLambda7 {
    val content: @Composable () -> Unit = {
        ChipFilterPreview()
    }
}
