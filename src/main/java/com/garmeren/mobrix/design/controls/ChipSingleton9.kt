package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

// Chip content that renders AppendText with its default argument.
internal val appendTextContent: @Composable () -> Unit = {
    AppendText()
}
