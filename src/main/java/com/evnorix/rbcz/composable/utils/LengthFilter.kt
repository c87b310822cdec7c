/*
 * Implements InputFilter by cutting strings longer than maxLength; the default Int.MAX_VALUE
 * leaves every string unchanged.
 */
package com.evnorix.rbcz.composable.utils

import com.garmeren.mobrix.design.input.filter.InputFilter

class LengthFilter @JvmOverloads constructor(
    private val maxLength: Int = Int.MAX_VALUE
) : InputFilter {

    override fun filter(s: String): String {
        var result = s

        // handle max length
        if (result.length > maxLength) {
            // Keeps only the first maxLength characters, so "abcdef" with maxLength 4 becomes
            // "abcd".
            result = result.substring(0, maxLength)
        }
        return result
    }
}
