package com.garmeren.mobrix.design.input.code

/**
 * No-op callback for text passed to a code input field.
 */
object CodeInputFieldText : (String) -> Unit by {}
