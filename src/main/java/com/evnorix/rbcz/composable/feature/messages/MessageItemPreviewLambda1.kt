package com.evnorix.rbcz.composable.feature.messages

internal object MessageItemPreviewLambda1 : Function1<Long, Unit> {

    /**
     * Accepts a message id and ignores it, so invoking does nothing.
     */
    override operator fun invoke(it: Long) = Unit
}
