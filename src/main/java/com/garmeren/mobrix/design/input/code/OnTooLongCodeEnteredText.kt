package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Maps a code input value to its text when handling a too long code.
 */
object OnTooLongCodeEnteredText: (TextFieldValue) -> CharSequence by { it.text }
