/*
 * Drops the dragged item from the shared drag state and leaves every other drag field as it is.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LongPressDraggableClearItem(
    state: DragTargetInfo
) {
    state.draggedItem = null
}
