package com.ralderel.sdk.core.internal.call.ui

/**
 * Callback that refreshes the given pip container when invoked.
 */
internal class PipContainerInvoker(private val pipContainer: RoundRelativeLayout): ()->Unit {
    /**
     * Each call refreshes the same container again; nothing is cached between calls.
     */
    override fun invoke() {
        pipContainer.refresh()
    }
}
