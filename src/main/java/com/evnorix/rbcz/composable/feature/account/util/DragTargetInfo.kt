/*
 * Keeps drag state in Compose snapshot state, so any composable that reads these fields recomposes
 * when they change.
 */
package com.evnorix.rbcz.composable.feature.account.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

// Observable state of an ongoing drag-and-drop gesture
internal class DragTargetInfo {
    var isDragging by mutableStateOf(false)
    /**
     * Both offsets start at Offset.Zero until a drag updates them.
     */
    var dragOffset by mutableStateOf(Offset.Zero)
    var pointerOffset by mutableStateOf(Offset.Zero)
    var dropTarget: Any? by mutableStateOf(null)
    /**
     * As a state map, adding, removing or changing an entry also triggers recomposition.
     */
    val visibleTargets = mutableStateMapOf<Any, Boolean>()
}
