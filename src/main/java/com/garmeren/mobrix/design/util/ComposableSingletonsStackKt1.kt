/*
 * Shows a six-character label in the theme's title style and text color, both read from the shared
 * theme instance; the label is rebuilt from an integer key on each call, then interned.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsStackKt1 {
  @Composable
  operator fun invoke() {
	val style: TextStyle = UnifiedDesignSystemTheme.instance.typography.titleTextStyle()
	val color: Color = UnifiedDesignSystemTheme.instance.colors.textColor()
	Text(text = String(xorDecodeCharsAlt(916245603 + 876557161 - 59)).intern(), color = color, style =
		style)
  }

  // Rebuilds the text from a key: the first char comes from the key, the rest are XOR-chained from it.
  private fun xorDecodeCharsAlt(key: Int): CharArray {
	val arr = CharArray(6)
	// toChar keeps only the low 16 bits; arr[3] is the seed the other slots derive from.
	arr[3] = (0xfffffff2.toInt() xor key).toChar()
	arr[2] = (arr[3].code xor 2).toChar()
	arr[4] = (arr[3].code xor 6).toChar()
	// arr[2] must already be set here, and arr[1] before arr[0], or unset zero chars would be
	// read.
	arr[1] = (arr[2].code xor 17).toChar()
	arr[0] = (arr[1].code xor 35).toChar()
	arr[5] = (arr[3].code xor 17).toChar()
	return arr
  }
}
