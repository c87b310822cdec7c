/*
 * Extends the given modifier with a background in the current Material theme's secondary color, so
 * it must be called during composition.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object MonthPickerBackground {
    @Composable
    operator fun invoke(modifier: Modifier) =
        modifier.background(MaterialTheme.colorScheme.secondary)
}
