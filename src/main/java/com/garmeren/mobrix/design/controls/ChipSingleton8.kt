package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

// Chip content that renders LeadingIcon with all of its default arguments.
internal val leadingIconContent: @Composable () -> Unit = {
    LeadingIcon()
}
