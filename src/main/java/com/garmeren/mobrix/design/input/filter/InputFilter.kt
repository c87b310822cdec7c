package com.garmeren.mobrix.design.input.filter

/**
 * Rewrites the text typed or pasted into an input before the input takes it, e.g. to drop
 * characters the field does not accept.
 */
fun interface InputFilter {
    fun filter(input: String): String
}
