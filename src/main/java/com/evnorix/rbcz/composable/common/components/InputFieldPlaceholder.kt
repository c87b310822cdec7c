/*
 * Renders the stored placeholder string as Material 3 Text when invoked during composition.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class InputFieldPlaceholder(private val placeholder: String) {
    @Composable
    operator fun invoke() {
        Text(text = placeholder)
    }
}
