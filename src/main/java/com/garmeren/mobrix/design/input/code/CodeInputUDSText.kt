package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Maps a code input value to its text.
 */
object CodeInputUDSText : (TextFieldValue) -> CharSequence by { it.text }
