/*
 * Provides a composable lambda that returns a Modifier padded by the status bar insets.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val NavigationBarModifierLambda1: @Composable () -> Modifier = { Modifier.statusBarsPadding() }
