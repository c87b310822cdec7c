package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsStackKt2 {
  @Composable
  operator fun invoke() {
	val style: TextStyle = UnifiedDesignSystemTheme.instance.typography.bodyTextStyle()
	val color: Color = UnifiedDesignSystemTheme.instance.colors.textColor()
	Text(text = String(xorDecodeChars(1577289230 + 384112136 - 56)).intern(), color = color, style =
		style)
  }

  // Rebuilds the text from a key: the first char comes from the key, the rest are XOR-chained from it.
  private fun xorDecodeChars(key: Int): CharArray {
	val arr = CharArray(5)
	// toChar() keeps only the low 16 bits of this XOR; every other char is chained from arr[3].
	arr[3] = (0xffff9baa.toInt() xor key).toChar()
	arr[4] = (arr[3].code xor 69).toChar()
	// arr[2] reads arr[4] and arr[1] reads arr[0], so each must be assigned after its source.
	arr[2] = (arr[4].code xor 66).toChar()
	arr[0] = (arr[3].code xor 32).toChar()
	arr[1] = (arr[0].code xor 49).toChar()
	return arr
  }
}
