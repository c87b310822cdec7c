/*
 * Two fixed numeric-input sizes, each pairing a width with a height in dp.
 */
package com.garmeren.mobrix.design.input.number

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class NumericInputSize(val width: Dp, val height: Dp) {
	Large(40.dp, 56.dp),
	Small(32.dp, 44.dp)
}
