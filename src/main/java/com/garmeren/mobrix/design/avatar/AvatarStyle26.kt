/*
 * Supplies a composable color provider that always yields Color.Transparent and reads no theme.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val AvatarStyle26: @Composable () -> Color = {
	Color.Transparent
}
