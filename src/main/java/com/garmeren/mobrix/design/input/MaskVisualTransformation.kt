/*
 * Turns raw input into its displayed form by inserting a pattern's literal characters at their
 * positions, and gives Compose an offset mapping between raw and displayed cursor positions.
 */
package com.garmeren.mobrix.design.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

class MaskVisualTransformation(private val mask: String, private val maskChar: Char = '#') :
    VisualTransformation {

    /**
     * Positions of literal characters, in ascending order; filter inserts them in this order so
     * each insert shifts the text into place for the next one.
     */
    private val unmaskedIndices = mask
        .indices
        .filter { index -> mask[index] != maskChar }

    private fun offsetTranslator() = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val abs = abs(offset)
            return when (abs) {
                0 -> 0
                else -> {
                    // Mask prefix up to the position where the abs-th mask character is reached
                    var maskCharCount = 0
                    // With mask "##-##", raw offset 3 stops before the third '#', which gives a
                    // prefix length of 3, plus one for 4.
                    mask
                        .takeWhile { char ->
                            if (char == maskChar) maskCharCount++
                            maskCharCount < abs
                        }
                        .length + 1
                }
            }
        }

        override fun transformedToOriginal(offset: Int): Int =
            mask
                .take(abs(offset))
                .count { it == maskChar }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val result = text.text.toMutableList()
        for (index in unmaskedIndices) {
            if (index <= result.lastIndex) {
                // With mask "##-##", "1234" shows as "12-34"; "12" stays as is because index 2 is
                // past its end.
                result.add(index, mask[index])
            }
        }
        return TransformedText(AnnotatedString(result.joinToString("")), offsetTranslator())
    }

}
