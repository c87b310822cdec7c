package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Maps a code input value to its text when combining the code of a group.
 */
object CodeInputGroupCombinedText : (TextFieldValue) -> CharSequence by { it.text }
