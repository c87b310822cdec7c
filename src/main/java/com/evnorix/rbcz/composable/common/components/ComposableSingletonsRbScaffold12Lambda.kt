package com.evnorix.rbcz.composable.common.components

// Callback that does nothing.
internal object ComposableSingletonsRbScaffold12Lambda : () -> Unit {
    /**
     * Has no effect, so it may be invoked any number of times.
     */
    override fun invoke() {
    }
}
