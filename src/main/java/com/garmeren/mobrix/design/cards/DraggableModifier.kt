package com.garmeren.mobrix.design.cards

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Implementation of a [Composable] function used to create a [Modifier] for horizontal dragging.
 */
@Composable
internal fun draggableModifier(
    draggableStateHorizontal: DraggableState
) = Modifier.draggable(
    state = draggableStateHorizontal,
    orientation = Orientation.Horizontal
)
