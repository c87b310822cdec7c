/*
 * Gives big location pin labels their text style, taken from the design-system theme's typography.
 */
package com.garmeren.mobrix.design.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object LocationPinSizeBigTextStyle {
	/**
	 * Being composable, this can only be called from other composable code.
	 */
	@Composable
	fun textStyle(): TextStyle = UnifiedDesignSystemTheme.instance.typography.pinLabelBig()
}
