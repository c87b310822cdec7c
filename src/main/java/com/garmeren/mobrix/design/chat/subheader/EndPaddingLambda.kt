/*
 * Wraps a fixed Modifier in a composable function object that returns that same Modifier on every
 * call.
 */
package com.garmeren.mobrix.design.chat.subheader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class EndPaddingLambda(
    private val endPaddingForNameIfRightIconNotExist: Modifier
) : @Composable () -> Modifier {
    /**
     * Returns the Modifier passed to the constructor unchanged, without reading any composition
     * state.
     */
    @Composable
    override fun invoke() = endPaddingForNameIfRightIconNotExist
}
