package com.evnorix.rbcz.composable.feature.widget

// Callback that does nothing.
internal object CurrentAccountWidgetLambda2 : () -> Unit {
    /**
     * Empty body, so calling this any number of times changes nothing.
     */
    override fun invoke() {
    }
}
