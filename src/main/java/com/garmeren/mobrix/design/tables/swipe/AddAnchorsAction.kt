package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

internal class AddAnchorsAction(
    private val startAnchor: ((Float) -> Float)?,
    private val endAnchor: ((Float) -> Float)?,
    private val width: Float,
) : Function1<DraggableAnchorsConfig<SwipedListCellUDSValue>, Unit> {
    /**
     * Default always sits at 0; a null callback leaves that direction without an anchor.
     */
    override fun invoke(anchors: DraggableAnchorsConfig<SwipedListCellUDSValue>) {
        anchors.at(SwipedListCellUDSValue.Default, 0.0f)
        // Each callback maps the cell width to an offset, e.g. width 400f with { it * 0.25f }
        // gives 100f.
        startAnchor?.also {
            anchors.at(
                SwipedListCellUDSValue.SwipedToEnd,
                it.invoke(width)
            )
        }
        endAnchor?.also {
            anchors.at(
                SwipedListCellUDSValue.SwipedToStart,
                it.invoke(width)
            )
        }
    }
}
