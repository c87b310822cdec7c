package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Preconfigured callback.
 */
object CodeInputFieldExample: (TextFieldValue, Boolean) -> Unit by {_,_ -> }
