package com.evnorix.rbcz.composable.feature.pfm

/**
 * Callback that does nothing.
 */
private object ContentLambda1_2 : () -> Unit {
    /**
     * The body is empty, so calling it changes no state.
     */
    override fun invoke() {}
}
