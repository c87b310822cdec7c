package com.evnorix.rbcz.composable.utils

import com.garmeren.mobrix.design.input.filter.InputFilter

/**
 * Keeps only the characters that the interbank clearing (CERTIS) carries in its text fields:
 * letters (with their diacritics), digits, spaces and the punctuation / - ? : ( ) . , ' +.
 */
class CertisInputFilter : InputFilter {
    override fun filter(input: String): String =
        input.filter { it.isLetterOrDigit() || it == ' ' || it in ALLOWED_PUNCTUATION }

    private companion object {
        const val ALLOWED_PUNCTUATION = "/-?:().,'+"
    }
}
