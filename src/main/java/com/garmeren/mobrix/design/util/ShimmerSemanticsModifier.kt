/*
 * Builds, on each composable call, a Modifier exposing only the given string as content
 * description.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

internal class ShimmerSemanticsModifier(
    private val shimmerContentDescription: String,
) : @Composable () -> Modifier {

    @Composable
    override fun invoke(): Modifier = buildSemanticsModifier()

    @Composable
    fun buildSemanticsModifier(): Modifier {
        // clearAndSetSemantics also drops the children's semantics, so accessibility services
        // announce just this description.
        return Modifier.clearAndSetSemantics {
            contentDescription = shimmerContentDescription
        }
    }
}
