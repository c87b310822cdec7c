/*
 * Composable lambda that always yields a fully transparent color and reads nothing from the theme.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val chipDefaultTransparentColor: @Composable () -> Color = { Color.Transparent }
