/*
 * Function object that shows the map by setting the shared show-map Compose state to true.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState

class RbClubMapShowMapAction(
    private val showMapState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showMapState.value = true
    }
}
