/*
 * Renders a stored label string as Material3 Text when invoked as a composable.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class InputFieldLabelLambda(private val label: String) {
    @Composable
    operator fun invoke() {
        Text(text = label)
    }
}
