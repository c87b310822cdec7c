/*
 * Callable object whose invoke accepts a string and returns Unit without reading it.
 */
package com.evnorix.rbcz.composable.common.components

object ItemContentCheck {
    operator fun invoke(text: String) {
        // Intentionally does nothing.
    }
}
