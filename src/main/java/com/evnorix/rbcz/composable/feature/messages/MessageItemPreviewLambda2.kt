package com.evnorix.rbcz.composable.feature.messages

internal object MessageItemPreviewLambda2 : Function1<Long, Unit> {

    /**
     * Discards the Long argument; calling it has no effect at all.
     */
    override operator fun invoke(it: Long) = Unit
}
