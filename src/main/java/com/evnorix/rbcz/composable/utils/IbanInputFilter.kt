/*
 * Reduces raw input to an IBAN's alphanumeric characters, dropping spaces and punctuation.
 */
package com.evnorix.rbcz.composable.utils

import com.garmeren.mobrix.design.input.filter.InputFilter

class IbanInputFilter : InputFilter {
    // Keeps only letters and digits of the input.
    override fun filter(input: String): String {

        val buffer = StringBuilder()

        input.indices.forEach {

            val char = input[it]

            // isLetterOrDigit is Unicode-aware, so non-ASCII letters also pass.
            if (char.isLetterOrDigit()) {

                buffer.append(input[it])

            }
        }

        return buffer.toString()
    }
}
