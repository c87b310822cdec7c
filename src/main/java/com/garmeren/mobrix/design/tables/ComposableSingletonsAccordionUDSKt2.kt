/*
 * Works the same way as the first singleton: calling it as a UI composable with an expanded flag
 * emits AccordionDefaultContent.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

internal object ComposableSingletonsAccordionUDSKt2 {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    operator fun invoke(expanded: Boolean) {
        AccordionDefaultContent()
    }

}
