/*
 * A shared no-op () -> Unit for success screens that need no action.
 */
package com.evnorix.rbcz.composable.feature.payment.base.components

object SuccessScreenEmptyAction : Function0<Unit>, Function<Unit> {
    override fun invoke() {
        // Empty
    }
}
