/*
 * Fills a DraggableAnchorsConfig for a swiped cell: Default always sits at offset 0, and each
 * non-null anchor function turns the cell width into the offset of its swiped state.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

internal class AddAnchorsAction(
    private val startAnchor: ((Float) -> Float)?,
    private val endAnchor: ((Float) -> Float)?,
    private val width: Float,
) : Function1<DraggableAnchorsConfig<SwipedListCellUDSValue>, Unit> {
    override fun invoke(anchors: DraggableAnchorsConfig<SwipedListCellUDSValue>) {
        with(anchors) { SwipedListCellUDSValue.Default at 0.0f }
        // With no start anchor the cell gets no SwipedToEnd position to rest in.
        startAnchor?.also {
            with(anchors) { SwipedListCellUDSValue.SwipedToEnd at it.invoke(width) }
        }
        endAnchor?.also {
            with(anchors) { SwipedListCellUDSValue.SwipedToStart at it.invoke(width) }
        }
    }
}
