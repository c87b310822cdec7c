/*
 * Declares an internal sealed action type and a public default size of 28dp.
 */
package com.garmeren.mobrix.design.keyboard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal sealed class KeyboardAction

val defaultSize: Dp = 28.dp
