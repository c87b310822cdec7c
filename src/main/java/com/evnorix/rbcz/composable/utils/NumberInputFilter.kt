/*
 * Reduces input text to its digit characters, keeping them in order.
 */
package com.evnorix.rbcz.composable.utils

import com.garmeren.mobrix.design.input.filter.InputFilter

class NumberInputFilter : InputFilter {
  override fun filter(value: String): String {
    return value.filter { it.isDigit() }
  }
}
