/*
 * Wraps a boolean state as a callable that flips its value on each call.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.runtime.MutableState

private class ToggleToolBarAction(private val isExpanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() { isExpanded.value = !isExpanded.value }
}
