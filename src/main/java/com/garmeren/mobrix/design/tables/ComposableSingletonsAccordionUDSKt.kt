package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * The shared accordion bodies of the samples: each draws the default content, expanded or not.
 */
internal object ComposableSingletonsAccordionUDSKt {
    val lambda1: @Composable (Boolean) -> Unit = { expanded -> ComposableSingletonsAccordionUDSKt1(expanded) }

    val lambda2: @Composable (Boolean) -> Unit = { expanded -> ComposableSingletonsAccordionUDSKt2(expanded) }

    val lambda3: @Composable (Boolean) -> Unit = { _ -> AccordionDefaultContent() }
}
