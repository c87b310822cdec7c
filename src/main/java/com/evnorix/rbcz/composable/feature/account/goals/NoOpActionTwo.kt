package com.evnorix.rbcz.composable.feature.account.goals

/**
 * No-op callback that takes no arguments and does nothing.
 */
object NoOpActionTwo : () -> Unit {
    /**
     * Same contract as NoOpActionOne: no arguments and no effect.
     */
    override fun invoke() {
    }
}
