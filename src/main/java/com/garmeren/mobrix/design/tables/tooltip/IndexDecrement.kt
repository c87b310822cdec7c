/*
 * Passes getIntState's result and a setter that writes back into the same state to
 * decrementAndNotify, then returns true.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.runtime.MutableIntState

internal class IndexDecrement(private val indexState: MutableIntState) {
    operator fun invoke(): Boolean {
        decrementAndNotify(getIntState(indexState), IndexStateSetter(indexState)::invoke)
        return true
    }
}
