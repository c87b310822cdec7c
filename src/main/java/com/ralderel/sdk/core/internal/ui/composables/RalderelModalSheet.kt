package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.Composable

/**
 * Emits nothing, for when a composable slot needs filling but should show nothing.
 */
val sheetContentLambda: @Composable () -> Unit = {
}
