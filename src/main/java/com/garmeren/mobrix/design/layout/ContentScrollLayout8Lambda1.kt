package com.garmeren.mobrix.design.layout

/**
 * Stateless singleton, so every caller shares this one no-op callback.
 */
object ContentScrollLayout8Lambda1 : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally does nothing with the value.
    }
}
