/*
 * No-op action for places that need a click handler but should do nothing.
 */
package com.evnorix.rbcz.composable.feature.card

/**
 * Explicit empty-action no-op implementation.
 */
internal class CreditCardEmptyAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state.
         */
        val EMPTY_ACTION = CreditCardEmptyAction()
    }
}
