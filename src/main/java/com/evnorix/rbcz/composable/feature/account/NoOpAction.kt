package com.evnorix.rbcz.composable.feature.account

/**
 * Shared singleton for places that need an action but must do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
