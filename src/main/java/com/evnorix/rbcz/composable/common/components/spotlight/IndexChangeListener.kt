/*
 * Forwards each new tooltip index first to the optional caller callback, then to the shared
 * current-index state.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableIntState

internal class IndexChangeListener(private val onIndexChanged: ((Int) -> Unit)?,
                                   private val boxScope: BoxScope,
                                   private val currentTooltipIndex: MutableIntState) :
        (Int) -> Unit {
    override fun invoke(index: Int) {
        onIndexChanged?.invoke(index)
        // Runs even when onIndexChanged is null.
        setCurrentTooltipIndex(currentTooltipIndex, index)
    }
}
