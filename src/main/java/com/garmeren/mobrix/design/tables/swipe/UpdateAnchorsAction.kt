/*
 * Deferred call that replaces the state's anchor set with the given anchors when invoked.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.foundation.gestures.DraggableAnchors

internal class UpdateAnchorsAction(
    private val state: SwipedListCellUDSState,
    private val anchors: DraggableAnchors<SwipedListCellUDSValue>,
) : Function0<Unit> {

    override fun invoke() {
        state.anchoredState.updateAnchors(anchors)
    }
}
