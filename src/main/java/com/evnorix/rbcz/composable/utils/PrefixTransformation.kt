/*
 * Displays a prefix before a text field's value without storing it: filter prepends it, and the
 * offset mapping shifts cursor and selection positions across it both ways.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation(
    private val prefix: String = String(charArrayOf((0x5311 xor 0x533a).toChar())).intern()
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText = withPrefix(text, prefix)

    private fun withPrefix(text: AnnotatedString, prefix: String): TransformedText {
        val newText = AnnotatedString(prefix + text.text)
        val prefixLength = prefix.length
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + prefixLength
            // Positions inside the prefix map to 0, the start of the real text; with a 1-character
            // prefix, 3 maps back to 2 and 0 stays 0.
            override fun transformedToOriginal(offset: Int): Int =
                if (offset < prefixLength) 0 else offset - prefixLength
        }
        return TransformedText(newText, offsetMapping)
    }
}
