/*
 * Flips the shared showMap state on each call; Compose code reading that state recomposes after
 * the change.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.MutableState

internal class ToggleMapAction(
    private val showMap: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMap.value = !showMap.value
    }
}
