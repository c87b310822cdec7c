package com.evnorix.rbcz.composable.feature.account.goals

/**
 * This class represents a singleton and provides a no-operation (no-op) implementation of a function
 * that takes no arguments.
 */
object NoOpActionThree : () -> Unit {
    /**
     * Its body is empty, so calling it any number of times changes nothing.
     */
    override fun invoke() {
    }
}
