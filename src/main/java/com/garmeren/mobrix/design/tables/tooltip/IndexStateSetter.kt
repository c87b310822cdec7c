/*
 * Writes the given index into the shared state, so readers of it recompose.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.runtime.MutableIntState

internal class IndexStateSetter(private val indexState: MutableIntState) {
    operator fun invoke(i: Int) { indexState.intValue = i }
}
