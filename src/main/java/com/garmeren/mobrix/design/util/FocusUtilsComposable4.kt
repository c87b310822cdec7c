/*
 * Lays out a Scaffold with a background and top-centred content, taking both its custom footer and
 * its body from the shared object.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.layout.Scaffold
import com.garmeren.mobrix.design.layout.ScaffoldFooter

/**
 * The body slot, lambda-3, passes lambda-2 into RequestFocusAfterDelay.
 */
internal val FocusUtilsComposable4: @Composable () -> Unit = {
    Scaffold(
        showBackground = true,
        contentAlignment = Alignment.TopCenter,
        footer = ScaffoldFooter.Custom(
            footer = ComposableSingletonsFocusUtils.`lambda-1`
        ),
        content = ComposableSingletonsFocusUtils.`lambda-3`
    )
}
