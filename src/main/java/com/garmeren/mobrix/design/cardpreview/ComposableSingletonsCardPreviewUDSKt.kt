package com.garmeren.mobrix.design.cardpreview

import androidx.compose.runtime.Composable

// Shared, capture-free composable lambda that renders the card preview example.
internal val cardPreviewUDSExampleContent: @Composable () -> Unit = {
    CardPreviewUDSExample()
}
