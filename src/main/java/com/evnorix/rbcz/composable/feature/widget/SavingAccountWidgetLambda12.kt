/*
 * Provides a shared Function0 that does nothing when invoked, exposed as a static field.
 */
package com.evnorix.rbcz.composable.feature.widget

internal class SavingAccountWidgetLambda12 : Function0<Unit> {
    override fun invoke() {
        // No-op action.
    }

    companion object {
        @JvmField
        val instance = SavingAccountWidgetLambda12()
    }
}
