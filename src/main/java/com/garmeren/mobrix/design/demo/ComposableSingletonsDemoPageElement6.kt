package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pager.PagerContentPreview

/**
 * Holds the lambda in an object val, so every caller shares one instance.
 */
internal object ComposableSingletonsDemoPageElement6 {

    // Demo element body that ignores the supplied content slot and shows the pager preview.
    val pagerPreview: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit =
        { content ->
            PagerContentPreview()
        }
}
