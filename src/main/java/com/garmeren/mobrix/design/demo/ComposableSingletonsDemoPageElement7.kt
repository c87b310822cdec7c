package com.garmeren.mobrix.design.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.util.StackContentPreview

/**
 * Keeps one shared lambda instance, created when the object initialises.
 */
internal object ComposableSingletonsDemoPageElement7 {

    // Demo element body that ignores the supplied content slot and shows the stack preview in a column.
    val stackPreview: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit =
        { content ->
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Top and Start are Column's own defaults, so the column only stacks its children.
                StackContentPreview()
            }
        }
}
