package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * What a [ModalBottomSheetUDS] shows: its [header], [content] and [dragHandle] on [containerColor]
 * over a scrim of [contentColor], in [sheetState]. [onDismissRequest] runs when the sheet is
 * dismissed or back is pressed; with [skipPartiallyExpanded] back also hides the sheet.
 */
@ExperimentalUdsFeature
class ModalBottomSheetConfig(
    val sheetState: ModalBottomSheetStateUDS,
    val containerColor: Color,
    val contentColor: Color,
    val onDismissRequest: (() -> Unit)? = null,
    val skipPartiallyExpanded: Boolean = false,
    val header: @Composable () -> Unit = {},
    val dragHandle: @Composable () -> Unit = {},
    val content: @Composable ColumnScope.() -> Unit,
)
