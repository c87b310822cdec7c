/*
 * Applies the theme's secondary colour as a background to the given modifier. The private
 * constructor makes the companion's shared instance the only way to obtain one.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MonthViewBackground private constructor() {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.background(MaterialTheme.colorScheme.secondary)

    companion object {
        val instance = MonthViewBackground()
    }
}
