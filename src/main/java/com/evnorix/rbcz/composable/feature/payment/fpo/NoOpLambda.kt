package com.evnorix.rbcz.composable.feature.payment.fpo

object NoOpLambda : () -> Unit {

    fun invokeEmpty() {}

    override fun invoke() {
        // Calling the empty-bodied invokeEmpty makes this callback return Unit without any effect.
        return invokeEmpty()
    }
}
