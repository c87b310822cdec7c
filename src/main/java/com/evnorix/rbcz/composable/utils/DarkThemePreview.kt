/*
 * Applies a Compose preview with its background shown in a fixed dark colour.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    showBackground = true,
    backgroundColor = 0xFF232529,
)
annotation class DarkThemePreview
