/*
 * Maps cursor offsets between unseparated text and its formatted form by counting the
 * non-separator characters in the formatted text.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.input.OffsetMapping

class AmountOffsetMapping(private val text: String, private val separator: Char) : OffsetMapping {
  override fun originalToTransformed(offset: Int): Int {
    var idx = -1
    text.forEachIndexed { i, c ->
      if (c != separator) idx++
      if (idx == offset) {
        return i
      }
    }
    // An offset past the last non-separator character maps to the end.
    return text.length
  }

  override fun transformedToOriginal(offset: Int): Int {
    return text.substring(0, offset).filterNot { it == separator }.length
  }
}
