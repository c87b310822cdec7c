/*
 * Function object that hides the map by setting the shared show-map Compose state to false.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState

class RbClubMapHideMapAction(
    private val showMapState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showMapState.value = false
    }
}
