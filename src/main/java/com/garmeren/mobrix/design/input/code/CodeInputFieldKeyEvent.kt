package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.input.key.KeyEvent

/**
 * Key event callback for code input field that never consumes the event.
 */
object CodeInputFieldKeyEvent : (KeyEvent) -> Boolean by { false }
