package com.evnorix.rbcz.composable.feature.pfm

/**
 * Callback that does nothing.
 */
private object ContentLambda1_1 : () -> Unit {
    /**
     * A stateless singleton, so every use shares this one instance.
     */
    override fun invoke() {}
}
