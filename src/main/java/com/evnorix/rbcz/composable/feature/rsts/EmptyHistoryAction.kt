package com.evnorix.rbcz.composable.feature.rsts

// Click handler that intentionally does nothing
internal object EmptyHistoryAction : Function0<Unit> {
    fun doNothing() = Unit

    /**
     * Calling this has no effect. It is a callback with no behaviour.
     */
    override fun invoke() {
        doNothing()
    }
}
