package com.garmeren.mobrix.design.util

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps a text field's value (its text and selection) in saved state, so that it survives a
 * configuration change or process death.
 */
fun TextFieldValueSaver(): Saver<TextFieldValue, Any> = TextFieldValue.Saver
