package com.evnorix.rbcz.composable.common.components.spotlight

import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition

// Pointer positions on the top edge of the tooltip.
val pointerPositions: List<TooltipPointerPosition> = listOf(
    TooltipPointerPosition.TOP_LEFT,
    TooltipPointerPosition.TOP_CENTER,
    TooltipPointerPosition.TOP_RIGHT
)
