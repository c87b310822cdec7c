/*
 * A singleton object that can be called like a UI composable function with an expanded flag, and
 * that emits AccordionDefaultContent.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

internal object ComposableSingletonsAccordionUDSKt1 {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    operator fun invoke(expanded: Boolean) {
        AccordionDefaultContent()
    }

}
