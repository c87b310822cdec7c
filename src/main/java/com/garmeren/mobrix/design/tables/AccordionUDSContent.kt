/*
 * Wraps an accordion's caller-supplied body in a top-start Column whose semantics merge all
 * descendants into one node, passing the enabled flag on to the body.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

internal class AccordionUDSContent(
    private val testTags: AccordionUDSTestTags,
    private val content: @Composable (enabled: Boolean) -> Unit,
    private val enabled: Boolean,
) {
    /**
     * As an operator extension on AnimatedVisibilityScope, it can only be invoked where such a
     * scope is the receiver, such as inside an animated visibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier.semantics(
                mergeDescendants = true,
                properties = { accordionUdsSemantics(testTags) },
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content(enabled)
        }
    }
}
