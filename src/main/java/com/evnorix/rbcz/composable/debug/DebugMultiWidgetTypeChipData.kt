package com.evnorix.rbcz.composable.debug

/**
 * Pairs a chip's display label with the type it selects.
 */
data class DebugMultiWidgetTypeChipData(
    val label: String,
    val type: DebugMultiWidgetType?
)
