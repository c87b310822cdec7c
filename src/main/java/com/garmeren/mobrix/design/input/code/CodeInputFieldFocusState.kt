package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.focus.FocusState

/**
 * No-op focus state listener for code input field.
 */
object CodeInputFieldFocusState : (FocusState) -> Unit by {}
