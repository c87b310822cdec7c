package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Paints the modifier's area with the theme's secondary color.
internal val SecondaryBackground: @Composable (Modifier) -> Modifier = { modifier ->
    modifier.background(
        color = MaterialTheme.colorScheme.secondary
    )
}
