package com.evnorix.rbcz.composable.feature.account.goals

/**
 * No-op callback that takes no arguments (`() -> Unit`).
 */
object NoOpActionOne : () -> Unit {
    /**
     * Takes no arguments and returns Unit, with no side effects.
     */
    override fun invoke() {
    }
}
